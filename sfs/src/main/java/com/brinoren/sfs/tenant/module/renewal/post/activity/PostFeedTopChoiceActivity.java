/*
 * Runs a tabbed picker where device items and collections are chosen, with a running
 * (selected/max) counter in the custom action-bar title. Starting counts come from intent extras,
 * and settingViewPager builds the TabLayout and ViewPager only after the membership status request
 * succeeds, registering the activity as page listener. setDevice and setCollection adjust
 * selectNum, add or remove the object in addList and refresh the title; setDevice also tracks
 * selectMovieNum. The done button returns addList with RESULT_OK, while cancel empties it first
 * and returns RESULT_CANCELED.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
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
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.PostFeedTopChoicePagerAdapter;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostFeedDeviceInfo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 投稿用コレクション選択画面
*/
public class PostFeedTopChoiceActivity extends ModuleBaseCompatActivity implements ViewPager.OnPageChangeListener {
    // 選択コレクション引受先

    public final static String INTENT_SELECT_COLLECTION
            = PostFeedTopChoiceActivity.class.getSimpleName() + ".select_collection";

    // 画像ローダー
    private ImageLoader imageLoader;

    // 現在タブ
    private int currentTab;

    /***
     * pagerAdapter
     */
    protected PostFeedTopChoicePagerAdapter pagerAdapter;

    // 選択されているコレクション
    private List<collection_info> selectCollectionList = new ArrayList<>();

