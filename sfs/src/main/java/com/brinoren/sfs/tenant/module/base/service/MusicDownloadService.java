/*
 * A bound service that keeps a persistent queue of music download requests and runs them one at a
 * time on MusicDownloadThread. Clients call enQueue to store a request and append its key, then
 * getFile, which posts MESSAGE_GET_FILE to the handler; the handler starts a thread only when no
 * other thread is registered. When the handler receives MESSAGE_THREAD_END, receiveThreadEnd
 * records the outcome, saves, and posts MESSAGE_GET_FILE again, so the queue drains in order. The
 * queue and the key-to-request map are shared between binder calls and the handler, are guarded by
 * the service's monitor, and are written to two private files that onCreate reads back.
 */
package com.brinoren.sfs.tenant.module.base.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.thread.BaseDownloadThread;
import com.brinoren.sfs.tenant.module.base.thread.MusicDownloadThread;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.brinoren.sfs.tenant.module.music.fragment.MusicTopV2Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Request status moves from waiting to downloading to complete, error or cancel; entries stay in
 * downloadList after they finish until removeCompleteList or removeList drops them.
 */
public class MusicDownloadService extends Service {

	/**
	 * queueデータファイル名定数
	 */
	private static final String QUEUE_DATA_FILE = "queueDataMusic.dat";

	/**
	 * リストデータファイル名定数
	 */
	private static final String LIST_DATA_FILE = "listDataMusic.dat";

	/**
	 * ファイル取得メッセージ
	 */
	private static final int MESSAGE_GET_FILE = 100;
	/**
	 * 通知メッセージ
	 */
	private static final int MESSAGE_NOTIFICATION = 101;
	/**
	 * スレッド終了メッセージ
	 */
	public static final int MESSAGE_THREAD_END = 102;
	/**
	 * リスト更新メッセージ
	 */
	public static final int MESSAGE_LIST_UPDATE = 103;
	/**
	 * 進捗状況メッセージ
	 */
	public static final int MESSAGE_PROGRESS_UPDATE = 104;

	/**
	 * リスト更新ブロードキャスト
	 */
	private static final int BROADCAST_LIST_UPDATE = 1;

	/**
	 * スレッド終了ブロードキャスト
	 */
	private static final int BROADCAST_ENF_THREAD = 2;

	/**
	 * 例外ブロードキャスト
	 */
	private static final int BROADCAST_DO_EXCEPTION = 3;

	/**
	 * 削除ブロードキャスト
	 */
	private static final int BROADCAST_DELETED = 4;

	/**
	 * 進捗状況ブロードキャスト
	 */
	private static final int BROADCAST_PROGRESS_UPDATE = 5;

	/**
	 * ダウンロードスレッドリスト
	 */
	private static Hashtable<String, BaseDownloadThread> threadList = new Hashtable<>();

	/**
	 * ダウンロードキュー
	 */
	Queue<String> queue = new LinkedList<>();

	/**
	 * ダウンロードリクエスト
	 */
	HashMap<String, MusicDownloadListBean> downloadList = new HashMap<>();

	/**
	 * サービス
	 */
	MusicDownloadService me;

	/**
	 * ブロードキャスト用リスナー配列
	 */
	private static RemoteCallbackList<IMusicDownloadCallbackListener> callbackList = new RemoteCallbackList<>();

