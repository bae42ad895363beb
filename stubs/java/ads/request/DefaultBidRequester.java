// Stand-in for the ad SDK's bid requester: each unit group of the request bids, except one with an
// empty unit id, which fails; then the request finishes.
package ads.request;

import android.text.TextUtils;

import ads.headbidding.BidListener;
import ads.headbidding.BidRequestParams;
import ads.headbidding.BidRequester;
import ads.headbidding.UnitGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class DefaultBidRequester implements BidRequester {
    private final BidRequestParams request;
    private Object config;

    public DefaultBidRequester(BidRequestParams request) {
        this.request = request;
    }

    @Override
    public void setConfig(Object config) {
        this.config = config;
    }

    @Override
    public void start(BidListener listener) {
        List<UnitGroupInfo> bids = new ArrayList<>();
        List<UnitGroupInfo> failed = new ArrayList<>();
        for (Object unitGroup : request.unitGroups) {
            UnitGroupInfo info = (UnitGroupInfo) unitGroup;
            (TextUtils.isEmpty(info.getUnitId()) ? failed : bids).add(info);
        }
        if (!bids.isEmpty()) {
            listener.onSuccess(request.placementId, bids);
        }
        if (!failed.isEmpty()) {
            listener.onFailed(request.placementId, failed);
        }
        listener.onFinished(request.placementId);
    }
}
