// Stand-in for one media extractor the Mobile Ads SDK bundles, with its flags.
package ads;

public class TrackExtractor implements StreamExtractor {
    public final int flags;

    public TrackExtractor(int flags) {
        this.flags = flags;
    }
}
