/*
 * Returns the held state's current value as a float each time b() is called. All four kinds run
 * exactly the same read, so kind does not change the result.
 */
package app.wallpaper2;

public final class FloatValueSupplier implements l3.a_2 {
    public final int kind;
    public final A.m1_2 state;

    public FloatValueSupplier(A.m1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object b() {
        float floatValue;
        switch (kind) {
            case 0:
                // A value that is not a Number makes this cast throw ClassCastException.
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            case 1:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            case 2:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            default:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
        }
        return floatValue;
    }
}
