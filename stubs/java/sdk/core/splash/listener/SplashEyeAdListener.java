package sdk.core.splash.listener;

/** Stand-in for the TopOn host's listener of a splash click-eye ad. */
public interface SplashEyeAdListener {
    void onAnimationFinished(boolean success, String message);
}
