/*
 * Handles the script's convert action by launching the ad click flow with the page's activity, ad
 * and download helper, using click source 2. Only when that flow reports the click does the page
 * report the conversion and pause the player.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.download.helper.AdClickLauncher;
import com.kwad.sdk.core.webview.action.ConvertHandler;

// 转化回调
class ConvertListener implements ConvertHandler.Listener {
    final BaseRewardPage page;

    ConvertListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onConvert() {
        AdClickLauncher.launch(new AdClickLauncher.Builder(page.callerContext.activity)
                .setAdTemplate(page.callerContext.adTemplate)
                .setDownloadHelper(page.callerContext.apkDownloadHelper)
                .setClickSource(2)
                .setCallback(new AdClickLauncher.Callback() {
                    @Override
                    public void onAdClicked() {
                        page.reportConvertAndPause();
                    }
                }));
    }
}
