/*
 * Lets the user browse albums, optionally filtered by genre, pick one album and then pick tracks
 * from it, and returns those tracks to the caller. Albums arrive in pages of RECEIVE_DATA_NUM
 * through MusicAlbumListTask. The response callback creates or extends the list adapter and
 * advances startNo and totalCount, and a scroll listener asks for the next page when the end is
 * visible and no request is pending. A genre choice returned from MusicSelectGenreActivity clears
 * the list and restarts paging at offset 0. A track choice returned from
 * MusicSelectTrackInAlbumActivity is recorded, sent back with setResult, and ends the screen.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.task.MusicAlbumListTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopAlbumAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * アルバムリストからのプレイリスト編集画面アクティビティクラスです.
 *
 */
public class MusicSelectAlbumActivity extends MusicBaseActivity implements AdapterView.OnItemClickListener, MusicAlbumListTaskListener {

    /** 一度に取得するデータ個数. */
    public static final int RECEIVE_DATA_NUM = 10;

    /** ジャンル選択から戻ってきた時のリクエストコード. */
    private static final int REQUEST_CODE_SELECT_GENRE = 1000;

    /** トラック情報画面から戻ってきた時のリクエストコード. */
    private static final int REQUEST_CODE_SELECT_TRACK = 1001;

    /** コンテンツID取得用のキー. */
    private static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";

    /** アルバムリストビュー. */
    private ListView albumListView;

    /** 選択ジャンル表示用テキストビュー. */
    private TextView selectGenreTextView;

    /** 選択しているアルバム. */
    private int selectedAlbumPosition;

    /** 選択しているアルバムのタイトル. */
    private ArrayList<String> selectAlbumTitleList;
    /** 選択しているトラックのコンテンツID. */
    private ArrayList<String> selectTrackContentsIdList;
    /** 選択しているトラックのタイトル. */
    private ArrayList<String> selectTrackTitleList;
    /** 選択しているトラックのリスト. */
    private ArrayList<AddTrackData> selectedTrackDataList;
    /** 選択したジャンルのリスト. */
    private ArrayList<ParcelableMusicGenreDataBean> genreList;

    /** リクエスト中ならtrue. */
    private boolean isRequesting;
    /** 最後に開始したアルバムリスト取得タスク. */
    private MusicAlbumListTask currentTask;
    /** レスポンスの取得開始位置. */
    private int startNo;
    /** 受信データ全数. */
    private int totalCount;

