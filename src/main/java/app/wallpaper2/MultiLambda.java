/*
 * Unrelated single-argument callbacks: a two-gradient canvas scrim, a fade content transform,
 * focus and TV-view handlers, a sound-mode setter, integer divisors, line filtering and parsing
 * for a tab-separated place list, and converters between geometry values and animation vectors.
 * Each branch casts the argument to the type it expects, so an instance must only receive values
 * of the kind its id implies. Ids 0 to 28 have their own branches, and any other id reaches the
 * default.
 */
package app.wallpaper2;

import android.media.tv.TvView;

import java.util.ArrayList;
import java.util.List;

import app.aerial.settings.AerialSettings;
import app.aerial.settings.PowerMode;
import app.aerial2.AerialPanel;
import app.animation.AnimationSpecs;
import app.animation.AnimationVector1D;
import app.animation.AnimationVector2D;
import app.animation.AnimationVector4D;
import app.animation.Effect;
import app.canvas.ColorUtils;
import app.canvas.GradientUtil;
import app.core.Pair2;
import kotlin.Unit;
import app.drawing.DrawScope;
import app.focus.FocusProperties;
import app.functions.Action;
import app.functions.Callback;
import app.geometry.AnchorInfo;
import app.geometry.PackedSize;
import app.geometry.PackedValue;
import app.icons.AnimationTokens;
import app.main.ComposeHelperKt;
import app.media.ItemInfo;
import app.runtime.Intrinsics;
import app.text.StringParse;
import app.text.StringSplitter;
import app.transitions.AnimatedContentScope;
import app.transitions.ContentTransform;
import app.transitions.EnterTransition;
import app.transitions.Transitions;
import app.units.Dp;
import app.units.IntOffset;
import app.units.IntSize;
import app.units.Offset;
import app.update.AppUpdater;
import app.update.Downloading;
import app.weather.WeatherInfo;

/** Several small lambdas sharing one class; {@code $id} picks the one that runs. */
public final class MultiLambda implements l3.c_2.ByInvoke {
    /**
     * Fixed at construction and read on every call; it is never changed afterwards.
     */
    public final int $id;

    public MultiLambda(int id) {
        this.$id = id;
    }

