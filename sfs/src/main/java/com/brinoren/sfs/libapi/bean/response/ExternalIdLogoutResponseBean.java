package com.brinoren.sfs.libapi.bean.response;

/**
 * 外部システムID連携ログアウト情報APIのレスポンスBean
 */
public class ExternalIdLogoutResponseBean extends BaseResponseBean
{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4062588942627118389L;

}
