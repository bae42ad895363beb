package ads.headbidding;

import java.util.List;

/**
 * Told the outcome of the bid requests of one placement.
 */
public interface BidHandler {
    void onBidSuccess(List<UnitGroupInfo> unitGroups);

    void onBidFailed(List<UnitGroupInfo> unitGroups);

    void onBidFinished();
}
