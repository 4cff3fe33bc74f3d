// Stand-in for the Mobile Ads SDK's bundled factory of media extractors.
package ads;

public interface StreamExtractorFactory {
    StreamExtractor[] getParameters();
}
