/*
 * Contact-sent completion screen. Both its button and the back key simply finish it, which hands
 * control back to the confirm screen that started it for a result.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;

public class SettingContactCompleteActivity extends ModuleBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_complete);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, this.getResources().getString(R.string.contact_complete_top), -1);
        Button button = (Button) findViewById(R.id.contact_complete_button);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed and finishes the screen. dispatchKeyEvent sees the key-down
        // first, so finish runs on that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
