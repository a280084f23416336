/*
 * Base DialogFragment that keeps a title and message and shows itself through the fragment manager
 * of an activity, a fragment or a given manager. Every show overload ends in
 * show(FragmentManager), which tags the fragment with the concrete class's simple name.
 * showWithActivityFinish also stores the activity in closedActivity, which this class never reads.
 * setWindowSettings removes the title bar and sets the full-screen flag on a dialog's window, and
 * it prints and ignores any exception.
 */
package com.brinoren.sfs.common.ui.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends DialogFragment {
    protected String title = "";
    protected String message = "";
    protected boolean isListenerCalled = false;

    /**
     * Null unless showWithActivityFinish stored the activity that was passed in.
     */
    protected Activity closedActivity = null;

    public void show(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        show(fragmentManager);
    }

    public void showWithActivityFinish(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();

        closedActivity = activity;
        show(fragmentManager);
    }

    public void show(Fragment fragment) {
        // getActivity() returns null for a detached fragment, so this overload needs an attached
        // fragment.
        FragmentManager fragmentManager = fragment.getActivity().getFragmentManager();
        show(fragmentManager);
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the class's simple name, so all dialogs of one class share the same tag.
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    protected void setWindowSettings(Dialog dialog) {
        try {
            Window window = dialog.getWindow();
            //タイトル消去
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the enclosing dialog instance; as an inner class, each listener holds a reference
     * to that instance.
     */
    public class OnCloseButtonClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    /**
     * タイトル.
     */
    public String getTitle() {
        return title;
    }

    /**
     * タイトルを設定する.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * メッセージ.
     */
    public String getMessage() {
        return message;
    }

    /**
     * メッセージを設定する.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
