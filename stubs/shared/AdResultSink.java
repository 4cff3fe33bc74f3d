// Stand-in for the Mobile Ads SDK's receiver of an ad payload.
package shared;

public interface AdResultSink {
    void deliver(AdPayload payload);
}
