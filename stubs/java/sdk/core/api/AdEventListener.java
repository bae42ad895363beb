package sdk.core.api;

/** Stand-in for the TopOn host's listener of a shown ad's events; a format raises the ones it has. */
public interface AdEventListener {
    default void onAdShow() {
    }

    default void onAdClicked() {
    }

    default void onReward() {
    }

    default void onAdClose() {
    }
}