	/**
	 * ハンドラ
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		// Runs on the looper the service was created on, so cases never overlap; the public
		// message codes are the ones a download thread can send, since the thread is given this
		// handler.
		@Override
		public boolean handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case MESSAGE_GET_FILE:
						synchronized (MusicDownloadService.this) {
							// Only one download runs at a time: while any thread is registered,
							// the request is dropped. Nothing is lost, because receiveThreadEnd
							// removes the thread and posts MESSAGE_GET_FILE again.
							if (threadList.size() > 0) {
								break;
							}
							String key = queue.poll();
							if (key == null) {
								break;
							}
							// A key whose request was removed by removeList has already been
							// polled, so it is discarded here.
							MusicDownloadListBean req = downloadList.get(key);
							if (req == null) {
								break;
							}
							// Cancelled requests are skipped, and the message is resent so the
							// next key is tried at once. For example, with queue [a, b] and a
							// cancelled, a is dropped and b starts.
							if (req.getStatus() == MusicDownloadListBean.STATUS_DOWNLOAD_CANCEL) {
								handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, true));
								break;
							}
							MusicDownloadThread downloadThread = new MusicDownloadThread(me, req, handler);
							downloadThread.start();
							threadList.put(req.getKey(), downloadThread);
							// Marking the request as downloading is what lets onCreate re-queue it
							// if the process ends mid-download.
							req.setStatus(MusicDownloadListBean.STATUS_DOWNLOADING);
							downloadList.put(req.getKey(), req);
						}
						break;
					// Builds the completion notification that showNotification posts. Tapping it
					// opens TopActivity with extras naming MusicTopV2Fragment as the start screen.
					case MESSAGE_NOTIFICATION:
						BLog.d("DownloadService - " + Thread.currentThread().getName() + " START MESSAGE_NOTIFICATION");
						if (msg.obj instanceof NotificationBean) {
							NotificationBean notificationBean = (NotificationBean) msg.obj;
							Intent intent = TopActivity.createIntent(getApplicationContext());
							intent.putExtra("NOTIFICATION_START", true);
							intent.putExtra("START_SCREEN_CLASS", MusicTopV2Fragment.class.getName());

							PendingIntent pendingIntent;
							// FLAG_IMMUTABLE exists only from API 23, hence the split.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								pendingIntent = PendingIntent.getActivity(MusicDownloadService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
							} else {
								pendingIntent = PendingIntent.getActivity(MusicDownloadService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
							}

							NotificationCompat.Builder builder = new NotificationCompat.Builder(MusicDownloadService.this)
									.setSmallIcon(R.drawable.ic_launcher_notification)
									.setContentTitle(notificationBean.title)
									.setContentText(notificationBean.message)
									.setContentIntent(pendingIntent)
									.setAutoCancel(true);
							// From API 26 a notification needs a channel, and this builder was
							// created without one.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								builder.setChannelId("channel_id_default");
							}
							Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();

							NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
							// The fixed id 0 makes each new completion notice replace the previous
							// one.
							notificationManager.notify(0, notification);
						}
						BLog.d("DownloadService - " + Thread.currentThread().getName() + " END   MESSAGE_NOTIFICATION");
						break;
					case MESSAGE_THREAD_END:
						receiveThreadEnd(msg);
						break;
					case MESSAGE_LIST_UPDATE:
						callBroadcast(BROADCAST_LIST_UPDATE);
						break;
					case MESSAGE_PROGRESS_UPDATE:
						callBroadcast(BROADCAST_PROGRESS_UPDATE,msg.obj);
						break;
				}
			} catch (Exception e) {
				doException(e);
			}
			// Returning false also lets Handler.handleMessage run, but this Handler is not
			// subclassed, so nothing more happens.
			return false;
		}
	});

	/**
	 * 通知 表示用Beanクラス
	 */
	private class NotificationBean {
		private final String tickerText;
		/**
		 * showNotification passes the ticker text as the title as well.
		 */
		private final String title;
		private final String message;

		public NotificationBean(String tickerText, String title, String message) {
			this.tickerText = tickerText;
			this.title = title;
			this.message = message;
		}
	}

