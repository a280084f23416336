/*
 * Shows a paged list of music genres in which the user marks several entries and confirms with an
 * action-bar view. The choice is returned as an array of ParcelableMusicGenreDataBean under
 * PARAM_MUSIC_GENRE_INFOS. Genres the caller chose earlier arrive under PARAM_MUSIC_GENRE_IDS and
 * are marked again as each page containing them loads. Pages of 10 come from MusicGenreListTask,
 * and the response callback grows the adapter, startNo and totalCount. onScroll requests more when
 * the end is visible and isRequesting is false, and the adapter keeps the selection state that
 * confirming reads back.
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
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicGenreListAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 楽曲ジャンル選択画面アクティビティクラスです.
 *
 */
public class MusicSelectGenreActivity extends MusicBaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, MusicGenreListTaskListener {

    /** インテントパラム： 選択済みジャンル情報. */
    public static final String PARAM_MUSIC_GENRE_IDS = "PARAM_MUSIC_GENRE_IDS";

    /** インテントパラム： 選択済みジャンル情報. */
    public static final String PARAM_NAME_GENRE_IDS = "PARAM_NAME_GENRE_IDS";
    public static final String PARAM_NAME_GENRE_NAMES = "PARAM_NAME_GENRE_NAMES";

    /** インテントパラム： 選択済みジャンル情報. */
    public static final String PARAM_MUSIC_GENRE_INFOS = "PARAM_MUSIC_GENRE_INFOS";

    /** リクエストコード. */
    public static final int REQUEST_CODE_MUSIC_ACTIVITY = 1000;

    /** 選択済みジャンルリスト. */
    private ArrayList<ParcelableMusicGenreDataBean> genreList;
    /** 選択済みジャンルのID. */
    private String[] selectedGenreIds;
    /** 選択済みジャンルの名前. */
    private String[] selectedGenreNames;
    /** ミュージックジャンルリストビュー. */
    private ListView genreListView;
    /** リクエスト中ならtrue. */
    private boolean isRequesting;
    /** レスポンスの取得開始位置. */
    private int startNo;
    /** 受信データ全数. */
    private int totalCount;

    /**
     * With no extra, genreList becomes null in onCreate and no earlier selection is restored.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MusicSelectGenreActivity.class);
    }

    /**
     * The caller's current selection is stored under PARAM_MUSIC_GENRE_IDS, which onCreate reads
     * back to restore it.
     */
    public static Intent createIntent(Context context, ArrayList<ParcelableMusicGenreDataBean> genreList) {
        Intent intent = new Intent(context, MusicSelectGenreActivity.class);
        intent.putParcelableArrayListExtra(PARAM_MUSIC_GENRE_IDS, genreList);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm button is a custom action view, so its own click listener, not
        // onOptionsItemSelected, builds the result and finishes.
        MenuItem item = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, 0, "");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setActionView(R.layout.view_module_music_menu_genre_select);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParcelableMusicGenreDataBean[] data = getSelectedTagData();

                Intent intent = new Intent();
                // Sent as a Parcelable array, which MusicSelectAlbumActivity reads with
                // getParcelableArrayExtra.
                intent.putExtra(PARAM_MUSIC_GENRE_INFOS, data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return true;
    }

    /**
     * Builds the result from the adapter's selection, or from the caller's list while no adapter
     * exists yet.
     */
    private ParcelableMusicGenreDataBean[] getSelectedTagData(){
        MusicGenreListAdapter genreAdapter = (MusicGenreListAdapter)genreListView.getAdapter();
        if (genreAdapter == null) {
            // No page has arrived yet: the caller's selection is returned unchanged.
            return genreList != null ? genreList.toArray(new ParcelableMusicGenreDataBean[0]) : new ParcelableMusicGenreDataBean[0];
        }
        // Once a page is loaded, only genres the adapter marks as selected are returned. A
        // preselected genre gets marked only when its page has loaded.
        ArrayList<MusicGenreListResponseBean.Music_genre_info> list = genreAdapter.getSelectedGenreList();

        ArrayList<ParcelableMusicGenreDataBean> array = new ArrayList<ParcelableMusicGenreDataBean>();
        selectedGenreIds = new String[list.size()];
        selectedGenreNames =  new String[list.size()];
        for ( MusicGenreListResponseBean.Music_genre_info info : list) {
            // Each selected genre info is wrapped in a parcelable bean so it can travel in the
            // result intent.
            array.add(new ParcelableMusicGenreDataBean(info));
        }

        return array.toArray(new ParcelableMusicGenreDataBean[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.music_genre_select_actionbar_title));
        setContentView(R.layout.activity_module_music_genre_select);

        // 取得したインテントから選択済みのジャンルＩＤを取得
        Intent intent = getIntent();
        if (intent != null) {
            // This may be null when the extra is absent, and musicGenreListOnResponse checks for
            // that before restoring selection.
            genreList = intent.getParcelableArrayListExtra(PARAM_MUSIC_GENRE_IDS);
        }
        findViews();
        setListeners();
        // startNo is 0 on a fresh start, so the first request asks for the first 10 genres.
        getMusicGenreList(startNo, 10);
    }

