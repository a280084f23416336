/*
 * Binding response whose data part reuses SubscriptionStatusInAppResponseBean.DataAttr, so its
 * shape follows that class. A nested DataAttr here holds an integer mbtc_membership_number and a
 * mailaddress string through plain accessors.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSBindBNIDResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -4062588942627118367L;
	/**
	 * Typed as another bean's DataAttr, so any change to that class changes what this response
	 * carries.
	 */
	private SubscriptionStatusInAppResponseBean.DataAttr data;

	public SubscriptionStatusInAppResponseBean.DataAttr getData() {
        return data;
    }

    public void setData(SubscriptionStatusInAppResponseBean.DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {

        private Integer mbtc_membership_number;
        public Integer getMbtc_membership_number() {
			return mbtc_membership_number;
		}
		public void setMbtc_membership_number(Integer mbtc_membership_number) {
			this.mbtc_membership_number = mbtc_membership_number;
		}
		private String mailaddress;
		public String getMailaddress() {
			return mailaddress;
		}
		public void setMailaddress(String mailaddress) {
			this.mailaddress = mailaddress;
		}
    }
}
