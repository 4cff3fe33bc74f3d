// Stand-in for the Mobile Ads SDK's collected signal.
package shared;

public class AdSignal {
}
