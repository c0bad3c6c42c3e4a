package androidx.base;

import android.app.Service;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.orhanobut.hawk.Hawk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * SmartPlayerFactory (R8 name hm0): picks the player engine for the app's video views from the
 * "play_type" setting; an instance is also the drag handler of a floating overlay view, which
 * moves the view in its window as the finger moves.
 */
public final class hm0 implements View.OnTouchListener {

    public final Service service;
    private int startX;
    private int startY;
    private float downX;
    private float downY;
    private boolean dragging;

    public hm0(Service service) {
        this.service = service;
    }

    /** The player engine factory. Only the system player is on this build, so every type plays with it. */
    public static PlayerFactory h() {
        int type = i();
        if (type != 0) {
            Log.d("SmartPlayerFactory", k(type) + "不可用，使用系统播放器");
        }
        return AndroidMediaPlayerFactory.create();
    }

    /** The chosen player type: 0 system, 1 IJK, 2 Exo. */
    public static int i() {
        return Hawk.get("play_type", 1);
    }

    /** Display name of a player type. */
    public static String k(int type) {
        switch (type) {
            case 0:
                return "系统播放器";
            case 1:
                return "IJK播放器";
            case 2:
                return "Exo播放器";
            default:
                return "未知播放器(" + type + ")";
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return false;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return false;
                }
                dragging = true;
                params.x = startX + (int) dx;
                params.y = startY + (int) dy;
                WindowManager wm = (WindowManager) service.getSystemService(Service.WINDOW_SERVICE);
                try {
                    wm.updateViewLayout(v, params);
                } catch (IllegalArgumentException e) {
                    Log.w("OverlayRemoteService", "悬浮窗未附加，无法移动", e);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag swallows the release so it does not count as a click.
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return false;
        }
    }
}
