/*
 * Shows the fan feed first-run explanation: swipeable images from intent extras over a background
 * color, an OK button that closes the screen, and a member button that starts a subscription
 * purchase. onCreate sets the layout and wires the buttons. It then reads the extras, prepares the
 * billing module, sends a subscription status request and shows a progress dialog. The pages are
 * built only when that request answers; an exception or maintenance reply shows a message instead
 * and leaves the pager empty. The billing module obtained in onCreate is used by the member button
 * and released in onDestroy.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.renewal.contents.adapter.ContentsSpecialImagePagerAdapter;

import timber.log.Timber;

/**
 * [ファンフィード]初回説明画面
 */
public class FanfeedDescriptionActivity extends ModuleBaseActivity implements View.OnClickListener {

    /** 初回説明画像URL */
    private String[] appstartImages = null;
    /** 初回説明ページの背景色 */
    private String backgroundColor = "";

    /**
     * Image loader taken from the application in initObjects and handed to the pager adapter.
     */
    private ImageLoader imageLoader;

    /** インテント */
    public static final String INTENT_APP_START_IMAGES = FanfeedDescriptionActivity.class.getSimpleName() + ".appstart_images";
    /**
     * Extra keys are prefixed with the class simple name, e.g.
     * "FanfeedDescriptionActivity.background_color"; callers pass the image URLs and color under
     * these constants.
     */
    public static final String INTENT_BG_COLOR = FanfeedDescriptionActivity.class.getSimpleName() + ".background_color";

    private static final String TAG = "DescriptionActivity";

