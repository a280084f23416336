/*
 * Carries only inherited BaseResponseBean fields, with no data part declared here.
 */
package com.brinoren.sfs.libapi.bean.response;

public class PostFCTFeedResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -5432796787610830638L;
}
