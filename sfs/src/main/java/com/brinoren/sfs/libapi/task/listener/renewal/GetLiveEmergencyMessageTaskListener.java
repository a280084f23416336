/*
 * Receives a GetLiveEmergencyMessage outcome through just two methods, a typed response or an
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.renewal.GetLiveEmergencyMessageResponseBean;

/**
 * GetLiveEmergencyMessage API タスク終了時のコールバック.
 */
public interface GetLiveEmergencyMessageTaskListener {

	/**
	 * There is no maintenance method, so any non-exception result comes through here.
	 */
	void GetLiveEmergencyMessageOnResponse(GetLiveEmergencyMessageResponseBean bean);

	void GetLiveEmergencyMessageOnException(Exception e);

}
