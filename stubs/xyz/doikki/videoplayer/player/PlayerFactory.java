/** Stand-in for DKPlayer's PlayerFactory (xyz.doikki.videoplayer.player.PlayerFactory): makes the engine a VideoView plays with. */
package xyz.doikki.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory {
    public abstract a createPlayer(Context context);
}
