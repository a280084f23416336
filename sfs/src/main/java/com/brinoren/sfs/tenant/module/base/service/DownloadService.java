/*
 * Runs a one-at-a-time download queue as a bound service and keeps its state across restarts.
 * Clients reach it through the binder: enQueue stores a DownloadListBean and its key, and getFile
 * posts MESSAGE_GET_FILE. The handler then starts a PhotoDownloadThread for the next non-cancelled
 * key, but only when no thread is registered in threadList. When a thread ends, MESSAGE_THREAD_END
 * runs receiveThreadEnd, which sets the final status, saves the queue and list to private files,
 * posts a notification on success and asks for the next key. Every state change is fanned out to
 * registered ICallbackListener clients through callBroadcast.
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
import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import com.brinoren.sfs.tenant.module.base.thread.BaseDownloadThread;
import com.brinoren.sfs.tenant.module.base.thread.PhotoDownloadThread;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;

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

public class DownloadService extends Service
{
    /**
     * キューからファイルを取得して処理
     */
    private final static int MESSAGE_GET_FILE = 100;

    /**
     * ノティフィケーション送信
     */
    private final static int MESSAGE_NOTIFICATION = 101;

    /**
     * スレッドエンド通知
     */
    public final static int MESSAGE_THREAD_END = 102;

    /**
     * リストが更新
     */
    public final static int MESSAGE_LIST_UPDATE = 103;

    /**
     * プログレス更新
     */
    public final static int MESSAGE_PROGRESS_UPDATE = 104;

    /**
     * ダウンロードするためのキュー
     */
    Queue<String> queue = new LinkedList<String>();

    /**
     * ダウロードするリスト
     */
    HashMap<String, DownloadListBean> downloadList = new HashMap<String, DownloadListBean>();

    /**
     * Private file names that hold the serialized downloadList and queue; saveDownloadData writes
     * them and onCreate reads them back.
     */
    private final static String LIST_DATA_FILE = "listData.dat";
    private final static String QUEUE_DATA_FILE = "queueData.dat";

    /**
     * スレッドのリスト<br>
     *     実際にダウンロードを行うスレッドのリスト
     */
    private static Hashtable<String,BaseDownloadThread> threadList = new Hashtable<String,BaseDownloadThread>();

    /**
     * Static, so listeners registered through any binder share one list; RemoteCallbackList drops
     * entries whose remote process has died.
     */
    private static RemoteCallbackList<ICallbackListener> callbackList = new RemoteCallbackList<ICallbackListener>();

    /**
     * Set in onCreate; saveDownloadData and new download threads use it as their Context, so
     * neither may run before onCreate.
     */
    DownloadService me;

    /**
     * Carries notification text from showNotification to the handler, which builds the system
     * notification on its own thread.
     */
    private class NotificationBean
    {
        private final String tickerText;
        private final String title;
        private final String message;

        public NotificationBean(String tickerText, String title, String message) {
            this.tickerText = tickerText;
            this.title = title;
            this.message = message;
        }
    }

    /**
     * Selects which ICallbackListener method callBroadcast invokes; unrelated to the MESSAGE_
     * handler codes above.
     */
    private final static int BROADCAST_LIST_UPDATE = 1;
    private final static int BROADCAST_ENF_THREAD = 2;
    private final static int BROADCAST_DO_EXCEPTION = 3;
    private final static int BROADCAST_DELETED = 4;
    private final static int BROADCAST_PROGRESS_UPDATE = 5;

    /**
     * Every client gets the same binder, so all clients share one queue, list and listener set.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Static synchronized because RemoteCallbackList allows only one beginBroadcast at a time;
     * finishBroadcast in finally releases it even if a switch case throws. A RemoteException from
     * one listener is logged and the loop moves on to the rest.
     */
    private static synchronized void callBroadcast(int mode, Object... params){
        try {
            int n = callbackList.beginBroadcast();
            for (int i=0; i<n; i++) {
                try {
                    switch (mode) {
                        case BROADCAST_LIST_UPDATE:
                            callbackList.getBroadcastItem(i).listUpdate();
                            break;
                        case BROADCAST_ENF_THREAD:
                            // A null varargs array means the thread ended with an error; listeners
                            // then receive endThread(null) instead of a key.
                            if(null==params){
                                callbackList.getBroadcastItem(i).endThread(null);
                            }else {
                                callbackList.getBroadcastItem(i).endThread((String) params[0]);
                            }
                            break;
                        case BROADCAST_DO_EXCEPTION:
                            // Any other parameter type is ignored, so the listener gets no call
                            // for that broadcast.
                            if(params[0] instanceof byte[]) {
                                callbackList.getBroadcastItem(i).doException((byte[]) params[0]);
                            }
                            break;
                        case BROADCAST_PROGRESS_UPDATE:
                            if(params[0] instanceof String) {
                                callbackList.getBroadcastItem(i).progressUpdate((String) params[0]);
                            }
                            break;
                        case BROADCAST_DELETED:
                            callbackList.getBroadcastItem(i).deleted();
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
     * Serializes the exception with Java serialization and hands the bytes to listeners through
     * doException, so the error reaches client processes. Any failure during serialization is only
     * logged.
     */
    private void doException(Exception e){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(e);
            IOUtils.close(baos);
            IOUtils.close(oos);
            // Closing the ObjectOutputStream flushes its buffer into baos. Closing a
            // ByteArrayOutputStream has no effect, so toByteArray still returns the whole
            // serialized object.
            callBroadcast(BROADCAST_DO_EXCEPTION, new Object[]{baos.toByteArray()});
        } catch (Exception eee) {
            eee.printStackTrace();
        }finally {
            IOUtils.close(baos);
            IOUtils.close(oos);
        }
    }

    /**
     * Runs on the handler thread for MESSAGE_THREAD_END. The thread is unregistered first so that
     * the MESSAGE_GET_FILE posted below passes the threadList.size() check and can start the next
     * key.
     */
    private synchronized void receiveThreadEnd(Message msg) throws Exception {
        saveDownloadData();

        if(!(msg.obj instanceof BaseDownloadThread)){
            return;
        }
        BaseDownloadThread bdt = (BaseDownloadThread) msg.obj;
        //スレッドリストから削除
        String downloadKey = bdt.getDownloadKey();
        // threadList is keyed by download key, so the lookup uses the ended thread's own key.
        threadList.remove(downloadKey);
        DownloadListBean dlb;
        // The checks are ordered: error wins over cancel, and only a thread with neither flag set
        // counts as complete.
        if(downloadList.get(downloadKey) == null){
            // The entry was removed while its thread ran, so there is nothing to update.
        }else if(bdt.getErrored()){
            //エラー時はステータスをエラーにして、リストに戻す
            dlb = downloadList.get(downloadKey);
            dlb.setStatus(DownloadListBean.STATUS_DOWNLOAD_ERROR);
            downloadList.put(downloadKey, dlb);
        }else if (bdt.getCanceled()){
            //キャンセル時はステータスをキャンセルにして、リストに戻す
            dlb = downloadList.get(downloadKey);
            dlb.setStatus(DownloadListBean.STATUS_DOWNLOAD_CANCEL);
            downloadList.put(downloadKey, dlb);
        }else {
            //ステータスを完了状態にする
            dlb = downloadList.get(downloadKey);
            //記録日
            final Date date = new Date();
            // Stores the completion day as a four-digit year, month and day separated by slashes,
            // in the default locale and time zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            dlb.setDownloadDate(sdf.format(date));
            //ステータスをダウンロード完了に
            dlb.setStatus(DownloadListBean.STATUS_DOWNLOAD_COMPLETE);
            downloadList.put(downloadKey, dlb);
            //Notificationを発行
            String tickerText = getResources().getString(R.string.service_notification_tickertext_download_completed);
            String message    = dlb.getName()+getResources().getString(R.string.service_notification_message_download_completed);
            // Only successful downloads raise a notification. An errored or cancelled one only
            // updates status and listeners.
            showNotification(tickerText, message);
        }

        //セーブ
        saveDownloadData();

        //次のキューを処理
        Message mmm = handler.obtainMessage(MESSAGE_GET_FILE, false);
        // Keeps the queue moving. Without this post, the next waiting key would stay queued until
        // some client calls getFile.
        handler.sendMessage(mmm);

        // Listeners get a null key for an errored thread and the real key for a completed or
        // cancelled one, then a general list refresh.
        if(bdt.getErrored()){
            callBroadcast(BROADCAST_ENF_THREAD, (Object[]) null);
        }else{
            callBroadcast(BROADCAST_ENF_THREAD, downloadKey);
        }
        callBroadcast(BROADCAST_LIST_UPDATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
        FileUtil fu = new FileUtil(this);
        try {
            // Restores state written by saveDownloadData. A missing file is handled by the null
            // checks, which fall back to empty collections. Only an IOException is caught, so the
            // service still starts, with whatever was loaded up to that point.
            queue = (Queue) fu.privateObjectFileInput(QUEUE_DATA_FILE);
            if(queue == null){
                queue = new LinkedList<String>();
            }
            downloadList = (HashMap<String, DownloadListBean>) fu.privateObjectFileInput(LIST_DATA_FILE);
            if(downloadList == null){
                downloadList = new HashMap<String, DownloadListBean>();
            }else{
                List<String> keyList = new ArrayList<String>();
                for (String listKey : downloadList.keySet()) {
                    DownloadListBean dlb = downloadList.get(listKey);
                    // An entry saved as DOWNLOADING has no thread in this new service instance, so
                    // it is reset to waiting and added to the queue again. Keys are collected
                    // first so that the map is not changed while its key set is being iterated. No
                    // download starts here; a later MESSAGE_GET_FILE picks these keys up.
                    if(dlb.getStatus()== DownloadListBean.STATUS_DOWNLOADING){
                        keyList.add(listKey);
                    }
                }
                for (String key : keyList) {
                    DownloadListBean dlb = downloadList.get(key);
                    dlb.setStatus(DownloadListBean.STATUS_WAITING_DOWNLOAD);
                    downloadList.put(key, dlb);
                    //キューに再登録
                    queue.offer(key);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BLog.d("DownloadService#start service");
        Log.d("DownloadService", "DownloadService#start service " + this.getPackageName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLog.d("DownloadService#end service");
        Log.d("DownloadService", "DownloadService#end service" );
    }

    /**
     * Locks on the service, the same monitor used by the handler and the binder methods that
     * change the queue or list, so a file is never written while another thread changes the
     * collection being serialized.
     */
    public void saveDownloadData(){
        synchronized(this) {
            FileUtil fu =  new FileUtil(me);
            try {
                // An empty collection deletes its file instead of writing it. onCreate then finds
                // no data and starts from a fresh collection.
                if(queue.size()>0) {
                    fu.privateObjectFileOutput(QUEUE_DATA_FILE, queue);
                }else{
                    fu.privateDeleteFile(QUEUE_DATA_FILE);
                }
                if(downloadList.size()>0) {
                    fu.privateObjectFileOutput(LIST_DATA_FILE, downloadList);
                }else{
                    fu.privateDeleteFile(LIST_DATA_FILE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The ticker text is also used as the title, and the message becomes the body text.
     */
    private void showNotification(String tickerText, String message) {
        NotificationBean notificationBean = new NotificationBean(tickerText, tickerText, message);
        Message msg = handler.obtainMessage(MESSAGE_NOTIFICATION, notificationBean);
        handler.sendMessage(msg);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that constructs the service.
     * Download threads receive this handler and can post their end and progress messages to it.
     * Every case runs inside one try block, so an exception in any case is sent to listeners
     * through doException instead of crashing the handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MESSAGE_GET_FILE:
                        synchronized (DownloadService.this) {
                            // A running thread blocks a new start, so at most one download runs at
                            // a time; the key stays queued until receiveThreadEnd posts again.
                            if (threadList.size()>0) {
                                break;
                            }
                            //キューがあれば処理
                            String key = queue.poll();
                            if (key == null) {
                                break;
                            }
                            DownloadListBean dlb = downloadList.get(key);
                            // A key whose entry was removed is dropped from the queue, and the
                            // cycle ends without posting again.
                            if (dlb == null) {
                                break;
                            }
                            // A cancelled key is dropped and a new MESSAGE_GET_FILE is posted. For
                            // example, if the queue holds a cancelled key followed by a waiting
                            // one, the second pass starts the waiting one.
                            if (dlb.getStatus() == DownloadListBean.STATUS_DOWNLOAD_CANCEL) {
                                //キャンセルされたものは処理しない。もう一回サイクルを回す
                                Message mmm = handler.obtainMessage(MESSAGE_GET_FILE, true);
                                handler.sendMessage(mmm);
                                break;
                            }
                            // The thread is registered right after start so that stopDownload and
                            // stopAlbumDownload can find it by key and set its cancel flag.
                            BaseDownloadThread bdt = new PhotoDownloadThread(me, dlb, handler);
                            //一応ここでキャンセルされたものは処理できるようにスレッドリストには登録
                            bdt.start();
                            threadList.put(dlb.getKey(), bdt);
                            dlb.setStatus(DownloadListBean.STATUS_DOWNLOADING);
                            downloadList.put(dlb.getKey(), dlb);
                        }
                        break;
                    case MESSAGE_NOTIFICATION:
                        BLog.d("DownloadService - "+Thread.currentThread().getName()+" START MESSAGE_NOTIFICATION");
                        if (msg.obj instanceof NotificationBean) {
                            NotificationBean notificationBean = (NotificationBean) msg.obj;
                            Intent intent = new Intent(DownloadService.this, PicsPackageTopActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            PendingIntent pi ;
                            // FLAG_IMMUTABLE exists from API 23, so older versions use
                            // FLAG_CANCEL_CURRENT alone. Either way, any earlier PendingIntent for
                            // this intent is replaced.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                pi = PendingIntent.getActivity(DownloadService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }else{
                                pi = PendingIntent.getActivity(DownloadService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                            }
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(DownloadService.this)
                                    .setSmallIcon(R.drawable.ic_launcher_notification)
                                    .setContentTitle(notificationBean.title)
                                    .setContentText(notificationBean.message)
                                    .setContentIntent(pi)
                                    .setAutoCancel(true);

                            // From API 26 a notification must name a channel, or it is not shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                builder.setChannelId("channel_id_default");
                            }

                            Notification notification;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                notification = builder.build();
                            } else {
                                notification = builder.getNotification(); // deprecated
                            }

                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            // Always uses id 0, so each completion notice replaces the previous
                            // one instead of stacking.
                            notificationManager.notify(0, notification);
                        }
                        BLog.d("DownloadService - "+Thread.currentThread().getName()+" END   MESSAGE_NOTIFICATION");
                        break;
                    case MESSAGE_THREAD_END:
                        //スレッド終了の通知
                        receiveThreadEnd(msg);
                        break;
                    case MESSAGE_LIST_UPDATE:
                        //ダウンロードリストの更新
                        callBroadcast(BROADCAST_LIST_UPDATE);
                        break;
                    case MESSAGE_PROGRESS_UPDATE:
                        //プログレスバーの更新
                        callBroadcast(BROADCAST_PROGRESS_UPDATE, msg.obj);
                        break;
                }
            }catch (Exception e){
                doException(e);
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * These methods are called on binder threads, not on the handler thread. The methods that
     * change the queue or list lock on the service; the read-only ones do not.
     */
    private IBinderService.Stub binder = new IBinderService.Stub() {
        @Override
        public void addListener(ICallbackListener listener) throws RemoteException {
            callbackList.register(listener);
        }

        @Override
        public void removeListener(ICallbackListener listener) throws RemoteException {
            callbackList.unregister(listener);
        }

        /**
         * キューに加える
         */
        @Override
        public void enQueue(DownloadListBean dlb) {
            // Status and enqueue time are set before the entry becomes visible under the lock.
            // Re-adding an existing key overwrites its bean and puts the key in the queue again.
            dlb.setStatus(DownloadListBean.STATUS_WAITING_DOWNLOAD);
            dlb.setDownloadEnQueueDateLong(System.currentTimeMillis());
            synchronized (DownloadService.this) {
                downloadList.put(dlb.getKey(),dlb);
                queue.offer(dlb.getKey());
                // The queue is saved but no download is started. The client must call getFile,
                // which posts MESSAGE_GET_FILE.
                saveDownloadData();
            }
            //ダウンロード状態変更の通知
            callBroadcast(BROADCAST_DELETED);
        }

        @Override
        public void getFile(boolean check) throws RemoteException {
            //キューがあれば処理
            Message msg = handler.obtainMessage(MESSAGE_GET_FILE, check);
            // The check flag travels as msg.obj; the MESSAGE_GET_FILE case does not read it.
            handler.sendMessage(msg);
        }

        /**
         * ステータス取得
         */
        @Override
        public int getStatus(String key){
            // Returns -1 for an unknown key, so callers can tell a missing entry from any real
            // status.
            DownloadListBean dlb = downloadList.get(key);
            if(dlb == null){
                return -1;
            }else {
                return dlb.getStatus();
            }
        }

        /**
         * 個別のファイルの進捗状態を返す
         */
        @Override
        public long getProgress(String key, int status) throws RemoteException
        {
            // Returns 0 when no thread is running for the key, including keys that are waiting,
            // finished or unknown.
            long progress = 0;
            BaseDownloadThread bdt = threadList.get(key);
            if (bdt != null) {
                progress = bdt.getProgress();
            }
            return progress;
        }
        
        /**
         * 全体の進捗状況を返す
         */
        @Override
        public long getAlbumProgress(List<String> downloadKeyList) throws RemoteException {
            // Counts completed entries and returns -1 as soon as an errored one is met. An empty
            // list returns 0. For example, with keys a, b, c where a and c are complete and b is
            // waiting, the result is 2. If b had errored, the loop would stop at b and return -1,
            // even though a was already counted.
            int listSize = downloadKeyList.size();
            int ret = 0;
            if(listSize == 0){
                ret = downloadKeyList.size();
            }else {
                for (String listKey : downloadKeyList) {
                    DownloadListBean dlb = downloadList.get(listKey);
                    if(dlb==null){
                        continue;
                    }
                    if( dlb!= null && dlb.getStatus() == DownloadListBean.STATUS_DOWNLOAD_COMPLETE){
                        //完了の長さを返す
                        ret += 1;
                    } else if( dlb!= null && dlb.getStatus() == DownloadListBean.STATUS_DOWNLOAD_ERROR){
                        //エラーを返す
                        ret = -1;
                        break;
                    }
                }
            }
            return ret;
        }

        /**
         * WAIT or RUNNINGのものがあれば、ダウンロード中(true)を返す
         */
        @Override
        public boolean isDownloading(List<String> downloadKeyList) throws RemoteException {
            // Unknown keys are skipped. Any single waiting or running entry makes the result true.
            for (String listKey : downloadKeyList) {
                DownloadListBean dlb = downloadList.get(listKey);
                if (dlb != null && (
                                dlb.getStatus() == DownloadListBean.STATUS_WAITING_DOWNLOAD
                                || dlb.getStatus() == DownloadListBean.STATUS_DOWNLOADING)
                                ) {
                        //ダウンロード中
                    return true;
                }
            }
            return false;
        }

        /**
         * ダウンロード完了日を返す
         */
        @Override
        public String getDownloadDate(String downloadKey) {
            // Returns "" for an unknown key. For a known key it returns whatever download date the
            // bean holds.
            DownloadListBean dlb = downloadList.get(downloadKey);
            String ret = "";
            if( dlb!= null){
                ret = dlb.getDownloadDate();
            }
            return ret;
        }

        /**
         * ダウンロードリストを返す
         */
        @Override
        public List<DownloadListBean> getDownloadList() {
            // Copies the map values into a new list, so sorting does not touch the map itself.
            List<DownloadListBean> dlbList = new ArrayList<DownloadListBean>(downloadList.values());
            return DownloadListBean.sortDownloadListBean(dlbList);
        }

        /**
         * ダウンロードを中止
         */
        @Override
        public void stopDownload(String downloadKey) {
            // Only sets the thread's cancel flag; the status becomes CANCEL in receiveThreadEnd
            // when the thread reports its end. Keys with no running thread are left unchanged.
            for (int i = 0; i < threadList.size(); i++) {
                BaseDownloadThread bdt = threadList.get(downloadKey);
                if (bdt != null) {
                    if(bdt.getDownloadKey().equals(downloadKey)) {
                        bdt.setCanceled(true);
                    }
                }
            }
        }

        /**
         * アルバムをキャンセル
         */
        @Override
        public void stopAlbumDownload(List<String> downloadKeyList) {
            // Each key's list status is set to CANCEL at once. Queued keys are later skipped by
            // MESSAGE_GET_FILE, and a running thread is also flagged to stop.
            for (String downloadKey : downloadKeyList) {
                //リストのステータスを変更
                DownloadListBean dlb = downloadList.get(downloadKey);
                dlb.setStatus(DownloadListBean.STATUS_DOWNLOAD_CANCEL);
                downloadList.put(downloadKey, dlb);
                //実際にダウンロード中のスレッドがあれば、キャンセルを実行
                for (int i = 0; i < threadList.size(); i++) {
                    BaseDownloadThread bdt = threadList.get(downloadKey);
                    if (bdt != null) {
                        if(bdt.getDownloadKey().equals(downloadKey)) {
                            bdt.setCanceled(true);
                        }
                    }
                }
            }
            //即座にキュー処理を実施
            Message msg = handler.obtainMessage(MESSAGE_GET_FILE, true);
            // If a cancelled thread is still registered, this pass stops at the threadList check.
            // The post from receiveThreadEnd then continues the queue.
            handler.sendMessage(msg);
        }

        /**
         * すべてのダウンロード完了を削除する
         */
        @Override
        public void removeCompleteList() {
            List<String> removeKeyList = new ArrayList<String>();
            synchronized (DownloadService.this) {
                for (String listKey : downloadList.keySet()) {
                    // Keeps only waiting and running entries, so completed, errored and cancelled
                    // entries are all removed. Keys are collected before removal so the key set is
                    // not changed during iteration.
                    if (downloadList.get(listKey).getStatus() != DownloadListBean.STATUS_WAITING_DOWNLOAD &&
                            downloadList.get(listKey).getStatus() != DownloadListBean.STATUS_DOWNLOADING ) {
                        removeKeyList.add(listKey);
                    }
                }
                for (String key : removeKeyList) {
                    downloadList.remove(key);
                }
                saveDownloadData();
            }
            callBroadcast(BROADCAST_DELETED);
        }

        /**
         * 選択されたアイテムを削除する
         */
        @Override
        public void removeList(List<String> downloadKeyList) throws RemoteException {
            synchronized (DownloadService.this) {
                for(String downloadKey:downloadKeyList){
                    // Removes entries whatever their status. A running thread's later end message
                    // finds no entry and changes nothing, and a queued key whose entry is gone is
                    // dropped when polled.
                    downloadList.remove(downloadKey);
                }
                saveDownloadData();
            }
            callBroadcast(BROADCAST_DELETED);
        }
    };
}
