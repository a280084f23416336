package com.evtato.bean.response;

/**
 * 視聴ログ送信レスポンス: the return code of BaseResponseBean only.
 */
public class PutvlResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 1L;
}
