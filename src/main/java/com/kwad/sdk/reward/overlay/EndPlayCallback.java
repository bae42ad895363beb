/*
 * Handles the script's end-play action: runs the base EndPlayHandler work, then has the page send
 * its end-of-play report.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.EndPlayHandler;

// 回调 -> 上报播放结束
class EndPlayCallback extends EndPlayHandler {
    final BaseRewardPage page;


    EndPlayCallback(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void handle() {
        super.handle();
        page.reportEndPlay();
    }
}
