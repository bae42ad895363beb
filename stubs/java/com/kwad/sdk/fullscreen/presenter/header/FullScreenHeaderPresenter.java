// Stand-in for the ad SDK's FullScreenHeaderPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.fullscreen.presenter.header;

import com.kwad.sdk.reward.RewardBasePresenter;

public class FullScreenHeaderPresenter extends RewardBasePresenter {
}
