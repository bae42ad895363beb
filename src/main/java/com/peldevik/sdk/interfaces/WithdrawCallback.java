/*
 * Game-layer receiver of a withdrawal result: response text on success, error text otherwise.
 */
package com.peldevik.sdk.interfaces;

/**
 * 提现的回调
 */
public interface WithdrawCallback {
    void onSuccess(String res);

    void onFail(String err);

}
