// Stands for the type of a ComposeUiNode setter (node, value) under its short name; it extends the other names the files
// give it. of() holds the real setter and hands it the real value: the served modifier, measure policy or locals map
// behind the files' one.
package k0;

import kotlin.jvm.functions.Function2;

public interface d_2 extends Function2<Object, Object, Object>, app.node.NodeSetter, app.nodes.NodeSetter,
        node.KeyHashSetter {

    @SuppressWarnings("unchecked")
    static d_2 of(Function2<?, ?, ?> setter) {
        return setter instanceof d_2 ? (d_2) setter : new Of((Function2<Object, Object, Object>) setter);
    }

    /** The value the served setter takes for one the files hold. */
    static Object unwrap(Object value) {
        if (value instanceof androidx.compose.ui.Modifier) {
            return M.m_2.real(value);
        }
        if (value instanceof i0.C_2) {
            return i0.C_2.real(value);
        }
        return app.main.ComposeNode.unwrap(value);
    }

    final class Of implements d_2 {
        public final Function2<Object, Object, Object> real;

        Of(Function2<Object, Object, Object> real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object node, Object value) {
            return real.invoke(node, unwrap(value));
        }
    }
}
