package com.brinoren.sfs.tenant.module.renewal.contents.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.contents.adapter.DetailInfoRecyclerAdapter;

import timber.log.Timber;

public class DetailInfoActivity extends ModuleBaseCompatActivity {

    /**
     * Extra keys are prefixed with the simple class name, so senders must use these constants. The
     * two credit keys carry serialized byte arrays, and the other keys carry strings.
     */
    public static final String INTENT_TITLE = DetailInfoActivity.class.getSimpleName() + ".title";
    public static final String INTENT_SYNOPSIS = DetailInfoActivity.class.getSimpleName() + ".synopsis";
    public static final String INTENT_KEY_VISUAL_URL = DetailInfoActivity.class.getSimpleName() + ".key_visual_url";
    public static final String INTENT_CREDIT_INFO = DetailInfoActivity.class.getSimpleName() + ".credit_info";
    public static final String INTENT_IMAGE_CREDIT_INFO = DetailInfoActivity.class.getSimpleName() + ".image_credit_info";
    public static final String INTENT_COPYRIGHT = DetailInfoActivity.class.getSimpleName() + ".copyright";

    private DetailInfoRecyclerAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If any step throws, for example from a failed cast below, the exception is printed and
        // the remaining setup steps are skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_detail_info);
            Timber.d("onCreate start ::");


            CompatActionBarHelper.setDefaultNoIndicator(this);

            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setCustomView(R.layout.actionbar_notitle_withlogo);


            // A solid fill in the menu base color with a 1dp stroke in the divider color.
            GradientDrawable shape = new GradientDrawable();
            int strokeWidth = RenewalUtil.convertDpToPx(getBaseContext(), 1);
            shape.setStroke(strokeWidth, ContextCompat.getColor(getBaseContext(), R.color.COL_DEVIDER));
            shape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
            LayerDrawable layer = new LayerDrawable(new Drawable[]{shape});
            // The insets are negative on the left, top and right, so the stroke on those three
            // sides lies outside the drawn bounds and only the bottom edge shows as a divider. For
            // example, if 1dp converts to 3px, the shape extends 3px past the left, top and right
            // edges.
            layer.setLayerInset(0, -strokeWidth, -strokeWidth, -strokeWidth, 0);
            supportActionBar.setBackgroundDrawable(layer);


            //Parameter取得
            Intent intent = getIntent();
            String infoTitle = intent.getStringExtra(INTENT_TITLE);
            String infoSynopsis = intent.getStringExtra(INTENT_SYNOPSIS);
            String infoKeyVisualUrl = intent.getStringExtra(INTENT_KEY_VISUAL_URL);
            String infoCopyright = intent.getStringExtra(INTENT_COPYRIGHT);
            // getByteArrayExtra returns null when an extra is absent.
            byte[] byteCreditInfos = intent.getByteArrayExtra(INTENT_CREDIT_INFO);
            byte[] byteImageCreditInfos = intent.getByteArrayExtra(INTENT_IMAGE_CREDIT_INFO);

            // The casts require the sender to have serialized exactly these array types; any other
            // type throws a ClassCastException, which the catch below handles.
            MovieDetailResponseBean.credit_info[] creditInfos = (MovieDetailResponseBean.credit_info[]) RenewalUtil.deSerialize(byteCreditInfos);
            MovieDetailResponseBean.image_credit_info[] imageCreditInfos = (MovieDetailResponseBean.image_credit_info[]) RenewalUtil.deSerialize(byteImageCreditInfos);

            Timber.d("infoTitle :: " + infoTitle);
            Timber.d("infoSynopsis :: " + infoSynopsis);
            Timber.d("infoKeyVisualUrl :: " + infoKeyVisualUrl);
            Timber.d("infoCopyright :: " + infoCopyright);
            // Either array may be null, so its length is logged only when it is present, while the
            // null value itself still goes to the adapter.
            if (creditInfos != null)
                Timber.d("creditInfos :: " + creditInfos.length);
            if (imageCreditInfos != null)
                Timber.d("imageCreditInfos :: " + imageCreditInfos.length);


            //Adapter作成
            initAdapter();
            // initAdapter has to run first because mAdapter stays null until it does.
            mAdapter.setData(infoTitle, infoSynopsis, infoKeyVisualUrl, creditInfos, imageCreditInfos, infoCopyright);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The custom view was set in onCreate, and the cast requires its root to be a
            // ViewGroup.
            final ViewGroup layout = (ViewGroup) getSupportActionBar().getCustomView();
            final ImageView imageViewLogo = layout.findViewById(R.id.actionbar_notitle_withlogo_logo);
            // The logo slot now shows a close icon. The SRC_IN tint keeps the icon's shape and
            // fills it with the button color.
            imageViewLogo.setImageResource(R.drawable.icon_video_close_p);

            //color
            imageViewLogo.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.COL_BTN_BASE), PorterDuff.Mode.SRC_IN);


            //タイトルイメージ
            View buttonImage = layout.findViewById(R.id.actionbar_notitle_withlogo_logo_imagecliparea);
            // The listener is on the surrounding clip area, so the whole area finishes the
            // activity, not just the icon.
            buttonImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailInfoActivity.this.finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // true is returned even when the setup above failed.
        return true;
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onhashTagInfoArrayActivityResult: requestCode=%d, resultCode=%d, data=%s",
                requestCode, resultCode, data);


    }


    // recyclerの設定
    private void initAdapter() {
        // This guard means a repeated call keeps the first adapter and any data already given to
        // it.
        if (mAdapter != null)
            return;

        //　レイアウトマネージャーとアダプターを設定する。
        RecyclerView mRecyclerView = findViewById(R.id.deteail_info_recycler_view);
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 1));
        TenantApplication application = (TenantApplication) getApplication();
        // The adapter gets the image loader held by the application, and the cast requires the
        // application class to be TenantApplication.
        DetailInfoRecyclerAdapter newAdapter = new DetailInfoRecyclerAdapter(getBaseContext(), application.getImageLoader());
        DetailInfoRecyclerAdapter adapter = newAdapter;
        mRecyclerView.setAdapter(adapter);

        mAdapter = adapter;
    }

}
