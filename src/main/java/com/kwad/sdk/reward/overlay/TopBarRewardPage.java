/*
 * Shows the top bar script in place of the native top toolbars and, once it loads, binds
 * full-screen header and footer presenters. onBind hides both toolbars before loading, and
 * onPageActivated shows only the play detail toolbar again. A play-end listener, added on bind and
 * removed on unbind, hides the script container when the ad template asks for it.
 */
package com.kwad.sdk.reward.overlay;

import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.reward.listener.PlayEndListener;
import com.kwad.sdk.utils.OrientationUtils;

/**
 * 顶部栏奖励页
 */
public class TopBarRewardPage extends BaseRewardPage {
    private boolean topBarShown;
    private PlayEndListener topBarListener = new PlayEndListener() {
        @Override
        public void onPlayEnd() {
            // Unlike EndCardTopBarPage, this checks the template rather than the ad info and
            // pushes no status.
            if (AdTemplateHelper.hideTopBarOnPlayEnd(callerContext.adTemplate)) {
                getRootView().findViewById(getJsContainerId()).setVisibility(View.GONE);
            }
        }
    };
    /** 全屏顶部栏 */
    private com.kwad.sdk.fullscreen.presenter.header.FullScreenHeaderPresenter fullscreenHeader;
    /** 全屏底部栏 */
    private com.kwad.sdk.fullscreen.presenter.footer.FullScreenFooterPresenter fullscreenFooter;


    @Override
    protected void onBind() {
        getRootView().findViewById(R.id.ksad_play_detail_top_toolbar).setVisibility(View.GONE);
        getRootView().findViewById(R.id.ksad_play_end_top_toolbar).setVisibility(View.GONE);
        super.onBind();
        callerContext.addPlayEndListener(topBarListener);
    }


    @Override
    protected void fillSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size) {
        float density = callerContext.activity.getResources().getDisplayMetrics().density;
        size.width = (int) ((OrientationUtils.isPortrait(callerContext.activity) ? callerContext.activity.getResources().getDisplayMetrics().widthPixels : callerContext.activity.getResources().getDisplayMetrics().heightPixels) / density + 0.5f);
        // Width is the short side in density-independent pixels, as in the other bar pages; height
        // is a fixed 44.
        size.height = 44;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        fullscreenHeader = new com.kwad.sdk.fullscreen.presenter.header.FullScreenHeaderPresenter();
        fullscreenFooter = new com.kwad.sdk.fullscreen.presenter.footer.FullScreenFooterPresenter();
        fullscreenHeader.create(getRootView());
        // Created here but left unbound until the card activates.
        fullscreenFooter.create(getRootView());
    }


    @Override
    protected void onUnbind() {
        super.onUnbind();
        // The presenters are bound only in onPageActivated, so they are unbound only when the card
        // actually activated.
        if (topBarShown) {
            fullscreenFooter.unbind();
            fullscreenHeader.unbind();
        }
        callerContext.removePlayEndListener(topBarListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        fullscreenFooter.destroy();
        fullscreenHeader.destroy();
    }


    @Override
    protected String getJsFileName() {
        return "ksad-video-top-bar.js";
    }


    @Override
    protected int getJsContainerId() {
        return R.id.ksad_js_top;
    }


    @Override
    protected void onPageActivated() {
        topBarShown = true;
        getRootView().findViewById(R.id.ksad_play_detail_top_toolbar).setVisibility(View.VISIBLE);
        fullscreenFooter.bind(callerContext);
        fullscreenHeader.bind(callerContext);
    }
}
