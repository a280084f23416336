/*
 * Lets the user pick a display language from a list and apply it with an action-bar button.
 * onCreate loads the choices and the current language from LanguageManager into
 * SelectLanguageListAdapter. Tapping a row changes only the pending selection, held in a field and
 * in the adapter. The button saves that selection, reloads the modules, clears the task stack and
 * restarts at TopActivity.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.adapter.SelectLanguageListAdapter;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SelectLanguageActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * Kept so the button's anonymous listener can pass this activity to LanguageManager as its
	 * context.
	 */
	private SelectLanguageActivity me;
	private SelectLanguageListAdapter adapter;
	private String selectedLanguage;

	public static Intent createIntent(Context context) {
        return new Intent(context, SelectLanguageActivity.class);
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		Timber.d("onCreate");
		super.onCreate(savedInstanceState);

		this.me = this;
		
	    setContentView(R.layout.activity_module_base_select_language);
		
	    ListView listView = (ListView) findViewById(R.id.activity_module_base_select_language_list);
	    
	    LanguageManager languageManager = new LanguageManager(this);
	    List<Map<String, String>> list = languageManager.getCurrentSettingList();
	    this.selectedLanguage = languageManager.getCurrentLanguage();
		this.adapter = new SelectLanguageListAdapter(this, list, this.selectedLanguage);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// The screen finishes whenever it stops, so leaving it drops any selection that was not
		// applied.
		this.finish();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stores the tapped row's code as the pending choice and marks that row in the adapter;
		// nothing is saved until the button is pressed.
		this.selectedLanguage = adapter.getCode(position);
		adapter.setCode(position);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// ActionBar右上の更新ボタンの設定
		MenuItem item = menu.add(0, R.id.fanfeed_menu_btn_activity, 0, "");
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setActionView(R.layout.view_module_fanfeed_menu_button_update);
		item.getActionView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 言語の設定
				LanguageManager languageManager = new LanguageManager(me);
				// Saves the pending code first, then reloads the modules, clears the task stack
				// and opens TopActivity.
				languageManager.setLanguage(selectedLanguage);
				
				// モジュールの読み込み
				((TenantApplication)getApplication()).loadModule(getApplicationContext());

				// TaskStackのクリア
				((TenantApplication)getApplication()).taskStackAllClear();
				
				// Topに遷移
				Intent intent = TopActivity.createIntent(getApplicationContext());
				startActivity(intent);
				finish();
			}
		});
		return true;
	}
}
