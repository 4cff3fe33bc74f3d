// Stand-in for the Mobile Ads SDK's supplier of a file.
package shared;

import java.io.File;

public interface FileSource {
    File zza();
}
