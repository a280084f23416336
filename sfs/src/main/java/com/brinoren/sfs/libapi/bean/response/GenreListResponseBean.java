/*
 * Holds a genre list response whose data holds key_list, an array of key_info entries, each
 * pairing an Integer key_id with a String key_nm.
 */
package com.brinoren.sfs.libapi.bean.response;

public class GenreListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 3018608126471561687L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
    
	public static class DataAttr {
	    private key_info[] key_list;

		public key_info[] getKey_list() {
			return key_list;
		}

		public void setKey_list(key_info[] key_list) {
			this.key_list = key_list;
		}
	}
    
	/**
	 * Declared non-static, so creating a key_info requires an enclosing GenreListResponseBean
	 * instance. Its fields stay null until set.
	 */
	public class key_info {
	    private Integer key_id;
	    private String key_nm;
	    
		public Integer getKey_id() {
			return key_id;
		}
		public void setKey_id(Integer key_id) {
			this.key_id = key_id;
		}
		public String getKey_nm() {
			return key_nm;
		}
		public void setKey_nm(String key_nm) {
			this.key_nm = key_nm;
		}
	}
}
