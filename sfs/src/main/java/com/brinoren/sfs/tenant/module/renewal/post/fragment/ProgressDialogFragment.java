/*
 * Shows a modal dialog with a title, a file-info line and a progress bar, and lets callers update
 * the last two while it is open. newInstance puts the title and file info into the arguments;
 * onCreateDialog reads them back and builds a dialog that cannot be cancelled; onStart finds the
 * views and fills in the text. setProgressFileInfo and setPercentage look up their view if it is
 * not cached yet, and do nothing while the stored dialog is null, which is the case before
 * onCreateDialog and after onDestroy. Through TraceFieldInterface, New Relic can store a Trace on
 * the instance.
 */
package com.brinoren.sfs.tenant.module.renewal.post.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brinoren.sfs.tenant.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import timber.log.Timber;

public class ProgressDialogFragment extends DialogFragment implements TraceFieldInterface {

    /**
     * Set only through _nr_setTrace.
     */
    public Trace _nr_trace;
    private AlertDialog mAlertDialog = null;
    private ProgressBar mProgressBar = null;
    private TextView mProgressTitle = null;
    private TextView mProgressFileInfo = null;
    private String mTitle = "";
    private String mFileInfo = "";

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    public static ProgressDialogFragment newInstance(String title, String file_info) {
        Timber.d("newInstance title :: "+title+" file_info :: "+file_info);

        ProgressDialogFragment ret = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("file_info", file_info);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.d("onCreateDialog start :: ");

        // The arguments come from newInstance, so they survive the fragment being re-created.
        mTitle = getArguments().getString("title");
        mFileInfo = getArguments().getString("file_info");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getActivity().getLayoutInflater().inflate(R.layout.fragment_module_upload_progress_layout, null));
        // With cancelable false, back presses and outside touches do not dismiss the dialog.
        setCancelable(false);

        mAlertDialog = builder.create();
        return mAlertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onStart start :: ");

        // The views only exist once the dialog is shown, so the lookups are done here rather than
        // in onCreateDialog.
        mProgressBar = (ProgressBar) getDialog().findViewById(R.id.progress);
        mProgressTitle = (TextView) getDialog().findViewById(R.id.progress_message);
        mProgressTitle.setText(mTitle);
        mProgressFileInfo = (TextView) getDialog().findViewById(R.id.progress_file_info);
        mProgressFileInfo.setText(mFileInfo);
   }

    @Override
    public Dialog getDialog(){
        // Returns the stored AlertDialog, which is null after onDestroy.
        return mAlertDialog;
    }

    public void setProgressFileInfo(String file_info_text){

        if(mAlertDialog == null) { return; }

        // Looks up the view if this is called before onStart has cached it.
        if (mProgressFileInfo == null) {
            mProgressFileInfo = (TextView) mAlertDialog.findViewById(R.id.progress_file_info);
        }

        mProgressFileInfo.setText(file_info_text);
   }

    /**
     * プログレスバー設定
     */
    public void setPercentage(int percentage) {
        if(mAlertDialog == null) { return; }

        if (mProgressBar == null) {
            mProgressBar = (ProgressBar) mAlertDialog.findViewById(R.id.progress);
        }

        // The value is passed to ProgressBar.setProgress as it is, so its range is the bar's own
        // range.
        mProgressBar.setProgress(percentage);
    }

    /**
     * プログレスバー情報取得
     */
    public int getPercentage() {
        // Returns 0 before onStart; after onDestroy the cached bar still holds its last value.
        if (mProgressBar == null) {
            return 0;
        }

        return mProgressBar.getProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the dialog makes the two setters return early from here on.
        mAlertDialog = null;
    }

}
