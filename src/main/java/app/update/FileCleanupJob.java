/*
 * Coroutine body for small file tasks, picked by kind. l makes a copy with the same file and kind
 * for each new completion, and g runs o on that copy. Kinds 0 and 1 return the boolean from
 * File.delete, so a missing file gives FALSE rather than an exception.
 */
package app.update;

import android.graphics.BitmapFactory;

import java.io.File;

public final class FileCleanupJob extends d3.i_2 implements l3.e_2 {
    // 0, 1: delete the file; 2: delete it and forget the ready version; 3: decode it as a bitmap
    public final int kind;
    public final File $file;

    public FileCleanupJob(File file, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object obj) {
        switch (kind) {
            case 0:
                return new FileCleanupJob(this.$file, completion, 0);
            case 1:
                return new FileCleanupJob(this.$file, completion, 1);
            case 2:
                return new FileCleanupJob(this.$file, completion, 2);
            // Any kind other than 0, 1 or 2, including negative values, is rebuilt as kind 3, the
            // bitmap decode.
            default:
                return new FileCleanupJob(this.$file, completion, 3);
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        switch (kind) {
            case 0:
                return ((FileCleanupJob) l(completion, scope)).o(W2.o_2.a);
            case 1:
                return ((FileCleanupJob) l(completion, scope)).o(W2.o_2.a);
            // For kind 2, g runs o for its side effects and returns Unit itself; o also returns
            // Unit for this kind.
            case 2:
                {
                    FileCleanupJob job = (FileCleanupJob) l(completion, scope);
                    kotlin.Unit unit = W2.o_2.a;
                    job.o(unit);
                    return unit;
                }
            default:
                return ((FileCleanupJob) l(completion, scope)).o(W2.o_2.a);
        }
    }

    @Override
    public final Object o(Object obj) {
        File file = this.$file;
        switch (kind) {
            case 0:
                S0.b_2.G(obj);
                return Boolean.valueOf(file.delete());
            case 1:
                S0.b_2.G(obj);
                return Boolean.valueOf(file.delete());
            case 2:
                S0.b_2.G(obj);
                file.delete();
                // The result of delete is ignored, so ready_ver is cleared even when the file
                // could not be removed. apply updates the in-memory preferences at once and writes
                // to disk in the background.
                AppUpdater.prefs.edit().remove("ready_ver").apply();
                return W2.o_2.a;
            default:
                S0.b_2.G(obj);
                // exists is checked first, so a missing file returns null without decoding;
                // decodeFile also returns null for a file it cannot decode as an image.
                return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }
    }
}
