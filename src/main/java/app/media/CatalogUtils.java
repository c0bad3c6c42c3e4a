/*
 * Static helpers for catalog media: a key string built from a digest, file names for entries,
 * duplicate removal, file-type checks by leading bytes, and bitmap processing.
 * decodeOrientedBitmap reads the image size, picks a sample size, decodes, applies the EXIF
 * orientation and passes the result to centerCrop. applyShadeOverlay darkens a bitmap with two
 * gradients, and boxBlur softens a raw pixel array in two passes through blurPass. isDynamicEntry
 * decides from JSON fields, a kind string and the URL whether an entry counts as a video. The only
 * shared state is the pair of constant gradient arrays.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public abstract class CatalogUtils {
    /**
     * Alphas and offsets are paired index by index into one black vertical gradient, so both
     * arrays must keep the same length, as LinearGradient requires: alpha 0.12 at the top, 0.04 at
     * 30%, 0.22 at 66% and 0.5 at the bottom.
     */
    public static final float[] GRADIENT_ALPHAS = {0.12f, 0.04f, 0.22f, 0.5f};
    public static final float[] GRADIENT_OFFSETS = {0.0f, 0.3f, 0.66f, 1.0f};

    /** Builds the "catalog:" key from the MD5 hex digest of the given string. */
    public static final String md5Key(String raw) {
        try {
            // Any failure, including a missing MD5 provider, is rethrown unchanged through
            // sneakyThrow rather than wrapped.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = raw.getBytes(kotlin.text.Charsets.UTF_8);
            m3.i_2.d(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            m3.i_2.b(digest);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    sb.append((CharSequence) "");
                }
                // %02x on a Byte prints its unsigned two-digit hex value, so -1 becomes ff and the
                // 16 digest bytes give 32 characters.
                sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append((CharSequence) "");
            String hexString = sb.toString();
            return "catalog:".concat(u3.e_2.y0(hexString, 16));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final Bitmap applyShadeOverlay(Bitmap b) {
        m3.i_2.e(b, "b");
        // Canvas needs a mutable bitmap, so an immutable input is replaced by a mutable ARGB_8888
        // copy; a mutable input is drawn on in place and returned as the same object.
        if (!b.isMutable()) {
            b = b.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(b);
        float width = b.getWidth();
        float height = b.getHeight();
        Paint paint = new Paint();
        ArrayList arrayList = new ArrayList(GRADIENT_ALPHAS.length);
        for (float f : GRADIENT_ALPHAS) {
            // Each alpha fraction is scaled to the 0-255 range; every stop is black, so only the
            // darkness varies.
            arrayList.add(Integer.valueOf(Color.argb(o3.a_2.m0(255 * f), 0, 0, 0)));
        }
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, X2.o_2.D0(arrayList), GRADIENT_OFFSETS, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        Paint paint2 = new Paint();
        // Second layer: a horizontal gradient from black at 20% alpha on the left edge to fully
        // transparent (color 0) at half width; CLAMP leaves the right half unshaded.
        float f2 = width * 0.5f;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint2.setShader(new LinearGradient(0.0f, 0.0f, f2, 0.0f, Color.argb(o3.a_2.m0(0.2f * 255), 0, 0, 0), 0, tileMode));
        canvas.drawRect(0.0f, 0.0f, width, height, paint2);
        return b;
    }

    /** Checks the JPEG start-of-image marker (0xFF 0xD8). */
    public static final boolean isJpegFile(File f) {
        boolean z;
        try {
            FileInputStream fileInputStream = new FileInputStream(f);
            try {
                FileInputStream fis = fileInputStream;
                // read returns -1 at end of file, so files shorter than two bytes fail the test;
                // an open or read error also gives false through the outer catch.
                z = fis.read() == 255 && fis.read() == 216;
            } catch (Throwable th) {
                S.f_2.k(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        } catch (Throwable th) {
            z = false;
        }
        return z;
    }

    /** Checks for the "ftyp" box at offset 4. */
    public static final boolean isMp4File(File f) {
        boolean z;
        try {
            FileInputStream fileInputStream = new FileInputStream(f);
            try {
                FileInputStream fis = fileInputStream;
                byte[] bArr = new byte[12];
                // One read may fill fewer than 12 bytes; at least 8 are needed to reach offsets 4
                // to 7.
                z = fis.read(bArr) >= 8 && bArr[4] == 102 && bArr[5] == 116 && bArr[6] == 121 && bArr[7] == 112;
            } catch (Throwable th) {
                S.f_2.k(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        } catch (Throwable th) {
            z = false;
        }
        return z;
    }

    public static final File entryFile(File dir, CatalogEntry entry) {
        m3.i_2.e(dir, "dir");
        m3.i_2.e(entry, "entry");
        StringBuilder sb = new StringBuilder();
        sb.append(u3.e_2.p0("catalog:", entry.id));
        // The extension follows isVideo, so a video entry and a still entry with the same id get
        // different files in dir.
        sb.append(entry.isVideo ? ".mp4" : ".jpg");
        return new File(dir, sb.toString());
    }

    /**
     * An empty list is returned as the same instance; otherwise the result comes from two
     * LinkedHashMap passes, so entries keep their first-seen order.
     */
    public static final List<CatalogEntry> dedupeEntries(List<CatalogEntry> list) {
        if (list.isEmpty()) {
            return list;
        }
        // One entry per id, a video entry replacing a non-video one.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<CatalogEntry> it = list.iterator();
        while (it.hasNext()) {
            CatalogEntry next = it.next();
            CatalogEntry catalogEntry = (CatalogEntry) linkedHashMap.get(next.id);
            if (catalogEntry == null || (!catalogEntry.isVideo && next.isVideo)) {
                // Putting an existing key into a LinkedHashMap keeps its position, so a later
                // video takes the slot of the earlier still. Example: [still id 1, still id 2,
                // video id 1] becomes [video id 1, still id 2].
                linkedHashMap.put(next.id, next);
            }
        }
        // Then one entry per URL without fragment and query, falling back to the id.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator it2 = linkedHashMap.values().iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            m3.i_2.d(next2, "next(...)");
            CatalogEntry catalogEntry2 = (CatalogEntry) next2;
            String str = catalogEntry2.id;
            String trimmed = u3.e_2.z0(catalogEntry2.url).toString();
            // The id stays the key when the URL value or its stripped form is empty, so entries
            // without a URL are grouped by id alone.
            if (trimmed.length() != 0) {
                String stripped = u3.e_2.v0(u3.e_2.v0(trimmed, '#'), '?');
                if (stripped.length() != 0) {
                    str = stripped;
                }
            }
            CatalogEntry catalogEntry3 = (CatalogEntry) linkedHashMap2.get(str);
            // Same rule as the first pass: the first entry for a key stays unless a video replaces
            // a non-video.
            if (catalogEntry3 == null || (!catalogEntry3.isVideo && catalogEntry2.isVideo)) {
                linkedHashMap2.put(str, catalogEntry2);
            }
        }
        Collection values = linkedHashMap2.values();
        m3.i_2.d(values, "<get-values>(...)");
        return X2.o_2.E0((Iterable) values);
    }

    public static final Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        // A matching size returns the input itself; otherwise a new bitmap is returned and the
        // input is left to the caller.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // The larger scale factor makes the source cover the whole target, and the crop window is
        // the target size divided by it. Example: 400x300 to 200x200 gives scale max(0.5, 0.667) =
        // 0.667 and a 300x300 window (200 / 0.667 = 300); offsets (50, 0) give source rect
        // (50,0,350,300), drawn into 200x200.
        float max = Math.max(((float) width) / bitmap.getWidth(), ((float) height) / bitmap.getHeight());
        int roundFloat = o3.a_2.m0(width / max);
        // Capping the window at the source size keeps the source rect inside the bitmap.
        if (roundFloat > bitmap.getWidth()) {
            roundFloat = bitmap.getWidth();
        }
        int roundFloat2 = o3.a_2.m0(height / max);
        if (roundFloat2 > bitmap.getHeight()) {
            roundFloat2 = bitmap.getHeight();
        }
        int width2 = (bitmap.getWidth() - roundFloat) / 2;
        int height2 = (bitmap.getHeight() - roundFloat2) / 2;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Rect rect = new Rect(width2, height2, width2 + roundFloat, height2 + roundFloat2);
        Rect rect2 = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        // Filtering smooths the scaling from the crop window to the target size.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return createBitmap;
    }

    /** Box blur done as a horizontal pass followed by a vertical pass. */
    public static final void boxBlur(int[] pixels, int w, int h, int radius) {
        // The scratch array holds the horizontal result and the vertical pass writes back into
        // pixels, so the blur is in place; pixels must hold w*h values in row order.
        int[] iArr = new int[pixels.length];
        blurPass(pixels, iArr, w, h, radius, true);
        blurPass(iArr, pixels, w, h, radius, false);
    }

    public static final void blurPass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        // i counts lines (rows when horizontal, columns otherwise) and i2 is the length of each
        // line, the axis the window slides along.
        int i = horizontal ? h : w;
        int i2 = horizontal ? w : h;
        for (int i3 = 0; i3 < i; i3++) {
            for (int i4 = 0; i4 < i2; i4++) {
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                // The window always spans 2r+1 samples, so i9 ends at 2r+1; with a negative r it
                // stays 0 and the divisions below throw ArithmeticException. Work per pass is
                // w*h*(2r+1).
                for (int i10 = -r; i10 <= r; i10++) {
                    int p = n.u_2.p(i4 + i10, 0, i2 - 1);
                    int i11 = horizontal ? src[(i3 * w) + p] : src[(p * w) + i3];
                    // The unsigned shift keeps alpha in 0-255 even when the top bit is set; the
                    // other channels are masked to one byte.
                    i5 += i11 >>> 24;
                    i6 += (i11 >> 16) & 255;
                    i7 += (i11 >> 8) & 255;
                    i8 += i11 & 255;
                    i9++;
                }
                // Integer division truncates each average; r = 0 copies every pixel unchanged.
                int i12 = i5 / i9;
                int i13 = i6 / i9;
                int i14 = i7 / i9;
                int i15 = i8 / i9;
                if (horizontal) {
                    dst[(i3 * w) + i4] = (i12 << 24) | (i13 << 16) | (i14 << 8) | i15;
                } else {
                    dst[(i4 * w) + i3] = (i12 << 24) | (i13 << 16) | (i14 << 8) | i15;
                }
            }
        }
    }

    /** Decodes with a power-of-two sample size, applies the EXIF orientation and center-crops to w x h. */
    public static final Bitmap decodeOrientedBitmap(File file, int w, int h) {
        Object obj2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image size, which is used to reject unreadable files
        // and to choose the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        try {
            obj2 = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
        } catch (Throwable th) {
            obj2 = S0.b_2.m(th);
        }
        Object num = new Integer(1);
        // When the value is a kotlin.Result.Failure, orientation falls back to 1, which applies no
        // transform.
        if (obj2 instanceof kotlin.Result.Failure) {
            obj2 = num;
        }
        int intValue = ((Number) obj2).intValue();
        // Orientations 5 to 8 include a 90-degree turn in the matrix below, so source width and
        // height are swapped before they are compared with w and h.
        boolean z = intValue == 5 || intValue == 6 || intValue == 7 || intValue == 8;
        int i = z ? options.outHeight : options.outWidth;
        int i2 = z ? options.outWidth : options.outHeight;
        int i3 = 1;
        // Doubles the sample size while the next halving still covers w x h. Example: 4000x3000
        // for 1000x750: 2 gives 2000x1500, 4 gives 1000x750, 8 would give 500 wide, so 4 is used.
        while (i / (i3 * 2) >= w && i2 / (i3 * 2) >= h) {
            i3 *= 2;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = i3;
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath(), options2);
        if (decodeFile == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        boolean transformed = true;
        switch (intValue) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            case 4:
                matrix.setScale(1.0f, -1.0f);
                break;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.setRotate(90.0f);
                break;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                transformed = false;
                break;
        }
        if (transformed) {
            Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            m3.i_2.d(createBitmap, "createBitmap(...)");
            // createBitmap can return the same object, and recycling it then would destroy the
            // result.
            if (createBitmap != decodeFile) {
                decodeFile.recycle();
            }
            decodeFile = createBitmap;
        }
        Bitmap centerCrop = centerCrop(decodeFile, w, h);
        // Same rule for the crop: the decoded bitmap is freed only when a separate one was
        // produced.
        if (centerCrop != decodeFile) {
            decodeFile.recycle();
        }
        return centerCrop;
    }

    public static final boolean isDynamicEntry(JSONObject j, String rawKind, String url) {
        boolean z;
        // Checks run in order and the first match returns true: is_dynamic as a boolean or integer
        // 1, then as a string, then the kind word, then the URL.
        if (j.optBoolean("is_dynamic", false) || j.optInt("is_dynamic", 0) == 1) {
            return true;
        }
        String optString = j.optString("is_dynamic", "");
        m3.i_2.d(optString, "optString(...)");
        String obj = u3.e_2.z0(optString).toString();
        // The string form catches values such as "1" or "yes" that the boolean read above does not
        // accept.
        if (m3.i_2.a(obj, "1") || u3.l_2.W(obj, "true") || u3.l_2.W(obj, "yes")) {
            return true;
        }
        String lowerCase = u3.e_2.z0(rawKind).toString().toLowerCase(Locale.ROOT);
        m3.i_2.d(lowerCase, "toLowerCase(...)");
        // kind is compared after lowercasing against a fixed set of words, three of them
        // non-ASCII.
        if (kotlin.collections.SetsKt.setOf(new String[]{"dynamic", "video", "mp4", "mov", "\u52a8", "\u52a8\u6001", "\u89c6\u9891"}).contains(lowerCase)) {
            return true;
        }
        Locale locale = Locale.ROOT;
        // The URL is lowercased before the checks against .mp4, .mov, .webm, .m3u8 and .mkv.
        String lowerCase2 = u3.e_2.v0(u3.e_2.v0(url, '#'), '?').toLowerCase(locale);
        m3.i_2.d(lowerCase2, "toLowerCase(...)");
        if (u3.l_2.V(lowerCase2, ".mp4", false)) {
            z = true;
        } else {
            if (u3.l_2.V(lowerCase2, ".mov", false)) {
                z = true;
            } else {
                if (u3.l_2.V(lowerCase2, ".webm", false)) {
                    z = true;
                } else {
                    if (u3.l_2.V(lowerCase2, ".m3u8", false)) {
                        z = true;
                    } else {
                        z = u3.l_2.V(lowerCase2, ".mkv", false);
                    }
                }
            }
        }
        return z;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
