/*
 * Declares three no-argument callbacks that an event source calls when the corresponding element
 * is touched.
 */
package com.brinoren.sfs.tenant.module.mypage.listener;

import java.util.EventListener;

public interface MemberCertTouchPointListener extends EventListener {
    void touchMemberCert();
    void touchIDPhoto();
    void touchClose();
}
