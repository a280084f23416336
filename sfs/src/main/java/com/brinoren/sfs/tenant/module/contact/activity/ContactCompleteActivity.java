/*
 * Shows the completion screen after a contact message has been sent. Both the complete button and
 * the back key open ContactSelectActivity with FLAG_ACTIVITY_CLEAR_TOP. If a selection screen is
 * already in the task, the screens stacked above it are closed instead of a new copy being piled
 * on top.
 */
package com.brinoren.sfs.tenant.module.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;

public class ContactCompleteActivity extends ModuleBaseActivity
        implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_complete);

        //ヘッダ設定
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this,getResources().getString(R.string.contact_complete_top), -1);
        //完了ボタン
        Button buttonComplete = (Button)findViewById(R.id.contact_complete_button);
        //問い合わせ選択画面へ
        buttonComplete.setOnClickListener(this);

    }

    /**
     * 完了ボタン
     */
    @Override
    public void onClick(View v) {
        //問い合わせ選択画面へ
        Intent intent = new Intent(getBaseContext(), ContactSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Handles the back key here instead of letting the default behaviour close this screen and
     * return to the confirm screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        //戻るボタン
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //問い合わせ選択画面
            Intent intent = new Intent(getBaseContext(), ContactSelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Returning true consumes the key, so the base dispatch and the default back handling
            // never run.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true only tells the framework that the empty menu may be shown.
        return true;
    }

}
