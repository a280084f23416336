/*
 * Declares the callbacks a DeliveryMovieList API task uses when it finishes. They carry a renewal
 * DeliveryMovieListResponseBean, a BaseResponseBean on the Mentenance path, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeliveryMovieListResponseBean;

/**
 * DeliveryMovieList API タスク終了時のコールバック.
 */
public interface DeliveryMovieListTaskListener {

	void DeliveryMovieListOnResponse(DeliveryMovieListResponseBean bean);

	void DeliveryMovieListOnMentenance(BaseResponseBean bean);

	void DeliveryMovieListOnException(Exception e);

}
