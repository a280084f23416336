/*
 * Base class for photo screens that share the bundle keys and request codes their fragments
 * exchange. In onCreate it keeps the host activity, cast to GlobalNaviActivity, for subclasses to
 * use.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

import android.os.Bundle;

import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

public abstract class PhotoBaseFragment extends BaseV4Fragment {

	//	============================================================
	// 固定値
	//	============================================================
	public static final String PARAM_PHOTO_CONTENTS_ID			= "PARAM_PHOTO_CONTENTS_ID";
	public static final String PARAM_PHOTO_COMPOSED_CONTENTS_ID	= "PARAM_PHOTO_COMPOSED_CONTENTS_ID";
	private static final int FRAGMENT_REQUEST_CODE				= 1000;
	protected static final int FRAGMENT_REQUEST_CODE_PHOTO_SELECT	= 1001;
	protected static final String REQUEST_TYPE					= "REQUEST_TYPE";
	/**
	 * Possible values stored under the REQUEST_TYPE key: 0 means create a custom album and 1 means
	 * edit one.
	 */
	protected static final int REQUEST_TYPE_CREATE_CUSTOM_ALBUM	= 0;
	protected static final int REQUEST_TYPE_EDIT_CUSTOM_ALBUM	= 1;
	protected static final String PARAM_CUSTOM_ALBUM_ID			= "PARAM_CUSTOM_ALBUM_ID";


	//	============================================================
	// 変数
	//	============================================================
	protected GlobalNaviActivity globalNaviActivity;


	//	============================================================
	// オーバライド
	//	============================================================
	/**
	 *	作成
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the fragment is hosted by any other activity.
		globalNaviActivity = (GlobalNaviActivity) getActivity();
	}

}
