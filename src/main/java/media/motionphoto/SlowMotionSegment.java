/*
 * Immutable span of time in milliseconds with an int speed divisor. The constructor passes
 * startTimeMs < endTimeMs to b_2.c, so equal bounds such as 100 and 100 give false there. equals
 * and hashCode use all three fields.
 */
package media.motionphoto;

import i1.b_2;

import java.util.Objects;

public final class SlowMotionSegment {

  public final long startTimeMs;
  public final long endTimeMs;
  public final int speedDivisor;

  public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
    b_2.c(startTimeMs < endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.speedDivisor = speedDivisor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SlowMotionSegment other = (SlowMotionSegment) o;
    return startTimeMs == other.startTimeMs
        && endTimeMs == other.endTimeMs
        && speedDivisor == other.speedDivisor;
  }

  @Override
  public int hashCode() {
    // Objects.hash boxes the three fields and combines them in the order that equals checks them.
    return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
  }

  @Override
  public String toString() {
    return "Segment: startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs
        + ", speedDivisor=" + speedDivisor;
  }
}
