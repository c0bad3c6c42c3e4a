/*
 * One Disposable type covers several cleanups. kind selects what dispose does to target, and
 * target must have the type that branch casts to, otherwise dispose throws ClassCastException.
 */
package app.wallpaper2;

import app.main.Disposable;
import app.main.ObserverHandle;
import b.CancelableJob;
import c.JobRegistry;
import java.util.Iterator;
import l.AnimationState;
import l0.Pipeline;
import u.FlagHolder;
import u.ListenerSlot;
import u.ReleaseTarget;

public final class DisposeAction implements Disposable {

    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // Clears the shared current controller only when it is still this target, so a
                // controller installed later is left alone.
                if (OverlayController.current == this.target) {
                    OverlayController.current = null;
                }
                return;
            }
            case 1: {
                Iterator it = ((JobRegistry) this.target).jobs.iterator();
                while (it.hasNext()) {
                    ((CancelableJob) it.next()).cancel();
                }
                return;
            }
            case 2: {
                ((AnimationState) this.target).reset();
                return;
            }
            case 3: {
                ((Pipeline) this.target).holder.release();
                return;
            }
            case 4: {
                ((ListenerSlot) this.target).callback = null;
                return;
            }
            case 5: {
                ReleaseTarget releaseTarget = (ReleaseTarget) this.target;
                ObserverHandle observerHandle = releaseTarget.handle;
                if (observerHandle != null) {
                    // The handle is deactivated before the reference is dropped; with no handle,
                    // only the field is nulled.
                    observerHandle.active = false;
                }
                releaseTarget.handle = null;
                return;
            }
            default: {
                ((FlagHolder) this.target).released = true;
                return;
            }
        }
    }
}
