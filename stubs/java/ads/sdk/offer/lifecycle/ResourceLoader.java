// Stand-in for the ad SDK's resource loader (ads.sdk.offer.lifecycle.ResourceLoader): copies a resource url into the
// cache directory and reports the outcome.
package ads.sdk.offer.lifecycle;

import android.content.Context;
import android.net.Uri;

import ads.sdk.offer.model.AdError;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class ResourceLoader {
    public interface Listener {
        void onSuccess();

        void onFailure(AdError error);
    }

    public static void load(Context context, String url, Listener listener) {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            listener.onFailure(new AdError("30003", e.toString()));
            return;
        }
        listener.onSuccess();
    }
}
