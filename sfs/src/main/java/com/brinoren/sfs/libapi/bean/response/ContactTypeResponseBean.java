package com.brinoren.sfs.libapi.bean.response;

/**
 * 会員単位取引メール情報更新Beanクラス
 * 
 */
public class ContactTypeResponseBean extends BaseResponseBean{

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 7636818407091898194L;
	
	/**
	 * 取引種別マスタ
	 * 	contact_type：取引種別ID
	 * 	contact_type_nm：取引種別名称
	 * 	template：メール本文
	 */
	private DataAttr data;

	/**
	 * 取引種別マスタを取得する。
	 * 
	 * @return data 取引種別マスタ
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * 取引種別マスタを設定する。
	 * 
	 * @param data 取引種別マスタ
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}
	
	/**
	 * 取引種別マスタ
	 */
	public static class DataAttr {
		/**
		 * 取引種別マスタ 
		 * 
		 * 	contact_type：取引種別ID
		 * 	contact_type_nm：取引種別名称
		 * 	template：メール本文
		 */
		private Contact_type_list[] contact_type_list;

		/**
		 * 取引種別マスタを取得する。
		 * @return 取引種別マスタ
		 */
		public Contact_type_list[] getContact_type_list() {
			// Returns the stored array, not a copy. Each entry pairs one contact_type ID with its
			// name and mail body.
			return contact_type_list;
		}
		
		/**
		 * 取引種別マスタを設定する。
		 * @param contact_type_list 取引種別マスタ
		 */
		public void setContact_type_list(Contact_type_list[] contact_type_list) {
			this.contact_type_list = contact_type_list;
		}
	}
	
	/**
	 * 取引種別マスタ
	 * 
	 * 	contact_type：取引種別ID
	 * 	contact_type_nm：取引種別名称
	 * 	template：メール本文
	 */
	public static class Contact_type_list {

		/** 取引種別ID */
		private Integer contact_type;
		
		/** 取引種別名称 */
		private String contact_type_nm;
		
		/** メール本文 */
		private String template;
		
		/**
		 * 取引種別IDを取得する。
		 * @return 取引種別
		 */
		public Integer getContact_type() {
			// Integer wrapper, so a missing ID is null rather than 0.
			return contact_type;
		}
		
		/**
		 * 取引種別IDを設定する。
		 * @param contact_type 取引種別
		 */
		public void setContact_type(Integer contact_type) {
			this.contact_type = contact_type;
		}
		
		
		/**
		 * 取引種別名称を取得する。
		 * @return 取引種別名称
		 */
		public String getContact_type_nm() {
			return contact_type_nm;
		}
		
		/**
		 * 取引種別名称を設定する。
		 * @param contact_type_nm 取引種別名称
		 */
		public void setContact_type_nm(String contact_type_nm) {
			this.contact_type_nm = contact_type_nm;
		}
		
		/**
		 * メール本文を取得する。
		 * @return メール本文
		 */
		public String getTemplate() {
			// The mail body is stored verbatim; this bean applies no substitution, escaping or
			// length limit.
			return template;
		}
		
		/**
		 * メール本文を設定する。
		 * @param template メール本文
		 */
		public void setTemplate(String template) {
			this.template = template;
		}
	}	
}
