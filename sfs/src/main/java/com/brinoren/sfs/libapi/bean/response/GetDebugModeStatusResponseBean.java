/*
 * Carries a debug mode status response whose data holds a preview_flg Integer and a preview_date
 * kept as a plain String.
 */
package com.brinoren.sfs.libapi.bean.response;

public class GetDebugModeStatusResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 8821066881065810585L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
    
	public static class DataAttr {
        /**
         * Neither field is parsed or range-checked here, and both stay null until their setters
         * run.
         */
        private Integer preview_flg;
        private String preview_date;

        public Integer getPreview_flg() {
            return preview_flg;
        }

        public void setPreview_flg(Integer preview_flg) {
            this.preview_flg = preview_flg;
        }

        public String getPreview_date() {
            return preview_date;
        }

        public void setPreview_date(String preview_date) {
            this.preview_date = preview_date;
        }
    }

}
