// Stand-in for the ad SDK's report manager: records each report, in order, as "name value ...".
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports are only appended to the static REPORTS list, and the ad template argument is ignored;
 * the ad SDK sends its reports over the network instead.
 */
public class AdReportManager {
    public static final List<String> REPORTS = new ArrayList<>();

    private static void report(String name, Object... values) {
        StringBuilder line = new StringBuilder(name);
        for (Object value : values) {
            line.append(' ').append(value instanceof float[] ? Arrays.toString((float[]) value) : value);
        }
        REPORTS.add(line.toString());
    }

    public static void reportActionEvent(AdTemplate template, int action) {
        report("actionEvent", action);
    }

    public static void reportAdClose(AdTemplate template, int type, int playedSeconds) {
        report("adClose", type, playedSeconds);
    }

    public static void reportAdCloseClick(AdTemplate template, int type, int playedSeconds) {
        report("adCloseClick", type, playedSeconds);
    }

    public static void reportRewardDialogShow(AdTemplate template, JSONObject ext) {
        report("rewardDialogShow", ext);
    }

    public static void reportRewardDialogContinue(AdTemplate template, JSONObject ext) {
        report("rewardDialogContinue", ext);
    }

    public static void reportPlayEvent(AdTemplate template, int event, JSONObject ext) {
        report("playEvent", event, ext);
    }

    public static void reportClick(AdTemplate template, int event, float[] coords, JSONObject ext) {
        report("click", event, coords, ext);
    }
}
