package app.aerial;

/** Told how far a download has come: bytes done of total (total -1 when the server gives no length). */
public interface ProgressListener {
    void onProgress(long done, long total);
}
