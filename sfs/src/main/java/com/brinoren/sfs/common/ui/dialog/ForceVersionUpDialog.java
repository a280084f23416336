/*
 * Shows a non-cancelable version-up notice with one button, and passes the press to a registered
 * listener. The text comes from the latest comment and latest version held by Property. onClick
 * dismisses the dialog, calls onForceVersionUpButtonClick, sets the inherited isListenerCalled
 * flag and finishes any inherited closedActivity.
 */
package com.brinoren.sfs.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.sfs.common.R;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.ui.dialog.base.BaseDialog;

import timber.log.Timber;

public class ForceVersionUpDialog extends BaseDialog implements DialogInterface.OnClickListener {

    public interface OnButtonClickListener {
        void onForceVersionUpButtonClick(ForceVersionUpDialog dialog);
    }

    private OnButtonClickListener onButtonClickListener = null;

    private String requireVersionName;

    TextView messageTextView, titleTextView;

    Button okButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;

        // Any failure is printed, and null is returned unless the dialog was already created.
        try {
            setCancelable(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // When the latest comment is null, no message is set, so the version is not shown
            // either. Otherwise the message has two lines: the comment, then a version label
            // followed by the latest version.
            if (Property.getLatestComment() != null) {
                builder.setMessage(Property.getLatestComment() + "\n" + "バージョン：" + Property.getLatestVersion());
            }

            // An empty inherited title falls back to the version-up resource title; a null title
            // throws and yields a null dialog.
            if (title.length() > 0) {
                builder.setTitle(title);
            } else {
                builder.setTitle(R.string.dialog_title_version_up);
            }

            // The single button is registered as negative, so presses arrive as BUTTON_NEGATIVE.
            builder.setNegativeButton(R.string.dialog_version_up_yes_button_name, this);

            dialog = builder.create();

            this.setWindowSettings(dialog);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {

            try {
                // Dismissed first so the dialog closes even if the listener throws; the finally
                // block dismisses once more.
                dismiss();
            } catch (Exception ex) {
                Timber.e(ex, ex.getMessage());
            }

            try {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    Timber.d("DialogInterface.onClick: BUTTON_NEUTRAL");
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Timber.d("DialogInterface.onClick: BUTTON_NEGATIVE");
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    Timber.d("DialogInterface.onClick: BUTTON_POSITIVE");
                }

                // Called regardless of the button value, since the checks on which above only log.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onForceVersionUpButtonClick(this);
                    // Set only after a normal return from the listener; an exception skips both
                    // this and the closedActivity step.
                    isListenerCalled = true;
                }

                if (closedActivity != null) {
                    closedActivity.finish();
                    // Cleared so the activity is finished only once.
                    closedActivity = null;
                }
            } catch (Exception ex) {
                Timber.e(ex, ex.getMessage());
            }

        } catch (Exception ex) {
            Timber.e(ex, ex.getMessage());
        } finally {
            try {
                dismiss();
            } catch (Exception ex) {
                // dismiss()内で例外が発生した場合は握りつぶす
            }
        }
    }

    public void setRequireVersionName(String requireVersionName) {
        this.requireVersionName = requireVersionName;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
