/*
 * Shows the members the user has blocked as a list that loads in pages of GET_DATA_NUM entries.
 * onCreate sends the first request. onScroll asks for the next page when the last row becomes
 * visible, and BlockMemberListOnResponse appends each page and advances mStartPos. The
 * isRequesting flag keeps only one request in flight, and each of the three task callbacks clears
 * it. Tapping a row opens that member's profile through the fan feed module, and a returned
 * BlockChanged flag restarts loading from the first page.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.BlockMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BlockMemberListResponseBean;
import com.brinoren.sfs.libapi.bean.response.CommonUserInfoBean;
import com.brinoren.sfs.libapi.task.BlockMemberListTask;
import com.brinoren.sfs.libapi.task.listener.BlockMemberListTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.adapter.CommonUserListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;

import java.util.Arrays;

public class BlockListActivity extends ModuleBaseActivity implements 
    AdapterView.OnItemClickListener,
    AbsListView.OnScrollListener,
    BlockMemberListTaskListener {

    private SfsModuleManager moduleManager;

    private static final int DEFAULT_GET_DATA_START_NO = 0;

    private static final int GET_DATA_NUM = 10;

    private int mStartPos = 0;      // 次回リクエスト取得位置
    /**
     * Stays 0 until the first successful response. Because mStartPos is also 0 until then,
     * onScroll sends nothing before that response arrives, which leaves the first load to
     * onCreate.
     */
    private int mTotalCount = 0;    // リクエスト対象の件数
    private CommonUserListAdapter adapter;
    private ListView listView;
    private boolean isRequesting;

    private final int REQUEST_CODE_BLOCK_LIST = 1000;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_block_list);

            moduleManager = SfsModuleManager.getInstance();
            moduleManager.isLoadedWithException(SfsModuleSignature.Vod);

            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_block_list), -1);

            createViews();
            getData();

            // アナリティクス
            sendAnalytics("ブロック一覧");
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    private void createViews() {
        listView = (ListView)findViewById(R.id.block_list);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    /* (非 Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the profile screen opened in onItemClick uses this request code.
        if (requestCode == REQUEST_CODE_BLOCK_LIST) {
            if (resultCode == RESULT_OK) {
                boolean isBlockChanged = data.getBooleanExtra("BlockChanged", false);
                if (isBlockChanged) {
                    // ブロック状態が変更されたため、リストを取得しなおす
                    getDataDefault();
                }
            }
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            CommonUserInfoBean bean = (CommonUserInfoBean) listView.getItemAtPosition(position);
            SfsFanFeedModule module = (SfsFanFeedModule) moduleManager.getModule(SfsModuleSignature.FanFeed);
            // The profile is opened with REQUEST_CODE_BLOCK_LIST so that its result comes back to
            // onActivityResult. A missing membership number throws on intValue, and that exception
            // is only printed.
            module.startAction(this, SfsFanFeedModule.ACTION_SHOW_FEED_PROFILE, bean.getMembership_number().intValue(), REQUEST_CODE_BLOCK_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 処理なし
    }


    /* (非 Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
        if( isRequesting ) return;  // リクエスト中はリクエストさせない
        
        if( mStartPos != mTotalCount ) { // 取得済数と総件数を比べ、同一なら追加リクエストしない。
            // 最後の項目を表示したら更新する
            if( totalItemCount <= firstVisibleItem + visibleItemCount ){
                // Example: with 10 rows loaded, firstVisibleItem 3 plus visibleItemCount 7 reaches
                // totalItemCount 10, so the next page is requested.
                getData();
            }
        }
    }
    
    /**
     * 一覧データ取得
     */
    private void getData() {
        if (isRequesting) return;
        // The flag is set before the task starts and is cleared only in the callbacks, so
        // scrolling during a request cannot send a second request for the same page.
        isRequesting = true;

        // リクエスト
        BlockMemberListRequestBean requestBean = new BlockMemberListRequestBean();
        // mStartPos counts the rows already received, so it is sent as the start number of the
        // next page.
        requestBean.setStart_no(mStartPos);
        requestBean.setCount(GET_DATA_NUM);
        
        BlockMemberListTask task = new BlockMemberListTask();
        task.setListener(this);
        task.execute(requestBean);
    }

    private void getDataDefault() {
        mStartPos = DEFAULT_GET_DATA_START_NO;
        getData();
    }

    @Override
    public void BlockMemberListOnResponse(BlockMemberListResponseBean responseBean) {
        try {
            // Each early return below still reaches the finally block, so isRequesting is cleared
            // even when the response is ignored.
            if (responseBean == null
                    || responseBean.getHead() == null
                    || responseBean.getHead().getResultCode() == null) return;

                // レスポンスコードが正常のみ画面を切り替える
                if (!responseBean.getHead().getResultCode().startsWith("S")) return;

                BlockMemberListResponseBean.DataAttr data = responseBean.getData();
                if (data == null || data.getBlock_member_info() == null || data.getTotal_count() == null) {
                    return;
                }

                // Read before mStartPos is advanced. It is true for the first page and for a
                // reload after getDataDefault has reset the position.
                boolean isFirstLoad = (mStartPos == DEFAULT_GET_DATA_START_NO);
                BlockMemberListResponseBean.Block_member_info[] infos = data.getBlock_member_info();
                mTotalCount = data.getTotal_count();
                // Example: with a total of 25 and pages of 10, 10 and 5, mStartPos moves to 10, 20
                // and then 25. It then equals mTotalCount, and onScroll stops requesting.
                mStartPos += infos.length;

                // The adapter is created on the first successful response and is reused for later
                // pages and for reloads.
                if (adapter == null) {
                    adapter = new CommonUserListAdapter(this, null, ((TenantApplication) getApplication()).getRequestQueue());
                    listView.setAdapter(adapter);
                }

                adapter.addData(Arrays.asList(infos), isFirstLoad);
                // 初回取得で0件ならNoData表示する
                if (mStartPos == DEFAULT_GET_DATA_START_NO && infos.length == 0) {
                    // After the increment, mStartPos can still be 0 only when a first load
                    // returned no rows, so the empty-state text appears only in that case.
                    showNoDataText();
                }
                adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isRequesting = false;
        }
    }

    @Override
    public void BlockMemberListOnException(Exception e) {
        showError(e);
        // Clearing the flag after an error lets a later scroll request the same page again,
        // because mStartPos was not advanced.
        isRequesting = false;
    }

    @Override
    public void BlockMemberListOnMaintenance(BaseResponseBean responseBean) {
        showMaintain(responseBean);
        isRequesting = false;
    }

    /**
     * ブロックリストが0件の場合に表示する
     */
    private void showNoDataText() {
        // Hides the list and shows the no-data text view in its place.
        ListView listView = (ListView) findViewById(R.id.block_list);
        listView.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.block_list_textview_no_data);
        textView.setVisibility(View.VISIBLE);
    }
}