    private void findViews() {
        genreListView = (ListView)findViewById(R.id.music_genre_list);
    }

    private void setListeners() {
        genreListView.setOnItemClickListener(this);
        genreListView.setOnScrollListener(this);
    }

    /**
     * ジャンルの一覧を取得する.
     * @param startNo 取得開始番号
     * @param count 取得数
     */
    private void getMusicGenreList(int startNo, int count) {
        // ミュージックジャンルリスト情報取得
        MusicGenreListRequestBean musicGenreListRequestBean = new MusicGenreListRequestBean();
        musicGenreListRequestBean.setStart_no(startNo);
        musicGenreListRequestBean.setCount(count);

        MusicGenreListTask task = new MusicGenreListTask();
        task.setListener(this);
        task.execute(musicGenreListRequestBean);
        // The flag stays set until a response, exception or maintenance callback clears it.
        isRequesting = true;
    }

    /**
     * ジャンルが選択された時.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter records the selection change for position i, and the redraw shows it.
        MusicGenreListAdapter adapter = (MusicGenreListAdapter)adapterView.getAdapter();
        adapter.updateGenreSelected(i);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isRequesting) {
            // Requests a page only when fewer items are loaded than the total, the offset has not
            // reached the total, and the last item is visible. Example: total 25, 20 loaded, items
            // 14–19 visible, 14 + 6 = 20, so a request starts from 20. Before the first response
            // both counts are 0, so onScroll starts no request.
            if (totalItemCount != totalCount && startNo != totalCount && totalItemCount <= (firstVisibleItem + visibleItemCount)) {
                BLog.d("MusicSelectGenreActivity onScroll firstVisibleItem:%d, visibleItemCount:%d, totalItemCount:%d", firstVisibleItem, visibleItemCount, totalItemCount);
                getMusicGenreList(startNo, 10);
            }
        }
    }

    @Override
    public void musicGenreListOnResponse(MusicGenreListResponseBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getGenre_info() != null && bean.getData().getTotal_count() != null) {
            // startNo grows by the number of genres received, so the next request continues right
            // after this page.
            startNo += bean.getData().getGenre_info().length;
            totalCount = bean.getData().getTotal_count();
            ArrayList<MusicGenreListResponseBean.Music_genre_info> list = new ArrayList<MusicGenreListResponseBean.Music_genre_info>();
            list.addAll(Arrays.asList(bean.getData().getGenre_info()));

            MusicGenreListAdapter adapter = (MusicGenreListAdapter)genreListView.getAdapter();
            if (adapter == null) {
                adapter = new MusicGenreListAdapter(getApplicationContext(), list);
                genreListView.setAdapter(adapter);
                genreListView.setOnScrollListener(this);
            } else {
                ((MusicGenreListAdapter) genreListView.getAdapter()).addData(list);
                ((MusicGenreListAdapter) genreListView.getAdapter()).notifyDataSetChanged();
            }
            // 選択済みジャンルがない場合（インテントに指定なし）は選択状態を復元しない
            if (genreList != null) {
                // Each preselected genre is matched only against the new page. cnt starts one
                // below the page's first adapter position and rises per item. Example: the adapter
                // holds 20 after appending 10, so cnt starts at 9 and the first new item is
                // position 10.
                for (ParcelableMusicGenreDataBean i_g : genreList){
                    int cnt = adapter.getCount() - list.size() - 1;
                    for (MusicGenreListResponseBean.Music_genre_info info : list) {
                        cnt++;
                        if (i_g.getGenre_id().equals(info.getGenre_id())) {
                            adapter.updateGenreSelected(cnt);
                        }
                    }
                }
            }
        }
        // Cleared even for an unusable response, so scrolling can request again.
        isRequesting = false;
    }

    @Override
    public void musicGenreListOnException(Exception e) {
        isRequesting = false;
        showError(e);
    }

    @Override
    public void musicGenreListOnMentenance(BaseResponseBean bean) {
        isRequesting = false;
        showMaintain(bean);
    }

    /**
     * The playback callbacks required by MusicBaseActivity do nothing on this screen.
     */
    @Override
    protected void viewList(String contentsId) {}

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
