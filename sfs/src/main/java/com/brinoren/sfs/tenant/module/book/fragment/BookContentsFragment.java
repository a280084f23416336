/*
 * Builds one reader page as a ZoomImageView whose view id is the page index. createPage and
 * findListener are static so that the landscape spread fragment can reuse them. The listener
 * object is tested separately for the tap, zoom-change and load-finished interfaces, and it
 * receives whichever of these it implements.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.book.OnBookLoadListener;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;
import com.brinoren.sfs.tenant.module.book.view.ZoomImageView;

/**
 * One portrait page of the reader: a zoomable image whose id is its page index. Loads, taps and
 * zoom changes go to the player (the activity given, else the parent fragment or the activity).
 */
public class BookContentsFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_POSITION = "position";
    /**
     * The listener is kept only in memory, not in the arguments, so after the fragment is
     * recreated it is null and findListener falls back.
     */
    private Object listener;

    public static BookContentsFragment newInstance(String url, int position, BookPlayerActivity listener) {
        BookContentsFragment fragment = new BookContentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * The order is the given object, then the parent fragment, then the activity. A pager fragment
     * hosting the pages is therefore preferred over the activity.
     */
    static Object findListener(Fragment fragment, Object given) {
        if (given != null) return given;
        if (fragment.getParentFragment() != null) return fragment.getParentFragment();
        return fragment.getActivity();
    }

    /**
     * Each listener interface is wired only if the object implements it. An object with none of
     * them gets a page that loads and zooms but reports nothing.
     */
    static ZoomImageView createPage(final Fragment fragment, final Object listener, String url, int id) {
        ZoomImageView view = new ZoomImageView(fragment.getContext());
        view.setId(id);
        if (listener instanceof ZoomImageView.OnSingleTapListener) {
            view.setOnSingleTapListener((ZoomImageView.OnSingleTapListener) listener);
        }
        if (listener instanceof ZoomImageView.OnMatrixChangeListener) {
            view.setOnMatrixChangeListener((ZoomImageView.OnMatrixChangeListener) listener);
        }
        view.setOnLoadListener(new ObservableNetworkImageView.OnLoadListener() {
            @Override
            public void onLoadSuccess(ObservableNetworkImageView v) {
                // The check runs when the image arrives, so the listener is told of the finished
                // page.
                if (listener instanceof OnBookLoadListener) {
                    ((OnBookLoadListener) listener).onLoadFinish(v);
                }
            }

            @Override
            public void onLoadError() {
            }
        });
        // A null URL leaves the page empty; the landscape spread passes null for a missing left
        // page.
        if (url != null) {
            view.setImageUrl(url, ((TenantApplication) fragment.requireActivity().getApplication()).getImageLoader());
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page index becomes the view id, which is how the listener can tell which page
        // tapped, loaded or zoomed.
        ZoomImageView view = createPage(this, findListener(this, listener), requireArguments().getString(ARG_URL), requireArguments().getInt(ARG_POSITION));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
