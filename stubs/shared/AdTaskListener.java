// Stand-in for the Mobile Ads SDK's listener of a finished ad task.
package shared;

public interface AdTaskListener {
    void zza(Object result);
}
