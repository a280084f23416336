/*
 * Sits between the app and a set of asynchronous tasks: each *Process method builds a request and
 * starts a task with this broker as its listener, and the callbacks log the outcome and pass it to
 * the app's listener for that task when one is set. The calls depend on order: initOnResponse
 * stores the rtn settings that startMovie, putvlProcess and the putvl callbacks read, and
 * startMovie must build the putvl request before putvlProcess can send it. Across putvl sends the
 * broker keeps a sequence counter, an error counter checked against the limit in rtn, and the
 * first playback start time. Caption work goes through one lazily created SubttlManager, which
 * purge also uses.
 */
package com.evtato.sdk.broker;

import android.content.Context;
import android.text.TextUtils;

import com.evtato.bean.request.InitRequestBean;
import com.evtato.bean.request.PutvlRequestBean;
import com.evtato.bean.request.SttmvRequestBean;
import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.bean.response.SttmvResponseBean;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.evtato.sdk.broker.listener.GetCaptionTaskListener;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.evtato.sdk.broker.listener.GetSubttlListTaskListener;
import com.evtato.sdk.broker.listener.InitTaskListener;
import com.evtato.sdk.broker.listener.PutvlTaskListener;
import com.evtato.sdk.broker.listener.SttmvTaskListener;
import com.evtato.sdk.exception.NotPreparationException;
import com.evtato.util.BLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BgnBroker implements BgnBrokerListener {
    /** putvl最小タイムアウト秒 */
    private static final int PUTVL_MINIMUM_TIMEOUT = 5;

    /** putvl最大タイムアウト秒 */
    private static final int PUTVL_MAXMUM_TIMEOUT = 300;

    /** ミリ秒換算単位 */
    private static final int MILLISECOND = 1000;

    /** putvlリクエスト回数 */
    private int putvlRequestCnt = 1;

    /** putvlエラー回数 */
    private int putvlErrorCnt = 0;

    /** リクエストに成功した場合のrtn */
    private InitResponseBean.Rtn rtn;

    /** 初期処理レスポンスBean */
    private InitResponseBean initResponseBean;

    /** 視聴ログ送信Bean */
    private PutvlRequestBean putvlRequestBean;

    /** 再生開始した時間 */
    private long startPlayTime = 0;

    /**
     * Used only to build the SubttlManager on first use.
     */
    private Context context;
    /**
     * Stays null until getSubttlManager creates it, so it is read only through that method.
     */
    private SubttlManager subttlManager;
    /**
     * App-side listeners, one per task type; any of them may be null, and then the matching
     * callback only logs.
     */
    private GetCntryCdTaskListener getCntryCdTaskListener;
    private InitTaskListener initTaskListener;
    private GetCaptionTaskListener getCaptionTaskListener;
    private GetSubttlListTaskListener getSubttlListTaskListener;
    private SttmvTaskListener sttmvTaskListener;
    private PutvlTaskListener putvlTaskListener;

    /**
     * The two-argument constructor replaces this default; the country code URL has no such
     * override.
     */
    private String initUrl = "http://if.service.example/if/init.php";
    private String getCntryCdUrl = "http://www.service.example/ct/get_cntry_c.xml";

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     */
    public BgnBroker(Context context) {
        this.context = context;

    }

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param initUrl
     *            初期処理URL
     */
    public BgnBroker(Context context, String initUrl) {
        this.context = context;
        this.initUrl = initUrl;
    }

    /**
     * Creates the one SubttlManager shared by the caption task, the subtitle list task and purge,
     * so all of them work on the same cache paths.
     */
    private SubttlManager getSubttlManager() {
        if (subttlManager == null) {
            subttlManager = new SubttlManager(context);
        }
        return subttlManager;
    }

    public GetCntryCdTaskListener getGetCntryCdTaskListener() {
        return getCntryCdTaskListener;
    }

    public void setGetCntryCdTaskListener(
            GetCntryCdTaskListener getCntryCdTaskListener) {
        this.getCntryCdTaskListener = getCntryCdTaskListener;
    }

    public InitTaskListener getInitTaskListener() {
        return initTaskListener;
    }

    public void setInitTaskListener(InitTaskListener initTaskListener) {
        this.initTaskListener = initTaskListener;
    }

    public GetCaptionTaskListener getGetCaptionTaskListener() {
        return getCaptionTaskListener;
    }

    public void setGetCaptionTaskListener(
            GetCaptionTaskListener getCaptionTaskListener) {
        this.getCaptionTaskListener = getCaptionTaskListener;
    }

    public GetSubttlListTaskListener getGetSubttlListTaskListener() {
        return getSubttlListTaskListener;
    }

    public void setGetSubttlListTaskListener(
            GetSubttlListTaskListener getSubttlListTaskListener) {
        this.getSubttlListTaskListener = getSubttlListTaskListener;
    }

    public SttmvTaskListener getSttmvTaskListener() {
        return sttmvTaskListener;
    }

    public void setSttmvTaskListener(SttmvTaskListener sttmvTaskListener) {
        this.sttmvTaskListener = sttmvTaskListener;
    }

    public PutvlTaskListener getPutvlTaskListener() {
        return putvlTaskListener;
    }

    public void setPutvlTaskListener(PutvlTaskListener putvlTaskListener) {
        this.putvlTaskListener = putvlTaskListener;
    }

    /**
     * The result comes back through getCntryCdOnResponse or getCntryCdOnException on this broker
     * and is then passed on to the app listener.
     */
    public void getCntryCdProcess() {
        BLog.i("★国コード取得処理を開始");
        GetCntryCdTask task = new GetCntryCdTask(this.getCntryCdUrl);
        task.setGetCntryCdTaskListener(this);
        task.execute();
    }

    @Override
    public void getCntryCdOnResponse(String response) {
        BLog.i("○国コード取得処理が正常終了");

        if (this.getCntryCdTaskListener != null) {
            this.getCntryCdTaskListener.getCntryCdOnResponse(response);
        }
    }

    @Override
    public void getCntryCdOnException(Exception exception) {
        BLog.e("●国コード取得処理が異常終了");

        if (this.getCntryCdTaskListener != null) {
            this.getCntryCdTaskListener.getCntryCdOnException(exception);
        }
    }

    /**
     * Adds a fixed e value and a bw_value of "1" to the given values; o is set only when
     * non-empty, so null or "" leaves it unset on the request.
     */
    public void initProcess(String s, String a, String d, String c, String o) {
        InitRequestBean initRequestBean = new InitRequestBean(this.initUrl);
        initRequestBean.setS(s);
        initRequestBean.setA(a);
        initRequestBean.setD(d);
        initRequestBean.setC(c);
        initRequestBean.setE("http://www.service.example/");
        initRequestBean.setBw_value("1");
        if (!TextUtils.isEmpty(o)) {
            initRequestBean.setO(o);
        }
        initProcess(initRequestBean);
    }

    /**
     * Success lands in initOnResponse, which must have run before startMovie or any putvl call.
     */
    public void initProcess(InitRequestBean initRequestBean) {
        BLog.i("★初期処理を開始");
        InitTask task = new InitTask();
        task.setInitTaskListener(this);
        task.execute(initRequestBean);
    }

    @Override
    public void initOnResponse(InitResponseBean initResponseBean) {
        BLog.i("○初期処理が正常終了");

        // The whole response is kept for getCaptionTaskOnResponse, which reads caption_lang from
        // it.
        this.initResponseBean = initResponseBean;
        // rtn, which startMovie and the putvl methods read, is kept whether or not an init
        // listener is registered.
        this.rtn = initResponseBean.getRtn();

        if (this.initTaskListener != null) {
            this.initTaskListener.initOnResponse(initResponseBean);
        }
    }

    @Override
    public void initOnException(Exception exception) {
        BLog.e("●初期処理が異常終了");

        if (this.initTaskListener != null) {
            this.initTaskListener.initOnException(exception);
        }
    }

    /**
     * The response handler reads initResponseBean, so init must have succeeded before the caption
     * response arrives.
     */
    public void getCaptionProcess(String url) {
        BLog.i("★字幕ファイル取得処理を開始");
        GetCaptionTask task = new GetCaptionTask(getSubttlManager());
        task.setGetCaptionTaskListener(this);
        task.execute(url);
    }

    @Override
    public void getCaptionTaskOnResponse(CaptionResponseBean captionResponseBean) {
        BLog.i("○字幕ファイル取得処理が正常終了");
        List<Map<String, String>> captionLangList = initResponseBean.getRtn().getCaption_lang();
        // When rtn has no caption_lang list, no display list is set and the bean is passed on as
        // received.
        if (captionLangList != null) {
            // 字幕ファイルの言語リスト
            List<String> cntryList = captionResponseBean.getCntryList();
            // 画面表示用言語リスト
            List<String> displayCntryList = new ArrayList<String>();

            // The display list starts as a copy of the codes, so a code with no matching entry
            // keeps the code itself.
            for (String lang : cntryList) {
                displayCntryList.add(lang);
            }

            // 言語コードに一致する表示名(キー)へ置き換える
            for (int langIndex = 0; langIndex < cntryList.size(); langIndex++) {

                String cnrty = cntryList.get(langIndex);
                // Each caption_lang map is scanned for an entry whose value is the code, and that
                // entry's key becomes the display name; if several match, the last one wins. For
                // example, codes ["en", "ja"] with caption_lang [{"English": "en"}] give
                // ["English", "ja"].
                for (Map<String, String> map: captionLangList) {

                    for (Map.Entry<String, String> data : map.entrySet()) {

                        if (data.getValue().equals(cnrty)) {
                            displayCntryList.set(langIndex, data.getKey());
                        }
                    }
                }
            }

            captionResponseBean.setDisplayCntryList(displayCntryList);
        }


        if (this.getCaptionTaskListener != null) {
            this.getCaptionTaskListener.getCaptionTaskOnResponse(captionResponseBean);
        }
    }

    @Override
    public void getCaptionTaskOnException(Exception exception) {
        BLog.e("●字幕ファイル取得処理が異常終了");

        if (this.getCaptionTaskListener != null) {
            this.getCaptionTaskListener.getCaptionTaskOnException(exception);
        }
    }

    /**
     * Uses the same SubttlManager; the resulting map is handed straight to the app listener.
     */
    public void getSubttlListProcess(String url) {
        BLog.i("★字幕リスト取得処理を開始");
        GetSubttlListTask task = new GetSubttlListTask(getSubttlManager());
        task.setGetSubttlListTaskListener(this);
        task.execute(url);
    }

    @Override
    public void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> subtitleMap) {
        BLog.i("○字幕リスト取得処理が正常終了");

        if (this.getSubttlListTaskListener != null) {
            this.getSubttlListTaskListener.getSubttlListTaskOnResponse(subtitleMap);
        }
    }

    @Override
    public void getSubttlListTaskOnException(Exception exception) {
        BLog.e("●字幕リスト取得処理が異常終了");

        if (this.getSubttlListTaskListener != null) {
            this.getSubttlListTaskListener.getSubttlListTaskOnException(exception);
        }
    }

    /**
     * DRMCntntsF is given to the task and comes back in sttmvOnResponse, so the app listener sees
     * the same flag the call started with.
     */
    public void sttmvProcess(String sttmvUrl, String s, boolean DRMCntntsF) {
        BLog.i("★再生開始前処理を開始");
        SttmvRequestBean sttmvRequestBean = new SttmvRequestBean(sttmvUrl);
        sttmvRequestBean.setS(s);
        SttmvTask sttmvTask = new SttmvTask(DRMCntntsF);
        sttmvTask.setSttmvTaskListener(this);
        sttmvTask.execute(sttmvRequestBean);
    }

    @Override
    public void sttmvOnResponse(SttmvResponseBean sttmvResponseBean, boolean DRMCntntsF) {
        BLog.i("○再生開始前処理が正常終了");

        if (this.sttmvTaskListener != null) {
            this.sttmvTaskListener.sttmvOnResponse(sttmvResponseBean, DRMCntntsF);
        }
    }

    @Override
    public void sttmvOnException(Exception exception) {
        BLog.e("●再生開始前処理が異常終了");

        if (this.sttmvTaskListener != null) {
            this.sttmvTaskListener.sttmvOnException(exception);
        }
    }

    /**
     * Needs rtn from a successful init. startPlayTime is set only on the first call, so later
     * calls keep the original start for elapsed-time reports, while the putvl request is rebuilt
     * with the vl URL and init id; the sequence and error counters are not reset.
     */
    public void startMovie() {
        BLog.i("★再生開始処理を開始");

        // 再生開始時間設定
        if (startPlayTime == 0) {
            startPlayTime = System.currentTimeMillis();
        }

        putvlRequestBean = new PutvlRequestBean(rtn.getVl_url());
        putvlRequestBean.setS(rtn.getInit_id());
    }

    /**
     * Sends one viewing log for the given playback position. It returns at once when vl_enable_f
     * is "0" and throws NotPreparationException if startMovie has not built the request; the
     * enable check comes first, so a disabled log never throws. Each send that gets past these
     * checks carries the next sequence number, starting at 1.
     */
    public void putvlProcess(long currentTime) throws NotPreparationException {
        try {
            BLog.d("-----> start BgnBroker#putvlProcess");
            BLog.i("★視聴ログ送信処理を開始");

            if (rtn.getVl_enable_f().equals("0")) {
                // 視聴ログが利用不可(=0)の場合は、処理を行わない。
                return;
            }

            if (putvlRequestBean == null) {
                throw new NotPreparationException("", "システムエラーが発生しました。【putvl】");
            }

            // A limit of "0" turns the check off; otherwise the listener is told once the error
            // count is above the limit, so limit "3" triggers at the fourth error. The send still
            // goes ahead after the notice.
            if (!rtn.getVl_errlimit_cnt().equals("0") && Integer.parseInt(rtn.getVl_errlimit_cnt()) < putvlErrorCnt) {
                // エラー上限回数を超えた為、通知する。
                failureLimitExceeded();
            }

            // 送信シーケンス
            putvlRequestBean.setC(putvlRequestCnt++);

            // 再生ポジション
            putvlRequestBean.setP(currentTime);

            // 再生開始時間からの経過時間(秒)
            long elapsedTime = (System.currentTimeMillis() - startPlayTime) / MILLISECOND;
            // Whole seconds from integer division: a start at 10,000 ms and a current time of
            // 75,500 ms give 65.
            putvlRequestBean.setK(elapsedTime);

            // vl_timeout_sec is clamped to the range 5 to 300 seconds: "2" becomes 5, "600"
            // becomes 300, and "30" stays 30.
            int putvlTimeout = Integer.parseInt(rtn.getVl_timeout_sec());
            if (putvlTimeout < PUTVL_MINIMUM_TIMEOUT) {
                // 5秒未満の場合は5秒とする
                putvlTimeout = PUTVL_MINIMUM_TIMEOUT;
            } else if (PUTVL_MAXMUM_TIMEOUT < putvlTimeout) {
                // 300秒より長い場合は300秒とする
                putvlTimeout = PUTVL_MAXMUM_TIMEOUT;
            }

            // The result returns through putvlOnResponse or putvlOnException on this broker.
            PutvlTask task = new PutvlTask(putvlTimeout);
            task.setPutvlTaskListener(this);
            task.execute(putvlRequestBean);

        } finally {
            BLog.d("<----- end BgnBroker#putvlProcess");
        }
    }

    @Override
    public void putvlOnResponse(PutvlResponseBean putvlResponseBean) {
        // Any rcd other than "00" counts as an error toward the limit in rtn.
        BLog.i("○視聴ログ送信処理が正常終了【rcd】%s", putvlResponseBean.getRcd());

        // rcd=00以外は、エラーとみなす。
        if (!putvlResponseBean.getRcd().equals("00")) {
            putvlErrorCnt++;
        }

        // Without an app listener the error count still rises, but no limit check or notice
        // happens here.
        if (this.putvlTaskListener != null) {
            // When the limit is passed, failureLimitExceeded is sent before the normal response,
            // so the listener gets both.
            if (!rtn.getVl_errlimit_cnt().equals("0") && Integer.parseInt(rtn.getVl_errlimit_cnt()) < putvlErrorCnt) {
                // エラー上限回数を超えた為、通知する。
                failureLimitExceeded();
            }
            this.putvlTaskListener.putvlOnResponse(putvlResponseBean);
        }
    }

    @Override
    public void failureLimitExceeded() {
        // putvlProcess and both putvl callbacks send the limit notice through here, so it reaches
        // the app only when a putvl listener is set.
        if (this.putvlTaskListener != null) {
            this.putvlTaskListener.failureLimitExceeded();
        }
    }

    @Override
    public void putvlOnException(Exception exception) {
        BLog.e("●視聴ログ送信処理が異常終了");
        // A failed send counts as an error even when no listener is set.
        putvlErrorCnt++;

        if (this.putvlTaskListener != null) {
            // Past the limit the listener gets only failureLimitExceeded, not putvlOnException;
            // otherwise the exception is passed on.
            if (!rtn.getVl_errlimit_cnt().equals("0") && Integer.parseInt(rtn.getVl_errlimit_cnt()) < putvlErrorCnt) {
                // エラー上限回数を超えた為、通知する。
                failureLimitExceeded();
            } else {
                this.putvlTaskListener.putvlOnException(exception);
            }
        }
    }

    /**
     * Creates the shared SubttlManager first if no caption work has run yet.
     */
    public void purge() {
        BLog.i("★パージ処理を開始");
        getSubttlManager().deleteCache();
    }
}
