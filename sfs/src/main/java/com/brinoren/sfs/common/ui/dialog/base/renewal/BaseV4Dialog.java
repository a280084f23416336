/*
 * DialogFragment base that keeps a title, a message and two state fields for subclasses, shows
 * itself under its class name as tag, and turns a dialog window full screen without a title bar.
 */
package com.brinoren.sfs.common.ui.dialog.base.renewal;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * BaseDialog's members on androidx.fragment.app.DialogFragment, for the renewal (support library) screens.
 * BaseDialog itself stays on android.app.DialogFragment: its callers show it from plain Activities and Fragments.
 */
public class BaseV4Dialog extends DialogFragment {
    protected String title = "";
    protected String message = "";
    /**
     * The base class never reads or writes this or closedActivity after initialising them.
     */
    protected boolean isListenerCalled = false;
    protected Activity closedActivity = null;

    public void show(FragmentManager fragmentManager) {
        // The tag is the simple class name, so two instances of one subclass share a tag.
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    protected void setWindowSettings(Dialog dialog) {
        // requestFeature must run before the dialog's content is set or Android throws; any
        // failure, including a null window, is only printed.
        try {
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
