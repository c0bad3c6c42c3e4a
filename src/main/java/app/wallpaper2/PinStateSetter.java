/*
 * Turns a one-argument callback into a write to a MutableState. The kind fixed at construction
 * chooses how the incoming value is cast and converted before it is stored, and each call returns
 * Unit. The value's runtime type must match its kind, or the cast throws ClassCastException.
 */
package app.wallpaper2;

import app.core.Pair2;
import app.core.Unit;
import app.focus.FocusState;
import app.functions.Callback;
import app.geometry.AnchorInfo;
import app.geometry.PackedSize;
import app.intrinsics.Intrinsics;
import app.main.MutableState;
import app.measure.CoordinatesUtils;
import app.measure.LayoutScope;
import androidx.compose.ui.text.AnnotatedString;
import app.theme.ThemeColors;
import app.unit.SizeHolder;
import java.util.List;

public final class PinStateSetter implements l3.c_2.ByInvoke {
    public final int kind;
    public final MutableState target;

    public PinStateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 5 are handled explicitly, and any other kind is treated as a list.
        switch (kind) {
            case 0: {
                long sizeHolder = ((SizeHolder) value).packed;
                // Turns the integer width and height into float components.
                long packedSize = (long) Float.floatToRawIntBits((int) (sizeHolder >> 32)) << 32
                        | 4294967295L & Float.floatToRawIntBits((int) (sizeHolder & 4294967295L));
                // Example: width 1080 and height 1920 become the bits of 1080.0f in the high half
                // and 1920.0f in the low half. The mask keeps sign extension of a negative low
                // value out of the high half.
                this.target.setValue(new PackedSize(packedSize));
                break;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) value;
                Intrinsics.checkNotNullParameter(layoutScope, "it");
                // Stores the bounds measured against the root (with true as the flag) paired with
                // the root width, read from the high 32 bits of the root's packed size.
                AnchorInfo bounds = CoordinatesUtils.root(layoutScope).boundsOf(layoutScope, true);
                Float width = (float) (int) (CoordinatesUtils.root(layoutScope).size() >> 32);
                Pair2 pair2 = new Pair2(bounds, width);
                this.target.setValue(pair2);
                break;
            }
            case 2: {
                FocusState focusState = (FocusState) value;
                Intrinsics.checkNotNullParameter(focusState, "it");
                Boolean focused = focusState.isFocused();
                this.target.setValue(focused);
                break;
            }
            case 3:
                this.target.setValue((String) value);
                break;
            case 4: {
                // Here the state holds a Callback rather than a value. The float is forwarded to
                // it and the state itself is not written.
                Float f = (Float) value;
                ((Callback) this.target.getValue()).invoke(f);
                break;
            }
            case 5: {
                ThemeColors themeColors = (ThemeColors) value;
                // Picks the substitution text while it is being shown, otherwise the original
                // text.
                AnnotatedString text = themeColors.showingSubstitution ? themeColors.substitution : themeColors.original;
                this.target.setValue(text);
                break;
            }
            default: {
                List list = (List) value;
                MutableState target = this.target;
                // Only this kind tolerates a null target, in which case the list is dropped.
                if (target != null) {
                    target.setValue(list);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
