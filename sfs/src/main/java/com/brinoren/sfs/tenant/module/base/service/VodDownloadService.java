/*
 * Runs queued video downloads one at a time inside a bound service and reports their state to
 * registered remote listeners. Clients use the binder stub to enqueue beans, which puts each bean
 * in downloadList, its key in queue and a WAIT row in the database, then call getFile, which posts
 * MESSAGE_GET_FILE to the handler. The handler starts a VodDownloadThread only when threadList is
 * empty; when that thread's end message arrives, receiveThreadEnd clears it and posts
 * MESSAGE_GET_FILE again, so the queue drains in order. Pause, cancel and delete requests also end
 * on the handler, and listener notifications all go out through callBroadcast.
 */
package com.brinoren.sfs.tenant.module.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.renewal.SyncDownloadListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SyncDownloadListResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadAllDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadAllEntity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.thread.BaseDownloadThread;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadThread;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

/**
 * Bound service whose only client interface is the stub returned by onBind; download state lives
 * in the fields below and in the database rows the binder and handler update.
 */
public class VodDownloadService extends Service {

    //ダウンロード用スレッド
    private static Hashtable<String,BaseDownloadThread> threadList = new Hashtable<String,BaseDownloadThread>();

    //Callback リスナー
    private static RemoteCallbackList<IVodDownloadCallbackListener> callbackList = new RemoteCallbackList<IVodDownloadCallbackListener>();

    /**
     * Bundle key under which vodDownloadDeleteByBean stores the error text that the
     * MESSAGE_NON_DOWNLOAD_THREAD_ERORR branch reads back.
     */
    private static final String BUNDLE_NON_DOWNLOAD_THREAD_ERORR_MESSAGE = "BUNDLE_NON_DOWNLOAD_THREAD_ERORR_MESSAGE";   //！！コンテンツのダウンロード以外のエラーメッセージを指定する！！
    private static final int MESSAGE_GET_FILE = 100;                //Handler
    /**
     * The public codes can be posted from outside this class; each VodDownloadThread receives this
     * handler, and the branches for these codes handle thread end, progress and retry events.
     */
    public static final int MESSAGE_THREAD_END = 102;               //Handler
    public static final int MESSAGE_PROGRESS_UPDATE = 104;          //Handler
    private static final int MESSAGE_PAUSE = 105;                   //Handler
    private static final int MESSAGE_CANCEL = 106;                  //Handler
    private static final int MESSAGE_CANCEL_FROM_PAUSE = 107;       //Handler   一時停止中の削除
    private static final int MESSAGE_DELETE = 108;                  //Handler   ダウンロード削除
    private static final int MESSAGE_NON_DOWNLOAD_THREAD_ERORR = 109;      //Handler   ！！コンテンツのダウンロード以外のエラー発生時に送信するメッセージを指定する！！
    public static final int MESSAGE_RETRY_WAIT = 110;               //Handler   ダウンロードリトライ
    public static final int MESSAGE_RETRY_RESUME = 111;             //Handler   ダウンロードリトライ

    /**
     * Callback codes only select which listener method callBroadcast calls; they never leave this
     * class.
     */
    private static final int BROADCAST_ENF_THREAD = 2;              //Callback  スレッド終了
    private static final int BROADCAST_PROGRESS_UPDATE = 5;         //Callback
    private static final int BROADCAST_DELETED = 4;                 //Callback  ダウンロード削除
    private static final int BROADCAST_CANCEL = 6;                  //Callback  キャンセル
    private static final int BROADCAST_ERROR = 7;                   //Callback
    private static final int BROADCAST_PAUSE = 8;                   //Callback
    private static final int BROADCAST_DOWNLOAD_START = 9;          //Callback
    private static final int BROADCAST_WAIT = 10;                   //Callback

    //ダウンロードキュー
    Queue<String> queue = new ConcurrentLinkedQueue<String>();
    //ダウンロードリスト
    HashMap<String, VodDownloadListBean> downloadList = new HashMap<String, VodDownloadListBean>();

    //ネットワーク制限 API呼び出し時に選択されたモード
    private boolean allowedNotWifiOnly = false;

