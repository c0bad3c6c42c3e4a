// Stands for foundation.interaction's PressInteraction.Press as SettingsActionHandler kind 25 (which nothing in the
// program builds) reads it from a clickable node.
package p;

public abstract class i_2 {
}
