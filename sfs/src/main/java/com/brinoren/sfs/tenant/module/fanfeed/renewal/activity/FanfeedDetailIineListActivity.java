/*
 * Screen that lists the users who liked a feed article or a piece of content. onCreate sets up a
 * custom action bar whose button closes the screen and reads int extras from the launching intent.
 * It then places a FeedUserListFragment, set up either by article and feed type or by contents id,
 * into the main layout.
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
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;

public class FanfeedDetailIineListActivity extends ModuleBaseCompatActivity {

    /**
     * Keys for int extras read with getIntExtra, so callers must store ints under these names; a
     * missing key reads as -1.
     */
    public static final String INTENT_PARAM_ARTICLE_NO = FanfeedDetailIineListActivity.class.getName() + ".article_no";
    public static final String INTENT_PARAM_FEED_TYPE = FanfeedDetailIineListActivity.class.getName() + ".feed_type";
    public static final String INTENT_PARAM_CONTENTS_ID = FanfeedDetailIineListActivity.class.getName() + ".contents_id";

    /**
     * All setup runs inside one try block. An exception at any step is logged and the remaining
     * steps are skipped, leaving the screen only as far as it got.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_fanfeed_detail_iine_list);

            // Applies the shared default action bar setup before this screen adds its own custom
            // view, background and colours.
            CompatActionBarHelper.setDefaultNoIndicator(this);
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setCustomView(R.layout.actionbar_title_with_button);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.Renewal_navi_color));
            final ViewGroup customView = (ViewGroup) actionBar.getCustomView();
            final TextView action_bar_title = ((TextView) customView.findViewById(R.id.action_bar_title));
            ((TextView) customView.findViewById(R.id.action_bar_title)).setText(getResources().getString(R.string.fanfeed_detail_iine_list_title));
            action_bar_title.setTextColor(getResources().getColor(R.color.RenewalCommonButtonColor));
            ((ImageView) customView.findViewById(R.id.actionbar_title_button_image)).setColorFilter(getResources().getColor(R.color.RenewalCommonButtonColor), PorterDuff.Mode.SRC_IN);
            ((ViewGroup) customView.findViewById(R.id.actionbar_title_button_image_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The action bar button closes this screen.
                    FanfeedDetailIineListActivity.this.finish();
                }
            });

            final Intent intent = getIntent();
            // getIntExtra returns an int that is boxed here; the comparisons below unbox it, which
            // lets -1 serve as the marker for a missing extra.
            final Integer articleNo = intent.getIntExtra(INTENT_PARAM_ARTICLE_NO, -1);
            final Integer feedType = intent.getIntExtra(INTENT_PARAM_FEED_TYPE, -1);
            final Integer contentsId = intent.getIntExtra(INTENT_PARAM_CONTENTS_ID, -1);

            // list by article when article and feed type are given, otherwise by contents id
            final FeedUserListFragment fragment;
            // Both article number and feed type must be present. If either is -1 the contents id
            // path is taken, even when the contents id is also -1.
            if (articleNo != -1 && feedType != -1) {
                fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_FCT_FEED_IINE_LIST, true, articleNo, feedType);
            } else {
                fragment = FeedUserListFragment.createInstanceByContentsId(FeedUserListFragment.API_TYPE_IINE_CONTENTS_USER_LIST, true, contentsId);
            }

            final FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment the container already holds before adding the new
            // one.
            fragmentTransaction.replace(R.id.fanfeed_detail_iine_list_main_layout, fragment);
            fragmentTransaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

}
