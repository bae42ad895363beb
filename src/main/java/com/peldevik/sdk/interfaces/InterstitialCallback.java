package com.peldevik.sdk.interfaces;

/**
 * 插屏广告回调
 */
public interface InterstitialCallback {
    //广告点击
    void onInterstitialAdClicked();
   //广告关闭
    void onInterstitialAdClose();
   //广告加载失败
    void onInterstitialAdLoadFail(String msg);
   // 广告加载成功
    void onInterstitialAdLoaded();
  //展示广告
    void onInterstitialAdShow();
  //视频播放结束
    void onInterstitialAdVideoEnd();
   //视频播放错误
    void onInterstitialAdVideoError(String msg);
   //视频开始
    void onInterstitialAdVideoStart();

}
