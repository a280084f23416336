/*
 * Completion screen shown after a contact submission. Pressing its button or the back key reports
 * RESULT_OK, with the request code given at creation, to the target fragment. The button then also
 * triggers the activity's back navigation. The view is inflated once and reused on later
 * onCreateView calls.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

public class SettingContactCompleteFragment extends BaseV4Fragment implements View.OnClickListener {

    private View rootView = null;

    /**
     * The target fragment and request code are stored with setTargetFragment and read back in
     * closeFragment.
     */
    public static SettingContactCompleteFragment createInstance(Fragment targetFragment, int requestCode) {

        SettingContactCompleteFragment fragment = new SettingContactCompleteFragment();
        fragment.setTargetFragment(targetFragment, requestCode);

        return fragment;
    }


    /*
     *
     * Override
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(getActivity());
        ActionBarHelper.setTitle(getActivity(), getResources().getString(R.string.contact_complete_top), -1);

        // A retained view already has its key and click listeners attached, so it is returned as
        // is.
        if( rootView != null )
            return rootView;

        rootView = inflater.inflate(R.layout.activity_contact_complete, container, false);

        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-up of Back reports the result, so one press reports once. Returning
                // false leaves the event unconsumed, so normal back handling still runs.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    closeFragment();
                }

                return false;
            }
        });
        // The root view has to be focused to receive key events, and the Back listener depends on
        // them.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        Button btn = (Button)rootView.findViewById(R.id.contact_complete_button);
        btn.setOnClickListener( this );

        return rootView;
    }

    @Override
    public void onClick(View v) {
        closeFragment();

        // The result is reported before back navigation, while this fragment is still attached to
        // its activity.
        getActivity().onBackPressed();

    }


    /*
     *
     * Private Method
     *
     */

    private void closeFragment() {
        Fragment targetFragment = getTargetFragment();
        // Without a target fragment nothing is reported.
        if( targetFragment==null )
            return;

        // The target's onActivityResult is called directly, with no result Intent.
        targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }


}
