// Stand-in for the ad SDK's script bridge handler: answers one script action, named by its key, with a JSON text.
package com.kwad.sdk.core.webview;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public abstract class BridgeHandler {
    protected static final String OK = "{\"result\":1}";

    public abstract String getKey();

    public abstract void handle(JSONObject data, Consumer<String> answer) throws JSONException;
}
