/*
 * Runs the screen that builds a new playlist or edits an existing one inside GlobalNaviActivity. A
 * factory method stores the mode and ids in the arguments; onCreate reads the mode, and
 * onViewCreated wires the views, builds the track adapter and loads the starting data: one track
 * from album detail in create mode, or the whole playlist in edit mode. More tracks come back
 * through onActivityResult under code 1001, and a device image under the thumbnail request code.
 * The confirm action validates the input, then sends a register or update request with the track
 * ids, a JPEG of the shown thumbnail and a thumbnail kind. One isRequesting flag keeps the four
 * requests from overlapping, and a snapshot taken from the first load lets the back key ask before
 * unsaved changes are dropped.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.RegistMyPlaylistTask;
import com.brinoren.sfs.libapi.task.UpdateMyPlaylistTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.UpdateMyPlaylistTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.activity.renewal.SelectThumbnailActivity;
import com.brinoren.sfs.tenant.module.music.adapter.MusicCreatePlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.music.view.SortableListView;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Implements the adapter's item listener, so the row delete and delete-menu reset callbacks from
 * MusicCreatePlaylistAdapter land in deleteTrackImageOnClickListener and resetViewDeleteMenu
 * below.
 */
public class MusicCreatePlaylistFragment extends MusicBaseV2Fragment implements  MusicCreatePlaylistAdapter.MusicCreatePlaylistItemListener {

    /**
     * Bundle keys written by the two createInstance overloads and read back in onCreate (mode) and
     * onViewCreated (ids).
     */
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
    public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
    public static final String PARAM_PLAYLIST_ID = "PARAM_PLAYLIST_ID";

    /**
     * Mode values for REQUEST_TYPE. onCreate falls back to -1 when the key is missing, which
     * matches neither value, so no title is set, no data loads and the confirm button validates
     * but sends nothing.
     */
    public static final int REQUEST_TYPE_CREATE_PLAYLIST = 0;
    public static final int REQUEST_TYPE_EDIT_PLAYLIST = 1;

    /**
     * Cached root view; onCreateView hands this same instance back when it runs again, so typed
     * text and the track list stay in place.
     */
    private View rootView;

    private int mRequestType;

    private EditText titleEditText;
    private EditText captionEditText;
    private SortableListView addTrackList;
    private ImageView selectThumbnailClose;
    private CustomImageLoaderView thumbnail;

    /**
     * Shared by all four network calls: set before a task starts and cleared in each listener's
     * response, exception and maintenance callbacks. While it is true, a new call only logs and
     * returns.
     */
    private boolean isRequesting;

    /**
     * Filled from the arguments in onViewCreated, with -1 when a key is absent; mPlaylistId is
     * also sent by updateMyPlaylist.
     */
    private int mRecvAlbumContentsId;
    private int mRecvTrackContentsId;
    private int mPlaylistId;
    /**
     * Holds either the image URL of the current thumbnail or, after a device pick, the MediaStore
     * id as a string; isEdit compares it with defEditThumbnailUrl.
     */
    private String thumbnailUrl = "";

    /**
     * Besides holding the rows, a non-null adapter tells onViewCreated that the views are already
     * set up.
     */
    private MusicCreatePlaylistAdapter mAdapter;
    /**
     * Makes sure the defEdit snapshot is taken only from the first successful load response.
     */
    private boolean isFirst = true;

    /**
     * プレイリスト編集判定用初期値
     */
    private String defEditTitle = "";
    private String defEditDescription = "";
    private String defEditThumbnailUrl = "";
    private ArrayList<AddTrackData> defEditTrackList = new ArrayList<>(0);
    /**
     * Set once the playlist is saved or the user agrees to discard, so onBackkeyPressed lets the
     * back press through without the dialog.
     */
    private boolean closeEditFlag = false;

    /**
     * プレイリスト編集・字数カウント用パラメータ
     */
    private int editTitleStartPoint = 0;
    /**
     * onTextChanged stores where the newest insertion started and how many characters it had;
     * afterTextChanged uses these to cut overflow from the end of that insertion.
     */
    private int editTitleCount = 0;
    private int editCaptionStartPoint = 0;
    private int editCaptionCount = 0;

