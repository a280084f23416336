/*
 * Shows a completion screen whose title and thanks text come from the arguments that
 * createInstance sets. onCreateView reads both arguments and puts the title into the hosting
 * activity's action bar and the layout. It places the thanks text below, and wires the close
 * button to pop the parent fragment manager's back stack.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

/**
 * The screen shown after an application or answer was sent: its title in the action bar and the
 * thanks text the content gave; the close button goes back to the screen before it.
 */
public class WebContentsCompletionScreenFragment extends BaseV4Fragment {

    /**
     * These keys tie createInstance to onCreateView, so a renamed key must change in both places.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_THANKS_TEXT = "thanks_text";

    public static WebContentsCompletionScreenFragment createInstance(String title, String thanksText) {
        WebContentsCompletionScreenFragment fragment = new WebContentsCompletionScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_THANKS_TEXT, thanksText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The host must be a GlobalNaviActivity, or this cast throws ClassCastException.
        GlobalNaviActivity globalNavi = (GlobalNaviActivity) getActivity();
        // Without arguments, title and text are null, and the TextViews then show nothing.
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        String thanks = getArguments() != null ? getArguments().getString(ARG_THANKS_TEXT) : null;
        CompatActionBarHelper.setDefaultNoIndicator(globalNavi);
        CompatActionBarHelper.setTitle(globalNavi, title, ContextCompat.getColor(globalNavi.getApplicationContext(), R.color.COL_HTEXT_N));
        View rootView = inflater.inflate(R.layout.fragment_module_webcontents_completion, container, false);
        ((TextView) rootView.findViewById(R.id.webcontents_completion_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.webcontents_completion_text)).setText(thanks);
        rootView.findViewById(R.id.webcontents_completion_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the fragment is detached, getParentFragmentManager would throw, so a late
                // click is ignored.
                if (isAdded()) {
                    getParentFragmentManager().popBackStack();
                }
            }
        });
        return rootView;
    }
}
