// compile-only: R8 merged the runtime's snapshot statics (c = lock, i = apply observers, j = global snapshot with its
// modified set h and h() = not empty, a() = advanceGlobalSnapshot) into TileExportTask.kt kind 11 and CollectionActions
// kind 7, which nothing builds; the served runtime keeps its own.
package K;

public abstract class p_2 {
    public static Object c;
    public static Object i;
    public static Global j;

    public static void a() {
        throw new IllegalStateException("TileExportTask kind 11");
    }

    public abstract static class Global {
        public Modified h;
    }

    public abstract static class Modified {
        public abstract boolean h();
    }
}
