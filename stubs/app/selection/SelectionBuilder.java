// Stands for the selection builder ActionRunner task 21 (a library lambda nothing in the program builds) hands to each
// handler: selection, starting from the holder's.
package app.selection;

import app.route.Target;

public final class SelectionBuilder {
    public Target selection;

    public SelectionBuilder(Target selection) {
        this.selection = selection;
    }
}
