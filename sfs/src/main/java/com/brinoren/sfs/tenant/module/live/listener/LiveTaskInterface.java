/*
 * Callback for the member certification result; it receives the response, or null when the request
 * ended in an exception.
 */
package com.brinoren.sfs.tenant.module.live.listener;

import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;

import java.util.EventListener;

public interface LiveTaskInterface extends EventListener {
	public void memberCertOnResponseListener(MemberCertResponseBean memberCertResponseBean);
}
