/*
 * Empty response subclass whose fields all come from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class PostFCTReportResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -5432796784510830638L;
}
