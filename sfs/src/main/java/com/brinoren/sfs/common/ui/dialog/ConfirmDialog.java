/*
 * Shows a non-cancelable yes/no alert built from the inherited title and message, and reports the
 * choice to a registered listener. Both buttons send presses to onClick on this object. onClick
 * dismisses the dialog and calls onYesButtonClick or onNoButtonClick. It then sets the inherited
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

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnClickListener {

    public interface OnButtonClickListener {
        void onYesButtonClick(ConfirmDialog dialog);

        void onNoButtonClick(ConfirmDialog dialog);
    }

    /**
     * Stays null until setOnButtonClickListener is called; while null, a press only dismisses and
     * logs.
     */
    private OnButtonClickListener onButtonClickListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;

        // On any failure the stack trace is printed. The method then returns null, or the already
        // created dialog if only setWindowSettings threw.
        try {
            setCancelable(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Title and message are used as they are, with no fallback text when they are empty.
            builder.setMessage(message);
            builder.setTitle(title);
            builder.setPositiveButton(R.string.dialog_yes_button_name, this);
            builder.setNegativeButton(R.string.dialog_no_button_name, this);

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
                // Dismissal comes before the listener, so the dialog closes even if the listener
                // throws; the finally block dismisses again.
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
                        // Set only after the listener returns normally. If the listener throws,
                        // this flag and the closedActivity step are both skipped.
                        isListenerCalled = true;
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    Timber.d("DialogInterface.onClick: BUTTON_POSITIVE");
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onYesButtonClick(this);
                        isListenerCalled = true;
                    }
                }

                if (closedActivity != null) {
                    closedActivity.finish();
                    // Cleared so the same activity is finished at most once.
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
