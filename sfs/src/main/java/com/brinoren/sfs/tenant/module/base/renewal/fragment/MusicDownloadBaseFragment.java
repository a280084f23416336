/*
 * Binds to a music download service over AIDL when the fragment is created, registers a callback
 * listener and asks the service for files with getFile(false). The service calls the listener on
 * binder threads, and each callback is turned into a Message for a Handler on the thread that
 * built the fragment. The Handler passes list updates to the subclass's viewList and shows an
 * alert when a download fails. onDestroy undoes all of this: it removes the listener, unbinds and
 * drops queued messages, so no subclass call runs after destruction.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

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
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadCallbackListener;

import timber.log.Timber;

public abstract class MusicDownloadBaseFragment extends BaseV4Fragment {

	//	============================================================
	// 固定値
	//	============================================================
	public static final int MESSAGE_LIST_UPDATE				= 1001;
	public static final int MESSAGE_DO_EXCEPTION			= 1002;
	public static final int MESSAGE_DELETED					= 1004;
	public static final int MESSAGE_PROGRESS_UPDATE			= 1005;
	public static final int MESSAGE_DOWNLOAD_FAILED			= 1006;

	//	============================================================
	// 変数
	//	============================================================
	protected IMusicDownloadBinderService service;
	/**
	 * True only when bindService reported success, so onDestroy calls unbindService only for a
	 * binding that exists.
	 */
	private boolean bound;
	protected ServiceConnection conn = new ServiceConnection(){
		/**
		 *	サービス停止時
		 */
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the reference when the connection drops makes onDestroy skip removeListener
			// on a dead binder.
			service = null;
		}
		/**
		 *	サービス開始時
		 */
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Timber.d("onServiceConnected");
			service = IMusicDownloadBinderService.Stub.asInterface(binder);
			if (service != null) {
				try {
					// The listener is registered before getFile so that callbacks caused by
					// getFile already reach the handler.
					service.addListener(listener);
					service.getFile(false);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	};

	/**
	 *	Callback
	 */
	private IMusicDownloadCallbackListener listener = new IMusicDownloadCallbackListener.Stub() {

		public void doException(byte[] ex) throws RemoteException {
		}
		public void listUpdate() throws RemoteException {
			// Binder callbacks are not on the UI thread, so each one is posted to the handler
			// rather than touching views directly.
			handler.sendEmptyMessage(MESSAGE_LIST_UPDATE);
		}
		public void endThread(String message) throws RemoteException {
			// A non-null message becomes a list update carrying that text, and null is treated as
			// a failed download that shows the error alert.
			if (message != null) {
				Message msg = new Message();
				msg.what = MESSAGE_LIST_UPDATE;
				msg.obj = message;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(MESSAGE_DOWNLOAD_FAILED);
			}
		}
		public void deleted() {
			handler.sendEmptyMessage(MESSAGE_DELETED);
		}
		public void progressUpdate(String message) {
			Message msg = new Message();
			msg.what = MESSAGE_PROGRESS_UPDATE;
			msg.obj = message;
			handler.sendMessage(msg);
		}
	};

	/**
	 *	ハンドラ
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		/**
		 *	ハンドルメッセージ
		 *	@param msg
		 *	@return
		 */
		public boolean handleMessage(Message msg) {
			try {
				switch(msg.what) {
					case MESSAGE_LIST_UPDATE:
						// For listUpdate the message is empty, so msg.obj is null and viewList
						// receives null.
						viewList((String)msg.obj);
						break;
					case MESSAGE_DOWNLOAD_FAILED:
						showAlert(getString(R.string.music_download_download_error));
						break;
					// Delete and progress messages arrive here and have no effect.
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Returning false also lets the Handler's own handleMessage run, which does nothing by
			// default.
			return false;
		}
	});


	//	============================================================
	// オーバライド
	//	============================================================
	/**
	 *	作成
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (service == null) {
			// The fixed package makes the intent explicit, so it resolves only to the service in
			// that package.
			Intent intnet = new Intent(IMusicDownloadBinderService.class.getName());
			intnet.setPackage("jp.co.toei.TokusatsuFanClub");
			// Binding goes through the application context, so unbindService in onDestroy must use
			// the same context. BIND_AUTO_CREATE starts the service if it is not running.
			bound = getActivity().getApplicationContext().bindService(intnet, conn, Context.BIND_AUTO_CREATE);
		} else {
			BLog.d("", "Service is started");
		}
	}

	/**
	 *	破棄
	 */
	@Override
	public void onDestroy() {
		if (service != null) {
			try {
				// The listener is removed before unbinding, while the binder is still usable.
				service.removeListener(listener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (bound) {
			getActivity().getApplicationContext().unbindService(conn);
			bound = false;
		}
		service = null;
		// Messages already queued are discarded so that viewList or showAlert cannot run on a
		// destroyed fragment.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 *	リストを表示する
	 *	@param msg
	 */
	protected abstract void viewList(String msg);
}
