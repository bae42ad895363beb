/*
 * Hosts a script-driven card inside a reward video page and connects it to the player, the reports
 * and the close flow. On bind, a subclass hides its own views, then this class looks up the
 * subclass's container and asks the dynamic plug-in for the subclass's script. Only if both exist
 * does it build a JS bridge, register the action handlers, attach a player listener and call
 * onPageActivated. The handler classes in this package call back into the package-private methods
 * here. VideoPlayCallback writes playDurationMs, which the close reports read in whole seconds.
 */
package com.kwad.sdk.reward.overlay;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.action.ClickActionHandler;
import com.kwad.sdk.core.webview.action.ConvertHandler;
import com.kwad.sdk.core.webview.action.MuteHandler;
import com.kwad.sdk.core.webview.action.PlayStatusHandler;
import com.kwad.sdk.core.webview.action.ReleasePlayerHandler;
import com.kwad.sdk.core.webview.action.RewardCloseHandler;
import com.kwad.sdk.core.webview.action.model.PlayStatus;
import com.kwad.sdk.core.webview.jshandler.CardClickHandler;
import com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler;
import com.kwad.sdk.core.webview.jshandler.HideContainerHandler;
import com.kwad.sdk.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.core.webview.jshandler.PlayStateHandler;
import com.kwad.sdk.plugin.DynamicPlugin;
import com.kwad.sdk.reward.RewardBasePresenter;
import com.kwad.sdk.reward.RewardCallerContext;
import com.kwad.sdk.reward.RewardDialogHelper;

/**
 * 激励视频页 JS 卡片抽象基类
 */
public abstract class BaseRewardPage extends RewardBasePresenter {

    /** 已播放时长 (毫秒) */
    long playDurationMs;

    /** JS 桥上下文 */
    private JsBridgeContext jsBridge;

    /** 向 JS 回传播放状态 */
    PlayStatusHandler statusCallback;

    /** 获取 JS 文件名 */
    protected abstract String getJsFileName();

    /** 获取容器控件 ID */
    @IdRes
    protected abstract int getJsContainerId();

    /**
     * 填充尺寸信息
     * 子类实现各自的尺寸逻辑
     */
    protected abstract void fillSize(com.kwad.sdk.core.webview.jshandler.ContainerSizeHandler.Size size);

    /**
     * 页面激活时的初始化逻辑
     */
    protected abstract void onPageActivated();

    /**
     * Turns off skipping on the shared play module. ClosePageCallback calls it before the
     * activity is asked to finish.
     */
    final void disableSkip() {
        callerContext.playModule.setSkipEnabled(false);
    }

    final void releasePlayer() {
        // Releases the shared play module. ClosePageCallback does this before disabling skip,
        // while ReleasePlayerListener calls the play module directly for the same effect.
        callerContext.playModule.release();
    }

    // 按弹窗样式创建奖励提示弹窗的回调, 样式 1 使用单独的上报事件
    private RewardDialogHelper.DialogListener createDialogListener(RewardDialogHelper.DialogConfig config) {
        AdTemplate adTemplate = callerContext.adTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // Both variants pause the video on show and resume it on continue and differ only in which
        // reports they send; style 1 also reports an action event after either close path.
        return config.getStyle() == 1 ? new RewardDialogHelper.DialogListener() {
            @Override
            public void onShow() {
                callerContext.pageListener.onVideoPause();
                AdReportManager.reportActionEvent(adTemplate, 149);
            }

            @Override
            public void onClose() {
                // Finishes the activity only when both the ad's config and
                // callerContext.finishOnClose allow it. Otherwise it reports the close with the
                // played time truncated to whole seconds (12,999 ms gives 12) and hands closing to
                // the page listener.
                if (ConfigHelper.shouldFinishOnClose(adInfo, getContext()) && callerContext.finishOnClose) {
                    finishActivity();
                } else {
                    AdReportManager.reportAdClose(callerContext.adTemplate, 5, (int) (playDurationMs / 1000L));
                    notifyPageClose();
                }
                // Runs after either branch, so this event is reported even when the activity was
                // just asked to finish.
                AdReportManager.reportActionEvent(adTemplate, 151);
            }

            @Override
            public void onContinue() {
                callerContext.pageListener.onVideoResume();
                AdReportManager.reportActionEvent(adTemplate, 150);
            }
        } : new RewardDialogHelper.DialogListener() {
            @Override
            public void onShow() {
                callerContext.pageListener.onVideoPause();
                AdReportManager.reportRewardDialogShow(adTemplate, callerContext.reportExtData);
            }

            @Override
            public void onClose() {
                // Same close decision as the style 1 listener, without the extra action report.
                if (ConfigHelper.shouldFinishOnClose(adInfo, getContext()) && callerContext.finishOnClose) {
                    finishActivity();
                } else {
                    AdReportManager.reportAdClose(callerContext.adTemplate, 5, (int) (playDurationMs / 1000L));
                    notifyPageClose();
                }
            }

            @Override
            public void onContinue() {
                callerContext.pageListener.onVideoResume();
                AdReportManager.reportRewardDialogContinue(adTemplate, callerContext.reportExtData);
            }
        };
    }

