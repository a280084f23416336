/*
 * Callbacks for registering a country code: success, maintenance or exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistCountryCdResponseBean;

public interface RegistCountryCdTaskListener {

    void registCountryCdOnResponse(RegistCountryCdResponseBean response);

    /**
     * Maintenance receives the base response type, not the registration bean.
     */
    void registCountryCdOnMentenance(BaseResponseBean response);

    void registCountryCdOnException(Exception exception);

}
