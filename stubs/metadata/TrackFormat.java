// Stand-in for media3's Format (not served); no caller reads a member yet.
package metadata;

public final class TrackFormat {
}
