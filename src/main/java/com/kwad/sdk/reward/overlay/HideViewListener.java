/*
 * Handles the script's hide action by setting the page's script container, found under
 * callerContext.rootContainer, to GONE, so it no longer takes space in the layout.
 */
package com.kwad.sdk.reward.overlay;

import android.view.View;

import com.kwad.sdk.core.webview.jshandler.HideContainerHandler;

// 隐藏视图回调
class HideViewListener implements HideContainerHandler.Listener {
    final BaseRewardPage page;


    HideViewListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onHide() {
        page.callerContext.rootContainer.findViewById(page.getJsContainerId()).setVisibility(View.GONE);
    }
}
