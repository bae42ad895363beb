// Stand-in for the ad SDK's CloseResult script action model.
package com.kwad.sdk.core.webview.action.model;

public class CloseResult {
    public boolean showTip;
}
