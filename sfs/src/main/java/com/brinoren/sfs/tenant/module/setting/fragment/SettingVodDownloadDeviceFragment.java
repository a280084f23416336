/*
 * Lists the download devices registered to the account, lets the user check some of them in an
 * edit mode, and unregisters the checked ones one request at a time. A list request fills the
 * adapter, and its response picks either the device layout or the no-device layout. The delete
 * button puts the checked rows into an insertion-ordered map and sends the first of them; each
 * unregister response then takes the next entry until the map is empty, after which the checked
 * rows are dropped from the list. If the current device was among them, local downloads are
 * stopped and deleted. The flags isRequesting and unregistProcessing stop a second list request or
 * a second unregister chain from starting while one is in progress, and warningMsg carries a
 * warning from the chain to the end, where it is shown once.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.renewal.data.device;
import com.brinoren.sfs.libapi.bean.request.renewal.ListDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.UnregistDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ListDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UnregistDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.ListDownloadDeviceTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.UnregistDownloadDeviceTaskListener;
import com.brinoren.sfs.libapi.task.renewal.ListDownloadDeviceTask;
import com.brinoren.sfs.libapi.task.renewal.UnregistDownloadDeviceTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.fragment.FlexHtmlFragment;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.setting.adapter.SettingVodDownloadDeviceRecyclerAdapter;
import com.brinoren.sfs.tenant.module.setting.adapter.SettingVodDownloadDeviceRecyclerAdapter.deviceListData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps its inflated root view across onCreateView calls, so the adapter, the listeners and the
 * fetched list survive when the view is requested again.
 */
public class SettingVodDownloadDeviceFragment extends BaseV4Fragment {

    /**
     * 端末台数・ID一覧リクエストのコールバックを受け取るクラス
     */
    private class ListDownloadDeviceTaskListenerImpl implements ListDownloadDeviceTaskListener {

        @Override
        public void ListDownloadDeviceOnResponse(final ListDownloadDeviceResponseBean responseBean) {
            try {
                if (responseBean != null && responseBean.getHead() != null) {
                    // A null result code throws on startsWith; the catch below only logs it, and
                    // the finally block still clears the request state.
                    String result = responseBean.getHead().getResultCode();
                    //正常にレスポンスが返ってきた場合
                    if (result.startsWith("S")) {
                        List<deviceListData> device_ids = new ArrayList<>();
                        if (responseBean.getData() != null) {
                            device[] devices = responseBean.getData().getDevice_list();
                            if (devices != null && devices.length > 0) {
                                // Each device is wrapped with checked set to false, so a fresh
                                // fetch never carries old checks; for example, three devices give
                                // three unchecked rows.
                                for(int i = 0; i < devices.length; i++){
                                    device_ids.add(new deviceListData(devices[i], false));
                                }
                            }
                        }
                        //データがある場合
                        if(device_ids.size() > 0) {
                            changeDeviceListDisplay(true);
                            // setItemData replaces the adapter rows as a whole, and
                            // notifyDataSetChanged then redraws every row.
                            mAdapter.setItemData(device_ids);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            changeDeviceListDisplay(false);
                        }
                    } else {
                        // Any code that does not start with "S" shows the no-device layout instead
                        // of an error dialog.
                        changeDeviceListDisplay(false);
                    }
                }

            } catch (Exception e) {
                Timber.e(e, "ListDownloadDeviceOnResponse");

            }finally {
                // This runs on every path, including the exception path, so setDeviceListData is
                // never left blocked by a stale isRequesting.
                hideProgressDialog();
                isRequesting = false;
            }
        }

        @Override
        public void ListDownloadDeviceOnException( final Exception e) {
            // On a network or parse failure the list is shown as empty and an error dialog
            // appears.
            Timber.e(e, "ListDownloadDeviceOnException");
            hideProgressDialog();
            isRequesting = false;
            changeDeviceListDisplay(false);
            showError(e);
        }

        @Override
        public void ListDownloadDeviceOnMaintenance(final BaseResponseBean bean) {
            // On maintenance the list is shown as empty and the maintenance notice appears.
            Timber.d("ListDownloadDeviceOnMaintenance");
            hideProgressDialog();
            isRequesting = false;
            changeDeviceListDisplay(false);
            showMaintain(bean);
        }
    }

    /**
     * 端末ダウンロード解除リクエストのコールバックを受け取るクラス
     */
    private class UnregistDownloadDeviceTaskListenerImpl implements UnregistDownloadDeviceTaskListener {

