// Stand-in for the ad SDK's placement strategy, read from its JSON form.
package ads.strategy;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceStrategy {
    private final JSONObject json;

    public PlaceStrategy(JSONObject json) {
        this.json = json;
    }

    public String getFormat() {
        return json.optString("format");
    }

    public String getSettingId() {
        return json.optString("settingId");
    }

    public long getBiddingTimeout() {
        return json.optLong("biddingTimeout");
    }

    public long getWaitingTime() {
        return json.optLong("waitingTime");
    }

    public boolean hasUnitGroup(String unitId) {
        JSONArray ids = json.optJSONArray("unitIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.optString(i).equals(unitId)) {
                return true;
            }
        }
        return false;
    }
}
