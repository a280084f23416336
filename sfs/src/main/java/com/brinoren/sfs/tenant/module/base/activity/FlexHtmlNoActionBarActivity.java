/*
 * Reuses all of FlexHtmlActivity's behavior, but its createIntent stores only the URL extra and
 * never the title argument.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 汎用HTML表示画面
 */
public class FlexHtmlNoActionBarActivity extends FlexHtmlActivity {
	/**
	 * This is the same key string as the parent's private PARAM_URL, so the inherited onCreate
	 * finds the URL.
	 */
	private static final String PARAM_URL = "url";
	
	/**
	 * 初期生成
	 * @param callingClass 呼び出し側のクラス
	 */
	public static Intent createIntent(Context callingClass, String title, String url) {
		Intent intent = new Intent(callingClass, FlexHtmlNoActionBarActivity.class);
		intent.putExtra(PARAM_URL, url);
		return intent;
	}
}
