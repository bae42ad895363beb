// Stand-in for the SDK's event reporter: logs each event with its tracking info.
package ads.headbidding.util;

import ads.headbidding.TrackingInfo;

public final class EventReporter {
    public static void report(TrackingInfo info, String type, String event, String msg) {
        Logger.i("EventReporter", type + " " + event + " " + info.getPlacementId() + "/" + info.getRequestId() + " " + msg);
    }
}
