// Stands for the type of a ComposeUiNode setter (node, value) under the name node.KeyHashSetter; k0.d_2 extends it.
package node;

public interface KeyHashSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
