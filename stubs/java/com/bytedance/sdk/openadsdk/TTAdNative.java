/*
 * Every load here answers at once on the calling thread, unlike the Pangle SDK, which requests ads
 * over the network and calls back later.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for the Pangle SDK's loader: a load answers from its slot with ads of the count asked, or an error for an empty code id. */
public class TTAdNative {
    final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int errorCode, String message);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends ErrorListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    static <T> List<T> answer(AdSlot slot, ErrorListener listener, Supplier<T> make) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(40006, "code id is empty");
            return null;
        }
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(make.get());
        return ads;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        List<TTFeedAd> ads = answer(slot, listener, TTFeedAd::new);
        if (ads != null) listener.onFeedAdLoad(ads);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        List<TTDrawFeedAd> ads = answer(slot, listener, TTDrawFeedAd::new);
        if (ads != null) listener.onDrawFeedAdLoad(ads);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        List<TTNativeAd> ads = answer(slot, listener, TTNativeAd::new);
        if (ads != null) listener.onNativeAdLoad(ads);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = answer(slot, listener, () -> new TTNativeExpressAd(context, slot));
        if (ads != null) listener.onNativeExpressAdLoad(ads);
    }

    /**
     * Draw and banner express loads reuse the native express load here, so they get the same ad
     * type.
     */
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        List<TTSplashAd> ads = answer(slot, listener, () -> new TTSplashAd(context));
        if (ads == null) return;
        // Only a timeout of zero or less gives onTimeout; a positive one never expires here.
        if (timeout <= 0) listener.onTimeout();
        else listener.onSplashAdLoad(ads.get(0));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        List<TTRewardVideoAd> ads = answer(slot, listener, TTRewardVideoAd::new);
        if (ads != null) listener.onRewardVideoAdLoad(ads.get(0));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        List<TTFullScreenVideoAd> ads = answer(slot, listener, TTFullScreenVideoAd::new);
        if (ads != null) listener.onFullScreenVideoAdLoad(ads.get(0));
    }
}
