/*
 * Handles the script's close request and always reports the close click first, with the played
 * time in whole seconds. It then either shows the reward tip or closes the page.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.webview.action.RewardCloseHandler;
import com.kwad.sdk.core.webview.action.model.CloseResult;

// 关闭奖励回调: 需要时弹出奖励提示, 否则上报并关闭页面
class RewardCloseListener implements RewardCloseHandler.Listener {
    final BaseRewardPage page;

    RewardCloseListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onRewardClose(CloseResult result) {
        com.kwad.sdk.core.report.AdReportManager.reportAdCloseClick(page.callerContext.adTemplate, 5, (int) (page.playDurationMs / 1000L));
        // Example: with rewardVerified false, skipTip is false, and a request with showTip set
        // opens the tip dialog. Once the reward is verified and the video has completed, the page
        // closes directly.
        boolean skipTip = page.callerContext.rewardVerified && (page.callerContext.videoCompleted || !ConfigHelper.isRewardTipEnabled());
        if (result.showTip && !skipTip) {
            page.showRewardTipDialog();
        } else {
            com.kwad.sdk.core.report.AdReportManager.reportAdClose(page.callerContext.adTemplate, 5, (int) (page.playDurationMs / 1000L));
            page.callerContext.closeRequested = true;
            page.callerContext.pageListener.onPageClose();
        }
    }
}
