package ads.headbidding;

import ads.api.AdError;

/**
 * Illegal-state exception carrying an AdError in its public error field.
 */
public final class BiddingException extends IllegalStateException {
    public AdError error;

    public BiddingException(AdError error, String message) {
        this.error = error;
    }
}
