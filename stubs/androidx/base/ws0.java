package androidx.base;

/**
 * Stand-in for Glide's request options (com.bumptech.glide.request.RequestOptions, R8 name
 * {@code ws0}): a set of options built on its own and applied to a load with {@code fs0.x}.
 */
public class ws0 extends lg<ws0> {

    public ws0() {
    }
}
