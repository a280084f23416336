/*
 * Resends viewing records that earlier attempts left in the local database, draining three tables
 * in turn: viewing-history registrations, NPF viewing logs and tracking logs. run reads every row
 * of a table with findAll, sends each one, and deletes the row by uid when the send counts as
 * done, so rows that stay behind are picked up by the next run. All three passes happen inside one
 * block locked on a static object. Each pass and each row has its own try, so a failure is logged
 * and the work moves on.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.dao.NPFPutvlDao;
import com.brinoren.sfs.tenant.common.database.dao.RegistContentsViewingHistoryDao;
import com.brinoren.sfs.tenant.common.database.dao.TrackingLogDao;
import com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity;
import com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity;
import com.brinoren.sfs.tenant.common.database.entity.TrackingLogEntity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.request.NPFPutvlRequestBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.NPFPutvlTask;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.List;

import timber.log.Timber;

/**
 * VOD及びダウンロード視聴ログ、
 * View履歴登録API送信リトライスレッドのクラス
 *
 */
public class VodDownloadLogSendThread extends Thread {

    /**
     * Static, so every instance shares this one lock: if two threads are started, the second waits
     * until the first has finished all three passes, and overlapping runs never read the same
     * tables at once.
     */
    private static final Object lockObj = new Object();

