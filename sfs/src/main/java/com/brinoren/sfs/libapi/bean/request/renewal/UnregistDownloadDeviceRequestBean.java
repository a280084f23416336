/*
 * Holds a GET request to v2/unregistDownloadDevice that names one registered download device by
 * two values. db_id is the ID recorded when the device was registered, and device_id is the UUID
 * passed at registration. Both are stored as given, with no checks.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 端末のダウンロード機器登録解除
 */
public class UnregistDownloadDeviceRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -6556961982323066012L;

    //プロパティ：ダウンロード機器登録時に発生した利用権発発行管理DB上のID
    private Integer db_id;
    //プロパティ：ダウンロード機器登録時に渡されたUUID
    private String device_id;


    @Override
    public String getRequestURI() {
        final String url = String.format("%s://%s/%s/v2/unregistDownloadDevice",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
        return url;
    }

    /**
     * Returns GET, unlike the POST switch beans in this package.
     */
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getDb_id() {
        return db_id;
    }

    public void setDb_id(Integer db_id) {
        this.db_id = db_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
