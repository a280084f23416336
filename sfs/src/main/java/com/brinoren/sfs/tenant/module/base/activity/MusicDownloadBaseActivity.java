/*
 * Binds to the download service through an intent naming the service interface, registers a
 * callback listener, and asks the service for its file list right after connecting. Callbacks
 * arrive on binder threads and are posted to a Handler. Only list updates and download failures
 * have an effect: list text goes to the subclass through viewList, and a failure shows a short
 * alert, while every other code is ignored. onDestroy removes the listener, unbinds if the bind
 * succeeded, and drops any queued messages. Video frame and view ids are fixed at 0, and the
 * waiting page is a no-op.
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
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadCallbackListener;

import timber.log.Timber;

/**
 * MusicDownloadBaseActivity
 * 利用していない。
 */
@Deprecated
public abstract class MusicDownloadBaseActivity extends ScalingViewBaseActivity {

    /**
     * Returning 0 means no video frame or video view resource id is supplied to the parent class.
     */
    @Override
    protected int getVideoFrameId() {
        return 0;
    }

    @Override
    protected int getVideoViewId() {
        return 0;
    }

    protected IMusicDownloadBinderService service;
    /**
     * Holds the return value of bindService, so onDestroy calls unbindService only after a bind
     * that succeeded.
     */
    private boolean bound;
	protected ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder s) {
            Timber.d("onServiceConnected");
            // Converts the binder into the AIDL proxy. The listener is added before
            // getFile(false), so the results of that request can reach the handler.
            service = IMusicDownloadBinderService.Stub.asInterface(s);
            if (service != null) {
                // Catches Throwable, so any failure during registration or the file request is
                // only logged, and the proxy stays assigned.
                try {
                    service.addListener(listener);
                    service.getFile(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };

    protected abstract void viewList(String soundInfo);

    @Override
    protected void visibleWaitingPage() {
        // ignore action
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (service == null) {
            // The intent names the service interface and also sets a target package, since
            // bindService does not accept an intent without one.
            Intent intent = new Intent(IMusicDownloadBinderService.class.getName());
            intent.setPackage("jp.co.toei.TokusatsuFanClub");
            bound = getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        } else {
            // ignore action
            BLog.d("", "Service is started");
        }
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            try {
                service.removeListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            service = null;
        }
        if (bound) {
            getApplicationContext().unbindService(conn);
            bound = false;
        }
        // Clears messages that are still queued, so viewList and the alert cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private IMusicDownloadCallbackListener listener = new IMusicDownloadCallbackListener.Stub() {

        @Override
        public void listUpdate() throws RemoteException {
            // An empty message carries a null obj, so this path calls viewList(null).
            handler.sendEmptyMessage(MESSAGE_LIST_UPDATE);
        }

        @Override
        public void doException(byte[] messageByte) throws RemoteException {
            // ignore action
        }

        @Override
        public void endThread(String message) throws RemoteException {
            // A non-null message is delivered as a list update carrying that text. A null message
            // is reported as a download failure.
            if (message != null) {
                Message msg = new Message();
                msg.what = MESSAGE_LIST_UPDATE;
                msg.obj = message;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(MESSAGE_DOWNLOAD_FAILED);
            }
        }

        @Override
        public void deleted() {
            handler.sendEmptyMessage(MESSAGE_DELETED);
        }

        @Override
        public void progressUpdate(String list) {
            // The handler has no case for MESSAGE_PROGRESS_UPDATE, so progress strings reach the
            // default branch and are dropped.
            Message msg = new Message();
            msg.what = MESSAGE_PROGRESS_UPDATE;
            msg.obj = list;
            handler.sendMessage(msg);
        }
    };

    public static final int MESSAGE_LIST_UPDATE = 1001;
    public static final int MESSAGE_DO_EXCEPTION = 1002;
    public static final int MESSAGE_DELETED = 1004;
    public static final int MESSAGE_PROGRESS_UPDATE = 1005;
    public static final int MESSAGE_DOWNLOAD_FAILED = 1006;

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Exceptions thrown by the subclass's viewList or by the alert are caught and logged,
            // so they do not propagate to the looper.
            try {
                switch (msg.what) {
                    case MESSAGE_LIST_UPDATE:
                        viewList((String) msg.obj);
                        break;
                    case MESSAGE_DOWNLOAD_FAILED:
                        showAlertShort(getString(R.string.music_download_download_error));
                        break;
                    default:
                        // ignore action
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning false lets the Handler's own handleMessage run as well; for a plain
            // Handler it does nothing.
            return false;
        }
    });
}
