/*
 * Game-layer receiver of an init result: response text on success, error text otherwise.
 */
package com.peldevik.sdk.interfaces;

/**
 * 接口返回的回调
 */
public interface InitRedEnvCallback {
    void onSuccess(String res);

    void onFail(String err);

}
