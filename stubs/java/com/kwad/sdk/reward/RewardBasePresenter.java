// Stand-in for the ad SDK's reward presenter base: create(root), bind(context), unbind(), destroy() run the on* hooks.
package com.kwad.sdk.reward;

import android.content.Context;
import android.view.View;

public class RewardBasePresenter {
    public RewardCallerContext callerContext;
    private View rootView;

    public final void create(View root) {
        rootView = root;
        onCreate();
    }

    public final void bind(RewardCallerContext context) {
        callerContext = context;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public final void destroy() {
        onDestroy();
    }

    protected void onCreate() {}

    protected void onBind() {}

    protected void onUnbind() {}

    protected void onDestroy() {}

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView.getContext();
    }
}
