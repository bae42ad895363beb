/*
 * Handles the script's click action by launching the same ad click flow as ConvertListener, with
 * click source 2 and the page's activity, ad and download helper.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.download.helper.AdClickLauncher;
import com.kwad.sdk.core.webview.action.ClickActionHandler;
import com.kwad.sdk.core.webview.action.model.ClickInfo;

// 下载点击回调
class DownloadClickListener implements ClickActionHandler.Listener {
    final BaseRewardPage page;

    DownloadClickListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onClick(ClickInfo info) {
        AdClickLauncher.launch(new AdClickLauncher.Builder(page.callerContext.activity)
                .setAdTemplate(page.callerContext.adTemplate)
                .setDownloadHelper(page.callerContext.apkDownloadHelper)
                .setClickSource(2)
                .setCallback(new AdClickLauncher.Callback() {
                    @Override
                    public void onAdClicked() {
                        // Clicks from the play bar are only reported, and playback continues. Any
                        // other click is reported under a different event and pauses the player.
                        if (info.fromPlayBar) {
                            page.reportDownloadClick();
                        } else {
                            page.reportClickAndPause();
                        }
                    }
                }));
    }
}
