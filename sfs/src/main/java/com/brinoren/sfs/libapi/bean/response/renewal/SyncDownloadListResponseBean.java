/*
 * Sorts contents into three arrays of Contents, enable, disable and delete, inside one DataAttr
 * reached through getData(). Each array is set and read separately, and nothing here checks that
 * an item appears in only one of them.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SyncDownloadListResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -5172726317190584030L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Any of the three arrays is null when its setter was never called, and each getter
         * returns the stored array itself, so callers must handle null and avoid writing into it.
         */
        private Contents[] enable;
        private Contents[] disable;
        private Contents[] delete;

        public Contents[] getEnable() {
            return enable;
        }

        public void setEnable(Contents[] enable) {
            this.enable = enable;
        }

        public Contents[] getDisable() {
            return disable;
        }

        public void setDisable(Contents[] disable) {
            this.disable = disable;
        }

        public Contents[] getDelete() {
            return delete;
        }

        public void setDelete(Contents[] delete) {
            this.delete = delete;
        }
    }
}
