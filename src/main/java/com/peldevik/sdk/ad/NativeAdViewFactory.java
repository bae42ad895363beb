/*
 * Supplies the layout for native ads and fills it. a inflates sdk_native_ad_view once and returns
 * that same view on every call, after detaching it from any earlier parent. b writes the ad's
 * texts into it and records the view and its three text views in public fields for other code to
 * read.
 */
package com.peldevik.sdk.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xtpdk.fsmj1.R;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdViewFactory implements com.anythink.nativead.api.b_2 {
    /**
     * Rewritten on each call to b, so it holds only the three views of the last bound ad.
     */
    public List<View> views = new ArrayList<>();
    Context context;
    View layoutView;
    /**
     * Keeps the width argument from the latest call to a.
     */
    int position;
    public View adView;

    public NativeAdViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View a(Context context, int width) {
        if(this.layoutView == null) {
            // Inflated with no parent, so no root supplies layout params for the view here.
            this.layoutView = LayoutInflater.from(context).inflate(R.layout.sdk_native_ad_view, null);
        }
        this.position = width;
        // A View can have only one parent, so it is detached before being returned; adding it
        // elsewhere while it is still attached would throw IllegalStateException.
        if (this.layoutView.getParent() != null) {
            ((ViewGroup) this.layoutView.getParent()).removeView(this.layoutView);
        }
        return this.layoutView;
    }

    /**
     * Binds the ad's title, description and call to action into the layout's views, which are kept
     * as the views that take clicks.
     */
    @Override
    public final void b(View adView, b.b.f.b.a_2 nativeAd) {
        this.adView = adView;
        // The passed view must contain these three ids; a missing one gives null, and the setText
        // calls then throw.
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView desc = adView.findViewById(R.id.native_ad_desc);
        TextView cta = adView.findViewById(R.id.native_ad_cta);
        title.setText(nativeAd.f());
        desc.setText(nativeAd.g());
        cta.setText(nativeAd.h());
        // Cleared first so repeated binds leave exactly three entries instead of growing the list.
        this.views.clear();
        this.views.add(title);
        this.views.add(desc);
        this.views.add(cta);
    }

}
