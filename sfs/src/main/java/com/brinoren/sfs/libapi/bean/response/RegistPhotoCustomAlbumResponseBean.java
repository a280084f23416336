/*
 * Response whose data part is a DataAttr with no fields, so getData only shows whether a data
 * object was set.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistPhotoCustomAlbumResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -5024224803411826042L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {}
		
}
