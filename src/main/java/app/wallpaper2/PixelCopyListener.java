/*
 * Hands the finished copy's integer result code to the waiting cancellable continuation through
 * resumeWith, so the suspended caller resumes with that code.
 */
package app.wallpaper2;

import android.view.PixelCopy;

/* Forwards the PixelCopy result to the waiting continuation */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public PixelCopyListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        continuation.resumeWith(result);
    }
}
