package app.media;

/** The clip the film over the shelf is showing: its poster stands for the backdrop while video runs. */
public final class ClipInfo {
    public final String posterUrl;

    public ClipInfo(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final String getPosterUrl() {
        return posterUrl;
    }
}
