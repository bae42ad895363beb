// Stand-in for the ad SDK's "containerSize" script action handler: answers the card container's size in dp.
package com.kwad.sdk.core.webview.jshandler;

import com.kwad.sdk.core.webview.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class ContainerSizeHandler extends BridgeHandler {
    public interface Listener {
        void onRequestSize(Size size);
    }

    public static class Size {
        public int width;
        public int height;
    }

    private final Listener listener;

    public ContainerSizeHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "containerSize";
    }

    @Override
    public void handle(JSONObject data, Consumer<String> answer) throws JSONException {
        Size size = new Size();
        listener.onRequestSize(size);
        answer.accept(new JSONObject().put("width", size.width).put("height", size.height).toString());
    }
}
