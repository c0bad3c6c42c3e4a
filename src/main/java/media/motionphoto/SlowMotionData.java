/*
 * Immutable list of SlowMotionSegment values, checked once at construction by passing
 * !segmentsAreInvalid(segments) to b_2.c. As a D_2 it returns null from a and c and leaves the
 * builder untouched. equals, hashCode and toString all delegate to the list.
 */
package media.motionphoto;

import f1.B_2;
import f1.D_2;
import f1.p_2;

import i1.b_2;

import java.util.ArrayList;

public final class SlowMotionData implements D_2 {

  public final ArrayList segments;

  public SlowMotionData(ArrayList segments) {
    this.segments = segments;
    b_2.c(!segmentsAreInvalid(segments));
  }

  @Override
  public p_2 a() {
    return null;
  }

  @Override
  public byte[] c() {
    return null;
  }

  @Override
  public void b(B_2 builder) {
    // Do nothing.
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SlowMotionData other = (SlowMotionData) o;
    // ArrayList.equals compares elements in order, so the same segments in a different order are
    // not equal.
    return this.segments.equals(other.segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments="
        + this.segments;
  }

  /**
   * Reports true when any segment starts before the previous one ends. Empty and one-element lists
   * pass. Each segment is compared only with the one before it: [0,100] then [100,200] passes
   * because 100 is not below 100, while [0,100] then [50,150] fails because 50 < 100.
   */
  private static boolean segmentsAreInvalid(ArrayList segments) {
    if (segments.isEmpty()) {
      return false;
    }
    long previousSegmentEndTimeMs = ((SlowMotionSegment) segments.get(0)).endTimeMs;
    for (int i = 1; i < segments.size(); i++) {
      if (((SlowMotionSegment) segments.get(i)).startTimeMs < previousSegmentEndTimeMs) {
        return true;
      }
      previousSegmentEndTimeMs = ((SlowMotionSegment) segments.get(i)).endTimeMs;
    }
    return false;
  }
}
