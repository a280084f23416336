/*
 * Holds a begin-download reply whose data part carries one optional time limit in seconds, reached
 * through getData() and then getDownload_limit_sec().
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class BeginDownloadResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -8222718405422333346L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
		/**
		 * Integer rather than int, so a limit that was never set reads back as null, not 0.
		 */
		private Integer download_limit_sec;
		public Integer getDownload_limit_sec() {
			return download_limit_sec;
		}
		public void setDownload_limit_sec(Integer download_limit_sec) {
			this.download_limit_sec = download_limit_sec;
		}
	}
}
