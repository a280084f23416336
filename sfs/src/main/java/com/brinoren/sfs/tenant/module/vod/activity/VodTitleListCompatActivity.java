package com.brinoren.sfs.tenant.module.vod.activity;

import android.os.Bundle;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodTitleListCompatFragment;

/**
 * VOD title list screen: the top screen's global navigation showing the title list fragment (its host must be a
 * GlobalNaviActivity); the tag id comes in the fragment's own argument key, 0 = no filter.
 */
public class VodTitleListCompatActivity extends TopActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// Home's root, pushed in super.onCreate, is added first, so the push below detaches it
			getSupportFragmentManager().executePendingTransactions();
			startMyFragment(VodTitleListCompatFragment.createInstance(
					getIntent().getIntExtra(VodTitleListCompatFragment.ARG_PARAM_TAG_ID, 0)));
		}
	}
}
