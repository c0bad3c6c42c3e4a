// Stands in for an R8 lambda group of Function0 initialisers (lazy {} blocks), one case per kind.
package A;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class J_2 implements Function0<Object> {
    public final int kind;

    public J_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                // PushInstaller.defaultIcon: a pushed app's tile while it has no picture of its own.
                return app.installer.IconFactory.INSTANCE.glyph(app.installer.Glyph.Store);
            case 13:
                // DiagLog.executor: the one thread that appends to the diagnostics log file.
                return Executors.newSingleThreadExecutor();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