    @Override
    public void run() {
        // The start and end logs sit outside the lock, so a start message may appear while another
        // run still holds it.
        Timber.d("VodDownloadLogSendThread run() start !! ");
        //一つのスレッドでデータベースにアクセスするようにする
        synchronized (lockObj) {
            // A failure in getting the DAO or reading the table ends only this pass; the NPF and
            // tracking passes below still run.
            try {
                RegistContentsViewingHistoryDao registContentsViewingHistoryDao
                        = TenantApplication.sfsDb.registContentsViewingHistoryDao();
                List<RegistContentsViewingHistoryEntity> list = registContentsViewingHistoryDao.findAll();
                Timber.d("VodDownloadLogSendThread run() : RegistContentsViewingHistoryEntity list.size() = " + list.size());
                // Each row has its own try, so one failed request leaves that row in the table and
                // the loop carries on with the next.
                for (RegistContentsViewingHistoryEntity entity : list) {
                    try {
                        RegistContentsViewingHistoryRequestBean registContentsViewingHistoryRequestBean = new RegistContentsViewingHistoryRequestBean();
                        registContentsViewingHistoryRequestBean.setComposed_contents_id(entity.composed_contents_id);
                        registContentsViewingHistoryRequestBean.setContents_id(entity.contents_id);
                        registContentsViewingHistoryRequestBean.setContents_kind(entity.contents_kind);
                        registContentsViewingHistoryRequestBean.setDownload(entity.download);
                        // viewing_datetime is kept in milliseconds and the request takes whole
                        // seconds: 5,500 ms is sent as 5, the remainder dropped by the integer
                        // division before the cast to int.
                        registContentsViewingHistoryRequestBean.setViewing_datetime((int) (entity.viewing_datetime / 1000));
                        // The response comes back from this call and is checked right away, so
                        // this pass sends rows one at a time on this thread.
                        RegistContentsViewingHistoryResponseBean responseBean =
                                APIRequestHelper.fetchRegistContentsViewingHistory(registContentsViewingHistoryRequestBean);

                        // Only a result code beginning with S counts as success; a null response,
                        // a missing head or code, or any other code keeps the row for a later run.
                        if ((null != responseBean) && (null != responseBean.getHead())
                                && (null != responseBean.getHead().getResultCode())
                                && responseBean.getHead().getResultCode().startsWith("S")) {
                            Timber.d("VodDownloadLogSendThread RegistContentsViewingHistoryOnResponse() success. ");
                            registContentsViewingHistoryDao.delete(entity.uid);
                        }

                    } catch (Exception e) {
                        Timber.e(e, "VodDownloadLogSendThread : send RegistContentsViewingHistoryRequestBean ");
                    }
                }
                Timber.d("VodDownloadLogSendThread run() : RegistContentsViewingHistoryEntity end !! ");
            } catch (Exception e) {
                Timber.e(e, "VodDownloadLogSendThread");
            }
            // 視聴ログ再送処理 START
            try {
                // The second pass resends NPF viewing logs with the same per-row pattern, but here
                // a row's removal does not depend on the server's answer.
                NPFPutvlDao npfPutvlDao
                        = TenantApplication.sfsDb.npfPutvlDao();
                List<NPFPutvlEntity> list = npfPutvlDao.findAll();
                Timber.d("VodDownloadLogSendThread run() : NPFPutvlEntity list.size() = " + list.size());
                for (NPFPutvlEntity entity : list) {
                    try {

                        // The stored fields c, p, k and key are copied into the request as they
                        // are, and the task below gets NPFHelper.VL_TIMEOUT_SEC as its timeout.
                        NPFPutvlRequestBean params = new NPFPutvlRequestBean("https://log.example/production/npfvlogput");
                        params.setC(entity.c);
                        params.setP(entity.p);
                        params.setK(entity.k);
                        params.setKey(entity.key);
                        NPFPutvlTask npfPutvlTask = new NPFPutvlTask(NPFHelper.VL_TIMEOUT_SEC);
                        // The listener only writes a debug log when the result equals
                        // NPFNotPreparationException.SUCCESS_CODE; the exception and failure-limit
                        // callbacks do nothing, so no outcome reaches the table.
                        npfPutvlTask.setNPFPutvlTaskListener(new NPFPutvlTaskListener() {

                            @Override
                            public void npfPutvlOnResponse(NPFPutvlResponseBean responseBean) {
                                if ((responseBean != null) && (responseBean.getResult().equals(NPFNotPreparationException.SUCCESS_CODE))) {
                                    Timber.d("VodDownloadLogSendThread npfPutvlOnResponse() success. ");
                                }
                            }

                            @Override
                            public void npfPutvlOnException(Exception e) {
                            }

                            @Override
                            public void npfFailureLimitExceeded() {
                            }

                        });

                        NPFPutvlRequestBean[] paramsArray = {params};
                        // When the task is an AsyncTask it is started through New Relic's
                        // AsyncTaskInstrumentation.execute, otherwise execute is called directly;
                        // on the AsyncTask path the call returns once the task is queued, before
                        // the request completes.
                        if (!(npfPutvlTask instanceof AsyncTask)) {
                            npfPutvlTask.execute(paramsArray);
                        } else {
                            AsyncTaskInstrumentation.execute((AsyncTask) npfPutvlTask, paramsArray);
                        }
                        // The row is deleted as soon as the task has been started, without waiting
                        // for the listener; only an exception while building or starting the task
                        // keeps it.
                        npfPutvlDao.delete(entity.uid);

                    } catch (Exception e) {
                        Timber.e(e, "VodDownloadLogSendThread : send NPFPutvlRequestBean ");
                    }
                }
                Timber.d("VodDownloadLogSendThread run() : NPFPutvlEntity end !! ");
            } catch (Exception e) {
                Timber.e(e, "VodDownloadLogSendThread");
            }
            // 視聴ログ再送処理 END

            // アプリの起動・各種クリック情報再送処理 START
            try {
                // The third pass resends app-launch and click tracking logs held in the tracking
                // table.
                TrackingLogDao trackingLogDao = TenantApplication.sfsDb.trackingLogDao();
                List<TrackingLogEntity> trackingLogList = trackingLogDao.findAll();
                Timber.d("VodDownloadLogSendThread run() : TrackingLogEntity list.size() = " + trackingLogList.size());
                // The shared TrackingManager instance is fetched once and reused for every row.
                TrackingManager trackingManager = TrackingManager.sharedInstance();

                for (TrackingLogEntity trackingLogEntity : trackingLogList) {
                    try {
                        // Null entries in the list are skipped and nothing is deleted for them.
                        if (null == trackingLogEntity) {
                            continue;
                        }
                        // The stored entity is passed whole, with empty strings and false flags
                        // for the other arguments; the row is deleted only if sendLoghouse returns
                        // without throwing.
                        trackingManager.sendLoghouse("", "", "", false, false, trackingLogEntity);
                        trackingLogDao.delete(trackingLogEntity.uid);
                    } catch (Exception e) {
                        Timber.e(e, "VodDownloadLogSendThread : send ");
                    }
                }
                Timber.d("VodDownloadLogSendThread run() : TrackingLogEntity end !! ");
            } catch (Exception e) {
                Timber.e(e, "VodDownloadLogSendThread");
            }
            // アプリの起動ログ・各種クリック情報再送処理 END
        }
        Timber.d("VodDownloadLogSendThread run() end !! ");
    }
}
