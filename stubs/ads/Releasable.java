// Stand-in for a Mobile Ads SDK object that can be released.
package ads;

public interface Releasable {
    void release();
}
