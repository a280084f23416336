/*
 * Response carrying nothing beyond its base class except a serialVersionUID.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * DL完了通知レスポンス
 */
public class CompletionDownloadResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1895247740083695692L;
}
