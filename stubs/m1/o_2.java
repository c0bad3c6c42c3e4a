// Stands for foundation's DefaultScrollableState (internal, its fields private) as TileExportTask's scroll kinds 13 and
// 14 read it: b its scroll scope, c its MutatorMutex, d its isScrolling state. Compile-only: no file builds those kinds.
package m1;

public final class o_2 {
    public Object b;
    public Object c;
    public Object d;
}
