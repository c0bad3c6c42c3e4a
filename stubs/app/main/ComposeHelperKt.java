// Stands for R8's outline class (A.k_2) under an app.* alias: the shared helpers the Compose part's files call; concat joins strings, editPreferences opens a preferences file for editing, prefixedId puts a prefix before a number.
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeHelperKt {
    private ComposeHelperKt() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String prefixedId(String prefix, int id) {
        return prefix + id;
    }

    public static String joinTexts(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /** context.getSharedPreferences(name, mode).edit(), checked as Kotlin checks the file it gets (message). */
    public static SharedPreferences.Editor editPreferences(Context context, String name, int mode, String message) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, message);
        return preferences.edit();
    }

    public static void applyCompoundKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        A.k_2.F(hash, composer, value, setter);
    }

    public static void reconcileNode(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        A.k_2.F(hash, composer, value, setter);
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        A.k_2.F(hash, composer, value, setter);
    }

    public static String stringResourceGroup(androidx.compose.runtime.Composer composer, int key, int id,
            androidx.compose.runtime.Composer resourceComposer, boolean isNode) {
        return A.k_2.y(composer, key, id, resourceComposer, isNode);
    }

    public static void drawLayer(androidx.compose.ui.graphics.drawscope.DrawScope scope,
            androidx.compose.ui.graphics.ImageBitmap image, long srcOffset, long dstOffset, long dstSize, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality, int mask) {
        A.k_2.m(scope, image, srcOffset, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void drawBackdrop(androidx.compose.ui.graphics.drawscope.DrawScope scope,
            androidx.compose.ui.graphics.ImageBitmap image, long srcOffset, long dstOffset, long dstSize, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality, int mask) {
        A.k_2.m(scope, image, srcOffset, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void drawColor(androidx.compose.ui.graphics.drawscope.DrawScope scope, long color, long topLeft,
            float alpha, int mask) {
        A.k_2.r(scope, color, topLeft, alpha, mask);
    }

    public static void drawBrushRect(androidx.compose.ui.graphics.drawscope.DrawScope scope,
            androidx.compose.ui.graphics.Brush brush, long topLeft, long size, float alpha, Object style,
            Object colorFilter, int blendMode, int mask) {
        A.k_2.q(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask);
    }

    public static void drawPathShape(androidx.compose.ui.graphics.drawscope.DrawScope scope, app.canvas.PathShape path,
            long color) {
        A.k_2Draw.drawPath(scope, path.real(), color);
    }

    public static void addRoundRect(app.canvas.PathResult path, androidx.compose.ui.geometry.RoundRect roundRect) {
        path.addRoundRect(roundRect);
    }

    public static int toPx(float dp, layout.PlacementScope scope) {
        return A.k_2Draw.roundToPx(scope.real, dp);
    }
}
