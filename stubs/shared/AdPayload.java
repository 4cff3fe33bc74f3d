// Stand-in for the Mobile Ads SDK's ad payload.
package shared;

public class AdPayload {
}
