package androidx.base;

import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.MyAppActivity;

/**
 * Delayed tasks (R8 lambda group e). Kind 1: HomeActivity's menu key starts the voice recording once
 * the microphone is free; kind 2: WeatherManager fetches the weather again; kind 4:
 * MyAppActivity's opened drawer takes focus on its first item.
 */
public final class e implements Runnable {
    public final int kind;
    public final Object owner;

    public e(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((HomeActivity) owner).startVoiceRecording();
        } else if (kind == 2) {
            ((WeatherManager) owner).fetch();
        } else if (kind == 4) {
            MyAppActivity activity = (MyAppActivity) owner;
            if (activity.isDrawerOpen) {
                ni0.a(activity.drawerRecyclerView, 0);
            }
        }
    }
}
