package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ContactTypeResponseBean;

/**
 * お問い合わせカテゴリ一覧取得
 */
public interface ContactTypeTaskListener {


	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void contactTypeOnException(Exception e);

	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void contactTypeOnMentenance(BaseResponseBean responseBean);

	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void contactTypeOnResponse(ContactTypeResponseBean responseBean);

}
