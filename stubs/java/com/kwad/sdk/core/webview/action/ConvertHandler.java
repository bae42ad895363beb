// Stand-in for the ad SDK's "convert" script action handler.
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class ConvertHandler extends BridgeHandler {
    public interface Listener {
        void onConvert();
    }

    private final Listener listener;

    public ConvertHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        listener.onConvert();
        answer.accept(OK);
    }
}
