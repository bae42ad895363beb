/*
 * Receives page status changes from the card's script through PageStatusHandler and ignores them;
 * the page reference is never read.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.jshandler.PageStatusHandler;

// 状态变更回调 (空实现)
class StateListenerStub implements PageStatusHandler.Listener {
    final BaseRewardPage page;


    StateListenerStub(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onStateChanged(PageStatusHandler.Status status) {
    }
}
