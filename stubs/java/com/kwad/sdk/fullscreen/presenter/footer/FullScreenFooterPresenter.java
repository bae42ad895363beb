// Stand-in for the ad SDK's FullScreenFooterPresenter, a presenter that a reward page creates and binds.
package com.kwad.sdk.fullscreen.presenter.footer;

import com.kwad.sdk.reward.RewardBasePresenter;

public class FullScreenFooterPresenter extends RewardBasePresenter {
}
