// Stand-in for the ad SDK's APK download helper that a click launch is handed; the pages only pass it on.
package com.kwad.sdk.core.download.helper;

public class ApkDownloadHelper {
}
