/*
 * Sends three kinds of requests (subscription status through RequestHelper, member certification
 * and BNID unbinding) and receives each one's callbacks as its listener. A response whose header
 * passes checkResponseHeadData is cached in a field and, if a MemberTaskInterface was given,
 * forwarded to it. Exceptions and maintenance notices for the first two requests only show a short
 * Toast, while unbind failures are also passed to the interface. The getters read the cached
 * subscription response, so they return null until executeGetSubscriptionStatusInApp has run and a
 * valid response with data has arrived.
 */
package com.brinoren.sfs.tenant.module.bnid.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUnbindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.SFSUnbindBNIDTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSUnbindBNIDTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

/**
 * BNID管理用リクエストリスナー
 */
public class BnidRequestListener
        implements
        SubscriptionStatusInAppTaskListener,
        MemberCertTaskListener,
        SFSUnbindBNIDTaskListener {

    /**
     * Used to build every Toast and passed to RequestHelper, so showError and showMaintenance need
     * it non-null.
     */
    private Context context;

    /**
     * May be null; each callback checks it before forwarding, and results are still cached without
     * it.
     */
    private MemberTaskInterface memberTaskInterface;

    // ----- リクエストのレスポンス

    private SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean;

    /**
     * Set only when the header check passes and both the data and its membership id are non-null;
     * otherwise it keeps its earlier value, starting as null.
     */
    private MemberCertResponseBean             memberCertResponseBean;

    /**
     * Set by SFSUnbindBNIDOnResponse only after the header check passes.
     */
    private SFSUnbindBNIDResponseBean          sfsUnbindBNIDResponseBean;

    /**
     * create.
     * 
     * @param context
     */
    public BnidRequestListener(Context context, MemberTaskInterface memberTaskInterface) {
        this.context = context;
        this.memberTaskInterface = memberTaskInterface;
    }

    // ================================================================
    // ----- 各種リクエスト実行.リクエストごとにここから実行する.

    /**
     * サブスクリプションチェックのリクエスト実行.
     */
    public void executeGetSubscriptionStatusInApp() {
        // Passes this listener so the subscription callbacks below receive the result.
        RequestHelper.checkBNIDSubscriptionStatusInAppRequestBean(context, this, null);
    }

    /**
     * 会員確認のリクエスト実行.
     */
    public void executeGetMemberCert() {
        MemberCertRequestBean requestBean = new MemberCertRequestBean();
        MemberCertTask task = new MemberCertTask();
        task.setListener(this);
        // ※paramsは省けない.今回memberIdなど特にリクエストに使う情報が無いため空のオブジェクトとして追加
        MemberCertRequestBean[] requestBeans = {requestBean};
        // When the task is an AsyncTask, it is run through the New Relic agent's
        // AsyncTaskInstrumentation wrapper; otherwise execute is called directly with the same
        // one-element array.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

    /**
     * アカウント削除のリクエスト実行.
     */
    public void executeSFSUnbindBNID() {
        SFSUnbindBNIDRequestBean requestBean = new SFSUnbindBNIDRequestBean();
        SFSUnbindBNIDTask task = new SFSUnbindBNIDTask();
        task.setListener(this);
        // ※paramsは省けない.今回memberIdなど特にリクエストに使う情報が無いため空のオブジェクトとして追加
        SFSUnbindBNIDRequestBean[] requestBeans = {requestBean};
        // Same dispatch as executeGetMemberCert, with the unbind task and its empty request bean.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

    /**
     * エラー処理
     * 
     * @param e
     */
    private void showError(Exception e) {

        // An InvalidResponseBeanException carries the server's header message, which is shown as
        // is; any other exception falls back to the generic error string resource.
        if (e instanceof InvalidResponseBeanException) {
            // レスポンスデータ不正

            InvalidResponseBeanException ex = (InvalidResponseBeanException) e;
            Toast.makeText(context, ex.getHeadMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // その他 例外

            Toast.makeText(context, context.getResources().getString(R.string.dialog_error_message), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * メンテナンス発生の処理
     * 
     * @param baseResponseBean
     */
    private void showMaintenance(BaseResponseBean baseResponseBean) {
        // Precondition: the bean and its head are non-null, because getHead().getMessage() is read
        // without a check.
        Toast.makeText(context, baseResponseBean.getHead().getMessage(), Toast.LENGTH_SHORT).show();
    }

    // ================================================================
    // ----- サブスクリプションチェック

    @Override
    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
        // A rejected header returns silently, with no Toast, no cache update and no interface
        // call.
        if (checkResponseHeadData(responseBean)) {
            return;
        }

        // A response without data is also dropped, and the cached field keeps its previous value.
        if (responseBean.getData() != null) {

            // Cached before the interface null check, so the getters work even with no receiver.
            subscriptionStatusInAppResponseBean = responseBean;

            if (memberTaskInterface == null) {
                return;
            }

            memberTaskInterface.subscriptionStatusInAppOnResponseListener(responseBean);
        }
    }

    @Override
    public void subscriptionStatusInAppOnException(Exception e) {
        // Only a Toast is shown; the interface is not told about the failure.
        showError(e);
    }

    @Override
    public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
        showMaintenance(baseResponseBean);
    }

    // ================================================================
    // ----- 会員確認

    @Override
    public void memberCertOnResponse(MemberCertResponseBean responseBean) {
        if (checkResponseHeadData(responseBean)) {
            return;
        }

        // Both the data and its membership id must be present for the response to count as
        // success.
        if (responseBean.getData() != null && responseBean.getData().getMembership_id() != null) {

            memberCertResponseBean = responseBean;

            if (memberTaskInterface == null) {
                return;
            }

            memberTaskInterface.memberCertOnResponseListener(responseBean);
        }
    }

    @Override
    public void memberCertOnException(Exception e) {
        showError(e);
    }

    @Override
    public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
        showMaintenance(baseResponseBean);
    }

    /**
     * 会員確認のレスポンスBeanの取得.
     * 
     * @return
     */
    public MemberCertResponseBean getMemberCertTaskResponseBean() {

        return memberCertResponseBean;
    }

    /**
     * Responseモデルのヘッダー部データの状態判定
     * 
     * @param responseBean
     * @return
     */
    private boolean checkResponseHeadData(BaseResponseBean responseBean) {

        // Returns true (reject) when the bean, its head, the head message or the result code is
        // null, or when the code starts with "E". For example, "E001" is rejected, and a code
        // without the "E" prefix is also rejected if its message is null.
        if ((responseBean == null || responseBean.getHead() == null || responseBean.getHead().getMessage() == null
                || responseBean.getHead().getResultCode() == null || responseBean.getHead().getResultCode()
                .startsWith("E"))) {
            return true;
        }
        return false;
    }

    /**
     * Null until a subscription response with valid header and non-null data has been received.
     */
    public SubscriptionStatusInAppResponseBean getSubscriptionStatusInAppResponseBean() {
        return subscriptionStatusInAppResponseBean;
    }

    /**
     * short会員状態
     * 
     * @return
     */
    public Integer getMbtc() {
        // Null when nothing is cached; otherwise the value from the data, which may itself be
        // null.
        Integer mbtc = null;
        if (null != subscriptionStatusInAppResponseBean && null != subscriptionStatusInAppResponseBean.getData()) {
            mbtc = subscriptionStatusInAppResponseBean.getData().getMbtc();
        }
        return mbtc;
    }

    /**
     * 契約している会員ステータスID
     * 
     * @return
     */
    public Integer getMembershipId() {
        // Returns the data's getMbtc_membership_number value, or null when nothing is cached.
        Integer id = null;
        if (null != subscriptionStatusInAppResponseBean && null != subscriptionStatusInAppResponseBean.getData()) {
            id = subscriptionStatusInAppResponseBean.getData().getMbtc_membership_number();
        }
        return id;
    }

    /**
     * メールアドレス
     * 
     * @return
     */
    public String getMailAddress() {
        String mail = null;
        if (null != subscriptionStatusInAppResponseBean && null != subscriptionStatusInAppResponseBean.getData()) {
            mail = subscriptionStatusInAppResponseBean.getData().getMailaddress();
        }
        return mail;
    }

    /**
     * インアプリのサブスクリプションの期間内か.
     * 
     * @return
     */
    public Boolean getIsSub() {
        Boolean isSub = null;
        if (null != subscriptionStatusInAppResponseBean && null != subscriptionStatusInAppResponseBean.getData()) {
            // True only when the value equals exactly 1, so 0 or 2 both give false; null when no
            // response is cached.
            isSub = (subscriptionStatusInAppResponseBean.getData().getMbtc_sub() == 1);
        }

        return isSub;
    }

    // ================================================================
    // ----- アカウント削除

    @Override
    public void SFSUnbindBNIDOnResponse(SFSUnbindBNIDResponseBean responseBean) {
        // Unlike the other flows, a rejected header here becomes an exception routed through
        // SFSUnbindBNIDOnException, so the receiver always hears back.
        if (checkResponseHeadData(responseBean)) {
            SFSUnbindBNIDOnException(new Exception("Invalid unbind response"));
            return;
        }

        sfsUnbindBNIDResponseBean = responseBean;

        if (memberTaskInterface != null) {
            memberTaskInterface.SFSUnbindBNIDResponseListener(responseBean);
        }
    }

    @Override
    public void SFSUnbindBNIDOnException(Exception e) {
        // No Toast is shown on this path; with a null interface the error is silently dropped.
        if (memberTaskInterface != null) {
            memberTaskInterface.SFSUnbindBNIDExceptionListener(e);
        }
    }

    @Override
    public void SFSUnbindBNIDOnMentenance(BaseResponseBean baseResponseBean) {
        // After the Toast, a null response is forwarded, so a receiver of
        // SFSUnbindBNIDResponseListener must handle null as the maintenance case.
        showMaintenance(baseResponseBean);

        if (memberTaskInterface != null) {
            memberTaskInterface.SFSUnbindBNIDResponseListener(null);
        }
    }
}