        @Override
        public void UnregistDownloadDeviceOnResponse(final UnregistDownloadDeviceResponseBean responseBean) {
            // The result only matters here for catching a warning; success or failure of a single
            // device does not change the chain, which goes on in the finally block.
            try {
                if (responseBean != null && responseBean.getHead() != null) {
                    String result = responseBean.getHead().getResultCode();
                    //警告が返ってきた場合はメッセージを保持する
                    if (!result.startsWith("S") && result.startsWith("W")){
                        String msg = responseBean.getHead().getMessage();
                        if(msg != null && msg.length() > 0){
                            warningMsg = msg;
                        }
                    }
                }

            } catch (Exception e) {
                Timber.e(e, "UnregistDownloadDeviceOnResponse");

            }finally {
                //未処理の端末が残っている場合、次の処理を実行する
                if(unregistDeviceMap.size() > 0){
                    // LinkedHashMap keeps insertion order, so devices go out in list order; if the
                    // map holds {12:"a", 15:"b"}, key 12 is sent next and 15 stays queued.
                    int db_id = unregistDeviceMap.keySet().toArray(new Integer[0])[0];
                    String deviceId = unregistDeviceMap.get(db_id);
                    // The entry is removed before the request is sent, so the next response sees
                    // only the devices that are still waiting.
                    unregistDeviceMap.remove(db_id);
                    unregistDevice(db_id, deviceId);
                }else {
                    // An empty map means the device just answered was the last one, so the list is
                    // rebuilt and the dialog is closed.
                    unregistDeviceFinishDisplay();
                }
            }
        }

        @Override
        public void UnregistDownloadDeviceOnException(final Exception e) {
            // A failure stops the rest of the chain: the queue is cleared,
            // unregistDeviceFinishDisplay is not called, and the list and its checks stay as they
            // were.
            Timber.e(e, "UnregistDownloadDeviceOnException");
            hideProgressDialog();
            //表示中だったメッセージは表示しない
            unregistDeviceMap.clear();
            // Clearing the flag lets the delete button start a new chain.
            unregistProcessing = false;
            warningMsg = "";

            showError(e);
        }

        @Override
        public void UnregistDownloadDeviceOnMaintenance(final BaseResponseBean bean) {
            // Maintenance stops the chain the same way an exception does, then shows the
            // maintenance notice instead of an error.
            Timber.d("UnregistDownloadDeviceOnMaintenance");
            hideProgressDialog();
            //表示中だったメッセージは表示しない
            unregistDeviceMap.clear();
            unregistProcessing = false;
            warningMsg = "";

            showMaintain(bean);
        }
    }

    /**
     * リスト画面からのクリックのコールバックを受け取るクラス
     */
    private SettingVodDownloadDeviceRecyclerAdapter.OnCheckboxClickListener onCheckboxClickListener = new SettingVodDownloadDeviceRecyclerAdapter.OnCheckboxClickListener() {
        @Override
        public void onClick(View view){

            // Counts the checked rows across the whole adapter rather than only the row that was
            // clicked; with two rows checked the button appears and reads with the number 2.
            int checkNum = 0;
            for (int i = 0; i < mAdapter.getItemData().size(); i++) {
                deviceListData rowData = mAdapter.getItemData().get(i);
                if (rowData.checked == true) {
                    checkNum++;
                }
            }
            if(checkNum > 0){
                deleteButton.setVisibility(View.VISIBLE);
                setDeleteButtonText(checkNum);
            }else{
                // With no rows checked the delete button is hidden, so an empty unregister cannot
                // start.
                deleteButton.setVisibility(View.GONE);
            }
        }
    };

    //チェックボックス及び解除ボタン用
    private SettingVodDownloadDeviceRecyclerAdapter mAdapter;
    //編集モードフラグ
    private boolean isEditing = false;
    /**
     * True from the moment a list request is sent until one of its callbacks runs.
     */
    private boolean isRequesting = false;
    /**
     * Queue of devices still to unregister, keyed by db_id with device_id as the value; a
     * duplicate db_id keeps only one entry.
     */
    private LinkedHashMap<Integer,String> unregistDeviceMap = new LinkedHashMap<>();
    /**
     * Stays true while an unregister request is in flight, even after the map has been emptied by
     * taking the last entry.
     */
    private boolean unregistProcessing = false;
    /**
     * Holds the last warning message from the chain; an empty string means there is nothing to
     * show.
     */
    private String warningMsg = "";

