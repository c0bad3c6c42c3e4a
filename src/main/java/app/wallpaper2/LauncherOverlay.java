/*
 * Handles four callbacks chosen by content. Values 0 and 2 receive a Context, build a
 * SurfaceHostView, register a SurfaceCallback on its surface holder, pass the SurfaceView to the
 * player's R and return the view. Value 1 and any other value receive such a view and pass its
 * SurfaceView to the player's o. The player is cast to o1.C_2 on every call, so it must be of that
 * type.
 */
package app.wallpaper2;

import android.content.Context;
import android.view.SurfaceView;

import app.render.SurfaceHostView;

// Creates the view whose SurfaceView the player renders into, and detaches it again.
public final class LauncherOverlay implements l3.c_2 {
    public final o1.q_2 videoPlayer;

    public LauncherOverlay(o1.q_2 player, int i) {
        // content picks the branch in a; the create branches 0 and 2 differ only in the argument
        // given to SurfaceCallback.
        this.content = i;
        this.videoPlayer = player;
    }

    public final int content;

    @Override // l3.c_2
    public final Object a(Object obj) {
        switch (this.content) {
            case 0:
                Context context = (Context) obj;
                m3.i_2.e(context, "ctx");
                SurfaceHostView view = new SurfaceHostView(context);
                // The callback is added to the holder before the surface is handed to R.
                view.getSurface().getHolder().addCallback(new SurfaceCallback(0));
                SurfaceView surface = view.getSurface();
                ((o1.C_2) this.videoPlayer).R(surface);

                return view;
            case 1:
                SurfaceHostView view2 = (SurfaceHostView) obj;
                m3.i_2.e(view2, "it");
                // This is the SurfaceView inside the view that the create branch built, so o
                // receives the same surface that R was given.
                SurfaceView surface2 = view2.getSurface();
                ((o1.C_2) this.videoPlayer).o(surface2);
                break;

            case 2:
                Context context2 = (Context) obj;
                m3.i_2.e(context2, "ctx");
                SurfaceHostView view3 = new SurfaceHostView(context2);
                view3.getSurface().getHolder().addCallback(new SurfaceCallback(1));
                SurfaceView surface3 = view3.getSurface();
                ((o1.C_2) this.videoPlayer).R(surface3);

                return view3;
            default:
                SurfaceHostView view4 = (SurfaceHostView) obj;
                m3.i_2.e(view4, "it");
                SurfaceView surface4 = view4.getSurface();
                ((o1.C_2) this.videoPlayer).o(surface4);
                break;
        }
        return W2.o_2.a;
    }
}
