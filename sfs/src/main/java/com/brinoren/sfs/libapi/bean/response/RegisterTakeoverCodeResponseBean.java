/*
 * The data part is a DataAttr holding only membership_number, a boxed Integer that can hold null
 * rather than defaulting to zero.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * 引き継ぎコード登録
 */
public class RegisterTakeoverCodeResponseBean extends BaseResponseBean {


	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private Integer membership_number;
			
			public Integer getMembership_number() {
				return membership_number;
			}
			
			public void setMembership_number(Integer membership_number) {
				this.membership_number = membership_number;
			}

		}
}
