// Stands for the ui's content-draw lambdas under their short name (new Q.e_2(block, kind)): kind 0 is onDrawBehind's,
// which runs the block on the files' DrawScope view (V.d_2.of) and then draws the content.
package Q;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1<Object, Object> {
    public final Function1<Object, Object> block;
    public final int kind;

    @SuppressWarnings("unchecked")
    public e_2(Object block, int kind) {
        this.block = (Function1<Object, Object>) block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ContentDrawScope content = (ContentDrawScope) scope;
        block.invoke(V.d_2.of(content));
        content.drawContent();
        return kotlin.Unit.INSTANCE;
    }
}
