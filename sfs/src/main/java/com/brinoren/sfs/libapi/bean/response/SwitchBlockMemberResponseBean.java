package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SwitchBlockMemberResponseBean
 * @brief 会員ブロック切り替え情報バビーン
 */
public class SwitchBlockMemberResponseBean extends BaseResponseBean {

	///< シリアライズID
	private static final long serialVersionUID = -7126160177262799495L;

}
