// Stand-in for the ad SDK's resource ids (com.kwad.sdk.R) that the reward pages look up; the host gives its views these ids.
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int ksad_play_detail_top_toolbar = 0x7f0f0001;
        public static final int ksad_play_end_top_toolbar = 0x7f0f0002;
        public static final int ksad_js_top = 0x7f0f0003;
        public static final int ksad_js_bottom = 0x7f0f0004;
        public static final int ksad_js_slide_black = 0x7f0f0005;
        public static final int ksad_video_play_bar_h5 = 0x7f0f0006;
    }
}
