// Stand-in for the ad SDK's strategy store: keeps each placement's strategy JSON in preferences.
package ads.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceStrategyManager {
    private final SharedPreferences prefs;

    private PlaceStrategyManager(Context context) {
        prefs = context.getSharedPreferences("place_strategy", Context.MODE_PRIVATE);
    }

    public static PlaceStrategyManager getInstance(Context context) {
        return new PlaceStrategyManager(context);
    }

    public void saveStrategy(String placementId, String json) {
        prefs.edit().putString(placementId, json).apply();
    }

    public PlaceStrategy getStrategy(String placementId) {
        try {
            String json = prefs.getString(placementId, null);
            return json == null ? null : new PlaceStrategy(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }
}