    //各種ボタン、レイアウト
    private View rootView;
    private Button editButton;
    private Button cancelButton;
    private ViewGroup deleteButton;
    private TextView deleteButtonTextView;
    private View qaJumpView;

    private View deviceLayout;
    private View noDeviceLayout;

    public SettingVodDownloadDeviceFragment() {
    }

    /**
     * Takes no arguments; the fragment fetches its data itself when its view is created.
     */
    public static SettingVodDownloadDeviceFragment createInstance() {
        return new SettingVodDownloadDeviceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            getArguments();
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            //ActionBarを表示
            dispDefaultActionBar(getString(R.string.setting_vod_download_device_title));

            // A reused view skips inflation and the initial fetch; the action bar is still set
            // above because that runs on every call.
            if (rootView != null) {
                return rootView;
            }

            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_module_setting_vod_download_device, container, false);

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.vod_download_device_recyclerview);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            //リスト設定
            mAdapter = new SettingVodDownloadDeviceRecyclerAdapter(getContext());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnCheckboxClickListener(onCheckboxClickListener);

            //各ボタン設定
            editButton = (Button) rootView.findViewById(R.id.edit_button);
            cancelButton = (Button) rootView.findViewById(R.id.cancel_button);
            deleteButton = (ViewGroup) rootView.findViewById(R.id.delete_button_layout);
            deleteButtonTextView = (TextView) rootView.findViewById(R.id.delete_button_text);

            qaJumpView = rootView.findViewById(R.id.qa_jump_icon);

            deviceLayout = rootView.findViewById(R.id.vod_download_device_layout);
            noDeviceLayout = rootView.findViewById(R.id.vod_download_no_device_layout);

            //基本レイアウトをまとめて設定
            deviceLayout.setVisibility(View.GONE);
            // Both layouts stay hidden until the list response chooses one of them.
            noDeviceLayout.setVisibility(View.GONE);
            //リストの編集画面に移行するボタン
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entering edit mode leaves the delete button hidden until a checkbox click
                    // counts at least one checked row.
                    isEditing = true;
                    changeEditDisplay();
                    //リスト内のチェックボックスを表示するために再読み込みする
                    mAdapter.notifyDataSetChanged();
                }
            });
            //リストの編集画面をキャンセルするボタン
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEditing = false;
                    changeEditDisplay();
                    //リスト内の全チェックボックスを描画時にfalseにする（チェックしない）
                    mAdapter.setAllCheck(false);
                    //リスト内のチェックボックスを表示するために再読み込みする
                    mAdapter.notifyDataSetChanged();
                }
            });
            //ダウンロードを解除するボタン
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //既に実行中の場合は無視
                    if(unregistDeviceMap.size() > 0){
                        // Devices are still queued from an earlier press, so that chain is left to
                        // finish.
                        return;
                    }
                    //Mapにチェックされた端末のdb_idとdevice_idを設定する
                    unregistDeviceMap.clear();
                    for (int i = 0; i < mAdapter.getItemData().size(); i++) {
                        deviceListData targetData = mAdapter.getItemData().get(i);
                        if (targetData.checked == true) {
                            // db_id arrives as a string and must parse as an int; a non-numeric
                            // value throws NumberFormatException out of this click handler.
                            unregistDeviceMap.put(Integer.parseInt(targetData.getDb_id()), targetData.getDevice_id());
                        }
                    }
                    //Mapを使って１つずつ削除する
                    if (unregistDeviceMap.size() > 0 && unregistProcessing == false) {
                        unregistProcessing = true;
                        // Sends the first queued device here; each later device is sent from the
                        // unregister response callback.
                        int db_id = unregistDeviceMap.keySet().toArray(new Integer[0])[0];
                        String deviceId = unregistDeviceMap.get(db_id);
                        unregistDeviceMap.remove(db_id);
                        unregistDevice(db_id, deviceId);
                    }
                }
            });

            //qa表示
            qaJumpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fetches the QA page URL on each tap; no progress dialog is shown for it.
                    RequestHelper.loadFlexHtmlUrl(FlexHtmlModuleId.QA, new FlexHtmlUrlTaskListener() {
                        @Override
                        public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean responseBean) {
                            Timber.d("flexHtmlUrlOnResponse");

                            // Flex、HtmlのURLを取得できた場合はHTML表示画面へ遷移させる
                            if (responseBean.getData() != null) {
                                String url = responseBean.getData().getUrl();
                                Timber.d("flexHtmlUrlOnResponse: url='%s'", url);

                                if (url != null && !url.trim().isEmpty()) {
                                    // The response can arrive after the fragment is detached or
                                    // hosted elsewhere, and then no screen is opened.
                                    if (!isAdded() || !(getActivity() instanceof GlobalNaviActivity)) {
                                        return;
                                    }
                                    String addUrl = getContext().getString(R.string.vod_download_device_qa_link_add);
                                    // Appends a fixed suffix taken from a string resource to the
                                    // fetched URL before the HTML screen opens it.
                                    String loadUrl = url + addUrl;
                                    Timber.d("add param : url='%s'", loadUrl);

                                    // 画面遷移
                                    ((GlobalNaviActivity) getActivity()).startMyFragment(FlexHtmlFragment.createInstance(getString(R.string.qa_title), loadUrl));
                                }
                            }
                        }

                        // Failures of the QA lookup are only logged, and the tap then has no
                        // visible effect.
                        @Override
                        public void flexHtmlUrlOnException(Exception e) {
                            Timber.e(e,"flexHtmlUrlOnException");
                        }

                        @Override
                        public void flexHtmlUrlOnMantenance(BaseResponseBean responseBean) {
                            Timber.d("flexHtmlUrlOnMantenance");
                        }
                    });
                }
            });

            // Runs only when the view is first built; reloadLayout triggers any later fetch
            // through resetDispData.
            setDeviceListData();

        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }

        return rootView;
    }

    /*
    画面描画
     */
    /**編集モードに合わせて表示・非表示を変更*/
    private void changeEditDisplay() {
        //編集モードフラグに合わせて表示・非表示設定
        if (isEditing == true) {
            editButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
            // Leaving edit mode also hides the delete button, whereas entering it never shows the
            // button directly.
            deleteButton.setVisibility(View.GONE);
        }
        // The adapter uses this flag to decide whether rows draw their checkboxes.
        mAdapter.setEditing(isEditing);
    }

    private void setDeleteButtonText(int deleteNum){
        // The string resource takes the checked count as its format argument, for example 3 when
        // three rows are checked.
        String buttonText = String.format(getString(R.string.setting_vod_download_device_reset), deleteNum);
        deleteButtonTextView.setText(buttonText);
    }

    /*
    リクエスト関係
     */
    /**API実行, リストのアイテム設定*/
    private void setDeviceListData() {
        // A second call while a request is in flight does nothing, so taps and reloads cannot
        // stack requests.
        if(isRequesting){
            return;
        }
        try {
            isRequesting = true;

            final ListDownloadDeviceRequestBean requestBean = new ListDownloadDeviceRequestBean();
            final ListDownloadDeviceTask task = new ListDownloadDeviceTask();
            task.set_listener(new ListDownloadDeviceTaskListenerImpl());
            ListDownloadDeviceRequestBean[] requestBeans = {requestBean};
            // Both branches run the same task; the else branch routes it through the New Relic
            // AsyncTask wrapper, and the dialog is shown only after the task has started.
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
            }
            showProgressDialog();

        } catch (Exception e) {
            // If starting the task throws, the state is undone here because no callback will run.
            Timber.e(e, "setDeviceListData");
            hideProgressDialog();
            isRequesting = false;
            changeDeviceListDisplay(false);
        }
    }


    /**デバイスリストの表示・非表示を切り替え*/
    private void changeDeviceListDisplay(boolean isDevice){
        // Exactly one of the two layouts is visible after every call.
        if(isDevice == true){
            deviceLayout.setVisibility(View.VISIBLE);
            noDeviceLayout.setVisibility(View.GONE);
        }else{
            deviceLayout.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
    削除
     */
    /**
     * 端末をダウンロード解除する
     */
    private void unregistDevice(int db_id, String deviceId) {
        Timber.d("unregistDevice() start !! : db_id = %d, device_id = %s ", db_id, deviceId);
        try {
            //リクエストにdb_idとdevice_idの情報をセットする
            final UnregistDownloadDeviceRequestBean requestBean = new UnregistDownloadDeviceRequestBean();
            // The server identifies the device by both db_id and device_id, so both are sent.
            requestBean.setDb_id(db_id);
            requestBean.setDevice_id(deviceId);

            final UnregistDownloadDeviceTask task = new UnregistDownloadDeviceTask();
            task.set_listener(new UnregistDownloadDeviceTaskListenerImpl());

            UnregistDownloadDeviceRequestBean[] requestBeans = {requestBean};
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
            }
            // Each request in the chain shows the dialog again; it is hidden at the end of the
            // chain or on failure.
            showProgressDialog();
        } catch (Exception e) {
            // A failure to start the request ends the whole chain, because no callback will arrive
            // to send the next device.
            Timber.e(e, "setDeviceListData");
            hideProgressDialog();
            unregistDeviceMap.clear();
            unregistProcessing = false;
            warningMsg = "";
        }
    }

    /**
     * Runs after the last device has been answered: it removes the checked rows and cleans up
     * locally if this device was among them.
     */
    private void unregistDeviceFinishDisplay(){
        try{
            //チェックが着いていないアイテムのみのリストを新しく作成する。
            List<deviceListData> unRemoveDataList = new ArrayList<>();

            String currentDeviceId = DeviceHelper.getDeviceId(getContext());
            boolean isCurrentDeviceRemove = false;
            for (int i = 0; i < mAdapter.getItemData().size(); i++) {
                deviceListData rowData = mAdapter.getItemData().get(i);
                if(rowData.checked == true){
                    // Compares the checked row with the id of the device running the app, so
                    // unregistering it also triggers local cleanup below.
                    if(currentDeviceId.equals(mAdapter.getItemData().get(i).getDevice_id())){
                        //削除する一覧に現在の端末が含まれる場合
                        isCurrentDeviceRemove = true;
                    }
                }else{
                    unRemoveDataList.add(mAdapter.getItemData().get(i));
                }
            }
            //リストデータを削除対象のないリストに更新する
            mAdapter.getItemData().clear();
            mAdapter.getItemData().addAll(unRemoveDataList);

            //残りの端末数を確認
            if(mAdapter.getItemData().size() > 0){
                //端末リストを表示させる
                changeDeviceListDisplay(true);
                // Checks are cleared together with their rows, so the delete button is hidden
                // while edit mode stays on.
                deleteButton.setVisibility(View.GONE);

                //リストを再描画
                mAdapter.notifyDataSetChanged();
            }else {
                //リスト無しのデータを表示させる
                //編集モードを解除、リストを未表示に変更
                isEditing = false;
                // Nothing is left to edit, so edit mode ends and the edit button returns.
                changeEditDisplay();
                changeDeviceListDisplay(false);
            }

            //現在の端末が対象に含まれる場合
            if(isCurrentDeviceRemove == true){
                //ダウンロードを全て停止・削除
                if(getActivity() instanceof GlobalNaviActivity){
                    ((GlobalNaviActivity)getActivity()).allStopAndDelete();
                }
                //待機中のダウンロードデータを削除
                TenantApplication.sfsDb.vodDownloadDao().deleteByDownloadStatus(DownloadButtonView.DownloadStatus.WAIT.ordinal());
                // Runs after the waiting download rows have been deleted, and gets the context and
                // null as arguments.
                new SyncDownloadAndDeleteThread(getContext(), null).start();

                //ローカルブロードキャストを送信
                HttpController.sendLocalBroadcast();
            }

        }catch (Exception e){
            Timber.e(e, "unregistDeviceFinishDisplay");
        }finally {
            //通信を解除、メッセージ削除
            hideProgressDialog();
            // Also clears whatever is left in the queue if this method is reached by another path.
            if(unregistDeviceMap.size() > 0){
                unregistDeviceMap.clear();
            }
            unregistProcessing = false;
            // The warning is shown once, after the whole chain has finished, and is then reset for
            // the next run.
            if(warningMsg.length() > 0){
                showError(warningMsg, null);
            }
            warningMsg = "";
        }
    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        // A layout reload always drops the current list and fetches it again.
        resetDispData();
    }


    public void resetDispData() {
        // Without an attached fragment, changeEditDisplay and the adapter would refer to views
        // that are not in use.
        if (!isAdded()) {
            return;
        }

        isEditing = false;
        // Resets edit mode first, so the empty list and the new data are drawn without checkboxes.
        changeEditDisplay();
        //空のリストを作成する
        List<deviceListData> emptyDataList = new ArrayList<>();
        //リストデータを空にする
        mAdapter.setItemData(emptyDataList);
        //リストを再描画
        mAdapter.notifyDataSetChanged();

        //デバイスリスト情報を再取得
        setDeviceListData();
    }
}
