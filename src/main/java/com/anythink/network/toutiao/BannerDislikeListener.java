/*
 * Relays the ad SDK's dislike callbacks for a banner to the banner adapter's event listener.
 * Either onSelected overload reports the banner as closed. The show, cancel and refuse callbacks
 * do nothing.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Turns a dislike selection into a close event on the adapter's event listener.
 */
final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TTATBannerAdapter adapter;

    BannerDislikeListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShow() {
    }

    /**
     * Kept alongside the three-argument form, so a dislike selection closes the banner whichever
     * of the two overloads the SDK calls.
     */
    @Deprecated
    public void onSelected(int position, String value) {
        if (adapter.eventListener != null) {
            adapter.eventListener.onAdClose();
        }
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        if (adapter.eventListener != null) {
            adapter.eventListener.onAdClose();
        }
    }

    @Override
    public void onCancel() {
    }

    @Deprecated
    public void onRefuse() {
    }
}
