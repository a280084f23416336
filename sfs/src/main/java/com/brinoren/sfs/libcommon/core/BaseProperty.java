package com.brinoren.sfs.libcommon.core;

import android.content.Context;

/**
 * プロパティ基底クラス.
 */
public class BaseProperty {

	/** コンテキスト */
	protected static Context context;

}
