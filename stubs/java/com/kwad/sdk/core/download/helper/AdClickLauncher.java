// Stand-in for the ad SDK's ad click launcher: a launch for an ad template counts as the ad's click and tells the callback.
package com.kwad.sdk.core.download.helper;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickLauncher {
    public interface Callback {
        void onAdClicked();
    }

    public static class Builder {
        final Context context;
        AdTemplate adTemplate;
        ApkDownloadHelper downloadHelper;
        int clickSource;
        Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setDownloadHelper(ApkDownloadHelper helper) {
            downloadHelper = helper;
            return this;
        }

        public Builder setClickSource(int source) {
            clickSource = source;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

    /** Without a context or an ad there is nothing to launch. */
    public static void launch(Builder builder) {
        if (builder.context != null && builder.adTemplate != null && builder.callback != null) {
            builder.callback.onAdClicked();
        }
    }
}