    /**
     * Billing module looked up from the module manager; its onCreate and onDestroy follow this
     * activity's lifecycle.
     */
    private SfsInappbillingModule inappbillingModule;
    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_fanfeed_description);

        // Runs after setContentView so that findViewById can find the buttons it wires.
        initObjects();

        // 画像URLを取得
        Intent intent = this.getIntent();
        appstartImages = intent.getStringArrayExtra(INTENT_APP_START_IMAGES);
        // Both extras must be present. The image array's length sets the page count and the color
        // goes through makeColor, so a missing value throws once the status response arrives.
        backgroundColor = intent.getStringExtra(INTENT_BG_COLOR);

        //課金モジュールを取得
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        inappbillingModule.onCreate(this);

        // サブスクリプションステータス取得結果の受け取り
        SubscriptionStatusInAppTaskListener subscriptionStatusInAppTaskListener = new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean result) {

                // Only mbtc values 0 and 1 change the member button (shown and enabled, or hidden
                // and disabled); null or other values leave it as the layout declares.
                Integer mbtc = result.getData().getMbtc();

                if (mbtc != null) {
                    if (mbtc == 0) {
                        findViewById(R.id.first_time_be_member_button).setEnabled(true);
                        findViewById(R.id.first_time_be_member_button).setVisibility(View.VISIBLE);
                    } else if (mbtc == 1) {
                        findViewById(R.id.first_time_be_member_button).setEnabled(false);
                        findViewById(R.id.first_time_be_member_button).setVisibility(View.INVISIBLE);
                    }
                }

                // Each image URL becomes one special_info with only its thumbnail URL set, the
                // form the pager adapter takes.
                special_info[] ai= new special_info[appstartImages.length];
                for (int i = 0; i < appstartImages.length; i++) {
                    ai[i] = new special_info();
                    ai[i].setThumbnail_url(appstartImages[i]);
                }

                // ページをつくる
                makeDescriptionPage(ai, makeColor(backgroundColor));

                // Each of the three callbacks hides the progress dialog, so it closes on any
                // reply.
                hideProgressDialog();
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                showError(e);
                hideProgressDialog();
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean result) {
                showMaintain(result);
                hideProgressDialog();
            }
        };

        // サブスクリプションステータス情報取得
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, subscriptionStatusInAppTaskListener, null);

        //処理中ダイアログ表示
        showProgressDialog(getString(R.string.search_result_server_progress));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first_time_ok_button:
                finish();
                break;

            case R.id.first_time_be_member_button:
                // Starts the purchase flow through the billing module. The listener shows
                // maintenance or error messages on this screen. On success it closes the payment
                // activity it receives, if any, and disables the member button.
                inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {

                    @Override
                    public void onCheckSubscriptionStarted() {
                        super.onCheckSubscriptionStarted();
                    }

                    @Override
                    public void onMaintenance(String message) {
                        showMaintain(message);
                    }

                    @Override
                    public void onException(Exception e) {
                        showError(e);
                    }

                    @Override
                    public void onPurchaseSucceeded(Activity activity) {
                        if(activity!=null){
                            //決済画面を終了
                            activity.finish();
                        }

                        //会員登録ボタンを無効化
                        findViewById(R.id.first_time_be_member_button).setEnabled(false);
                    }

                });

                break;

        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        // The module field stays null if onCreate never reached the lookup, so it is released only
        // when it was obtained.
        if(inappbillingModule!=null){
            inappbillingModule.onDestroy(this);
        }

    }

    /**
     * 画面に配置したオブジェクトの初期化
     */
    private void initObjects() {
        // Casts the application to TenantApplication, so this activity needs that application
        // class.
        imageLoader = ((TenantApplication) getApplication()).getImageLoader();

        findViewById(R.id.first_time_ok_button).setOnClickListener(this);
        findViewById(R.id.first_time_be_member_button).setOnClickListener(this);
    }

    /**
     * カラーコードを変換する
     * @param color
     * @return
     */
    private int makeColor(String color) {

        // Expects "#RRGGBB": the first character is skipped and each pair is read as hex. For
        // example, "#1A2B3C" gives r=26, g=43, b=60 with full alpha. A string shorter than 7
        // characters or a non-hex pair throws.
        String red = color.substring(1, 3);
        String green = color.substring(3, 5);
        String blue = color.substring(5, 7);
        int r = Integer.parseInt(red,16);
        int g = Integer.parseInt(green,16);
        int b = Integer.parseInt(blue,16);

        Timber.d("makeColor red :: " + r + " green :: " + g + " blue :: " + b );

        return Color.argb(255, r,g,b);
    }

    /**
     * ページを作る
     * @param special_infos
     * @param color
     */
    private void makeDescriptionPage(special_info[] special_infos, int color) {
        // 背景色
        (findViewById(R.id.first_start_base_layout)).setBackgroundColor(color);

        // ボタンの位置調整
        FrameLayout fl = (FrameLayout)findViewById(R.id.first_start_page_control_layout);
        // Display size from RenewalUtil; only its height is used below.
        Point point = RenewalUtil.getDisplaySize(getWindowManager(), this);

        LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) fl.getLayoutParams();

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.first_start_page_indicator_layout);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rl.getLayoutParams();

        FrameLayout fl2 = (FrameLayout)findViewById(R.id.first_time_button_layout);
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) fl2.getLayoutParams();

        Timber.d("point.y :: " + point.y);
        Timber.d("lp1.height :: " + lp1.height);
        Timber.d("lp2.height :: " + lp2.height);
        // The pager frame takes the screen height left after the indicator, the button area and
        // its bottom margin, e.g. 1920 - 60 - 200 - 40 = 1620 px. This assumes both heights are
        // explicit sizes rather than match or wrap constants.
        lp0.height = point.y - lp1.height - lp2.height - lp2.bottomMargin;
        fl.setLayoutParams(lp0);

        // ページを作成
        SmoothScrollViewPager ssvp = (SmoothScrollViewPager) findViewById(R.id.first_start_list_container);

        // アダプタにイメージを設定
        ContentsSpecialImagePagerAdapter fsipa = new ContentsSpecialImagePagerAdapter(getBaseContext(), special_infos, imageLoader, false);
        // The adapter gets the page list and the shared imageLoader. The offscreen limit keeps one
        // page on each side alive, and setDuration sets the custom pager's scroll duration.
        ssvp.setAdapter(fsipa);
        ssvp.setOffscreenPageLimit(1);
        ssvp.setDuration(500);

        // Existing items are cleared and the adapter refreshed before the pager jumps to the first
        // page.
        fsipa.destroyAllItem(ssvp);
        fsipa.notifyDataSetChanged();

        ssvp.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ssvp.setCurrentItem(0);

        // ページ変更リスナー（処理なし）
        ssvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //　ページ数を画面に表示する。
        PageIndicatorView pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicatorView);

        // 複数ページある場合にインジケータを表示
        if (special_infos.length > 1) {
            // The indicator is bound to the pager only for two or more pages; a single page hides
            // it with GONE, which also frees its space.
            pageIndicator.setViewPager(ssvp);
            pageIndicator.setPosition(0);
        } else {
            pageIndicator.setVisibility(View.GONE);
        }

    }
}
