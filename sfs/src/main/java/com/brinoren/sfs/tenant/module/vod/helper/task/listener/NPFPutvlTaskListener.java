/*
 * Callbacks for a putvl request: a response, an exception, or a signal that the failure limit was
 * exceeded.
 */
package com.brinoren.sfs.tenant.module.vod.helper.task.listener;

import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;

public interface NPFPutvlTaskListener {
	void npfPutvlOnResponse(NPFPutvlResponseBean response);
	void npfPutvlOnException(Exception e);
	void npfFailureLimitExceeded();
}
