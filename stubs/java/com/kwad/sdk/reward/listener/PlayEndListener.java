// Stand-in for the ad SDK's play-end listener of the reward caller context.
package com.kwad.sdk.reward.listener;

public interface PlayEndListener {
    void onPlayEnd();
}
