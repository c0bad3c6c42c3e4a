/** Stand-in for DKPlayer's AndroidMediaPlayerFactory (xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory): makes AndroidMediaPlayer engines. */
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayerFactory extends PlayerFactory {
    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }

    @Override
    public a createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
