/*
 * Callbacks for the MemberCert API task, one each for a typed certification response, a
 * BaseResponseBean maintenance reply, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;

/**
 * MemberCert API タスク終了時のコールバック.
 */
public interface MemberCertTaskListener {

	void memberCertOnResponse(MemberCertResponseBean bean);

	void memberCertOnMentenance(BaseResponseBean bean);

	void memberCertOnException(Exception e);

}
