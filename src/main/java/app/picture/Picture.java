/*
 * Parses a picture record from a Queue and keeps it as an immutable value object. read consumes
 * fields in a fixed order: an int picture type, an int-prefixed ASCII MIME type folded to lower
 * case, an int-prefixed UTF-8 description, four ints for width, height, depth and colors, then an
 * int-prefixed payload. populate passes only the payload and picture type to a MetadataBuilder as
 * artwork. equals and hashCode cover every field and compare the payload by content.
 */
package app.picture;

import buffer.Queue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import metadata.MetadataBuilder;
import metadata.MetadataEntry;
import metadata.TrackFormat;

public final class Picture implements MetadataEntry {
    public final int pictureType;
    public final String mimeType;
    public final String description;

    public final int width;
    public final int height;
    public final int depth;
    public final int colors;

    public final byte[] pictureData;

    public static Picture read(Queue data){
        int pictureType = data.readInt();
        // Locale.ROOT keeps the lower-casing independent of the device locale, so "IMAGE/PNG"
        // becomes "image/png" on every device.
        String mimeType = data.readString(data.readInt(), StandardCharsets.US_ASCII).toLowerCase(java.util.Locale.ROOT);
        String description = data.readString(data.readInt(), StandardCharsets.UTF_8);

        int width = data.readInt();
        int height = data.readInt();
        int depth = data.readInt();
        int colors = data.readInt();
        // The payload length is read before any payload byte, and readPictureData rejects a
        // negative value before any of the payload is consumed.
        int pictureDataLength = data.readInt();

        byte[] pictureData = readPictureData(data, pictureDataLength);

        return new Picture(pictureType, mimeType, description, width, height,
                depth, colors, pictureData);
    }

    /**
     * Copies length bytes through a buffer of at most 64 KiB, so the up-front allocation stays
     * bounded whatever length the stream claims. For example, 100000 bytes are copied as 65536 and
     * then 34464. A length of 0 allocates an empty buffer, skips the loop and returns an empty
     * array, and a negative length throws.
     */
    private static byte[] readPictureData(Queue data, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        byte[] chunk = new byte[Math.min(length, 64 * 1024)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            data.readBytes(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    public Picture(int pictureType, String mimeType, String description,
                         int width, int height, int depth, int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    @Override
    public void populate(MetadataBuilder output) {
        // Only the payload and picture type reach the builder; the MIME type, description and
        // dimensions are not passed on.
        output.setArtwork(pictureData,pictureType);
    }

    @Override
    public TrackFormat wrappedFormat() {
        return null;
    }

    @Override
    public byte[] wrappedBytes() {
        return null;
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Picture other = (Picture) obj;
        // mimeType and description are dereferenced directly, so both must be non-null on this
        // object.
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colors == other.colors
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, so equal pictures get
        // equal hashes; int overflow simply wraps.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + colors;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

}
