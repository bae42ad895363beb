// Stand-in for the ad SDK's ClickInfo script action model.
package com.kwad.sdk.core.webview.action.model;

public class ClickInfo {
    public boolean fromPlayBar;
}