    /**
     * Create mode: the album and track ids choose the single track that the new playlist starts
     * with.
     */
    public static MusicCreatePlaylistFragment createInstance(int album_contents_id, int track_contents_id) {
        MusicCreatePlaylistFragment fragment = new MusicCreatePlaylistFragment();

        Bundle args = new Bundle();
        args.putInt(REQUEST_TYPE, REQUEST_TYPE_CREATE_PLAYLIST);
        args.putInt(PARAM_ALBUM_CONTENTS_ID, album_contents_id);
        args.putInt(PARAM_TRACK_CONTENTS_ID, track_contents_id);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Edit mode: only the playlist id is needed, since title, caption, thumbnail and tracks are
     * all loaded from the server.
     */
    public static MusicCreatePlaylistFragment createInstance(int playlist_id) {
        MusicCreatePlaylistFragment fragment = new MusicCreatePlaylistFragment();

        Bundle args = new Bundle();
        args.putInt(REQUEST_TYPE, REQUEST_TYPE_EDIT_PLAYLIST);
        args.putInt(PARAM_PLAYLIST_ID, playlist_id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mRequestType = getArguments().getInt(REQUEST_TYPE, -1);
        }

        // Needed for onCreateOptionsMenu to be called at all; without it the confirm button never
        // appears.
        setHasOptionsMenu(true);
        // キーボード表示時は画面をパンさせる
        globalNaviActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Adds the single confirm item that submits the form in either mode.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // 完了ボタン
        MenuItem confirmMenu = menu.add(
                Menu.NONE,
                R.id.fanfeed_menu_btn_activity,
                0,
                getString(R.string.music_menu_create_playlist_title));

        confirmMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // With a custom action view the item's own click is not dispatched, so the click listener
        // goes on the action view instead of onOptionsItemSelected.
        confirmMenu.setActionView(R.layout.view_module_music_menu_create_playlist);

        confirmMenu.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the fields at click time, so text cut down by the watchers is what gets
                // checked and sent.
                String title = titleEditText.getText().toString();
                String caption = captionEditText.getText().toString();

                // Contents ids are kept as strings in AddTrackData and turned into Integer here,
                // in the current list order, which is the order sent to the server.
                ArrayList<AddTrackData> tracks = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).getTrackList();
                if (tracks != null) {
                    ArrayList<Integer> track_id_list = new ArrayList<>();
                    for (AddTrackData track : tracks) {
                        track_id_list.add(Integer.parseInt(track.getContentsId()));
                    }

                    // 入力データチェック
                    if (!checkInputData(title, caption, track_id_list)) {
                        return;
                    }

                    // Chooses the API by mode; validation has already passed for both.
                    if (mRequestType == REQUEST_TYPE_CREATE_PLAYLIST) {
                        registMyPlaylist(title, caption, track_id_list);
                    } else if (mRequestType == REQUEST_TYPE_EDIT_PLAYLIST) {
                        updateMyPlaylist(title, caption, track_id_list);
                    }
                } else {
                    showAlert(getString(R.string.music_create_playlist_track_error_toast));
                }
            }
        });
    }

    /**
     * Sets the action bar title before the cache check, so the title is put back each time the
     * cached view is returned again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);

        if (mRequestType == REQUEST_TYPE_CREATE_PLAYLIST) {
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.music_menu_text_make_playlist), -1);
        } else if (mRequestType == REQUEST_TYPE_EDIT_PLAYLIST) {
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.music_menu_text_edit_playlist), -1);
        }

        // Returning the cached view skips inflation; onViewCreated then returns early because
        // mAdapter is already set.
        if (rootView != null) {
            return rootView;
        }

        View ret = inflater.inflate(R.layout.fragment_module_music_create_playlist, container, false);
        baseRootView = ret;
        this.rootView = ret;

        return ret;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards against a second setup on the reused view: without it the TextWatchers would be
        // added twice, a new adapter would drop the rows and the starting data would load again.
        if (mAdapter != null) {
            return;
        }

        thumbnail = (CustomImageLoaderView) view.findViewById(R.id.contents_list_thumbnail_image);
        selectThumbnailClose = (ImageView) view.findViewById(R.id.post_collection_item_delete_icon);
        selectThumbnailClose.setOnClickListener(selectThumbnailCloseClickListener);

        titleEditText = (EditText) view.findViewById(R.id.music_create_playlist_title_editText);
        titleEditText.addTextChangedListener(titleTextWatcher);
        captionEditText = (EditText) view.findViewById(R.id.music_create_playlist_caption_editText);
        captionEditText.addTextChangedListener(captionTextWatcher);

        addTrackList = (SortableListView) view.findViewById(R.id.music_create_add_track_list_listView);
        // Drag callbacks move rows in the adapter live as the finger moves; see DragListener
        // below.
        addTrackList.setDragListener(new DragListener());
        addTrackList.setSortable(true);
        // ListViewのネストスクロールを有効にする
        ViewCompat.setNestedScrollingEnabled(addTrackList, true);

        // The album picker opens with this fragment as target and code 1001; a picked track is
        // read back in onActivityResult.
        view.findViewById(R.id.music_create_add_track_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // album情報から1曲を追加する
                MusicAlbumFragment frg = MusicAlbumFragment.createInstance(true);
                frg.setTargetFragment(MusicCreatePlaylistFragment.this, 1001);
                globalNaviActivity.startMyFragment(frg);

            }
        });

        view.findViewById(R.id.music_create_add_collection_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //コレクションを追加する
                getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
                    @Override
                    public void onResponse(boolean isSubscription) {
                        if (isSubscription) {
                            SelectCollectionFragment frg = SelectCollectionFragment.createInstance(
                                    membershipNumber,
                                    1,
                                    1);
                            frg.setTargetFragment(MusicCreatePlaylistFragment.this, 1001);
                            ((GlobalNaviActivity)getActivity()).startMyFragment(frg);
                        } else {
                            InappbillingInduceFragment frg =
                                    InappbillingInduceFragment.createInstance("default");
                            globalNaviActivity.startMyFragment(frg);
                        }
                    }
                });
            }
        });


        // Passes this fragment as the item listener and the app-wide image loader for row images.
        mAdapter = new MusicCreatePlaylistAdapter(globalNaviActivity, ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader(), this);
        // The adapter reports row count and row height through this listener, which resizes the
        // list to show every row.
        mAdapter.setUpdateListItemListener(updateListItemListener);

        addTrackList.setAdapter(mAdapter);

        // Tapping a row closes any open delete menu; -1 matches no index, so every row is reset.
        addTrackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                resetViewDeleteMenu(-1);
            }
        });

        // Starting data differs by mode; both calls show the progress dialog and fill the snapshot
        // used by isEdit.
        if (mRequestType == REQUEST_TYPE_CREATE_PLAYLIST) {
            mRecvAlbumContentsId = getArguments().getInt(PARAM_ALBUM_CONTENTS_ID, -1);
            mRecvTrackContentsId = getArguments().getInt(PARAM_TRACK_CONTENTS_ID, -1);
            getMusicAlbumDetail(mRecvAlbumContentsId, mRecvTrackContentsId, true);
        } else if (mRequestType == REQUEST_TYPE_EDIT_PLAYLIST) {
            mPlaylistId = getArguments().getInt(PARAM_PLAYLIST_ID, -1);
            getMusicPlaylistDetail(mPlaylistId, true);
        }

        // サムネイル変更のボタン
        if(!Property.isChangeThumbnailButtonEnabled()){
            rootView.findViewById(R.id.thumbnail_change_button_textView).setVisibility(View.GONE);
        }else{
            rootView.findViewById(R.id.thumbnail_change_button_textView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), SelectThumbnailActivity.class);
                    startActivityForResult(intent, SelectThumbnailActivity.REQUEST_CODE_SELECT_THUMBNAIL);
                }
            });
        }


    }

    /**
     * 追加したトラック・選択したサムネイルの結果を取得
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result from the album or collection picker; a canceled result leaves the list
            // untouched and returns before super is called.
            case 1001:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                AddTrackData addTrackData = data.getParcelableExtra("PARAM_ADDTRACKDATA");

                if (addTrackData != null) {
                    addListTrackData(addTrackData);
                }

                // RESULT_ACK picks the toast: "track" or "collection" each show their own message,
                // and any other value or none shows nothing.
                String msg = data.getStringExtra("RESULT_ACK");
                if (msg != null) {
                    if (msg.equals("track")) {
                        Toast.makeText(getContext(),getString(R.string.music_create_playlist_list_track_add), Toast.LENGTH_SHORT).show();
                    } else if (msg.equals("collection")) {
                        Toast.makeText(getContext(),getString(R.string.music_create_playlist_list_collection_add), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case SelectThumbnailActivity.REQUEST_CODE_SELECT_THUMBNAIL:
                // RESULT_SELECTED is the result code this screen treats as an image chosen in
                // SelectThumbnailActivity. The extra holds a MediaStore image id, which defaults
                // to -1 when missing.
                if (resultCode == SelectThumbnailActivity.RESULT_SELECTED) {
                    Bitmap bm = null;
                    Long id = data.getLongExtra("IMAGE_DEVICE_INDEX", -1L);
                    if (id != null) {
                        // Builds the content Uri by appending the id to the external images Uri,
                        // so id 42 gives that Uri ending in /42.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        bm = RenewalUtil.createBitmap(getActivity().getApplicationContext(), uri);
                    }

                    // If the image cannot be decoded, the current thumbnail and thumbnailUrl stay
                    // as they were and super is not called.
                    if (bm == null) {
                        return;
                    }

                    thumbnail.setImageBitmap(bm);
                    thumbnailUrl = id.toString();
                    // The visible close icon is what marks the thumbnail as user-chosen:
                    // addListTrackData, deleteTrackImageOnClickListener and onStopDrag stop
                    // replacing it, and both save requests send thumbnail_kind 1.
                    selectThumbnailClose.setVisibility(View.VISIBLE);
                }
                break;
        }


        // Reached after a handled result that did not return early, and for any other request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sizes the list to hold every row so it does not need to scroll on its own: count rows of
     * myheight plus a divider between each pair. With 3 rows of 100 px and a 2 px divider the loop
     * gives 100, then 202, then 304.
     */
    private MusicCreatePlaylistAdapter.UpdateListItemListener updateListItemListener = new MusicCreatePlaylistAdapter.UpdateListItemListener() {
        @Override
        public void onUpdateListItem(int count, int myheight) {

            int height_sum = 0;    //すべてのItemの高さを取得するための変数

//          Item個数分のItem高さを足して、height_sumに格納させる。
            for (int listItem = 0; listItem < count; listItem++) {
                height_sum += myheight;

                if (listItem > 0) {
                    height_sum += addTrackList.getDividerHeight();
                }
            }

            // A count or height of 0 gives a sum of 0, which leaves the previous height in place
            // instead of shrinking the list to nothing.
            if (height_sum > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)addTrackList.getLayoutParams();
                params.height = height_sum;
                addTrackList.setLayoutParams(params);
            }
        }
    };

    /**
     * Drops the user-chosen thumbnail and goes back to the first track's image. With an empty list
     * the icon hides but the shown image and thumbnailUrl are kept.
     */
    private View.OnClickListener selectThumbnailCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectThumbnailClose.setVisibility(View.INVISIBLE);
            // リストの1番目を設定
            if (mAdapter.getCount() > 0) {
                AddTrackData track = (AddTrackData)mAdapter.getItem(0);
                thumbnail.setImageUrl(track.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
                thumbnailUrl = track.getImageUrl();
            }
        }
    };


    /**
     * Fetches album detail narrowed to one track and appends that track. The request goes out
     * before the progress dialog is shown; every callback hides the dialog and clears
     * isRequesting.
     */
    private void getMusicAlbumDetail(int album_contents_id, int track_contents_id, boolean bIsShowDialog) {

        if (isRequesting == true) {
            Timber.d("Now requesting");
            return;
        }

        Timber.d("MyDebug: albumContentsId = %d, trackContentsId = %d", album_contents_id, track_contents_id);

        isRequesting = true;

        MusicAlbumDetailRequestBean requestBean = new MusicAlbumDetailRequestBean();
        requestBean.setAlbum_contents_id(album_contents_id);
        requestBean.setTrack_contents_id(track_contents_id);

        MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        task.setListener(new MusicAlbumDetailTaskListener() {
            @Override
            public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean bean) {
                try {
                    if (bean == null || bean.getData() == null || bean.getData().getAlbum_detail_info() == null) {
                        return;
                    }

                    MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackList = bean.getData().getAlbum_detail_info().getTrack_info();
                    // Anything other than exactly one track is ignored; the finally block still
                    // clears the flag and the dialog.
                    if (trackList == null || trackList.length != 1) {
                        return;
                    }

                    // Row data: track contents id as a string, track image, album title and track
                    // title.
                    AddTrackData addData = new AddTrackData(Integer.toString(trackList[0].getContents_id()), trackList[0].getImage_mid_url(), bean.getData().getAlbum_detail_info().getTitle(), trackList[0].getTitle());

                    // 1件目のデータなら、そのサムネ画像をセットする
                    if (mAdapter.getCountInner() == 0) {
                        thumbnail.setImageUrl(trackList[0].getImage_mid_url(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
                        thumbnailUrl = trackList[0].getImage_mid_url();
                    }

                    mAdapter.addData(addData);
                    mAdapter.notifyDataSetChanged();

                    // Create-mode snapshot: empty title and caption, this track's image and a
                    // one-track list, so typing any title or adding a track counts as a change.
                    // The clone is a separate list, so later adds, removals and moves do not alter
                    // it.
                    if (isFirst) {
                        defEditTitle = "";
                        defEditDescription = "";
                        defEditThumbnailUrl = trackList[0].getImage_mid_url();
                        defEditTrackList = (ArrayList<AddTrackData>) ((MusicCreatePlaylistAdapter) addTrackList.getAdapter()).getTrackList().clone();
                        isFirst = false;
                    }

                } catch (Exception e) {
                    Timber.e(e, "musicAlbumDetailOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void musicAlbumDetailOnException(Exception ex) {
                hideProgressDialog();
                isRequesting = false;
                showError(ex);
            }

            @Override
            public void musicAlbumDetailOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(bean);
            }
        });

        task.execute(requestBean);

        if (bIsShowDialog == true) {
            String message = getString(R.string.search_result_server_progress);
            showProgressDialog(message);
        }
    }

    /**
     * Appends a track that came back from a picker. The thumbnail follows it only when no image
     * was chosen by the user and the list was empty before this add.
     */
    public void addListTrackData(AddTrackData data) {
        // サムネが選択されていなく、該当データリストの0件目のときのみ、サムネを設定する
        if ((selectThumbnailClose.getVisibility() != View.VISIBLE) && (mAdapter.getCountInner() == 0)) {
            thumbnail.setImageUrl(data.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
            thumbnailUrl = data.getImageUrl();
        }

        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads an existing playlist and fills every field from it, then takes the edit snapshot. Flag
     * and dialog handling match getMusicAlbumDetail.
     */
    private void getMusicPlaylistDetail(int playlistId, boolean bIsShowDialog) {

        if (isRequesting == true) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        MusicPlaylistDetailRequestBean requestBean = new MusicPlaylistDetailRequestBean();
        requestBean.setPlaylist_id(playlistId);

        MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
        task.setListener(new MusicPlaylistDetailTaskListener() {
            @Override
            public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean bean) {
                try {
                    if (bean == null || bean.getData() == null || bean.getData().getPlaylist_info() == null) {
                        return;
                    }

                    // Each entry carries the album title and a nested track_info, which together
                    // make up one AddTrackData row in server order.
                    MusicPlaylistDetailResponseBean.Music_album_info[] trackList = bean.getData().getPlaylist_info().getPlaylist();

                    ArrayList<AddTrackData> addList = new ArrayList<AddTrackData>();
                    for (MusicPlaylistDetailResponseBean.Music_album_info album : trackList) {
                        AddTrackData addData = new AddTrackData(Integer.toString(album.getTrack_info().getContents_id()), album.getTrack_info().getImage_mid_url(), album.getTitle(), album.getTrack_info().getTitle());
                        addList.add(addData);
                    }

                    // In edit mode the server's current thumbnail is used as is, whatever its
                    // kind.
                    thumbnail.setImageUrl(bean.getData().getPlaylist_info().getImage_mid_url(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
                    thumbnailUrl = bean.getData().getPlaylist_info().getImage_mid_url();

                    // Kind 1 is the value the save requests send when the close icon is visible,
                    // so a saved custom thumbnail shows as custom again.
                    if (bean.getData().getPlaylist_info().getThumbnail_kind() == 1) {
                        selectThumbnailClose.setVisibility(View.VISIBLE);
                    }

                    // setText runs the TextWatchers, so server text longer than 80 or 200
                    // characters is cut with an alert here too.
                    titleEditText.setText(bean.getData().getPlaylist_info().getTitle());
                    captionEditText.setText(bean.getData().getPlaylist_info().getCaption());

                    // The snapshot uses the server values, so undoing every change makes isEdit
                    // false again.
                    if (isFirst) {
                        defEditTitle = bean.getData().getPlaylist_info().getTitle();
                        defEditDescription = bean.getData().getPlaylist_info().getCaption();
                        defEditThumbnailUrl = bean.getData().getPlaylist_info().getImage_mid_url();
                        defEditTrackList = (ArrayList<AddTrackData>) addList.clone();
                        isFirst = false;
                    }

                    // Adds all loaded rows in one call, keeping server order.
                    mAdapter.addSelectedTrackData(addList);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    Timber.e(e, "musicPlaylistDetailOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void musicPlaylistDetailOnException(Exception ex) {
                hideProgressDialog();
                isRequesting = false;
                showError(ex);
            }

            @Override
            public void musicPlaylistDetailOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(bean);
            }
        });

        task.execute(requestBean);

        if (bIsShowDialog == true) {
            String message = getString(R.string.search_result_server_progress);
            showProgressDialog(message);
        }
    }


    /**
     * Checks run in order and the first failure shows its alert and returns false. For example a
     * title of two spaces passes the empty check but fails isEmptyStringOnlyCheck. The 80 and 200
     * limits match the TextWatchers; a null or empty caption is allowed.
     */
    private boolean checkInputData(String title, String caption, ArrayList<Integer> track_id_list) {
        // プレイリストタイトル
        if ((title == null) || title.isEmpty()) {
            showAlert(getString(R.string.music_create_playlist_title_error_toast));
            return false;
        }

        if (isEmptyStringOnlyCheck(title)) {
            showAlert(getString(R.string.music_create_playlist_error_space_only_title));
            return false;
        }

        if (title.length() > 80) {
            showAlert(getString(R.string.playlist_custom_album_title_validation_msg));
            return false;
        }

        // Caption
        if ((caption != null) && !caption.isEmpty()) {
            if (caption.length() > 200) {
                showAlert("200文字以内で入力してください");
                return false;
            }
        }

        if ((track_id_list == null) || (track_id_list.size() == 0)) {
            showAlert(getString(R.string.music_create_playlist_track_error_toast));
            return false;
        }

        return true;
    }

    /**
     * Creates a new playlist. The shown thumbnail is encoded to JPEG and sent as a multipart file
     * named by the current time in milliseconds; an IOException there logs and returns before the
     * task starts.
     */
    private void registMyPlaylist(String title, String caption, ArrayList<Integer> track_id_list) {

        if (isRequesting == true) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        RegistMyPlaylistRequestBean requestBean = new RegistMyPlaylistRequestBean();

        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        requestBean.setTrack_id_list(track_id_list.toArray(new Integer[0]));
        try {
            Timber.d("MyDebug: プレイリスト編集: 画像をセット");

            // The thumbnail's drawable is cast to BitmapDrawable, so whatever is on screen is what
            // gets uploaded, whether it came from a URL or a device pick.
            Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            FileUtil util = new FileUtil(globalNaviActivity);
            BaseMultipartRequestBean.MultipartByte file = new BaseMultipartRequestBean.MultipartByte(util.jpegBinaryOutput(bitmap), ""+System.currentTimeMillis(), "image/jpeg");
            requestBean.setFile(file);

        } catch (IOException e) {
            Timber.e(e, "プレイリスト登録APIでエラー");
            return;
        }

        // thumbnail_kind 1 for a user-chosen image, 0 when it follows the first track; the close
        // icon's visibility is the only record of this.
        if(selectThumbnailClose.getVisibility() == View.VISIBLE){
            requestBean.setThumbnail_kind(1);
        }else{
            requestBean.setThumbnail_kind(0);
        }

        RegistMyPlaylistTask task = new RegistMyPlaylistTask();
        task.setListener(new RegistMyPlaylistTaskListener() {

            @Override
            public void registMyPlaylistOnResponse(RegistMyPlaylistResponseBean bean) {
                try {
                    // Set before onBackPressed so onBackkeyPressed lets the close through without
                    // the discard dialog.
                    closeEditFlag = true;
                    Toast.makeText(getContext(), getString(R.string.music_create_playlist_completed), Toast.LENGTH_SHORT).show();
                    MusicPlaylistFragment frg = new MusicPlaylistFragment();
                    Bundle args = new Bundle();
                    args.putBoolean(MusicPlaylistFragment.BUNDLE_PLAYLIST_RETURN_EDIT_FLAG, true);
                    frg.setArguments(args);
                    // Closes this screen, then opens a fresh playlist screen told through
                    // BUNDLE_PLAYLIST_RETURN_EDIT_FLAG that it follows a save.
                    globalNaviActivity.onBackPressed();
                    // the back's transactions first, so the page it shows again is the one the list covers (detached)
                    globalNaviActivity.getSupportFragmentManager().executePendingTransactions();
                    globalNaviActivity.startMyFragment(frg);
                } catch (Exception e) {
                    Timber.e(e, "registMyPlaylistOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void registMyPlaylistOnException(Exception ex) {
                hideProgressDialog();
                isRequesting = false;
                showError(ex);
            }

            @Override
            public void registMyPlaylistOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(bean);
            }
        });

        task.execute(requestBean);

        String message = getString(R.string.search_result_server_progress);
        showProgressDialog(message);
    }

    /**
     * Same flow as registMyPlaylist, plus the playlist id so the server updates that playlist.
     */
    private void updateMyPlaylist(String title, String caption, ArrayList<Integer> track_id_list) {

        if (isRequesting == true) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        UpdateMyPlaylistRequestBean requestBean = new UpdateMyPlaylistRequestBean();
        requestBean.setPlaylist_id(mPlaylistId);
        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        requestBean.setTrack_id_list(track_id_list.toArray(new Integer[0]));
        try {
            Timber.d("MyDebug: プレイリスト編集: 画像をセット");

            Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            FileUtil util = new FileUtil(globalNaviActivity);
            BaseMultipartRequestBean.MultipartByte file = new BaseMultipartRequestBean.MultipartByte(util.jpegBinaryOutput(bitmap), ""+System.currentTimeMillis(), "image/jpeg");
            requestBean.setFile(file);

        } catch (IOException e) {
            Timber.e(e, "プレイリスト登録APIでエラー");
            return;
        }

        if(selectThumbnailClose.getVisibility() == View.VISIBLE){
            requestBean.setThumbnail_kind(1);
        }else{
            requestBean.setThumbnail_kind(0);
        }

        UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
        task.setListener(new UpdateMyPlaylistTaskListener() {
            @Override
            public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean bean) {
                try {
                    closeEditFlag = true;
                    Toast.makeText(getContext(), getString(R.string.music_edit_playlist_completed), Toast.LENGTH_SHORT).show();
                    MusicPlaylistFragment frg = new MusicPlaylistFragment();
                    Bundle args = new Bundle();
                    args.putBoolean(MusicPlaylistFragment.BUNDLE_PLAYLIST_RETURN_EDIT_FLAG, true);
                    frg.setArguments(args);
                    globalNaviActivity.onBackPressed();
                    // Unlike the register path, pending transactions are not run between the back
                    // press and opening the playlist screen.
                    globalNaviActivity.startMyFragment(frg);
                } catch (Exception e) {
                    Timber.e(e, "updateMyPlaylistOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void updateMyPlaylistOnException(Exception ex) {
                hideProgressDialog();
                isRequesting = false;
                showError(ex);
            }

            @Override
            public void updateMyPlaylistOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(bean);
            }
        });

        task.execute(requestBean);

        String message = getString(R.string.search_result_server_progress);
        showProgressDialog(message);
    }


    /**
     * No messages are handled on this screen.
     */
    @Override
    protected void onReceiveMessage(int message) {
    }

    /**
     * Removes a row; when rows remain and no image was chosen by the user, the new first row's
     * image becomes the thumbnail. An emptied list keeps the last thumbnail.
     */
    @Override
    public void deleteTrackImageOnClickListener(int position) {
        mAdapter.removeData(position);
        mAdapter.notifyDataSetChanged();

        if (mAdapter.getCount() < 1) {
            return;
        }

        if (selectThumbnailClose.getVisibility() != View.VISIBLE) {
            AddTrackData track = (AddTrackData)mAdapter.getItem(0);
            thumbnail.setImageUrl(track.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
            thumbnailUrl = track.getImageUrl();
        }
    }

    /**
     * For each row index other than position, passes that child view to the adapter's onClickItem;
     * -1 skips no row.
     */
    @Override
    public void resetViewDeleteMenu(int position) {
        int count = addTrackList.getCount();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                View target = addTrackList.getChildAt(i);
                if (mAdapter != null) {
                    mAdapter.onClickItem(target);
                }
            }
        }
    }

    @Override
    public boolean getScrollAnimation() {
        return true;
    }

    /**
     * True when nothing is left after removing half-width spaces, full-width spaces and newlines;
     * for example a full-width space, a space and a newline give an empty string and true. Tabs
     * are not removed, so a single tab gives false.
     */
    private boolean isEmptyStringOnlyCheck(String target) {
        if (target.length() == 0) {
            return true;
        }

        target = target.replaceAll(" ", "");
        target = target.replaceAll("　", "");
        target = target.replaceAll("\n", "");
        if (target.length() == 0) {
            return true;
        }

        return false;
    }


    /**
     * Reorders rows while they are dragged. mDraggingPosition follows the dragged row and is -1
     * when no drag is running, and invalidateViews redraws the rows after each change.
     */
    class DragListener extends SortableListView.SimpleDragListener {
        @Override
        public int onStartDrag(int itemPosition) {
            mDraggingPosition = itemPosition;
            addTrackList.invalidateViews();
            return itemPosition;
        }

        @Override
        public int onDuringDrag(int positionFrom, int positionTo) {
            // A negative index or no change in position moves nothing and keeps the current
            // position.
            if (positionFrom < 0 || positionTo < 0 || positionFrom ==  positionTo) {
                return positionFrom;
            }
            MusicCreatePlaylistAdapter adapter = (MusicCreatePlaylistAdapter)addTrackList.getAdapter();
            // Moving down shifts the rows in between up by one through neighbour swaps, then
            // writes the held item at positionTo. From 1 to 3 in A,B,C,D: the swaps give A,C,B,D
            // then A,C,D,B, and the final write puts B at 3 again.
            if (positionFrom < positionTo) {
                AddTrackData temp = (AddTrackData)adapter.getItemInner(positionFrom);
                for(int i = positionFrom; i < positionTo; i++) {
                    adapter.swapTrackData(i, i + 1);
                }
                adapter.setTrackDataAt(positionTo, temp);
            } else if (positionFrom > positionTo) {
                AddTrackData temp = (AddTrackData)adapter.getItemInner(positionFrom);
                for(int i = positionFrom; i > positionTo; i--) {
                    adapter.swapTrackData(i, i - 1);
                }
                adapter.setTrackDataAt(positionTo, temp);
            }
            mDraggingPosition = positionTo;
            addTrackList.invalidateViews();
            // Returning positionTo makes it the positionFrom of the next drag callback.
            return positionTo;
        }

        @Override
        public boolean onStopDrag(int positionFrom, int positionTo) {
            mDraggingPosition = -1;
            addTrackList.invalidateViews();

            // After a drop, the new first row's image becomes the thumbnail unless one was chosen
            // by the user.
            if (selectThumbnailClose.getVisibility() != View.VISIBLE) {
                AddTrackData track = (AddTrackData)addTrackList.getAdapter().getItem(0);
                thumbnail.setImageUrl(track.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
                thumbnailUrl = track.getImageUrl();
            }

            return super.onStopDrag(positionFrom, positionTo);
        }
    }
    int mDraggingPosition = -1;


    /**
     * Returns true when it handled the back press by showing the discard dialog and false to let
     * the back go ahead. After a save or a confirmed discard closeEditFlag is set, so it returns
     * false at once.
     */
    public boolean onBackkeyPressed() {

        if (closeEditFlag) {
            return false;
        }

        boolean edit = isEdit();

        if (edit) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.contact_input_button_text))
                    .setMessage(getString(R.string.music_playlist_cancel_edit_msg))
                    .setPositiveButton(R.string.general_string_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK button pressed
                            closeEditFlag = true;
                            // The flag is set before this second back press, so when this method
                            // is asked again it returns false and the screen closes.
                            globalNaviActivity.onBackPressed();
                        }
                    })
                    .setNegativeButton(R.string.general_string_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel button pressed
                        }
                    })
                    .create()
                    .show();
            return true;
        }

        return false;
    }

    /**
     * True on the first difference from the snapshot, checked in order: title, caption,
     * thumbnailUrl, track count, then contents ids position by position, so a reorder counts as a
     * change.
     */
    private boolean isEdit() {
        String title = titleEditText.getText().toString();
        if (defEditTitle.equals(title) == false) {
            return true;
        }

        String caption = captionEditText.getText().toString();
        if (defEditDescription.equals(caption) == false) {
            return true;
        }


        if (defEditThumbnailUrl.equals(thumbnailUrl) == false) {
            return true;
        }

        ArrayList<AddTrackData> tracks = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).getTrackList();
        if (tracks != null) {
            if (defEditTrackList.size() != tracks.size()) {
                return true;
            }

            for (int i = 0; i < tracks.size(); i++) {
                AddTrackData def = defEditTrackList.get(i);
                AddTrackData edi = tracks.get(i);

                // Two null entries at the same position count as equal; only one null entry counts
                // as a change.
                if ((def != null) || (edi != null)) {
                    if ((def == null) || (edi == null)) {
                        return true;
                    }

                    if (!def.getContentsId().equals(edi.getContentsId())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Hides the soft keyboard and clears focus when the screen stops, so they do not carry over to
     * the next screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getView() != null) {
            ((InputMethodManager) globalNaviActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getView().clearFocus();
        }
    }

    /**
     * The global navigation bar is hidden while this screen is in front and shown again in onPause
     * for the screens that follow.
     */
    @Override
    public void onResume() {
        super.onResume();
        // グローバルナビを非表示にする
        View navi = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        if (navi != null) {
            navi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        View navi = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        if (navi != null) {
            navi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the title at 80 characters by cutting overflow from the end of the last insertion.
     * With 78 characters and 5 pasted at index 10, length is 83, start 10 and count 5, so
     * replace(12, 15) removes the last 3 pasted characters; the watcher then runs again on 80
     * characters and leaves it alone.
     */
    private TextWatcher titleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editTitleStartPoint = start;
            editTitleCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();
            if (length > 80) {
                s.replace(editTitleStartPoint + editTitleCount - (length - 80),
                        editTitleStartPoint + editTitleCount, "");
                showAlert(getString(R.string.music_create_playlist_title_input_character_limit_error));
            }
        }
    };

    /**
     * Same cut as the title watcher with a limit of 200: overflow is taken from the end of the
     * most recent insertion and an alert is shown.
     */
    private TextWatcher captionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editCaptionStartPoint = start;
            editCaptionCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();
            if (length > 200) {
                s.replace(editCaptionStartPoint + editCaptionCount - (length - 200),
                          editCaptionStartPoint + editCaptionCount, "");
                showAlert(getString(R.string.music_create_playlist_description_input_character_limit_error));
            }
        }
    };
}
