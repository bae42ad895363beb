/*
 * Callbacks a bid requester calls for one placement: success or failure with unit groups, then
 * finished.
 */
package ads.headbidding;

import java.util.List;

public interface BidListener {
    void onSuccess(String placementId, List<UnitGroupInfo> unitGroupList);

    void onFailed(String placementId, List<UnitGroupInfo> unitGroupList);

    void onFinished(String placementId);
}
