/*
 * Response whose data part is a DataAttr that declares nothing itself and takes every field from
 * PlayParamBaseDataAttr.
 */
package com.brinoren.sfs.libapi.bean.response;

public class PlayerParamV2ResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -5874602597642698913L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
        public static class DataAttr extends PlayParamBaseDataAttr {}
}