    /**
     * Sets up the action bar and layout, wires the views, creates empty selection lists, then
     * requests the first page of albums.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));
        setContentView(R.layout.activity_module_music_edit_playlist);

        // findViews has to run first, because setListeners attaches the item listener to
        // albumListView.
        findViews();
        setListeners();

        getIntent();
        genreList = new ArrayList<>();
        //選択したアイテムが入るリスト
        selectAlbumTitleList = new ArrayList<>();
        selectTrackContentsIdList = new ArrayList<>();
        selectTrackTitleList = new ArrayList<>();
        selectedTrackDataList = new ArrayList<>();

        // genreList is still empty here, so the first request has an empty genre-ID array and asks
        // for RECEIVE_DATA_NUM (10) albums from offset 0.
        getMusicAlbumList(genreList.toArray(new String[0]), 0, RECEIVE_DATA_NUM);
    }

    private void findViews() {
        albumListView = (ListView)findViewById(R.id.music_my_playlist_listView);
        selectGenreTextView = (TextView)findViewById(R.id.music_add_button_textView);
    }

    /**
     * Binds selectGenreTextView to the genre title view and shows its initial text, then installs
     * the genre-row click and album item click listeners.
     */
    private void setListeners() {
        selectGenreTextView = (TextView) findViewById(R.id.music_album_genre_type_title);
        selectGenreTextView.setText(getResources().getString(R.string.music_genre_select_actionbar_title));
        findViewById(R.id.book_genre_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MusicSelectGenreActivity.class);
                // The current genre selection is passed so the genre screen can mark those genres
                // as already selected.
                intent.putParcelableArrayListExtra(MusicSelectGenreActivity.PARAM_MUSIC_GENRE_IDS, genreList);
                startActivityForResult(intent, REQUEST_CODE_SELECT_GENRE);
            }
        });
        albumListView.setOnItemClickListener(this);
    }

    /**
     * アルバムの一覧を取得する.
     * @param totalCount データの取得数
     */
    public void getMusicAlbumList(String[] genreIds, int start_no, int totalCount) {
        // ミュージックアルバムリスト情報取得
        MusicAlbumListRequestBean musicAlbumListRequestBean = new MusicAlbumListRequestBean();
        // start_no is the offset counted in albums already received (startNo), and the count
        // parameter is the page size, not the overall total.
        musicAlbumListRequestBean.setGenre_id(genreIds);
        musicAlbumListRequestBean.setStart_no(start_no);
        musicAlbumListRequestBean.setCount(totalCount);

        MusicAlbumListTask task = new MusicAlbumListTask();
        task.setListener(this);
        // A task that is still running is cancelled without interrupting it, and currentTask then
        // points at the new one.
        if (currentTask != null) {
            currentTask.cancel(false);
        }
        currentTask = task;
        task.execute(musicAlbumListRequestBean);
        // isRequesting stays true until one of the three listener callbacks clears it, which keeps
        // onScroll from starting a second request.
        isRequesting = true;
    }

    /**
     * 選択したアイテムを判断するためのメソッド.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Music_album_list_info items for this cast to work. The position is
        // kept so onActivityResult can look up the album title when the track screen returns.
        MusicAlbumListResponseBean.Music_album_list_info musicAlbumListInfo = (MusicAlbumListResponseBean.Music_album_list_info) parent.getAdapter().getItem(position);
        selectedAlbumPosition = position;
        startActivityForResult(MusicSelectTrackInAlbumActivity.createIntent(getApplicationContext(), musicAlbumListInfo.getContents_id()), REQUEST_CODE_SELECT_TRACK);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void musicAlbumListOnResponse(MusicAlbumListResponseBean bean) {
        // A response that lacks data, the total count or the album array changes nothing, but the
        // flag is still cleared and the progress dialog hidden.
        if (bean != null && bean.getData() != null && bean.getData().getTotal_count() != null && bean.getData().getMusic_album_list_info() != null) {
            MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) this.albumListView.getAdapter();
            // The first usable page creates the adapter and registers the scroll listener once,
            // and later pages are appended to that adapter.
            if (adapter == null) {
                adapter = new MusicTopAlbumAdapter(getApplicationContext(), bean.getData().getMusic_album_list_info(), ((TenantApplication) getApplication()).getRequestQueue());

                this.albumListView.setAdapter(adapter);
                this.albumListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Pages while no request is in flight, not every album is loaded, and the
                        // last item is visible. Example: 10 of 25 loaded, items 3–9 visible, 3 + 7
                        // = 10 >= 10, so the next page is requested from startNo 10.
                        if (!isRequesting && totalItemCount != totalCount && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                            // Genre IDs are rebuilt from genreList on each call, so every page
                            // uses the filter currently chosen.
                            String[] list = new String[genreList.size()];
                            for (int i = 0; i < genreList.size(); i++) {
                                list[i] = genreList.get(i).getGenre_id();
                            }
                            getMusicAlbumList(list, startNo, RECEIVE_DATA_NUM);
                        }
                    }
                });
            } else {
                adapter.addData(bean.getData().getMusic_album_list_info());
                adapter.notifyDataSetChanged();
            }
            // startNo grows by the number of albums actually received, not by RECEIVE_DATA_NUM, so
            // a short page still leaves the right offset. totalCount is refreshed from every
            // response.
            startNo += bean.getData().getMusic_album_list_info().length;
            totalCount = bean.getData().getTotal_count();
        }
        isRequesting = false;
        hideProgressDialog();
    }

    @Override
    public void musicAlbumListOnException(Exception e) {
        // Clearing the flag lets the next scroll to the end try again.
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicAlbumListOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
    }

    /**
     * ジャンル選択画面、MusicSelectTrackInAlbumActivityから戻ってくる時に選択データを取得するためのメソッド.
     * @param requestCode リクエストコード
     * @param resultCode 結果コード
     * @param data 戻りデータ
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled return from either screen leaves every list and counter as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SELECT_GENRE:
                // The genre screen returns its choice as a Parcelable array, and an empty array
                // means no filter. genreList is rebuilt from it so later scroll pages use the same
                // filter.
                Parcelable[] array = data.getParcelableArrayExtra(MusicSelectGenreActivity.PARAM_MUSIC_GENRE_INFOS);
                String genre_ids[] = new String[array.length];
                String genre_nms[] = new String[array.length];
                genreList.clear();
                for (int i = 0, l = array.length; i < l; i++) {
                    ParcelableMusicGenreDataBean bean = (ParcelableMusicGenreDataBean) array[i];
                    genre_ids[i] = bean.getGenre_id();
                    genre_nms[i] = bean.getGenre_nm();
                    genreList.add(bean);
                }

                // One genre shows its own name, several show a fixed multi-selection text, and
                // none shows the default text.
                if (array.length > 0) {
                    if (genre_nms.length > 1) {
                        selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_multi_selected));
                    } else {
                        selectGenreTextView.setText(genre_nms[0]);
                    }
                } else {
                    selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_default));
                }
                // The adapter is absent until a first page has arrived. The list and counters
                // are reset so paging for the new filter starts again at offset 0.
                MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
                if (adapter != null) {
                    adapter.clearData();
                }
                startNo = 0;
                totalCount = 0;
                // Passing 0 here and resetting startNo above keeps the request offset and the
                // counter in step for the new filter.
                getMusicAlbumList(genre_ids, 0, RECEIVE_DATA_NUM);
                break;
            case REQUEST_CODE_SELECT_TRACK:
                // Without a result intent, nothing is recorded and the screen stays open.
                if (data == null) {
                    return;
                }
                // These extras are read with literal keys, which have to match the keys the track
                // screen writes.
                ArrayList<String> trackContentsId = data.getStringArrayListExtra("PARAM_TRACK_CONTENTS_ID");
                if (trackContentsId != null) {
                    // The title of the album tapped last is repeated once per returned ID, so
                    // selectAlbumTitleList stays index-aligned with selectTrackContentsIdList.
                    // Example: 3 tracks from album "A" add "A" three times.
                    MusicAlbumListResponseBean.Music_album_list_info musicAlbumListInfo = (MusicAlbumListResponseBean.Music_album_list_info) albumListView.getAdapter().getItem(selectedAlbumPosition);
                    String album = musicAlbumListInfo.getTitle();
                    List<String> albumTitle = Collections.nCopies(trackContentsId.size(), album);
                    selectAlbumTitleList.addAll(albumTitle);
                    selectTrackContentsIdList.addAll(trackContentsId);
                    selectTrackTitleList.addAll(data.getStringArrayListExtra("PARAM_TRACK_TITLE"));
                }
                // The AddTrackData list is read and appended whether or not the contents-ID extra
                // was present.
                ArrayList<AddTrackData> addTrackData = data.getParcelableArrayListExtra("ADD_TRACK_DATA");
                selectedTrackDataList.addAll(addTrackData);

                // The result carries the collected contents IDs, track titles and AddTrackData.
                // The album-title list is not sent, and the screen finishes right after the first
                // track selection.
                Intent sendIntent = new Intent();
                sendIntent.putExtra("PARAM_TRACK_CONTENTS_ID", selectTrackContentsIdList);
                sendIntent.putExtra("PARAM_TRACK_TITLE", selectTrackTitleList);
                sendIntent.putExtra("ADD_TRACK_DATA", selectedTrackDataList);
                setResult(RESULT_OK, sendIntent);
                finish();
                break;
        }
    }

    /**
     * The playback and service callbacks required by MusicBaseActivity do nothing on this screen.
     */
    @Override
    protected void viewList(String contentsId) {

    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPlayServiceConnected(ComponentName className, IBinder service, IMusicBinderService musicPlayService) {

    }

    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService musicPlayService) {

    }
}
