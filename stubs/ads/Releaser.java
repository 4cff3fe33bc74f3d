// Stand-in for the Mobile Ads SDK's releaser of pooled objects.
package ads;

public interface Releaser {
    void release(Object instance);
}
