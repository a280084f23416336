package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.ui.dialog.ConfirmDialog;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.request.BlockMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.request.SwitchBlockMemberRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BlockMemberListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;
import com.brinoren.sfs.libapi.task.BlockMemberListTask;
import com.brinoren.sfs.libapi.task.SwitchBlockMemberTask;
import com.brinoren.sfs.libapi.task.listener.BlockMemberListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SwitchBlockMemberTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.UserlistAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Paged list of blocked members with unblock on tap. getData asks the server for GET_DATA_NUM
 * members starting at mStartPos. bmListTaskListener turns each block_member_info into a user_info
 * row, appends the rows to the adapter and advances mStartPos, and the scroll listener fetches the
 * next page once the last row is visible and more remain. Tapping a row asks for confirmation, and
 * setUnBlock then sends the switch request; on success the adapter is dropped and the list reloads
 * from the start. A single isRequesting flag serializes list loads and unblock requests, so
 * neither can start while the other is in flight.
 */
public class SettingBlockListActivity extends ModuleBaseCompatActivity {

    private static final int DEFAULT_GET_DATA_START_NO = 0; //取得開始位置(0始まり)
    private static final int GET_DATA_NUM = 10; //取得件数

    /** 読み込みタスク */
    private ImageLoader imageLoader;
    private UserlistAdapter listAdapter;

