// Stands for foundation.text's legacy text field state as MultiStepLambda's last kind (which nothing in the program
// builds) writes it: c = its layout holder.
package u;

public abstract class A_2 {
    public Object c;
}
