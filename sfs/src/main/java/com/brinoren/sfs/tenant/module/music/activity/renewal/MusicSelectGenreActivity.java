/*
 * Lets the user pick music genres from a paged list and hands the picks back to the calling
 * screen. onCreate reads the caller's current genres, then getMusicGenreList starts a
 * MusicGenreListTask; each valid response appends a page to the adapter and marks the preselected
 * genres found in that page. onScroll requests the next 50 genres when the last row is visible,
 * guarded by startNo, totalCount and isRequesting. The action-bar view returns the adapter's
 * current selection under PARAM_MUSIC_GENRE_INFOS and finishes.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.MusicGenreListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;
import com.brinoren.sfs.libapi.task.MusicGenreListTask;
import com.brinoren.sfs.libapi.task.listener.MusicGenreListTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicGenreListAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 音楽ジャンル選択画面
 *
 */
public class MusicSelectGenreActivity extends MusicBaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, MusicGenreListTaskListener {

    /**
     * 本画面を起動するためのインテントを生成する
     * @param context コンテキスト(Activity)
     * @return 本画面を起動するためのインテント
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MusicSelectGenreActivity.class);
    }

    /**
     * Passes the caller's already chosen genres, which onCreate reads back to preselect matching
     * rows.
     */
    public static Intent createIntent(Context context, ArrayList<ParcelableMusicGenreDataBean> selectedGenreIds) {
        Intent intent = new Intent(context, MusicSelectGenreActivity.class);
        intent.putParcelableArrayListExtra(PARAM_MUSIC_GENRE_IDS, selectedGenreIds);
        return intent;
    }

    public static final int REQUEST_CODE_MUSIC_ACTIVITY = 1000;

    private ListView genreListView;

    private int startNo; //取得開始インデックス
    private int totalCount; //取得トータルカウント
    private boolean isRequesting; // リクエスト中有無

    public static final String PARAM_MUSIC_GENRE_IDS = "PARAM_MUSIC_GENRE_IDS";
    public static final String PARAM_NAME_GENRE_IDS = "PARAM_NAME_GENRE_IDS";
    public static final String PARAM_NAME_GENRE_NAMES = "PARAM_NAME_GENRE_NAMES";
    public static final String PARAM_MUSIC_GENRE_INFOS = "PARAM_MUSIC_GENRE_INFOS";


    private String[] selectedGenreIds;
    private String[] selectedGenreNames;
    /**
     * Genres chosen by the caller, null when the extra is absent; they are only read, for
     * preselection and as the fallback result before any page arrives.
     */
    private ArrayList<ParcelableMusicGenreDataBean> genreList;

