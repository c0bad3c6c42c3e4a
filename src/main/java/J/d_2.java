// R8 lambda group of size-animation specs (Function2 of the initial and target size); kind 1 (CollectionActions
// kind 16's SizeTransform): the size follows with a spring.
package J;

import androidx.compose.animation.core.AnimationSpecKt;

public final class d_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object initialSize, Object targetSize) {
        switch (kind) {
            case 1:
                return AnimationSpecKt.spring(1.0f, 400.0f, null);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
