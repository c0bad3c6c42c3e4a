// Stands for the type of ComposeUiNode.Constructor (the layout node factory, a Function0) under its short name; it
// extends the other names the files give it. of() holds the real factory, which the composer's createNode calls.
package k0;

import kotlin.jvm.functions.Function0;

public interface w_2 extends Function0<Object>, app.node.NodeFactory, app.node.ComposeSetter, app.nodes.NodeConstructor,
        node.NodeFactory {

    static w_2 of(Function0<?> factory) {
        return factory instanceof w_2 ? (w_2) factory : new Of(factory);
    }

    final class Of implements w_2 {
        public final Function0<?> real;

        Of(Function0<?> real) {
            this.real = real;
        }

        @Override
        public Object invoke() {
            return real.invoke();
        }
    }
}
