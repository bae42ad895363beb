// Stand-in for the ad SDK's error (ads.sdk.offer.model.AdError): a code and a message.
package ads.sdk.offer.model;

public final class AdError {
    public final String code;
    public final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
