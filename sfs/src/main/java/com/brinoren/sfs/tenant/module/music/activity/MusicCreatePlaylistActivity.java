/*
 * Screen that builds a new playlist or edits an existing one, chosen by the REQUEST_TYPE extra
 * that one of the two createIntent overloads writes. onCreate loads the starting tracks over the
 * network: in create mode an album detail request for the one picked track, in edit mode a
 * playlist detail request that also fills the title and caption fields. More tracks come back from
 * the album selection screen through onActivityResult, and DragListener reorders entries inside
 * the adapter. The save action view reads the fields and the adapter's list, validates them, and
 * sends a register or update request. isRequesting is set when any request starts and cleared in
 * every callback, so save taps are dropped while a request is pending.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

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
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicCreatePlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.music.view.SortableListView;

import java.util.ArrayList;

public class MusicCreatePlaylistActivity extends MusicBaseActivity implements MusicAlbumDetailTaskListener, RegistMyPlaylistTaskListener, MusicCreatePlaylistAdapter.MusicCreatePlaylistItemListener, MusicPlaylistDetailTaskListener, UpdateMyPlaylistTaskListener {
    /**
     * タイトル
     */
    private EditText titleEditText;
    /**
     * キャプション
     */
    private EditText captionEditText;

    /**
     * 追加した楽曲一覧
     */
    private SortableListView addTrackList;
    /**
     * 通信中フラグ
     */
    boolean isRequesting;
    /**
     * アルバム選択画面を開く際のリクエストコード
     */
    private static final int REQUEST_CODE_SELECT_ALBUM = 100;

    public static final String PARAM_PLAYLIST_DATA = "PARAM_PLAYLIST_DATA";
    /**
     * Extra key for the playlist ID in edit mode; onCreate copies it into playlistId, which the
     * update request later sends as its target.
     */
    public static final String PARAM_PLAYLIST_ID = "PARAM_PLAYLIST_ID";
    /**
     * Stays -1 when the edit Intent lacks the extra, and that -1 is then sent in both the detail
     * and update requests.
     */
    private int playlistId;
    /**
     * Extra key for the mode; onCreate reads it with a default of -1, so an Intent without it
     * matches neither mode and loads nothing.
     */
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final int REQUEST_TYPE_CREATE_PLAYLIST = 0;
    public static final int REQUEST_TYPE_EDIT_PLAYLIST = 1;
    /**
     * Read again at save time to choose register or update; a value other than the two constants
     * makes a valid save tap do nothing.
     */
    private int requestType;

    /**
     * Album and track contents IDs from a create Intent, used only for the first album detail
     * request; -1 when the extras are absent.
     */
    private int recvAlbumContentsId;
    private int recvTrackContentsId;

    /**
     * プレイリスト作成画面を開始する時のIntent
     * @param context　コンテキスト
     * @param albumContentsId 楽曲が選択されたアルバムのコンテンツID
     * @param trackContentsId 楽曲に対するコンテンツID
     * @return プレイリスト作成画面を開くIntent
     */
    public static Intent createIntent(Context context, int albumContentsId, int trackContentsId) {
        // The literal extra keys here must match the ones onCreate reads, or the first track is
        // requested with -1 IDs.
        Intent i = new Intent(context, MusicCreatePlaylistActivity.class);
        i.putExtra(REQUEST_TYPE, REQUEST_TYPE_CREATE_PLAYLIST);
        i.putExtra("PARAM_ALBUM_CONTENTS_ID", albumContentsId);
        i.putExtra("PARAM_TRACK_CONTENTS_ID", trackContentsId);

        return i;
    }

    /**
     * プレイリスト編集画面を編集モードで開始する時のIntent
     *
     * @param context    コンテキスト
     * @param playlistId 編集するプレイリストのID
     * @return プレイリスト作成画面を開くIntent
     */
    public static Intent createIntent(Context context, int playlistId) {
        // Carries no album or track extras, so onCreate takes the playlist detail branch instead
        // of the album one.
        Intent i = new Intent(context, MusicCreatePlaylistActivity.class);
        i.putExtra(REQUEST_TYPE, REQUEST_TYPE_EDIT_PLAYLIST);
        i.putExtra(PARAM_PLAYLIST_ID, playlistId);

        return i;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item uses a custom action view, so taps are handled by the click listener set
        // on that view below.
        MenuItem mi = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, Menu.NONE, getString(R.string.music_menu_create_playlist_title));
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mi.setActionView(R.layout.view_module_music_menu_create_playlist);

        View customView = mi.getActionView();
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps while a load or save request is pending, so the same playlist is not
                // sent twice.
                if (isRequesting) {
                    return;
                }
                String title = titleEditText.getText().toString();
                String caption = captionEditText.getText().toString();
                // Order comes from the adapter's list, so reorders made by DragListener decide the
                // order of IDs sent to the server.
                ArrayList<AddTrackData> mTrackList = ((MusicCreatePlaylistAdapter) addTrackList.getAdapter()).getTrackList();
                // If the adapter returns a null list, the tap does nothing and shows no toast.
                if (mTrackList != null){
                    ArrayList<Integer> trackIdList = new ArrayList<Integer>();
                    for (AddTrackData addTrackData: mTrackList) {
                        // AddTrackData holds the contents ID as a string; it is parsed back to an
                        // int here, and a non-numeric ID throws NumberFormatException.
                        trackIdList.add(Integer.parseInt(addTrackData.getContentsId()));
                    }
                    // checkInputData shows its own toast before returning false, so nothing more
                    // is needed here.
                    if (!checkInputData(title, caption, trackIdList)) {
                        return;
                    }
                    // Create mode registers a new playlist and edit mode updates the one named by
                    // playlistId; neither save path shows a progress dialog.
                    if (requestType == REQUEST_TYPE_CREATE_PLAYLIST) {
                        registMyPlaylist(title, caption, trackIdList);
                    } else if (requestType == REQUEST_TYPE_EDIT_PLAYLIST) {
                        updateMyPlaylist(title, caption, trackIdList);
                    }
                }
            }
        });
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));
        // The layout must be set before findViews, whose findViewById lookups would otherwise
        // return null.
        setContentView(R.layout.activity_module_music_create_playlist);

        // 変数を参照する
        findViews();

        // ボタンなどの操作を設定する
        setListeners();

        Intent i = getIntent();
        if (i != null) {
            // Default -1 matches neither mode constant, leaving an empty screen with no request
            // sent.
            requestType = i.getIntExtra(REQUEST_TYPE, -1);
            if (requestType == REQUEST_TYPE_CREATE_PLAYLIST) {
                recvAlbumContentsId = i.getIntExtra("PARAM_ALBUM_CONTENTS_ID", -1);
                recvTrackContentsId = i.getIntExtra("PARAM_TRACK_CONTENTS_ID", -1);
                // The album response is expected to hold only the requested track, which
                // musicAlbumDetailOnResponse turns into the first list entry.
                getMusicAlbumDetail(recvAlbumContentsId, recvTrackContentsId, true);
            }else if(requestType == REQUEST_TYPE_EDIT_PLAYLIST){
                playlistId = i.getIntExtra(PARAM_PLAYLIST_ID, -1);
                // The response fills the title, caption and track list, so the user edits the
                // stored playlist.
                getMusicPlaylistDetail(playlistId, true);
            }
        }
    }


    /**
     * 変数の参照設定
     */
    private void findViews() {
        titleEditText = (EditText) findViewById(R.id.music_create_playlist_title_editText);
        captionEditText = (EditText) findViewById(R.id.music_create_playlist_caption_editText);
        addTrackList = (SortableListView) findViewById(R.id.music_create_add_track_list_listView);
        // The listener moves data in the adapter and tracks the dragged row in mDraggingPosition.
        addTrackList.setDragListener(new DragListener());
        addTrackList.setSortable(true);
    }

    /**
     * ボタンなどのクリックリスナーを設定する
     */
    private void setListeners() {

        // Starts empty; every later step casts getAdapter to MusicCreatePlaylistAdapter, so this
        // must be set before any response or activity result arrives.
        addTrackList.setAdapter(new MusicCreatePlaylistAdapter(getApplicationContext(), new AddTrackData[0], this,
                ((TenantApplication) getApplication()).getRequestQueue()));

        // Both this view and the icon below open the same album selection screen; its result comes
        // back in onActivityResult under REQUEST_CODE_SELECT_ALBUM.
        findViewById(R.id.music_create_add_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), MusicSelectAlbumActivity.class), REQUEST_CODE_SELECT_ALBUM);
            }
        });

        findViewById(R.id.music_create_playlist_add_track_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), MusicSelectAlbumActivity.class), REQUEST_CODE_SELECT_ALBUM);
            }
        });
    }


    /**
     * 音楽プレイリスト詳細の取得
     *
     * @param showProgress プログレスダイアログの表示フラグ
     */
    private void getMusicPlaylistDetail(int playlistId, boolean showProgress) {
        // Request Bean
        final MusicPlaylistDetailRequestBean bean = new MusicPlaylistDetailRequestBean();
        // プレイリストID
        bean.setPlaylist_id(playlistId);

        // The task runs asynchronously and reports to one of this class's three
        // musicPlaylistDetail callbacks, which clear isRequesting and the dialog.
        MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
        task.setListener(this);
        task.execute(bean);

        // Blocks save taps until the playlist has loaded, so a half-filled form is not saved over
        // the stored playlist.
        isRequesting = true;

        if (showProgress) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * 音楽アルバムの詳細取得
     *
     * @param albumId           アルバムコンテンツID
     * @param trackContentsId       トラックコンテンツID（あいまいな命名）
     * @param showProgress      プログレスダイアログの表示フラグ
     */
    private void getMusicAlbumDetail(int albumId, int trackContentsId, boolean showProgress) {
        // Request Bean
        final MusicAlbumDetailRequestBean bean = new MusicAlbumDetailRequestBean();

        // アルバムコンテンツID
        bean.setAlbum_contents_id(albumId);
        // トラックコンテンツID（あいまいな命名）
        bean.setTrack_contents_id(trackContentsId);

        // Result arrives in musicAlbumDetailOnResponse, or in the exception or maintenance
        // callback on failure.
        MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        task.setListener(this);
        task.execute(bean);

        isRequesting = true;

        isRequesting = true;

        if (showProgress) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * マイプレイリストを登録する
     *
     * @param title        タイトル
     * @param caption      キャプション
     * @param trackId_list 楽曲のコンテンツID一覧
     */
    private void registMyPlaylist(String title, String caption, ArrayList<Integer> trackId_list) {
        // Request Bean
        final RegistMyPlaylistRequestBean bean = new RegistMyPlaylistRequestBean();
        bean.setTitle(title);
        bean.setCaption(caption);
        // toArray with a zero-length array returns a new array of the right size in list order,
        // which is the order the server receives.
        Integer[] intArray = trackId_list.toArray(new Integer[0]);
        bean.setTrack_id_list(intArray);

        RegistMyPlaylistTask task = new RegistMyPlaylistTask();
        task.setListener(this);
        task.execute(bean);

        isRequesting = true;
    }

    /**
     * マイプレイリストを更新する
     *
     * @param title        タイトル
     * @param caption      キャプション
     * @param trackId_list 楽曲のコンテンツID一覧
     */
    private void updateMyPlaylist(String title, String caption, ArrayList<Integer> trackId_list) {
        // Request Bean
        final UpdateMyPlaylistRequestBean bean = new UpdateMyPlaylistRequestBean();

        // Comes from the edit Intent; a create-mode save never reaches this method.
        bean.setPlaylist_id(playlistId);

        bean.setTitle(title);
        bean.setCaption(caption);
        Integer[] intArray = trackId_list.toArray(new Integer[0]);
        bean.setTrack_id_list(intArray);

        UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
        task.setListener(this);
        task.execute(bean);

        isRequesting = true;
    }


    /**
     * 入力項目をチェックする
     *
     * @param title        タイトル
     * @param caption      キャプション
     * @param trackId_list 楽曲のコンテンツID一覧
     * @return 正常にチェックが通過した場合はtrue , それ以外はfalse
     */
    private boolean checkInputData(final String title, final String caption, final ArrayList<Integer> trackId_list) {
        // Only emptiness is tested, so a title of spaces passes; the caption may be empty since it
        // is never checked.
        if (title == null || title.isEmpty()) {
            Toast.makeText(getApplicationContext(),R.string.music_create_playlist_title_error_toast, Toast.LENGTH_SHORT).show();
            return false;
        }
        // A playlist needs at least one track; an empty list shows the track error toast and stops
        // the save.
        if (trackId_list == null  ||  trackId_list.size() == 0 ) {
            Toast.makeText(getApplicationContext(),R.string.music_create_playlist_track_error_toast , Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Required by MusicBaseActivity; this screen has no behavior for it.
     */
    @Override
    protected void viewList(String trackName) {

    }

    @Override
    public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean) {
        // A null body or data adds nothing but still clears the flag and dialog, so the screen
        // stays usable.
        if (responseBean != null && responseBean.getData() != null) {
            if (responseBean.getData().getAlbum_detail_info() != null) {
                MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfoList =
                        responseBean.getData().getAlbum_detail_info().getTrack_info();
                // Appends only when exactly one track comes back; zero or several tracks leave the
                // list unchanged with no message.
                if (trackInfoList != null && trackInfoList.length == 1) {
                    // The album title comes from the album detail and the image, ID and track
                    // title from the single track entry.
                    AddTrackData addTrackData = new AddTrackData(Integer.toString(trackInfoList[0].getContents_id()),
                            trackInfoList[0].getImage_small_url(),
                            responseBean.getData().getAlbum_detail_info().getTitle(),
                            trackInfoList[0].getTitle());
                    ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).addData(addTrackData);
                }
            }

        }

        isRequesting = false;
        hideProgressDialog();
    }

    /**
     * Failure callbacks hide the dialog, clear the flag so save can be retried, and pass display
     * to the base class.
     */
    @Override
    public void musicAlbumDetailOnException(Exception e) {
        hideProgressDialog();
        isRequesting = false;
        this.showError(e);
    }

    @Override
    public void musicAlbumDetailOnMentenance(BaseResponseBean responseBean) {
        hideProgressDialog();
        isRequesting = false;
        this.showMaintain(responseBean);
    }

    @Override
    public void registMyPlaylistOnResponse(RegistMyPlaylistResponseBean responseBean) {
        // Only the null checks and a read of the new playlist ID happen here; that ID is not
        // returned to the caller.
        if (responseBean != null && responseBean.getData() != null) {
            responseBean.getData().getPlaylist_id();
        }

        // Closes the screen with RESULT_OK whenever this callback runs, even with a null body, so
        // the caller can refresh its list.
        isRequesting = false;
        hideProgressDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void registMyPlaylistOnException(Exception e) {
        hideProgressDialog();
        isRequesting = false;
        this.showError(e);
    }

    @Override
    public void registMyPlaylistOnMentenance(BaseResponseBean responseBean) {
        hideProgressDialog();
        isRequesting = false;
        this.showMaintain(responseBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled album selection returns without touching the list.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Selected tracks come back as a Parcelable list under ADD_TRACK_DATA and are handed
            // to the adapter's addSelectedTrackData.
            case REQUEST_CODE_SELECT_ALBUM:
                if (intent == null) {
                    return;
                }
                // 楽曲選択画面から返された情報を格納する
                ArrayList<AddTrackData> selectedTrackDataList = intent.getParcelableArrayListExtra("ADD_TRACK_DATA");

                ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).addSelectedTrackData(selectedTrackDataList);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the adapter when a row's delete image is tapped; the entry is removed and the list
     * redrawn.
     */
    @Override
    public void deleteTrackImageOnClickListener(int position) {
        ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).removeData(position);
        ((MusicCreatePlaylistAdapter)addTrackList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Required by the adapter's listener interface; this screen has no delete menu to reset.
     */
    @Override
    public void resetViewDeleteMenu(int count) {

    }

    /**
     * Playback hooks from MusicBaseActivity are left empty here; this screen only edits the list
     * and does not react to the player.
     */
    @Override
    protected void onMusicPlayServiceConnected(ComponentName name, IBinder binder, IMusicBinderService service) {

    }

    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService binderService) {

    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean musicPlaylistDetailResponseBean) {
        // Null response, data or playlist_info leaves the form empty but still clears the flag and
        // dialog below.
        if (musicPlaylistDetailResponseBean != null && musicPlaylistDetailResponseBean.getData() != null) {
            if (musicPlaylistDetailResponseBean.getData().getPlaylist_info() != null) {
                MusicPlaylistDetailResponseBean.Music_album_info[] albumInfoList = musicPlaylistDetailResponseBean.getData().getPlaylist_info().getPlaylist();
                MusicCreatePlaylistAdapter adapter = (MusicCreatePlaylistAdapter) addTrackList.getAdapter();
                if (addTrackList.getAdapter() != null) {
                    ArrayList<AddTrackData> addTrackDataList = new ArrayList<AddTrackData>();
                    // Each entry pairs an album title with one track, built into the same
                    // AddTrackData shape as album results so the save handler reads both alike.
                    for (MusicPlaylistDetailResponseBean.Music_album_info musicAlbumInfo : albumInfoList) {
                        AddTrackData addTrackData = new AddTrackData(Integer.toString(musicAlbumInfo.getTrack_info().getContents_id()),
                                musicAlbumInfo.getTrack_info().getImage_small_url(),
                                musicAlbumInfo.getTitle(),
                                musicAlbumInfo.getTrack_info().getTitle());
                        addTrackDataList.add(addTrackData);
                    }
                    // Fields are filled only after a successful load; on failure the user starts
                    // from empty fields.
                    titleEditText.setText(musicPlaylistDetailResponseBean.getData().getPlaylist_info().getTitle());
                    captionEditText.setText(musicPlaylistDetailResponseBean.getData().getPlaylist_info().getCaption());
                    ((MusicCreatePlaylistAdapter) addTrackList.getAdapter()).addSelectedTrackData(addTrackDataList);
                    ((MusicCreatePlaylistAdapter) addTrackList.getAdapter()).notifyDataSetChanged();
                }
            }
        }

        // Reached on every response path, so save is re-enabled even when nothing was loaded.
        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void musicPlaylistDetailOnException(Exception e) {
        hideProgressDialog();
        isRequesting = false;
        this.showError(e);
    }

    @Override
    public void musicPlaylistDetailOnMentenance(BaseResponseBean baseResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        this.showMaintain(baseResponseBean);
    }

    /**
     * Like registration, finishes with RESULT_OK whenever this callback runs, whatever the body
     * holds.
     */
    @Override
    public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean responseBean) {
        if (responseBean != null && responseBean.getData() != null) {
            responseBean.getData().getPlaylist_id();
        }
        isRequesting = false;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Clearing the flag lets the user tap save again after the error is shown.
     */
    @Override
    public void updateMyPlaylistOnException(Exception e) {
        isRequesting = false;
        this.showError(e);
    }

    @Override
    public void updateMyPlaylistOnMentenance(BaseResponseBean responseBean) {
        isRequesting = false;
        this.showMaintain(responseBean);
    }

    /**
     * Index of the row being dragged, or INVALID_POSITION outside a drag; every change is followed
     * by invalidateViews so rows redraw.
     */
    int mDraggingPosition = ListView.INVALID_POSITION;

    /**
     * Keeps the adapter's order in step with the drag, so the save handler sends IDs in the order
     * on screen.
     */
    class DragListener extends SortableListView.SimpleDragListener {
        @Override
        public int onStartDrag(int itemPosition) {
            // Returning the same index starts the drag at the touched row with no move yet.
            mDraggingPosition = itemPosition;
            addTrackList.invalidateViews();
            return itemPosition;
        }

        @Override
        public int onDuringDrag(int positionFrom, int positionTo) {
            // A negative index or no change means nothing moves; returning positionFrom keeps the
            // item where it was.
            if(positionFrom < 0 || positionTo < 0 || positionFrom == positionTo ) {
                return positionFrom;
            }
            MusicCreatePlaylistAdapter adapter = (MusicCreatePlaylistAdapter) addTrackList.getAdapter();
            // With swapTrackData exchanging two entries, [A,B,C,D] moved from 1 to 3 gives tmp=B,
            // swap(1,2) makes [A,C,B,D], swap(2,3) makes [A,C,D,B], and setTrackDataAt(3,B) writes
            // B into the slot it already reached.
            if(positionFrom < positionTo ) {
                AddTrackData tmp = (AddTrackData)adapter.getItemInner(positionFrom);
                for(int i = positionFrom; i < positionTo; i++) {
                    adapter.swapTrackData(i,i+1);
                }
                adapter.setTrackDataAt(positionTo, tmp);
            }else if(positionFrom > positionTo) {
                AddTrackData tmp = (AddTrackData)adapter.getItemInner(positionFrom);
                for(int i = positionFrom; i > positionTo; i--) {
                    adapter.swapTrackData(i, i -1);
                }
                adapter.setTrackDataAt(positionTo, tmp);
            }
            // Returning positionTo reports the item's new index to SortableListView.
            mDraggingPosition = positionTo;
            addTrackList.invalidateViews();
            return positionTo;
        }

        @Override
        public boolean onStopDrag(int itemPosition, int listPosition) {
            // Clears the drag index so no row is drawn as dragged once the drag ends.
            mDraggingPosition = ListView.INVALID_POSITION;
            addTrackList.invalidateViews();
            return super.onStopDrag(itemPosition, listPosition);
        }
    }
}
