// Stand-in for the ad SDK's reward page listener: the host's answers to pause, resume, close and sound changes.
package com.kwad.sdk.reward.listener;

public interface RewardPageListener {
    void onVideoPause();

    void onVideoResume();

    void onPageClose();

    void onAudioChanged(boolean audioOn, boolean byUser);
}
