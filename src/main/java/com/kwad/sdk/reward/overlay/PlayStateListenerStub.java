/*
 * Receives play-state values from the card's script and ignores them; the page reference it holds
 * is not read.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.jshandler.PlayStateHandler;

// 播放状态变更回调 (空实现)
class PlayStateListenerStub implements PlayStateHandler.Listener {
    final BaseRewardPage page;


    PlayStateListenerStub(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onPlayState(int state) {
    }
}
