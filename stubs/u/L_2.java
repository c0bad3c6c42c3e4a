// Stands for foundation.text's TextLayoutResultProxy as MultiStepLambda's last kind (which nothing in the program
// builds) names it.
package u;

public abstract class L_2 {
}
