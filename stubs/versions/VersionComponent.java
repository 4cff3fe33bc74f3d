// Stand-in for Firebase's library-version component: only the extractor type that app.util's
// platform-info extractors implement.
package versions;

public final class VersionComponent {
    public interface VersionExtractor {
        String extract(Object template);
    }
}
