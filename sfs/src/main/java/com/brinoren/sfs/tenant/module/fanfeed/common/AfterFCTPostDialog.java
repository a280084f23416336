/*
 * Builds a two-button alert shown after an FCT post that cannot be cancelled, and reports which
 * button was pressed to a registered listener. onCreateDialog sets the title, message and buttons
 * with this object as the click handler. onClick dismisses the dialog, then maps the positive
 * button to onListButtonClick and the negative to onCloseButtonClick, setting isListenerCalled
 * when a listener ran.
 */
package com.brinoren.sfs.tenant.module.fanfeed.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.sfs.common.ui.dialog.base.BaseDialog;
import com.brinoren.sfs.tenant.R;

import timber.log.Timber;

public class AfterFCTPostDialog extends BaseDialog implements
        DialogInterface.OnClickListener {
    TextView titleTextView;
    TextView messageTextView;
    Button yesButton;
    Button noButton;
    // ボタン押下のリスナ
    private OnButtonClickListener onButtonClickListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If building fails, the exception is printed and null is returned.
        AlertDialog dialog = null;
        try {
            // Back presses and outside taps cannot close the dialog, so the user has to pick one
            // of the buttons.
            setCancelable(false);
            // Dialogのbuilderを作成
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog));
            // 投稿後のダイアログを生成
            builder.setTitle(R.string.fanfeed_afterfctpostdialog_title);
            builder.setMessage(R.string.fanfeed_afterfctpostdialog_message);
            // The positive button is the list button and the negative the close button, and
            // onClick relies on this mapping.
            builder.setPositiveButton(
                    R.string.fanfeed_afterfctpostdialog_listbutton, this);
            builder.setNegativeButton(R.string.fanfeed_afterfctpostdialog_closebutton,
                    this);
            dialog = builder.create();

            setWindowSettings(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * ダイアログのクリック処理
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Dismissal comes first and its failure is only logged, so the listener still runs
            // even if the dialog cannot be dismissed.
            try {
                dismiss();
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Timber.d("DialogInterface.onClick: BUTTON_POSITIVE");
                    // 投稿一覧へ行く
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onListButtonClick(this);
                        isListenerCalled = true;
                    }
                    break;

                // No neutral button is added in onCreateDialog, so this case only logs.
                case DialogInterface.BUTTON_NEUTRAL:
                    Timber.d("DialogInterface.onClick: BUTTON_NEUTRAL");
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    Timber.d("DialogInterface.onClick: BUTTON_NEGATIVE");
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onCloseButtonClick(this);
                        isListenerCalled = true;
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        } finally {
            // Dismissal is tried again whatever happened above, and any error from it is ignored.
            try {
                dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void setOnButtonClickListener(final OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Button監視のリスナ
     *
     */
    public interface OnButtonClickListener {
        /**
         * 閉じるボタンを押下
         *
         * @param dialog AfterFCTPostDialog
         */
        void onCloseButtonClick(AfterFCTPostDialog dialog);

        /**
         * 投稿一覧ボタンを押下
         *
         * @param dialog AfterFCTPostDialog
         */
        void onListButtonClick(AfterFCTPostDialog dialog);
    }
}
