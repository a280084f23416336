package com.brinoren.sfs.libapi.bean.response;

/**
 * 楽曲再生許可確認Beanクラス
 * 
 */
public class ConfirmPlayMusicTrackResponseBean extends BaseResponseBean{

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 7363667186596409414L;

}
