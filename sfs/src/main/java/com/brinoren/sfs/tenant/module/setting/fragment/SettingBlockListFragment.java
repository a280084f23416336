/*
 * Fragment that shows the blocked-member list, loading it from the server in pages of ten, and
 * lets the user unblock a member after a confirmation dialog. Scrolling to the bottom fetches the
 * next page at offset mStartPos. A page whose request started at offset 0 replaces the list, and
 * any later page is appended. One isRequesting flag covers both list and unblock requests, so only
 * one runs at a time. When the retained view is shown again and blockListReloadFlag is set, the
 * list reloads from offset 0. If a request is still running at that moment, the reload is deferred
 * through mReloadPending until that list response finishes.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.UserlistAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingBlockListFragment extends BaseV4Fragment {
    /**
     * Static, so the value is shared by every instance. It is checked and cleared each time the
     * retained view is shown again, and it is also cleared after the initial load.
     */
    public static boolean blockListReloadFlag = false;

    private static final int DEFAULT_GET_DATA_START_NO = 0;
    private static final int GET_DATA_NUM = 10;

    /**
     * Offset of the next page, equal to the number of rows received since the last reset to 0.
     * When it equals mTotalCount, every row has been loaded.
     */
    private int mStartPos = DEFAULT_GET_DATA_START_NO;
    private int mTotalCount = 0;

    private ImageLoader imageLoader;

    /**
     * The inflated view is kept after the first onCreateView, so returning to this fragment reuses
     * the same list instead of fetching it again.
     */
    private View rootView = null;
    private ListView listView;
    private UserlistAdapter listAdapter;
    private boolean isRequesting;
    /**
     * Records a reload that was requested while a request was running. The finally block of the
     * list response runs it.
     */
    private boolean mReloadPending = false;

    public static SettingBlockListFragment createInstance() {

        return new SettingBlockListFragment();
    }


    /*
     *
     * Override
     *
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //新設定画面
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), getString(R.string.mypage_name_block_list), -1);

        if (rootView != null) {

            // If a request is running, reloading now would be ignored by getData, so the reload is
            // queued instead.
            if (blockListReloadFlag) {
                if (isRequesting) {
                    mReloadPending = true;
                } else {
                    getDataDefault();
                }
                blockListReloadFlag = false;
            }

            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_fanfeed_userlist, container, false);

        imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();

        createViews();

        // mStartPos is still 0 here, so the first load fetches the first page and fills a new
        // adapter.
        getData();

        blockListReloadFlag = false;

        //アナリティクス送信:表示イベント
        ((GlobalNaviActivity) getActivity()).sendAnalytics("ブロック一覧");

        return rootView;
    }


    /*
     *
     * Private Method
     *
     */


    private void createViews() {
        listView = (ListView) rootView.findViewById(R.id.user_list);

        listView.setOnItemClickListener(listItemClickListener);
        listView.setOnScrollListener(listScrollListener);
    }

    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The rows are user_info objects built in the list response, and the tapped row's
                // membership number is captured for the dialog's Yes button.
                final user_info data = (user_info) ((AdapterView)parent).getAdapter().getItem(position);
                Timber.d("MyDebug: getMembership_number = %d", data.getMembership_number());
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setMessage( getString(R.string.setting_user_block_cancel) );
                dialog.setOnButtonClickListener( new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onYesButtonClick( ConfirmDialog dialog ) {
                        setUnBlock(data.getMembership_number());
                    }

                    @Override
                    public void onNoButtonClick( ConfirmDialog dialog ) {
                    }
                } );
                dialog.show(getActivity());
            } catch(Exception e) {
                Timber.e(e, "listItemClickListener");
            }
        }

    };

    void setUnBlock(int membershipNumber){
        // If a list fetch or another unblock is running, a confirmed unblock is dropped without
        // any request being sent.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        Timber.d("MyDebug: getMembership_number = %d", membershipNumber);

        SwitchBlockMemberRequestBean param = new SwitchBlockMemberRequestBean();
        param.setMembership_number( membershipNumber );

        SwitchBlockMemberTask task = new SwitchBlockMemberTask();
        task.setListener( new SwitchBlockMemberTaskListener() {
            @Override
            public void switchBlockMemberOnResponse(SwitchBlockMemberResponseBean result) {

                boolean blockFlg = false;

                try {
                    // The server reports success with a result code that starts with "S"; any
                    // other response leaves the list unchanged.
                    if (result!=null && result.getHead()!=null && result.getHead().getResultCode().startsWith("S")) {
                        Timber.d("switchBlockMember is Success");
                        blockFlg = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "switchBlockMemberOnResponse");
                    // The finally block still runs before this return, so the flag and the
                    // progress dialog are reset, but no reload happens.
                    return;
                } finally {
                    // The flag must be cleared before the reload below, because getData returns
                    // immediately while it is set.
                    isRequesting = false;

                    hideProgressDialog();
                }

                // リクエスト状態を解除してから再取得する
                if (blockFlg) {
                    // Dropping the adapter makes the next list response create a new adapter and
                    // attach it to the ListView.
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
            public void switchBlockMemberOnMentenance(BaseResponseBean result) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(result);
            }
        });

        SwitchBlockMemberRequestBean[] params = { param };
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
        // The progress dialog is shown after the task starts, and each of the three listener
        // callbacks hides it.
        showProgressDialog(getString( R.string.search_result_server_progress ));
    }


    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 動きなし
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!isRequesting) {
                // Fetches the next page when the last visible row reaches the end of the loaded
                // rows and not everything is loaded. For example, with 23 members the offset goes
                // 0, 10, 20, 23, and then it equals mTotalCount, so scrolling stops requesting.
                if (mStartPos!=mTotalCount && totalItemCount <= (firstVisibleItem + visibleItemCount)) {
                    // 最下部まできたら次のデータ取得
                    getData();
                }
            }
        }
    };

    // ユーザリスト取得
    private void getData() {

        // This check and the flag set after it allow only one request at a time. Later scroll
        // events do nothing until the response clears the flag.
        if (isRequesting) return;

        isRequesting = true;

        BlockMemberListRequestBean param = new BlockMemberListRequestBean();

        param.setStart_no( mStartPos );
        param.setCount( GET_DATA_NUM );

        BlockMemberListTask task = new BlockMemberListTask();
        task.setListener( bmListTaskListener );

        BlockMemberListRequestBean[] params = { param };
        // AsyncTask subclasses are started through AsyncTaskInstrumentation.execute, and any other
        // task uses its own execute, with the same one-element parameter array in both cases.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    private void getDataDefault() {
        // Resetting the offset makes the response replace the list instead of appending to it.
        mStartPos = DEFAULT_GET_DATA_START_NO;
        getData();
    }

    private BlockMemberListTaskListener bmListTaskListener = new BlockMemberListTaskListener() {
        @Override
        public void BlockMemberListOnResponse(BlockMemberListResponseBean result) {

            try {
                // A null result, a non-"S" code or missing data leaves the list unchanged, while
                // the finally block still clears the request flag.
                if( result != null ) {

                    // 結果コードチェック（S以外を返した場合、重大な事があったと判断。何もせず抜ける）
                    if( result.getHead()==null|| result.getHead().getResultCode()==null ||
                            !result.getHead().getResultCode().startsWith("S") ) {
                        return ;
                    }

                    BlockMemberListResponseBean.DataAttr resultData = result.getData();
                    if( resultData == null || resultData.getBlock_member_info()==null || resultData.getTotal_count()==null )
                        return;

                    // This is computed before mStartPos advances, so it is true exactly when this
                    // response answers a request for offset 0.
                    boolean replaceFlag = (mStartPos == DEFAULT_GET_DATA_START_NO );
                    BlockMemberListResponseBean.Block_member_info[] userInfoBean = resultData.getBlock_member_info();
                    mTotalCount = resultData.getTotal_count();
                    // The offset advances by the number of rows actually returned, not by
                    // GET_DATA_NUM. For example, a first page of 10 out of 23 gives mStartPos 10
                    // and moreFlag true, and a final page of 3 gives 23 and false.
                    mStartPos += userInfoBean.length;

                    Timber.d("BlockMemberListOnResponse mTotalCount ::" + mTotalCount + " mStartPos :: " + mStartPos +" userInfoBean.length :: "+userInfoBean.length );

                    boolean moreFlag = (mTotalCount > mStartPos);

                    List<user_info> getUserInfoList = new ArrayList<>();

                    for (int i=0; i<userInfoBean.length; i++){
                        // Each server entry is copied into a user_info with only its nickname,
                        // membership number and icon, which is the type UserlistAdapter and the
                        // item click handler use.
                        user_info userInfo = new user_info();

                        userInfo.setNickname(userInfoBean[i].getNickname());
                        userInfo.setMembership_number(userInfoBean[i].getMembership_number());
                        userInfo.setIcon(userInfoBean[i].getIcon());


                        getUserInfoList.add(userInfo);
                    }

                    // The first response, or the first one after an unblock, creates the adapter
                    // and attaches it to the ListView.
                    if( listAdapter == null ) {
                        listAdapter = new UserlistAdapter(getContext(), imageLoader, true);
                        listView.setAdapter(listAdapter);

                        listAdapter.setData(getUserInfoList, moreFlag);

                    }
                    else {
                        if( replaceFlag )
                            listAdapter.setData(getUserInfoList, moreFlag);
                        else
                            listAdapter.addData(getUserInfoList, moreFlag);
                    }


                    // After the offset advances, it can only be 0 if the page started at 0 and
                    // returned no rows, and that case shows the empty message.
                    if( mStartPos == DEFAULT_GET_DATA_START_NO && userInfoBean.length == 0 )
                    {
                        showNoDataText( true );
                    }
                    else {
                        showNoDataText( false );
                    }

                    listAdapter.notifyDataSetChanged();


                    // After the list is replaced, it scrolls back to the top.
                    if( replaceFlag ) {
                        listView.setSelectionAfterHeaderView();
                    }

                }
            } catch( Exception e ) {
                Timber.e(e, "BlockMemberListOnResponse");
            } finally {
                // Clearing the flag here, on every path, lets scrolling and taps start requests
                // again, and any queued reload then starts from offset 0.
                isRequesting = false;
                if (mReloadPending) {
                    mReloadPending = false;
                    getDataDefault();
                }
            }
        }

        @Override
        public void BlockMemberListOnException(Exception e) {
            // On an error or a maintenance response the request flag is cleared, so a later scroll
            // can retry the same offset.
            showError(e);
            isRequesting = false;
        }

        @Override
        public void BlockMemberListOnMaintenance(BaseResponseBean result) {
            showMaintain(result);
            isRequesting = false;
        }
    };

    /**
     * Toggles between the list container and the "no users are blocked" message.
     */
    private void showNoDataText( boolean show ) {

        if (show) {
            //データがない場合はリスト表示部分を非表示にする
            FrameLayout llResult = (FrameLayout) rootView.findViewById(R.id.user_list_layout);
            llResult.setVisibility(View.GONE);

            //メッセージ表示部分の文言と表示/非表示切り替え
            TextView noDispItemView = (TextView) rootView.findViewById(R.id.no_disp_item_text);
            noDispItemView.setText(R.string.no_users_are_blocking);
            noDispItemView.setVisibility(View.VISIBLE);
        }
        else{
            rootView.findViewById(R.id.user_list_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.GONE);
        }
    }
}
