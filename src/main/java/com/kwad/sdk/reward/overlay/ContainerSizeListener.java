/*
 * Passes the script's size request to the page's fillSize, which writes width and height into the
 * given Size object in place.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler;

class ContainerSizeListener implements ContainerSizeHandler.Listener {
    final BaseRewardPage page;


    ContainerSizeListener(BaseRewardPage page) {
        this.page = page;
    }


    @Override
    public void onRequestSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size) {
        page.fillSize(size);
    }
}
