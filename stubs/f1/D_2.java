// Stand-in for media3's Metadata.Entry (not served): a = getWrappedMetadataFormat, c = getWrappedMetadataBytes, b = populateMediaMetadata.
package f1;

public interface D_2 {
    p_2 a();

    byte[] c();

    void b(B_2 builder);
}
