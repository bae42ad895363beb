/*
 * Runs HTTP requests off the caller's thread. request picks GET or POST by a lowercase method
 * string and queues the work on a shared thread pool. There, doGet or doPost opens an
 * HttpURLConnection, reads the whole body and reports through the ResponseCallback. Callbacks
 * therefore run on a pool thread, not on the thread that called request. Only HTTP 200 counts as
 * success; every other status, and any exception, reaches onFailure.
 */
package com.peldevik.sdk.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import com.peldevik.sdk.interfaces.ResponseCallback;

/**
 * Http工具类
 */
public final class HttpUtil {
    //异步线程池
    private static final ThreadPoolExecutor threadExecutor = new ThreadPoolExecutor(4, 5, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());

    /**
     * With core size 4 and an unbounded queue, at most four requests run at once; further tasks
     * wait in the queue rather than starting a fifth thread.
     */
    private static void runAsync(Runnable runnable) {
        threadExecutor.execute(runnable);
    }
    //HttpGet的写法
    private static void doGet(String url, ResponseCallback callback) {
        try {
            HttpURLConnection httpURLConn = (HttpURLConnection) new URL(url).openConnection();
            httpURLConn.setRequestMethod("GET");
            // Only status 200 goes to onResponse, so a 201 or 204 is treated as a failure. Reading
            // the status also sends the request.
            if (httpURLConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder body = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line body arrives as one joined string.
                while ((line = br.readLine()) != null) {
                    body.append(line);
                }
                // If onResponse throws, the catch below reports the same request again through
                // onFailure.
                callback.onResponse(body.toString());
                inputStream.close();
            } else {
                // Only the reason phrase is passed, for example "Not Found", without the numeric
                // code.
                callback.onFailure(httpURLConn.getResponseMessage());
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
            e.printStackTrace();
            callback.onFailure(e.toString());
        }
    }

    /**
     * HttpPost方法
     *
     * @param url      请求地址
     * @param jsonData post数据
     * @param callback 回调
     */
    private static void doPost(String url, String jsonData, ResponseCallback callback) {
        try {
            HttpURLConnection httpURLConn = (HttpURLConnection) new URL(url).openConnection();
            if (httpURLConn instanceof HttpsURLConnection) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
                ((HttpsURLConnection) httpURLConn).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            httpURLConn.setRequestMethod("POST");
            // Connect and read each time out after ten seconds; a timeout reaches onFailure as an
            // exception string.
            httpURLConn.setConnectTimeout(10000);
            httpURLConn.setReadTimeout(10000);
            httpURLConn.setDoOutput(true);
            httpURLConn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream outputStream = httpURLConn.getOutputStream();
            // The payload is encoded as UTF-8 to match the declared charset; a null jsonData
            // throws here and is reported as a failure.
            outputStream.write(jsonData.getBytes(StandardCharsets.UTF_8));
            outputStream.close();
            if (httpURLConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder body = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    body.append(line);
                }
                inputStream.close();
                callback.onResponse(body.toString());
            } else {
                // Unlike doGet, the code is included, e.g. "500 Internal Server Error".
                callback.onFailure(httpURLConn.getResponseCode() + " " + httpURLConn.getResponseMessage());
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
            callback.onFailure(e.toString());
        }
    }

    /**
     * 请求方法封装
     *
     * @param method   请求类型 post  get
     * @param url      地址HttpHandle
     * @param jsonData json串
     * @param callback 回调
     */
    public static void request(String method, String url, String jsonData, ResponseCallback callback) {
        // The method must be exactly "get" or "post". Any other value, such as "POST", sends
        // nothing and never calls back, and a null method throws on the calling thread.
        if (method.equals("get")) {
            runAsync(() -> doGet(url, callback));
        } else if (method.equals("post")) {
            // The URL and payload are logged before queuing, when LogUtil logging is on.
            LogUtil.i("====>>>>>>===" + url + "====>>>====" + jsonData);
            runAsync(() -> doPost(url, jsonData, callback));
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
