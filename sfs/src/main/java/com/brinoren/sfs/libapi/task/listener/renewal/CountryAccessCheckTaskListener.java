/*
 * Declares the callbacks for the end of a CountryAccessCheck API task. There is no maintenance
 * callback, only a response callback and an Exception callback.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.renewal.CountryAccessCheckResponseBean;

/**
 * CountryAccessCheck API タスク終了時のコールバック.
 */
public interface CountryAccessCheckTaskListener {

	void OnResponse(CountryAccessCheckResponseBean bean);

	void OnException(Exception e);

}
