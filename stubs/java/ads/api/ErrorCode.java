// Stand-in for the ad SDK's error factory.
package ads.api;

public final class ErrorCode {
    public static AdError create(String code, String platformCode, String platformMsg) {
        return new AdError(code, platformCode, platformMsg);
    }
}
