/*
 * Returns the data part of a PC login response as a DataAttr holding an Integer mbtc and an
 * sfs_session string, both stored and returned unchanged.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSPCLoginResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1861602019222949559L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private Integer mbtc;
			private String sfs_session;
			
				public String getSfs_session() {
					return sfs_session;
				}
				
				public void setSfs_session(String sfs_session) {
					this.sfs_session = sfs_session;
				}

				public Integer getMbtc() {
					return mbtc;
				}

				public void setMbtc(Integer mbtc) {
					this.mbtc = mbtc;
				}
		}
}
