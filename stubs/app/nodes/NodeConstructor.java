// Stands for the type of ComposeUiNode.Constructor (a node factory, Function0) under the name app.nodes.NodeConstructor; k0.w_2 extends it.
package app.nodes;

public interface NodeConstructor extends kotlin.jvm.functions.Function0<Object> {
}
