package app.main;

import app.functions.Callback;
import app.internal.Intrinsics;

/**
 * Equality and hash depend only on compute, so two holders wrapping the same callback are equal.
 */
public final class ComputedValueHolder
    implements ValueProvider {
  public final Callback compute;

  public ComputedValueHolder(Callback compute) {
    this.compute = compute;
  }

  @Override
  public final Object compute(ComposeNode child) {
    // Each child goes straight to the callback.
    return this.compute.invoke(child);
  }

  @Override
  public final int hashCode() {
    return this.compute.hashCode();
  }

  @Override
  public final String toString() {
    return "ComputedValueHolder(compute=" + this.compute + ")";
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComputedValueHolder)) {
      return false;
    }
    ComputedValueHolder holder = (ComputedValueHolder) o;
    if (!Intrinsics.areEqual(this.compute, holder.compute)) {
      return false;
    }
    return true;
  }
}
