/*
 * Defers an ad load until a countdown ends: onFinish builds an AdAdapter for the unit group and
 * loads it with a callback that remembers when the load started. The callback reports the outcome
 * through a finished flag shared by success and failure, so only the first result is tracked and
 * reported, while every successful load is still cached by AdCacheManager. Times use
 * SystemClock.elapsedRealtime, so wall-clock changes don't skew durations.
 */
package ads.headbidding;

import android.os.CountDownTimer;
import android.os.SystemClock;

import ads.api.AdAdapter;
import ads.api.AdError;
import ads.api.AdLoadListener;
import ads.api.BaseAd;
import ads.api.ErrorCode;
import ads.headbidding.base.Const;
import ads.headbidding.base.SdkManager;
import ads.headbidding.base.TrackingHolder;
import ads.headbidding.stat.AdTracker;
import ads.headbidding.stat.TimeStatistics;
import ads.headbidding.util.EventReporter;
import ads.headbidding.util.Logger;
import ads.strategy.PlaceStrategy;

import java.util.Arrays;
import java.util.List;

/**
 * Timer whose finish starts the unit group's load; it owns the finished flag, so load success or
 * failure is reported at most once.
 */
public final class LoadCountdownTimer extends CountDownTimer {

    private final String tag = LoadCountdownTimer.class.getSimpleName();

    protected PlaceStrategy placement;

    protected UnitGroupInfo unitGroup;


    protected TrackingInfo trackingInfo;

    /**
     * Set by whichever of success or failure arrives first, and not reset here.
     */
    boolean finished = false;

    public LoadCountdownTimer(long millisInFuture, long countDownInterval, UnitGroupInfo unitGroup, TrackingInfo trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.unitGroup = unitGroup;
        this.trackingInfo = trackingInfo;
    }

    /**
     * Ticks carry no work; only the end of the countdown matters.
     */
    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        Logger.i(tag, "onFinish: load " + unitGroup.getUnitId());
        AdAdapter adapter = new AdAdapter(unitGroup, trackingInfo);
        // The start time is taken just before loadAd, so load time covers only the load, not the
        // countdown.
        adapter.loadAd(SdkManager.getInstance().getContext(), new TimerLoadCallback(SystemClock.elapsedRealtime(), adapter));
    }

    /**
     * Stores the time elapsed since the request start on the ad's tracking info.
     *
     * @param requestStartTime request start time
     * @param loadedAd         loaded ad
     */
    protected static void recordLoadTime(long requestStartTime, TrackingHolder loadedAd) {
        // Gives the duration up to the data-loaded point: a start of 5000 and a current time of
        // 5420 gives 420 ms.
        loadedAd.getTrackingInfo().setDataLoadedTime(SystemClock.elapsedRealtime() - requestStartTime);
    }

    /**
     * Reports the first load result once and caches the loaded ads.
     *
     * @param requestStartTime request start time
     * @param loadedAd         loaded ad
     * @param offers           loaded ad objects
     */
    protected final void handleLoaded(long requestStartTime, AdAdapter loadedAd,
            List<? extends BaseAd> offers) {
        TrackingInfo trackingInfo = loadedAd.getTrackingInfo();
        if (!finished) {
            finished = true;

            // Load time is set only for the first result; later successes keep the first duration.
            trackingInfo.setLoadTime(SystemClock.elapsedRealtime() - requestStartTime);

            TimeStatistics.getInstance(SdkManager.getInstance().getContext()).record(2, trackingInfo);

            EventReporter.report(trackingInfo, Const.LoadEvent.TYPE,
                    Const.LoadEvent.SUCCESS, "");
        }

        // Caching runs on every success, including after finished is set, using the unit group's
        // cache time.
        AdCacheManager.getInstance().addCache(trackingInfo.getPlacementId(), trackingInfo.getRequestId(),
                loadedAd, offers, unitGroup.getCacheTime());
    }

    private final class TimerLoadCallback implements AdLoadListener {
        long startTime;
        AdAdapter adapter;

        private TimerLoadCallback(long startTime, AdAdapter adapter) {
            this.startTime = startTime;
            this.adapter = adapter;
        }

        @Override
        public final void onAdLoaded(BaseAd... ads) {
            // A null ads array reaches the cache as a null list.
            List<BaseAd> offers = ads != null ? Arrays.asList(ads) : null;
            handleLoaded(startTime, adapter, offers);

            if (adapter != null) {
                // Load resources are released after the result is cached.
                adapter.releaseLoadResource();
            }
        }

        @Override
        public final void onAdLoadError(String errorCode, String errorMsg) {
            // The network's code and message are wrapped under code 4001.
            AdError error = ErrorCode.create("4001", errorCode, errorMsg);
            // adapter is dereferenced here before the null check further down.
            TrackingInfo trackingInfo = adapter.getTrackingInfo();
            if (!finished) {
                finished = true;
                // Failure is tracked with the elapsed time since the load started, and reported
                // with the error description, only if no result came first.
                AdTracker.trackLoadFail(trackingInfo, 0, error,
                        SystemClock.elapsedRealtime() - startTime);
                EventReporter.report(trackingInfo, Const.LoadEvent.TYPE,
                        Const.LoadEvent.FAIL, error.getDescription());
            }

            if (null != adapter) {
                adapter.releaseLoadResource();
            }
        }

        @Override
        public final void onAdDataLoaded() {
            // Data-loaded time is recorded on each call, outside the finished guard.
            recordLoadTime(startTime, adapter);
        }

    }
}
