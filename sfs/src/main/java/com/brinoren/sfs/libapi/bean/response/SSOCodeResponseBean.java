/*
 * Returns the data part of an SSO code response as a DataAttr with one sso_code string, stored and
 * returned without change.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SSOCodeResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 8316985821077487893L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private String sso_code;
			
				public String getSso_code() {
					return sso_code;
				}
				
				public void setSso_code(String sso_code) {
					this.sso_code = sso_code;
				}
		}
}
