/*
 * Holds a member's purchase list. The data object carries an array of per-purchase records plus a
 * separate total count. Each value is stored and returned by plain getters and setters without
 * checks, copying or conversion.
 */
package com.brinoren.sfs.libapi.bean.response;

public class MemberPurchaseListResponseBean extends BaseResponseBean {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = -2150736039645705013L;

	/**
	 * One purchase entry. Every field is a String or boxed Integer, so any field left unset reads
	 * back as null rather than zero.
	 */
	public static class Purchase_info {
		private String bnid_order_no;
		private String buy_date;
		private String buy_title;
		private Integer price;
		private String sfs_order_no;
		private Integer purchase_type;
		private Integer running_day;

		public String getSfs_order_no() {
			return sfs_order_no;
		}

		public void setSfs_order_no(String sfs_order_no) {
			this.sfs_order_no = sfs_order_no;
		}
		
		public String getBnid_order_no() {
			return bnid_order_no;
		}

		public void setBnid_order_no(String bnid_order_no) {
			this.bnid_order_no = bnid_order_no;
		}

		public Integer getPrice() {
			return price;
		}
		
		public void setPrice(Integer price) {
			this.price = price;
		}
		
		public String getBuy_title() {
			return buy_title;
		}
		
		public void setBuy_title(String buy_title) {
			this.buy_title = buy_title;
		}

		public String getBuy_date() {
			return buy_date;
		}
		
		public void setBuy_date(String buy_date) {
			this.buy_date = buy_date;
		}
		
		public Integer getPurchase_type() {
			return purchase_type;
		}
		
		public void setPurchase_type(Integer purchase_type) {
			this.purchase_type = purchase_type;
		}

		public Integer getRunning_day() {
			return running_day;
		}
		
		public void setRunning_day(Integer running_day) {
			this.running_day = running_day;
		}
	}

	public static class DataAttr {
		/**
		 * The getter returns this array by reference, so a caller that edits the array also
		 * changes this bean's contents.
		 */
		private Purchase_info[] purchase_info;
		/**
		 * Stored independently of the array. Nothing here keeps it equal to purchase_info.length,
		 * so a count of 40 can sit beside 10 entries.
		 */
		private Integer total_count;

		public Purchase_info[] getPurchase_info() {
			return purchase_info;
		}

		public void setPurchase_info(Purchase_info[] purchase_info) {
			this.purchase_info = purchase_info;
		}

		public Integer getTotal_count() {
			return total_count;
		}

		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
}
