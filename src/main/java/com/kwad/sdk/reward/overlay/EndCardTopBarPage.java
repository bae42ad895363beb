/*
 * Shows a top bar script in place of the two native top toolbars. Once it loads, it binds an end
 * footer presenter and a top bar presenter built from the constructor flags. onBind hides both
 * toolbars before the card is loaded, and onPageActivated shows only the play detail toolbar again
 * and clears callerContext.topToolbarVisible. When playback ends, the script container is hidden
 * if the ad asks for it, and a fresh idle status is pushed to the script.
 */
package com.kwad.sdk.reward.overlay;

import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.reward.listener.PlayEndListener;
import com.kwad.sdk.utils.OrientationUtils;

/**
 * 尾页顶部栏奖励页
 */
public class EndCardTopBarPage extends BaseRewardPage {
    private boolean autoHideEnabled;
    private boolean sideBarEnabled;
    private boolean topBarShown;
    private com.kwad.sdk.reward.presenter.play.PlayTopBarPresenter topBarPresenter;
    private com.kwad.sdk.reward.presenter.end.EndFooterPresenter footerPresenter;
    private PlayEndListener statusListener = new PlayEndListener() {
        @Override
        public void onPlayEnd() {
            if (AdInfoHelper.hideEndTopBar(AdTemplateHelper.getAdInfo(callerContext.adTemplate))) {
                getRootView().findViewById(getJsContainerId()).setVisibility(View.GONE);
            }
            // Pushes a new status from createStatus rather than the one VideoPlayCallback mutates,
            // so the script sees idle with the full video length. updateStatus drops it if no card
            // loaded.
            updateStatus(createStatus());
        }
    };


    /**
     * autoHide goes to the footer presenter and sideBar to the top bar presenter when onCreate
     * builds them.
     */
    public EndCardTopBarPage(boolean autoHide, boolean sideBar) {
        autoHideEnabled = autoHide;
        sideBarEnabled = sideBar;
    }


    @Override
    protected void onBind() {
        getRootView().findViewById(R.id.ksad_play_detail_top_toolbar).setVisibility(View.GONE);
        getRootView().findViewById(R.id.ksad_play_end_top_toolbar).setVisibility(View.GONE);
        super.onBind();
        callerContext.addPlayEndListener(statusListener);
    }


    @Override
    protected void fillSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size) {
        float density = callerContext.activity.getResources().getDisplayMetrics().density;
        size.width = (int) ((OrientationUtils.isPortrait(callerContext.activity) ? callerContext.activity.getResources().getDisplayMetrics().widthPixels : callerContext.activity.getResources().getDisplayMetrics().heightPixels) / density + 0.5f);
        // Same width rule as the bottom card page, the screen's short side in density-independent
        // pixels; height is a fixed 44.
        size.height = 44;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        topBarPresenter = new com.kwad.sdk.reward.presenter.play.PlayTopBarPresenter(sideBarEnabled);
        footerPresenter = new com.kwad.sdk.reward.presenter.end.EndFooterPresenter(autoHideEnabled);
        topBarPresenter.create(getRootView());
        footerPresenter.create(getRootView());
    }


    @Override
    protected void onUnbind() {
        super.onUnbind();
        // Presenters are bound only in onPageActivated, so unbind is skipped without it.
        if (topBarShown) {
            footerPresenter.unbind();
            topBarPresenter.unbind();
        }
        // Removed after the presenters are unbound, whether or not the card loaded.
        callerContext.removePlayEndListener(statusListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        footerPresenter.destroy();
        topBarPresenter.destroy();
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
        callerContext.topToolbarVisible = false;
        footerPresenter.bind(callerContext);
        topBarPresenter.bind(callerContext);
    }
}
