/*
 * Shows the music top screen as a tab strip bound to a pager whose pages come from
 * MusicTopAdapter, and sets the global navigation action bar and search menu for it. The inflated
 * root view is kept in a field, reused when the view is created again, and also handed to the base
 * class through baseRootView. Playback and player shutdown go through the inherited music binder
 * service, which is fetched once and then reused. isPlaylistTab reads the pager's current item and
 * the adapter's title for it, so it gives false until onViewCreated has set both.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class MusicTopV2Fragment extends MusicBaseV2Fragment {

    private View rootView;
    private ViewPager viewPager = null;
    MusicTopAdapter mAdapter;

    private int hashTagId;

    /**
     * Builds the fragment; with a non-null key_info it stores a one-entry map from key id to key
     * name in the inherited genreList, and with null it leaves genreList untouched.
     */
    public static MusicTopV2Fragment createInstance(GenreListResponseBean.key_info key_info) {
        MusicTopV2Fragment instance = new MusicTopV2Fragment();
        if (key_info != null) {
            instance.genreList = new HashMap<Integer, String>() {
                {
                    put(key_info.getKey_id(), key_info.getKey_nm());
                }
            };

        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("MyDebug: MusicTopV2Fragment: onCreateView");

        // When the view is created again, the layout inflated the first time is returned instead
        // of a new one.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_music_top_list, container, false);
        baseRootView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        Timber.d("MyDebug: MusicTopV2Fragment: onViewCreated");

        // Enabling the options menu is what makes onCreateOptionsMenu run and install the
        // activity's search item.
        setHasOptionsMenu(true);
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_music), -1);

        TabLayout mTabLayout = view.findViewById(R.id.tab_layout);

        viewPager = view.findViewById(R.id.pager);

        MusicTopAdapter adapter = new MusicTopAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);

        mAdapter = adapter;

        // setupWithViewPager takes the tab labels from the adapter's page titles; fixed mode with
        // fill gravity spreads the tabs evenly across the width.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onReceiveMessage(int tag) {
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // If the host activity is null or not a GlobalNaviActivity, the exception is printed and
        // the menu is left without the search item.
        try {
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
            activity.setSearchMenuItem(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playDownloadMusic(List<ParcelableSFSMusicMetaDataBean> musicTracks) {
        try {
            // The cached service is reused, otherwise it is fetched from the base class; if none
            // is available the request is dropped silently.
            musicBinderService = (musicBinderService != null) ? musicBinderService : getMusicBinderService();
            if (musicBinderService == null) return;
            // Playback starts from the first track (cursor 0), and -1 is passed as the collection
            // kind.
            int cursor = 0;
            int collectionKind = -1;
            musicBinderService.sendTrackListDataAndRequestPlay(
                musicTracks, cursor, collectionKind);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void finishMediaPlayer() {
        try {
            // Same lookup as in playDownloadMusic, so a missing service makes this a no-op.
            musicBinderService = (musicBinderService != null) ? musicBinderService : getMusicBinderService();
            if (musicBinderService == null) return;
            musicBinderService.finishMediaPlayer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Is the currently selected tab the playlist tab?
     * @return Judgment result
     */
    public boolean isPlaylistTab() {
        // ViewPager not initialized
        if ( viewPager == null  ) {
            return false;
        }
        // MusicTopAdapter not initialized
        if ( mAdapter == null ) {
            return false;
        }

        // The current page's title is compared with the playlist string resource, so this only
        // works while the adapter titles that page with exactly that text.
        CharSequence selectedCategory = mAdapter.getPageTitle(viewPager.getCurrentItem());
        final String playListCategory =
                getString(R.string.music_contents_type_playlist);
        return playListCategory.equals( selectedCategory );
    }


}
