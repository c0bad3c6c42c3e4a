/*
 * A Runnable whose kind picks one of six actions on the target, with value as its argument. Kind 0
 * schedules a frame-diagnostics callback; kinds 1 and 2 clear the push installer's pending state
 * only if value still equals the current job counter, so a task left over from an earlier job does
 * nothing; kind 3 forwards an audio-focus change; kind 4 sends a message on the playback channel;
 * every other kind hands value to the service host's event dispatcher. The extra constructors pin
 * kind to 4 or 1, or take a Context target.
 */
package app.home;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.widget.Toast;

import com.talrora.app.MainActivity;

import app.audio.AudioFocusHolder;
import app.dispatch.EventDispatcher;
import app.dispatch.HandlerWrapper;
import app.dispatch.TagRegistry;
import app.dispatch.ThreadAssert;
import app.events.ActionCode;
import app.installer.AppEntry;
import app.installer.PushInstaller;
import app.main.AppScope;
import app.messaging.MessageChannel;
import app.playback.EventMessage;
import app.playback.PlaybackUtils;
import app.playback.ServiceHost;
import app.tasks.BootReceiverRestore;
import app.tasks.TaskQueueOwner;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public DispatchTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                boolean dreamDisabled = MainActivity.dreamDisabled;
                // Captured when the task runs, so FrameDiagnostics measures the delay from this
                // run to the next frame.
                long uptime = SystemClock.uptimeMillis();
                Choreographer.getInstance().postFrameCallback(new FrameDiagnostics(value, uptime, mainActivity));
                return;
            case 1:
                AppEntry appEntry = (AppEntry) target;
                // Job check: a task created with value 3 after the counter has moved on to 4
                // returns without touching pending state.
                if (value == PushInstaller.jobCounter.get()) {
                    AppScope scope = PushInstaller.INSTANCE;
                    PushInstaller.pendingKey.setValue(null);
                    PushInstaller.pendingStatus.i(-1);
                    String packageName = appEntry.packageName;
                    PushInstaller.bumpRevision();
                    PushInstaller.setStatusMessage(packageName);
                    return;
                }
                return;
            case 2:
                Context context = (Context) target;
                if (value == PushInstaller.jobCounter.get()) {
                    AppScope installerScope = PushInstaller.INSTANCE;
                    PushInstaller.pendingKey.setValue(null);
                    PushInstaller.pendingStatus.i(-1);
                    long now = System.currentTimeMillis();
                    // The toast is rate-limited. lastChangeTime moves only when a toast shows, so
                    // calls at 10 000 ms and 11 000 ms show one toast, and a third at 12 600 ms
                    // shows another.
                    if (now - PushInstaller.lastChangeTime >= 2500) {
                        PushInstaller.lastChangeTime = now;
                        Toast.makeText(context, 2131493034, 0).show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((AudioFocusHolder) target).b.onAudioFocusChange(value);
                return;
            case 4:
                PlaybackUtils playbackUtils = (PlaybackUtils) target;
                MessageChannel messageChannel = playbackUtils.D;
                int holderValue = playbackUtils.h[value].a.i;
                // The message carries fixed codes, whatever value is.
                messageChannel.K(messageChannel.J(), 1033, new ActionCode(27));
                return;
            default:
                ServiceHost serviceHost = ((TaskQueueOwner) target).c;
                String tag = TagRegistry.a;
                EventDispatcher dispatcher = serviceHost.a.J;
                EventMessage info = new EventMessage(value, 2);
                // Asserts that the caller is on the dispatcher's handler looper, since the counter
                // increment and posting below assume that one thread.
                ThreadAssert.j(Looper.myLooper() == ((HandlerWrapper) dispatcher.c).a.getLooper());
                dispatcher.a++;
                // The message is queued before dispatcher.e is updated with value.
                dispatcher.c(new BootReceiverRestore(dispatcher, 13, info));
                Integer previous = (Integer) dispatcher.e;
                dispatcher.e(value);
                return;
        }
    }

    /**
     * Pins kind 4 for a playback target.
     */
    public DispatchTask(PlaybackUtils playbackUtils, int value, boolean flag) {
        this.kind = 4;
        this.target = playbackUtils;
        this.value = value;
    }

    /**
     * Used with kind 2, where run needs the target as a Context to show the toast.
     */
    public DispatchTask(int value, Context context, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = context;
    }

    /**
     * Pins kind 1 with the app entry as target; run later reads its package name for the status
     * message.
     */
    public DispatchTask(int value, Context context, AppEntry appEntry, String label) {
        this.kind = 1;
        this.value = value;
        this.target = appEntry;
    }
}
