package com.brinoren.sfs.libapi.bean.response;

/**
 * フィード削除Beanクラス
 * 
 */
public class DeleteFCTFeedResponseBean extends BaseResponseBean {

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 1006675577300549089L;

}
