/*
 * Drives a screen that either creates a new playlist or edits an existing one, depending on the
 * REQUEST_TYPE extra that one of the two createIntent factories puts in the intent. onCreate reads
 * that mode and starts one fetch. In create mode it asks for album detail to seed the list with
 * one recommended track. In edit mode it asks for playlist detail to fill the title, caption and
 * tracks. The track list lives in MusicCreatePlaylistAdapter and is changed by those callbacks, by
 * results from MusicSelectAlbumActivity, by delete clicks and by DragListener reordering. The
 * action-bar view validates the input and sends a register or update task whose success callback
 * returns RESULT_OK and finishes, while the shared isRequesting flag is set when a task starts,
 * cleared in each listener callback, and makes the save click ignore taps in between.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicCreatePlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.music.view.SortableListView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;

/**
 *
 * マイプレイリスト作成画面
 *
 * ミュージック関連
 *
 */
public class MusicCreatePlaylistActivity extends MusicBaseActivity implements
        MusicAlbumDetailTaskListener,
        RegistMyPlaylistTaskListener,
        MusicCreatePlaylistAdapter.MusicCreatePlaylistItemListener,
        MusicPlaylistDetailTaskListener,
        UpdateMyPlaylistTaskListener
{

    /**
     * 画面遷移用インテント取得
     *
     * @param context
     * @param albumContentId
     * @param trackContentId
     * @return
     */
    public static Intent createIntent(Context context, int albumContentId, int trackContentId ) {
        // Create mode carries both recommended IDs; onCreate reads them back with -1 as the
        // default, so a caller that omits them still reaches the album-detail request with -1
        // values.
        Intent intent = new Intent(context, MusicCreatePlaylistActivity.class);

        // REQUEST_TYPE is the only thing onCreate uses to choose between the album-detail and
        // playlist-detail paths, and the save click uses it again to choose register or update.
        intent.putExtra(REQUEST_TYPE, MusicCreatePlaylistActivity.REQUEST_TYPE_CREATE_PLAYLIST);
        intent.putExtra(PARAM_ALBUM_CONTENTS_ID, albumContentId);
        intent.putExtra(PARAM_TRACK_CONTENTS_ID, trackContentId);

        return intent;
    }

    /**
     * 画面遷移用インテント取得
     *
     * @param context
     * @param playlistId
     * @return
     */
    public static Intent createIntent(Context context, int playlistId) {
        // Edit mode carries only the playlist ID; the recommended album and track fields are left
        // at their defaults.
        Intent intent = new Intent(context, MusicCreatePlaylistActivity.class);
        intent.putExtra(REQUEST_TYPE, MusicCreatePlaylistActivity.REQUEST_TYPE_EDIT_PLAYLIST);
        intent.putExtra(PARAM_PLAYLIST_ID, playlistId);
        return intent;
    }


    // インテントで渡される推薦アルバムのデータキー
    public static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
    // インテントで渡される推薦トラックのデータキー
    public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
    // インテントで渡されるプレイリストのIDキー
    public static final String PARAM_PLAYLIST_ID = "PARAM_PLAYLIST_ID";
    // インテントで渡されるプレイリスト情報のキー
    public static final String PARAM_PLAYLIST_DATA = "PARAM_PLAYLIST_DATA";

    // リクエストコード アルバム選択画面
    private static final int REQUEST_CODE_SELECT_ALBUM = 100;

    //
    // インテントで渡される、リクエストタイプ
    //

    // リクエストタイプのキー
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    // リクエストタイプ:プレイリスト新規作成
    public static final int REQUEST_TYPE_CREATE_PLAYLIST = 0;
    // リクエストタイプ:プレイリスト編集
    public static final int REQUEST_TYPE_EDIT_PLAYLIST = 1;


    // ユーザ入力
    // プレイリストのタイトル
    private EditText titleEditText;
    // プレイリストの説明文
    private EditText captionEditText;
    // 追加トラック一覧
    private SortableListView addTrackList;
    // 推薦アルバム
    private int recvAlbumContentsId;
    // 推薦トラック
    private int recvTrackContentsId;

    // リクエストタイプ
    private int requestType;

    // プレイリストのID
    private int playlistId;

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar is configured after super.onCreate and before the layout is set; the
        // title is the music module name in both modes.
        super.onCreate(savedInstanceState);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));

        //Viewの設定
        setContentView(R.layout.activity_module_music_create_playlist);

        //各Viewの設定
        findViews();
        //各ボタンに処理を設定
        setListeners();

        // With no intent nothing is fetched, and requestType keeps its field default 0, which
        // equals REQUEST_TYPE_CREATE_PLAYLIST, so a later save would register a new playlist.
        Intent intent = getIntent();
        if (intent != null) {
            // A missing REQUEST_TYPE gives -1, which matches neither branch here nor in the save
            // click, so the screen then neither loads nor saves anything.
            requestType = intent.getIntExtra(REQUEST_TYPE, -1);
            if(requestType == REQUEST_TYPE_CREATE_PLAYLIST){
                recvAlbumContentsId = intent.getIntExtra(PARAM_ALBUM_CONTENTS_ID, -1);
                recvTrackContentsId = intent.getIntExtra(PARAM_TRACK_CONTENTS_ID, -1);

                // force is true, so getMusicAlbumDetail shows the progress dialog that
                // musicAlbumDetailOnResponse or its failure callbacks hide.
                getMusicAlbumDetail(recvAlbumContentsId, recvTrackContentsId, true);
            } else if (requestType == REQUEST_TYPE_EDIT_PLAYLIST){
                // playlistId is kept in a field because updateMyPlaylist reads it later, when the
                // user saves, rather than taking it as a parameter.
                playlistId = intent.getIntExtra(PARAM_PLAYLIST_ID, -1);

                getMusicPlaylistDetail(playlistId, true);
            }

        }
    }


    /**
     * The playback-service hooks from MusicBaseActivity are left empty because this screen does
     * nothing in response to playback events or the base class's list requests.
     */
    @Override
    protected void onMusicPlayServiceConnected(ComponentName name, IBinder service, IMusicBinderService binderService) {
    }

    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService binderService) {
    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean metaData) {
    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean metaData) {
    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean metaData) {
    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean metaData) {
    }

    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean metaData) {
    }

    @Override
    protected void viewList(String tag) {
    }

    /**
     * メニュー設定
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets a custom action view below, so taps reach the listener attached to that
        // view, not a menu-item handler in this class.
        MenuItem menuItem = menu.add(0,
                R.id.fanfeed_menu_btn_activity,
                0,
                getString(R.string.music_menu_create_playlist_title));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setActionView(R.layout.view_module_music_menu_create_playlist);

        // ActionBar上のActionViewクリックイベント
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Title and caption are read at tap time, so edits made after the edit-mode fetch
                // are what get sent.
                String title = titleEditText.getText().toString();
                String caption = captionEditText.getText().toString();
                // The adapter's current order, including drag reordering, becomes the order of
                // trackIdList; if getTrackList returns null the tap does nothing, with no toast.
                ArrayList<AddTrackData> addTrackDataList = ((MusicCreatePlaylistAdapter) addTrackList.getAdapter()).getTrackList();
                if (addTrackDataList != null) {
                    ArrayList<Integer> trackIdList = new ArrayList<>();
                    for (AddTrackData data : addTrackDataList) {
                        // IDs made in this class come from Integer.toString, so they parse back; a
                        // contents ID that is not a decimal integer would throw
                        // NumberFormatException here.
                        trackIdList.add(Integer.parseInt(data.getContentsId()));
                    }
                    // 入力情報チェック ( プレイリストタイトルが空じゃないかどうか )
                    if (!checkInputData(title, caption, trackIdList)) {
                        return;
                    }
                    // A save tap while any task is in flight, including the initial detail fetch,
                    // is dropped silently.
                    if (isRequesting) {
                        return;
                    }
                    // Only the two known request types send anything; any other value falls
                    // through and the tap has no effect.
                    if(requestType == REQUEST_TYPE_CREATE_PLAYLIST){
                        registMyPlaylist(title, caption, trackIdList);
                    }else if(requestType == REQUEST_TYPE_EDIT_PLAYLIST){
                        updateMyPlaylist(title, caption, trackIdList);
                    }

                }
            }
        });
        return true;
    }

    /**
     * Package-private flag shared by every request starter and every listener callback in this
     * class; it is the only guard against duplicate register or update submissions.
     */
    boolean isRequesting;

    /**
     * 各Viewの設定
     */
    private void findViews() {
        //各Viewの設定
        titleEditText = (EditText) findViewById(R.id.music_create_playlist_title_editText);
        // Views are bound before setListeners runs, because setListeners installs the adapter on
        // addTrackList.
        captionEditText = (EditText) findViewById(R.id.music_create_playlist_caption_editText);
        addTrackList =((SortableListView) findViewById(R.id.music_create_add_track_list_listView));

        // The drag listener is installed before sorting is enabled, so the list never accepts a
        // drag without a handler.
        addTrackList.setDragListener(new DragListener());
        addTrackList.setSortable(true);
    }

    /**
     * 各ボタンに処理を設定
     */
    private void setListeners() {

        // The adapter starts with an empty AddTrackData array; every later track arrives through
        // addData, addSelectedTrackData or the drag and delete handlers.
        MusicCreatePlaylistAdapter adapter = new MusicCreatePlaylistAdapter(getApplicationContext(),
                new AddTrackData[0], this, ((TenantApplication) getApplication()).getRequestQueue());
        addTrackList.setAdapter(adapter);

        // プレイリストに追加ボタンがクリックされた際、MusicSelectAlbumActivityに遷移し、一覧でアルバム、楽曲を選択する
        findViewById(R.id.music_create_add_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the add button and the add icon open MusicSelectAlbumActivity with
                // REQUEST_CODE_SELECT_ALBUM, so onActivityResult treats their results alike.
                Intent intent = new Intent(getApplicationContext(), MusicSelectAlbumActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ALBUM);
            }
        });

        // プレイリストに追加アイコンがクリックされた際、MusicSelectAlbumActivityに遷移し、一覧でアルバム、楽曲を選択する
        findViewById(R.id.music_create_playlist_add_track_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MusicSelectAlbumActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_ALBUM);
            }
        });

    }

    /**
     *
     * プレイリスト詳細取得処理
     * 機能概要：
     *  編集するプレイリストの情報を取得
     * @param playlistId
     * @param force
     */
    private void getMusicPlaylistDetail(int playlistId, boolean force) {

        // Only the playlist ID is sent; the force parameter is not read in this method, and no
        // progress dialog is shown for this fetch.
        MusicPlaylistDetailRequestBean reqestBean = new MusicPlaylistDetailRequestBean();
        reqestBean.setPlaylist_id(playlistId);

        MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
        task.setListener(this);
        AsyncTaskInstrumentation.execute(task,reqestBean);

        // The flag is raised after the task is started; each of the three playlist-detail
        // callbacks lowers it again.
        isRequesting = true;
    }
    /**
     *
     * アルバム詳細取得処理
     * 機能概要：
     *  プレイリストに追加したい楽曲情報を表示
     * @param force
     */
    private void getMusicAlbumDetail(int AlbumContentsId, int TrackContentsId, boolean force) {

        // The recommended album and track IDs are sent together; musicAlbumDetailOnResponse adds a
        // track only when the server returns exactly one track.
        MusicAlbumDetailRequestBean requestBean = new MusicAlbumDetailRequestBean();
        requestBean.setAlbum_contents_id(AlbumContentsId);
        requestBean.setTrack_contents_id(TrackContentsId);

        MusicAlbumDetailTask task = new MusicAlbumDetailTask();
        task.setListener(this);
        AsyncTaskInstrumentation.execute(task,requestBean);

        isRequesting = true;

        isRequesting = true;
        // Only with force true is a progress dialog shown, and every album-detail callback calls
        // hideProgressDialog.
        if (force) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }


    /**
     *
     * プレイリスト登録処理
     * 機能概要：
     *  プレイリストを新規登録する
     * @param title　追加プレイリストのタイトル
     * @param caption 追加プレイリストの説明内容
     * @param trackIdList　プレイリストに登録する楽曲のID
     */
    private void registMyPlaylist(String title, String caption, ArrayList<Integer> trackIdList) {

        // Title and caption are sent exactly as typed; checkInputData has already rejected an
        // empty title, but an empty caption passes.
        RegistMyPlaylistRequestBean requestBean = new RegistMyPlaylistRequestBean();
        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        // toArray with a zero-length Integer array gives an Integer[] in list order, so the saved
        // playlist follows the on-screen order.
        requestBean.setTrack_id_list(trackIdList.toArray(new Integer[0]));

        RegistMyPlaylistTask task = new RegistMyPlaylistTask();
        task.setListener(this);
        AsyncTaskInstrumentation.execute(task,requestBean);

        isRequesting = true;
    }

    /**
     *
     * プレイリスト更新処理
     * 機能概要：
     *  既存のプレイリストを更新する
     * @param title　プレイリストのタイトル
     * @param caption プレイリストの説明内容
     * @param trackIdList　プレイリストに登録する楽曲のID
     */
    private void updateMyPlaylist(String title, String caption, ArrayList<Integer> trackIdList) {

        UpdateMyPlaylistRequestBean requestBean = new UpdateMyPlaylistRequestBean();
        // playlistId comes from the intent in onCreate; if that extra was missing it is -1 here.
        requestBean.setPlaylist_id(playlistId);
        requestBean.setTitle(title);
        requestBean.setCaption(caption);
        requestBean.setTrack_id_list(trackIdList.toArray(new Integer[0]));

        UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
        task.setListener(this);
        AsyncTaskInstrumentation.execute(task,requestBean);

        isRequesting = true;
    }



    /**
     * 入力情報のチェック
     *
     * @param title プレイリスト名
     * @param caption プレイリスト説明
     * @param trackIdList プレイリストで再生するトラックのID
     * @return 入力に問題が無い場合はtrueが返る
     */
    private boolean checkInputData(String title, String caption, ArrayList<Integer> trackIdList) {
        //タイトルの長さチェック
        if (title == null || title.isEmpty()) {
            // The check uses isEmpty without trimming, so a title of only spaces passes and is
            // sent as typed.
            Toast.makeText(getApplicationContext(), R.string.music_create_playlist_title_error_toast, Toast.LENGTH_SHORT).show();
            return false;
        }

        //追加楽曲情報の確認チェック
        if (trackIdList == null || trackIdList.size() == 0) {
            // A playlist with no tracks is rejected with its own toast; the caption is never
            // checked.
            Toast.makeText(getApplicationContext(), R.string.music_create_playlist_track_error_toast, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * アルバム詳細情報取得成功
     * @param responseBean
     */
    @Override
    public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean) {
        // A response without data or album detail leaves the list unchanged, but the flag is still
        // cleared and the dialog hidden below.
        if (responseBean != null && responseBean.getData() != null
                && responseBean.getData().getAlbum_detail_info() != null) {

            MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfo = responseBean.getData().getAlbum_detail_info().getTrack_info();
            // Exactly one track is required: a response with zero or, say, three tracks adds
            // nothing to the list.
            if( trackInfo != null && trackInfo.length == 1){

                // AddTrackData takes the contents ID as a String, the small image URL, the album
                // title from the album detail and the track's own title, in that order.
                AddTrackData data = new AddTrackData(Integer.toString(trackInfo[0].getContents_id()),
                        trackInfo[0].getImage_small_url(),
                        responseBean.getData().getAlbum_detail_info().getTitle(),
                        trackInfo[0].getTitle());

                MusicCreatePlaylistAdapter adapter = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter());
                adapter.addData(data);
            }
        }

        // Cleared on every path through this callback, so a save tap after an empty response is
        // not blocked.
        isRequesting = false;
        hideProgressDialog();

    }
    /**
     * アルバム詳細情報取得失敗（例外）
     * @param e
     */
    @Override
    public void musicAlbumDetailOnException(Exception e) {
        // Each failure callback hides the dialog and clears the flag before showing the error, so
        // the screen stays usable afterwards.
        hideProgressDialog();
        isRequesting = false;
        showError(e);

    }
    /**
     * アルバム詳細情報取得失敗（メンテ）
     * @param baseResponseBean
     */
    @Override
    public void musicAlbumDetailOnMentenance(BaseResponseBean baseResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        showMaintain(baseResponseBean);

    }


    @Override
    public void registMyPlaylistOnResponse(RegistMyPlaylistResponseBean responseBean) {
        // Success is decided only by reaching this callback; the screen finishes with RESULT_OK
        // even when the response or its data is null.
        if (responseBean != null && responseBean.getData() != null) {
            responseBean.getData().getPlaylist_id();
        }

        isRequesting = false;
        hideProgressDialog();

        // 結果を返す
        setResult(RESULT_OK);

        // finish after setResult lets the starting activity's onActivityResult see RESULT_OK and
        // refresh its playlists.
        finish();
    }

    @Override
    public void registMyPlaylistOnException(Exception e) {
        hideProgressDialog();
        isRequesting = false;
        showError(e);
    }

    @Override
    public void registMyPlaylistOnMentenance(BaseResponseBean baseResponseBean) {
        hideProgressDialog();
        isRequesting = false;
        showMaintain(baseResponseBean);
    }
    /**
     * 選択されたトラック結果を追加する
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled selection, returns before the
        // request code is looked at.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode){
            case REQUEST_CODE_SELECT_ALBUM:
                // A RESULT_OK without a data intent adds nothing.
                if( data == null ){
                    return;
                }
                data.getStringArrayListExtra("PARAM_TRACK_CONTENTS_ID");
                data.getStringArrayListExtra("PARAM_TRACK_TITLE");
                // Only the ADD_TRACK_DATA parcelable list is passed to the adapter; if that extra
                // is absent, null is what the adapter receives.
                ArrayList<AddTrackData> addTrackDataList = data.getParcelableArrayListExtra("ADD_TRACK_DATA");

                MusicCreatePlaylistAdapter adapter = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter());
                adapter.addSelectedTrackData(addTrackDataList);
                break;
        }
    }

    /**
     * 追加したトラックを削除
     *
     * @param index
     */
    @Override
    public void deleteTrackImageOnClickListener(int index) {
        // The adapter is told to redraw right after removal so the deleted row disappears from the
        // list at once.
        MusicCreatePlaylistAdapter adapter = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter());
        adapter.removeData(index);
        adapter.notifyDataSetChanged();
    }


    /**
     * プレイリスト情報取得成功
     * @param responseBean
     */
    @Override
    public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {
        // Cleared before the null checks so that the early return below still unblocks the save
        // button.
        isRequesting = false;
        if (responseBean == null || responseBean.getData() == null || responseBean.getData().getPlaylist_info() == null) {
            return;
        }

        // Each Music_album_info entry holds an album title plus one track_info, which together
        // make one AddTrackData row.
        MusicPlaylistDetailResponseBean.Music_album_info[] trackList = responseBean.getData().getPlaylist_info().getPlaylist();
        MusicCreatePlaylistAdapter adapter = ((MusicCreatePlaylistAdapter)addTrackList.getAdapter());
        if( addTrackList.getAdapter() != null){

            // アダプタに追加するデータを作成
            ArrayList<AddTrackData> addTrackDataList = new ArrayList<>();
            // Rows are built in server order, so the edit screen first shows tracks in the
            // playlist's saved order.
            for( MusicPlaylistDetailResponseBean.Music_album_info trackData : trackList ){
                addTrackDataList.add( new AddTrackData(Integer.toString(trackData.getTrack_info().getContents_id()),
                        trackData.getTrack_info().getImage_small_url(),
                        trackData.getTitle(),
                        trackData.getTrack_info().getTitle()));
            }

            // プレイリスト名とプレイリスト説明文のセット
            titleEditText.setText(responseBean.getData().getPlaylist_info().getTitle());
            // Title and caption from the server replace whatever is in the fields before the
            // tracks are added.
            captionEditText.setText(responseBean.getData().getPlaylist_info().getCaption());

            // The loaded tracks go through the same addSelectedTrackData call that
            // onActivityResult uses, followed by an explicit redraw.
            adapter.addSelectedTrackData(addTrackDataList);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * プレイリスト詳細情報取得失敗（例外）
     * @param e
     */
    @Override
    public void musicPlaylistDetailOnException(Exception e) {
        // No dialog is hidden here because getMusicPlaylistDetail does not show one.
        isRequesting = false;
        showError(e);
    }
    /**
     * プレイリスト詳細情報取得失敗（メンテ）
     * @param baseResponseBean
     */
    @Override
    public void musicPlaylistDetailOnMentenance(BaseResponseBean baseResponseBean) {
        isRequesting = false;
        showMaintain(baseResponseBean);
    }

    @Override
    public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean responseBean) {
        if (responseBean != null && responseBean.getData() != null ) {
            responseBean.getData().getPlaylist_id();
        }

        // Update success, like registration, returns RESULT_OK and finishes whatever the response
        // data contains.
        isRequesting = false;

        // 結果を返す
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void updateMyPlaylistOnException(Exception e) {
        isRequesting = false;
        showError(e);
    }

    @Override
    public void updateMyPlaylistOnMentenance(BaseResponseBean baseResponseBean) {
        isRequesting = false;
        showMaintain(baseResponseBean);
    }

    /**
     * Left empty; the adapter's reset-delete-menu callback triggers nothing on this screen.
     */
    @Override
    public void resetViewDeleteMenu(int index) {

    }


    //
    // ドラッグ処理
    class DragListener extends SortableListView.SimpleDragListener {
       /**
        * onStartDrag records the row under the finger and redraws all rows; returning position
        * keeps the drag on that row.
        */
       @Override
       public int onStartDrag(int position) {
          mDraggingPosition = position;
          addTrackList.invalidateViews();
          return position;
       }

       @Override
       public int onDuringDrag(int positionFrom, int positionTo) {
          // A negative position, meaning the pointer is off any row, or an unchanged position
          // leaves the data alone and returns positionFrom, so the drag stays where it was.
          if(positionFrom < 0 || positionTo < 0
             || positionFrom == positionTo){ return positionFrom; }
          MusicCreatePlaylistAdapter adapter = (MusicCreatePlaylistAdapter)addTrackList.getAdapter();

          int moveItemPosition = -1;
          // The dragged item is captured before the loop and written at positionTo after it, so it
          // lands on the target whatever the loop left there. For example, dragging from 1 to 3
          // calls swapTrackData(1,2) and then (2,3) before placing the item at 3.
          if (positionFrom < positionTo) { // From upper to lower
             moveItemPosition = positionTo;
             AddTrackData draggingItem = (AddTrackData)adapter.getItemInner(positionFrom);
             for (int i = positionFrom; i < positionTo; i++) {
                adapter.swapTrackData(i, i + 1);
             }
             adapter.setTrackDataAt(positionTo, draggingItem);
          } else if (positionFrom > positionTo) { // From lower to upper
             moveItemPosition = positionTo;
             AddTrackData draggingItem = (AddTrackData)adapter.getItemInner(positionFrom);
             for (int i = positionFrom; i > positionTo; i--) {
                adapter.swapTrackData(i, i - 1);
             }
             adapter.setTrackDataAt(positionTo, draggingItem);
          }

          // In both branches moveItemPosition equals positionTo; returning it makes the list
          // continue the drag from the new index, so the next move starts from there.
          mDraggingPosition = moveItemPosition;
          addTrackList.invalidateViews();

          return moveItemPosition;
       }

       @Override
       public boolean onStopDrag(int positionFrom, int positionTo) {
          // -1 means no row is being dragged, matching the field's initial value; the redraw is
          // done before the superclass's result is returned.
          mDraggingPosition = -1;
          addTrackList.invalidateViews();
          return super.onStopDrag(positionFrom, positionTo);
       }
    }

    /**
     * Holds the index of the row being dragged, or -1 when none; only the drag listener writes it,
     * and invalidateViews is called after each change.
     */
    int mDraggingPosition = -1;

}
