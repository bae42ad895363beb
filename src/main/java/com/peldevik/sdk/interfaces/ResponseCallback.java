package com.peldevik.sdk.interfaces;

/***
 * * 回调监听
 * Http请求回调接口
 */
public interface ResponseCallback {
    //请求成功的时候
    void onResponse(String response);

    //请求失败的时候
    void onFailure(String errorMsg);

}
