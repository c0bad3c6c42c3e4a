package app.wallpaper2;

import app.installer.InstallState2;

/** The tile's switch over a push app's install state (the colour of its status): a branch number per state, from 1. */
public final class TileWhenMappings {
    public static final int[] installStateIndex;

    static {
        int[] index = new int[InstallState2.values().length];
        index[InstallState2.Download.ordinal()] = 1;
        index[InstallState2.Install.ordinal()] = 2;
        index[InstallState2.Installed.ordinal()] = 3;
        index[InstallState2.Update.ordinal()] = 4;
        installStateIndex = index;
    }
}
