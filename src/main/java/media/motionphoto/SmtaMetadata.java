/*
 * Immutable pair of a capture frame rate and an SVC temporal layer count. As a D_2 it returns null
 * from a and c and leaves the builder in b untouched. equals compares both fields, and hashCode
 * folds both in.
 */
package media.motionphoto;

import f1.B_2;
import f1.D_2;
import f1.p_2;

public final class SmtaMetadata implements D_2 {

  public final float captureFrameRate;

  public final int svcTemporalLayerCount;

  public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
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
    SmtaMetadata other = (SmtaMetadata) o;
    return this.captureFrameRate == other.captureFrameRate
        && this.svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and, for each field, multiplies by 31 before adding it;
    // Float.valueOf(rate).hashCode() equals Float.floatToIntBits of the rate.
    int result = 17;
    result = 31 * result + Float.valueOf(captureFrameRate).hashCode();
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }
}
