// Stands for runtime-saveable's SaveableStateHolder entry as UiActionLambda kind 1 registers it. Nothing in the
// program builds kind 1; the served SaveableStateHolder keeps its own.
package registry;

public abstract class RegistryEntry {
}
