/*
 * Drives a form screen for creating a new custom photo album or editing an existing one, chosen by
 * the request type stored in the fragment arguments. On first view creation it loads either the
 * single photo the screen was opened from or the saved album. Its title and caption fields, the
 * sortable photo list and the thumbnail all live in this fragment. Photos come back from pushed
 * picker fragments through onActivityResult, and a cover image comes from SelectThumbnailActivity.
 * Saving validates the input and posts one multipart request carrying the current thumbnail as
 * JPEG. A snapshot taken at first load lets the back key warn about unsaved edits, and a shared
 * isRequesting flag keeps API calls from overlapping.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.task.PhotoAlbumDetailTask;
import com.brinoren.sfs.libapi.task.PhotoCustomAlbumDetailTask;
import com.brinoren.sfs.libapi.task.RegistPhotoCustomAlbumTask;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistPhotoCustomAlbumTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.activity.renewal.SelectThumbnailActivity;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.music.fragment.SelectCollectionFragment;
import com.brinoren.sfs.tenant.module.music.view.SortableListView;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoCreateCustomAlbumAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Acts as the item listener of its own list adapter, so row delete taps and menu resets from the
 * adapter call back into deleteTrackImageOnClickListener and resetViewDeleteMenu here.
 */
public class PhotoCreateCustomAlbumFragment extends PhotoBaseFragment implements PhotoCreateCustomAlbumAdapter.PhotoCreateCustomAlbumItemListener {

    /**
     * Cover image view; its drawable is what gets JPEG-encoded and uploaded on save, so whatever
     * is displayed here at save time becomes the album cover.
     */
    private CustomImageLoaderView thumbnail;
    private ImageView selectThumbnailClose;
    private EditText titleEditText, captionEditText;
    private SortableListView addTrackList;
    private PhotoCreateCustomAlbumAdapter mAdapter;
    private View rootView;

    /**
     * Shared by the detail loads and both save calls: while one request is in flight any other
     * call returns at once, and each response, exception and maintenance path clears it again.
     */
    private boolean isRequesting;
    /**
     * Holds REQUEST_TYPE_ADD or REQUEST_TYPE_UPDATE from the arguments, or -1 if none was given,
     * in which case no header title is set, no data is loaded and saving does nothing.
     */
    private int mRequestType;
    private int mRecvPhotoComposedContentsId;
    private int mRecvPhotoContentsId;
    private int mCustomAlbumId;
    /**
     * Identifies the current cover for change detection: an image URL when the cover follows the
     * list or comes from the server, or a MediaStore row id as text when the user picked a device
     * image.
     */
    private String thumbnailUrl = "";
    /**
     * True until the first successful load, which copies the loaded state into the defEdit fields;
     * later loads leave that snapshot alone.
     */
    private boolean isFirst = true;

    /**
     * Baseline values for isEdit; in add mode title and caption stay empty so any typed text
     * counts as an edit.
     */
    private String defEditTitle = "";
    private String defEditDescription = "";
    private String defEditThumbnailUrl = "";
    private ArrayList<AddTrackData> defEditTrackList = new ArrayList<>();

    /**
     * Set once the album has been saved or the user confirmed discarding, so onBackkeyPressed lets
     * the next back press through without asking again.
     */
    private boolean closeEditFlag = false;

    /**
     * Start and length of the most recent insertion per field, recorded in onTextChanged so
     * afterTextChanged knows which characters to cut when a limit is passed.
     */
    private int editTitleStartPoint = 0;
    private int editTitleCount = 0;
    private int editCaptionStartPoint = 0;
    private int editCaptionCount = 0;

    // カスタムアルバム作成画面として
    private static final int REQUEST_TYPE_ADD = 0;

    // カスタムアルバム編集画面として
    private static final int REQUEST_TYPE_UPDATE = 1;

    private static final String ARGS_REQUEST_TYPE = "REQUEST_TYPE";

    private static final String BUNDLE_PHOTO_COMPOSED_CONTENTS_ID = "PARAM_PHOTO_COMPOSED_CONTENTS_ID";
    private static final String BUNDLE_PHOTO_CONTENTS_ID = "PARAM_PHOTO_CONTENTS_ID";
    private static final String BUNDLE_CUSTOM_ALBUM_ID = "PARAM_CUSTOM_ALBUM_ID";
    private static final String BUNDLE_PARAM_ADDTRACKDATA = "PARAM_ADDTRACKDATA";
    private static final String BUNDLE_RESULT_ACK = "RESULT_ACK";
    private static final String BUNDLE_RESULT_ACK_PHOTO = "photo";
    private static final String BUNDLE_RESULT_ACK_COLLECTION = "collection";

    /**
     * Shared request code for both the photo picker and the collection picker, so onActivityResult
     * handles their results in one branch.
     */
    private static final int REQUEST_TAKE_FRAGMENT = 1001;
    /**
     * Request code for SelectThumbnailActivity; its result is accepted only when the result code
     * equals RESULT_CODE_IMAGE rather than Activity.RESULT_OK.
     */
    private static final int EditImage = 6001;
    private static final int RESULT_CODE_IMAGE      = 601;


