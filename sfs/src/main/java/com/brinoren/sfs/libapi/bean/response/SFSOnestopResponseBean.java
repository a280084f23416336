/*
 * Response that adds no fields to BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSOnestopResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 6892148267200941765L;
}
