/*
 * Bridges player events to the card's script by mutating one PlayStatus and sending it through the
 * page's statusCallback after each change. Progress events also record the played time on the page
 * for the close reports.
 */
package com.kwad.sdk.reward.overlay;

import com.kwad.sdk.contentalliance.detail.video.VideoPlayStateListener;
import com.kwad.sdk.core.webview.action.model.PlayStatus;

// 视频播放回调
class VideoPlayCallback implements VideoPlayStateListener {
    final BaseRewardPage page;
    final PlayStatus status;


    VideoPlayCallback(BaseRewardPage page, PlayStatus status) {
        this.page = page;
        this.status = status;
    }


    @Override
    public void onPlayCompleted() {
        status.failed = false;
        status.idle = false;
        // Completion resets seconds to 0, while an error keeps the last value.
        status.seconds = 0;
        page.statusCallback.notifyStatus(status);
    }


    @Override
    public void onPlayError(int what, int extra) {
        status.failed = true;
        status.idle = false;
        page.statusCallback.notifyStatus(status);
    }


    @Override
    public void onPlayProgress(long totalMs, long playedMs) {
        page.playDurationMs = playedMs;
        status.failed = false;
        status.idle = false;
        // Rounds up: 4,001 ms played gives 5 seconds, and 0 ms gives 0.
        status.seconds = (int) Math.ceil(playedMs / 1000.0f);
        page.statusCallback.notifyStatus(status);
    }


    @Override
    public void onPlayStart() {
        status.failed = false;
        status.idle = false;
        page.statusCallback.notifyStatus(status);
    }


    @Override
    public void onPlaying() {
        status.failed = false;
        status.idle = false;
        page.statusCallback.notifyStatus(status);
    }


    @Override
    public void onPreparing() {
    }


    @Override
    public void onPrepared() {
    }


    @Override
    public void onPlayReset() {
        // Sends a fresh idle status with the full length instead of editing the shared one; the
        // next progress event overwrites all three fields of the shared status anyway.
        page.updateStatus(page.createStatus());
    }


    @Override
    public void onPaused() {
    }


    @Override
    public void onBufferingStart() {
    }
}
