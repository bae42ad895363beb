// Stand-in for the ad SDK's reward video play module: the shared player's state and its play-state listeners.
package com.kwad.sdk.reward;

import com.kwad.sdk.contentalliance.detail.video.VideoPlayStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class RewardPlayModule {
    public boolean skipEnabled = true;
    public boolean paused;
    public boolean released;
    private final List<VideoPlayStateListener> listeners = new CopyOnWriteArrayList<>();

    public void addPlayStateListener(VideoPlayStateListener listener) {
        listeners.add(listener);
    }

    public void setSkipEnabled(boolean enabled) {
        skipEnabled = enabled;
    }

    public void pause() {
        paused = true;
        dispatch(VideoPlayStateListener::onPaused);
    }

    public void release() {
        released = true;
    }

    /** Raises a play event (progress, completion, ...) on every listener, as the player does. */
    public void dispatch(Consumer<VideoPlayStateListener> event) {
        for (VideoPlayStateListener listener : listeners) {
            event.accept(listener);
        }
    }
}
