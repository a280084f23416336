package com.brinoren.sfs.libapi.bean.response;

/**
 * 外部システムID連携ログイン情報APIのレスポンスBean
 */
public class ExternalIdSPLoginResponseBean extends BaseResponseBean
{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4062588942627118337L;

}
