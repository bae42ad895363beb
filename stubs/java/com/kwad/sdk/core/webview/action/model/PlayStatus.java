// Stand-in for the ad SDK's play status model sent to the script.
package com.kwad.sdk.core.webview.action.model;

public class PlayStatus {
    public boolean failed;
    public boolean idle;
    public int seconds;
}
