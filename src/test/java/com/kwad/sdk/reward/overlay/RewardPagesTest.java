/*
 * Robolectric tests for the script-driven reward overlay pages. setUp resets the static report
 * list and tip flag, installs a DynamicPlugin with two scripts, and builds a RewardCallerContext
 * whose root container holds an empty view for each page id. Each test then creates and binds a
 * page and calls actions on its card's bridge. Results are read from three places: the JSON
 * strings the bridge sends back, the report strings in AdReportManager.REPORTS, and the page
 * listener calls in host.
 */
package com.kwad.sdk.reward.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.plugin.DynamicPlugin;
import com.kwad.sdk.reward.RewardBasePresenter;
import com.kwad.sdk.reward.RewardCallerContext;
import com.kwad.sdk.reward.listener.RewardPageListener;
import com.kwad.sdk.widget.TouchCoordsLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RewardPagesTest {
    /**
     * Views the pages look up by id; each is added as an empty FrameLayout.
     */
    static final int[] IDS = {R.id.ksad_play_detail_top_toolbar, R.id.ksad_play_end_top_toolbar, R.id.ksad_js_top, R.id.ksad_js_bottom, R.id.ksad_js_slide_black, R.id.ksad_video_play_bar_h5};
    final List<String> host = new ArrayList<>();
    final List<String> script = new ArrayList<>();
    Activity activity;
    RewardCallerContext ctx;

    @Before
    public void setUp() throws Exception {
        AdReportManager.REPORTS.clear();
        ConfigHelper.rewardTipEnabled = true;
        DynamicPlugin.install(new DynamicPlugin("ksad-video-top-bar.js", "ksad-video-bottom-card.js"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ctx = new RewardCallerContext();
        ctx.activity = activity;
        // A video of 15500 ms with 10 reward seconds and the end top bar hidden.
        ctx.adTemplate = new AdTemplate(new JSONObject("{adInfo:{videoDurationMs:15500,rewardSeconds:10,hideEndTopBar:true}}"));
        ctx.rootContainer = new TouchCoordsLayout(activity);
        for (int id : IDS) {
            View v = new FrameLayout(activity);
            v.setId(id);
            ctx.rootContainer.addView(v);
        }
        activity.setContentView(ctx.rootContainer);
        ctx.pageListener = new RewardPageListener() {
            public void onVideoPause() { host.add("pause"); }
            public void onVideoResume() { host.add("resume"); }
            public void onPageClose() { host.add("close"); }
            public void onAudioChanged(boolean on, boolean byUser) { host.add("audio " + on); }
        };
    }

    <T extends BaseRewardPage> T bind(T page) {
        page.create(ctx.rootContainer);
        page.bind(ctx);
        return page;
    }

    /**
     * Calls an action on the bridge of the first child of the page's script container. It returns
     * the last string any call sent back, so a call that sends nothing returns an earlier answer
     * or null.
     */
    String call(BaseRewardPage page, String action, String data) {
        ViewGroup container = ctx.rootContainer.findViewById(page.getJsContainerId());
        ((DynamicPlugin.CardView) container.getChildAt(0)).bridge.call(action, data, script::add);
        return script.isEmpty() ? null : script.get(script.size() - 1);
    }

    /**
     * Reads a private field declared on the object's own class; fields of a superclass are not
     * found.
     */
    Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void pagesActivateAndAnswerSize() throws Exception {
        BaseRewardPage[] pages = {new TopBarRewardPage(), new BottomCardRewardPage(true), new EndCardTopBarPage(true, false), new SlideBlackRewardPage()};
        String[] sizes = {"{\"width\":360,\"height\":44}", "{\"width\":360,\"height\":90}", "{\"width\":360,\"height\":44}", "{\"width\":360,\"height\":780}"};
        String[] presenters = {"fullscreenHeader", "cardExtPresenter", "topBarPresenter", "cardPresenter"};
        for (int i = 0; i < pages.length; i++) {
            // setUp runs again for each page, so each page binds to a fresh context and root
            // container.
            setUp();
            bind(pages[i]);
            assertEquals(sizes[i], call(pages[i], "containerSize", null));
            assertSame(ctx, ((RewardBasePresenter) field(pages[i], presenters[i])).callerContext);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ksad_js_slide_black).getVisibility());
    }

    @Test
    public void inactiveWithoutScript() throws Exception {
        // With no scripts installed the page stays inactive: no card is added, the toolbar is
        // hidden, both presenters stay unbound, and the context still has its top toolbar flag
        // set.
        DynamicPlugin.install(new DynamicPlugin());
        EndCardTopBarPage page = bind(new EndCardTopBarPage(false, false));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ksad_js_top)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_play_detail_top_toolbar).getVisibility());
        assertNull(((RewardBasePresenter) field(page, "topBarPresenter")).callerContext);
        assertNull(((RewardBasePresenter) field(page, "footerPresenter")).callerContext);
        assertTrue(ctx.topToolbarVisible);
        ctx.notifyPlayEnd();
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_js_top).getVisibility());
        page.unbind();
        page.destroy();
    }

    @Test
    public void playStatusToScript() throws Exception {
        EndCardTopBarPage page = bind(new EndCardTopBarPage(false, false));
        call(page, "playStatus", null);
        // Expected answers: progress (15500, 1200) gives 2 seconds, completion gives 0 seconds,
        // and play end gives idle with 16 seconds.
        ctx.playModule.dispatch(l -> l.onPlayProgress(15500, 1200));
        assertEquals("{\"failed\":false,\"idle\":false,\"seconds\":2}", script.get(0));
        ctx.playModule.dispatch(l -> l.onPlayCompleted());
        assertEquals("{\"failed\":false,\"idle\":false,\"seconds\":0}", script.get(1));
        ctx.notifyPlayEnd();
        assertEquals("{\"failed\":false,\"idle\":true,\"seconds\":16}", script.get(2));
        assertEquals(View.GONE, activity.findViewById(R.id.ksad_js_top).getVisibility());
        // A close without a tip reports the close click and the close, calls onPageClose and marks
        // the close as requested.
        call(page, "rewardClose", "{showTip:false}");
        assertEquals(List.of("adCloseClick 5 1", "adClose 5 1"), AdReportManager.REPORTS);
        assertEquals(List.of("close"), host);
        assertTrue(ctx.closeRequested);
    }

    @Test
    public void closeTipRule() throws Exception {
        TopBarRewardPage page = bind(new TopBarRewardPage());
        // Each case is reward verified, video completed, tip enabled and whether a dialog is
        // expected. The dialog shows only when tips are enabled and either the reward is
        // unverified or the video is unfinished.
        boolean[][] cases = {{false, true, true, true}, {true, false, true, true}, {true, true, true, false}, {true, false, false, false}};
        for (boolean[] c : cases) {
            ctx.rewardVerified = c[0];
            ctx.videoCompleted = c[1];
            ConfigHelper.rewardTipEnabled = c[2];
            AdReportManager.REPORTS.clear();
            ShadowAlertDialog.reset();
            call(page, "rewardClose", "{showTip:true}");
            assertEquals(c[3], ShadowAlertDialog.getLatestAlertDialog() != null);
            // With a dialog the close is deferred and only its display is reported; without one
            // the close is reported at once.
            assertEquals(c[3] ? List.of("adCloseClick 5 0", "rewardDialogShow null") : List.of("adCloseClick 5 0", "adClose 5 0"), AdReportManager.REPORTS);
        }
    }

    @Test
    public void dialogStyles() throws Exception {
        // Dialog style 1 mentions the 10 reward seconds. Its positive button resumes the video and
        // its negative button closes the page; each show pauses first, and each choice is reported
        // with its own action event.
        ctx.dialogStyle = 1;
        TopBarRewardPage page = bind(new TopBarRewardPage());
        call(page, "rewardClose", "{showTip:true}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("10s"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        call(page, "rewardClose", "{showTip:true}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("adCloseClick 5 0", "actionEvent 149", "actionEvent 150", "adCloseClick 5 0", "actionEvent 149", "adClose 5 0", "actionEvent 151"), AdReportManager.REPORTS);
        assertEquals(List.of("pause", "resume", "pause", "close"), host);

        // A fresh context drops style 1. With 30 reward seconds the dialog omits 30s, and the
        // negative button with finishOnClose finishes the activity with no further report.
        setUp();
        ctx.adTemplate = new AdTemplate(new JSONObject("{adInfo:{videoDurationMs:15500,rewardSeconds:30,finishOnClose:true}}"));
        page = bind(new TopBarRewardPage());
        call(page, "rewardClose", "{showTip:true}");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).getMessage().toString().contains("30s"));
        ctx.finishOnClose = true;
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("adCloseClick 5 0", "rewardDialogShow null"), AdReportManager.REPORTS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clicksAndConvert() throws Exception {
        BottomCardRewardPage page = bind(new BottomCardRewardPage(false));
        // A click from the play bar keeps the video playing, while other clicks and convert pause
        // it; each is reported as a separate click entry.
        call(page, "clickAction", "{fromPlayBar:true}");
        assertFalse(ctx.playModule.paused);
        call(page, "clickAction", "{fromPlayBar:false}");
        assertTrue(ctx.playModule.paused);
        ctx.playModule.paused = false;
        assertEquals("{\"result\":1}", call(page, "convert", null));
        assertTrue(ctx.playModule.paused);
        assertEquals(List.of("click 39 [0.0, 0.0, 0.0, 0.0] null", "click 40 [0.0, 0.0, 0.0, 0.0] null", "click 41 [0.0, 0.0, 0.0, 0.0] null"), AdReportManager.REPORTS);
    }
}
