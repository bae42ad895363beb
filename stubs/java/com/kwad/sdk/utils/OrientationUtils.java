// Stand-in for the ad SDK's orientation helper.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtils {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
