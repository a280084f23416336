/*
 * Wraps the data part of a device-registration response as a DataAttr. That DataAttr holds one Sp
 * object, which in turn holds a single black_device_id string, so a caller reaches the id through
 * getData().getSp().getBlack_device_id().
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistBlackDeviceResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1713831376998200338L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class Sp {
			private String black_device_id;
			public void setBlack_device_id(String black_device_id) {
				this.black_device_id = black_device_id;
			}
			public String getBlack_device_id() {
				return black_device_id;
			}

		}
		
		public static class DataAttr {
			private Sp sp;
			public void setSp(Sp sp) {
				this.sp = sp;
			}
			public Sp getSp() {
				return sp;
			}

		}
		
}
