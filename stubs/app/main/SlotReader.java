// Stands for the runtime's SlotReader as ActionRunner kind 1 (which nothing builds) reads it: its groups (five ints
// each), group count, data size, the group and data values, close. Compile-only: the served runtime keeps it internal.
package app.main;

public abstract class SlotReader {
    public int[] groups;
    public int groupCount;
    public int dataSize;

    public abstract boolean isGroup(int index);

    public abstract Object slotAt(int index);

    public abstract Object valueAt(int index, int dataIndex);

    public abstract void close();
}
