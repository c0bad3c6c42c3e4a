// Stands for a toggleable's checked state as SelectionHolder's no-argument form (which nothing in the program builds)
// writes it: checked.
package app.state;

public abstract class ToggleState {
    public boolean checked;
}
