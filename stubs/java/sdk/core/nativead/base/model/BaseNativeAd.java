package sdk.core.nativead.base.model;

import android.view.ViewGroup;

import java.util.UUID;

import sdk.core.api.AdEventListener;

/** Stand-in for the TopOn host's base of a network's native ad: the host shows it in a container, under a new show id, and hears its events. */
public abstract class BaseNativeAd {
    AdEventListener eventListener;
    String showId;

    public void show(ViewGroup container, AdEventListener listener) {
        eventListener = listener;
        showId = UUID.randomUUID().toString();
        prepare(container);
    }

    protected abstract void prepare(ViewGroup container);

    public String getShowId() {
        return showId;
    }

    public void notifyAdClicked() {
        if (eventListener != null) eventListener.onAdClicked();
    }

    public void notifyAdImpression() {
        if (eventListener != null) eventListener.onAdShow();
    }
}
