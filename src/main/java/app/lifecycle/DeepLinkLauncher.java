package app.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a deep link in the app that handles it; a browser may take it only when allowed.
 */
final class DeepLinkLauncher {
    /**
     * Returns false when no app takes the link, or when only a browser would and browsers are not
     * allowed.
     */
    static boolean open(Context context, String url, boolean allowBrowser) {
        // NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!allowBrowser) {
            // With this flag the start throws ActivityNotFoundException when only a browser could
            // handle the link.
            intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
