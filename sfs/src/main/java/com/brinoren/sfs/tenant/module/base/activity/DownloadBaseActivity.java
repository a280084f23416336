/*
 * Base for list screens that get their data from a download service over IPC. onCreate binds to
 * the service. When the connection arrives, the binder is wrapped as IBinderService and given to
 * the adapter, a callback listener is registered, and getFile(false) asks for the list. Service
 * callbacks only post Messages to a Handler, which calls the subclass's viewList on the UI thread.
 * onDestroy undoes the setup by removing the listener, unbinding and clearing the service.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.base.adapter.DownloadBaseAdapter;
import com.brinoren.sfs.tenant.module.base.service.IBinderService;
import com.brinoren.sfs.tenant.module.base.service.ICallbackListener;

import timber.log.Timber;

/**
 * リスト画面のBase Activity
 * リスト取得（getFile）はサービスへの接続時に行う
 */
public abstract class DownloadBaseActivity extends ScalingViewBaseActivity {
    /**
     * Null until onServiceConnected runs, and null again after a disconnect or onDestroy; each use
     * here checks for null first.
     */
    protected IBinderService            service = null;
    /**
     * Set by subclasses; if it exists when the connection arrives, it receives the service and is
     * refreshed after getFile.
     */
    protected DownloadBaseAdapter       adapter = null;
    /**
     * Holds the result of bindService; unbindService is called only when this is true.
     */
    private boolean                     bound = false;

    /**
     * Message.what codes posted to handler; only MESSAGE_LIST_UPDATE is acted on there.
     */
    public static final int MESSAGE_DO_EXCEPTION		  = 1002;
    public static final int MESSAGE_LIST_UPDATE        = 1001;
    public static final int MESSAGE_DELETED            = 1004;
    public static final int MESSAGE_PROGRESS_UPDATE    = 1005;

    /**
     * List screens have no video view or frame, so both ids are 0.
     */
    @Override
    protected int getVideoViewId() {
        return 0;
    }

    @Override
    protected int getVideoFrameId() {
        return 0;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a newly created activity service is still null here, so the bind runs.
        if (service == null) {
            // The action is the AIDL interface name and the package is set explicitly, because
            // Android rejects implicit intents for bindService.
            Intent intent = new Intent(IBinderService.class.getName());
            intent.setPackage("jp.co.toei.TokusatsuFanClub");
            // Binding through the application context means unbindService in onDestroy must use
            // the same context, as it does; BIND_AUTO_CREATE starts the service if it is not
            // running.
            bound = getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
        else {
            BLog.d("", "Service is started");
        }
    }

    /**
     * onServiceDisconnected only drops the reference; the binding stays, and the system may
     * reconnect and call onServiceConnected again.
     */
    protected ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Timber.d("onServiceConnected");
            service = IBinderService.Stub.asInterface(binder);

            if (service != null) {
                try {
                    // The order matters: the adapter gets the service and the listener is
                    // registered before getFile, so a listUpdate caused by that request reaches
                    // this activity.
                    if (adapter != null) {
                        adapter.setService(service);
                    }
                    service.addListener (listener);
                    service.getFile (false);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                catch (Throwable e) {
                    // A dead service raises RemoteException here; it is only printed and the
                    // screen stays without a list.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * These callbacks run on binder threads, so each one only posts to handler and never touches
     * views.
     */
    private ICallbackListener listener = new ICallbackListener.Stub () {
        @Override
        public void listUpdate () throws RemoteException {
            handler.sendEmptyMessage(MESSAGE_LIST_UPDATE);
        }

        @Override
        public void endThread (String param) throws RemoteException {
            // endThread reuses MESSAGE_LIST_UPDATE with param in obj, so viewList receives param;
            // listUpdate sends no obj, so viewList receives null.
            Message msg = new Message();
            msg.what = MESSAGE_LIST_UPDATE;
            msg.obj = param;
            handler.sendMessage(msg);
        }

        @Override
        public void deleted()
        {
            handler.sendEmptyMessage(MESSAGE_DELETED);
        }

        /*
         * 视频下载进度更新
         */
        @Override
        public void progressUpdate(String param) {
            // The progress text travels in obj, but handleMessage does nothing for
            // MESSAGE_PROGRESS_UPDATE.
            Message msg = new Message();
            msg.what = MESSAGE_PROGRESS_UPDATE;
            msg.obj = param;
            handler.sendMessage(msg);

        }

        @Override
        public void doException(byte[] b) throws RemoteException {
        }
    };


    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * UI thread; returning false also lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler (new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == MESSAGE_LIST_UPDATE) {
                    // If obj is not a String, the ClassCastException is caught below and printed
                    // like any viewList failure.
                    viewList ((String)msg.obj);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    /**
     * リスト画面を作成する
     */
    protected abstract void viewList(String param);


    @Override
    protected void visibleWaitingPage() {
    }

    @Override
    protected void onDestroy() {
        // The listener is removed while the binder is still bound; after unbindService the call
        // could no longer reach the service.
        if (service != null) {
            try {
                service.removeListener(listener);
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (bound) {
            // Calling unbindService on a connection that is not bound throws
            // IllegalArgumentException, so the flag is reset after the one call.
            getApplicationContext().unbindService(conn);
            bound = false;
        }
        // An explicit unbind does not call onServiceDisconnected, so the reference is cleared
        // here.
        service = null;
        super.onDestroy();
    }
}
