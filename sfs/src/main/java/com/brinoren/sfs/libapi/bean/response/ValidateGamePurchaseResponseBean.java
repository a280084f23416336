/*
 * Carries the validation reply using only the fields of BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * @class サーバーからのレスポンス形式
 * @brief バリデーション結果
 */
public class ValidateGamePurchaseResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -1257519146212772405L;

}
