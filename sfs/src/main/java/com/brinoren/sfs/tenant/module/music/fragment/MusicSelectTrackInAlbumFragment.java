/*
 * Lists the tracks of one album, fetched by the contents id passed in, and hands the tapped track
 * back to the target fragment. onViewCreated creates the adapter and starts getData once; the
 * response listener fills the adapter, and onItemClick reads the same adapter arrays to build the
 * result. The result goes straight to the target's onActivityResult before this screen is popped.
 * While resumed, the screen hides the global navigation bar and shows it again on pause.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.music.adapter.MusicSelectTrackInAlbumListAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;

import timber.log.Timber;

public class MusicSelectTrackInAlbumFragment extends MusicBaseV2Fragment implements AdapterView.OnItemClickListener {
    /**
     * The key is built from MusicAlbumDetailFragment's class name, not this class's.
     * createInstance and onCreate both use this constant, so they always agree.
     */
    public static final String ARG_PARAM_CONTENTS_ID = MusicAlbumDetailFragment.class.getName()
            + ".contents_id";

    private MusicSelectTrackInAlbumListAdapter mAdapter;
    private View rootView;
    /**
     * Stays 0 when no arguments are set. getInt without a default also yields 0 for a missing key.
     */
    private int mContentId = 0;

    private boolean isRequesting = false;

    public MusicSelectTrackInAlbumFragment() {
    }

    public static MusicSelectTrackInAlbumFragment createInstance(int contentId) {
        MusicSelectTrackInAlbumFragment fragment = new MusicSelectTrackInAlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_CONTENTS_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mContentId = args.getInt(ARG_PARAM_CONTENTS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        // The inflated view is cached, so returning to this screen reuses it with its loaded rows.
        baseRootView = rootView = inflater.inflate(R.layout.activity_module_music_genre_select, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // The title is set on every view creation, before the adapter check, so it is restored
        // when the cached view is shown again.
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, "音楽", -1);

        // An existing adapter means the tracks are already loaded for the cached view, so no
        // second request is made.
        if (mAdapter != null) {
            return;
        }

        mAdapter = new MusicSelectTrackInAlbumListAdapter(globalNaviActivity, ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        ListView listview = (ListView) view.findViewById(R.id.music_genre_list);
        listview.invalidateViews();

        listview.setAdapter(mAdapter);
        getData();

        listview.setOnItemClickListener(this);
    }

    @Override
    protected void onReceiveMessage(int contentsId) {

    }

    public void getData() {
        if (isRequesting) {

            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;
        MusicAlbumDetailRequestBean requestBean = new MusicAlbumDetailRequestBean();
        requestBean.setComposed_contents_id(mContentId);

        MusicAlbumDetailTaskListener listener = new MusicAlbumDetailTaskListener() {
            @Override
            public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean) {
                Timber.d("musicAlbumDetailOnResponse");

                try {
                    // A missing head, a result code not starting with S, or an empty track list
                    // all leave the list unchanged without showing an error. The finally block
                    // still clears the flag and hides the dialog.
                    if (responseBean == null || responseBean.getHead() == null) {

                    } else if (responseBean.getHead().getResultCode().startsWith("S")) {
                        if (responseBean.getData() != null &&
                                responseBean.getData().getAlbum_detail_info() != null &&
                                responseBean.getData().getAlbum_detail_info().getTrack_info() != null &&
                                responseBean.getData().getAlbum_detail_info().getTrack_info().length > 0) {
                            // The album info is stored along with its tracks because onItemClick
                            // takes the album title from it.
                            mAdapter.setData(responseBean.getData().getAlbum_detail_info(), responseBean.getData().getAlbum_detail_info().getTrack_info());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "musicAlbumDetailOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void musicAlbumDetailOnException(Exception e) {
                isRequesting = false;
                hideProgressDialog();

                Timber.e(e, "musicAlbumDetailOnException");
                showError(e);
                // After a network error the screen is also popped, while a maintenance response
                // leaves it open.
                globalNaviActivity.onBackPressed();
            }

            @Override
            public void musicAlbumDetailOnMentenance(BaseResponseBean mentenanceResponseBean) {
                isRequesting = false;
                hideProgressDialog();

                Timber.d("musicAlbumDetailOnMentenance");
                showMaintain(mentenanceResponseBean);
            }
        };
        MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        task.setListener(listener);
        task.execute(requestBean);

        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Without a target fragment there is nowhere to deliver the choice, so the tap is ignored.
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            return;
        }

        Intent intent = new Intent();
        // The position indexes the adapter's track array directly. The id is sent as a string,
        // together with the mid-size image url, the album title and the track title.
        AddTrackData addtrackdata = new AddTrackData(Integer.toString(mAdapter.getMusic_track_detail_info()[position].getContents_id()),
                mAdapter.getMusic_track_detail_info()[position].getImage_mid_url(),
                mAdapter.getAlbum_detail_info().getTitle(),
                mAdapter.getMusic_track_detail_info()[position].getTitle());
        intent.putExtra("RESULT_ACK", "track");
        intent.putExtra("PARAM_ADDTRACKDATA", addtrackdata);

        // The result is delivered by calling the target directly with RESULT_OK, before this
        // screen is popped.
        fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        globalNaviActivity.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        //WrapFragment下部のグローバルナビを隠す
        View frameLayout = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        // The bar is looked up on each resume and skipped if the activity has none. onPause makes
        // it visible again, so it stays hidden only while this screen is resumed.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //WrapFragment下部のグローバルナビを表示する
        View frameLayout = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getScrollAnimation() {
        return true;
    }
}
