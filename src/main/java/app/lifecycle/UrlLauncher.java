package app.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in whatever app views it, usually the browser; nothing happens when none does.
 */
final class UrlLauncher {
    static void open(Context context, String url) {
        try {
            // NEW_TASK lets a non-activity context start it; a missing handler is swallowed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
