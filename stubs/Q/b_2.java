// R8 lambda group of no-argument blocks (Function0), one case per kind. Kind 0 is CacheDrawScope's graphics-context
// provider (Q.f_2.j, which GlassDrawLambda reads): the cache scope's context, whose layers are the cache's own. Kind 6
// is TileExportTask.kt's snapshotFlow block, which comes with the tile export.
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
        if (kind == 0) {
            return ((f_2) target).context();
        }
        throw new IllegalStateException("kind " + kind);
    }
}
