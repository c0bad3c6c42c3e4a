// R8 lambda group of no-argument blocks (Function0), one case per kind. Kind 6 is TileExportTask.kt's snapshotFlow
// block, which comes with the tile export; GlassDrawLambda names the type for CacheDrawScope's graphics-context
// provider (the ui's).
package Q;

public final class b_2 implements l3.a_2 {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        throw new IllegalStateException("kind " + kind);
    }
}
