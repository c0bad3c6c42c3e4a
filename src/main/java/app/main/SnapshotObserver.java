package app.main;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.arrange.Arranger;
import app.collection.ReadSet;
import app.core.Unit;
import app.focus.FocusProperties;
import app.functions.Callback;
import app.installer.AppEntry;
import app.internal.Intrinsics;
import app.layout.PlaceScope;
import app.layout.Placeable;
import app.records.StateRecord;
import app.snapshot.StateObject;
import app.wallpaper2.AppShelfKt;

/**
 * Behaviour depends on which constructor built it: tracking derived-state reads, routing focus to
 * a selected app, or placing measured children.
 */
public final class SnapshotObserver implements l3.c_2.ByInvoke {
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int amount;

    public SnapshotObserver(DerivedState state, StateRecord record, ReadSet reads, int offset) {
        this.taskId = 0;
        this.first = state;
        this.second = record;
        this.third = reads;
        this.amount = offset;
    }

    public SnapshotObserver(List entries, int limit, MutableValue selected, HashMap requesters) {
        this.taskId = 1;
        this.first = entries;
        this.amount = limit;
        this.second = selected;
        this.third = requesters;
    }

    public SnapshotObserver(Placeable[] placeables, Arranger arranger, int totalSize, int[] positions) {
        this.taskId = 2;
        this.first = placeables;
        this.second = arranger;
        this.amount = totalSize;
        this.third = positions;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.taskId) {
            case 0: {
                final DerivedState derivedState = (DerivedState) this.first;
                final StateRecord stateRecord = (StateRecord) this.second;
                final ReadSet reads = (ReadSet) this.third;

                // Self-reads are rejected before anything is recorded.
                if (value == derivedState) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (value instanceof StateObject) {
                    // Depth is the record's snapshotId minus the stored offset. With snapshotId 12
                    // and offset 10 the depth is 2, and if the object was already stored at 1,
                    // that 1 stays. Values that are not StateObject are ignored.
                    int depth = stateRecord.snapshotId - this.amount;
                    int indexOfKey = reads.indexOfKey(value);
                    // keep the smallest depth at which the object was read
                    reads.insert(Math.min(depth, indexOfKey >= 0 ? reads.values[indexOfKey] : Integer.MAX_VALUE), value);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                final List appEntries = (List) this.first;
                final MutableValue selectedPackage = (MutableValue) this.second;
                final HashMap requesters = (HashMap) this.third;

                FocusProperties focusScope = (FocusProperties) value;

                String selectedItem = (String) selectedPackage.getValue();
                // No selection leaves focus unchanged. The first entry with a matching package
                // wins.
                if (selectedItem != null) {
                    Iterator iterator = appEntries.iterator();
                    int itemIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            itemIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((AppEntry) iterator.next()).packageName, selectedItem)) {
                            break;
                        }
                        itemIndex++;
                    }

                    // Focus moves only when the selected app is among the first amount entries.
                    // With amount 5, an app at index 7 is not targeted.
                    if (itemIndex >= 0 && itemIndex < this.amount) {
                        focusScope.setNext(AppShelfKt.getOrCreateEntry(selectedItem, requesters));
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                Placeable[] placeables = (Placeable[]) this.first;
                Arranger arranger = (Arranger) this.second;
                int[] positions = (int[]) this.third;
                PlaceScope placeScope = (PlaceScope) value;

                int placeableIndex = 0;
                // Each placeable is measured before it is placed. positions is read in step with
                // the array, so it needs at least as many entries. The second coordinate comes
                // from allocate(0, totalSize - slotIndex).
                for (Placeable placeable : placeables) {
                    placeable.measure();

                    int offset = arranger.allocator.allocate(0, this.amount - placeable.slotIndex);
                    PlaceScope.place(placeScope, placeable, positions[placeableIndex], offset);

                    placeableIndex++;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
