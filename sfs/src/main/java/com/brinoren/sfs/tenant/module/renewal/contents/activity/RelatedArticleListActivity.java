/*
 * Shows a list of feeds related to one content item. onCreate sets a custom action bar whose
 * tinted image button finishes the activity. It then reads the content ID from the Intent and
 * places a RelatedFeedListFragment built for that ID into the main layout. When the extra is
 * missing, the ID is -1, and that value goes to the fragment unchanged.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.renewal.contents.fragment.RelatedFeedListFragment;

public class RelatedArticleListActivity extends ModuleBaseCompatActivity {

    /**
     * Key for the int content ID. getIntExtra returns its default when the extra is missing or was
     * stored with another type.
     */
    public static String INTENT_PARAM_CONTENTS_ID = RelatedArticleListActivity.class.getName() + ".contents_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_contents_related_feed_list);


        //アクションバー カスタムタイトルの設定
        CompatActionBarHelper.setDefaultNoIndicator(this);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setCustomView(R.layout.actionbar_title_with_button);


        //アクションバーの背景色設定
        supportActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.Renewal_navi_color));


        //色設定
        ViewGroup layout = (ViewGroup) supportActionBar.getCustomView();
        ImageView mCloseButton = layout.findViewById(R.id.actionbar_title_button_image);
        // The SRC_IN tint keeps the button image's shape and paints it in the common button color.
        mCloseButton.setColorFilter(getResources().getColor(R.color.RenewalCommonButtonColor), PorterDuff.Mode.SRC_IN);

        //ボタン(画像)
        ViewGroup imageButton = (ViewGroup) layout.findViewById(R.id.actionbar_title_button_image_layout);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelatedArticleListActivity.this.finish();
            }
        });


        //関連記事を取得するコンテンツID
        Intent intent = getIntent();
        // A missing ID gives -1, which createInstance receives as is.
        int contentsId = intent.getIntExtra(INTENT_PARAM_CONTENTS_ID, -1);
        Fragment fragment = RelatedFeedListFragment.createInstance(contentsId);

        // Fragmentを設定
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container already holds, including one restored
        // after recreation, and puts this new instance in its place.
        fragmentTransaction.replace(R.id.contents_related_feed_list_main_layout, fragment);
        // commit only schedules the transaction, so the fragment is attached after onCreate
        // returns.
        fragmentTransaction.commit();
    }
}
