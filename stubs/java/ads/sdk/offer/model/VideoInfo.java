// Stand-in for the ad SDK's video details (ads.sdk.offer.model.VideoInfo); no member of it is used.
package ads.sdk.offer.model;

public final class VideoInfo {
}
