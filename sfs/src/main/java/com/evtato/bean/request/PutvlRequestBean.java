/*
 * A view-log request posted to its construction URL. c, p and k are sent under those names, and
 * any of them left unset is sent as 0.
 */
package com.evtato.bean.request;

/**
 * 視聴ログ送信リクエスト
 */
public class PutvlRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 1L;

    /** 送信シーケンス */
    private int c;

    /** 再生ポジション */
    private long p;

    /** 再生開始時間からの経過時間(秒) */
    private long k;

    /**
     * @param requestUrl リクエスト先URL
     */
    public PutvlRequestBean(String requestUrl) {
        this.setRequestURI(requestUrl);
    }

    /**
     * A value equal to Integer.MIN_VALUE in c, p or k is dropped from the parameters by
     * BaseRequestBean.isValidValue.
     */
    public void setC(int c) {
        this.c = c;
    }

    public void setP(long p) {
        this.p = p;
    }

    public void setK(long k) {
        this.k = k;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }
}
