/*
 * Builds a maintenance notice alert that cannot be cancelled and has a single OK button. When the
 * inherited message or title is empty, it uses the maintenance strings from resources. A button
 * press dismisses the dialog, logs the button, notifies the listener and then finishes
 * closedActivity if one was recorded. Every failure during building or clicking is caught and
 * printed or logged.
 */
package com.brinoren.sfs.common.ui.dialog.renewal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brinoren.sfs.common.R;
import com.brinoren.sfs.common.ui.dialog.base.renewal.BaseV4Dialog;

import timber.log.Timber;

public class MaintenanceV4Dialog extends BaseV4Dialog implements DialogInterface.OnClickListener {

    /**
     * イベントリスナー.
     */
    private OnButtonClickListener onButtonClickListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;

        try {
            // The dialog ignores Back and outside touches, so only the OK button closes it for the
            // user.
            setCancelable(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // An empty message uses the default maintenance text, and an empty title is handled
            // the same way below.
            if (message.length() > 0) {
                builder.setMessage(message);
            } else {
                builder.setMessage(getString(R.string.dialog_message_maintenance));
            }
            if (title.length() > 0) {
                builder.setTitle(title);
            } else {
                builder.setTitle(R.string.dialog_title_maintenance);
            }
            // OK is added as the negative button, so a press reaches onClick with BUTTON_NEGATIVE.
            builder.setNegativeButton(R.string.dialog_ok_button_name, this);
            // Buildから AlertDialogを取り出す
            dialog = builder.create();

            //--------------------------------------------------------------
            //	画面設定
            //--------------------------------------------------------------
            setWindowSettings(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null if building threw.
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            try {
                // Dismissing up front closes the dialog even if later steps throw; the finally
                // block repeats the dismiss and ignores any error.
                dismiss();
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

            switch (which) {
                case Dialog.BUTTON_NEUTRAL:
                    Timber.d("DialogInterface.onClick: BUTTON_NEUTRAL");
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    Timber.d("DialogInterface.onClick: BUTTON_NEGATIVE");
                    break;
                case Dialog.BUTTON_POSITIVE:
                    Timber.d("DialogInterface.onClick: BUTTON_POSITIVE");
                    break;
                default:
                    break;
            }

            if (onButtonClickListener != null) {
                onButtonClickListener.onCloseButtonClick(this);
                // Becomes true only after the listener returns normally.
                isListenerCalled = true;
            }

            //画面終了フラグ
            if (closedActivity != null) {
                closedActivity.finish();
                // Reset so the same activity is not finished twice.
                closedActivity = null;
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        } finally {
            try {
                dismiss();
            } catch (Exception e) {
            }
        }
    }

    // ----------------------------------------------------------------------------------
    // listener
    // ----------------------------------------------------------------------------------

    public interface OnButtonClickListener {
        /**
         * Gets the maintenance dialog whose button was pressed.
         */
        void onCloseButtonClick(MaintenanceV4Dialog v);
    }

    public void setOnButtonClickListener(OnButtonClickListener l) {
        this.onButtonClickListener = l;
    }
}
