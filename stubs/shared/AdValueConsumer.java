// Stand-in for a Mobile Ads SDK callback that takes one value.
package shared;

public interface AdValueConsumer {
    void zza(Object result);
}
