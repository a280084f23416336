package com.brinoren.sfs.tenant.module.live.bean.request;

import com.brinoren.sfs.tenant.module.live.bean.BaseBean;

import java.net.URI;

/**
 * 各RequestBeanで実装すると必要なメソッドを定義し、各RequestBeanはこのクラスを継承する
 */
public abstract class BaseRequestBean implements BaseBean {


	/** LiveTV API ホスト */
	protected static final String LIVEAPI_HOST = "http://live-api.example/";
	/** Dome API ホスト */
	protected static final String DOMEAPI_HOST = "http://dome-api.example/";
	/** フォーマット */
	protected static final String FORMAT    = "json";
	/** シリアルバージョンUID */
	private static final long serialVersionUID = -8523320660437203658L;

	/**
	 * このオブジェクトが表すリクエストURIを返す
	 * 
	 * @return リクエストURI
	 */
	public abstract URI getRequestURI();

}
