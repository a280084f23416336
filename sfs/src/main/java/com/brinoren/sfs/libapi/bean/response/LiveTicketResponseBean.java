/*
 * Adds no fields; it carries only what BaseResponseBean holds.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * ライブチケット発行
 */
public class LiveTicketResponseBean
        extends BaseResponseBean {
    private static final long serialVersionUID = 4887675492076046944L;

}
