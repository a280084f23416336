/*
 * Shows the fan feed's tab list in an editor so the user can choose which hashtag tabs to show,
 * then posts the chosen item sequence numbers to the server. onCreate reads the names and type
 * codes of the disabled tabs from intent extras, turns them into unselected placeholder rows and
 * asks for the full tag list. The tag list listener splices the server tags into those rows,
 * rebuilds the shared name-to-position map and hands both to the adapter. The update button
 * collects the selected rows and sends them, and a successful reply closes the screen.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.RegistTagSelectedRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistTagSelectedResponseBean;
import com.brinoren.sfs.libapi.task.RegistTagSelectedTask;
import com.brinoren.sfs.libapi.task.listener.FCTTagListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistTagSelectedTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.TabEditListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FanfeedTabEditActivity extends ModuleBaseActivity {
    /**
     * Extra keys for two parallel lists: tab names (strings) and, at the same indexes, a type code
     * for each tab (integers); the splice into server tags needs both lists to be the same length.
     */
    public static final String INTENT_PARAM_DISABLE_TAB_DATA = "DISABLE_TAB_DATA";
    public static final String INTENT_PRRAM_DISABLE_TAB_DATA_TYPE = "DISABLE_TAB_DATA_TYPE";
    private ListView mTabEditListView;

    private TabEditListAdapter tabEditListAdapter;

    /**
     * Set once the tag-list tab's own name has been cut out of the received names, so that the
     * response handler appends that tab again as the last row.
     */
    private boolean isDeletedNameTagList = false;
    private boolean isRequesting = false;
    private int totalCount = 0;
    private int receiveDataCount = 0;
    private ArrayList<String> recvDisableTabData;
    private ArrayList<Integer> recvDisableTabType;
    /**
     * Maps a tab name to its row position in the adapter; it is built in onCreate, then rebuilt in
     * the tag list response, so the last write for a duplicate name wins.
     */
    private Map<String, Integer> tabNamePositionMap;
    /**
     * Cap on how many tags may be selected, taken from the tag list response; null until that
     * response arrives, which means no cap in getSelectedTagList.
     */
    private Integer tabTagMax;

    /**
     * 画面遷移
     */
    public static Intent createIntent(Context context) {
        // Carries no extras, so a caller that wants disabled tabs shown must add both extra lists
        // itself; without them the screen starts empty and shows only server tags.
        Intent intent = new Intent(context, FanfeedTabEditActivity.class);
        return intent;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets an empty title because a custom layout replaces it as the visible button.
        MenuItem item = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, Menu.NONE, "");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setActionView(R.layout.view_module_fanfeed_menu_button_update);
        item.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // API Request
                final Integer[] updateTabData = getSelectedTagList();
                // Unlike the menu-item branch below, this path does not finish right away; the
                // screen closes only when the register response reports success.
                registTagSelected(updateTabData);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                // Consumed with no action, so the home button does not navigate from here.
                return true;
            }
            case R.id.fanfeed_menu_btn_activity: {
                // load selected tab id from list and update http post to server for update list of hashtagid
                final Integer[] updateTabData = getSelectedTagList();
                registTagSelected(updateTabData);
                // Finishes right after starting the request, without waiting for the result, so a
                // failed registration is not shown to the user.
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_fanfeed_tab_edit);
        ActionBarHelper.setDefaultNoIndicator(this);
        String editTabTitle = getResources().getString(R.string.fanfeed_edit_tab);
        ActionBarHelper.setTitle(this, editTabTitle, -1);

        // get data from Extras
        Intent intent = getIntent();
        recvDisableTabData = intent.getStringArrayListExtra(INTENT_PARAM_DISABLE_TAB_DATA);
        recvDisableTabType = intent.getIntegerArrayListExtra(INTENT_PRRAM_DISABLE_TAB_DATA_TYPE);
        // A missing names extra becomes an empty list so the later size checks and loops never see
        // null.
        if (recvDisableTabData == null) {
            recvDisableTabData = new ArrayList<>();
        }

        //find list view by ID and assign to class
        mTabEditListView = (ListView) findViewById(R.id.fanfeed_tab_edit_listView);

        List<FCTTagListResponseBean.Hash_tag_info> disableHashTagInfoList = new ArrayList<>();
        // Builds placeholder rows only when disabled tabs were passed; otherwise the adapter is
        // first created in the tag list response.
        if (recvDisableTabData.size() > 0) {
            disableHashTagInfoList = getHashTagInfoDataFromReceiveTag(recvDisableTabData);
            tabNamePositionMap = new HashMap<String, Integer>();
            int index = -1;
            for (FCTTagListResponseBean.Hash_tag_info item : disableHashTagInfoList) {
                index++;
                tabNamePositionMap.put(item.getHash_tag_nm(), index);
            }
            // create adapter for list view,
            tabEditListAdapter = new TabEditListAdapter(this, getHashTagInfoDataFromReceiveTag(recvDisableTabData), tabNamePositionMap);
        }

        // The request runs asynchronously, so the list stays unfilled until
        // MyFCTTagListTaskListener gets a response.
        getFCTTagListAll();
        sendAnalytics("ファンフィード/タブ編集");

    }

    /**
     * Mutates its argument and recvDisableTabType: the first entry equal to the tag-list name is
     * removed from both at the same index so they stay parallel. Each remaining name becomes a row
     * with a null selection and no item sequence.
     */
    private List<FCTTagListResponseBean.Hash_tag_info> getHashTagInfoDataFromReceiveTag(ArrayList<String> listDisableTabData) {
        List<FCTTagListResponseBean.Hash_tag_info> initialList = new ArrayList<>();
        if (listDisableTabData == null || listDisableTabData.size() == 0) {
            return initialList;
        }

        String nameTagListString = getResources().getString(R.string.fanfeed_tab_tag_list);

        int index = -1;
        for (String item : listDisableTabData) {
            index++;
            //find and remove the tag list tab from the received data
            if (item.equals(nameTagListString)) {
                // Removing inside the for-each is only allowed because the loop breaks right
                // after, so the iterator is never advanced again.
                listDisableTabData.remove(index);
                recvDisableTabType.remove(index);
                isDeletedNameTagList = true;
                break;
            }
        }

        for (String item : listDisableTabData) {
            FCTTagListResponseBean.Hash_tag_info hashTagInfo = new FCTTagListResponseBean.Hash_tag_info();
            hashTagInfo.setHash_tag_nm(item);
            hashTagInfo.setSelected(null);
            initialList.add(hashTagInfo);
        }
        return initialList;
    }

    private void showNoDataText() {
        ListView fctTabList = (ListView) findViewById(R.id.fanfeed_tab_edit_listView);
        fctTabList.setVisibility(View.GONE);
        TextView messageText = (TextView) findViewById(R.id.activity_no_data_textView);
        messageText.setVisibility(View.VISIBLE);
    }

    private void getFCTTagListAll() {
        FCTTagListTaskListener listener = new MyFCTTagListTaskListener(this);
        Integer itemSeq = null;

        // The listener is bound to this activity so the response can reach the adapter and the
        // views.
        RequestHelper.requestFCTTagList(0, itemSeq, true, listener);
    }

    /**
     * タグリストの取得応答
     */
    private class MyFCTTagListTaskListener implements FCTTagListTaskListener {
        private Context context;

        public MyFCTTagListTaskListener(Context context) {
            this.context = context;
        }

        @Override
        public void FCTTagListOnResponse(FCTTagListResponseBean bean) {
            // エラーチェック
            if (bean != null && bean.getHead() != null && bean.getHead().getMessage() != null
                    && bean.getHead().getMessage().startsWith("E")) {
                return;
            }

            if (bean == null || bean.getData() == null) {
                return;
            }
            FCTTagListResponseBean.DataAttr data = bean.getData();
            if (data.getHash_tag_info() == null || data.getTotal_count() == null) {
                return;
            }

            FCTTagListResponseBean.Hash_tag_info[] hashInfo = data.getHash_tag_info();
            totalCount = data.getTotal_count();
            tabTagMax = data.getTab_tag_max();
            // build mapping and item position for adapter
            if (tabNamePositionMap == null) {
                tabNamePositionMap = new HashMap<String, Integer>();
            }
            int index = -1;
            // Server tags are mapped after the disabled tabs, e.g. with 3 disabled names the first
            // server tag gets position 3; the splice below may rebuild this map.
            int currentSize = recvDisableTabData != null ? recvDisableTabData.size() : 0;
            for (FCTTagListResponseBean.Hash_tag_info item : hashInfo) {
                index++;
                tabNamePositionMap.put(item.getHash_tag_nm(), currentSize + index);
            }

            // When the name and type lists match in length, this clears the map and reassigns
            // every position; otherwise the map built just above stays in use.
            List<FCTTagListResponseBean.Hash_tag_info> resultHashTagData = recreatePositionMapAndHashTagInfo(recvDisableTabData, recvDisableTabType, hashInfo);
            // The tag-list tab goes last: with 7 mapped names it gets position 7, and the row
            // added below lands at the same end.
            if (isDeletedNameTagList) {
                int positionIndex = tabNamePositionMap.size();
                tabNamePositionMap.put(context.getResources().getString(R.string.fanfeed_tab_tag_list), positionIndex);
            }
            if (tabEditListAdapter == null) {
                tabEditListAdapter = new TabEditListAdapter(context, resultHashTagData, tabNamePositionMap);
            } else {
                tabEditListAdapter.setTabNamePositionMapAndData(tabNamePositionMap, resultHashTagData);
            }

            if (isDeletedNameTagList) {
                // add tag Tab list
                FCTTagListResponseBean.Hash_tag_info nameTag = new FCTTagListResponseBean.Hash_tag_info();
                FCTTagListResponseBean.Hash_tag_info[] nameTagList = {nameTag};
                nameTagList[0].setHash_tag_nm(context.getResources().getString(R.string.fanfeed_tab_tag_list));
                nameTagList[0].setSelected(null);
                tabEditListAdapter.addData(nameTagList);
            }
            //fill data to list view..
            //set max for adapter to check
            tabEditListAdapter.setTabTagMax(tabTagMax);
            tabEditListAdapter.updateCurrentSelectedTabNumber();
            mTabEditListView.setAdapter(tabEditListAdapter);
            tabEditListAdapter.notifyDataSetChanged();
        }

        @Override
        public void FCTTagListOnException(Exception e) {
            // エラーメッセージの表示
            showError(e);
        }

        @Override
        public void FCTTagListOnMentenance(BaseResponseBean baseResponseBean) {
            // メンテナンスの表示
            showMaintain(baseResponseBean);
        }
    }

    /**
     * Walks the adapter rows in order and keeps the item sequence of each row whose selection
     * equals 1, stopping once tabTagMax rows are kept. For example, with a max of 3 and five
     * selected rows, only the first three count. Returns null, not an empty array, when nothing is
     * selected.
     */
    private Integer[] getSelectedTagList() {
        List<Integer> item_seq_list = new ArrayList<Integer>();
        List<FCTTagListResponseBean.Hash_tag_info> hashTagInfos = tabEditListAdapter != null
                ? tabEditListAdapter.getAllData() : new ArrayList<FCTTagListResponseBean.Hash_tag_info>();
        Integer index = 0;
        for (FCTTagListResponseBean.Hash_tag_info info : hashTagInfos) {
            if (tabTagMax == null || index < tabTagMax) {
                if (info.getSelected() != null && info.getSelected() == 1) {
                    item_seq_list.add(info.getItem_seq());
                    index++;
                }
            } else {
                break;
            }
        }

        Integer[] return_item_seq = null;
        if (item_seq_list.size() > 0) {
            return_item_seq = item_seq_list.toArray(new Integer[0]);
        }
        return return_item_seq;
    }


    private List<FCTTagListResponseBean.Hash_tag_info> recreatePositionMapAndHashTagInfo(ArrayList<String> listDisableTabData, ArrayList<Integer> listDisableTabType, FCTTagListResponseBean.Hash_tag_info[] responseHashTagInfo) {
        // Arrays.asList gives a fixed-size view of the response array, which is returned as is
        // when the lists differ in length.
        List<FCTTagListResponseBean.Hash_tag_info> hashTagInfoFromServer = Arrays.asList(responseHashTagInfo);
        /**
         * - insert data type from receive tag list to JSON
         * - put them together on one list
         * - create new mapping for list and strings
         */
        if (listDisableTabData != null && listDisableTabType != null
                && listDisableTabData.size() == listDisableTabType.size()) {
            // The 1-based position at which the fan feed tab itself sits; the server tags are
            // inserted where that tab would fall among the disabled tabs.
            int fanFeedTabSeq = Preference.getTabSeq(3);
            int currentTabIndex = 1;
            int type = listDisableTabType.isEmpty() ? 0 : listDisableTabType.get(0);
            int locateFinded = 0;
            // Each change of type code starts a new tab group. With types [0,0,1,1,2] and a stored
            // position of 2, the change at index 2 makes the count 2, so the insert point is 2. A
            // position of 1 or one never reached leaves the insert point at 0, the front.
            for (int index = 0; index < listDisableTabType.size(); ++index) {
                if (type != listDisableTabType.get(index)) {
                    type = listDisableTabType.get(index);
                    currentTabIndex++;
                    if (currentTabIndex == fanFeedTabSeq) {
                        locateFinded = index;
                        break;
                    }
                }
            }
            Timber.d("target insert position is " + locateFinded);
            List<FCTTagListResponseBean.Hash_tag_info> disableHashTagInfoList = getHashTagInfoDataFromReceiveTag(listDisableTabData);
            // Regenerates the disabled rows and inserts every server tag as a block at the chosen
            // index, so rows before it keep their places.
            disableHashTagInfoList.addAll(locateFinded, hashTagInfoFromServer);
            int index = -1;
            // The map is shared with the adapter and the caller, so it is cleared and refilled
            // here rather than replaced.
            tabNamePositionMap.clear();
            for (FCTTagListResponseBean.Hash_tag_info item : disableHashTagInfoList) {
                index++;
                tabNamePositionMap.put(item.getHash_tag_nm(), index);
            }
            return disableHashTagInfoList;
        }
        Timber.d("data size is different check your logic.");
        return hashTagInfoFromServer;
    }

    private void registTagSelected(Integer[] item_seq_list) {
        // タグ一覧未取得の場合は登録しない
        if (tabEditListAdapter == null) {
            return;
        }
        RegistTagSelectedRequestBean bean = new RegistTagSelectedRequestBean();
        // An empty or null selection leaves item_seq unset in the request rather than sending an
        // empty array.
        if (item_seq_list != null && item_seq_list.length > 0) {
            bean.setItem_seq(item_seq_list);
        }

        // 登録
        RegistTagSelectedTask task = new RegistTagSelectedTask();
        MyRegistTagSelectedListener listener = new MyRegistTagSelectedListener();
        task.setListener(listener);
        RegistTagSelectedRequestBean[] beans = {bean};
        // An AsyncTask goes through the monitoring wrapper; any other task type is started with
        // its own execute.
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
    }

    private class MyRegistTagSelectedListener implements RegistTagSelectedTaskListener {
        @Override
        public void registTagSelectedOnResponse(RegistTagSelectedResponseBean bean) {
            if (bean != null && bean.getHead() != null) {
                // A null result code or one not starting with "E" counts as success and closes the
                // screen; an "E" code only writes a debug log.
                if (bean.getHead().getResultCode() == null || !bean.getHead().getResultCode().startsWith("E")) {

                    //have success response, finished activity
                    finish();
                    return;
                }
            }
            Log.d("RegistTagSelected", "getResultCode : "
                    + (bean != null && bean.getHead() != null ? bean.getHead().getResultCode() : null));
        }

        @Override
        public void registTagSelectedOnException(Exception e) {
            // The progress dialog is hidden before the error or maintenance display.
            hideProgressDialog();
            // エラーメッセージの表示
            showError(e);
        }

        @Override
        public void registTagSelectedOnMentenance(BaseResponseBean bean) {
            hideProgressDialog();
            // メンテナンスの表示
            showMaintain(bean);
        }
    }
}
