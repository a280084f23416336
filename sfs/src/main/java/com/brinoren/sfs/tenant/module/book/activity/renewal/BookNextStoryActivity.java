package com.brinoren.sfs.tenant.module.book.activity.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.util.Util;

import timber.log.Timber;

public class BookNextStoryActivity extends ModuleBaseCompatActivity {

    public static final String INTENT_NEXT_CONTETS_ID = "INTENT_NEXT_CONTETS_ID";
    public static final String INTENT_IS_MEMBER = "INTENT_IS_MEMBER";
    public static final String INTENT_NEXT_SALES_TYPE = "INTENT_NEXT_SALES_TYPE";
    public static final String INTENT_NEXT_PURCHASE = "INTENT_NEXT_PURCHASE";
    public static final String INTENT_IMAGE_URL = "INTENT_IMAGE_URL";
    public static final String INTENT_TITLE = "INTENT_TITLE";

    public static final int RESULT_CODE_NEXT_STORY = 1001;
    public static final int RESULT_CODE_NEXT_STORY_PURCHASE = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_module_book_next_story);

            overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
            getSupportActionBar().hide();
            getSupportActionBar().setShowHideAnimationEnabled(false);

            ImageLoader	imageLoader = ((TenantApplication) getApplication()).getImageLoader();

            Intent intent = getIntent();
            final String thumbnailUrl = intent.getStringExtra(INTENT_IMAGE_URL);
            final String title = intent.getStringExtra(INTENT_TITLE);
            final int nextContentsId = intent.getIntExtra(INTENT_NEXT_CONTETS_ID, -1);
            final int nextSalesType = intent.getIntExtra(INTENT_NEXT_SALES_TYPE, -1);
            final int nextPurchase = intent.getIntExtra(INTENT_NEXT_PURCHASE, -1);
            final int isMember = intent.getIntExtra(INTENT_IS_MEMBER, -1);

            LinearLayout nextStoryLayout = (LinearLayout) findViewById(R.id.next_story_layout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nextStoryLayout.getLayoutParams();

            if(Util.isPortrait(this)){
                // portrait
                layoutParams.topMargin = RenewalUtil.convertDpToPx(getApplicationContext(), 60);
                nextStoryLayout.setOrientation(LinearLayout.VERTICAL);

            }else{
                // landscape
                layoutParams.topMargin = RenewalUtil.convertDpToPx(getApplicationContext(), 0);
                nextStoryLayout.setOrientation(LinearLayout.HORIZONTAL);
            }

            CustomImageLoaderView thumbnailImageView = (CustomImageLoaderView) findViewById(R.id.thumbnail);
            thumbnailImageView.setImageUrl(thumbnailUrl, imageLoader);
            thumbnailImageView.setErrorImageResId(R.drawable.error_loading_image_background);
            ((TextView) findViewById(R.id.story_title)).setText(title);
            findViewById(R.id.close_button_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if ((isMember == 1 && nextPurchase == 1 && nextSalesType == 3)
                    || (isMember == 1 && (nextSalesType == 1 || nextSalesType == 2))) {
                // hide purchase button
                findViewById(R.id.next_story_purchase_button_layout).setVisibility(View.GONE);

                findViewById(R.id.next_story_button_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CODE_NEXT_STORY);
                        finish();
                    }
                });

            } else {
                // hide story button
                findViewById(R.id.next_story_button_layout).setVisibility(View.GONE);

                if (isMember == 1) {
                    ((TextView) findViewById(R.id.next_story_purchase_button)).setText(R.string.book_next_story_read_purchase);
                } else {
                    ((TextView) findViewById(R.id.next_story_purchase_button)).setText(R.string.book_next_story_read_purchase_only_member);
                }

                findViewById(R.id.next_story_purchase_button_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CODE_NEXT_STORY_PURCHASE);
                        finish();
                    }
                });
            }

        } catch (Exception e) {
            Timber.e(e,"onCreate");
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
