// R8 lambda group of one-argument callbacks (Function1), one case per kind; built by the home screens.
package A;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntOffset;

import app.home.HomePageState;
import app.home.LauncherViewModel;

public final class K0_2 implements l3.c_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public K0_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object a(Object arg) {
        switch (kind) {
            case 5: {
                // AppShelfKt: a tile's place (Modifier.offset): its animated position, lifted by the
                // shelf's animated lift.
                AnimationVector2D at = (AnimationVector2D) VectorConvertersKt.getVectorConverter(IntOffset.Companion)
                        .getConvertToVector().invoke((IntOffset) ((State<Object>) first).getValue());
                float lift = ((Number) ((State<Object>) second).getValue()).floatValue();
                return VectorConvertersKt.getVectorConverter(IntOffset.Companion).getConvertFromVector()
                        .invoke(new AnimationVector2D(at.getV1(), at.getV2() - lift));
            }
            case 6: {
                // AppShelfKt: the shelf under a folder or the item picker frosts, fading back as the
                // frost animates in.
                float frost = ((Number) ((State<Object>) first).getValue()).floatValue();
                ((GraphicsLayerScope) arg).setAlpha(1.0f - 0.5f * frost);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // AppShelfKt: the settings panel opens something outside the home (its page, an
                // intent): the panel closes and the shelf's onOpen gets it.
                LauncherViewModel vm = (LauncherViewModel) first;
                vm.overlayState.setValue(HomePageState.INSTANCE);
                ((l3.c_2) second).a(arg);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                // AppShelfKt's hidden-apps sheet: the picked app shows on the home again; the sheet
                // stays for the next pick.
                ((LauncherViewModel) first).showItem(app.home.AppEntryKeyKt.getKey((app.installer.AppEntry) arg));
                return kotlin.Unit.INSTANCE;
            case 12: {
                // TileKt: the tile's wobble leaves its infinite transition when the tile stops
                // wobbling (DisposableEffect).
                l.D_2 transition = (l.D_2) first;
                l.B_2 wobble = (l.B_2) second;
                return (DisposableEffectResult) () -> transition.removeAnimation(wobble);
            }
            default:
                // Kinds 4, 20, 21, 22 are built by FilmRowsContent and TileExportTask, outside the
                // home screens.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
