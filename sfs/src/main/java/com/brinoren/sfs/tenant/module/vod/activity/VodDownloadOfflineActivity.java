/*
 * Hosts the offline-mode download menu. It shows the download top fragment, binds to the download
 * service, and offers thin wrappers that screens call to queue, pause, cancel and delete
 * downloads. The binder is stored only once the connection callback fires. Until then the download
 * wrappers return with no effect or false, and the listener methods log the resulting exception.
 * While the activity lives it also watches the network, and on each reconnect with downloads
 * enabled it starts a thread to send download logs.
 */
package com.brinoren.sfs.tenant.module.vod.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadLogSendThread;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDownloadTopFragment;

import timber.log.Timber;

/**
 * オフラインモードメニューActivity
 */
public class VodDownloadOfflineActivity extends ModuleBaseCompatActivity {

    /**
     * Kept so that the negative button can dismiss the exit confirmation dialog it belongs to.
     */
    private AlertDialog alertDialog;

    /**
     * Null until onServiceConnected runs, and null again after a disconnect or onDestroy.
     */
    private IVodDownloadBinderService vodDownloadService;
    /**
     * Records whether bindService accepted the request, so that onDestroy only unbinds a binding
     * that was actually made.
     */
    private boolean bound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate()");

        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_vod_download_offline);

            //フラグメント表示
            VodDownloadTopFragment fragment01 = VodDownloadTopFragment.createInstance(true);
            // The fragment is added without a back stack entry, so it does not count toward the
            // back stack check in onBackPressed.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.main_layout, fragment01);
            ft.attach(fragment01);
            ft.commit();

            if(vodDownloadService == null) {
                // サービスと接続する
                Intent intent = new Intent(IVodDownloadBinderService.class.getName());
                intent.setPackage(getPackageName());
                // Binding goes through the application context with BIND_AUTO_CREATE. A true
                // result only means the request was accepted, and the binder arrives later through
                // conn.
                bound = getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            }
            // Registers the listener defined below; the matching unregister, with false, happens
            // in onDestroy.
            NetworkHelper.registerAndUnregisterNetworkCallback(true, changeNetworkListener);
        } catch (Exception e) {
            // A failure at any step, including super.onCreate, is only logged, so the screen may
            // run without the service or the network listener.
            Timber.e(e, "onCreate");
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed()");

        // With nothing on the back stack, leaving would close this screen, so the user confirms
        // first; otherwise back just pops the last fragment.
        if(getSupportFragmentManager().getBackStackEntryCount() < 1) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.general_string_confirm))
                    .setMessage(getString(R.string.dialog_string_confirm_end_app_message))
                    .setPositiveButton(getString(R.string.general_string_english_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Calls the superclass back handling directly, which skips this
                            // override so the dialog is not shown again.
                            VodDownloadOfflineActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton(getString(R.string.general_string_english_no),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).show();
        }
        else {
            super.onBackPressed();
        }
    }

    // ダウンロード状況を受け取るリスナーをサービスに登録する。
    public void addIVodDownloadCallbackListener(IVodDownloadCallbackListener listener) {
        try {
            // If the service is not connected yet, this throws a NullPointerException that is
            // logged, and the listener is not registered.
            vodDownloadService.addListener(listener);
        } catch (Exception e) {
            Timber.e(e, "addIVodDownloadCallbackListener");
        }
    }
    // ダウンロード状況のリスナーをサービスから削除する。
    public void removeIVodDownloadCallbackListener(IVodDownloadCallbackListener listener) {
        try {
            vodDownloadService.removeListener(listener);
        } catch (Exception e) {
            Timber.e(e, "removeIVodDownloadCallbackListener");
        }
    }

    // ダウンロード開始
    public void startVodDownload(VodDownloadListBean downloadListBean, boolean isLastDeQueue) throws RemoteException {
        // Returns quietly when not connected, so a request made too early is dropped rather than
        // queued.
        if(vodDownloadService == null) return;

        vodDownloadService.enQueue(downloadListBean);
        // The bean is enqueued before fetching is triggered, and isLastDeQueue is passed to the
        // service unchanged.
        vodDownloadService.getFile(isLastDeQueue);
    }

    // ダウンロード一時停止
    public void pauseVodDownload(VodDownloadListBean downloadListBean) throws RemoteException {
        if(vodDownloadService == null) return;

        // Pause identifies the download by the bean's key, cancel takes a file path, and the other
        // calls take the whole bean.
        vodDownloadService.pause(downloadListBean.getKey());
    }
    // ダウンロード途中キャンセル
    public void cancelVodDownload(String filePath) throws RemoteException {
        if(vodDownloadService == null) return;

        vodDownloadService.cancel(filePath);
    }

    // ダウンロード一時停止時キャンセル
    public void cancelFromPauseVodDownload(VodDownloadListBean downloadListBean) throws RemoteException {
        if(vodDownloadService == null) return;

        vodDownloadService.cancelFromPause(downloadListBean);
    }

    // ダウンロード済みファイルの削除
    public void deleteVodDownload(VodDownloadListBean downloadListBean) throws RemoteException {
        if(vodDownloadService == null) return;

        vodDownloadService.delete(downloadListBean);
    }

    // ダウンロードの停止と削除
    public boolean stopAndDelete(int networkMode, int selectedPlayTime) throws RemoteException {
        // Returns false when not connected, which callers cannot tell apart from the service
        // itself returning false.
        if(vodDownloadService == null) return false;

        return vodDownloadService.stopAndDelete(networkMode, selectedPlayTime);
    }

    // ネットワーク接続時に追加ログ送信
    private NetworkHelper.ChangeNetworkListener changeNetworkListener = new NetworkHelper.ChangeNetworkListener() {
        // Network loss and Wi-Fi changes are ignored here.
        @Override
        public void onLost() {

        }

        @Override
        public void onAvailable() {
            // ダウンロード機能が有効な場合のみ追加ログ送信を行う
            if (Preference.getVodDownloadEnabled()) {
                // A new thread is started on every onAvailable event, so repeated reconnects each
                // start their own send.
                VodDownloadLogSendThread sendThread = new VodDownloadLogSendThread();
                sendThread.start();
            }
        }

        @Override
        public void onHasWifi(boolean hasWifi) {

        }
    };

    /**
     * サービス接続するためのコネクション
     * ここでサービスと接続した際のコールバックを受け取る
     */
    protected ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 接続が切れた時に呼ばれる
            vodDownloadService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("onServiceConnected");
            // 接続後呼ばれる
            vodDownloadService = IVodDownloadBinderService.Stub.asInterface(service);
        }
    };

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy()");
        super.onDestroy();
        NetworkHelper.registerAndUnregisterNetworkCallback(false, changeNetworkListener);
        if (bound) {
            getApplicationContext().unbindService(conn);
            bound = false;
        }
        // Cleared here as well, because unbindService does not trigger onServiceDisconnected.
        vodDownloadService = null;
    }
}
