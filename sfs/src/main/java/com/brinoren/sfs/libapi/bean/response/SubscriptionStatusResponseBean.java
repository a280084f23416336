/*
 * Carries only the fields of BaseResponseBean for this reply and adds none.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SubscriptionStatusResponseBean
 * @brief MB放題へのユーザー加入状態バビーン
 */
public class SubscriptionStatusResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1823182295551644336L;

}
