// Stands for a lazy item's modifier step as UiActionLambda kind 12 applies it: apply(scope). Nothing in the program
// builds kind 12; the served Compose keeps its own.
package lists;

public interface Modifier {
    void apply(scopes.Scope scope);
}
