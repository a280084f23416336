package com.brinoren.sfs.libapi.bean.response;

/**
 * Response bean listing member entries under data, with values stored as given.
 */
public class FCTFeedIineListResponseBean extends BaseResponseBean {
	
	private static final long serialVersionUID = 5922041574697481490L;
	
	private DataAttr data;

	/**
	 * @return data
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * @param data data セットする
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}
	
	public static class DataAttr {
		private Integer total_count;
		/**
		 * Not tied to total_count. A total_count of 120 with 20 entries is accepted as is, and an
		 * unset array is null rather than empty.
		 */
		private Iine_list_info[] iine_list_info;
		/**
		 * @return total_count
		 */
		public Integer getTotal_count() {
			return total_count;
		}
		/**
		 * @param total_count total_count セットする
		 */
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		/**
		 * @return iine_list_info
		 */
		public Iine_list_info[] getIine_list_info() {
			return iine_list_info;
		}
		/**
		 * @param iine_list_info iine_list_info セットする
		 */
		public void setIine_list_info(Iine_list_info[] iine_list_info) {
			this.iine_list_info = iine_list_info;
		}	
	}
	
	/**
	 * Unlike the entry in FCTMyFeedListResponseBean, membership_id here has no null-to-zero
	 * default and may read as null.
	 */
	public static class Iine_list_info {
		private String nickname;
		private Integer membership_id;
		private String icon;
		private Integer owner;
		/**
		 * @return nickname
		 */
		public String getNickname() {
			return nickname;
		}
		/**
		 * @param nickname nickname セットする
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		/**
		 * @return membership_id
		 */
		public Integer getMembership_id() {
			return membership_id;
		}
		/**
		 * @param membership_id membership_id セットする
		 */
		public void setMembership_id(Integer membership_id) {
			this.membership_id = membership_id;
		}
		/**
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}
		/**
		 * @param icon icon セットする
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public Integer getOwner() {
			return owner;
		}
		public void setOwner(Integer owner) {
			this.owner = owner;
		}
	}


}
