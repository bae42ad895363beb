// Stand-in for the ad SDK's reward tip dialog: the tip with a close and a continue button, which tell the listener.
package com.kwad.sdk.reward;

import android.app.Activity;
import android.app.AlertDialog;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardDialogHelper {
    public interface DialogListener {
        void onShow();

        void onClose();

        void onContinue();
    }

    public static class DialogConfig {
        final String tip;
        final String closeText;
        final String continueText;
        final int style;

        DialogConfig(String tip, String closeText, String continueText, int style) {
            this.tip = tip;
            this.closeText = closeText;
            this.continueText = continueText;
            this.style = style;
        }

        public int getStyle() {
            return style;
        }
    }

    /** Null button texts take the platform's cancel and OK texts. */
    public static DialogConfig createConfig(AdTemplate template, String tip, String closeText, String continueText, int style) {
        return new DialogConfig(tip, closeText, continueText, style);
    }

    public static void showDialog(Activity activity, AdTemplate template, DialogConfig config, DialogListener listener) {
        new AlertDialog.Builder(activity).setMessage(config.tip).setCancelable(false)
                .setNegativeButton(config.closeText != null ? config.closeText : activity.getText(android.R.string.cancel), (d, w) -> listener.onClose())
                .setPositiveButton(config.continueText != null ? config.continueText : activity.getText(android.R.string.ok), (d, w) -> listener.onContinue())
                .show();
        listener.onShow();
    }
}
