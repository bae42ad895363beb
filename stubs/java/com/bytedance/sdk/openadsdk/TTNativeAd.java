package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Pangle SDK's self-rendered native ad: the host's registered view reports the ad shown once on screen and clicked when tapped. */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public void registerViewForInteraction(ViewGroup container, AdInteractionListener listener) {
        container.setOnClickListener(v -> listener.onAdClicked(v, this));
        whenShown(container, () -> listener.onAdShow(this));
    }

    static void whenShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
