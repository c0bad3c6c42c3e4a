// Stands for the runtime's slot-table index helper dataAnchor as ActionRunner kind 1 (which nothing builds) calls it:
// a group's data start, field 4 of its five ints (as that kind reads the next group's). Compile-only otherwise.
package app.main;

public final class SlotIndexes {
    private SlotIndexes() {
    }

    public static int dataAnchor(int[] groups, int index) {
        return groups[index * 5 + 4];
    }
}