    /**
     * Filled from the membership response and passed to the pager adapter's constructor in
     * settingViewPager.
     */
    private int currentMembershipNumber;
    private int postPhotoNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // print has an empty body, so these trace calls only build their strings and output
        // nothing.
        print("onCreate start ::");
        try {
            super.onCreate(savedInstanceState);
            print("onCreate step 1 ::");
            setContentView(R.layout.activity_module_postfeed_top_choice);
            print("onCreate step 2 ::");
            CompatActionBarHelper.setDefaultNoIndicator(this);
            print("onCreate step 3 ::");
            ActionBar compatActionBar = getSupportActionBar();
            compatActionBar.setCustomView(R.layout.actionbar_postfeed);
            // Rectangle with a 1 dp stroke in the divider color over the base fill; the layer
            // inset below hides three of its four stroke edges.
            GradientDrawable deviderRect = new GradientDrawable();
            int deviderWeight = RenewalUtil.convertDpToPx(getBaseContext(),1);
            deviderRect.setStroke(deviderWeight, ContextCompat.getColor(getBaseContext(), R.color.COL_DEVIDER));
            deviderRect.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));

            // Wrapped in a single-layer LayerDrawable so setLayerInset can shift it: insets of
            // minus one stroke width on left, top and right push those edges past the bar's
            // bounds, and the zero bottom inset keeps the bottom line.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{deviderRect});

            // 下辺の区切り線だけを表示する
            layerDrawable.setLayerInset(0, -deviderWeight,-deviderWeight,-deviderWeight,0);

            compatActionBar.setBackgroundDrawable(layerDrawable);

            ViewGroup viewGroup = (ViewGroup) compatActionBar.getCustomView();

            //キャンセルボタン
            TextView actionbar_title_left_button_text = ((TextView) viewGroup.findViewById(R.id.actionbar_title_left_button_text));
            actionbar_title_left_button_text.setText(getString(R.string.navigation_general_string_cancel));
            // Cancel goes through cancelClickListener, which hands back an emptied addList.
            actionbar_title_left_button_text.setOnClickListener(cancelClickListener);
            actionbar_title_left_button_text.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAB_TEXT_S));

            TextView actionbar_title_title_text = ((TextView) viewGroup.findViewById(R.id.action_bar_title));
            actionbar_title_title_text.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_SUB));
            // Only styling is applied here; the text itself is set by setTitleName from the intent
            // counts.
            actionbar_title_title_text.setTextSize(15);
            actionbar_title_title_text.setTypeface(Typeface.DEFAULT_BOLD);

            //決定ボタン
            TextView actionbar_title_right_button_text = ((TextView) viewGroup.findViewById(R.id.actionbar_title_right_button_text));
            actionbar_title_right_button_text.setText(getString(R.string.navigation_general_string_done));
            // Done goes through compClickListener, which returns addList with RESULT_OK.
            actionbar_title_right_button_text.setOnClickListener(compClickListener);
            actionbar_title_right_button_text.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAB_TEXT_S));

            print("onCreate step 4 ::");
            Intent intent = getIntent();
            // The launcher supplies current and maximum totals and current and maximum movie
            // counts, each 0 when absent; for example, extras 2 and 5 make the title end in (2/5).
            if(intent != null) {
                print("onCreate step 4 intent.getAction() ::" + intent.getIntExtra(PostAttachmentMenuActivity.INTENT_SELECT_NUM, -1));
                selectNum = intent.getIntExtra(PostTopActivity.INTENT_SEL_COLLECTION, 0);
                selectMaxNum = intent.getIntExtra(PostTopActivity.INTENT_MAX_COLLECTION, 0);
                selectMovieNum = intent.getIntExtra(PostTopActivity.INTENT_SEL_MOVIE_COLLECTION, 0);
                selectMaxMovieNum = intent.getIntExtra(PostTopActivity.INTENT_MAX_MOVIE_COLLECTION, 0);
                setTitleName(selectNum, selectMaxNum);
            }else{
                // Without an intent every counter is 0 and the title reads (0/0).
                setTitleName(0, 0);
                selectNum = 0;
                selectMaxNum = 0;
                selectMovieNum = 0;
                selectMaxMovieNum = 0;
            }
            print("onCreate step 5 ::");
            // 画像ローダー取得
            imageLoader = ((TenantApplication) getApplication()).getImageLoader();

            // The pager is built only after this request succeeds, because the adapter constructor
            // takes currentMembershipNumber.
            getSubscriptionStatus();

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    /**
     * Called from the membership response callback; the activity itself receives page changes, and
     * setupWithViewPager fills the TabLayout from the adapter's pages.
     */
    public void settingViewPager() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_SELBOX));
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new PostFeedTopChoicePagerAdapter(getSupportFragmentManager(), currentMembershipNumber, imageLoader, getBaseContext());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds the title as the choice string followed by (num/maxNum); num 3 and maxNum 10 give
     * (3/10). Called at startup and at the end of each setDevice and setCollection.
     */
    private void setTitleName(int num, int maxNum){
        ViewGroup viewGroup = (ViewGroup) getSupportActionBar().getCustomView();
        TextView actionbar_title_title_text = ((TextView) viewGroup.findViewById(R.id.action_bar_title));
        actionbar_title_title_text.setText(getString(R.string.navigation_general_string_choice) + "(" + num + "/" + maxNum + ")");
    }

    /**
     * Returns the field itself; the done and cancel buttons return addList, not this list.
     */
    public List<collection_info> getSelectCollectionList() {
        return selectCollectionList;
    }

    /**
     * Refuses when the list already holds postPhotoNum items or an item whose collection id is
     * equal (compared with ==); otherwise appends and returns true.
     */
    public boolean addSelectCollection(collection_info cinfo) {
        if(selectCollectionList.size() >= postPhotoNum){
            return false;
        }

        for(int i=0;i<selectCollectionList.size();i++){
            if(selectCollectionList.get(i).getCollection_id() == cinfo.getCollection_id()){
                return false;
            }
        }
        selectCollectionList.add(cinfo);
        return true;
    }

    /**
     * Removes the first entry whose collection id matches and reports whether one was found.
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
        // The action bar is already wired in onCreate, so no menu items are built here.
        return true;
    }

    /**
     * addList is attached as an ArrayList through the Serializable overload of putExtra; it may
     * mix device items and collection_info objects in selection order.
     */
    private View.OnClickListener compClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_SELECT_COLLECTION, addList);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The list is emptied before it is attached, so cancelling always hands back an empty
            // list with RESULT_CANCELED.
            addList.clear();
            Intent intent = new Intent();
            intent.putExtra(INTENT_SELECT_COLLECTION, addList);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    };

    /**
     * メンバーシップ判定API
     */
    public void getSubscriptionStatus() {
        // The dialog is hidden in each callback; only the response path calls settingViewPager, so
        // an exception or maintenance reply leaves the screen without pages.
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
                // Falls back to 0 when data or mbtc is missing; that value is what sendAnalytics
                // receives.
                int subscriptionStatusCode = 0;
                if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
                    subscriptionStatusCode = responseBean.getData().getMbtc();
                    Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
                }
                // Must be stored before settingViewPager runs below, since the adapter receives it
                // at construction.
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

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        print("onPageScrolled start position ::" + i);
    }

    @Override
    public void onPageSelected(int position) {
        print("onPageSelected start position ::" + position +" currentTab ::" + currentTab);
        try {
            // Reselecting the current page does nothing; otherwise the adapter is asked for the
            // items at the old and new positions and the new position is recorded. currentTab
            // starts at 0, the first page.
            if (currentTab == position) return;
            pagerAdapter.getItem(currentTab);
            pagerAdapter.getItem(position);
            currentTab   = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        print("onPageScrollStateChanged start state ::" + i);
    }


    /**
     * selectNum starts from the intent extra and moves by one on each setDevice or setCollection
     * call; neither method compares it with selectMaxNum, which only appears in the title and
     * through its getter.
     */
    private int selectNum = 0;
    private int selectMaxNum = 0;
    public int getSelectNum(){return selectNum;}
    public int getSelectMaxNum(){return selectMaxNum;}

    /**
     * Only setDevice changes selectMovieNum; selectMaxMovieNum keeps the value read from the
     * intent and is exposed through its getter.
     */
    private int selectMovieNum = 0;
    private int selectMaxMovieNum = 0;
    public int getSelectMovieNum(){return selectMovieNum;}
    public int getSelectMaxMovieNum(){return selectMaxMovieNum;}

    /**
     * Selecting appends obj to addList and raises selectNum; deselecting removes the first equal
     * element and lowers selectNum. Device items whose mediaType is 3 also move selectMovieNum.
     * For example, with selectNum 1 and selectMaxNum 4, one selection changes the title to (2/4).
     */
    public void setDevice(Object obj, boolean isSelect){
        print("setDevice obj ::" + obj + " isAdd ::" + isSelect);
        if(isSelect) {
            selectNum++;
            addList.add(obj);
            if(obj instanceof PostFeedDeviceInfo){
                if(((PostFeedDeviceInfo)obj).mediaType == 3){
                    selectMovieNum++;
                }
            }
        }else{
            selectNum--;
            addList.remove(obj);
            if(obj instanceof PostFeedDeviceInfo){
                if(((PostFeedDeviceInfo)obj).mediaType == 3){
                    selectMovieNum--;
                }
            }
        }
        setTitleName(selectNum, selectMaxNum);
    }

    /**
     * Counts like setDevice but without the movie counter; obj is cast to collection_info first,
     * so any other type throws ClassCastException before the counters change.
     */
    public void setCollection(Object obj, boolean isSelect){
        print("setCollection obj ::" + obj + " isAdd ::" + isSelect);
        collection_info cinfo = (collection_info) obj;
        print("setCollection obj ::" + obj + " cinfo.getCollection_id() ::" + cinfo.getCollection_id());
        if(isSelect) {
            selectNum++;
            addList.add(obj);
        }else{
            selectNum--;
            addList.remove(obj);
        }
        setTitleName(selectNum, selectMaxNum);
    }

    /**
     * Result list shared by setDevice and setCollection, kept in selection order and handed back
     * by both the done and cancel buttons.
     */
    private ArrayList<Object> addList = new ArrayList<Object>(0);

    /**
     * Shows msg as a short toast on this activity.
     */
    public void errorToastMsg(String msg){
        Toast.makeText(PostFeedTopChoiceActivity.this, msg,Toast.LENGTH_SHORT).show();
    }

    // デバッグ出力は無効
    private void print(String msg){
    }

    private ArrayList<collection_info> collectionInfoList = new ArrayList<collection_info>(0);
    private ArrayList<collection_info> deviceInfoList = new ArrayList<collection_info>(0);
}
