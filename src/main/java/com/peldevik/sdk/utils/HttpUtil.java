package com.peldevik.sdk.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import com.peldevik.sdk.interfaces.ResponseCallback;

/**
 * Http工具类
 */
public final class HttpUtil {
    //异步线程池
    private static void runAsync(Runnable runnable) {
        ThreadPoolExecutor threadExecutor = new ThreadPoolExecutor(4, 5, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        threadExecutor.execute(runnable);
    }
    //HttpGet的写法
    private static void doGet(String url, ResponseCallback callback) {
        try {
            HttpURLConnection httpURLConn = (HttpURLConnection) new URL(url).openConnection();
            httpURLConn.setRequestMethod("GET");
            if (httpURLConn.getResponseCode() == 200) {
                InputStream inputStream = httpURLConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                callback.onResponse(br.readLine());
                inputStream.close();
            } else {
                callback.onFailure(httpURLConn.getResponseMessage());
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * native HttpPost方法
     *
     * @param url      请求地址
     * @param jsonData post数据
     * @param callback 回调
     */
    private static native void c(String url, String jsonData, ResponseCallback callback);

    /**
     * 请求方法封装
     *
     * @param method   请求类型 post  get
     * @param url      地址HttpHandle
     * @param jsonData json串
     * @param callback 回调
     */
    public static void request(String method, String url, String jsonData, ResponseCallback callback) {
        if (method.equals("get")) {
            runAsync(() -> doGet(url, callback));
        } else if (method.equals("post")) {
            LogUtil.i("====>>>>>>===" + url + "====>>>====" + jsonData);
            runAsync(() -> c(url, jsonData, callback));
        }
    }

    // 信任所有证书
    static final class TrustAllManager implements X509TrustManager {
        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

}
