// Stands for the type of a ComposeUiNode setter (node, value) under the name app.nodes.NodeSetter; k0.d_2 extends it.
package app.nodes;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
