/*
 * Carries one emergency message string directly on the bean, with no DataAttr wrapper, and extends
 * BaseStaticJsonResponseBean instead of BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseStaticJsonResponseBean;

/**
 * 同録緊急メッセージ取得
 */
public class GetLiveEmergencyMessageResponseBean extends BaseStaticJsonResponseBean {

    /**
     * 緊急メッセージ
     */
    private String live_emergency_message;

    public String getLive_emergency_message() {
        return live_emergency_message;
    }

    public void setLive_emergency_message(String live_emergency_message) {
        this.live_emergency_message = live_emergency_message;
    }
}
