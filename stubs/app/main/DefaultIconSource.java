// Stands in for an R8 lambda group of Function0 initialisers under an app.* alias, one case per kind.
package app.main;

import kotlin.jvm.functions.Function0;

public final class DefaultIconSource implements Function0<Object> {
    public final int kind;

    public DefaultIconSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
                // InputSourcesKt.dlpClassLazy: the projector's DLP brightness class. It belongs to the
                // projector's system library, which this build does not have: no class, no lumens.
                return null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
