/*
 * Carries dialog settings: the base response fields plus a DataAttr with an image URL string and
 * re_display_day. re_display_day is a boxed Integer that reads as null when absent, and neither
 * value is checked or converted here.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetRegistCpiDialogResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private String image_url;
        private Integer re_display_day;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Integer getRe_display_day() {
            return re_display_day;
        }

        public void setRe_display_day(Integer re_display_day) {
            this.re_display_day = re_display_day;
        }
    }
}
