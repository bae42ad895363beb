// Stand-in for the ad SDK's script bridge: delivers a script action by name to the handler registered for it.
package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class JsBridgeContext {
    public final AdTemplate adTemplate;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public JsBridgeContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void register(BridgeHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    /** Runs the script's action with its JSON data; the answer goes back to the script through the callback. */
    public void call(String action, String data, Consumer<String> answer) {
        BridgeHandler handler = handlers.get(action);
        try {
            if (handler == null) {
                answer.accept(new JSONObject().put("result", 0).put("error", "no handler for " + action).toString());
            } else {
                handler.handle(new JSONObject(data == null || data.isEmpty() ? "{}" : data), answer);
            }
        } catch (JSONException e) {
            answer.accept("{\"result\":0,\"error\":" + JSONObject.quote(e.getMessage()) + "}");
        }
    }
}
