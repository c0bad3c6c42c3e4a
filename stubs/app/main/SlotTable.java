// Stands for the runtime's SlotTable as ActionRunner kind 1 (a composer's value search, which nothing builds) reads it:
// openReader and groupsSize. Compile-only: the served runtime keeps its slot table internal.
package app.main;

public abstract class SlotTable {
    public int groupsSize;

    public abstract SlotReader openReader();
}
