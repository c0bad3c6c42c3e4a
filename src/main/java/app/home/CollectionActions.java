/*
 * One-argument function object whose behaviour is fixed by $id when it is built. Each invoke
 * switches on $id and runs one small body, such as a sort key over AppEntry or DisplayEntry
 * values, a width or offset transform, an animation spec or a canvas drawing step. Cases keep no
 * state between calls, and only case 7 touches shared data, under a lock. Any $id not matched by
 * cases 0 to 28 falls to the default, which negates an offset and divides it by 3.
 */
package app.home;

import app.aerial2.AerialPanel;
import app.diagnostics.DisplayEntry;
import app.icons.AnimationTokens;
import app.installer.AppEntry;
import app.installer.AppFilter;
import app.installer.InstallMethod;
import app.offers.ui.EffectCleanup;
import app.wallpaper2.TileKt;
import app.wallpaper2.WeightedSpacing;
import k.Y_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CollectionActions implements l3.c_2.ByInvoke {
    /**
     * Picks the case run by invoke and never changes after construction.
     */
    public final int $id;

    public CollectionActions(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch ($id) {
            case 0:
                // Adds one to the incoming count, so 3 gives 4.
                int loaded = ((Integer) obj).intValue();
                return Integer.valueOf(loaded + 1);
            case 1:
                InstallMethod item = (InstallMethod) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Keys by the constant's declaration order in InstallMethod.
                return item.ordinal();
            case 2:
                AppEntry lut = (AppEntry) obj;
                Intrinsics.checkNotNullParameter(lut, "it");
                // Gives the position in AppFilter.priorityPackages. List.indexOf returns -1 for a
                // package not in the list, and that case becomes Integer.MAX_VALUE below, so
                // unlisted packages get a key larger than any listed index; index 2 stays 2.
                int n = AppFilter.priorityPackages.indexOf(lut.packageName);
                if (n >= 0) {
                    obj2 = Integer.valueOf(n);
                }
                if (obj2 == null) {
                    obj2 = Integer.valueOf(Integer.MAX_VALUE);
                }
                return obj2;
            case 3:
                AppEntry p0 = (AppEntry) obj;
                Intrinsics.checkNotNullParameter(p0, "it");
                boolean sortedHidden = false;
                String listener = p0.packageName;
                // Yields 1 when the package is in AppFilter.hiddenPackages, or when u3.l_2.a0
                // returns true for it with "com.android.", and 0 otherwise. The list check runs
                // first.
                if (AppFilter.hiddenPackages.contains(listener)) {
                    sortedHidden = true;
                } else {
                    if (u3.l_2.a0(listener, "com.android.")) {
                        sortedHidden = true;
                    }
                }
                return Integer.valueOf(sortedHidden ? 1 : 0);
            case 4:
                AppEntry lut2 = (AppEntry) obj;
                Intrinsics.checkNotNullParameter(lut2, "it");
                // Unlike case 2, a package not in the list comes back as -1 unchanged.
                int n2 = AppFilter.hiddenPackages.indexOf(lut2.packageName);
                return Integer.valueOf(n2);
            case 5:
                AppEntry lut3 = (AppEntry) obj;
                Intrinsics.checkNotNullParameter(lut3, "it");
                String valueTotalVisible = lut3.label;
                Locale trailing = Locale.ROOT;
                // Locale.ROOT makes the lowercased label independent of the device language, so
                // the key is the same on every locale.
                String lowerCase = valueTotalVisible.toLowerCase(trailing);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                return lowerCase;
            case 6:
                Map component1 = (Map) obj;
                return new J.f_2(component1);
            case 7:
                // The lock on K.p_2.c is held for the whole loop. Each function in K.p_2.i is
                // called in list order with the same argument, and the size is read once before
                // the loop starts.
                synchronized (K.p_2.c) {
                    Object observers = K.p_2.i;
                    int size = ((Collection) observers).size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) ((List) observers).get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                K.m_2 timeout = (K.m_2) obj;
                return Unit.INSTANCE;
            case 9:
                // Cases 9 to 14 form three identical pairs: first the type's ordinal as a key,
                // then the entry's name.
                DisplayEntry lut4 = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(lut4, "it");
                return Integer.valueOf(lut4.type.ordinal());
            case 10:
                DisplayEntry model = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(model, "it");
                String alphaTarget = model.name;
                return alphaTarget;
            case 11:
                DisplayEntry lut5 = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(lut5, "it");
                return Integer.valueOf(lut5.type.ordinal());
            case 12:
                DisplayEntry lut6 = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(lut6, "it");
                String name = lut6.name;
                return name;
            case 13:
                DisplayEntry lut7 = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(lut7, "it");
                return Integer.valueOf(lut7.type.ordinal());
            case 14:
                DisplayEntry lut8 = (DisplayEntry) obj;
                Intrinsics.checkNotNullParameter(lut8, "it");
                String interactionSource = lut8.name;
                return interactionSource;
            case 15:
                S.b_2 semiMajor2 = (S.b_2) obj;
                return Unit.INSTANCE;
            case 16: {
                Intrinsics.checkNotNullParameter((k.q_2) obj, "$this$AnimatedContent");
                l.r_2 easing = AnimationTokens.easing;
                // Enter and exit share the same easing, with durations 130 and 110. The resulting
                // k.z_2 has its d field set before it is returned.
                k.N_2 enter = k.I_2.a(l.d_2.k(130, 2, easing), 2);
                k.O_2 exit = k.I_2.b(l.d_2.k(110, 2, easing), 2);
                k.z_2 contentTransform = new k.z_2(enter, exit);
                contentTransform.d = new Y_2(new J.d_2(1));
                return contentTransform;
            }
            case 17:
                Intrinsics.checkNotNullParameter((A.S_2) obj, "$this$DisposableEffect");
                return new EffectCleanup(0);
            case 18:
                T.N_2 paintFlags = (T.N_2) obj;
                Intrinsics.checkNotNullParameter(paintFlags, "$this$graphicsLayer");
                // Passes 0.01F to c on the graphicsLayer receiver.
                paintFlags.c(0.01F);
                return Unit.INSTANCE;
            case 19: {
                V.d_2 invoke2 = (V.d_2) obj;
                Intrinsics.checkNotNullParameter(invoke2, "$this$Canvas");
                // The long from b() packs two floats. The upper 32 bits give the width and the
                // lower 32 bits the height, each unpacked with Float.intBitsToFloat and then
                // rounded.
                int canvasWidth = AerialPanel.roundFloat(Float.intBitsToFloat((int) (invoke2.b() >> 32)));
                int canvasHeight = AerialPanel.roundFloat(Float.intBitsToFloat((int) (invoke2.b() & 0xffffffffL)));
                WeightedSpacing shadowY = TileKt.tileShadow(invoke2.p(TileKt.ringWidth), canvasWidth, canvasHeight, invoke2.p(TileKt.RING_GAP));
                // C is called with minus the shadow weight before drawing and with plus the weight
                // in the finally block, so the second call runs even if drawing throws. For
                // example, weight 6 gives C(-6,-6) and then C(6,6).
                float shadowBlur = -shadowY.weight;
                ((A.I_2) invoke2.v().j).C(shadowBlur, shadowBlur);
                try {
                    A.k_2.n(invoke2, shadowY.backdrop, null, 62);
                } finally {
                    A.I_2 translationStack3 = (A.I_2) invoke2.v().j;
                    float restore = -shadowBlur;
                    translationStack3.C(restore, restore);
                }
                return Unit.INSTANCE;
            }
            case 20:
                Intrinsics.checkNotNullParameter((k.q_2) obj, "$this$AnimatedContent");
                // A 450-duration fade-in with the shared easing, with k.O_2.c as the exit.
                k.N_2 fadeIn = k.I_2.a(l.d_2.k(450, 2, AnimationTokens.easing), 2);
                k.O_2 noExit = k.O_2.c;
                return new k.z_2(fadeIn, noExit);
            case 21:
                Pair it2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.getSecond();
            case 22: {
                V.d_2 shadow = (V.d_2) obj;
                Intrinsics.checkNotNullParameter(shadow, "$this$Canvas");
                long baseColor = T.u_2.b;
                Pair top = new Pair(0.0F, new T.u_2(baseColor));
                Pair middle = new Pair(0.5F, new T.u_2(T.u_2.c(0.82F, baseColor)));
                Pair bottom = new Pair(1.0F, new T.u_2(T.u_2.f));
                // Stops at positions 0, 0.5 and 1 make up the gradient handed to A.k_2.q.
                A.k_2.q(shadow, T.J_2.b(new Pair[]{top, middle, bottom}), 0L, 0L, 0.0F, null, null, 0, 126);
                return Unit.INSTANCE;
            }
            case 23:
                int widthPx2 = ((Integer) obj).intValue();
                // Integer division truncates, so 7 gives 3.
                return Integer.valueOf(widthPx2 / 2);
            case 24:
                int widthPx = ((Integer) obj).intValue();
                return Integer.valueOf(widthPx / 2);
            case 25:
                long millis = ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 26:
                int offsetPx2 = ((Integer) obj).intValue();
                // Negation happens before the division, and both operations truncate toward zero:
                // 7 gives -3, and -7 gives 3.
                return Integer.valueOf(-offsetPx2 / 2);
            case 27:
                int offsetPx3 = ((Integer) obj).intValue();
                // Same as above with a divisor of 3, so 10 gives -3.
                return Integer.valueOf(-offsetPx3 / 3);
            case 28:
                int offsetPx = ((Integer) obj).intValue();
                return Integer.valueOf(-offsetPx / 2);
            default:
                // Reached by every $id above 28 and by any negative id, and does the same as case
                // 27.
                int offsetPx4 = ((Integer) obj).intValue();
                return Integer.valueOf(-offsetPx4 / 3);
        }
    }
}
