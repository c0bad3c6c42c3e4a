package app.guard;

import checks.Checks;

public final class InputTarget {
    public final int address;
    public final String input;

    /**
     * input must not be null, because hashCode dereferences it.
     */
    public InputTarget(String input, int address) {
        this.input = input;
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputTarget)) {
            return false;
        }
        InputTarget target = (InputTarget) other;
        if (!Checks.areEqual(this.input, target.input)) {
            return false;
        }
        return this.address == target.address;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. Example: ("a", 2) hashes to 97 * 31 + 2 = 3009.
        return (this.input.hashCode() * 31) + this.address;
    }

    @Override
    public final String toString() {
        return "Target(input=" + this.input + ", address=" + this.address + ")";
    }
}
