/*
 * On create it adds a full-width banner container at the bottom of the engine's frame layout and
 * initialises the platform helpers with this activity. It then reads manifest meta-data to start
 * the ad SDK in order: logging, msaInit, DUInit with the app key and channel, and adInit with the
 * app id. The container created here is what AdManager's banner calls draw into. It also shows
 * toasts from any thread and asks for the phone-state permission.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.peldevik.sdk.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.platform.Helper;
import org.cocos2dx.platform.UpdateHelper;
import org.cocos2dx.platform.WeChatLogin;
import org.cocos2dx.thirdsdk.ThirdSdkHelper;
import org.cocos2dx.utils.PSDevice;

/**
 * The game's activity: joins the platform helpers and the ad SDK to the engine's activity.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final int PERMISSION_REQUEST_CODE = 1024;

    // bottom bar the banner is shown in
    public FrameLayout mBannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, which sets up the mFrameLayout it is added to.
        mBannerContainer = new FrameLayout(this);
        mFrameLayout.addView(mBannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        Helper.init(this);
        UpdateHelper.init(this);
        WeChatLogin.init(this);
        ThirdSdkHelper.getInstance().doSdkInit(this);
        PSDevice.init(this);

        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // String.valueOf lets a numeric channel through; a missing channel becomes the text
            // "null".
            String channel = String.valueOf(meta.get("DOUZHI_CHANNEL"));
            SDKManager.openLog();
            SDKManager.msaInit(this);
            SDKManager.DUInit(this, meta.getString("AD_AppKey"), channel, getPackageName(), 1);
            SDKManager.adInit(this, String.valueOf(meta.get("AD_AppId")), meta.getString("AD_AppKey"), channel);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showToastInfo(final String info) {
        // Toasts need the UI thread, so this can be called from the GL thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.this, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for the phone-state permission when it is not granted yet; the answer needs no handling,
     * the getters check the permission themselves.
     */
    public void checkAndRequestPermission(boolean checked) {
        // Runtime permissions exist only from Android M on; checked set to true skips the request
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checked
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }
}
