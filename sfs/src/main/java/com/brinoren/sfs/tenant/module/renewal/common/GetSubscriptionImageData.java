/*
 * Fetches a server-side image URL for a subscription category and passes it to a caller's listener
 * as a single string. getData puts the type code into a request bean, creates a new task, attaches
 * an anonymous task listener and executes the task. The reply arrives later through one of three
 * task callbacks: response, exception or maintenance. Each of them reduces to one string result,
 * and every case without a URL delivers an empty string. The integer constants are the type codes
 * that callers pass in.
 */
package com.brinoren.sfs.tenant.module.renewal.common;

import com.brinoren.sfs.libapi.bean.request.renewal.GetSubscriptionImageRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSubscriptionImageResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSubscriptionImageTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSubscriptionImageTask;

import timber.log.Timber;

public class GetSubscriptionImageData {

    /**
     * Category type codes that callers pass to getData and that are sent unchanged as the request
     * type, numbered 0 through 10.
     */
    public static final int SUBSCRIPTION_TYPE_DEFAULT = 0; //デフォルト
    public static final int SUBSCRIPTION_TYPE_NEWS = 1; //ニュース
    public static final int SUBSCRIPTION_TYPE_MOVIE = 2; //動画＆写真
    public static final int SUBSCRIPTION_TYPE_PHOTO = 3; //動画＆写真-イメージ
    public static final int SUBSCRIPTION_TYPE_MUSIC = 4; //ミュージック
    public static final int SUBSCRIPTION_TYPE_BOOK = 5; //ブック
    public static final int SUBSCRIPTION_TYPE_LIVE = 6; //ライブ&イベント
    public static final int SUBSCRIPTION_TYPE_TICKET = 7; //チケット
    public static final int SUBSCRIPTION_TYPE_GOODS = 8; //グッズ
    public static final int SUBSCRIPTION_TYPE_PRESENT = 9; //プレゼント
    public static final int SUBSCRIPTION_TYPE_ENQUETE = 10; //アンケート


    /**
     * Receives either a non-null image URL or an empty string; no path in getData hands it null.
     */
    public interface GetSubscriptionImageDataListener {
        void onGetSubscriptionImageDataResult(String data);
    }

    private GetSubscriptionImageDataListener mGetSubscriptionImageDataListener = null;

    /**
     * A null listener returns at once without sending a request. Each request reports its result
     * to the listener passed with that call, so calls made before a reply do not interfere.
     */
    public void getData(Integer type, final GetSubscriptionImageDataListener getSubscriptionImageDataListener) {
        if (getSubscriptionImageDataListener == null) {
            Timber.d("GetSubscriptionImageData getData getSubscriptionImageDataListener == null :: ");
            return;
        }
        mGetSubscriptionImageDataListener = getSubscriptionImageDataListener;

        GetSubscriptionImageRequestBean bean = new GetSubscriptionImageRequestBean();
        bean.setType(type);
        // A fresh task is built on every call, so each request has its own listener and its own
        // execution.
        GetSubscriptionImageTask mGetSubscriptionImageTask = new GetSubscriptionImageTask();
        mGetSubscriptionImageTask.set_listener(new GetSubscriptionImageTaskListener() {
            @Override
            public void GetSubscriptionImageOnResponse(GetSubscriptionImageResponseBean responseBean) {
                // Any null along the chain from response to data to image_url yields "", for
                // example a reply with data but no image_url.
                if( responseBean == null || responseBean.getData() == null || responseBean.getData().getImage_url() == null){
                    getSubscriptionImageDataListener.onGetSubscriptionImageDataResult("");
                    return;
                }
                getSubscriptionImageDataListener.onGetSubscriptionImageDataResult(responseBean.getData().getImage_url());
            }

            @Override
            public void GetSubscriptionImageOnException(Exception e) {
                // Exceptions and maintenance replies give the same empty string as a missing URL,
                // so the listener cannot tell these cases apart.
                getSubscriptionImageDataListener.onGetSubscriptionImageDataResult("");
            }

            @Override
            public void GetSubscriptionImageOnMaintenance(BaseResponseBean baseResponseBean) {
                getSubscriptionImageDataListener.onGetSubscriptionImageDataResult("");
            }
        });
        // execute only starts the request, and the listener is called later from one of the three
        // callbacks above.
        mGetSubscriptionImageTask.execute(bean);
    }
}
