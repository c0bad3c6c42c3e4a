// Stands for the type of ComposeUiNode.Constructor (a node factory, Function0) under the name app.node.NodeFactory; k0.w_2 extends it.
package app.node;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}