    private void loadCard(DynamicPlugin plugin, ViewGroup container) {
        // A fresh bridge is built on each load. Every handler is bound to this page, so script
        // actions end up in this class's package-private methods or in the subclass's fillSize.
        jsBridge = new JsBridgeContext(callerContext.adTemplate);
        jsBridge.register(new ClickActionHandler(new DownloadClickListener(this)));
        jsBridge.register(new ConvertHandler(new ConvertListener(this)));
        jsBridge.register(new ContainerSizeHandler(new ContainerSizeListener(this)));
        jsBridge.register(new HideContainerHandler(new HideViewListener(this)));
        jsBridge.register(new MuteHandler(new MuteToggleListener(this)));
        jsBridge.register(new ReleasePlayerHandler(new ReleasePlayerListener(this)));
        jsBridge.register(new ClosePageCallback(this));
        jsBridge.register(new StartPlayCallback(this));
        jsBridge.register(new EndPlayCallback(this));
        jsBridge.register(new PlayStateHandler(new PlayStateListenerStub(this)));
        jsBridge.register(new PageStatusHandler(new StateListenerStub(this)));
        jsBridge.register(new RewardCloseHandler(new RewardCloseListener(this)));
        jsBridge.register(new CardClickHandler(createClickListener()));
        // statusCallback must be assigned before the player listener below is added, because
        // VideoPlayCallback calls notifyStatus on it without a null check.
        statusCallback = new PlayStatusHandler();
        jsBridge.register(statusCallback);
        // The listener starts from createStatus(), an idle status carrying the full video length,
        // and mutates that same object on each player event.
        callerContext.playModule.addPlayStateListener(new VideoPlayCallback(this, createStatus()));
        // Clearing first keeps only one card view in the container if the card is loaded again.
        container.removeAllViews();
        container.addView(plugin.createCard(getContext(), getJsFileName(), jsBridge));
    }

    // 为 true 时不激活页面
    private boolean loadCardFailed() {
        // The container is looked up under the page's own root view; a subclass whose layout lacks
        // this id gets no card.
        ViewGroup container = getRootView().findViewById(getJsContainerId());
        DynamicPlugin plugin = DynamicPlugin.get();
        // The card needs its container and a plug-in that carries the page's script.
        if (container == null || plugin == null || !plugin.hasScript(getJsFileName())) {
            // Returning true makes onBind skip onPageActivated, so whatever views the subclass hid
            // before super.onBind() stay hidden.
            return true;
        }
        loadCard(plugin, container);
        return false;
    }

    @NonNull
    private CardClickHandler.Listener createClickListener() {
        return new CardClickHandler.Listener() {
            @Override
            public void onClick(@Nullable CardClickHandler.ClickData data) {}
        };
    }