	/**
	 * onCreate
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// Kept for the binder and for MusicDownloadThread, which receive the service through this
		// field.
		me = this;

		FileUtil fileUtil = new FileUtil(this);
		try {
			// A null result is treated as no saved data. If reading throws, fields not yet
			// assigned keep their empty initial collections.
			queue = (Queue<String>) fileUtil.privateObjectFileInput(QUEUE_DATA_FILE);
			if (queue == null) {
				queue = new LinkedList<>();
			}
			downloadList = (HashMap<String, MusicDownloadListBean>) fileUtil.privateObjectFileInput(LIST_DATA_FILE);
			if (downloadList == null) {
				downloadList = new HashMap<>();
			} else {
				// 前回ダウンロード中だったものを待機状態に戻して再投入する
				List<String> keys = new ArrayList<>();
				// Keys are gathered first, then updated in a second pass. Re-queued keys go behind
				// the saved queue, and nothing starts until a client calls getFile.
				for (String key : downloadList.keySet()) {
					if (downloadList.get(key).getStatus() == MusicDownloadListBean.STATUS_DOWNLOADING) {
						keys.add(key);
					}
				}
				for (String key : keys) {
					MusicDownloadListBean req = downloadList.get(key);
					req.setStatus(MusicDownloadListBean.STATUS_WAITING_DOWNLOAD);
					downloadList.put(key, req);
					queue.offer(key);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		BLog.d("MusicDownloadService#start service");
		Log.d("MusicDownloadService","MusicDownloadService#start service "+getPackageName());
	}

	/**
	 * bind
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * @see android.app.Service#onRebind(android.content.Intent)
	 */
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	/**
	 * close connect
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	private IMusicDownloadBinderService.Stub binder = new IMusicDownloadBinderService.Stub() {
		@Override
		public void addListener(IMusicDownloadCallbackListener listener)
				throws RemoteException {
			// RemoteCallbackList tracks the remote listener, and every callBroadcast reaches it
			// until removeListener.
			callbackList.register(listener);
		}

		@Override
		public void removeListener(IMusicDownloadCallbackListener listener)
				throws RemoteException {
			callbackList.unregister(listener);
		}

		@Override
		public void enQueue(MusicDownloadListBean req) {
			// Status and enqueue time are set before locking. The request is stored and saved, but
			// no download starts until getFile.
			req.setStatus(MusicDownloadListBean.STATUS_WAITING_DOWNLOAD);
			req.setDownloadEnQueueDateLong( System.currentTimeMillis() );
			synchronized (MusicDownloadService.this) {
				downloadList.put(req.getKey(), req);
				queue.offer(req.getKey());
				me.saveDownloadData();
			}

			// Listeners receive deleted(), the same callback used for list removals.
			callBroadcast(BROADCAST_DELETED);
		}

		public void getFile(boolean startFlg) throws RemoteException {
			// Binder calls arrive on binder threads, so starting a download is handed to the
			// handler's looper; startFlg travels as msg.obj.
			handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, startFlg));
		}

		@Override
		public int getStatus(String key) {
			// Returns -1 for a key the service has never seen or has removed.
			MusicDownloadListBean req = downloadList.get(key);
			if (req == null)
				return -1;
			else
				return req.getStatus();
		}

		public long getProgress(String key,int type) throws RemoteException {
			// Returns 0 when no thread runs for the key, whether it is waiting, finished or
			// unknown.
			BaseDownloadThread thread = threadList.get(key);
			if( thread != null ){
				return thread.getProgress();
			}
			return 0;
		}

		@Override
		public long getAlbumProgress(List<String> keys) throws RemoteException {
			// Counts completed keys and skips unknown ones. Any error returns -1 at once, and an
			// empty list returns 0. For example, [a complete, b waiting, c complete] gives 2, but
			// b in error gives -1.
			int cnt = 0;
			int size = keys.size();
			if( size == 0 ) return size;
			for( String key : keys ){
				MusicDownloadListBean req = downloadList.get(key);
				if( req == null ) continue;
				if( req != null && req.getStatus() == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE ){
					cnt++;
				}else if( req != null && req.getStatus() == MusicDownloadListBean.STATUS_DOWNLOAD_ERROR ){
					cnt = -1;
					break;
				}
			}
			return cnt;
		}

		public boolean isDownloading(List<String> lKeys) throws RemoteException {
			// True as soon as any key is waiting or downloading.
			for (String key : lKeys) {
				MusicDownloadListBean req = downloadList.get(key);
				if (req != null && (req.getStatus() == MusicDownloadListBean.STATUS_WAITING_DOWNLOAD || req.getStatus() == MusicDownloadListBean.STATUS_DOWNLOADING))
					return true;
			}
			return false;
		}

		public String getDownloadDate(String key) {
			MusicDownloadListBean req = downloadList.get(key);
			// The date is the yyyy/MM/dd text set on success; unknown keys give "".
			if (req != null) {
				return req.getDownloadDate();
			} else {
				return "";
			}
		}

		public List<MusicDownloadListBean> getDownloadList() {
			// Returns a new list built from the map's values, ordered by
			// MusicDownloadListBean.sortDownloadListBean.
			List<MusicDownloadListBean> list = new ArrayList<>(downloadList.values());
			return MusicDownloadListBean.sortDownloadListBean(list);
		}

		public void stopDownload(String key) {
			// Only flags the running thread; the request becomes cancelled in receiveThreadEnd
			// when that thread reports getCanceled(). Keys that are not running are unaffected.
			for (int i = 0; i < threadList.size(); ++i) {
				BaseDownloadThread thread = threadList.get(key);
				if (thread != null) {
					if (thread.getDownloadKey().equals(key)) {
						thread.setCanceled(true);
					}
				}
			}
		}

		@Override
		public void stopAlbumDownload( List<String> lKeys ) {
			for( String key : lKeys ){
				MusicDownloadListBean req = downloadList.get(key);
				if (req != null) {
					// The cancel status makes MESSAGE_GET_FILE skip keys still in the queue, while
					// running threads are flagged below.
					req.setStatus(MusicDownloadListBean.STATUS_DOWNLOAD_CANCEL);
					downloadList.put(key, req);
				}
				for (int i = 0; i < threadList.size(); ++i) {
					BaseDownloadThread thread = threadList.get(key);
					if (thread != null) {
						if (thread.getDownloadKey().equals(key)) {
							thread.setCanceled(true);
						}
					}
				}
			}
			// If a flagged thread is still registered, this message does nothing and the next
			// start waits for its end.
			handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, true));
		}

		@Override
		public void removeCompleteList() {
			// Removes every finished entry (complete, error or cancel). Keys are collected before
			// removal because removing while iterating keySet would throw
			// ConcurrentModificationException.
			List<String> keys = new ArrayList<>();
			synchronized (MusicDownloadService.this) {
				for (String key : downloadList.keySet()) {
					if (downloadList.get(key).getStatus() != MusicDownloadListBean.STATUS_WAITING_DOWNLOAD && downloadList.get(key).getStatus() != MusicDownloadListBean.STATUS_DOWNLOADING) {
						keys.add(key);
					}
				}
				for (String key : keys) {
					downloadList.remove(key);
				}
				me.saveDownloadData();
			}
			callBroadcast(BROADCAST_DELETED);
		}

		@Override
		public void removeList(List<String> lKeys) throws RemoteException {
			synchronized (MusicDownloadService.this) {
				for (String key : lKeys) {
					// Removes entries in any state. Their keys stay in the queue and are dropped
					// by MESSAGE_GET_FILE, and a running thread's end finds no entry.
					downloadList.remove(key);
				}
				me.saveDownloadData();
			}
			callBroadcast(BROADCAST_DELETED);
		}
	};

	/**
	 * ブロードキャスト送信
	 *
	 * @param msgType
	 */
	private synchronized void callBroadcast(int msgType,Object... objects) {
		// beginBroadcast must be paired with finishBroadcast, which the finally ensures even if a
		// case throws. A RemoteException from one listener is caught so the others are still
		// called.
		try {
			final int cnt = callbackList.beginBroadcast();
			for (int i = 0; i < cnt; ++i) {
				try {
					switch (msgType) {
						case BROADCAST_LIST_UPDATE:
							callbackList.getBroadcastItem(i).listUpdate();
							break;
						case BROADCAST_ENF_THREAD:
							// A null varargs array, as passed for errored threads, becomes
							// endThread(null).
							if (objects == null) {
								callbackList.getBroadcastItem(i).endThread(null);
							} else {
								callbackList.getBroadcastItem(i).endThread((String) objects[0]);
							}
							break;
						case BROADCAST_DO_EXCEPTION:
							// Exception and progress payloads are delivered only when objects[0]
							// has the expected type.
							if( objects[0] instanceof byte[] ) {
								callbackList.getBroadcastItem(i).doException((byte[]) objects[0]);
							}
							break;
						case BROADCAST_DELETED:
							callbackList.getBroadcastItem(i).deleted();
							break;
						case BROADCAST_PROGRESS_UPDATE:
							if (objects[0] instanceof String) {
								callbackList.getBroadcastItem(i).progressUpdate((String) objects[0]);
							}
							break;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		} finally {
			callbackList.finishBroadcast();
		}
	}

	/**
	 * 例外処理
	 */
	private void doException(Exception e) {
		ByteArrayOutputStream buff = new ByteArrayOutputStream();
		ObjectOutputStream out = null;
		try {
			// Closing out flushes its buffered data into buff; ByteArrayOutputStream.close has no
			// effect, so toByteArray still holds the full serialized exception. If serialization
			// fails, nothing is broadcast.
			out = new ObjectOutputStream(buff);
			out.writeObject(e);
			IOUtils.close(buff);
			IOUtils.close(out);
			callBroadcast(BROADCAST_DO_EXCEPTION, buff.toByteArray());
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			IOUtils.close(buff);
			IOUtils.close(out);
		}
	}

	/**
	 * スレッド終了受信
	 */
	private void receiveThreadEnd(Message msg) throws Exception {
		me.saveDownloadData();
		// A message that does not carry a thread returns after saving.
		if (!(msg.obj instanceof BaseDownloadThread)) {
			return;
		}
		BaseDownloadThread thread = (BaseDownloadThread) msg.obj;
		String key = thread.getDownloadKey();
		// The thread must be removed before MESSAGE_GET_FILE is posted below, or the next download
		// would be refused.
		threadList.remove(key);
		MusicDownloadListBean req = null;
		synchronized (this) {
			if (downloadList.get(key) == null) {
				// Removed from the list while its thread ran: there is no status to update.
			} else if (thread.getErrored()) {
				req = downloadList.get(key);
				req.setStatus(MusicDownloadListBean.STATUS_DOWNLOAD_ERROR);
				downloadList.put(key, req);
			} else if (thread.getCanceled()) {
				req = downloadList.get(key);
				req.setStatus(MusicDownloadListBean.STATUS_DOWNLOAD_CANCEL);
				downloadList.put(key, req);
			} else {
				req = downloadList.get(key);
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				req.setDownloadDate(sdf.format(date));
				req.setStatus(MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE);
				downloadList.put(key, req);
				String msgText1 = getResources().getString(R.string.service_notification_tickertext_download_completed);
				String msgText2 = getResources().getString(R.string.service_notification_message_download_completed);
				// The notification text is the request's number title followed by the completion
				// message.
				showNotification(msgText1, req.getNumberTitle() + msgText2);
			}
		}
		me.saveDownloadData();
		handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, false));
		// Listeners get endThread(null) after an error and the key otherwise, followed by
		// listUpdate.
		if (thread.getErrored()) {
			callBroadcast(BROADCAST_ENF_THREAD, (Object[]) null);
		} else {
			callBroadcast(BROADCAST_ENF_THREAD, key);
		}
		callBroadcast(BROADCAST_LIST_UPDATE);
	}

	/**
	 * ダウンロード状況保存
	 */
	public void saveDownloadData() {
		synchronized (this) {

			FileUtil fileUtil = new FileUtil(me);
			try {
				// An empty queue or map deletes its file instead of writing an empty one. An
				// IOException is only printed, and memory is left unchanged.
				if (queue.size() > 0) {
					fileUtil.privateObjectFileOutput(QUEUE_DATA_FILE, queue);
				} else {
					fileUtil.privateDeleteFile(QUEUE_DATA_FILE);
				}
				if (downloadList.size() > 0) {
					fileUtil.privateObjectFileOutput(LIST_DATA_FILE, downloadList);
				} else {
					fileUtil.privateDeleteFile(LIST_DATA_FILE);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 通知表示
	 */
	private void showNotification(final String tickerText, final String message) {
		NotificationBean bean = new NotificationBean(tickerText, tickerText, message);
		// Posting to the handler builds the notification in the MESSAGE_NOTIFICATION case.
		handler.sendMessage(handler.obtainMessage(MESSAGE_NOTIFICATION, bean));
	}

	/**
	 * destroy instance
	 */
	@Override
	public void onDestroy() {
		// Only logs: running threads are not stopped and nothing is saved here.
		super.onDestroy();
		BLog.d("MusicDownloadService#end service");
		Log.d("MusicDownloadService","MusicDownloadService#end service");
	}

}
