package app.wallpaper2;

import kotlin.jvm.functions.Function2;

import app.installer.AppEntry;
import app.installer.InstallMethod;

/**
 * An install method's row of a push app's menu: installs the app's APK with that method (the callback gets the tile's
 * key and the method), unless that method is the one already running.
 */
public final class InstallMethodAction implements l3.a_2 {
    public final InstallMethod pending;
    public final Function2 callback;
    public final AppEntry entry;
    public final InstallMethod method;

    public InstallMethodAction(InstallMethod pending, Function2 callback, AppEntry entry, InstallMethod method) {
        this.pending = pending;
        this.callback = callback;
        this.entry = entry;
        this.method = method;
    }

    @Override
    public final Object b() {
        if (this.pending != this.method) {
            this.callback.invoke(this.entry.packageName, this.method);
        }
        return W2.o_2.a;
    }
}
