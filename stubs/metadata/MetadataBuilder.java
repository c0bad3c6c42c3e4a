// Stand-in for media3's MediaMetadata.Builder (not served): setArtwork keeps the artwork bytes and picture type.
package metadata;

public final class MetadataBuilder {
    public byte[] artworkData;
    public Integer artworkDataType;

    public MetadataBuilder setArtwork(byte[] data, int pictureType) {
        this.artworkData = data == null ? null : data.clone();
        this.artworkDataType = pictureType;
        return this;
    }
}
