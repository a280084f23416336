/*
 * Wraps a popup response: the base fields plus a DataAttr whose only field is an array of popup
 * records from the shared data package. It is reached through getData().getPopup_list(), and both
 * levels stay null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.popup;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetPopupInfoResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -6659749213900958962L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private popup[] popup_list;

        public popup[] getPopup_list() {
            return popup_list;
        }

        public void setPopup_list(popup[] popup_list) {
            this.popup_list = popup_list;
        }
    }
}
