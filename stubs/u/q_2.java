// Stands for foundation.text's TextFieldSelectionManager as MultiStepLambda's last kind (which nothing in the program
// builds) names it.
package u;

public abstract class q_2 {
}
