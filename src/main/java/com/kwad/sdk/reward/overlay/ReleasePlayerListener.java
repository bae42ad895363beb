/*
 * Handles the script's release action by releasing the shared play module only, without the skip
 * change and activity finish that ClosePageCallback adds.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.ReleasePlayerHandler;

// 回调 -> 播放器释放
class ReleasePlayerListener implements ReleasePlayerHandler.Listener {
    final BaseRewardPage page;

    ReleasePlayerListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onRelease() {
        page.callerContext.playModule.release();
    }
}
