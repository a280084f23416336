/*
 * Holds a movie-delivery reply whose data part pairs a single movie record with a total count.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class DeliveryMovieListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 8130834727783113637L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
		private movie movie_info;
		/**
		 * Primitive int, so a count that was never set reads 0 and cannot be told apart from a
		 * real count of zero.
		 */
		private int total_count;
		public movie getMovie_info() {
			return movie_info;
		}
		public void setMovie_info(movie movie_info) {
			this.movie_info = movie_info;
		}
		public int getTotal_count() {
			return total_count;
		}
		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}
	}
}
