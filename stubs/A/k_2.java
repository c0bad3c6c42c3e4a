// Stands in for an R8 outline class of the Compose part (app.main.ComposeHelperKt, AppHelpers and ComposerOutlines are
// the same class under readable names): B and N join three strings, M two; F sets a layout node's composite key hash
// (the Layout inline: remember it, then apply the setter); u = Long.hashCode; K = whether the composer's applier is one
// (ComposeNode's check).
package A;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class k_2 {
    private k_2() {
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static String M(String first, String second) {
        return first + second;
    }

    public static String N(String first, String second, String third) {
        return first + second + third;
    }

    /** The node's composite key hash: remembered, then handed to the node through its setter. */
    @SuppressWarnings("unchecked")
    public static void F(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (Function2<Object, Object, Unit>) setter);
    }

    public static int u(long value) {
        return Long.hashCode(value);
    }

    public static boolean K(Object applier) {
        return applier instanceof Applier;
    }
}
