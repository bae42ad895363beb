// Stand-in for the ad SDK's MuteState script action model.
package com.kwad.sdk.core.webview.action.model;

public class MuteState {
    public boolean muted;
}
