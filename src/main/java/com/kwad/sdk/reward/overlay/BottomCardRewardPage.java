/*
 * Shows a bottom card script under the video. Once the card loads, it binds the bottom card
 * presenter and, when the constructor enables it, an extra bottom presenter. onBind records the
 * play bar's visibility and hides the bar, and onPageActivated restores that value, so the bar
 * stays hidden when the card fails to load. A play-end listener added on each bind hides the
 * script container when playback ends and is removed on unbind.
 */
package com.kwad.sdk.reward.overlay;

import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.reward.listener.PlayEndListener;
import com.kwad.sdk.utils.OrientationUtils;

/**
 * 底部卡片奖励页
 */
public class BottomCardRewardPage extends BaseRewardPage {
    private boolean cardShown;
    private boolean withExtraPresenter;
    private int savedVisibility;
    private com.kwad.sdk.reward.presenter.play.bottom.PlayBottomCardPresenter cardPresenter;
    private com.kwad.sdk.reward.presenter.play.bottom.PlayBottomExtPresenter cardExtPresenter;
    private PlayEndListener hideListener = new PlayEndListener() {
        @Override
        public void onPlayEnd() {
            hideJsContainer();
        }
    };


    /**
     * enableExt decides in onCreate whether the extra presenter is created at all;
     * cardExtPresenter stays null otherwise, and the later null checks rely on that.
     */
    public BottomCardRewardPage(boolean enableExt) {
        withExtraPresenter = enableExt;
    }


    // 播放结束时隐藏 JS 容器
    private void hideJsContainer() {
        // Looks the container up under callerContext.rootContainer; if it is missing, nothing is
        // hidden.
        FrameLayout layout = callerContext.rootContainer.findViewById(getJsContainerId());
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onBind() {
        savedVisibility = getRootView().findViewById(R.id.ksad_video_play_bar_h5).getVisibility();
        getRootView().findViewById(R.id.ksad_video_play_bar_h5).setVisibility(View.GONE);
        super.onBind();
        // Registered after super.onBind(), whether or not the card loaded.
        callerContext.addPlayEndListener(hideListener);
    }


    @Override
    protected void fillSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size) {
        float density = callerContext.activity.getResources().getDisplayMetrics().density;
        // Width is the screen's short side in density-independent pixels, rounded: 1080 px at
        // density 3.0 gives 360 in portrait. In landscape heightPixels is used, so the same screen
        // still gives 360. Height is a fixed 90.
        size.width = (int) ((OrientationUtils.isPortrait(callerContext.activity) ? callerContext.activity.getResources().getDisplayMetrics().widthPixels : callerContext.activity.getResources().getDisplayMetrics().heightPixels) / density + 0.5f);
        size.height = 90;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cardPresenter = new com.kwad.sdk.reward.presenter.play.bottom.PlayBottomCardPresenter();
        if (withExtraPresenter) {
            cardExtPresenter = new com.kwad.sdk.reward.presenter.play.bottom.PlayBottomExtPresenter();
            // Both presenters are created against the root view here but are bound only once the
            // card activates.
            cardExtPresenter.create(getRootView());
        }
        cardPresenter.create(getRootView());
    }


    @Override
    protected void onUnbind() {
        super.onUnbind();
        callerContext.removePlayEndListener(hideListener);
        // Presenters are bound only on activation, so unbind is skipped if activation never
        // happened.
        if (cardShown) {
            cardPresenter.unbind();
            if (cardExtPresenter != null) cardExtPresenter.unbind();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cardExtPresenter != null) cardExtPresenter.destroy();
        cardPresenter.destroy();
    }


    @Override
    protected String getJsFileName() {
        return "ksad-video-bottom-card.js";
    }


    @Override
    protected int getJsContainerId() {
        return R.id.ksad_js_bottom;
    }


    @Override
    protected void onPageActivated() {
        cardShown = true;
        getRootView().findViewById(R.id.ksad_video_play_bar_h5).setVisibility(savedVisibility);
        cardPresenter.bind(callerContext);
        if (cardExtPresenter != null) cardExtPresenter.bind(callerContext);
    }
}
