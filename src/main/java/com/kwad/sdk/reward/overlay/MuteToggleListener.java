/*
 * Forwards the script's mute change to the page listener, inverted: muted true reaches
 * onAudioChanged as false, and true is always passed second.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.action.MuteHandler;
import com.kwad.sdk.core.webview.action.model.MuteState;

// 静音切换回调
class MuteToggleListener implements MuteHandler.Listener {
    final BaseRewardPage page;

    MuteToggleListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onMuteChanged(MuteState state) {
        page.callerContext.pageListener.onAudioChanged(!state.muted, true);
    }
}
