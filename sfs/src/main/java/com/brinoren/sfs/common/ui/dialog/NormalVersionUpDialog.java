/*
 * Shows a non-cancelable version-up prompt with two buttons. Its text comes from the latest
 * comment and latest version held by Property. Both buttons send presses to onClick on this
 * object. The positive button calls onVersionUpButtonClick and the negative one calls
 * onNoButtonClick. After either call, onClick sets the inherited isListenerCalled flag and
 * finishes any inherited closedActivity, with the dialog dismissed first.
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

public class NormalVersionUpDialog extends BaseDialog implements DialogInterface.OnClickListener {

    public interface OnButtonClickListener {
        void onVersionUpButtonClick(NormalVersionUpDialog dialog);

        void onNoButtonClick(NormalVersionUpDialog dialog);
    }

    /**
     * Stays null until setOnButtonClickListener is called; while null, either button only
     * dismisses and logs.
     */
    private OnButtonClickListener onButtonClickListener = null;

    TextView messageTextView, titleTextView;

    Button yesButton, noButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;

        // Any failure is printed, and null is returned unless the dialog was already created.
        try {
            setCancelable(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // A null latest comment leaves the message unset, so the version is hidden as well.
            // Otherwise the comment is followed by a new line holding a version label and the
            // latest version.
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

            // The positive button leads to onVersionUpButtonClick and the negative button to
            // onNoButtonClick.
            builder.setPositiveButton(R.string.dialog_version_up_yes_button_name, this);
            builder.setNegativeButton(R.string.dialog_version_up_no_button_name, this);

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
                // Dismissal comes first, so the dialog closes even if a listener throws; the
                // finally block dismisses again.
                dismiss();
            } catch (Exception ex) {
                Timber.e(ex, ex.getMessage());
            }

            try {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    Timber.d("DialogInterface.onClick: BUTTON_NEUTRAL");
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Timber.d("DialogInterface.onClick: BUTTON_NEGATIVE");
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onNoButtonClick(this);
                        isListenerCalled = true;
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    Timber.d("DialogInterface.onClick: BUTTON_POSITIVE");
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onVersionUpButtonClick(this);
                        // Set only after a normal return. If either listener method throws, this
                        // flag and the closedActivity step are both skipped.
                        isListenerCalled = true;
                    }
                }

                if (closedActivity != null) {
                    closedActivity.finish();
                    // Cleared so the activity is finished at most once.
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

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
