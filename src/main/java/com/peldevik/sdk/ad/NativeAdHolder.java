/*
 * loadNativeAd records the context and placement and builds a new native ad object with a listener
 * that only logs. It then makes sure a view and a close button exist and passes width and height
 * extras, sized from the screen, before calling b on the ad object. The view and close button are
 * created on the first call and kept across later calls, while the ad object is replaced each
 * time. NativeCloseListener calls loadNativeAd again after a close.
 */
package com.peldevik.sdk.ad;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import b.b.d.b.p;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.g;
import com.anythink.nativead.api.h;
import com.peldevik.sdk.DrawableResIds;
import com.peldevik.sdk.entity.AdReportInfo;
import com.peldevik.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * AdManager加载信息流广告所需信息的持有者。
 */
public final class NativeAdHolder {
    public Context context;
    public String placementId;
    public ImageView closeButton;
    public com.anythink.nativead.api.a_2 nativeAd;
    public ATNativeAdView adView;
    public FrameLayout adContainer;
    public FrameLayout closeContainer;
    public h shownAd;
    /**
     * Pixel sizes recomputed on every load from the current display width.
     */
    public int adHeight,screenWidth;
    public AdReportInfo reportInfo;

    public final void loadNativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // Each call replaces the previous ad object in this field.
        this.nativeAd = new com.anythink.nativead.api.a_2(context, placementId, new g() {
            @Override
            public final void a() {
                LogUtil.i("onNativeAdLoaded");
            }

            @Override
            public final void b(p error) {
                LogUtil.i("onNativeAdLoadFail:" + error.c());
            }
        });
        // Created only on the first call; later reloads reuse the same view.
        if (this.adView == null) {
            this.adView = new ATNativeAdView(context);
        }
        addCloseButton(context);
        if (this.nativeAd != null) {
            this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Height is 70% of the width, using integer division, e.g. a width of 1081 gives 7567
            // / 10 = 756.
            this.adHeight = (this.screenWidth * 7) / 10;
            // Extras are boxed Integers under the keys "key_width" and "key_height", and they are
            // passed to the ad object before b is called.
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put("key_width", this.screenWidth);
            localExtra.put("key_height", this.adHeight);
            this.nativeAd.c(localExtra);
            this.nativeAd.b();
        }
    }

    /**
     * Builds the button only once: a 20 dp square with 1 dp padding and a 2 dp margin, pinned to
     * the top right. It is not added to any parent here.
     */
    private void addCloseButton(Context context) {
        if (closeButton == null) {
            this.closeButton = new ImageView(context);
            closeButton.setImageResource(DrawableResIds.closeIcon);
            final int padding = dpToPx(context, 1);
            closeButton.setPadding(padding, padding, padding, padding);
            final int closeSize = dpToPx(context, 20);
            final int margin = dpToPx(context, 2);
            final FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
            closeParams.topMargin = margin;
            closeParams.rightMargin = margin;
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeButton.setLayoutParams(closeParams);
        }
    }
    private static int dpToPx(Context context, float dp) {
        // Multiplies by the display density and adds 0.5 so the cast rounds to nearest for
        // positive values, e.g. 2 dp at density 2.625 gives 5.25 + 0.5 = 5.75, which truncates to
        // 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
