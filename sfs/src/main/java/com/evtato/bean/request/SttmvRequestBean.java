/*
 * Request bean sent by POST, whose target URL is set at construction and whose parameters come
 * from the base class's reflective field serialization.
 */
package com.evtato.bean.request;

/**
 * Sttmvリクエスト
 *
 */
public class SttmvRequestBean extends BaseRequestBean {
    /** シリアルバージョンUID */
    private static final long serialVersionUID = 3235646411377045802L;
    
    /**
     * コンストラクタ
     * @param requestUrl リクエスト先URL
     */
    public SttmvRequestBean(String requestUrl) {
        this.setRequestURI(requestUrl);
    }
    
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }
}
