/*
 * Lists devices: the base fields plus a DataAttr wrapping an array of device records from the
 * shared data package, reached by getData().getDevice_list(). The wrapper and the array are both
 * null until their setters run, and the array is stored without copying.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.device;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class ListDownloadDeviceResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -7517608386385707482L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr{
        private device[] device_list;

        public device[] getDevice_list() {
            return device_list;
        }

        public void setDevice_list(device[] device_list) {
            this.device_list = device_list;
        }
    }
}
