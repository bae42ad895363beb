// Stand-in for the SDK's timing statistics: logs each record with the load's times.
package ads.headbidding.stat;

import android.content.Context;

import ads.headbidding.TrackingInfo;
import ads.headbidding.util.Logger;

public final class TimeStatistics {
    private static final TimeStatistics INSTANCE = new TimeStatistics();

    public static TimeStatistics getInstance(Context context) {
        return INSTANCE;
    }

    public void record(int type, TrackingInfo info) {
        Logger.i("TimeStatistics", "type " + type + " " + info.getPlacementId() + "/" + info.getRequestId()
                + " loaded in " + info.getLoadTime() + "ms, data in " + info.getDataLoadedTime() + "ms");
    }
}
