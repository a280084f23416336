package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SetDebugModeStatusResponseBean
 * @brief 変更デバッグモード状態バビーン
 */
public class SetDebugModeStatusResponseBean extends BaseResponseBean {

	///< シリアライズID
	private static final long serialVersionUID = -3093783183974137171L;

}
