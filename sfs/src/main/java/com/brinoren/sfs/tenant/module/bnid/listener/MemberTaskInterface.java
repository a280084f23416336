package com.brinoren.sfs.tenant.module.bnid.listener;

import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;

import java.util.EventListener;

/**
 * BNID管理用インターフェース
 */
public interface MemberTaskInterface extends EventListener {

    /**
     * subscriptionStatusInApp 成功
     * 
     * @param responseBean
     */
    public void subscriptionStatusInAppOnResponseListener(SubscriptionStatusInAppResponseBean responseBean);

    /**
     * memberCert 成功
     * 
     * @param responseBean
     */
    public void memberCertOnResponseListener(MemberCertResponseBean responseBean);

    /**
     * SFSUnbindBNID 成功
     * 
     * @param responseBean
     */
    public void SFSUnbindBNIDResponseListener(SFSUnbindBNIDResponseBean responseBean);

    /**
     * SFSUnbindBNID 例外
     * 
     * @param e
     */
    public void SFSUnbindBNIDExceptionListener(Exception e);
}