    /** ユーザリスト */
    private ListView listView;
    /**
     * Number of members received so far, and therefore the start_no of the next page request.
     */
    private int mStartPos = 0;
    /**
     * Total number of blocked members as reported by the last successful list response.
     */
    private int mTotalCount = 0;
    /**
     * Set when a list or unblock request is sent and cleared in every callback path of that
     * request. While it is set, getData and setUnBlock return without doing anything.
     */
    private boolean isRequesting;//リクエスト中管理フラグ

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_module_fanfeed_userlist);
            CompatActionBarHelper.setDefaultNoIndicator(this);
            CompatActionBarHelper.setTitle(this,this.getResources().getString(R.string.mypage_name_block_list),-1);
            //読みこみ非同期処理用
            imageLoader = ((TenantApplication) this.getApplication()).getImageLoader();
            createViews();
            // Loads the first page directly, because the scroll listener does not fetch while
            // mStartPos and mTotalCount are both still 0.
            getData();

            sendAnalytics( "ブロック一覧" );
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    private void createViews() {
        //リスト
        //listView初期化
        //リスト表示、リスト初期化作業
        listView = (ListView) findViewById(R.id.user_list);
        listView.setOnItemClickListener(listItemClickListener);
        listView.setOnScrollListener(listScrollListener);
    }

    /**
     * リストをクリックした時のリスナー
     */
    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                // The adapter items are the user_info objects built in the list response, so the
                // cast matches what was added.
                final user_info data = (user_info)(adapterView.getAdapter().getItem(i));
                Timber.d("MyDebug: getMembership_number = %d",data.getMembership_number());
                final ConfirmDialog cd = new ConfirmDialog();
                cd.setMessage(getString(R.string.setting_user_block_cancel));
                cd.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onYesButtonClick(ConfirmDialog confirmDialog) {
                        // Unblocking runs only on the Yes button. No does nothing and leaves the
                        // list unchanged.
                        setUnBlock(data.getMembership_number());
                    }

                    @Override
                    public void onNoButtonClick(ConfirmDialog confirmDialog) {
                    }

                });
                cd.show(SettingBlockListActivity.this);
            } catch (Exception e) {
                Timber.e(e, "listItemClickListener");
            }
        }
    };

    /**
     * リストをスクロールした時にもっとみるを監視するリスナー
     */
    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fetches when no request is running, not every member has been loaded, and the last
            // row is on screen. For example, with 10 rows loaded, firstVisibleItem 4 and 6 visible
            // rows, 10 <= 10 triggers a load. Once mStartPos reaches mTotalCount, scrolling stops
            // fetching.
            if (!isRequesting
                    && mStartPos != mTotalCount
                    && totalItemCount <= firstVisibleItem + visibleItemCount) {
                getData();
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }
    };

    /**
     * 当事者リスト取得時の結果受ける
     */
    private BlockMemberListTaskListener bmListTaskListener = new BlockMemberListTaskListener() {
        @Override
        public void BlockMemberListOnResponse(BlockMemberListResponseBean blockmemberlistresponsebean) {
            try {
                //エラー確認
                if (blockmemberlistresponsebean != null && blockmemberlistresponsebean.getHead() != null
                        && blockmemberlistresponsebean.getHead().getResultCode() != null
                        && blockmemberlistresponsebean.getHead().getResultCode().startsWith("S")) {

                    //データ取得
                    BlockMemberListResponseBean.DataAttr data = blockmemberlistresponsebean.getData();
                    // All three fields must be present. Otherwise the response is ignored, and
                    // only the finally block runs to clear the request flag.
                    if (data != null && data.getBlock_member_info() != null && data.getTotal_count() != null) {
                        final BlockMemberListResponseBean.Block_member_info[] block_member_info = data.getBlock_member_info(); //ユーザリスト
                        mTotalCount = data.getTotal_count();
                        // Worked example with a total of 23: pages of 10, 10 and 3 move mStartPos
                        // to 10, 20 and 23. isMoreDisp is true for the first two pages and false
                        // for the last.
                        mStartPos += block_member_info.length;//現在のリスト取得位置を取得
                        //まだ取得できるかどうか
                        //true:もっと見る表示
                        //false:もっと見る非表示
                        boolean isMoreDisp = mTotalCount > mStartPos;

                        List<user_info> userInfoList = new ArrayList<user_info>();
                        for (int index = 0; index < block_member_info.length; index++) {
                            user_info userInfo = new user_info();
                            userInfo.setNickname(block_member_info[index].getNickname());
                            userInfo.setMembership_number(block_member_info[index].getMembership_number());
                            userInfo.setIcon(block_member_info[index].getIcon());
                            userInfoList.add(userInfo);
                        }

                        //リスト設定
                        if (listAdapter == null) {
                            //リストセット
                            listAdapter = new UserlistAdapter(SettingBlockListActivity.this, imageLoader);
                            listView.setAdapter(listAdapter);
                            listAdapter.setData(userInfoList, isMoreDisp);
                        } else {
                            listAdapter.addData(userInfoList, isMoreDisp);
                        }

                        // mStartPos has already been advanced at this point, so it can only be 0
                        // when this was a first-page response with no members.
                        if (mStartPos == 0 && block_member_info.length == 0) {
                            //情報がない時
                            showNoDataText();
                        }
                        //リスト更新時に呼ばないとリスト更新されない
                        listAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "BlockMemberListOnResponse");
            } finally {
                // Cleared in finally so that a failed or ignored response still lets later scrolls
                // and unblocks run.
                isRequesting = false;
            }
        }

        @Override
        public void BlockMemberListOnException(Exception e) {
            showError(e);
            // Error and maintenance paths also clear the flag, so the user can retry by scrolling
            // or tapping.
            isRequesting = false;
        }

        @Override
        public void BlockMemberListOnMaintenance(BaseResponseBean baseResponseBean) {
            showMaintain(baseResponseBean);
            isRequesting = false;
        }
    };

    private void getData() {
        //リクエスト中なら処理しない
        if (isRequesting) {
            return;
        }
        // Set before the task starts so that scroll events arriving before the response cannot
        // send a duplicate page request.
        isRequesting = true;

        BlockMemberListRequestBean bmListRequestBean = new BlockMemberListRequestBean();
        //取得開始位置からの取得
        bmListRequestBean.setStart_no(mStartPos);
        //取得数定数
        bmListRequestBean.setCount(GET_DATA_NUM);

        BlockMemberListTask task = new BlockMemberListTask();
        task.setListener(bmListTaskListener);
        task.execute(bmListRequestBean);
    }

    /**
     * Only the start position is reset here. mTotalCount keeps its old value until the new
     * response overwrites it.
     */
    private void getDataDefault() {
        //初期開始位置を取得
        mStartPos = DEFAULT_GET_DATA_START_NO;
        //最初から取得
        getData();
    }

    /**
     * Called from the confirmation dialog with the tapped row's membership number.
     */
    void setUnBlock(int member_no) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;
        Timber.d("MyDebug: getMembership_number = %d",member_no);
        SwitchBlockMemberRequestBean block_member_request = new SwitchBlockMemberRequestBean();
        block_member_request.setMembership_number(member_no);
        SwitchBlockMemberTask task = new SwitchBlockMemberTask();

        task.setListener(new SwitchBlockMemberTaskListener() {
            @Override
            public void switchBlockMemberOnResponse(SwitchBlockMemberResponseBean switchBlockMemberResponseBean) {
                boolean isSuccess = false;
                try {
                    // Success uses the same "S"-prefix rule as the list response. If getResultCode
                    // returns null, startsWith throws, and the catch below handles it.
                    if (switchBlockMemberResponseBean != null && switchBlockMemberResponseBean.getHead() != null && switchBlockMemberResponseBean.getHead().getResultCode().startsWith("S")) {
                        isSuccess = true;
                        Timber.d("switchBlockMember is Success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "switchBlockMemberOnResponse");
                    // Returning here skips the reload. The finally block still clears the flag and
                    // hides the dialog before the method exits.
                    return;
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
                // リクエスト中フラグを解除してから再取得する
                if (isSuccess) {
                    // Dropping the adapter makes the next list response build and attach a fresh
                    // one. The reloaded page therefore replaces the old rows instead of being
                    // appended after them.
                    listAdapter = null;
                    getDataDefault();
                }
            }

            @Override
            public void switchBlockMemberOnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError(e);
            }

            @Override
            public void switchBlockMemberOnMentenance(BaseResponseBean baseResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(baseResponseBean);
            }
        });
        task.execute(block_member_request);
        // The progress dialog is hidden in each of the three callbacks, including the failure
        // paths.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * Called only when the very first page is empty. It swaps the list area for the "no users are
     * blocking" message.
     */
    private void showNoDataText() {
        //リスト、検索ボタン領域を非表示に
        ((FrameLayout) findViewById(R.id.user_list_layout)).setVisibility(View.GONE);

        //TextViewを表示
        TextView textView = (TextView) findViewById(R.id.no_disp_item_text);
        textView.setText(R.string.no_users_are_blocking);
        textView.setVisibility(View.VISIBLE);
    }

}
