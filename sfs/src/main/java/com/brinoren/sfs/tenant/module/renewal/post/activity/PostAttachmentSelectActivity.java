/*
 * Shows a tabbed screen for choosing collections to attach and returns them to the caller.
 * onCreate sets up the custom action bar, reads the allowed count from the intent and builds four
 * tabs, then requests the membership status. Only a successful response stores
 * currentMembershipNumber and builds the pager through settingViewPager. Tab taps move the pager
 * through myPageTabListener, and page changes highlight the tab through lowerPageChangeListner,
 * with currentTab suppressing repeats. addSelectCollection and removeSelectCollection keep
 * selectCollectionList unique by collection id and within the cap. The right action-bar button
 * returns the list as a serialized byte array with RESULT_OK.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.PostAttachmentSelectTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 投稿用コレクション選択画面
*/
public class PostAttachmentSelectActivity extends ModuleBaseCompatActivity {
    // 選択コレクション引受先

    public final static String INTENT_SELECT_COLLECTION
            = PostAttachmentSelectActivity.class.getSimpleName() + ".select_collection";

    // 画像ローダー
    private ImageLoader imageLoader;

    // 現在タブ
    private int currentTab;

    // タブデータ
    private List<MyPageTabData> tabDataList = new ArrayList<MyPageTabData>();

    /***
     * viewpager
     */
    private SmoothScrollViewPager viewPager;

    /***
     * pagerAdapter
     */
    protected PostAttachmentSelectTabPagerAdapter pagerAdapter;

    /***
     * tabAdapter
     */
    protected MyPageSubTabAdapter tabAdapter;

    /***
     * tabsLayout
     */
    protected HorizontalScrollView tabsLayout;

    // 選択されているコレクション
    private List<collection_info> selectCollectionList = new ArrayList<>();

