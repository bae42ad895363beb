// Stand-in for the ad SDK's loaded ad object: the unit it was loaded for.
package ads.api;

public class BaseAd {
    public final String unitId;

    public BaseAd(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ad:" + unitId;
    }
}
