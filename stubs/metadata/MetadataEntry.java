// Stand-in for media3's Metadata.Entry (not served), under its readable member names: populate = populateMediaMetadata.
package metadata;

public interface MetadataEntry {
    void populate(MetadataBuilder output);

    TrackFormat wrappedFormat();

    byte[] wrappedBytes();
}
