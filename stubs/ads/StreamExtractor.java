// Stand-in for the media extractor type the Mobile Ads SDK bundles.
package ads;

public interface StreamExtractor {
}