    final void showRewardTipDialog() {
        AdInfo info = AdTemplateHelper.getAdInfo(callerContext.adTemplate);
        // Picks one of two tip texts. The first embeds rewardSeconds and is used only when
        // rewardSeconds is positive and shorter than the video.
        long videoMs = AdInfoHelper.getVideoSeconds(info) * 1000;
        long rewardSeconds = AdInfoHelper.getRewardSeconds(info);
        // Example: a 30 s video with rewardSeconds 15 gives 30000 > 15000, so the first text with
        // 15 is used. A rewardSeconds of 0, or of 30 or more, falls back to the second text.
        String tip = rewardSeconds > 0L && videoMs > rewardSeconds * 1000 ? "\u89c2\u770b\u89c6\u9891" + rewardSeconds + "s\u5373\u53ef\u83b7\u53d6\u5956\u52b1"
                : "\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u5373\u53ef\u83b7\u53d6\u5956\u52b1";
        RewardCallerContext context = callerContext;
        // The context's dialogStyle goes into the config, and createDialogListener reads the style
        // back from it to pick the listener variant.
        RewardDialogHelper.DialogConfig config = RewardDialogHelper.createConfig(context.adTemplate, tip, null, null, context.dialogStyle);
        RewardDialogHelper.showDialog(context.activity, context.adTemplate, config, createDialogListener(config));
    }

    final void reportStartPlay() {
        // Sent when the script's start-play action arrives through StartPlayCallback, together
        // with the context's extra report data.
        AdReportManager.reportPlayEvent(callerContext.adTemplate, 17, callerContext.reportExtData);
    }

    final void reportEndPlay() {
        AdReportManager.reportPlayEvent(callerContext.adTemplate, 18, callerContext.reportExtData);
    }

    final void reportDownloadClick() {
        // Touch coordinates come from the root container and go with the click report; unlike the
        // two methods below, this one leaves playback running.
        AdReportManager.reportClick(callerContext.adTemplate, 39, callerContext.rootContainer.getTouchCoords(), callerContext.reportExtData);
    }

    final void reportClickAndPause() {
        AdReportManager.reportClick(callerContext.adTemplate, 40, callerContext.rootContainer.getTouchCoords(), callerContext.reportExtData);
        // Reports first, then pauses the player, so a click from the card also stops the video.
        callerContext.playModule.pause();
    }

    final void reportConvertAndPause() {
        AdReportManager.reportClick(callerContext.adTemplate, 41, callerContext.rootContainer.getTouchCoords(), callerContext.reportExtData);
        callerContext.playModule.pause();
    }

    private void notifyPageClose() {
        RewardCallerContext context = callerContext;
        // The flag is set before onPageClose runs, so the listener already sees the close as
        // requested.
        context.closeRequested = true;
        context.pageListener.onPageClose();
    }

    final void finishActivity() {
        Activity activity = callerContext.activity;
        // No-op when the context holds no activity.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Binds the base presenter before building the card; onPageActivated runs only after the card
     * view is in its container.
     */
    @Override
    protected void onBind() {
        // Subclasses hide their views before calling this. They rely on onPageActivated, which
        // runs only when loadCardFailed() returns false, to show them again.
        super.onBind();

        // 子类通过 onPageActivated 继续初始化
        if (!loadCardFailed()) {
            onPageActivated();
        }
    }

    /**
     * 状态同步
     */
    public void updateStatus(PlayStatus status) {
        // statusCallback stays null until a card has loaded, so calls before activation or after a
        // failed load are dropped, as are null statuses.
        if (statusCallback != null && status != null) {
            statusCallback.notifyStatus(status);
        }
    }

    public PlayStatus createStatus() {
        PlayStatus status = new PlayStatus();
        status.failed = false;
        status.idle = true;
        // Rounds the ad's video length up to whole seconds: 15,200 ms gives 16, and an exact
        // 15,000 ms gives 15.
        status.seconds = (int) Math.ceil(AdInfoHelper.getVideoDurationMillis(AdTemplateHelper.getAdInfo(callerContext.adTemplate)) / 1000.0F);
        return status;
    }
}
