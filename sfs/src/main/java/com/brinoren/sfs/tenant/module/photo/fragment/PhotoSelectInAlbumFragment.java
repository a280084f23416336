/*
 * A photo picker screen that takes an album contents id from its arguments, fetches that album's
 * details with PhotoAlbumDetailTask and shows its photos in a list. Each task callback clears the
 * isRequesting guard and hides the progress dialog that getData opened. On a successful response,
 * the album info and the photo array both go into the adapter. Tapping a row builds an
 * AddTrackData from that photo and the album title, delivers it to the target fragment's
 * onActivityResult, then goes back. The calls run in order: createInstance, onCreate reads the id,
 * onViewCreated builds the adapter and fetches, and onItemClick only works once data has arrived.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.task.PhotoAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoSelectInAlbumListAdapter;

import timber.log.Timber;

public class PhotoSelectInAlbumFragment extends PhotoBaseFragment
        implements AdapterView.OnItemClickListener {

    /**
     * The key is prefixed with the class name, so it cannot clash with argument keys used by other
     * fragments.
     */
    public static final String ARG_PARAM_CONTENTS_ID = PhotoSelectInAlbumFragment.class.getName() + ".contents_id";
    private PhotoSelectInAlbumListAdapter mAdapter;
    private View rootView;
    /**
     * This stays 0 when the fragment was created without arguments, and that 0 is then sent as the
     * contents id.
     */
    private int mContentsId = 0;
    /**
     * Set in getData before the task starts and cleared by every callback, so only one album
     * request is in flight at a time.
     */
    private boolean isRequesting = false;

    /**
     *  インスタンス生成
     * @return Fragment
     */
    public static PhotoSelectInAlbumFragment createInstance(int contents_id){
        // Putting the id in the arguments Bundle rather than a field lets the framework restore it
        // when it recreates the fragment.
        PhotoSelectInAlbumFragment fragment = new PhotoSelectInAlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_CONTENTS_ID, contents_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 if the key is absent.
            mContentsId = args.getInt(PhotoSelectInAlbumFragment.ARG_PARAM_CONTENTS_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment returns from the back stack, the already inflated view is handed back,
        // so the list keeps its adapter and rows.
        if(rootView != null) return rootView;
        // The layout is shared with another screen, and the list inside it is found by the id
        // music_genre_list.
        rootView = inflater.inflate(R.layout.activity_module_music_genre_select, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // アクションバー
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.contents_category_name_photo), -1);

        // If the view was reused, the adapter already exists, so setup and the network fetch are
        // skipped; the action bar above is still reset on every call.
        if(mAdapter!=null) return;
        mAdapter = new PhotoSelectInAlbumListAdapter(globalNaviActivity,((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());

        ListView listView = view.findViewById(R.id.music_genre_list);
        listView.invalidateViews();
        listView.setAdapter(mAdapter);
        getData();
        listView.setOnItemClickListener(this);
    }

    public void getData() {
        // A second call while a request is pending only logs and returns, so no duplicate task or
        // dialog is created.
        if(isRequesting){
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        final PhotoAlbumDetailRequestBean request = new PhotoAlbumDetailRequestBean();
        request.setContents_id(mContentsId);
        Timber.d("MyDebug2: PhotoSelectInAlbumFragment: mContentsId = %d", mContentsId);

        final PhotoAlbumDetailTask task = new PhotoAlbumDetailTask();
        task.setListener(new PhotoAlbumDetailTaskListener() {
            @Override
            public void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean response) {
                Timber.d("musicAlbumDetailOnResponse");
                try {
                    // Only a non-null body whose result code starts with "S" updates the list; any
                    // other code leaves it unchanged and shows no error.
                    if (response != null) {
                        if (response.getData() != null
                                && response.getHead() != null
                                && response.getHead().getResultCode().startsWith("S")) {

                            mAdapter.setData(response.getData().getPhoto_album_detail_info(),response.getData().getPhoto_info());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    Timber.e(e,"musicAlbumDetailOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void photoAlbumDetailOnException(Exception exception) {
                // On a network or parse exception, the error is shown and the screen closes,
                // because there is nothing to pick from.
                isRequesting = false;
                hideProgressDialog();
                Timber.e(exception,"photoAlbumDetailOnException");
                showError(exception);
                globalNaviActivity.onBackPressed();
            }

            @Override
            public void photoAlbumDetailOnMentenance(BaseResponseBean baseResponse) {
                // For maintenance, the maintenance notice is shown, but unlike the exception path
                // the screen stays open.
                isRequesting = false;
                hideProgressDialog();
                Timber.d("photoAlbumDetailOnMentenance");
                showMaintain(baseResponse);
            }
        });
        task.execute(request);
        // The dialog is opened after execute; each of the three callbacks hides it.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // This assumes a successful response has already filled the adapter, and position indexes
        // straight into the photo array.
        int albumContentsId = mAdapter.getAlbum_detail_info().getContents_id();
        // This copy is only used in the debug log below.
        int mContentId = mContentsId;
        int photoContentsId = mAdapter.getmPhoto_Piece_Infos()[position].getContents_id();
        Timber.d("MyDebug: mContentsId = %d, photoComposedContentsId = %d, photoContentsId = %d, albumContentsId = %d",
                mContentsId, mContentId, photoContentsId, albumContentsId);

        // The caller that opened this picker must set a target fragment; without one, a tap does
        // nothing and the screen stays open.
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            return;
        }
        Intent i = new Intent();

        // The photo's id becomes the first field as a string, followed by its big image URL, the
        // album title and the photo title.
        AddTrackData mTrackData = new AddTrackData(
                Integer.toString(photoContentsId),
                mAdapter.getmPhoto_Piece_Infos()[position].getPhoto_image_big_url(),
                mAdapter.getAlbum_detail_info().getP_album_title(),
                mAdapter.getmPhoto_Piece_Infos()[position].getPhoto_title()
        );

        // These two extra keys are what the target fragment reads from the result Intent.
        i.putExtra("RESULT_ACK", "photo");
        i.putExtra("PARAM_ADDTRACKDATA", mTrackData);
        // The target is called directly with its own request code and RESULT_OK, then the back
        // press closes this picker.
        fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        globalNaviActivity.onBackPressed();
    }

}
