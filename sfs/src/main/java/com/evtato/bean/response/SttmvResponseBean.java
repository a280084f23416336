package com.evtato.bean.response;

/**
 * Sttmvレスポンスbean
 *
 */
public class SttmvResponseBean extends BaseResponseBean {
    /** シリアルバージョンID */
    private static final long serialVersionUID = 8266805832103172900L;
    
    /** エラーメッセージ */
    private String err_msg;
    
    /**
     * This bean carries only ssrcd and an error message beyond the return code inherited from
     * BaseResponseBean.
     */
    private String ssrcd;
    
    /**
     * ssrcd取得
     * @return ssrcd
     */
    public String getSsrcd() {
        // The serialVersionUID above equals the one in InitResponseBean. Serialization checks it
        // per class, so the match causes no conflict.
        return ssrcd;
    }
    
    /**
     * ssrcd設定
     * @param ssrcd 設定する ssrcd
     */
    public void setSsrcd(String ssrcd) {
        this.ssrcd = ssrcd;
    }
    
    /**
     * エラーメッセージ取得
     * @return エラーメッセージ
     */
    public String getErr_msg() {
        return err_msg;
    }
    
    /**
     * エラーメッセージ設定
     * @param err_msg エラーメッセージ
     */
    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
    
}
