/*
 * Shows error toasts whose text comes from the toast_error_format string resource. showErrToast
 * fills the format with an empty string and then sends a tracking event that records where it was
 * called from. showErrToastWithMsg fills the same format with the given message and sends no
 * event.
 */
package com.brinoren.sfs.tenant.module.base.manager;

import android.content.Context;
import android.widget.Toast;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;

import java.util.ArrayList;
import java.util.Arrays;

public class ToastManager {

    private static String getFormat(Context context, int id) {
        return context.getString(id);
    }

    private static void showToast(Toast toast) {
        toast.show();
    }

    public static void showErrToast(Context context, int duration) {
    	// The toast is shown before tracking, so a failure in tracking cannot stop it from
    	// appearing.
    	showToast(Toast.makeText(context, String.format(getFormat(context, R.string.toast_error_format), ""), duration));
        /**
         * New Relic 対応　エラートーストのイベントを呼び出し元の位置と共に送信
         **/
        try {
            String location = "";
            // The frame at index 3 is taken as the calling location and formatted as
            // class.method(file:line). The length check avoids reading past a shorter stack, and
            // in that case the location stays "".
            if (Thread.currentThread().getStackTrace().length > 3) {
            	StackTraceElement now_stack = Thread.currentThread().getStackTrace()[3];
                location = String.format("%s.%s(%s:%s)",
                        now_stack.getClassName(),
                        now_stack.getMethodName(),
                        now_stack.getFileName(),
                        now_stack.getLineNumber());
            }
            // Any exception from stack inspection or tracking is swallowed, so showErrToast never
            // throws after the toast is shown.
            TrackingManager.sharedInstance().track("エラー", "エラートースト", new ArrayList<>(Arrays.asList(location)));
        } catch (Exception e) {
            //ここにきたら何もしない。
        }
    }

    public static void showErrToastWithMsg(Context context, String msg, int duration) {
        showToast(Toast.makeText(context, String.format(getFormat(context, R.string.toast_error_format), msg), duration));
    }
}
