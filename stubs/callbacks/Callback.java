// Stand-in for a Mobile Ads SDK internal type that MediaUtils implements; it has no members here.
package callbacks;

public interface Callback {
}
