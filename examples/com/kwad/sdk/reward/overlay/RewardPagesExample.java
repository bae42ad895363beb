/*
 * Binds four kinds of reward page one at a time, each on a fresh activity whose root is a
 * TouchCoordsLayout holding empty frames with the ids the pages look for. For each page it builds
 * a RewardCallerContext from the template JSON and a listener that prints host callbacks. It then
 * creates and binds the page and checks whether a card was added to the page's script container.
 * For an active page it calls the card's bridge, dispatches play progress and completion, and
 * prints the reports, the card's visibility and the pause and close state.
 */
package com.kwad.sdk.reward.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.plugin.DynamicPlugin;
import com.kwad.sdk.reward.RewardCallerContext;
import com.kwad.sdk.reward.listener.RewardPageListener;
import com.kwad.sdk.widget.TouchCoordsLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/** The host's part: binds each reward page on a root view, plays the script and the video, prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class RewardPagesExample {
    @Test
    public void run() throws Exception {
        // Files.readString needs Java 11 or later; the default path is used when -Dinput is unset.
        String template = Files.readString(Path.of(System.getProperty("input", "examples/com/kwad/sdk/reward/overlay/template.json")));
        // Installed once for all four pages, with the two script names given here.
        DynamicPlugin.install(new DynamicPlugin("ksad-video-top-bar.js", "ksad-video-bottom-card.js"));
        // Each page gets its own activity and context, so only the installed plugin and the report
        // list, which is cleared below, carry over between pages.
        for (BaseRewardPage page : new BaseRewardPage[]{new TopBarRewardPage(), new BottomCardRewardPage(true), new EndCardTopBarPage(true, true), new SlideBlackRewardPage()}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RewardCallerContext ctx = new RewardCallerContext();
            ctx.activity = activity;
            ctx.adTemplate = new AdTemplate(new JSONObject(template));
            ctx.rootContainer = new TouchCoordsLayout(activity);
            // Empty frames carry each id a page may look up, since no layout is inflated.
            for (int id : new int[]{R.id.ksad_play_detail_top_toolbar, R.id.ksad_play_end_top_toolbar, R.id.ksad_js_top, R.id.ksad_js_bottom, R.id.ksad_js_slide_black, R.id.ksad_video_play_bar_h5}) {
                View v = new FrameLayout(activity);
                v.setId(id);
                ctx.rootContainer.addView(v);
            }
            activity.setContentView(ctx.rootContainer);
            ctx.pageListener = new RewardPageListener() {
                public void onVideoPause() { System.out.println("  host: video pause"); }
                public void onVideoResume() { System.out.println("  host: video resume"); }
                public void onPageClose() { System.out.println("  host: page close"); }
                public void onAudioChanged(boolean on, boolean byUser) { System.out.println("  host: audio " + on); }
            };
            // Cleared so that the printed reports are only this page's.
            AdReportManager.REPORTS.clear();
            // create runs before bind, and bind is where the page receives the context.
            page.create(ctx.rootContainer);
            page.bind(ctx);
            ViewGroup container = activity.findViewById(page.getJsContainerId());
            // A page counts as active only if it put a child into its script container; otherwise
            // the rest of the loop is skipped.
            boolean active = container.getChildCount() > 0;
            System.out.println(page.getClass().getSimpleName() + ": activated " + active);
            if (!active) continue;
            // The container's first child is taken to be the card the plugin made.
            DynamicPlugin.CardView card = (DynamicPlugin.CardView) container.getChildAt(0);
            card.bridge.call("playStatus", null, s -> System.out.println("  script <- status " + s));
            System.out.println("  video: progress 1200 of 15500 ms");
            // The arguments are total and then current, as printed: 1200 ms into a 15500 ms video.
            ctx.playModule.dispatch(l -> l.onPlayProgress(15500, 1200));
            // Each action is called with its payload, null for the first two, and its reply is
            // printed under the action name.
            for (String[] action : new String[][]{{"containerSize", null}, {"convert", null}, {"rewardClose", "{\"showTip\":false}"}}) {
                card.bridge.call(action[0], action[1], s -> System.out.println("  script " + action[0] + " -> " + s));
            }
            System.out.println("  video: completed");
            ctx.playModule.dispatch(l -> l.onPlayCompleted());
            // Completion goes both to the play listeners and to the context's end-of-play notice.
            ctx.notifyPlayEnd();
            System.out.println("  reports " + AdReportManager.REPORTS);
            System.out.println("  state: card " + (container.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", paused " + ctx.playModule.paused + ", close requested " + ctx.closeRequested);
        }
    }
}
