// Stand-in for the ad SDK's PlayBottomExtPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.reward.presenter.play.bottom;

import com.kwad.sdk.reward.RewardBasePresenter;

public class PlayBottomExtPresenter extends RewardBasePresenter {
}
