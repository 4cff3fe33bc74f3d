// Stand-in for the media extractor input that the Mobile Ads SDK bundles.
package ads;

public interface MediaInput {
}
