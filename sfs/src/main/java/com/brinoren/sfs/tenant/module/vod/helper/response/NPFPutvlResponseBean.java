/*
 * Holds the result code that NPFPutvlTask decodes from a 200 JSON answer; success is compared with
 * NPFNotPreparationException.SUCCESS_CODE.
 */
package com.brinoren.sfs.tenant.module.vod.helper.response;

import com.brinoren.sfs.tenant.module.vod.bean.response.BaseResponseBean;

/**
 * NPF視聴ログ送信レスポンス: 結果コード (NPFNotPreparationException.SUCCESS_CODE で成功).
 */
public class NPFPutvlResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
