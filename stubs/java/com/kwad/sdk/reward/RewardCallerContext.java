// Stand-in for the ad SDK's reward caller context: what the host shares with the reward page's presenters.
package com.kwad.sdk.reward;

import android.app.Activity;

import com.kwad.sdk.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.reward.listener.PlayEndListener;
import com.kwad.sdk.reward.listener.RewardPageListener;
import com.kwad.sdk.widget.TouchCoordsLayout;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardCallerContext {
    public Activity activity;
    public AdTemplate adTemplate;
    public TouchCoordsLayout rootContainer;
    public RewardPlayModule playModule = new RewardPlayModule();
    public RewardPageListener pageListener;
    public ApkDownloadHelper apkDownloadHelper;
    public JSONObject reportExtData;
    public int dialogStyle;
    public boolean finishOnClose;
    public boolean rewardVerified;
    public boolean videoCompleted;
    public boolean closeRequested;
    public boolean topToolbarVisible = true;
    private final List<PlayEndListener> playEndListeners = new CopyOnWriteArrayList<>();

    public void addPlayEndListener(PlayEndListener listener) {
        playEndListeners.add(listener);
    }

    public void removePlayEndListener(PlayEndListener listener) {
        playEndListeners.remove(listener);
    }

    /** Tells every play-end listener that the video has ended. */
    public void notifyPlayEnd() {
        for (PlayEndListener listener : playEndListeners) {
            listener.onPlayEnd();
        }
    }
}
