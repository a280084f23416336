/*
 * Runs a single music contents search for the keyword in the launch intent and lists the hits.
 * onCreate builds the request and starts the task. The success callback sets the list's adapter,
 * and a tap on a row opens the track list for that hit in album mode.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.SearchContentsRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libapi.task.SearchContentsTask;
import com.brinoren.sfs.libapi.task.listener.SearchContentsTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.music.adapter.MusicSearchResultAdapter;

/**
 * The music albums found for the keyword (PARAM_KEYWORD) the music top's search field sent; a tap
 * opens the album's track list.
 */
public class MusicSearchResultActivity extends ModuleBaseActivity implements SearchContentsTaskListener, AdapterView.OnItemClickListener {

    /**
     * Sent as the contents kind of the search request.
     */
    private static final int CONTENTS_KIND_MUSIC = 2;
    /**
     * Only one page is requested, from offset 0, and nothing here asks for more, so hits beyond
     * the first 20 are never shown.
     */
    private static final int LIST_COUNT = 20;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_music_search_result);
        listView = (ListView) findViewById(R.id.music_search_result_listView);
        listView.setOnItemClickListener(this);
        SearchContentsRequestBean request = new SearchContentsRequestBean();
        request.setContents_kind(CONTENTS_KIND_MUSIC);
        request.setKeyword(getIntent().getStringExtra("PARAM_KEYWORD"));
        request.setStart_no(0);
        request.setCount(LIST_COUNT);
        SearchContentsTask task = new SearchContentsTask();
        task.setListener(this);
        // The thread pool lets the search run without waiting behind other AsyncTasks on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    @Override
    public void searchContentsOnResponse(SearchContentsResponseBean bean) {
        // A response with no data or no result array becomes an empty array, so the adapter never
        // receives null and the list simply shows no rows.
        SearchContentsResponseBean.Search_result_info[] found =
                bean.getData() == null || bean.getData().getSearch_result_info() == null
                        ? new SearchContentsResponseBean.Search_result_info[0] : bean.getData().getSearch_result_info();
        listView.setAdapter(new MusicSearchResultAdapter(this, found, ((TenantApplication) getApplication()).getRequestQueue()));
    }

    @Override
    public void searchContentsOnMentenance(BaseResponseBean bean) {
        // On maintenance or error no adapter is set, so the list stays empty.
        showMaintain(bean);
    }

    @Override
    public void searchContentsOnException(Exception e) {
        showError(e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are the same result objects passed to it in
        // searchContentsOnResponse, so the cast matches.
        SearchContentsResponseBean.Search_result_info info =
                (SearchContentsResponseBean.Search_result_info) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getApplicationContext(), MusicTrackListActivity.class);
        // The hit's contents ID is sent under the track-contents key together with the album
        // request type, so the track list treats it as an album.
        intent.putExtra("REQUEST_TYPE", MusicTrackListActivity.REQUEST_TYPE_ALBUM);
        intent.putExtra("PARAM_TRACK_CONTENTS_ID", info.getContents_id());
        startActivity(intent);
    }
}
