package com.evtato.bean.response;

import com.evtato.bean.BaseBean;

/**
 * リスポンスBeanスーパークラス
 *
 */
public class BaseResponseBean implements BaseBean {
    /** シリアルバージョンUID */
    private static final long serialVersionUID = 4597957374605346561L;
    
    /** リターンコード */
    private String rcd;
    
    /**
     * リターンコード取得
     * @return リターンコード
     */
    public String getRcd() {
        // This return code is shared by every response bean. Subclasses add only their own fields.
        return rcd;
    }
    
    /**
     * リターンコード設定
     * @param rcd リターンコード
     */
    public void setRcd(String rcd) {
        this.rcd = rcd;
    }
}
