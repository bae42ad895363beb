// Stand-in for the ad SDK's "endPlay" script action handler; a subclass adds its work to handle().
package com.kwad.sdk.core.webview.action;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class EndPlayHandler extends BridgeHandler {
    @Override
    public String getKey() {
        return "endPlay";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        handle();
        answer.accept(OK);
    }

    public void handle() {
    }
}
