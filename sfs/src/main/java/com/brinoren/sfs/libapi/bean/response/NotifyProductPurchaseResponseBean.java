/*
 * Response bean that adds no fields; everything it carries is inherited from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class NotifyProductPurchaseResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 3415250698140331312L;
}
