/*
 * Binds to the music download service during onCreate, registers a callback listener once
 * connected, and then asks the service to fetch files. Service callbacks arrive on binder threads
 * and are turned into Messages for a Handler created with the activity. List updates call the
 * abstract viewList with the library string, and download failures show a short alert; the other
 * codes are posted but ignored here. onDestroy removes the listener, unbinds and drops any queued
 * messages.
 */
package com.brinoren.sfs.tenant.module.base.activity.renewal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadCallbackListener;

import timber.log.Timber;

public abstract class MusicDownloadBaseV2Activity extends ModuleBaseCompatActivity {

	public static final int MESSAGE_LIST_UPDATE = 1001;			// リストアップデート
	public static final int MESSAGE_DO_EXCEPTION = 1002;		// 例外発生

	public static final int MESSAGE_DELETED = 1004;				//　削除
	public static final int MESSAGE_PROGRESS_UPDATE = 1005;		// 進捗
	public static final int MESSAGE_DOWNLOAD_FAILED = 1006;		// 失敗

	protected IMusicDownloadBinderService service;
	private boolean bound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (service == null) {
			// The intent's action is the AIDL interface's name; bindService rejects implicit
			// intents on Android 5.0 and later, which is why the package is set below.
			Intent intent = new Intent(IMusicDownloadBinderService.class.getName());
			intent.setPackage(getPackageName());  // the app's own package (the store build's id)
			bound = getApplicationContext().bindService(intent, conn, BIND_AUTO_CREATE);
		} else {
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
		}
		if (bound) {
			getApplicationContext().unbindService(conn);
			bound = false;
		}
		service = null;
		// Drops queued messages so viewList or an alert cannot run after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Requires a connected service: the field is null until onServiceConnected runs and again
	 * after a disconnect or onDestroy.
	 */
	public void downloadMusicTrack(MusicDownloadListBean musicTrackBean, boolean networkEnable) throws RemoteException{
		service.enQueue(musicTrackBean);
		service.getFile(networkEnable);
	}

	/**
	 * ダウンロードサービスへの接続
	 */
	protected ServiceConnection conn = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}

		public void onServiceConnected(ComponentName name, IBinder iservice) {
			Timber.d("onServiceConnected");
			service = IMusicDownloadBinderService.Stub.asInterface(iservice);
			if (service != null) {
				try {
					service.addListener(listener);
					//ダウンロード（再開）処理
					service.getFile(false);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	};

	private IMusicDownloadCallbackListener listener = new IMusicDownloadCallbackListener.Stub() {
		@Override
		public void listUpdate() throws RemoteException {
			handler.sendEmptyMessage(MESSAGE_LIST_UPDATE);
		}

		@Override
		public void doException(byte[] data) throws RemoteException {
		}

		@Override
		public void endThread(String library) throws RemoteException {
			// A null library marks a failed download and shows an alert; a non-null value
			// refreshes the list for that library.
			if (library != null) {
				Message msg = new Message();
				msg.what = MESSAGE_LIST_UPDATE;
				msg.obj = library;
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
		public void progressUpdate(String library) {
			Message msg = new Message();
			msg.what = MESSAGE_PROGRESS_UPDATE;
			msg.obj = library;
			handler.sendMessage(msg);
		}
	};


	protected abstract void viewList(String library);
	/**
	 * Catches any exception from viewList or the alert so it is printed rather than thrown out of
	 * the message loop. MESSAGE_DELETED and MESSAGE_PROGRESS_UPDATE reach the default branch.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case MESSAGE_LIST_UPDATE:
					// obj is null when the message came from listUpdate, which sends an empty
					// message.
					viewList((String)msg.obj);
					break;
				case MESSAGE_DOWNLOAD_FAILED:
					showAlertShort(getString(R.string.music_download_download_error));
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	});
}
