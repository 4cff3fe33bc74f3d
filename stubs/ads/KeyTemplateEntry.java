// Stand-in for a key template of the registry the Mobile Ads SDK bundles.
package ads;

public class KeyTemplateEntry {
}
