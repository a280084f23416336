package com.brinoren.sfs.libapi.bean.response;

/**
 * @class SetPushStatusResponseBean
 * @brief プッシュ通信状態変更情報バビーン
 */
public class SetPushStatusResponseBean extends BaseResponseBean {

	///< シリアライズID
	private static final long serialVersionUID = -5610557235986368786L;

}
