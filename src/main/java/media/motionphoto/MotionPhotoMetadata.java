/*
 * Immutable record of five longs: a start position and a size for the photo and for the video,
 * plus the photo's presentation timestamp in microseconds. As a D_2 it returns null from a and c
 * and leaves the builder passed to b untouched. equals and hashCode both use all five fields, so
 * instances built from the same numbers are equal and hash alike.
 */
package media.motionphoto;

import f1.B_2;
import f1.D_2;
import f1.p_2;

import n.u_2;

public final class MotionPhotoMetadata implements D_2 {

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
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

    MotionPhotoMetadata other = (MotionPhotoMetadata) o;
    return this.photoStartPosition == other.photoStartPosition
        && this.photoSize == other.photoSize
        && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && this.videoStartPosition == other.videoStartPosition
        && this.videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Starts at 17, then for each field in declaration order multiplies by 31 and adds u_2.B of
    // that long. These are the same five fields that equals compares.
    int result = 17;
    result = 31 * result + u_2.B(photoStartPosition);
    result = 31 * result + u_2.B(photoSize);
    result = 31 * result + u_2.B(photoPresentationTimestampUs);
    result = 31 * result + u_2.B(videoStartPosition);
    result = 31 * result + u_2.B(videoSize);
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order, such as "Motion photo metadata:
    // photoStartPosition=0, photoSize=1000, ..." with no closing bracket.
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
