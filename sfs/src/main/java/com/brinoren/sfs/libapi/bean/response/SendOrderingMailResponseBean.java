package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SendOrderingMailResponseBean
 * @brief メール発信情報バビーン
 */
public class SendOrderingMailResponseBean extends BaseResponseBean {

	///< シリアライズID
	private static final long serialVersionUID = -4900161568857593586L;

}
