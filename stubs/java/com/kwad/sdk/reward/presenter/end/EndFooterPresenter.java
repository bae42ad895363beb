// Stand-in for the ad SDK's EndFooterPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.reward.presenter.end;

import com.kwad.sdk.reward.RewardBasePresenter;

public class EndFooterPresenter extends RewardBasePresenter {
    final boolean autoHide;

    public EndFooterPresenter(boolean autoHide) {
        this.autoHide = autoHide;
    }
}
