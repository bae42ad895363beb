// Stand-in for the ad SDK's dynamic script plug-in: carries the named card scripts and shows one as a card view joined to a script bridge.
package com.kwad.sdk.plugin;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.webview.JsBridgeContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DynamicPlugin {
    private static DynamicPlugin installed;
    private final Set<String> scripts;

    public DynamicPlugin(String... scripts) {
        this.scripts = new HashSet<>(Arrays.asList(scripts));
    }

    /** The plug-in the host has loaded, or null. */
    public static DynamicPlugin get() {
        return installed;
    }

    public static void install(DynamicPlugin plugin) {
        installed = plugin;
    }

    public boolean hasScript(String fileName) {
        return scripts.contains(fileName);
    }

    public CardView createCard(Context context, String fileName, JsBridgeContext bridge) {
        return new CardView(context, fileName, bridge);
    }

    /** The view running a card script; the script's actions reach the page through its bridge. */
    public static class CardView extends FrameLayout {
        public final JsBridgeContext bridge;

        CardView(Context context, String script, JsBridgeContext bridge) {
            super(context);
            this.bridge = bridge;
        }
    }
}
