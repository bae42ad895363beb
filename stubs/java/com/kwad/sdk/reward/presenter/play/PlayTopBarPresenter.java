// Stand-in for the ad SDK's PlayTopBarPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.reward.presenter.play;

import com.kwad.sdk.reward.RewardBasePresenter;

public class PlayTopBarPresenter extends RewardBasePresenter {
    final boolean sideBar;

    public PlayTopBarPresenter(boolean sideBar) {
        this.sideBar = sideBar;
    }
}
