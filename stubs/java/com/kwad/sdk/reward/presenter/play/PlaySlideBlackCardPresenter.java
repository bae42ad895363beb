// Stand-in for the ad SDK's PlaySlideBlackCardPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.reward.presenter.play;

import com.kwad.sdk.reward.RewardBasePresenter;

public class PlaySlideBlackCardPresenter extends RewardBasePresenter {
}
