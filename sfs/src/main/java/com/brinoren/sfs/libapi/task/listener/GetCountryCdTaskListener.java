/*
 * Callbacks for a country-code lookup: the code string, or the failure.
 */
package com.brinoren.sfs.libapi.task.listener;

public interface GetCountryCdTaskListener {

	void getCountryCdOnResponse(String countryCd);
	void getCountryCdOnException(Exception exception);
	
}
