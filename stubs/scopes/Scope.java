// Stands for the scope UiActionLambda kind 12 applies a list of modifiers in (active while they apply). Nothing in the
// program builds kind 12; the served Compose keeps its own.
package scopes;

public abstract class Scope {
    public boolean active;
}
