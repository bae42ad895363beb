/*
 * Exercises the static Helper bridge that Lua calls, along with UpdateHelper, PSDevice and
 * WeChatLogin, inside Robolectric with a real AppActivity and a local API server. Answers to Lua
 * are recorded in Cocos2dxLuaJavaBridge.calls as lines of the form lua[id] <- payload. heard
 * filters those lines by handler id, and sent finds a request body that the server logged. start
 * resets the call log, the Android id and the shared AdManager session before building the
 * activity, because Helper and the SDK keep static state across tests. The update tests run their
 * own HTTP servers to feed the downloader partial, full and chunked responses.
 */
package org.cocos2dx.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.peldevik.sdk.device.DeviceInfo;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xtpdk.fsmj1.R;
import com.xtpdk.fsmj1.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.utils.PSDevice;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private ApiServer server;
    private AppActivity activity;

    // the app with game_version 1
    public static class PlanBActivity extends AppActivity {
        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            // The wrapper answers only game_version with "1" and passes every other lookup to the
            // real resources, so a single flag changes. With that flag, the red-envelope calls
            // take the plan B paths.
            return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.game_version ? "1" : super.getString(id);
                }
            };
        }
    }

    @Before
    public void start() throws Exception {
        server = new ApiServer();
        server.pointApiUrls();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Fixing ANDROID_ID to a1 makes the device id string predictable;
        // deviceIdentityAndSettings expects it as the last comma-separated part.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        // The recorded Lua calls are static, so they are cleared here to keep heard from counting
        // answers left by an earlier test.
        Cocos2dxLuaJavaBridge.calls.clear();
        // the SDK's ad state outlives a test: forget an earlier test's session so that a test waits for its own
        com.peldevik.sdk.ad.AdManager.getInstance().adInfo = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each round advances the main looper clock by 10 ms and then sleeps 10 ms, so posts delayed
     * by timers also run. It gives up after about 5 seconds and returns the final check rather
     * than failing, leaving the verdict to the caller.
     */
    private static boolean pumpUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    // what Lua handler id heard, once it heard n calls
    private static String heard(int id, int n) throws InterruptedException {
        List<String> got = new ArrayList<>();
        pumpUntil(() -> {
            // got is rebuilt on every poll so no payload is counted twice. If fewer than n answers
            // arrive in time, what did arrive is still returned, and the caller's equality check
            // fails showing it. With n = 0 the first poll already succeeds, which returns every
            // answer so far.
            got.clear();
            synchronized (Cocos2dxLuaJavaBridge.calls) {
                for (String call : Cocos2dxLuaJavaBridge.calls)
                    if (call.startsWith("lua[" + id + "] <- ")) got.add(call.substring(call.indexOf("<- ") + 3));
            }
            return got.size() >= n;
        });
        return String.join(" ", got);
    }

    // the body of a request to path holding text that the server took (200)
    private String sent(String path, String text) throws InterruptedException {
        String[] body = new String[1];
        pumpUntil(() -> {
            synchronized (server.requests) {
                // The space after the path stops a path from matching a longer one that starts
                // with it. When several lines match, the last one wins, and an empty text matches
                // any request to the path.
                for (String r : server.requests)
                    if (r.startsWith("200 " + path + " ") && r.contains(text)) body[0] = r;
            }
            return body[0] != null;
        });
        return body[0];
    }

    @Test
    public void adsAnswerTheirLuaHandlers() throws Exception {
        // The activity opens the ad session by itself, so the test only waits for adInfo instead
        // of calling an init.
        assertTrue(pumpUntil(() -> com.peldevik.sdk.ad.AdManager.getInstance().adInfo != null));
        Helper.loadBannerAd(41, "banner", "banner");
        assertEquals("{\"status\":\"shown\"}", heard(41, 1));
        assertEquals(View.VISIBLE, activity.mBannerContainer.getVisibility());
        Helper.closeBannerAd();
        // Closing the banner takes effect only after the main looper is idled, so the looper runs
        // before the visibility check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.mBannerContainer.getVisibility());
        Helper.loadVideo(43, "video_hall");
        assertEquals("{\"status\":\"shown\"} {\"status\":\"reward\"} {\"status\":\"closed\"}", heard(43, 3));
        // The reward also leads to a rate request, so getRedEnvRate is polled until its value
        // holds a rate field.
        assertTrue(pumpUntil(() -> String.valueOf(Helper.getRedEnvRate()).contains("\"rate\"")));
        Helper.loadInterstitialAd(44, "inter_game");
        assertEquals("{\"status\":\"shown\"} {\"status\":\"closed\"}", heard(44, 2));
        Helper.loadNativeAd(42, "msg_end");
        assertEquals("{\"status\":\"shown\"}", heard(42, 1));
        Helper.loadSplash(45, "splash");
        assertEquals("{\"status\":\"shown\"}", heard(45, 1));
        assertEquals("com.peldevik.sdk.ad.SplashActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a second load asked before the first one runs keeps each answer with its own handler
        assertTrue(pumpUntil(() -> com.peldevik.sdk.ad.AdManager.getInstance().rewardVideoHolder.rewardVideoAd.g()));
        // Both loads are issued back to back from one non-main thread, before the main looper runs
        // either. The answers must still split by id: three for video handler 46 and one for
        // splash handler 47.
        Thread lua = new Thread(() -> { Helper.loadVideo(46, "video_hall"); Helper.loadSplash(47, "splash"); });
        lua.start();
        lua.join();
        assertEquals("{\"status\":\"shown\"} {\"status\":\"reward\"} {\"status\":\"closed\"}", heard(46, 3));
        assertEquals("{\"status\":\"shown\"}", heard(47, 1));
    }

    @Test
    public void redEnvelopeReachesTheServerAndAnswersLua() throws Exception {
        Helper.initRedEnv("u7", 51);
        // The answer holds the session path with its slash escaped as JSON writes it, which tells
        // the normal session apart from the plan B one.
        assertTrue(heard(51, 1).contains("redenv\\/initRedEnvSession"));
        Helper.subRedEnvProgress(1, 0.5f);
        assertNotNull(sent("/redenv/submitNormalAction", "\"norCurPro\":0.5"));
        Helper.subRedEnvCoupon(0.3f);
        assertNotNull(sent("/redenv/submitTicketAction", "\"tkCurPro\":0.3"));
        Helper.subPocketMoney("0.2");
        // The pocket money goes into the body as the quoted string "0.2", unlike the numeric
        // progress fields.
        assertNotNull(sent("/redenv/submitAllowanceAction", "\"0.2\""));
        Helper.submitAddHbAmount(5);
        // An amount of 5 is sent to submitCqgAction as cqgAmount 5.
        assertNotNull(sent("/redenv/submitCqgAction", "\"cqgAmount\":5"));
        Helper.wxTixianV2("fee_1", "open_1", 52);
        assertTrue(heard(52, 1).contains("\"feeKey\":\"fee_1\""));
    }

    @Test
    public void gameVersionOneTakesPlanB() throws Exception {
        // Replaces the activity built in start with the plan B subclass; building it makes Helper
        // refer to this newer activity.
        activity = Robolectric.buildActivity(PlanBActivity.class).setup().get();
        Helper.initRedEnv("u8", 53);
        assertTrue(heard(53, 1).contains("bpenv\\/initRedEnv"));
        Helper.subRedEnvProgress(2, 0.5f);
        // With game version 1, index 2 goes to submitBNorAction carrying idx 2, where the default
        // activity sends progress to submitNormalAction.
        assertNotNull(sent("/bpenv/submitBNorAction", "\"idx\":2"));
    }

    @Test
    public void loginsAndWeChatAuthorisation() throws Exception {
        // The login request needs an idle main looper before its intent is started. The intent
        // resolves to WXEntryActivity, and building that activity from it delivers status 1 and a
        // 32-digit hex code to handler 21.
        Helper.tencentLogin(2, 21);
        ShadowLooper.idleMainLooper();
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), activity.getPackageManager().resolveActivity(wx, 0).activityInfo.name);
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
        assertTrue(heard(21, 1).matches("\\{\"status\":1,\"code\":\"[0-9a-f]{32}\"}"));
        // the handler is one-shot
        Bundle again = new Bundle();
        // A second message is sent to the same handler with a new code after the first answer was
        // delivered.
        again.putString("code", "x");
        WeChatLogin.handler.obtainMessage(WeChatLogin.WECHAT_LOGIN_CB, again).sendToTarget();
        ShadowLooper.idleMainLooper();
        // Reading with n = 0 returns every answer so far, and there must still be exactly one.
        assertEquals(1, heard(21, 0).split(" ").length);
        assertEquals(Helper.SDK_LOGIN_TYPE_NORMAL, Helper.getSdkLoginType());

        // installed is a static switch, so it is reset in finally to keep later tests seeing the
        // client as installed. With it off, the login shows a toast and starts no activity.
        WXAPIFactory.installed = false;
        try {
            Helper.tencentLogin(0, 22);
            ShadowLooper.idleMainLooper();
            assertEquals("还未安装微信客户端哦", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            WXAPIFactory.installed = true;
        }

        SharedPreferences sp = activity.getSharedPreferences("arg", 0);
        // A saved refresh token is set up first, so the test can see switchLogin replace it with
        // "none" and set the login type to switch.
        sp.edit().putString("WXrefreshToken", "t1").commit();
        Helper.switchLogin("", 26);
        ShadowLooper.idleMainLooper();
        assertEquals("none", sp.getString("WXrefreshToken", ""));
        assertEquals(Helper.SDK_LOGIN_TYPE_SWITCH, Helper.getSdkLoginType());
        Helper.visitorLoginView("", 29);
        assertEquals("{\"status\":\"1\"}", heard(29, 1));
        assertEquals(0, Helper.canAutoLogin());
    }

    @Test
    public void reportsAndEventsReachTheServer() throws Exception {
        // Each call is matched by its path and a fragment of its body; the first report is checked
        // by path only, with empty text.
        Helper.HWReporting();
        assertNotNull(sent("/bh/act", ""));
        Helper.CallJavaLogin("{\"data\":\"u3\",\"logintype\":1}");
        assertNotNull(sent("/bh/login", "\"userId\":\"u3\""));
        Helper.CallJavaRegister("{\"data\":\"u4\"}");
        assertNotNull(sent("/bh/reg", "\"userId\":\"u4\""));
        // BI event type 3 goes to /bh/login carrying the given user id.
        Helper.subBIEvent(3, "u5");
        assertNotNull(sent("/bh/login", "\"userId\":\"u5\""));
        Helper.mobclickEvent("ev1", "lbl");
        assertNotNull(sent("/rpt/reportInfo", "ev1"));
    }

    @Test
    public void deviceIdentityAndSettings() {
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the phone-state permission, the open UDID falls back to 02:00:00:00:00:00.
        shadowOf(phone).setReadPhoneStatePermission(false);
        assertEquals("02:00:00:00:00:00", PSDevice.getOpenUDID());
        shadowOf(phone).setReadPhoneStatePermission(true);
        String oaid = DeviceInfo.getIdfa();
        // getDeviceIMEI joins the device id, the DeviceInfo.getIdfa value and the Android id with
        // commas. Before the permission is granted the first part is empty, so the result reads
        // ",<idfa>,a1".
        assertEquals("," + oaid + ",a1", Helper.getDeviceIMEI());
        assertEquals("", Helper.getDeviceUUID());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("86012");
        // Once the permission is granted and a device id is set, that id fills the first part and
        // the last part is empty, so the result reads "86012,<idfa>,". The UUID and the open UDID
        // also become 86012.
        assertEquals("86012," + oaid + ",", Helper.getDeviceIMEI());
        assertEquals("86012", Helper.getDeviceUUID());
        assertEquals("86012", PSDevice.getOpenUDID());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // An active, connected Wi-Fi network gives network type 1.
        assertEquals(1, Helper.getNetWorkType());
        assertEquals("1.0.0", Helper.getCurrentVersion());
        assertEquals("res_v1", Helper.getProjectVer());
        assertEquals(2, Helper.getGameStyle());
    }

    @Test
    public void savedStateRoundTrips() {
        // Before anything is saved, login info is empty and getHasJiamiFile reports 0.
        assertEquals("", Helper.getLoginInfo());
        assertEquals(0, Helper.getHasJiamiFile());
        Helper.saveLoginInfo("{\"uid\":\"u1\"}");
        // Saving writes plat5_data_kwddz_ours.bin under the login path. The same JSON is read back
        // from it, and getHasJiamiFile turns to 1.
        File file = new File(DouzhiUtils.getLoginPath(), "plat5_data_kwddz_ours.bin");
        assertEquals("{\"uid\":\"u1\"}", Helper.getLoginJiamiInfo());
        assertEquals(1, Helper.getHasJiamiFile());
        // The reported time must equal the file system's own timestamp for the saved file.
        assertEquals(file.lastModified(), Helper.getFilelastModifiedTime(file.getPath()));
        Helper.setUserSelPloStatus(2);
        assertEquals(2, Helper.getUserSelPloStatus());
    }

    @Test
    public void webViewShowsAndHides() {
        // Showing the web view takes effect after the main looper is idled: the container becomes
        // visible and the URL is loaded. The back button hides it again directly on click.
        Helper.showWebView("http://127.0.0.1/notice.html");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_view_id).getVisibility());
        assertEquals("http://127.0.0.1/notice.html", shadowOf((WebView) activity.findViewById(R.id.com_webview)).getLastLoadedUrl());
        activity.findViewById(R.id.webview_back).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.web_view_id).getVisibility());
    }

    private static void joinDownload() throws InterruptedException {
        // Waits up to 10 s for each live thread with this name, which is how the download thread
        // is found; if none is running it returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("Update Activity Thread!")) t.join(10000);
    }

    @Test
    public void updateDownloadsStopsResumesAndInstalls() throws Exception {
        byte[] apk = new byte[200000];
        // A repeating byte pattern, so a chunk written at the wrong offset on resume would show in
        // the final byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 7);
        List<String> ranges = new ArrayList<>();
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", ex -> {
            // Every Range header is logged so the test can check how the download was resumed.
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // The start offset is taken by dropping every non-digit, so "bytes=100000-" gives
            // 100000, and "bytes=0-" or no header gives 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.getResponseHeaders().set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
            try (OutputStream out = ex.getResponseBody()) {
                // A resume gets 206 with the remaining length; a request from 0 gets 200 with the
                // full length.
                ex.sendResponseHeaders(from > 0 ? 206 : 200, apk.length - from);
                // A ranged request from 0 sends the first half, then blocks on the gate so the
                // test can cancel in the middle. Once released it tries to send the rest, and any
                // failure from a departed client is swallowed.
                if (from == 0 && range != null) {
                    out.write(apk, 0, 100000);
                    out.flush();
                    gate.await();
                    from = 100000;
                }
                out.write(apk, from, apk.length - from);
            } catch (Exception ignored) {
            }
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/game_v2.apk";
        File file = new File(DouzhiUtils.getApkPath(), "game_v2.apk");
        File temp = new File(file.getPath() + ".temp");
        try {
            UpdateHelper.startUpdateGame(url, 31);
            assertEquals("1", heard(31, 1));
            // Waits until the first 100000 bytes are in the .temp file, while the server is held
            // at the gate.
            assertTrue(pumpUntil(() -> temp.length() == 100000));
            // Cancelling before the gate opens leaves exactly 100000 bytes. After the join, the
            // unchanged length shows the cancelled download wrote nothing more, and the install
            // flag stays 0.
            UpdateHelper.cancelUpdate();
            gate.countDown();
            joinDownload();
            assertEquals(100000, temp.length());
            assertEquals(0, UpdateHelper.isReadyForInstall());

            UpdateHelper.startUpdateGame(url, 32);
            joinDownload();
            // The second start resumes from the length of the temp file: the requests carry
            // bytes=0- and then bytes=100000-. The finished file must match the served bytes, with
            // total and downloaded sizes both 200000.
            assertEquals("[bytes=0-, bytes=100000-]", ranges.toString());
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertEquals(200000, UpdateHelper.getApkAllSize());
            assertEquals(200000, UpdateHelper.getApkDownSize());
            assertEquals(1, UpdateHelper.isReadyForInstall());
            assertTrue(UpdateHelper.isApkFileExist(url));
        } finally {
            http.stop(0);
        }
        // The install intent points at the finished apk through a content URI of the app's file
        // provider, with the apk MIME type.
        Helper.installApkFile(url);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://com.xtpdk.fsmj1.fileprovider/apk/mjTemp/apk/game_v2.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateStartsOverWhenTheRangeIsIgnoredAndFailsWithoutALength() throws Exception {
        byte[] apk = "the whole apk".getBytes();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // the full file whatever the range; the chunked one without a length
            ex.sendResponseHeaders(200, ex.getRequestURI().getPath().contains("chunked") ? 0 : apk.length);
            // With a length of 0 the server sends a chunked response, so the client sees no
            // content length.
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/game_v3.apk";
        File file = new File(DouzhiUtils.getApkPath(), "game_v3.apk");
        // A stale partial temp file makes the updater ask for a range. The server answers 200 with
        // the whole file, so the result must be the served bytes alone, not "partial" followed by
        // them.
        Files.write(new File(file.getPath() + ".temp").toPath(), "partial".getBytes());
        try {
            UpdateHelper.startUpdateGame(url, 33);
            joinDownload();
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertEquals(apk.length, UpdateHelper.getApkAllSize());
            assertEquals(apk.length, UpdateHelper.getApkDownSize());

            // Any exception escaping the download thread lands in crashes through the default
            // handler, which is restored in finally. The list must stay empty for the response
            // that has no length.
            List<Throwable> crashes = new ArrayList<>();
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
            try {
                UpdateHelper.startUpdateGame(url.replace("game_v3", "chunked"), 34);
                joinDownload();
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
            assertEquals("[]", crashes.toString());
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void wordsFilterAndTheRest() {
        // Each of the two listed words is replaced by one asterisk per character, and the rest of
        // the text is kept.
        assertEquals("不要**和**", Helper.getFillterWords("不要赌博和外挂"));
        Helper.showBackGroundWarningTis();
        ShadowLooper.idleMainLooper();
        assertEquals("游戏界面已被覆盖", ShadowToast.getTextOfLatestToast());
        // The permission request is made on the main thread after idling, and the last request
        // holds only READ_PHONE_STATE.
        Helper.checkSDKInit();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The CMGE_APP_JUMP command starts an activity whose data is the given URI.
        Helper.getInstance().HandMethod(Helper.CMGE_APP_JUMP, "fsmj://room/1");
        assertEquals("fsmj://room/1", shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
