package ads.headbidding;

/**
 * Callback for a load error with a numeric code, title and content text.
 */
public interface LoadErrorListener {
    void onError(int code, String title, String content);
}