    /**
     * タグ選択完了ボタン
     *
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, Menu.NONE, "");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setActionView(R.layout.view_module_music_menu_genre_select);
        View view = item.getActionView();
        // Tapping the action view ends the screen with RESULT_OK and an array of the selected
        // genres; an empty array means no genre is selected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParcelableMusicGenreDataBean[] music_genre_infos = getSelectedTagData();
                Intent intent = new Intent();
                intent.putExtra(PARAM_MUSIC_GENRE_INFOS, music_genre_infos);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        return true;
    }

    /**
     * 現在選択中のジャンル情報を作成して返す
     * @return 選択中のジャンル情報
     */
    private ParcelableMusicGenreDataBean[] getSelectedTagData() {

        MusicGenreListAdapter adapter = (MusicGenreListAdapter) genreListView.getAdapter();
        if (adapter == null) {
            // No page has arrived yet: the caller's selection is returned unchanged.
            return genreList != null ? genreList.toArray(new ParcelableMusicGenreDataBean[0]) : new ParcelableMusicGenreDataBean[0];
        }
        // The adapter's selected list is converted into parcelable beans so it can be put into the
        // result intent.
        ArrayList<MusicGenreListResponseBean.Music_genre_info> selectedGenreList = adapter.getSelectedGenreList();

        ArrayList<ParcelableMusicGenreDataBean> genreItems = new ArrayList<ParcelableMusicGenreDataBean>();

        selectedGenreIds = new String[selectedGenreList.size()];
        selectedGenreNames = new String[selectedGenreList.size()];
        for (MusicGenreListResponseBean.Music_genre_info info : selectedGenreList) {
            genreItems.add(new ParcelableMusicGenreDataBean(info));
        }

        // Copied into an array because the result extra is a Parcelable array, which the album
        // screen reads with getParcelableArrayExtra.
        ParcelableMusicGenreDataBean[] dst = new ParcelableMusicGenreDataBean[genreItems.size()];
        for (int i = 0, length = genreItems.size(); i < length; i++) {
            dst[i] = genreItems.get(i);
        }

        return dst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.music_genre_select_actionbar_title));

        setContentView(R.layout.activity_module_music_genre_select);

        // インテントの受け取り
        Intent intent = getIntent();
        if (intent != null) {
            genreList = intent.getParcelableArrayListExtra(MusicSelectGenreActivity.PARAM_MUSIC_GENRE_IDS);
        }

        findViews();
        setListeners();
        // startNo is still 0 here, so the first request asks for the first 50 genres.
        getMusicGenreList(startNo, 50);
    }

    /**
     * listの読み込み。
     * タグ一覧の読み込み
     * @param startNo リスト取得の開始インデックス
     * @param count リスト取得の件数
     */
    private void getMusicGenreList(int startNo, int count) {

        MusicGenreListRequestBean bean = new MusicGenreListRequestBean();
        bean.setStart_no(startNo);
        bean.setCount(count);

        // requestを送り,結果を受け取る
        MusicGenreListTask task = new MusicGenreListTask();
        task.setListener(this);
        // isRequesting is raised right after the task starts and no earlier task is cancelled, so
        // the flag alone keeps scroll loads from overlapping.
        AsyncTaskInstrumentation.execute(task, bean);

        isRequesting = true;

    }

    private void findViews() {
        // 音楽ジャンルリスト
        genreListView = (ListView) findViewById(R.id.music_genre_list);
    }

    private void setListeners() {
        // 音楽ジャンルリスト
        genreListView.setOnItemClickListener(this);
        genreListView.setOnScrollListener(this);
    }

    /**
     * アイテム選択時処理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MusicGenreListAdapter adapter = (MusicGenreListAdapter) parent.getAdapter();
        // The clicked position is passed to the adapter's updateGenreSelected and the list is
        // redrawn; the selection state is read back from the adapter when the screen finishes.
        adapter.updateGenreSelected(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A new page is requested only when no request is in flight, both the list size and
        // startNo still differ from the reported total, and the last row is on screen. Example:
        // with total 120 and 50 rows loaded, first visible 42 and 8 visible gives 50 >= 50, so 50
        // genres from position 50 are requested.
        if (!isRequesting) {
            if (totalItemCount != totalCount) {
                if (startNo != totalCount) {
                    // Last Item is the Moment.
                    if (totalItemCount <= (firstVisibleItem + visibleItemCount)) {
                        BLog.d("MusicSelectGenreActivity onScroll firstVisibleItem:%d, visibleItemCount:%d, totalItemCount:%d",
                                    firstVisibleItem, visibleItemCount, totalItemCount);
                        getMusicGenreList(startNo, 50);
                    }
                }
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void musicGenreListOnResponse(MusicGenreListResponseBean bean) {
        // Only a response with both a genre array and total_count updates paging and the list;
        // isRequesting is cleared in every case.
        if (bean != null && bean.getData() != null && bean.getData().getGenre_info() != null && bean.getData().getTotal_count() != null) {
            // startNo advances by the genres actually received, and totalCount takes the latest
            // value from the response.
            startNo = startNo + bean.getData().getGenre_info().length;
            totalCount = bean.getData().getTotal_count();

            ArrayList<MusicGenreListResponseBean.Music_genre_info> list = new ArrayList<MusicGenreListResponseBean.Music_genre_info>();
            list.addAll(Arrays.asList(bean.getData().getGenre_info()));

            MusicGenreListAdapter adapter = (MusicGenreListAdapter)genreListView.getAdapter();

            // The first valid page creates the adapter; later pages are appended and the list is
            // redrawn.
            if(adapter == null) {
                adapter = new MusicGenreListAdapter(getApplicationContext(), list);

                genreListView.setAdapter(adapter);
                genreListView.setOnScrollListener(this);

            }else{
                ((MusicGenreListAdapter) genreListView.getAdapter()).addData(list);
                ((MusicGenreListAdapter) genreListView.getAdapter()).notifyDataSetChanged();
            }
            // 呼び出し元で選択済みのジャンルを選択状態にする
            if (genreList != null) {
                // i counts the adapter positions of the page just received and restarts for each
                // preselected genre. A matching ID marks that position through
                // updateGenreSelected.
                int i = -1;
                for( ParcelableMusicGenreDataBean parcelableGenreDataBean : genreList){
                    // Example: if getCountInner returns 100 after a 50-item page is appended, i
                    // starts at 49 and the first increment makes it 50, so this page is checked at
                    // positions 50 to 99.
                    i = adapter.getCountInner() - list.size() - 1;
                    for(MusicGenreListResponseBean.Music_genre_info musicGenreInfo : list){
                        i++;
                        if(parcelableGenreDataBean.getGenre_id().equals(musicGenreInfo.getGenre_id())){
                            adapter.updateGenreSelected(i);
                        }
                    }
                }
            }


        }
        isRequesting = false;
    }

    @Override
    public void musicGenreListOnException(Exception e) {
        // Clearing the flag lets the next scroll to the bottom retry the same page, since startNo
        // has not moved; the exception goes to showError.
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicGenreListOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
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
