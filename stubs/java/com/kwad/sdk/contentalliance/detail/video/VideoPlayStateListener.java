// Stand-in for the ad SDK's video play-state listener.
package com.kwad.sdk.contentalliance.detail.video;

public interface VideoPlayStateListener {
    void onPlayCompleted();

    void onPlayError(int what, int extra);

    void onPlayProgress(long totalMs, long playedMs);

    void onPlayStart();

    void onPlaying();

    void onPreparing();

    void onPrepared();

    void onPlayReset();

    void onPaused();

    void onBufferingStart();
}
