/*
 * Builds an AdError from a code and message for template load failures.
 */
package ad.model;

import ads.sdk.offer.model.AdError;

public final class ErrorFactory {
    public static AdError create(String code, String message) {
        return new AdError(code, message);
    }
}
