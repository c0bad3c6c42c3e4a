// Stands for the ui's text input service (the text field's input session) as MultiStepLambda's last kind (a foundation
// text-field effect R8 merged into it, which nothing in the program builds) names it.
package i0;

public abstract class Z_2 {
}
