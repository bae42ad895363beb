package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Pangle SDK's express (SDK-rendered) ad: render draws a view of the slot's express
 * size, or fails when none was set; the view reports the ad shown once on screen and clicked when
 * tapped, and its close button opens the dislike dialog.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    final Context context;
    final AdSlot slot;
    ExpressAdInteractionListener listener;
    Activity activity;
    TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.activity = activity;
        dislike = callback;
    }

    public void render() {
        if (slot.width <= 0 || slot.height <= 0) {
            listener.onRenderFail(null, "express view size is not set", 107);
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) slot.width, (int) slot.height));
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        ImageView close = new ImageView(context);
        close.setId(android.R.id.closeButton);
        close.setOnClickListener(v -> {
            if (dislike == null) return;
            // These two reasons are fixed in this stub; the Pangle SDK's dislike dialog shows the
            // reasons sent with the ad.
            String[] reasons = {"Not interested", "Seen too often"};
            new AlertDialog.Builder(activity).setItems(reasons, (d, which) -> dislike.onSelected(which, reasons[which], false))
                    .setOnCancelListener(d -> dislike.onCancel()).show();
            dislike.onShow();
        });
        view.addView(close);
        TTNativeAd.whenShown(view, () -> listener.onAdShow(view, 1));
        listener.onRenderSuccess(view, slot.width, slot.height);
    }
}
