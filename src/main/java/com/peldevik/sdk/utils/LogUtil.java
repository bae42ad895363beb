/*
 * Wraps android.util.Log with a global on/off switch, a default tag and splitting of long
 * messages. Logging stays off until log() or log(tag) is called; before that every level method
 * and printJson return without output. Each level method (v, d, i, w, e) converts its argument
 * with String.valueOf, cuts it into pieces of at most 4000 characters, formats each through pritnf
 * and writes them in order. printJson builds on d: it indents JSON text and frames it between two
 * fixed lines. deBug() and isDeBug() keep a separate flag that the output methods here do not
 * check.
 */
package com.peldevik.sdk.utils;

import android.util.Log;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

    /**
     * Used by printJson to split the message into separate log lines.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Master switch, false until log() or log(tag) runs; every output path checks it.
     */
    private static boolean hasLog = false;
    private static boolean deBug = false;
    /**
     * Default tag for the overloads without a tag argument and for printJson's frame lines;
     * log(tag) replaces it for all later calls.
     */
    private static String TAG = "SDK_LOG";

    public static void d(Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            // Messages over 4000 characters are written as consecutive entries of at most 4000
            // each.
            if (msg.length() > 4000) {

                // Using length - 1 avoids an empty final piece. For 9000 characters, chunkCount is
                // 2, giving pieces [0,4000), [4000,8000) and [8000,9000). For exactly 8000
                // characters it is 1, giving two pieces and no empty third.
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    // The last piece ends at the message length instead of max, which would run
                    // past the end of the string.
                    if (max >= msg.length()) {
                        Log.d(TAG, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.d(TAG, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.d(TAG, pritnf(msg));
            }
        }
    }

    /**
     * Same splitting as d(Object), but under the given tag; the stored TAG is left unchanged.
     */
    public static void d(String tag, Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.d(tag, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.d(tag, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.d(tag, pritnf(msg));
            }
        }
    }

    /**
     * Only sets the flag that isDeBug reads; it does not enable output, which needs log().
     */
    public static void deBug() {
        LogUtil.deBug = true;
    }

    /**
     * Error level with the default tag; the LogUtil.e(e.toString()) calls in HttpUtil land here,
     * so they stay silent until logging is enabled.
     */
    public static void e(Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.e(TAG, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.e(TAG, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.e(TAG, pritnf(msg));
            }
        }
    }

    /**
     * Error level under a caller-supplied tag, split the same way.
     */
    public static void e(String tag, Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.e(tag, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.e(tag, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.e(tag, pritnf(msg));
            }
        }
    }

    /**
     * Info level with the default tag; SignUtil and HttpUtil.request log through this overload.
     */
    public static void i(Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.i(TAG, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.i(TAG, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.i(TAG, pritnf(msg));
            }
        }
    }

    /**
     * Info level under a caller-supplied tag.
     */
    public static void i(String tag, Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.i(tag, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.i(tag, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.i(tag, pritnf(msg));
            }
        }
    }

    /**
     * Reports the flag set by deBug(); false by default.
     */
    public static boolean isDeBug() {
        return deBug;
    }

    /**
     * True once log() or log(tag) has run; no call here turns it back off.
     */
    public static boolean isLog() {
        return hasLog;
    }

    /**
     * Enables all output under the current TAG, which is SDK_LOG unless log(tag) changed it.
     */
    public static void log() {
        LogUtil.hasLog = true;
    }

    /**
     * Changes the tag first, then enables output, so the first logged entry already uses the new
     * tag.
     */
    public static void log(String tag) {
        LogUtil.TAG = tag;
        LogUtil.hasLog = true;
    }

    /**
     * Pretty-prints a message under a heading, one log entry per line, framed by printLine. The
     * framing uses TAG, so it follows log(tag) but not any per-call tag.
     */
    public static void printJson(String msg, String headString) {
        if (hasLog) {
            String formatJson = null;
            try {
                // Only text starting with { or [ is parsed, with no leading whitespace allowed; a
                // null msg throws NullPointerException here.
                if (msg.startsWith("{")) {
                    JSONObject object = new JSONObject(msg);
                    // toString(4) indents four spaces per level, so {"a":1} becomes a three-line
                    // block.
                    formatJson = object.toString(4);
                } else if (msg.startsWith("[")) {
                    JSONArray array = new JSONArray(msg);
                    formatJson = array.toString(4);
                }
            } catch (JSONException e) {
                // not valid JSON, printed as it is
            }

            if (formatJson != null) {
                msg = formatJson;
            }
            printLine(true);
            // The heading becomes the first framed line; e.g. the heading withdraw_onResponse and
            // a two-line body produce three ║-prefixed entries.
            String[] lines = (headString + LINE_SEPARATOR + msg).split(LINE_SEPARATOR);
            for (String line : lines) {
                // Each line goes through d(), so a line longer than 4000 characters is split
                // again, and only its first piece carries the ║ prefix.
                d("║" + line);
            }
            printLine(false);
        }
    }

    /**
     * Writes one fixed frame line at debug level under TAG: the first variant when isTop is true,
     * the other otherwise. It has no hasLog check of its own and relies on printJson's.
     */
    private static void printLine(boolean isTop) {
        if (isTop) {
            Log.d(TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    /**
     * Turns an object into log text. null becomes "null", an array is expanded element by element,
     * and anything else uses String.valueOf. The level methods pass in String pieces, so they take
     * the last branch.
     */
    private static String pritnf(Object msg) {
        String obj = null;
        if (msg == null) {
            obj = "null";
        } else {
            Class<?> cls = msg.getClass();
            if (cls.isArray()) {
                // An int[] {1, 2} renders as "int[] [ 1, 2 ]": the simple class name, then " [ ",
                // the elements joined by ", ", then " ]"; nested arrays are not expanded.
                StringBuilder sb = new StringBuilder(cls.getSimpleName());
                sb.append(" [");
                sb.append(" ");
                int len = Array.getLength(msg);
                for (int i = 0; i < len; i++) {
                    if (i != 0) {
                        sb.append(", ");
                    }

                    sb.append(Array.get(msg, i));
                }

                sb.append(" ]");
                obj = sb.toString();
            } else {
                obj = String.valueOf(msg);
            }
        }
        return obj;
    }

    /**
     * Verbose level with the default tag, split like the other levels.
     */
    public static void v(Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.v(TAG, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.v(TAG, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.v(TAG, pritnf(msg));
            }
        }
    }

    /**
     * Verbose level under a caller-supplied tag.
     */
    public static void v(String tag, Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.v(tag, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.v(tag, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.v(tag, pritnf(msg));
            }
        }
    }

    /**
     * Warning level with the default tag.
     */
    public static void w(Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.w(TAG, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.w(TAG, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.w(TAG, pritnf(msg));
            }
        }
    }

    /**
     * Warning level under a caller-supplied tag; like every other overload, it prints nothing
     * until logging is enabled.
     */
    public static void w(String tag, Object format) {
        if (hasLog) {
            String msg = String.valueOf(format);
            if (msg.length() > 4000) {
                int chunkCount = (msg.length() - 1) / 4000;
                for (int i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= msg.length()) {
                        Log.w(tag, pritnf(msg.substring(4000 * i, msg.length())));
                    } else {
                        Log.w(tag, pritnf(msg.substring(4000 * i, max)));
                    }
                }
            } else {
                Log.w(tag, pritnf(msg));
            }
        }
    }

}
