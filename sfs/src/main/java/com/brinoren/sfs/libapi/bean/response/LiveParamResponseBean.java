/*
 * Carries live playback parameters: data holds a DataAttr of seven plain values, six strings and
 * one Integer, each returned exactly as set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class LiveParamResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 6523750430687522874L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		// ライブコード
		private String livecode;
		/**
		 * The only non-string field in DataAttr; it is boxed, so it is null when absent.
		 */
		private Integer mbtc;
		// 遅延時間
		private String delay;
		/**
		 * Kept as a string, like delay, so any numeric use needs parsing by the caller first.
		 */
		private String limit;
		// ライブ情報取得URL
		private String liveapi;
		/**
		 * A plain string that this class neither builds nor validates.
		 */
		private String domeapi;
		// ticket参数
		private String ticket;

		public String getLivecode() {
			return livecode;
		}

		public void setLivecode(String livecode) {
			this.livecode = livecode;
		}

		public Integer getMbtc() {
			return mbtc;
		}

		public void setMbtc(Integer mbtc) {
			this.mbtc = mbtc;
		}

		public String getDelay() {
			return delay;
		}

		public void setDelay(String delay) {
			this.delay = delay;
		}

		public String getLimit() {
			return limit;
		}

		public void setLimit(String limit) {
			this.limit = limit;
		}

		public String getLiveapi() {
			return liveapi;
		}

		public void setLiveapi(String liveapi) {
			this.liveapi = liveapi;
		}

		public String getDomeapi() {
			return domeapi;
		}

		public void setDomeapi(String domeapi) {
			this.domeapi = domeapi;
		}

		/**
		 * Returned exactly as stored, or null if never set.
		 */
		public String getTicket() {
			return ticket;
		}

		public void setTicket(String ticket) {
			this.ticket = ticket;
		}
	}
}
