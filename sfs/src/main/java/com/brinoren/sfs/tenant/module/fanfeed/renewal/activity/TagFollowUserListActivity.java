/*
 * Shows the users who follow a tag. onCreate sets the action bar title to the tag name from the
 * Intent, tints the left button and makes it close the screen. It then places a
 * FeedUserListFragment, created with the tag-follow API type and the item sequence, into the
 * container of the reused layout. Any exception during setup is only logged.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;

/**
 * タグフォローリスト取得結果画面TagFollowUserListActivity
 */
public class TagFollowUserListActivity extends ModuleBaseCompatActivity {

    /**
     * Keys use the fully qualified class name as their prefix, so callers must use these
     * constants.
     */
    public static final String INTENT_PARAM_ITEM_SEQ = TagFollowUserListActivity.class.getName() + ".item_seq";
    public static final String INTENT_PARAM_TAG_NAME = TagFollowUserListActivity.class.getName() + ".tag_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_module_fanfeed_detail_iine_list);

			CompatActionBarHelper.setDefaultNoIndicator(this);

			// アクションバーを再設定
			final ActionBar actionBar = getSupportActionBar();
			// アクションバーにカスタムビュー を指定
			actionBar.setCustomView(R.layout.actionbar_title_with_button);
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.Renewal_navi_color));

			Intent intent = getIntent();
			String tagName = intent.getStringExtra(INTENT_PARAM_TAG_NAME);
			// Is -1 when the extra is absent. The value is passed to the fragment as-is.
			Integer itemSeq = intent.getIntExtra(INTENT_PARAM_ITEM_SEQ, -1);

			ViewGroup viewGroup = (ViewGroup) actionBar.getCustomView();

			// タイトル
			TextView mTitle = (TextView) viewGroup.findViewById(R.id.action_bar_title);
			((TextView) viewGroup.findViewById(R.id.action_bar_title)).setText(tagName);
			// テーマの色を付ける
			mTitle.setTextColor(getResources().getColor(R.color.RenewalCommonButtonColor));

			// 左ボタンのアイコン
			ImageView leftimage = (ImageView) viewGroup.findViewById(R.id.actionbar_title_button_image);
			// SRC_IN replaces the icon's own colors with the theme button color while keeping its
			// shape.
			leftimage.setColorFilter(getResources().getColor(R.color.RenewalCommonButtonColor), PorterDuff.Mode.SRC_IN);


			// 左ボタンの実装
			ViewGroup mLeftViewGroup = (ViewGroup) viewGroup.findViewById(R.id.actionbar_title_button_image_layout);
			mLeftViewGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			// Paging, loading and the API call for the list are delegated to the fragment. The
			// activity only supplies the type constant, the flag and itemSeq.
			Fragment fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_TAG_FOLLOW_USER_LIST, true, itemSeq);
			final FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fTran = fragmentManager.beginTransaction();
			// replace puts this new fragment into the container, replacing any fragment already
			// there.
			fTran.replace(R.id.fanfeed_detail_iine_list_main_layout, fragment);
			fTran.commit();
		}
		catch (Exception e) {
			// A failure here is logged only, which can leave the title or the list unset.
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

    }

}
