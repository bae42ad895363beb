// Stand-in for the ad SDK's "pageStatus" script action handler.
package com.kwad.sdk.core.webview.jshandler;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONObject;

import java.util.function.Consumer;

public class PageStatusHandler extends BridgeHandler {
    public interface Listener {
        void onStateChanged(Status status);
    }

    public static class Status {
        public int status;
    }

    private final Listener listener;

    public PageStatusHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) {
        Status status = new Status();
        status.status = data.optInt("status");
        listener.onStateChanged(status);
        answer.accept(OK);
    }
}
