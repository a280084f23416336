/*
 * Shows a full-screen list of the strings passed in the launching intent under "INFO_LIST". The
 * action bar is hidden, and a close area finishes the activity with no transition animation.
 */
package com.brinoren.sfs.tenant.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;

/**
 * エピソード詳細アクティビティ
 *
 */
public class EpisodeDetailActivity extends ModuleBaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_episode_info);

        getSupportActionBar().hide();
        getSupportActionBar().setShowHideAnimationEnabled(false);

        findViewById(R.id.episode_info_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EpisodeDetailActivity.this.finish();
            }
        });

        // The array comes from the caller's intent, and each element becomes one row of the
        // list_module_episode_info layout.
        String[] list = getIntent().getStringArrayExtra("INFO_LIST");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_module_episode_info, list);

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
    }

    /**
     * Overridden so that every way of closing, including the close area, skips the exit animation;
     * overridePendingTransition has to come right after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);//アニメーションを何もしないアニメーション
    }

}
