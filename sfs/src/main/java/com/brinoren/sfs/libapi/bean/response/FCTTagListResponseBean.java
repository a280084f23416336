/*
 * Holds a hash tag list response. Its data carries an array of Hash_tag_info entries, a
 * total_count, and two limits, post_tag_max and tab_tag_max. All four are set independently and
 * stored without checks.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FCTTagListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 5925695656740948212L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
    
    /**
     * Nothing ties total_count or the two max values to the array length. For example, a
     * post_tag_max of 5 does not stop an array of 8 entries from being stored.
     */
    public static class DataAttr {
    	private Hash_tag_info[] hash_tag_info;
    	private Integer total_count;
    	private Integer post_tag_max;
	    private Integer tab_tag_max;
    	
		public Hash_tag_info[] getHash_tag_info() {
			return hash_tag_info;
		}
		public void setHash_tag_info(Hash_tag_info[] hash_tag_info) {
			this.hash_tag_info = hash_tag_info;
		}
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
        public Integer getPost_tag_max() {
            return post_tag_max;
        }
        public void setPost_tag_max(Integer post_tag_max) {
            this.post_tag_max = post_tag_max;
        }
        public Integer getTab_tag_max() {
            return tab_tag_max;
        }
        public void setTab_tag_max(Integer tab_tag_max) {
            this.tab_tag_max = tab_tag_max;
        }
	}
    
	public static class Hash_tag_info {
		private String hash_tag_nm;
		private Integer item_seq;
		/**
		 * selected is an Integer left null until set, and this class does not limit it to
		 * particular values.
		 */
		private Integer selected;
		
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}
		public Integer getItem_seq() {
			return item_seq;
		}
		public void setItem_seq(Integer item_seq) {
			this.item_seq = item_seq;
		}
        public Integer getSelected() {
			return selected;
		}
		public void setSelected(Integer selected) {
			this.selected = selected;
		}
	}
}
