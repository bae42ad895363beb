/*
 * Receives the identifier result from the MdidSdkHelper library through onSupport, updates
 * IdStore's supported flag and forwards the OAID to an OaidCallback. The constructor loads a
 * native library and rejects any SDK_VERSION_CODE other than the one it checks. Construction must
 * therefore succeed before any result can reach onSupport. readAssetText is a standalone helper
 * for reading a text asset.
 */
package com.peldevik.sdk.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.peldevik.sdk.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @des OAID获取类
 */

public final class OaidHelper implements IIdentifierListener {
    /**
     * Latches true once any supplier reports support, so later unsupported reports are ignored.
     */
    private boolean supported = false;

    public boolean loaded = false;

    private OaidCallback callback;

    public interface OaidCallback {
        void onIdResult(@NonNull String oaid);
    }

    public OaidHelper(OaidCallback oaidCallback) {
        System.loadLibrary("nllvm1623827671"); // 加载so库
        // 检查SDK版本
        if (MdidSdkHelper.SDK_VERSION_CODE != 20210301) {
            LogUtil.e("SDK version incorrect.");
            throw new RuntimeException("SDK version incorrect");
        }
        callback = oaidCallback;
    }

    /**
     * Returns the asset as lines, each ending in '\n', so a file without a final newline gains
     * one. Returns "" if opening or reading fails. Decoding uses the platform default charset.
     */
    public static String readAssetText(Context context, String name) {
        String text = "";
        try (InputStream input = context.getAssets().open(name);
             BufferedReader reader = new 	BufferedReader(new InputStreamReader(input))) {
            String line = "";
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            text = sb.toString();
        } catch (IOException e) {
            LogUtil.e("loadPemFromAssetFile failed");
        }
        return text;
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            LogUtil.w("onSupport: supplier is null");
            return;
        }

        if (idSupplier.isSupported()) {         // true为机身支持OAID或其他标识
            supported = true;
        } else {                                // false机器不支持
            // After supported has latched, an unsupported report returns here and leaves IdStore
            // and the callback untouched. A first unsupported report still goes on and passes its
            // OAID along.
            if (supported) {
                return;
            }
        }

        IdStore.setSupported(idSupplier.isSupported());

        String oaid = idSupplier.getOAID();     // OAID 获取
        LogUtil.i("获取到OAID:" + oaid);

        // callback is null only if null was given to the constructor.
        if (null != callback) {
            callback.onIdResult(oaid);
        }
    }
}
