// Stands for Compose for Android's AndroidImageBitmap (not on the desktop): an image on an android.graphics.Bitmap, a = the bitmap.
package T;

import android.graphics.Bitmap;

public final class h_2 {
    public final Bitmap a;

    public h_2(Bitmap bitmap) {
        this.a = bitmap;
    }
}
