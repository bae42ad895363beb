package ads.headbidding;

import ads.api.AdAdapter;

/**
 * Callback reporting progress as current out of total for an adapter.
 */
public interface ProgressListener {
    void onProgress(long current, long total, AdAdapter adapter);
}
