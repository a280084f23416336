/*
 * Shows a paged list of music albums, optionally filtered by genre, and returns the tracks the
 * user picks from one album to the screen that started it. getMusicAlbumList starts a
 * MusicAlbumListTask whose callbacks fill or extend the list adapter, and the scroll listener
 * installed with the first page asks for the next page once the last row is visible. startNo,
 * totalCount and isRequesting are shared by the request method, the response callbacks and the
 * scroll listener. A genre pick from MusicSelectGenreActivity resets paging and reloads the list,
 * while a track pick from MusicSelectTrackInAlbumActivity ends this screen with the chosen tracks
 * as its result.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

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
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopAlbumAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 音楽アルバム選択画面
 */
public class MusicSelectAlbumActivity extends MusicBaseActivity implements AdapterView.OnItemClickListener, MusicAlbumListTaskListener {
    private static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
    /**
     * Page size for every load triggered by scrolling; the first load after creation or after a
     * genre change asks for 50 instead.
     */
    public static final int RECEIVE_DATA_NUM = 10;

    private static final int REQUEST_CODE_SELECT_GENRE = 1000;//ジャンルIDを選択する画面呼び出し用コード
    private static final int REQUEST_CODE_SELECT_TRACK = 1001;//選択したアルバムに収録された音楽を選択する画面呼び出し用コード

    private ListView albumListView;
    private TextView selectGenreTextView;  //ジャンル選択TextView
    /**
     * Offset sent as start_no for the next scroll load; it grows by the number of albums in each
     * valid response and is reset to 0 when the genre changes.
     */
    private int startNo;
    /**
     * True from the moment a request is started until a response, exception or maintenance
     * callback arrives; the scroll listener will not start another page while it is set.
     */
    private boolean isRequesting;
    /**
     * Most recently started album list request.
     */
    private MusicAlbumListTask currentTask;
    /**
     * Total album count reported by the last valid response; the scroll listener stops paging once
     * the adapter holds this many rows.
     */
    private int totalCount;

