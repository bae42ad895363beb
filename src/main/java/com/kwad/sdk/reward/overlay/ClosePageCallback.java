/*
 * Runs the base ClosePageHandler work first, then drives the page's own teardown through
 * BaseRewardPage in a fixed order, ending with the activity finish.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.ClosePageHandler;

// closePage 回调 -> 释放播放器 + 禁用跳过 + 关闭页面
class ClosePageCallback extends ClosePageHandler {
    final BaseRewardPage page;


    ClosePageCallback(BaseRewardPage page) {
        this.page = page;
    }

    @Override
    public void handle() {
        super.handle();
        page.releasePlayer();
        page.disableSkip();
        page.finishActivity();
    }
}
