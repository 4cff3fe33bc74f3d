// Stand-in for the key-template registry the Mobile Ads SDK bundles: an empty map of templates.
package ads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public final class KeyRegistry {
    public static final Logger logger = Logger.getLogger(KeyRegistry.class.getName());
    public static final ConcurrentMap<String, KeyTemplateEntry> keyTemplates = new ConcurrentHashMap<>();
}
