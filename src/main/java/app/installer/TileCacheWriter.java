package app.installer;

import kotlin.coroutines.Continuation;

/** Kind 0 writes a tile to TileDiskCache (AppTiles starts it in the cache's scope after drawing the tile). */
public final class TileCacheWriter extends d3.i_2 implements l3.e_2 {
    public final String packageName;
    public final String key;
    public final String label;
    public final AppIcon art;
    public final int kind;

    public TileCacheWriter(String packageName, String key, String label, AppIcon art, Continuation continuation, int kind) {
        super(2, continuation);
        this.packageName = packageName;
        this.key = key;
        this.label = label;
        this.art = art;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((TileCacheWriter) l((Continuation) continuation, scope)).o(W2.o_2.a);
    }

    @Override
    public final Continuation l(Continuation continuation, Object value) {
        return new TileCacheWriter(packageName, key, label, art, continuation, kind);
    }

    @Override
    public final Object o(Object result) {
        S0.b_2.G(result);
        TileDiskCache.write(packageName, key, label, art);
        return W2.o_2.a;
    }
}
