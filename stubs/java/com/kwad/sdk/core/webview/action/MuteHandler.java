// Stand-in for the ad SDK's "mute" script action handler.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.action.model.MuteState;
import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class MuteHandler extends BridgeHandler {
    public interface Listener {
        void onMuteChanged(MuteState state);
    }

    private final Listener listener;

    public MuteHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "mute";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        MuteState state = new MuteState();
        state.muted = data.optBoolean("muted");
        listener.onMuteChanged(state);
        answer.accept(OK);
    }
}
