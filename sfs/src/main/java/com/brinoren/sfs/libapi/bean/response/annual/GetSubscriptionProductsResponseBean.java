/*
 * Adds no fields to BaseResponseBean; only a serialVersionUID is declared here.
 */
package com.brinoren.sfs.libapi.bean.response.annual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetSubscriptionProductsResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

}
