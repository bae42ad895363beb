// Stand-in for the ad SDK's link handling (ads.sdk.core.base.LinkHandler): the callback it raises on an error.
package ads.sdk.core.base;

public final class LinkHandler {
    public interface Callback {
        /** After delay ms, open url or else fallback. */
        void onError(int delay, String url, String fallback);
    }
}
