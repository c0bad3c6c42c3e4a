// Stands for kotlinx.coroutines.Dispatchers under its short name: a = Default, b = IO (as D3.e_2, their short type).
package w3;

import kotlinx.coroutines.Dispatchers;

public final class J_2 {
    public static final D3.e_2 a = new D3.e_2(Dispatchers.getDefault());
    public static final D3.e_2 b = new D3.e_2(Dispatchers.getIO());

    private J_2() {
    }
}
