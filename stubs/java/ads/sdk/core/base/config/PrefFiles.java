// Stand-in for the ad SDK's preference file names (ads.sdk.core.base.config.PrefFiles).
package ads.sdk.core.base.config;

public final class PrefFiles {
    public static final String TEMPLATE_CACHE = "sdk_template_cache";
}
