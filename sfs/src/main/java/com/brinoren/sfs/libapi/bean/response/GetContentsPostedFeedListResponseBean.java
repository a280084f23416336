/*
 * Holds a response listing posted feeds for contents, whose data pairs an array of feed_info from
 * the renewal data package with a separately set total_count.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;

public class GetContentsPostedFeedListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 4825354552251196842L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private Integer total_count;
        /**
         * The getter returns this same array reference, which stays null until setFeed_list is
         * called.
         */
        private feed_info[] feed_list;
        
		public feed_info[] getFeed_list() {
			return feed_list;
		}
		public void setFeed_list(feed_info[] feed_list) {
			this.feed_list = feed_list;
		}
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
    }
}