    /**
     * フラグメントの生成
     */
    public static PhotoCreateCustomAlbumFragment createInstance(int composedContentsId, int contentsId) {
        // Add-mode factory: the two ids identify the photo whose details are fetched and placed as
        // the first list entry.
        PhotoCreateCustomAlbumFragment fragment = new PhotoCreateCustomAlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_REQUEST_TYPE, REQUEST_TYPE_ADD);
        args.putInt(BUNDLE_PHOTO_COMPOSED_CONTENTS_ID, composedContentsId);
        args.putInt(BUNDLE_PHOTO_CONTENTS_ID, contentsId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PhotoCreateCustomAlbumFragment createInstance(int customAlbumId) {
        // Edit-mode factory: only the album id is stored, and the title, caption, cover and photos
        // are fetched from it in onViewCreated.
        PhotoCreateCustomAlbumFragment fragment = new PhotoCreateCustomAlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_REQUEST_TYPE, REQUEST_TYPE_UPDATE);
        args.putInt(BUNDLE_CUSTOM_ALBUM_ID, customAlbumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields -1, matching neither mode.
            mRequestType = getArguments().getInt(ARGS_REQUEST_TYPE, -1);
        }

        globalNaviActivity = (GlobalNaviActivity) getActivity();
        setHasOptionsMenu(true);
        // Pan mode keeps the focused text field visible by shifting the window instead of resizing
        // the layout under the list.
        globalNaviActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds a save item that is always shown in the action bar; clicks land on its custom
        // action view, so the listener is attached there rather than through
        // onOptionsItemSelected.
        MenuItem menuItem = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, Menu.NONE, getString(R.string.photo_menu_create_custom_album_title));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setActionView(R.layout.view_module_music_menu_create_playlist);
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleEditText.getText().toString();
                String description = captionEditText.getText().toString();

