/*
 * Handles the script's start-play action: runs the base StartPlayHandler work, then has the page
 * send its play-start report.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.StartPlayHandler;

// 回调 -> 上报播放开始
class StartPlayCallback extends StartPlayHandler {
    final BaseRewardPage page;


    StartPlayCallback(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void handle() {
        super.handle();
        page.reportStartPlay();
    }
}