    private ArrayList<ParcelableMusicGenreDataBean> genreList;//選択されたジャンル保持リスト
    /**
     * List position of the album opened in the track screen, read back in onActivityResult to look
     * up the album title for the returned tracks.
     */
    private int selectedAlbumPosition;
    private ArrayList<String> selectAlbumTitleList;         // 選択されたアルバムのタイトルのリスト
    private ArrayList<String> selectTrackContentsIdList;    // 選択された楽曲のリスト
    private ArrayList<String> selectTrackTitleList; //選択された楽曲のタイトルのリスト
    private ArrayList<AddTrackData> selectedTrackDataList; //選択された楽曲のリスト


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.module_name_music));

        setContentView(R.layout.activity_module_music_edit_playlist);
        findViews();
        setListeners();

        getIntent();

        genreList = new ArrayList<ParcelableMusicGenreDataBean>();
        selectAlbumTitleList = new ArrayList<String>();
        selectTrackContentsIdList = new ArrayList<String>();
        selectTrackTitleList = new ArrayList<String>();
        selectedTrackDataList = new ArrayList<>();

        // The genre list is still empty at this point, so the first request is unfiltered and asks
        // for the first 50 albums.
        getMusicAlbumList(genreList.toArray(new String[]{}), 0, 50);
    }

    private void findViews() {
        albumListView = (ListView) findViewById(R.id.music_my_playlist_listView);
        selectGenreTextView = (TextView) findViewById(R.id.music_add_button_textView);
    }

    private void setListeners(){
        // ジャンル選択ボタン
        selectGenreTextView = (TextView) findViewById(R.id.music_album_genre_type_title);
        selectGenreTextView.setText(getResources().getString(R.string.music_genre_select_actionbar_title));
        // Opening the genre screen passes the current genreList so that screen can show those
        // genres as already selected; its answer comes back through onActivityResult under
        // REQUEST_CODE_SELECT_GENRE.
        findViewById(R.id.book_genre_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MusicSelectGenreActivity.class);
                intent.putParcelableArrayListExtra(MusicSelectGenreActivity.PARAM_MUSIC_GENRE_IDS, genreList);
                startActivityForResult(intent, REQUEST_CODE_SELECT_GENRE);
            }
        });

        albumListView.setOnItemClickListener(this);
    }

    /**
     * 音楽アルバムリスト取得処理呼び出し
     * @param genre_ids ジャンルID
     * @param start 取得位置
     * @param count 取得件数
     */
    public void getMusicAlbumList(String[] genre_ids, int start, int count) {
        MusicAlbumListRequestBean bean = new MusicAlbumListRequestBean();
        bean.setGenre_id(genre_ids);
        bean.setStart_no(start);
        bean.setCount(count);

        MusicAlbumListTask task = new MusicAlbumListTask();

        task.setListener(this);
        // cancel(false) marks the earlier task cancelled without interrupting its thread, and
        // currentTask then points at the newest task.
        if (currentTask != null) {
            currentTask.cancel(false);
        }
        currentTask = task;

        AsyncTaskInstrumentation.execute(task, bean);

        // The flag is raised after execute so that the scroll listener skips until one of the
        // listener callbacks below clears it.
        isRequesting = true;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MusicAlbumListResponseBean.Music_album_list_info item = (MusicAlbumListResponseBean.Music_album_list_info) parent.getAdapter().getItem(position);

        //0.選択したアルバムのpositionをフィールドに保持する
        selectedAlbumPosition = position;
        //1. 次画面にアルバムのIDを渡して、曲を選択する
        Intent intent = MusicSelectTrackInAlbumActivity.createIntent(getApplicationContext(), item.getContents_id());
        // The chosen album's contents ID goes to the track screen, whose result is handled under
        // REQUEST_CODE_SELECT_TRACK.
        startActivityForResult(intent, REQUEST_CODE_SELECT_TRACK);

    }

    @Override
    public void musicAlbumListOnResponse(MusicAlbumListResponseBean bean) {
        // Only a response carrying both total_count and an album array changes the list or the
        // paging state; any other response just ends the request and hides the progress dialog.
        if (bean != null && bean.getData() != null && bean.getData().getTotal_count() != null && bean.getData().getMusic_album_list_info() != null) {

            MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
            // The adapter is created on the first valid page, and only then is the scroll listener
            // attached, so paging cannot start before any rows exist.
            if (adapter == null) {
                // 初回リスト表示
                adapter = new MusicTopAlbumAdapter(getApplicationContext(),
                        bean.getData().getMusic_album_list_info(),
                        ((TenantApplication) MusicSelectAlbumActivity.this.getApplication()).getRequestQueue());

                albumListView.setAdapter(adapter);

                // 末尾まで行ったかどうかの判定に使用
                albumListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    // 最後尾まで言ったかどうか
                    // 最後尾まで行ったらリストに追加する処理を記載する
                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Skip while a request is in flight.
                        if (!isRequesting) {
                            // Last Item Check.
                            if (totalItemCount != totalCount) {
                                // Last Item is the Moment.
                                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                                    // 次のを格納
                                    String[] genreIds = new String[genreList.size()];
                                    // The request takes genre IDs as strings, so they are copied
                                    // out of the selected genre beans.
                                    for(int i = 0; i < genreList.size(); i++) {
                                        genreIds[i] = genreList.get(i).getGenre_id();
                                    }
                                    // Example: after a first page of 50 albums with total_count
                                    // 73, startNo is 50, so reaching the bottom asks for 10 albums
                                    // from position 50; later pages start at 60 and 70, and once
                                    // the adapter holds 73 rows paging stops.
                                    getMusicAlbumList(genreIds, startNo,
                                            RECEIVE_DATA_NUM);
                                }
                            }
                        }
                    }
                });
            } else {
                // Later pages are appended to the existing adapter and the view is redrawn.
                adapter.addData(bean.getData().getMusic_album_list_info());
                adapter.notifyDataSetChanged();
            }
            // startNo counts rows actually received, not rows requested, so a page shorter than
            // requested moves the offset only by its real length.
            startNo = startNo + bean.getData().getMusic_album_list_info().length;

            totalCount = bean.getData().getTotal_count();
        }
        // Cleared even for an unusable response, so that the next scroll to the bottom can try
        // again.
        isRequesting = false;
        hideProgressDialog();

    }

    @Override
    public void musicAlbumListOnException(Exception e) {
        // Clearing the flag lets the next scroll to the bottom retry the same page, since startNo
        // has not moved; the exception goes to showError.
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicAlbumListOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled child screen leaves the selections and the loaded list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SELECT_GENRE:
                Parcelable[] genres = data.getParcelableArrayExtra(MusicSelectGenreActivity.PARAM_MUSIC_GENRE_INFOS);
                int size = genres.length;
                String[] genre_ids = new String[genres.length];
                String[] genre_names = new String[genres.length];
                ParcelableMusicGenreDataBean genre;
                // genreList is rebuilt from the returned array, so it holds the last confirmed
                // genre choice and is what the next genre screen and later scroll loads use.
                genreList.clear();
                for (int i = 0, length = genres.length; i < length; i++) {
                    genre = (ParcelableMusicGenreDataBean) genres[i];
                    genre_ids[i] = genre.getGenre_id();
                    genre_names[i] = genre.getGenre_nm();
                    genreList.add(genre);
                }

                // The label shows the default text when no genre is picked, a fixed text for
                // several genres, and the genre's own name when exactly one is picked.
                if (genres.length == 0) {
                    selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_default));
                } else if (size > 1) {
                    selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_multi_selected));
                } else {
                    selectGenreTextView.setText(genre_names[0]);
                }

                // Loaded albums are dropped and paging restarts at 0, because the new filter gives
                // a different result set; the first page again asks for 50.
                MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
                if (adapter != null) {
                    adapter.clearData();
                }
                startNo = 0;
                totalCount = 0;
                getMusicAlbumList(genre_ids, 0, 50);

                break;
            case REQUEST_CODE_SELECT_TRACK:
                // Without result data there is nothing to return, so this screen stays open.
                if (data == null){
                    return;
                }
                // 戻ってきたデータから楽曲のリストを取得
                ArrayList<String> trackList = data.getStringArrayListExtra("PARAM_TRACK_CONTENTS_ID");

                if (trackList != null) {
                    // アルバムのタイトルを取得
                    String albumTitle = ((MusicAlbumListResponseBean.Music_album_list_info) albumListView.getAdapter().getItem(selectedAlbumPosition)).getTitle();
                    // 曲の数だけアルバムのタイトルを格納する
                    List<String> albumTitleList = Collections.nCopies(trackList.size(), albumTitle);
                    // アルバムのタイトルリストに追加
                    selectAlbumTitleList.addAll(albumTitleList);
                    selectTrackContentsIdList.addAll(trackList);
                    selectTrackTitleList.addAll(data.getStringArrayListExtra("PARAM_TRACK_TITLE"));
                }
                ArrayList<AddTrackData> dataList = data.getParcelableArrayListExtra("ADD_TRACK_DATA");
                selectedTrackDataList.addAll(dataList);
                // The accumulated lists become this screen's result under the same extra keys the
                // track screen used, and the screen finishes right away.
                Intent intent = new Intent();
                intent.putExtra("PARAM_TRACK_CONTENTS_ID", selectTrackContentsIdList);
                intent.putExtra("PARAM_TRACK_TITLE", selectTrackTitleList);
                intent.putExtra("ADD_TRACK_DATA", selectedTrackDataList);
                setResult(RESULT_OK, intent);

                finish();
                break;
        }
    }

    /**
     * The service and playback callbacks required by MusicBaseActivity have empty bodies here, so
     * playback events change nothing on this screen.
     */
    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService musicBinderService) {

    }

    @Override
    protected void onMusicPlayServiceConnected(ComponentName name, IBinder service, IMusicBinderService musicBinderService) {

    }

    @Override
    protected void viewList(String contentId) {

    }

    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean bean) {

    }
}
