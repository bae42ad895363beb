package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.EndPlayHandler;

// 回调 -> 上报播放结束
class ShowCallbackAdapter extends EndPlayHandler {
    final BaseRewardPage page;


    ShowCallbackAdapter(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void handle() {
        // Base handling runs first, then play event 18 is reported.
        super.handle();
        page.reportEndPlay();
    }
}
