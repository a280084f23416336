package com.brinoren.sfs.tenant.module.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;

/**
 * One landscape spread of the reader: the left and right pages side by side (the left one may be
 * missing on the first spread of an odd page count). Both carry the spread index as their id.
 */
public class BookContentsLandFragment extends Fragment {

    private static final String ARG_LEFT = "left";
    private static final String ARG_RIGHT = "right";
    private static final String ARG_POSITION = "position";
    private Object listener;

    public static BookContentsLandFragment newInstance(String leftUrl, String rightUrl, int position, BookPlayerActivity listener) {
        BookContentsLandFragment fragment = new BookContentsLandFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LEFT, leftUrl);
        args.putString(ARG_RIGHT, rightUrl);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object l = BookContentsFragment.findListener(this, listener);
        int position = requireArguments().getInt(ARG_POSITION);
        LinearLayout spread = new LinearLayout(getContext());
        spread.setOrientation(LinearLayout.HORIZONTAL);
        String[] urls = {requireArguments().getString(ARG_LEFT), requireArguments().getString(ARG_RIGHT)};
        for (String url : urls) {
            View page = BookContentsFragment.createPage(this, l, url, position);
            spread.addView(page, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return spread;
    }
}
