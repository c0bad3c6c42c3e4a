// Stands for kotlin.NoWhenBranchMatchedException (a when without a matching branch) and is one.
package W2;

public class d_2 extends kotlin.NoWhenBranchMatchedException {
    public d_2(int unused) {
        super();
    }
}
