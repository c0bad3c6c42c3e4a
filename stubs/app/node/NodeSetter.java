// Stands for the type of a ComposeUiNode setter (node, value) under the name app.node.NodeSetter; k0.d_2 extends it.
package app.node;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
