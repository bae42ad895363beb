/*
 * Shows the bottom card script in a full-screen slide container and binds one slide card presenter
 * once the card loads. onCreate makes the container visible, onBind hides the play bar before
 * loading, and cardShown decides whether the presenter is unbound.
 */
package com.kwad.sdk.reward.overlay;

import android.view.View;

import com.kwad.sdk.R;

/**
 * 滑动黑屏奖励页
 */
public class SlideBlackRewardPage extends BaseRewardPage {
    private boolean cardShown;
    private com.kwad.sdk.reward.presenter.play.PlaySlideBlackCardPresenter cardPresenter;


    @Override
    protected void onBind() {
        getRootView().findViewById(R.id.ksad_video_play_bar_h5).setVisibility(View.GONE);
        super.onBind();
        if (cardShown) {
            cardPresenter.bind(callerContext);
        }
    }


    @Override
    protected void fillSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size) {
        float density = callerContext.activity.getResources().getDisplayMetrics().density;
        size.width = (int) (callerContext.activity.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
        // Unlike the bar pages, both sides follow the current orientation: 1080 x 2340 px at
        // density 3.0 gives 360 x 780.
        size.height = (int) (callerContext.activity.getResources().getDisplayMetrics().heightPixels / density + 0.5f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cardPresenter = new com.kwad.sdk.reward.presenter.play.PlaySlideBlackCardPresenter();
        cardPresenter.create(getRootView());
        getRootView().findViewById(getJsContainerId()).setVisibility(View.VISIBLE);
    }


    @Override
    protected void onUnbind() {
        super.onUnbind();
        if (cardShown) {
            cardPresenter.unbind();
        }
    }


    @Override
    protected String getJsFileName() {
        // Same script file as BottomCardRewardPage, placed in this page's own container.
        return "ksad-video-bottom-card.js";
    }


    @Override
    protected int getJsContainerId() {
        return R.id.ksad_js_slide_black;
    }


    @Override
    protected void onPageActivated() {
        cardPresenter.bind(callerContext);
        cardShown = true;
    }
}