    @Override // Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch ($id) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Two scrims overlap. The first goes from transparent at stop 0.7 to 45% black at
                // 1.0. The second goes from 30% black at 0.0 to transparent by 0.18.
                ComposeHelperKt.drawBrushRect(drawScope, GradientUtil.gradientOf(new Pair2[]{new Pair2(Float.valueOf(0.7f), new ColorUtils(ColorUtils.TRANSPARENT)), new Pair2(Float.valueOf(1.0f), new ColorUtils(ColorUtils.withAlpha(0.45f, ColorUtils.BLACK)))}), 0L, 0L, 0.0f, null, null, 0, 126);
                ComposeHelperKt.drawBrushRect(drawScope, GradientUtil.gradientOf(new Pair2[]{new Pair2(Float.valueOf(0.0f), new ColorUtils(ColorUtils.withAlpha(0.3f, ColorUtils.BLACK))), new Pair2(Float.valueOf(0.18f), new ColorUtils(ColorUtils.TRANSPARENT))}), 0L, 0L, 0.0f, null, null, 0, 126);
                return unit;
            case 1:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                Effect effectTween = new Effect(600, 400, AnimationTokens.easing);
                EnterTransition enterTransition = Transitions.fadeIn(effectTween, 2);
                int i = androidx.compose.animation.a_2.b;
                // The fade-in and fade-out are paired into one ContentTransform, which is returned
                // as this branch's result.
                ContentTransform contentTransform = new ContentTransform(enterTransition, Transitions.fadeOut(AnimationSpecs.tween(400, 2, AnimationTokens.easing), 2));
                // The getClass call only throws if the scope is null; its result is discarded.
                animatedContentScope.getClass();
                return contentTransform;
            case 2:
                ((FocusProperties) obj).setCanFocus(false);
                return Unit.INSTANCE;
            case 3:
                TvView tvView = (TvView) obj;
                Intrinsics.checkNotNullParameter(tvView, "view");
                // The tag is cleared before reset, which is TvView's call for dropping its current
                // session.
                tvView.setTag(null);
                tvView.reset();
                return unit;
            case 4:
                PowerMode powerMode = (PowerMode) obj;
                Intrinsics.checkNotNullParameter(powerMode, "it");
                AerialSettings aerialSettings = AerialSettings.INSTANCE;
                AerialSettings.setUiSoundsKind(powerMode);
                // The stored setting is read back instead of the argument, and the sound pool is
                // fetched only when that stored mode is Aerial.
                if (((PowerMode) AerialSettings.uiSoundsKind.getValue()) == PowerMode.Aerial) {
                    AerialPanel.getSoundPool();
                }
                return unit;
            case 5:
                // Integer division truncates toward zero: 10 gives 3 and -10 gives -3.
                return Integer.valueOf(((Number) obj).intValue() / 3);
            case 6:
                // Also truncates: 10 gives 2 and -7 gives -1.
                return Integer.valueOf(((Number) obj).intValue() / 4);
            case 7:
                ItemInfo itemInfo = (ItemInfo) obj;
                Intrinsics.checkNotNullParameter(itemInfo, "it");
                return itemInfo.id;
            case 8:
                String libraryVersion = AppUpdater.libraryVersion;
                // A progress value arriving while the state is anything other than Downloading is
                // dropped, so a late update leaves the state unchanged.
                if (AppUpdater.getState() instanceof Downloading) {
                    AppUpdater.setState(new Downloading(((Number) obj).floatValue()));
                }
                return Unit.INSTANCE;
            case 9:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // A line is kept only if it neither starts with # nor is blank; for example, "#
                // header" and "   " are both rejected.
                return Boolean.valueOf((StringParse.startsWith(text, "#") || StringSplitter.isBlank(text)) ? false : true);
            case 10:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // The line needs at least seven tab-separated columns: name, comma-separated
                // aliases, region, latitude, longitude, a numeric column and a final column kept
                // as text. Fewer columns throw an index exception, and non-numeric fields throw
                // NumberFormatException.
                List<String> columns = StringSplitter.split(line, new char[]{'\t'});
                String name = columns.get(0);
                List<String> aliases = StringSplitter.split(columns.get(1), new char[]{','});
                ArrayList arrayList = new ArrayList();
                for (Object alias : aliases) {
                    // Empty entries left by doubled or trailing commas are dropped, so "a,,b,"
                    // keeps only a and b.
                    if (((String) alias).length() > 0) {
                        arrayList.add(alias);
                    }
                }
                String region = columns.get(2);
                double latitude = Double.parseDouble(columns.get(3));
                double longitude = Double.parseDouble(columns.get(4));
                // the sixth column must be numeric even though it is not kept
                Integer.parseInt(columns.get(5));
                return new WeatherInfo(name, arrayList, region, latitude, longitude, columns.get(6));
            case 11:
                return Unit.INSTANCE;
            case 12:
                ((Action) obj).invoke();
                return unit;
            case 13:
                return new AnimationVector1D(((Number) obj).floatValue());
            case 14:
                // The int is converted to float for the vector.
                return new AnimationVector1D(((Number) obj).intValue());
            case 15:
                // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((AnimationVector1D) obj).value);
            case 16:
                return new AnimationVector1D(((Dp) obj).value);
            case 17:
                return new Dp(((AnimationVector1D) obj).value);
            case 18:
                return new AnimationVector2D(Offset.x(((Offset) obj).packedValue), Offset.y(((Offset) obj).packedValue));
            case 19:
                // two floats packed as raw bits, the first in the high 32 bits
                float offsetX = ((AnimationVector2D) obj).v1;
                // Masking the low half keeps a negative y's sign extension from overwriting the x
                // bits.
                return new S.b_2((Float.floatToRawIntBits(((AnimationVector2D) obj).v2) & 4294967295L) | (((long) Float.floatToRawIntBits(offsetX)) << 32));
            case 20:
                // The width float bits are taken from the high half and the height from the low
                // half, reversing case 21.
                return new AnimationVector2D(Float.intBitsToFloat((int) (((PackedSize) obj).packedValue >> 32)), Float.intBitsToFloat((int) (((PackedSize) obj).packedValue & 4294967295L)));
            case 21:
                float sizeWidth = ((AnimationVector2D) obj).v1;
                // Repacks the two components into a PackedSize in the same layout case 20 unpacks.
                return new PackedSize((Float.floatToRawIntBits(((AnimationVector2D) obj).v2) & 4294967295L) | (((long) Float.floatToRawIntBits(sizeWidth)) << 32));
            case 22:
                // The same unpacking as case 20, applied to a PackedValue: high half first, low
                // half second.
                return new AnimationVector2D(Float.intBitsToFloat((int) (((PackedValue) obj).packedValue >> 32)), Float.intBitsToFloat((int) (((PackedValue) obj).packedValue & 4294967295L)));
            case 23:
                float pointX = ((AnimationVector2D) obj).v1;
                return new S.b_2((Float.floatToRawIntBits(((AnimationVector2D) obj).v2) & 4294967295L) | (((long) Float.floatToRawIntBits(pointX)) << 32));
            case 24:
                // Each 32-bit half is read as a signed int, x from the high half and y from the
                // low, then widened to float.
                return new AnimationVector2D((int) (((IntOffset) obj).packedValue >> 32), (int) (((IntOffset) obj).packedValue & 4294967295L));
            case 25:
                // Math.round rounds halves up, so 1.5 becomes 2 and -1.5 becomes -1; masking y
                // keeps its sign out of x.
                return new IntOffset(((long) Math.round(((AnimationVector2D) obj).v1) << 32) | (Math.round(((AnimationVector2D) obj).v2) & 4294967295L));
            case 26:
                return new AnimationVector2D((int) (((IntSize) obj).packedValue >> 32), (int) (((IntSize) obj).packedValue & 4294967295L));
            case 27:
                // sizes never go below zero
                int roundedWidth = Math.round(((AnimationVector2D) obj).v1);
                // For example, -0.6 rounds to -1 and is clamped to 0, while 0.4 rounds to 0.
                if (roundedWidth < 0) {
                    roundedWidth = 0;
                }
                int roundedHeight = Math.round(((AnimationVector2D) obj).v2);
                return new IntSize((((long) roundedWidth) << 32) | ((roundedHeight >= 0 ? roundedHeight : 0) & 4294967295L));
            case 28:
                // The components are taken in left, top, right, bottom order, and the default
                // branch reads them back in that order.
                return new AnimationVector4D(((AnchorInfo) obj).left, ((AnchorInfo) obj).top, ((AnchorInfo) obj).right, ((AnchorInfo) obj).bottom);
            default:
                // Any id not listed above lands here and expects a 4D vector, passing v1 to v4 in
                // order.
                return new S.c_2(((AnimationVector4D) obj).v1, ((AnimationVector4D) obj).v2, ((AnimationVector4D) obj).v3, ((AnimationVector4D) obj).v4);
        }
    }
}
