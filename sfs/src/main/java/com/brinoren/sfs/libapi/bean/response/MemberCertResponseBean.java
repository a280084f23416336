/*
 * Holds a member certificate response: data carries the member's id, nickname, admission date,
 * icon and an array of Children, each of which has only a nickname.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * 会員証取得のレスポンスBean.
 */
public class MemberCertResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private Integer membership_id;
		private String nickname;
		/**
		 * Kept as a string; this bean does no date parsing or format check.
		 */
		private String admission_date;
		private String icon;
		/**
		 * Null and an empty array are separate states here, so callers that iterate it must check
		 * for null.
		 */
		private Children[] children;

		public Integer getMembership_id() {
			return membership_id;
		}

		public void setMembership_id(Integer membership_id) {
			this.membership_id = membership_id;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getAdmission_date() {
			return admission_date;
		}

		public void setAdmission_date(String admission_date) {
			this.admission_date = admission_date;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public Children[] getChildren() {
			return children;
		}

		public void setChildren(Children[] children) {
			this.children = children;
		}
	}

	/** 家族会員 */
	public static class Children {
		private String nickname;

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
	}
}
