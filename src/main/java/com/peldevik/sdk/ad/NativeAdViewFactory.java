package com.peldevik.sdk.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevik.sdk.Layouts;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdViewFactory implements com.anythink.nativead.api.b_2 {
    public List<View> views = new ArrayList<>();
    Context context;
    View layoutView;
    int position;
    public View adView;

    public NativeAdViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View a(Context context, int width) {
        // One inflated layout is reused for every ad, and it is detached from any old parent
        // before it is returned.
        if(this.layoutView == null) {
            this.layoutView = LayoutInflater.from(context).inflate(Layouts.nativeAdView, null);
        }
        // The width argument is stored in position, which nothing shown here reads.
        this.position = width;
        if (this.layoutView.getParent() != null) {
            ((ViewGroup) this.layoutView.getParent()).removeView(this.layoutView);
        }
        return this.layoutView;
    }

    @Override
    public final native void b(View adView, b.b.f.b.a_2 nativeAd);

}