    /**
     * Set from the membership status response and passed to the pager adapter in settingViewPager;
     * it stays 0 until that response arrives.
     */
    private int currentMembershipNumber;
    /**
     * Cap on selectCollectionList, read from the launching intent; when that extra is absent it is
     * 0, so addSelectCollection refuses every item.
     */
    private int postPhotoNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_post_attachment_select);
            CompatActionBarHelper.setDefaultNoIndicator(this);
            ActionBar compatActionBar = getSupportActionBar();
            compatActionBar.setCustomView(R.layout.actionbar_title_with_button);
            compatActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.SFSMainColor));
            // action bar title
            ((TextView) ((ViewGroup) compatActionBar.getCustomView()).findViewById(R.id.action_bar_title))
                    .setText(getResources().getString(R.string.post_attachment_select_title));

            Intent intent = getIntent();
            postPhotoNum = intent.getIntExtra(PostAttachmentMenuActivity.INTENT_SELECT_NUM, 0);

            // 画像ローダー取得
            imageLoader = ((TenantApplication) getApplication()).getImageLoader();

            tabsLayout = (HorizontalScrollView) findViewById(R.id.post_attachment_select_subtab_schrollview);
            tabAdapter = new MyPageSubTabAdapter(this);
            // onTabSelected moves viewPager, which is assigned only in settingViewPager after a
            // successful membership response.
            tabAdapter.setListener(myPageTabListener);

            // タブ選択のセット
            tabDataList.clear();
            // Four tabs in fixed order; their list positions 0 to 3 are the pager positions used
            // by tabSelect and setCurrentItem, and the same list is later handed to the pager
            // adapter.
            tabDataList.add(new MyPageTabData(9, getString(R.string.title_fragment_mypage_tab_screenshot)));
            tabDataList.add(new MyPageTabData(10, getString(R.string.title_fragment_mypage_tab_truck)));
            tabDataList.add(new MyPageTabData(11, getString(R.string.title_fragment_mypage_tab_playlist)));
            tabDataList.add(new MyPageTabData(12, getString(R.string.title_fragment_mypage_tab_clipping)));

            tabAdapter.setData(tabsLayout, tabDataList);

            // Pager construction waits for this request's response callback, because the adapter
            // needs currentMembershipNumber.
            getSubscriptionStatus();

            // 選択アイテムリスト初期化
            selectCollectionList = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    /**
     * Runs from the membership response callback once currentMembershipNumber is known; it links
     * pager and tab strip and starts on the first tab.
     */
    public void settingViewPager() {
        viewPager = (SmoothScrollViewPager) findViewById(R.id.post_attachment_select_subtab_viewpager);
        pagerAdapter = new PostAttachmentSelectTabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(lowerPageChangeListner);
        viewPager.setDuration(500);
        viewPager.setEnableTouchEventFlg(false);
        // Existing pages are destroyed before the new tab data is set, then notifyDataSetChanged
        // refreshes the pager.
        pagerAdapter.destroyAllItem(viewPager);
        pagerAdapter.setData(tabDataList, currentMembershipNumber, imageLoader);
        pagerAdapter.notifyDataSetChanged();
        // Tab 0 and page 0 are selected together so the strip and pager start in step; currentTab
        // already defaults to 0, matching this start.
        tabAdapter.tabSelect(0);
        viewPager.setCurrentItem(0);
    }


    /**
     * Returns the field itself, not a copy, so callers see and change the same list that the done
     * button serializes.
     */
    public List<collection_info> getSelectCollectionList() {
        return selectCollectionList;
    }

    /**
     * コレクションを追加する<br>
     * 上限に達している場合、またはすでに追加済みのIDの場合は追加しない
     */
    public boolean addSelectCollection(collection_info cinfo) {
        // Capacity check comes first: with postPhotoNum 3 and three items held, 3 >= 3 refuses the
        // add.
        if(selectCollectionList.size() >= postPhotoNum){
            return false;
        }

        // Linear scan for an equal collection id (compared with ==); a match means the item is
        // already chosen, so false is returned and the list is unchanged.
        for(int i=0;i<selectCollectionList.size();i++){
            if(selectCollectionList.get(i).getCollection_id() == cinfo.getCollection_id()){
                return false;
            }
        }
        selectCollectionList.add(cinfo);
        return true;
    }

    /**
     * Removes only the first entry with a matching collection id and reports whether one was
     * found; the rest keep their order.
     */
    public boolean removeSelectCollection(collection_info cinfo) {
        for(int i=0;i<selectCollectionList.size();i++){
            if(selectCollectionList.get(i).getCollection_id() == cinfo.getCollection_id()){
                selectCollectionList.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        try {
            ViewGroup viewGroup = (ViewGroup) getSupportActionBar().getCustomView();
            // Wires the custom action-bar view set in onCreate instead of adding menu items; any
            // exception is only printed.
            ImageView closeImage = (ImageView) viewGroup.findViewById(R.id.actionbar_title_button_image);
            ((ViewGroup) viewGroup.findViewById(R.id.actionbar_title_button_image_layout))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes without calling setResult, so the caller gets RESULT_CANCELED and
                    // no data.
                    finish();
                }
            });

            ((TextView) viewGroup.findViewById(R.id.actionbar_title_right_button_text))
                    .setText(getResources().getString(R.string.post_attachment_select_actionbar_right_button));

            ViewGroup compButtonLayout = (ViewGroup) viewGroup.findViewById(R.id.actionbar_title_right_button_layout);
            compButtonLayout.setVisibility(View.VISIBLE);
            compButtonLayout.setOnClickListener(compClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private View.OnClickListener compClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The selection is copied into an array and serialized by RenewalUtil into bytes, so
            // the receiver must read INTENT_SELECT_COLLECTION as a byte array and deserialize it
            // into collection_info objects.
            collection_info[] collection = selectCollectionList.toArray(new collection_info[0]);
            byte[] serializeObject = RenewalUtil.serialize(collection);
            intent.putExtra(INTENT_SELECT_COLLECTION, serializeObject);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * メンバーシップ判定API
     */
    public void getSubscriptionStatus() {
        // The progress dialog is hidden in all three callbacks, but only the response path builds
        // the pager; after an exception or maintenance reply the screen has no pages.
        Timber.d("getSubscriptionStatus");
        // Show loading progress
        showProgressDialog(ResourceHelper.getString(this, R.string.iab_check_subscription_progress));

        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {

            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                // Hide loading
                hideProgressDialog();

                // Converts status response to int
                Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null
                        && responseBean.getData().getMbtc() != null);
                // The status code falls back to 0 when data or mbtc is absent, and that value is
                // what sendAnalytics receives.
                int subscriptionStatusCode = 0;
                if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
                    subscriptionStatusCode = responseBean.getData().getMbtc();
                    Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
                }
                // Stored before settingViewPager is called below, which passes it to the pager
                // adapter.
                currentMembershipNumber = responseBean.getData().getMbtc_membership_number();

                // GA強化ポイント
                sendAnalytics(null, subscriptionStatusCode,
                        responseBean.getData().getMbtc_membership_number(),
                        responseBean.getData().getMbtc_membership_days(),
                        responseBean.getData().getMbtc_membership_months(),
                        responseBean.getData().getMbtc_admission_date_yyyymm(),
                        responseBean.getData().getMbtc_admission_date_yyyymmdd());

                // ViewPager生成
                settingViewPager();
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                // Hide loading
                hideProgressDialog();

                Timber.e(exception, "subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                // Hide loading
                hideProgressDialog();

                Timber.d("subscriptionStatusInAppOnMentenance");
            }
        }, null);
    }

    /**
     * リスナー
     */
    MyPageSubTabAdapter.OnTabListener myPageTabListener = new MyPageSubTabAdapter.OnTabListener() {
        @Override
        public void onTabSelected(int pos) {
            // viewPagerを動かす
            viewPager.setCurrentItem(pos,true);
        }
    };


    /**
     * Keeps the tab strip in step with swipes or programmatic page changes; currentTab stops a
     * repeated selection of the same page from re-selecting its tab.
     */
    private ViewPager.OnPageChangeListener lowerPageChangeListner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        @Override
        public void onPageSelected(final int position) {
            try {
                if(currentTab == position) return;
                tabAdapter.tabSelect(position);
                currentTab = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) { }
    };
}
