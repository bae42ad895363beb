// Stand-in for the ad SDK's "cardClick" script action handler.
package com.kwad.sdk.core.webview.jshandler;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class CardClickHandler extends BridgeHandler {
    public interface Listener {
        void onClick(ClickData data);
    }

    public static class ClickData {
    }

    private final Listener listener;

    public CardClickHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "cardClick";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        listener.onClick(new ClickData());
        answer.accept(OK);
    }
}