                // The adapter's list is read in its current on-screen order, so drag reordering is
                // sent to the server as the photo order.
                ArrayList<AddTrackData> trackDatas = ((PhotoCreateCustomAlbumAdapter)addTrackList.getAdapter()).getTrackList();
                if(trackDatas != null) {
                    ArrayList<Integer> contentsIdList = new ArrayList<>();
                    for(AddTrackData data : trackDatas) {
                        // Contents ids are kept as strings in AddTrackData and parsed here; a
                        // non-numeric id would throw NumberFormatException out of the click
                        // handler.
                        contentsIdList.add(Integer.parseInt(data.getContentsId()));
                    }
                    // Validation runs before either request, so invalid input only produces an
                    // alert and sends nothing.
                    if(!checkInputData(title, description, contentsIdList)) {
                        return;
                    }
                    // An unknown request type falls through both branches and the tap is ignored.
                    if(mRequestType == REQUEST_TYPE_ADD) {
                        registMyCustomAlbum(title, description, contentsIdList);
                    } else if(mRequestType == REQUEST_TYPE_UPDATE) {
                        updateMyCustomAlbum(title, description, contentsIdList);
                    }
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The header title is set on every call, so it is restored when this fragment comes back
        // from a pushed picker fragment.
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        if(this.mRequestType == PhotoCreateCustomAlbumFragment.REQUEST_TYPE_ADD) {
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.photo_create_custom_album_header_title_make), -1);
        }  else if(this.mRequestType == PhotoCreateCustomAlbumFragment.REQUEST_TYPE_UPDATE) {
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.photo_create_custom_album_header_title_edit), -1);
        }

        // Reusing the inflated view keeps typed text, the list and the thumbnail intact when the
        // fragment returns from another screen; onViewCreated then skips setup because the adapter
        // already exists.
        if(this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.fragment_module_photo_create_custom_album, container, false);

        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //画面遷移後のアダプタ更新を止める
        if(this.mAdapter != null) {
            // Without this early return, coming back from a picker would rebuild the adapter and
            // reload the server data, losing photos added since the first load.
            return;
        }
        this.thumbnail = (CustomImageLoaderView) view.findViewById(R.id.contents_list_thumbnail_image);
        this.selectThumbnailClose = (ImageView) view.findViewById(R.id.post_collection_item_delete_icon);
        this.selectThumbnailClose.setOnClickListener(this.selectThumbnailCloseClickListener);
        this.titleEditText = (EditText) view.findViewById(R.id.music_create_playlist_title_editText);
        this.titleEditText.addTextChangedListener(this.titleTextWatcher);
        this.captionEditText = (EditText) view.findViewById(R.id.music_create_playlist_caption_editText);
        this.captionEditText.addTextChangedListener(this.captionTextWatcher);
        this.addTrackList = (SortableListView) view.findViewById(R.id.music_create_add_track_list_listView);
        // Drag callbacks from SortableListView reorder the adapter's data through DragListener.
        this.addTrackList.setDragListener(new DragListener());
        this.addTrackList.setSortable(true);
        ViewCompat.setNestedScrollingEnabled(addTrackList, true);

        // 写真選択画面へ遷移する。
        view.findViewById(R.id.music_create_add_track_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo album list in selection mode; its result reaches
                // onActivityResult through the target fragment and REQUEST_TAKE_FRAGMENT.
                PhotoAlbumFragment fragment = PhotoAlbumFragment.createInstance(true);
                fragment.setTargetFragment(PhotoCreateCustomAlbumFragment.this, REQUEST_TAKE_FRAGMENT);
                globalNaviActivity.startMyFragment(fragment);
            }
        });

        view.findViewById(R.id.music_create_add_collection_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Collections are offered only to subscribers; the subscription check answers
                // asynchronously and non-subscribers are sent to the in-app billing screen
                // instead.
                getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
                    @Override
                    public void onResponse(boolean isSubscription) {
                        if(isSubscription) {
                            // The collection picker reports back through the same request code as
                            // the photo picker, with an ack string that decides which toast
                            // onActivityResult shows.
                            SelectCollectionFragment fragment = SelectCollectionFragment.createInstance(membershipNumber, 4, 1);
                            fragment.setTargetFragment(PhotoCreateCustomAlbumFragment.this, REQUEST_TAKE_FRAGMENT);
                            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                            activity.startMyFragment(fragment);
                        } else {
                            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                            globalNaviActivity.startMyFragment(fragment);
                        }
                    }
                });
            }
        });

        // アダプター
        this.mAdapter = new PhotoCreateCustomAlbumAdapter(globalNaviActivity,
                ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader(),
                this);
        // リストの高さを項目数に合わせる
        this.mAdapter.setUpdateListItemListener(updateListItemListener);
        // The adapter reports its item count and row height through updateListItemListener, which
        // resizes the list so every row shows inside the outer scrolling layout.
        addTrackList.setAdapter(this.mAdapter);
        addTrackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap passes -1, which matches no position, so every row gets its delete
                // menu reset.
                resetViewDeleteMenu(-1);
            }
        });
        // Loading starts only after the adapter exists, because both response handlers add their
        // photos to it.
        if(this.mRequestType == REQUEST_TYPE_ADD) {
            mRecvPhotoComposedContentsId = getArguments().getInt(BUNDLE_PHOTO_COMPOSED_CONTENTS_ID, -1);
            mRecvPhotoContentsId = getArguments().getInt(BUNDLE_PHOTO_CONTENTS_ID, -1);
            getPhotoAlbumDetail(mRecvPhotoComposedContentsId, mRecvPhotoContentsId, true);
        } else if(this.mRequestType == REQUEST_TYPE_UPDATE) {
            mCustomAlbumId = getArguments().getInt(BUNDLE_CUSTOM_ALBUM_ID, -1);
            getPhotoCustomAlbumDetail(mCustomAlbumId, true);
        }

        // サムネイル画面遷移
        this.rootView.findViewById(R.id.thumbnail_change_button_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the device image picker; the chosen image comes back under the EditImage
                // request code.
                final Intent intent = new Intent(getActivity().getApplicationContext(), SelectThumbnailActivity.class);
                startActivityForResult(intent, EditImage);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // トラック
            case REQUEST_TAKE_FRAGMENT:
                // A cancelled picker leaves the list unchanged; data is read only after RESULT_OK.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                // トラックデータ
                final AddTrackData addTrackData = data.getParcelableExtra(BUNDLE_PARAM_ADDTRACKDATA);
                // Each result carries at most one AddTrackData, appended at the end through
                // addListTrackData so the automatic thumbnail rule also applies.
                if (addTrackData != null) {
                    addListTrackData(addTrackData);
                }

                // Toast
                final String strAck = data.getStringExtra(BUNDLE_RESULT_ACK);
                // The ack string tells a photo selection from a collection selection only for the
                // toast text; an unknown or missing value shows nothing.
                if (strAck != null) {
                    if (strAck.equals(BUNDLE_RESULT_ACK_PHOTO)) {
                        Toast.makeText(getContext(), getString(R.string.photo_create_custom_album_list_collection_add), Toast.LENGTH_SHORT).show();
                    } else if (strAck.equals(BUNDLE_RESULT_ACK_COLLECTION)) {
                        Toast.makeText(getContext(), getString(R.string.music_create_playlist_list_collection_add), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case EditImage:
                // サムネイル選択で戻ってきた時の処理
                if (resultCode == RESULT_CODE_IMAGE) {
                        // The picker returns a MediaStore row id; if decoding fails the current
                        // thumbnail stays as it was.
                        Bitmap bmp = null;
                        // デバイスにあるファイルの時
                        Long id = data.getLongExtra("IMAGE_DEVICE_INDEX", -1L);
                        if(id != null) {
                            // Builds a content URI such as images/media/42 from the external
                            // images table and the returned id.
                            Uri localImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            bmp = RenewalUtil.createBitmap(this.getActivity().getApplicationContext(), localImageUri);
                        }

                        if (bmp == null) return;
                        thumbnail.setImageBitmap(bmp);
                        // Storing the row id as text makes thumbnailUrl differ from the snapshot
                        // URL, so isEdit reports the change; the visible close icon marks the
                        // cover as user-picked, which later sets thumbnail_kind to 1.
                        thumbnailUrl = id.toString();
                        selectThumbnailClose.setVisibility(View.VISIBLE);
                }
        }
        // Every request code, including the ones handled above, is also passed on to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 写真アルバム詳細APIの実行
     */
    private void getPhotoAlbumDetail(int contentsId, int photoContentsId, boolean showstep) {

        Timber.d("MyDebug: getPhotoAlbumDetail");
        // A second call while any request is running is dropped rather than queued.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        Timber.d("MyDebug: photoComposedContentsId = %d, photoContentsId = %d", contentsId, photoContentsId);

        isRequesting = true;

        //リクエストパラメータ設定
        PhotoAlbumDetailRequestBean tmpRequestBean = new PhotoAlbumDetailRequestBean();
        tmpRequestBean.setContents_id(contentsId);
        tmpRequestBean.setPhoto_contents_id(photoContentsId);

        PhotoAlbumDetailTask tmpTask = new PhotoAlbumDetailTask();
        tmpTask.setListener(new PhotoAlbumDetailTaskListener() {

            @Override
            public void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean responseBean) {
                try {
                    // A response without data or head returns early, and the finally block still
                    // clears isRequesting and the progress dialog.
                    if (responseBean == null || responseBean.getData() == null || responseBean.getHead() == null) {
                        return;
                    }

                    // Only result codes starting with "S" are treated as success; any other code
                    // leaves the list empty without an alert.
                    if (responseBean.getHead().getResultCode().startsWith("S")) {
                        PhotoAlbumDetailResponseBean.Photo_detail_info[] photoPieceInfos = responseBean.getData().getPhoto_info();
                        // Exactly one photo is expected; zero or several entries add nothing.
                        if (photoPieceInfos != null && photoPieceInfos.length == 1) {
                            AddTrackData addTrackData = new AddTrackData(
                                    Integer.toString(photoPieceInfos[0].getContents_id()),
                                    photoPieceInfos[0].getPhoto_image_big_url(),
                                    responseBean.getData().getPhoto_album_detail_info().getP_album_title(),
                                    photoPieceInfos[0].getPhoto_title());

                            // リストが空の場合はこの画像をサムネイルとする
                            if(mAdapter.getCountInner() == 0) {
                                // The fetched photo becomes the automatic cover only while the
                                // list is still empty.
                                thumbnail.setImageUrl(photoPieceInfos[0].getPhoto_image_big_url(),
                                        ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());
                                thumbnailUrl = photoPieceInfos[0].getPhoto_image_big_url();
                            }

                            //Adapter・ListViewの更新
                            mAdapter.addData(addTrackData);
                            mAdapter.notifyDataSetChanged();

                            // In add mode the baseline is an empty title and caption, this photo's
                            // URL as cover and a copy of the one-entry list, so leaving without
                            // changes asks nothing.
                            if(isFirst) {
                                defEditTitle = "";
                                defEditDescription = "";
                                defEditThumbnailUrl = photoPieceInfos[0].getPhoto_image_big_url();
                                // The shallow clone copies the list, so later adds, removals and
                                // reordering in the adapter do not alter the baseline; the entries
                                // themselves are shared.
                                defEditTrackList = (ArrayList<AddTrackData>)((PhotoCreateCustomAlbumAdapter)(addTrackList.getAdapter())).getTrackList().clone();
                                isFirst = false;
                            }
                        }
                        isRequesting = false;
                    }

                } catch (Exception e) {
                    hideProgressDialog();
                    Timber.e(e, "PhotoAlbumDetailResponseBean");
                } finally {
                    // Runs on every exit from the try block, including the early returns, so the
                    // flag and dialog are always reset after a response.
                    isRequesting = false;
                    hideProgressDialog();
                }

            }

            @Override
            public void photoAlbumDetailOnException(Exception exception) {
                // Network errors and maintenance replies also clear isRequesting, so the user can
                // retry saving.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showError(exception);
            }

            @Override
            public void photoAlbumDetailOnMentenance(BaseResponseBean responseBean) {
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showMaintain(responseBean);
            }
        });
        //実行
        if (!(tmpTask instanceof AsyncTask)) {
            // Tasks that are AsyncTask subclasses are started through the New Relic
            // instrumentation helper so the call is traced; any other task is executed directly.
            tmpTask.execute(tmpRequestBean);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) tmpTask, tmpRequestBean);
        }

        //ローディングダイアログ表示
        showProgressDialog(getString(R.string.search_result_server_progress));

    }

    /**
     * Appends one picked photo; when the list was empty and no custom cover is active, that photo
     * also becomes the cover.
     */
    public void addListTrackData(AddTrackData addData) {

        // サムネイル編集画面をタップしていない場合は最初の画像をサムネイルとする
        if(selectThumbnailClose.getVisibility() != View.VISIBLE && mAdapter.getCountInner() == 0) {
            // Checking the close icon first means a user-picked device image is never replaced by
            // an added photo.
            thumbnail.setImageUrl(addData.getImageUrl(), ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());
            thumbnailUrl = addData.getImageUrl();
        }
        mAdapter.addData(addData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Edit-mode loader: fills the title, caption, cover and photo list from the saved album and
     * records them as the baseline for isEdit.
     */
    private void getPhotoCustomAlbumDetail(int customAlbumId, boolean showstep) {
        Timber.d("MyDebug: getPhotoCustomAlbumDetail");
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        //リクエストパラメータ設定
        PhotoCustomAlbumDetailRequestBean tmpRequestBean = new PhotoCustomAlbumDetailRequestBean();
        // Reads the mCustomAlbumId field, which onViewCreated sets from the same argument just
        // before this call.
        tmpRequestBean.setCustom_album_id(mCustomAlbumId);

        PhotoCustomAlbumDetailTask tmpTask = new PhotoCustomAlbumDetailTask();
        tmpTask.setListener(new PhotoCustomAlbumDetailTaskListener() {

            @Override
            public void PhotoCustomAlbumDetailOnResponse(PhotoCustomAlbumDetailResponseBean responseBean) {
                try {
                    if (responseBean == null || responseBean.getData() == null || responseBean.getHead() == null) {
                        return;
                    }

                    if (responseBean.getHead().getResultCode().startsWith("S")) {

                        PhotoCustomAlbumDetailResponseBean.photo_piece_info[] photoPieceInfos = responseBean.getData().getPhotos();

                        final ArrayList<AddTrackData> addTrackDatas = new ArrayList<>();
                        // Keeps the server's order; every entry carries the album title as its
                        // third field and the photo's own title as its fourth.
                        for (PhotoCustomAlbumDetailResponseBean.photo_piece_info info : photoPieceInfos) {

                            AddTrackData addData = new AddTrackData(
                                    Integer.toString(info.getContents_id()),
                                    info.getImage_big_url(),     // 写真画像URL
                                    responseBean.getData().getPhoto_album_info().getTitle(),
                                    info.getTitle());
                            addTrackDatas.add(addData);
                            Timber.d("MyDebug: info.getImage_big_url() = %s", info.getImage_big_url());
                        }

                        // アルバムのサムネイルをセット
                        thumbnail.setImageUrl(responseBean.getData().getPhoto_album_info().getImage_url(), ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());
                        // The saved album cover is shown as is, even when it is not the first
                        // photo.
                        thumbnailUrl = responseBean.getData().getPhoto_album_info().getImage_url();
                        // Kind 1 marks a user-picked cover, so the close icon is shown and later
                        // list changes will not replace the cover.
                        if(responseBean.getData().getPhoto_album_info().getThumbnail_kind() == 1) {
                            selectThumbnailClose.setVisibility(View.VISIBLE);
                        }
                        // setText passes through the text watchers, so a longer value from the
                        // server is cut to 80 or 200 characters with an alert.
                        titleEditText.setText(responseBean.getData().getPhoto_album_info().getTitle());
                        captionEditText.setText(responseBean.getData().getPhoto_album_info().getCaption());

                        // 戻る時に元データと比較し、編集されていたら確認ダイアログを出す
                        if(isFirst) {
                            // The baseline is taken from the server values, so reloaded but
                            // unchanged data never counts as an edit.
                            defEditTitle = responseBean.getData().getPhoto_album_info().getTitle();
                            defEditDescription = responseBean.getData().getPhoto_album_info().getCaption();
                            defEditThumbnailUrl = responseBean.getData().getPhoto_album_info().getImage_url();
                            defEditTrackList = (ArrayList<AddTrackData>)addTrackDatas.clone();
                            isFirst = false;
                        }

                        // The clone taken above stays separate from whatever list the adapter
                        // keeps for these entries.
                        mAdapter.addSelectedTrackData(addTrackDatas);
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    hideProgressDialog();
                    Timber.e(e, "PhotoAlbumDetailResponseBean");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }

            }

            @Override
            public void PhotoCustomAlbumDetailOnException(Exception exception) {
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showError(exception);
            }

            @Override
            public void PhotoCustomAlbumDetailOnMentenance(BaseResponseBean responseBean) {
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                showMaintain(responseBean);
            }
        });
        //実行
        if (!(tmpTask instanceof AsyncTask)) {
            tmpTask.execute(tmpRequestBean);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) tmpTask, tmpRequestBean);
        }

        //ローディングダイアログ表示
        showProgressDialog(getString(R.string.search_result_server_progress));

    }



    /**
     * Checks run in a fixed order and only the first failing rule raises its alert: empty title,
     * whitespace-only title, title over 80 characters, caption over 200 characters, then an empty
     * photo list.
     */
    private boolean checkInputData(String title, String description, ArrayList<Integer> contentsIdList) {

        // タイトルの文字数チェック
        if(title == null || title.isEmpty()) {
            showAlert(getString(R.string.photo_create_custom_album_title_error_toast));
            return false;
        }

        // 空白文字のみかチェック
        if(isEmptyStringOnlyCheck(title)) {
            // For example a title of one ideographic space and a newline passes the empty check
            // above but fails here.
            showAlert(getString(R.string.photo_create_custom_album_error_space_only_title));
            return false;
        }

        // タイトル文字制限チェック
        if(title.length() > 80){
            // Matches the 80-character limit that titleTextWatcher enforces while typing, so this
            // catches text that got past the watcher.
            showAlert(getString(R.string.playlist_custom_album_title_validation_msg));
            return false;
        }
        // 説明文制限チェック
        if(description != null && !description.isEmpty() && description.length() > 200){
            // An empty or null caption is allowed; only its length is limited.
            showAlert(getString(R.string.playlist_custom_album_caption_validation_msg));
            return false;
        }

        // トラックの追加があるかチェック
        if(contentsIdList == null || contentsIdList.size() == 0) {
            // At least one photo is required before anything is sent.
            showAlert(getString(R.string.photo_create_custom_album_photo_error_toast));
            return false;
        }


        return true;
    }

    /**
     * カスタムアルバム登録API実行処理
     */
    private void registMyCustomAlbum(final String title, final String caption, final ArrayList<Integer> contentsIdList) {

        // Posts a new album with the title, caption, photo ids in list order, the displayed cover
        // as a JPEG file and the thumbnail kind.
        Timber.d("MyDebug: registMyCustomAlbum");

        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        RegistPhotoCustomAlbumRequestBean requestBean = new RegistPhotoCustomAlbumRequestBean();
        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        // Integer.toArray keeps the list order, so the first photo shown is the first id sent.
        requestBean.setPhoto_ids(contentsIdList.toArray(new Integer[0]));
        for (Integer id : contentsIdList) {
            Timber.d("MyDebug: list id = %d", id);
        }
        try {
            Timber.d("MyDebug: カスタムアルバム編集: 画像をセット");
            // Encodes whatever the thumbnail view currently shows; the file name is the current
            // time in milliseconds, for example 1700000000000, with type image/jpeg.
            Bitmap bitmap = ((BitmapDrawable) this.thumbnail.getDrawable()).getBitmap();
            FileUtil fileUtil = new FileUtil(this.globalNaviActivity);
            requestBean.setFile(new BaseMultipartRequestBean.MultipartByte(fileUtil.jpegBinaryOutput(bitmap), String.valueOf(System.currentTimeMillis()), "image/jpeg"));
        } catch (IOException e) {
            Timber.e("カスタムアルバム登録APIでエラー", e);
            isRequesting = false;
            return;
        }
        // Kind 1 when the close icon is visible (a cover chosen through the picker or loaded as
        // kind 1), otherwise 0 for a cover that follows the first photo.
        requestBean.setThumbnail_kind((selectThumbnailClose.getVisibility() == View.VISIBLE) ? 1 : 0);

        RegistPhotoCustomAlbumTask task = new RegistPhotoCustomAlbumTask();
        task.setListener(new RegistPhotoCustomAlbumTaskListener() {

            @Override
            public void registPhotoCustomAlbumOnResponse(RegistPhotoCustomAlbumResponseBean responseBean) {
                try {
                    // A missing head or a non-"S" result code ends silently, keeping the form open
                    // with the entered data.
                    if (responseBean == null || responseBean.getHead() == null || !responseBean.getHead().getResultCode().startsWith("S")) {
                        return;
                    }

                    // Set before onBackPressed below so the back check lets this screen close
                    // without the unsaved-edits dialog.
                    closeEditFlag = true;

                    Toast.makeText(getContext(),
                            getString(R.string.photo_create_custom_album_make_completed),
                            Toast.LENGTH_SHORT).show();

                    PhotoCustomAlbumFragment fragment = new PhotoCustomAlbumFragment();
                    Bundle args = new Bundle();
                    args.putBoolean(PhotoCustomAlbumFragment.BUNDLE_CUSTOMALBUM_RETURN_EDIT_FLAG, true);
                    fragment.setArguments(args);
                    // Pops this form first and then pushes a fresh album list fragment flagged as
                    // returning from editing.
                    globalNaviActivity.onBackPressed();
                    globalNaviActivity.startMyFragment(fragment);

                } catch (Exception e) {
                    Timber.e(e, "registPhotoCustomAlbumOnResponse");
                } finally {
                    // Cleared on success and failure alike, so a failed save can be retried.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void registPhotoCustomAlbumOnException(Exception exception) {
                // Network errors and maintenance responses release the lock and hide the dialog
                // before showing their message.
                hideProgressDialog();
                isRequesting = false;
                showError(exception);
            }

            @Override
            public void registPhotoCustomAlbumtOnMentenance(BaseResponseBean responseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(responseBean);
            }
        });

        //実行
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBean);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBean);
        }


        //ローディングダイアログ表示
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * 写真のみ：カスタムアルバム更新API実行処理
     */
    private void updateMyCustomAlbum(final String title, final String caption, final ArrayList<Integer> contentsIdList) {

        // Edit-mode save: same request bean and task as registration, with the album id added so
        // the existing album is changed.
        Timber.d("MyDebug: updateMyCustomAlbum");

        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        RegistPhotoCustomAlbumRequestBean requestBean = new RegistPhotoCustomAlbumRequestBean();
        // The album id set here is all that tells this request apart from a new registration.
        requestBean.setCustom_album_id(mCustomAlbumId);
        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        requestBean.setPhoto_ids(contentsIdList.toArray(new Integer[0]));
        try {
                Timber.d("MyDebug: カスタムアルバム編集: 画像をセット");
                // The cover is always re-uploaded, even when it was not changed.
                Bitmap bitmap = ((BitmapDrawable) this.thumbnail.getDrawable()).getBitmap();
                FileUtil fileUtil = new FileUtil(this.globalNaviActivity);
                requestBean.setFile(new BaseMultipartRequestBean.MultipartByte(fileUtil.jpegBinaryOutput(bitmap), String.valueOf(System.currentTimeMillis()), "image/jpeg"));

        } catch (IOException e) {
            Timber.e("カスタムアルバム登録APIでエラー", e);
            isRequesting = false;
            return;
        }
        requestBean.setThumbnail_kind((selectThumbnailClose.getVisibility() == View.VISIBLE) ? 1 : 0);

        RegistPhotoCustomAlbumTask task = new RegistPhotoCustomAlbumTask();
        task.setListener(new RegistPhotoCustomAlbumTaskListener() {

            @Override
            public void registPhotoCustomAlbumOnResponse(RegistPhotoCustomAlbumResponseBean responseBean) {
                try {
                    if (responseBean == null || responseBean.getHead() == null || !responseBean.getHead().getResultCode().startsWith("S")) {
                        return;
                    }
                    // As in registration, this flag lets the following onBackPressed close the
                    // form without a confirmation dialog.
                    closeEditFlag = true;

                    Toast.makeText(getContext(),
                            getString(R.string.photo_create_custom_album_edit_completed),
                            Toast.LENGTH_SHORT).show();

                    PhotoCustomAlbumFragment fragment = new PhotoCustomAlbumFragment();
                    Bundle args = new Bundle();
                    args.putBoolean(PhotoCustomAlbumFragment.BUNDLE_CUSTOMALBUM_RETURN_EDIT_FLAG, true);
                    fragment.setArguments(args);
                    // Leaves the edit form and pushes a new album list fragment with the
                    // return-edit flag set.
                    globalNaviActivity.onBackPressed();
                    globalNaviActivity.startMyFragment(fragment);


                } catch (Exception e) {
                    Timber.e(e, "registPhotoCustomAlbumOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void registPhotoCustomAlbumOnException(Exception exception) {
                hideProgressDialog();
                isRequesting = false;
                showError(exception);
            }

            @Override
            public void registPhotoCustomAlbumtOnMentenance(BaseResponseBean responseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(responseBean);
            }
        });

        //実行
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBean);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask)task, requestBean);
        }


        //ローディングダイアログ表示
        showProgressDialog(getString(R.string.search_result_server_progress));

    }



    @Override
    public void deleteTrackImageOnClickListener(int position) {
        // Removes the row first, so the getCount check below sees the shortened list.
        mAdapter.removeData(position);
        mAdapter.notifyDataSetChanged();

        // リストが0件の場合処理終了。
        if (mAdapter.getCount() < 1)
            return;

        // サムネイル編集画面をタップしていない場合は最初の画像をサムネイルとする
        if(selectThumbnailClose.getVisibility() != View.VISIBLE) {
            // With the automatic cover in use, removing the first photo moves the cover to the new
            // first photo; once the list is empty the last cover image stays shown.
            AddTrackData addTrackData = (AddTrackData)mAdapter.getItem(0);
            thumbnail.setImageUrl(addTrackData.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
            thumbnailUrl = addTrackData.getImageUrl();
        }
    }

    @Override
    public void resetViewDeleteMenu(int exceptPosition) {
        // Walks positions up to the adapter count but fetches rows with getChildAt, which indexes
        // the views currently attached to the list.
        int count = addTrackList.getCount();
        for (int i = 0; i < count; i++) {
            if (i == exceptPosition) {
                continue;
            }

            View view = addTrackList.getChildAt(i);
            if (mAdapter != null) {
                // Each row except exceptPosition is handed to the adapter, which resets that row's
                // delete menu state.
                mAdapter.onClickItem(view);
            }
        }
    }

    /**
     * Dropping a custom cover: hiding the close icon switches back to the automatic cover, and
     * thumbnail_kind becomes 0 on the next save.
     */
    private View.OnClickListener selectThumbnailCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            selectThumbnailClose.setVisibility(View.INVISIBLE);

            // サムネイル編集画面の削除タップ時、最もリストに近い先頭の画像をthumbnailUrlに再セットする
            if(mAdapter.getCount() > 0) {
                AddTrackData addTrackData = (AddTrackData) mAdapter.getItem(0);
                thumbnail.setImageUrl(addTrackData.getImageUrl(), ((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());
                thumbnailUrl = addTrackData.getImageUrl();
            }
        }
    };


    // 文字数判定
    private TextWatcher titleTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records where the latest change happened and how many characters it inserted, for
            // example start 10 and count 5 for a five-character paste at offset 10.
            editTitleStartPoint = start;
            editTitleCount = count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            int limit = 80;

            int len = s.toString().length();
            if (len > limit) {
                int over = len - limit;
                // Cuts the overflow from the end of the inserted text: 78 characters plus a
                // 5-character paste at 10 gives length 83, over 3, and removes [12,15), leaving
                // 80. The replace re-enters the watcher, which then sees 80 and stops.
                s.replace(editTitleStartPoint + editTitleCount - over, editTitleStartPoint + editTitleCount, "");
                showAlert(getString(R.string.music_create_playlist_title_input_character_limit_error));
            }
        }
    };

    // 文字数判定
    private TextWatcher captionTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same bookkeeping as the title watcher, used for the caption's 200-character limit.
            editCaptionStartPoint = start;
            editCaptionCount = count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            int limit = 200;

            int len = s.toString().length();
            if (len > limit) {
                int over = len - limit;
                // For example 198 characters plus a 4-character insert at 50 gives over 2 and
                // removes [52,54), leaving exactly 200.
                s.replace(editCaptionStartPoint + editCaptionCount - over, editCaptionStartPoint + editCaptionCount, "");
                showAlert(getString(R.string.music_create_playlist_description_input_character_limit_error));
            }
        }
    };


    /**
     * Returns true when the string holds only ASCII spaces, ideographic spaces and newlines; tabs
     * and other whitespace are kept, so a title of one tab is not treated as blank.
     */
    private boolean isEmptyStringOnlyCheck(String s) {
        if (s.length() == 0){
            return true;
        }
        // Plain spaces are removed first, then ideographic spaces, then newlines; the string is
        // empty afterward only if it held nothing else.
        s = s.replaceAll(" ", "");
        s = s.replaceAll("　", "");
        s = s.replaceAll("\n", "");

        if (s.length() == 0){
            return true;
        }
        return false;
    }

    /**
     * Compares the form with the baseline from the first load: title, caption, cover identifier,
     * then list length and each entry's contents id by position.
     */
    private boolean isEdit() {
        // タイトルが変更されたかチェック
        String tmpTitle = titleEditText.getText().toString();
        // In add mode the baseline title is empty, so any typed title counts as a change.
        if(!defEditTitle.equals(tmpTitle)) {
            return true;
        }

        // 説明文が変更されたかチェック
        String tmpDescription = captionEditText.getText().toString();
        if(!defEditDescription.equals(tmpDescription)) {
            return true;
        }

        // サムネイルが変更されたかチェック
        if(!defEditThumbnailUrl.equals(thumbnailUrl)) {
            // A device image sets thumbnailUrl to a MediaStore id, which never equals a URL
            // baseline; automatic cover changes after a reorder or deletion also count.
            return true;
        }

        // トラックが変更があるかチェック
        ArrayList<AddTrackData> trackDatas = ((PhotoCreateCustomAlbumAdapter)addTrackList.getAdapter()).getTrackList();
        if(trackDatas != null) {
            // Differing lengths mean photos were added or removed; equal lengths go on to the
            // per-position check, so a pure reorder is also an edit.
            if(defEditTrackList.size() != trackDatas.size()) {
                return true;
            }
            for(int i = 0; i < trackDatas.size(); i++) {
                AddTrackData defData = defEditTrackList.get(i);
                AddTrackData nowData = trackDatas.get(i);
                if((defData == null && nowData != null) || (defData != null && nowData == null)) {
                    return true;
                } else if(defData != null && nowData != null) {
                    // Entries are matched by contents id only, so the same photo at the same
                    // position counts as unchanged even if other fields differ.
                    if(!defData.getContentsId().equals(nowData.getContentsId())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true when it has shown the discard dialog and false when nothing blocks leaving.
     */
    public boolean onBackkeyPressed() {
        if(this.closeEditFlag) {
            return false;
        }
        if(isEdit()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.contact_input_button_text))
                    .setMessage(getString(R.string.music_playlist_cancel_edit_msg))
                    .setPositiveButton(R.string.general_string_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Setting the flag first makes the next call here return false
                            // immediately, so the onBackPressed below can leave the screen.
                            closeEditFlag = true;
                            globalNaviActivity.onBackPressed();
                        }
                    })
                    .setNegativeButton(R.string.general_string_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create()
                    .show();
            // The dialog is modeless to the caller: returning true right away means the back press
            // is held here until the user answers.
            return true;

        } else {
            return false;
        }
    }

    /**
     * ビュー停止
     */
    @Override
    public void onStop() {
        super.onStop();

        // Hides the soft keyboard and clears focus when the fragment stops, so the keyboard does
        // not stay open over the next screen.
        View currentView = getView();
        if (currentView != null) {
            InputMethodManager imm = (InputMethodManager) globalNaviActivity.getSystemService(this.globalNaviActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            currentView.clearFocus();
        }
    }


    /**
     * Sizes the list to its content so it shows in full inside the outer scrolling layout; a size
     * of 0 leaves the current height as it is.
     */
    private PhotoCreateCustomAlbumAdapter.UpdateListItemListener updateListItemListener = new PhotoCreateCustomAlbumAdapter.UpdateListItemListener() {
        @Override
        public void onUpdateListItem(int size, int itemHeight) {

            int listHeight = 0;

            if ( size > 0 ) {
                for (int i = 0; i < size; i++) {
                    // Height is size times itemHeight plus one divider between each pair: 3 rows
                    // of 100 px with 2 px dividers give 300 + 4 = 304.
                    listHeight = listHeight + itemHeight;
                    // Divider の分の高さを追加
                    if (i > 0) {
                        listHeight = listHeight + addTrackList.getDividerHeight();
                    }
                }

                if (listHeight > 0) {
                    // 算出した高さをセット
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addTrackList.getLayoutParams();
                    // The cast requires the list's parent to be a LinearLayout; another parent
                    // type would raise ClassCastException here.
                    params.height = listHeight;
                    addTrackList.setLayoutParams(params);
                }
            }

        }
    };

    /**
     * Position of the row being dragged, or -1 when no drag is active; it is updated on start, on
     * each move and on stop.
     */
    int mDraggingPosition = -1;
    /**
     * Applies SortableListView drag moves to the adapter data as they happen, and after a drop
     * refreshes the automatic cover from the new first row.
     */
    class DragListener extends SortableListView.SimpleDragListener {

        @Override
        public int onStartDrag(int position) {
            // The returned position is taken as the drag's starting point; invalidateViews redraws
            // all rows with the new drag state.
            mDraggingPosition = position;
            addTrackList.invalidateViews();
            return position;
        }

        @Override
        public int onDuringDrag(int positionFrom, int positionTo) {

            // Negative or equal positions leave the data unchanged and keep positionFrom as the
            // current position.
            if (positionFrom < 0 || positionTo < 0 || positionFrom == positionTo)
                return positionFrom;


            PhotoCreateCustomAlbumAdapter mAdapter = (PhotoCreateCustomAlbumAdapter)
                    addTrackList.getAdapter();
            AddTrackData movedItem = null;
            // Moves one item and shifts the rest: with A,B,C,D and positionFrom 1, positionTo 3, B
            // is captured, swaps at (1,2) and (2,3) give A,C,D,B, and B is then written at 3.
            if (positionFrom < positionTo) {
                movedItem = (AddTrackData) mAdapter.getItemInner(positionFrom);
                for (int i = positionFrom; i < positionTo; i++) {
                    mAdapter.swapTrackData(i, i + 1);
                }
                mAdapter.setTrackDataAt(positionTo, movedItem);
            } else if (positionFrom > positionTo) {
                movedItem = (AddTrackData) mAdapter.getItemInner(positionFrom);
                for (int i = positionFrom; i > positionTo; i--) {
                    mAdapter.swapTrackData(i, i - 1);
                }
                mAdapter.setTrackDataAt(positionTo, movedItem);
            }

            // Returning positionTo makes it the positionFrom of the next onDuringDrag call, so
            // each step moves the item only from its latest position.
            mDraggingPosition = positionTo;
            addTrackList.invalidateViews();
            return positionTo;
        }

        @Override
        public boolean onStopDrag(int positionFrom, int positionTo) {
            // Clears the drag marker and redraws so no row stays shown as dragging.
            mDraggingPosition = -1;
            addTrackList.invalidateViews();

            // サムネイル編集画面をタップしていない場合は最初の画像をサムネイルとする
            if(selectThumbnailClose.getVisibility() != View.VISIBLE) {
                // Without a user-picked cover, the first row after the drop becomes the cover, so
                // moving a photo to the top also makes it the album image.
                AddTrackData addTrackData = (AddTrackData) addTrackList.getAdapter().getItem(0);
                thumbnail.setImageUrl(addTrackData.getImageUrl(), ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
                thumbnailUrl = addTrackData.getImageUrl();
            }

            // The superclass decides the boolean returned to SortableListView once local updates
            // are done.
            return super.onStopDrag(positionFrom, positionTo);
        }

    }

}
