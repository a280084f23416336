/*
 * Shows a non-cancelable error alert with one close button and tells a registered listener when it
 * is pressed. Title and message come from inherited fields and fall back to error resource strings
 * when empty. onClick dismisses the dialog, calls onCloseButtonClick, sets the inherited
 * isListenerCalled flag and finishes any inherited closedActivity.
 */
package com.brinoren.sfs.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brinoren.sfs.common.R;
import com.brinoren.sfs.common.ui.dialog.base.BaseDialog;

import timber.log.Timber;

public class ErrorDialog extends BaseDialog implements DialogInterface.OnClickListener {

    public interface OnButtonClickListener {
        void onCloseButtonClick(ErrorDialog dialog);
    }

    private OnButtonClickListener onButtonClickListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;

        // Any failure is printed. The result is null unless builder.create had already succeeded
        // before setWindowSettings threw.
        try {
            setCancelable(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // An empty message falls back to the error resource text; a null message throws here,
            // and the catch turns that into a null return.
            if (message.length() > 0) {
                builder.setMessage(message);
            } else {
                builder.setMessage(this.getString(R.string.dialog_message_error));
            }

            if (title.length() > 0) {
                builder.setTitle(title);
            } else {
                builder.setTitle(R.string.dialog_title_error);
            }

            // The only button is the negative one, so onClick normally receives BUTTON_NEGATIVE.
            builder.setNegativeButton(R.string.dialog_close_button_name, this);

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
                // Dismissal runs before the listener, so the dialog closes even when the listener
                // throws.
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

                // Called whatever button value arrives; the checks on which above only log it.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCloseButtonClick(this);
                    // Reached only if the listener returns normally; a throwing listener also
                    // skips finishing closedActivity.
                    isListenerCalled = true;
                }

                if (closedActivity != null) {
                    closedActivity.finish();
                    // Cleared so the same activity is not finished twice.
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