    /**
     * Created with no Looper argument, so messages run on the looper of the thread that constructs
     * the service; every state-changing branch and every callBroadcast call runs serially here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case MESSAGE_GET_FILE:
                    Timber.d("handler handleMessage() : MESSAGE_GET_FILE ");
                    // Starting nothing while a thread is in threadList keeps downloads strictly
                    // one at a time; the running thread's end message posts GET_FILE again.
                    if(threadList.size() <= 0) {
                        // キューから次のダウンロード対象を取り出す
                        VodDownloadListBean item = null;
                        // Skips keys whose bean was removed from downloadList after being queued,
                        // such as a waiting item that was paused or canceled. Example: queue holds
                        // A then B and A was canceled; polling A finds no bean, polling B does, so
                        // B starts.
                        while(true) {
                            // queue holds only keys in enqueue order; it is a
                            // ConcurrentLinkedQueue because enQueue offers from the binder
                            // caller's thread while this handler polls.
                            String key = queue.poll();
                            if(key == null)
                                break;

                            Timber.d(" MESSAGE_GET_FILE : id = " + key);
                            // downloadList holds every queued or running bean by key and is locked
                            // on itself because binder methods read and write it from other
                            // threads.
                            synchronized (downloadList) {
                                item = downloadList.get(key);
                            }

                            if(item != null)
                                break;
                        }

                        // Queue drained with nothing to start: the session ends and the network
                        // mode is reset.
                        if (item == null) {
                            Timber.d(" MESSAGE_GET_FILE : bean is null. ");
                            endDownloadProcess();
                            break;
                        }

                        VodDownloadThread thread = new VodDownloadThread(getApplicationContext(), item, handler, allowedNotWifiOnly);
                        thread.start();
                        // Registered after start on this same handler thread; the thread's end
                        // message is handled here too, so its removal in receiveThreadEnd cannot
                        // run before this put.
                        threadList.put(item.getKey(), thread);
                        synchronized (downloadList) {
                            downloadList.put(item.getKey(), item);
                        }

                        callBroadcast(BROADCAST_DOWNLOAD_START, item.getKey());
                    }
                    break;

                case MESSAGE_THREAD_END:
                    Timber.d("handler handleMessage() : MESSAGE_THREAD_END ");
                    receiveThreadEnd(msg);
                    break;

                case MESSAGE_PROGRESS_UPDATE:
                    try {
                        // Progress for the key arrives in arg1; if the key is no longer in
                        // downloadList the bean is null, the exception is caught and logged, and
                        // no progress broadcast is sent.
                        if(msg.obj instanceof String) {
                            String key = (String)msg.obj;
                            synchronized (downloadList) {
                                VodDownloadListBean bean = downloadList.get(key);
                                bean.setProgress(msg.arg1);
                                downloadList.put(key, bean);
                            }
                            callBroadcast(BROADCAST_PROGRESS_UPDATE, msg.obj, msg.arg1);
                        }
                    } catch(Exception ex) {
                        Timber.e(ex, "MESSAGE_PROGRESS_UPDATE");
                    }
                    break;

                case MESSAGE_PAUSE: // 一時停止
                    Timber.d("handler handleMessage() : MESSAGE_PAUSE ");
                    if(msg.obj instanceof String) {
                        String key = (String)msg.obj;
                        BaseDownloadThread target = threadList.get(key);
                        // A running thread is only flagged; it stops on its own and its end
                        // message leads receiveThreadEnd to broadcast the pause. A queued item has
                        // no thread, so it is dropped from downloadList, marked PAUSE in the
                        // database and reported at once.
                        if (target != null) {
                            target.setPause(true);
                        } else {
                            // スレッドが実行されていない場合
                            Timber.d("MESSAGE_PAUSE not run. : Key = " + key);
                            synchronized (downloadList) {
                                downloadList.remove(key);
                            }

                            // 一時停止
                            String[] ids = key.split("-");
                            // The key splits into the composed contents id then the contents id,
                            // the order findByPrimaryKey takes; for example "12-345" gives 12 and
                            // 345. Any other shape skips the database update but still broadcasts.
                            if (ids.length == 2) {
                                try {
                                    VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();
                                    VodDownloadEntity vodDownloadEntity = vodDownloadDao.findByPrimaryKey(Integer.parseInt(ids[0]), Integer.parseInt(ids[1]));
                                    vodDownloadEntity.download_status = DownloadButtonView.DownloadStatus.PAUSE.ordinal();
                                    vodDownloadDao.update(vodDownloadEntity);
                                } catch (Exception ex) {
                                    // A missing row or a non-numeric part lands here, leaving the
                                    // row unchanged while the pause is still broadcast.
                                    Timber.e(ex, "BROADCAST_PAUSE");
                                }
                            }
                            callBroadcast(BROADCAST_PAUSE, key);
                        }
                    }
                    break;

                case MESSAGE_CANCEL:
                    Timber.d("handler handleMessage() : MESSAGE_CANCEL ");
                    if(msg.obj instanceof String) {
                        String key = (String)msg.obj;
                        // Same split as pause: a running thread is flagged and reports later; a
                        // queued one is removed from downloadList so GET_FILE skips it, its local
                        // data is deleted through SyncDownloadAndDeleteThread and the cancel is
                        // broadcast now.
                        BaseDownloadThread target = threadList.get(key);
                        if(target != null) {
                            target.setCanceled(true);
                        } else {
                            //cancel処理を行う
                            Timber.d("MESSAGE_CANCEL run before cancel cancelKey = " + key);
                            synchronized (downloadList) {
                                downloadList.remove(key);
                            }

                            // キャンセルであれば、データ削除
                            String[] ids = key.split("-");
                            if (ids.length == 2) {
                                try {
                                    List<Contents> contentsList = new ArrayList<>();
                                    contentsList.add(new Contents(Integer.parseInt(ids[0]), Integer.parseInt(ids[1])));
                                    SyncDownloadAndDeleteThread.deleteDownloadData(getApplicationContext(), contentsList);
                                } catch (Exception ex) {
                                    Timber.e(ex, "BROADCAST_CANCEL");
                                }
                            }
                            callBroadcast(BROADCAST_CANCEL, key);
                        }
                    }
                    break;

                // Cancel-from-pause and delete arrive here only after vodDownloadDeleteByBean has
                // finished its work on a background thread, so only the notification remains.
                case MESSAGE_CANCEL_FROM_PAUSE:
                    Timber.d("handler handleMessage() : MESSAGE_CANCEL_FROM_PAUSE ");
                    if(msg.obj instanceof String) {
                        callBroadcast(BROADCAST_CANCEL, msg.obj);
                    }
                    break;

                case MESSAGE_DELETE:
                    Timber.d("handler handleMessage() : MESSAGE_DELETE ");
                    if(msg.obj instanceof String) {
                        callBroadcast(BROADCAST_DELETED, msg.obj);
                    }
                    break;

                // Sent only by vodDownloadDeleteByBean when the delete returned error text; the
                // key is in obj and the text in the message bundle.
                case MESSAGE_NON_DOWNLOAD_THREAD_ERORR:
                    Timber.d("handler handleMessage() : MESSAGE_NON_DOWNLOAD_THREAD_ERORR ");
                    if(msg.obj instanceof String) {
                        String defaultMessage = getApplicationContext().getString(R.string.dialog_error_message);
                        // bundleから取得
                        Bundle bundle = msg.getData();
                        // defaultMessage is used only when getData returns null; otherwise the
                        // text stored under the bundle key is passed on.
                        String errorMessage = (bundle != null) ? bundle.getString(BUNDLE_NON_DOWNLOAD_THREAD_ERORR_MESSAGE) : defaultMessage;
                        callBroadcast(BROADCAST_ERROR, msg.obj, errorMessage);
                    }
                    break;

                // The retry codes arrive from outside this class without ending the download;
                // listeners are told wait, and startNotify again on resume.
                case MESSAGE_RETRY_WAIT:
                    Timber.d("handler handleMessage() : MESSAGE_RETRY_WAIT ");
                    if(msg.obj instanceof String) {
                        callBroadcast(BROADCAST_WAIT, msg.obj);
                    }
                    break;

                case MESSAGE_RETRY_RESUME:
                    Timber.d("handler handleMessage() : MESSAGE_RETRY_RESUME ");
                    if(msg.obj instanceof String) {
                        callBroadcast(BROADCAST_DOWNLOAD_START, msg.obj);
                    }
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback; the base
            // Handler's version does nothing.
            return false;
        }
    });

    /**
     * Binder methods run on the caller's thread, not the handler's; downloadList access is locked,
     * and thread starts, pauses and cancels are posted so they happen on the handler thread.
     */
    private IVodDownloadBinderService.Stub binder = new IVodDownloadBinderService.Stub() {

        // 全てのDuring とWaitのものをリトライする
        @Override
        public void resumeDuringDownload() throws RemoteException {
            Timber.d("resumeDuringDownload() start !! ");

            // Db取得
            VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();
            HashMap<Integer, List<VodDownloadEntity>> entities = new HashMap<>();

            // ダウンロード中と待ち状態だけ取得
            int[] status = new int[] {DownloadButtonView.DownloadStatus.DURING.ordinal(), DownloadButtonView.DownloadStatus.WAIT.ordinal()};

            // Results are kept per status so empty lists are skipped; the two groups are then
            // visited in HashMap key order, not necessarily DURING first.
            for (int i=0; i<status.length; i++) {
                List<VodDownloadEntity> entityList = vodDownloadDao.findByDownloadStatus(status[i]);
                if ((entityList != null) && (entityList.size() > 0)) {
                    entities.put(status[i], entityList);
                }
            }

            int numInQueue = 0;
            Iterator<Integer> keys = entities.keySet().iterator();
            while (keys.hasNext()) {
                List<VodDownloadEntity> entityList = entities.get(keys.next());
                // Each bean is rebuilt only from stored columns, including the saved progress.
                for (VodDownloadEntity entity : entityList) {
                    VodDownloadListBean bean = new VodDownloadListBean();
                    bean.setContentsId(entity.composed_contents_id);
                    bean.setMovieTitle(entity.composed_contents_title);
                    MovieDetailResponseBean.Episode_list_info episode = new MovieDetailResponseBean.Episode_list_info();
                    episode.setContents_id(entity.contents_id);
                    episode.setEpisode_title(entity.episode_title);
                    episode.setImage_big_url(entity.image_big_url);
                    bean.setEpisode_list_info(episode);
                    bean.setSeriesImageUrl(entity.series_image_url);
                    bean.setEpisodeImageUrl(entity.episode_image_url);
                    bean.setProgress(entity.download_progress); // 途中でも途中から
                    bean.setDisplayOrder(entity.display_order);
                    bean.setIsExternal(entity.is_external);
                    bean.setIsWifiOnly(entity.is_wifi_only);
                    bean.setViewingLimitDate(entity.viewing_limit_date);

                    bean.getKey();
                    // Goes through enQueue, which overwrites the row's status with WAIT and its
                    // create_date with the current time, and starts a display-image fetch for each
                    // item.
                    binder.enQueue(bean);
                    numInQueue++;
                }
            }

            // getFile is posted once for all items; with nothing re-queued nothing is posted.
            if (numInQueue > 0) {
                Timber.d("resumeDuringDownload() : download during and wait count = " + numInQueue);
                // The thread the handler starts is given the allowedNotWifiOnly field as it stands
                // when the handler runs.
                binder.getFile(false);
            }
        }

        //Binder 内の処理
        public void enQueue(VodDownloadListBean bean) {
            Timber.d("enQueue() start !! : bean.getKey() = " + bean.getKey());

            // Stamps the bean with the enqueue time in milliseconds before it becomes visible in
            // downloadList.
            bean.setDownloadEnQueueDateLong(System.currentTimeMillis());
            synchronized (downloadList) {
                downloadList.put(bean.getKey(), bean);
            }

            // The map entry is written before the key is offered, so a GET_FILE running on the
            // handler at the same moment finds the bean for any key it polls.
            queue.offer(bean.getKey());

            // 表示用画像を取得する
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Display images are fetched on a separate thread so enQueue returns without
                    // waiting on the network.
                    getDisplayImageFile(bean);
                }
            }).start();

            VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();
            // Upsert: an existing row for this pair is reused, otherwise a fresh entity is filled,
            // and both go through the same insert call. download_progress is not written here, so
            // a reused row keeps its stored progress while its status resets to WAIT.
            VodDownloadEntity vodDownloadEntity = vodDownloadDao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
            if (vodDownloadEntity == null)
                vodDownloadEntity = new VodDownloadEntity();
            vodDownloadEntity.composed_contents_id = bean.getContentsId();
            vodDownloadEntity.contents_id = bean.getEpisode_list_info().getContents_id();
            vodDownloadEntity.composed_contents_title = bean.getMovieTitle();
            vodDownloadEntity.series_image_url = bean.getSeriesImageUrl();
            vodDownloadEntity.episode_image_url = bean.getEpisodeImageUrl();
            vodDownloadEntity.image_big_url = bean.getEpisode_list_info().getImage_big_url();
            vodDownloadEntity.download_status = DownloadButtonView.DownloadStatus.WAIT.ordinal();
            vodDownloadEntity.display_order = bean.getDisplayOrder();
            vodDownloadEntity.episode_title = bean.getEpisode_list_info().getEpisode_title();
            vodDownloadEntity.create_date = VodDownloadEntity.getLocalDateTime();
            vodDownloadEntity.viewing_limit_date = bean.getViewingLimitDate();
            vodDownloadEntity.is_external = bean.getIsExternal();
            vodDownloadEntity.is_wifi_only = bean.getIsWifiOnly();

            vodDownloadDao.insert(vodDownloadEntity);
        }

        // Only posts; the start decision and the empty-queue check happen on the handler thread.
        public void getFile(boolean allowedNotWifiOnly) {
            Timber.d("getFile() start !! ");
            handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, allowedNotWifiOnly));
        }

        // Posting keeps the threadList and downloadList checks on the handler thread with the
        // other state changes.
        public void pause (String key) throws RemoteException {
            Timber.d("pause() start !! ");
            handler.sendMessage(handler.obtainMessage(MESSAGE_PAUSE, key));
        }

        //キューにいる限りキャンセルできる
        public void cancel (String key) throws RemoteException {
            Timber.d("cancel() start !! ");
            // Like pause, the running-or-queued decision is deferred to the handler.
            handler.sendMessage(handler.obtainMessage(MESSAGE_CANCEL, key));
        }

        // Work runs on a background thread in vodDownloadDeleteByBean, then the canceled callback
        // fires, or an error callback if the server sync failed.
        public void cancelFromPause(VodDownloadListBean bean) throws RemoteException {
            Timber.d("cancelFromPause() start !! ");
            vodDownloadDeleteByBean(bean, MESSAGE_CANCEL_FROM_PAUSE);
        }

        // Same path as cancelFromPause, but success ends with the deleted callback.
        public void delete(VodDownloadListBean bean) throws RemoteException {

            Timber.d("delete() start !! ");

            vodDownloadDeleteByBean(bean, MESSAGE_DELETE);
        }

        // Returns the running thread's progress, or 0 when no thread runs for the key, which
        // includes queued and paused items.
        public long getProgress(String key, int renewal) {
            //サイズを返す。
            BaseDownloadThread thread = threadList.get(key);
            return (thread != null) ? thread.getProgress() : 0;
        }


        /**
         * contents_id でのダウンロード等を管理するため
         * @param composedContentsId
         * @param contentsId
         * @return true 存在した場合
         */
        public boolean stopAndDelete(int composedContentsId, int contentsId) {

            Timber.d("stopAndDelete() start !! ");

            // Only keys present in downloadList, queued or running, get a cancel; a row that
            // exists only in the database gets no message and false is returned.
            String key = VodDownloadListBean.getVodDownloadKey(composedContentsId, contentsId);

            boolean result;
            synchronized (downloadList) {
                result = downloadList.get(key) != null;
            }

            if (result) {
                Timber.d("stopAndDelete() : exist downloadList key = " + key);
                handler.sendMessage(handler.obtainMessage(MESSAGE_CANCEL, key));
            }

            return result;
        }

        @Override
        public void allStopAndDelete() throws RemoteException {

            Timber.d("allStopAndDelete() start !! ");

            // Db取得
            VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();

            List<VodDownloadEntity> entities = vodDownloadDao.findAll();

            // Calls stopAndDelete for every stored row, so each queued or running download gets a
            // cancel message; rows absent from downloadList are left alone.
            for (VodDownloadEntity entity : entities) {
                stopAndDelete(entity.composed_contents_id, entity.contents_id);
            }
        }

        @Override
        public List<VodDownloadListBean> getDownloadList() {
            List<VodDownloadListBean> list;
            synchronized (downloadList) {
                // Copies the values under the lock so sorting and the returned list never touch
                // the shared map.
                list = new ArrayList<VodDownloadListBean>(downloadList.values());
            }
            return VodDownloadListBean.sortDownloadListBean(list);
        }

        @Override
        public void removeListener(IVodDownloadCallbackListener listener) {
            callbackList.unregister(listener);
        }

        @Override
        public void addListener(IVodDownloadCallbackListener listener) {
            // Listeners registered here receive every later callBroadcast; RemoteCallbackList
            // keeps a single entry if the same binder registers twice.
            callbackList.register(listener);
        }

        @Override
        public void onAllowedNotWifiOnly(boolean allowedNotWifiOnly) {
            // Takes effect for the next thread the handler starts; a running download keeps the
            // primitive value it was created with.
            VodDownloadService.this.allowedNotWifiOnly = allowedNotWifiOnly;
        }
    };

    //ダウンロード全体終了処理
    private void endDownloadProcess() {
        Timber.d("endDownloadProcess() start !! ");

        // Only the network mode is reset; the static tables and downloadList are left as they are.
        allowedNotWifiOnly = false;
    }

    /**
     * Runs the delete off the calling thread because deleteDownloadData makes a network request,
     * then reports back by posting one message with the key in obj. messageType is sent unchanged
     * unless the delete returned error text.
     */
    private void vodDownloadDeleteByBean(final VodDownloadListBean bean, final int messageType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int messageWhat = messageType;
                Bundle bundle = new Bundle();
                String errorMessage = "";

                // With a connection the server list is synced and local data removed by
                // deleteDownloadData; without one only local data is removed and errorMessage
                // stays empty, so the original message type is sent.
                if (NetworkHelper.isNetworkConnected()) {
                    /**
                     *  ネットワークは接続されて、サーバと削除の同期をとる
                     */

                    // 削除処理
                    errorMessage = deleteDownloadData(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
                } else {
                    // ネットワーク未接続時は端末内のデータのみ削除する
                    List<Contents> contentsList = new ArrayList<>();
                    contentsList.add(new Contents(bean.getContentsId(), bean.getEpisode_list_info().getContents_id()));
                    SyncDownloadAndDeleteThread.deleteDownloadData(getApplicationContext(), contentsList);
                }

                // Any non-empty text marks failure; the row is then set to ERROR with progress 0
                // and the message is switched so listeners get error instead of canceled or
                // deleted.
                if (errorMessage.length() > 0) {
                    // エラー発生時の処理
                    String[] ids = bean.getKey().split("-");
                    if (ids.length == 2) {
                        int composedContentId = Integer.parseInt(ids[0]);
                        int contentId = Integer.parseInt(ids[1]);
                        // VODDownloadステータスをエラー状態にする
                        VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();
                        VodDownloadEntity vodDownloadEntity = vodDownloadDao.findByPrimaryKey(composedContentId, contentId);
                        if (vodDownloadEntity != null) {
                            vodDownloadEntity.download_status = DownloadButtonView.DownloadStatus.ERROR.ordinal();
                            vodDownloadEntity.download_progress = 0;
                            vodDownloadDao.update(vodDownloadEntity);
                        }
                    }

                    // エラーを通知するためのメッセージに変更
                    messageWhat = MESSAGE_NON_DOWNLOAD_THREAD_ERORR;

                    bundle.putString(BUNDLE_NON_DOWNLOAD_THREAD_ERORR_MESSAGE, errorMessage);
                }

                // obj carries the key, which the handler branches check with instanceof String
                // before broadcasting.
                Message message = new Message();
                message.what = messageWhat;
                message.setData(bundle);
                message.obj = bean.getKey();
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Every bind returns the same stub, so all clients share one queue and one download list.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Returns the base value; the system calls onRebind only when onUnbind returned true.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Downloads the series image into a per-composed-contents dispimage folder and the episode
     * image into a dispimage folder under the episode's download directory. Example: files dir
     * "/f" and composed id 12 give "/f/downloadedmovie/12/dispimage". Each directory pairs with
     * the URL at the same index.
     */
    private void getDisplayImageFile(VodDownloadListBean bean) {

        Timber.d("getDisplayImageFile() start !! ");

        try {
            String displayImageDownloadDir = String.format(Locale.JAPAN, "%s/downloadedmovie/%d", VodDownloadUtil.getFilesDirPath(getApplicationContext()), bean.getContentsId())  + "/dispimage";
            String vodDownloadDir = VodDownloadThread.makeVodDownloadDir(getApplicationContext(), bean.getContentsId(), bean.getEpisode_list_info().getContents_id().intValue());
            String displayEpisodeImageDownloadDir = String.format(Locale.JAPAN, "%s/%s",
                    vodDownloadDir, "dispimage");

            String[] downloadDirs = new String[] {displayImageDownloadDir,
                    displayEpisodeImageDownloadDir
            };
            String[] urls = new String[] {bean.getSeriesImageUrl(), bean.getEpisodeImageUrl()};

            // Stored as an int flag where 1 means Wi-Fi only.
            boolean isWifiOnly = bean.getIsWifiOnly() == 1 ? true : false;

            // Both downloads share one try, so an exception on the series image skips the episode
            // image; a SuspendThrowable is swallowed without logging.
            for (int i=0; i<downloadDirs.length; i++) {

                File dirFileDisplayImage = new File(downloadDirs[i]);
                if(!dirFileDisplayImage.exists()){
                    dirFileDisplayImage.mkdirs();
                }

                String filename = VodDownloadThread.getFilenameInUrl(urls[i]);
                // This thread object is never started; downloadFile runs on the current thread,
                // with a null handler in place of the service's.
                VodDownloadThread thread = new VodDownloadThread(getApplicationContext(), bean, null, allowedNotWifiOnly);
                thread.downloadFile(isWifiOnly, urls[i], dirFileDisplayImage.getPath(), filename);
            }

        } catch (Exception e) {
            Timber.e(e, "getDisplayImageFile");
        } catch (VodDownloadThread.SuspendThrowable suspendThrowable) {
            // 処理無し
        }
    }

    /**
     * obj is positional: obj[0] is the key in every case, and obj[1] is the progress Integer or
     * the error text.
     */
    private void callBroadcast(int broadcastMessage, Object... obj) {

        try {
            // RemoteCallbackList allows one broadcast at a time; every call here comes from the
            // handler thread, so broadcasts never overlap, and finishBroadcast in finally releases
            // it even if a listener call throws.
            final int n = callbackList.beginBroadcast();
            for (int i = 0; i < n; i++) {
                // A RemoteException from one listener, such as a dead process, is logged and the
                // loop goes on to the rest.
                try {
                    switch(broadcastMessage) {
                        case BROADCAST_ENF_THREAD: // FinishThread
                            Timber.d("callBroadcast() : BROADCAST_ENF_THREAD index = " + i);
                            if(obj == null) {
                                callbackList.getBroadcastItem(i).endThread(null);
                            } else {
                                callbackList.getBroadcastItem(i).endThread((String)obj[0]);
                            }
                            break;
                        case BROADCAST_PROGRESS_UPDATE:
                            if(obj[0] instanceof String) {
                                // msg.arg1 arrives boxed as Integer through the varargs array.
                                callbackList.getBroadcastItem(i).progressUpdate((String)obj[0], (Integer)obj[1]);
                            }
                            break;
                        case BROADCAST_DELETED:
                            Timber.d("callBroadcast() : BROADCAST_DELETED index = " + i);
                            callbackList.getBroadcastItem(i).deleted((String)obj[0]);
                            break;
                        case BROADCAST_CANCEL:
                            Timber.d("callBroadcast() : BROADCAST_CANCEL index = " + i);
                            callbackList.getBroadcastItem(i).canceled((String)obj[0]);
                            break;
                        case BROADCAST_ERROR:
                            Timber.d("callBroadcast() : BROADCAST_ERROR index = " + i);
                            callbackList.getBroadcastItem(i).error((String)obj[0], (String)obj[1]);
                            break;
                        case BROADCAST_PAUSE:
                            Timber.d("callBroadcast() : BROADCAST_PAUSE index = " + i);
                            callbackList.getBroadcastItem(i).paused((String)obj[0]);
                            break;
                        case BROADCAST_DOWNLOAD_START:
                            Timber.d("callBroadcast() : BROADCAST_DOWNLOAD_START index = " + i);
                            callbackList.getBroadcastItem(i).startNotify((String)obj[0]);
                            break;
                        case BROADCAST_WAIT:
                            Timber.d("callBroadcast() : BROADCAST_WAIT index = " + i);
                            callbackList.getBroadcastItem(i).wait((String)obj[0]);
                            break;
                    }
                } catch (RemoteException e) {
                    // 処理無し
                    Timber.e(e, "callBroadcast");
                }
            }
        } finally {
            callbackList.finishBroadcast();
        }
    }

    /**
     * Handles a finished thread passed in obj. Order matters: the thread leaves threadList before
     * MESSAGE_GET_FILE is posted so the next start is allowed, and the bean is read from
     * downloadList before its entry is removed.
     */
    private void receiveThreadEnd(Message msg) {

        Timber.d("receiveThreadEnd() start !! ");

        if(msg.obj instanceof BaseDownloadThread) {
            BaseDownloadThread thread = (BaseDownloadThread) msg.obj;
            String key = thread.getDownloadKey();
            threadList.remove(key);
            // Only a clean finish counts: the per-series finish count rises while it is below
            // all_download_count. Example: all 3 and finish 2 becomes 3; all 3 and finish 3 stays
            // 3.
            if (!thread.getErrored() && !thread.getPause() && !thread.getCanceled()) {
                // 正常にダウンロードが終了された場合にのみ、完了数を加算する
                VodDownloadListBean item;
                synchronized (downloadList) {
                    item = downloadList.get(key);
                }
                VodDownloadAllDao vodDownloadAllDao = TenantApplication.sfsDb.vodDownloadAllDao();
                VodDownloadAllEntity vodDownloadAllEntity = vodDownloadAllDao.findByComposedContentsId(item.getContentsId());
                if (vodDownloadAllEntity != null) {
                    // 正常時のみ +1 する
                    if (vodDownloadAllEntity.all_download_count > vodDownloadAllEntity.finish_download_count) {
                        vodDownloadAllEntity.finish_download_count++;
                        vodDownloadAllDao.update(vodDownloadAllEntity);
                    }
                }
            }
            synchronized (downloadList) {
                downloadList.remove(key);
            }
            // Posted rather than handled inline, so the broadcast below goes out before the next
            // download starts.
            handler.sendMessage(handler.obtainMessage(MESSAGE_GET_FILE, false));

            // The outcome is chosen in fixed priority: error, then pause, then cancel, otherwise
            // completion via endThread.
            if (thread.getErrored()) {      // エラーの場合
                callBroadcast(BROADCAST_ERROR, key, thread.getErrorMessage());
            }
            else if (thread.getPause()) {   // 一時停止（途中削除以外）の場合
                callBroadcast(BROADCAST_PAUSE, key);
            } else if (thread.getCanceled()) {      // 途中削除の場合
                callBroadcast(BROADCAST_CANCEL, key);

            } else {
                callBroadcast(BROADCAST_ENF_THREAD, key);
            }
        }
    }

    /**
     * Tells the server the download list that remains after this delete, then applies the server's
     * reply locally. Returns empty text on success, otherwise the message to show.
     */
    private String deleteDownloadData(int composedContentId, int contentId) {
        String errorMessage = "";

        try {
            // 待ち状態以外のものを抽出する
            VodDownloadDao vodDownloadDao = TenantApplication.sfsDb.vodDownloadDao();
            // The list sent is every row not in WAIT, minus the pair being deleted.
            List<VodDownloadEntity> entities = vodDownloadDao.findExceptForDownloadStatus(DownloadButtonView.DownloadStatus.WAIT.ordinal());
            // 現在削除を行うものが含まれている場合は、削除してリストを作成
            for (VodDownloadEntity entity : entities) {
                // The break right after remove ends the for-each before its iterator is used
                // again, avoiding ConcurrentModificationException; only the first match is
                // removed.
                if ((composedContentId == entity.composed_contents_id) && (contentId == entity.contents_id)) {
                    entities.remove(entity);
                    break;
                }
            }

            Contents[] contentsArray = VodDownloadEntity.convertContentsArray(entities);
            SyncDownloadListRequestBean body = new SyncDownloadListRequestBean();
            SyncDownloadListRequestBean.Data reqData  = new SyncDownloadListRequestBean.Data();
            reqData.setContents(contentsArray);
            body.setData(reqData);

            SyncDownloadListResponseBean responseBean;
            // The lock serializes this request with other code that syncs the list through the
            // same VodDownloadUtil lock object.
            synchronized (VodDownloadUtil.syncDownloadListLockObject) {
                responseBean = APIRequestHelper.fetchSyncDownloadList(body);
            }

            // A null response or head deletes nothing locally and returns the generic dialog text.
            if ((responseBean != null) && (responseBean.getHead() != null)) {
                // Success needs a result code beginning with "S" and a data block; otherwise the
                // head message becomes the error and nothing is deleted locally.
                if (!responseBean.getHead().getResultCode().startsWith("S") || (responseBean.getData() == null)) {
                    // サーバ同期エラー
                    errorMessage = responseBean.getHead().getMessage();
                } else {
                    // サーバ削除同期処理
                    Contents[] disableParam = responseBean.getData().getDisable();
                    // Items the server lists as disabled are passed to disableDownloadData.
                    if (disableParam != null && disableParam.length > 0) {
                        SyncDownloadAndDeleteThread.disableDownloadData(new ArrayList<>(Arrays.asList(disableParam)));
                    }
                    Contents[] deleteParam = responseBean.getData().getDelete();
                    // 今回削除したものと、サーバ削除リストをマージしたリストを利用
                    List<Contents> deleteContentsList = new ArrayList<>();
                    // The deleted pair always starts the local delete list; when the server sends
                    // no delete list, only this pair is removed.
                    deleteContentsList.add(new Contents(composedContentId, contentId));
                    if (deleteParam != null && deleteParam.length > 0) {
                        deleteContentsList = Contents.mergeDeleteList(deleteParam, deleteContentsList);
                    }

                    if (deleteContentsList.size() > 0) {
                        SyncDownloadAndDeleteThread.deleteDownloadData(getApplicationContext(), deleteContentsList);
                    }
                }
            } else {
                errorMessage = getApplicationContext().getString(R.string.dialog_error_message);
            }
        } catch (ErrorResponseException ex) {
            // サーバからエラーオブジェクトで返却された場合
            Timber.e(ex, "deleteDownloadData ErrorResponseException");
            // An error response yields its exception message; any other exception yields the
            // generic dialog text.
            errorMessage = ex.getMessage();
        } catch (Exception ex) {
            Timber.e(ex, "deleteDownloadData Exception");
            errorMessage = getApplicationContext().getString(R.string.dialog_error_message);
        }
        return errorMessage;
    }

    /**
     * Only logs; queued items, threads and listeners are not stopped here, and the static
     * threadList and callbackList outlive this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        BLog.d("MusicDownloadService#end service");
        Log.d("MusicDownloadService", "MusicDownloadService#end service");
    }
}
