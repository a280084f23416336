package com.brinoren.sfs.libapi.bean.response;

/**
 * フィードコメント削除Beanクラス
 * 
 */
public class DeleteFCTFeedCommentResponseBean extends BaseResponseBean {

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 4292881632034085504L;

}
