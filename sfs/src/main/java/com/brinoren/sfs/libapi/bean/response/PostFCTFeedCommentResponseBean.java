/*
 * Response that adds no fields to what BaseResponseBean declares.
 */
package com.brinoren.sfs.libapi.bean.response;

public class PostFCTFeedCommentResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -3178879080740529670L;
}
