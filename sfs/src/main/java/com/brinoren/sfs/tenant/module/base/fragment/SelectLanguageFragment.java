/*
 * Lets the user pick an app language from a list and then apply it. onCreateView fills the adapter
 * from LanguageManager's setting list and marks the current language. Tapping a row only changes
 * the pending choice and the highlighted row. The choice is saved only when the action button in
 * the options menu is clicked, which then restarts the app at TopActivity.
 */
package com.brinoren.sfs.tenant.module.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.adapter.SelectLanguageListAdapter;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

import java.util.List;
import java.util.Map;

public class SelectLanguageFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener {

	private View rootView = null;
	private SelectLanguageListAdapter adapter;
	/**
	 * Pending choice: it starts as the current language, changes on every tap and is stored only
	 * by the menu button.
	 */
	private String selectedLanguage;

	public static SelectLanguageFragment createInstance() {
		return new SelectLanguageFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
		CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), getResources().getString(R.string.settings_language), -1);

		// Runs before the cached-view return, so the menu is requested every time the view is
		// created.
		setHasOptionsMenu(true);

		// Reusing the view keeps the adapter and any unsaved selection when the fragment is shown
		// again.
		if (rootView != null) {
			return rootView;
		}

		rootView = inflater.inflate(R.layout.activity_module_base_select_language, container, false);

		ListView listView = (ListView) rootView.findViewById(R.id.activity_module_base_select_language_list);

		LanguageManager langManager = new LanguageManager(getContext());
		List<Map<String, String>> list = langManager.getCurrentSettingList();
		selectedLanguage               = langManager.getCurrentLanguage();

		adapter = new SelectLanguageListAdapter(getContext(), list, selectedLanguage);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		return rootView;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The adapter maps the position to a language code. setCode plus notifyDataSetChanged then
		// moves the selection mark to the tapped row.
		selectedLanguage = adapter.getCode(position);
		adapter.setCode(position);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuItem menuItem = menu.add(0, R.id.fanfeed_menu_btn_activity, 0, "");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItem.setActionView(R.layout.view_module_fanfeed_menu_button_update);
		// The listener goes on the custom action view itself, because taps on an action view reach
		// that view rather than onOptionsItemSelected.
		menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Steps run in this order: store the choice, reload modules, clear the task stack,
				// then open TopActivity.
				LanguageManager langManager = new LanguageManager(getContext());
				langManager.setLanguage(selectedLanguage);
				((TenantApplication)getActivity().getApplication()).loadModule(getActivity().getApplicationContext());
				((TenantApplication)getActivity().getApplication()).taskStackAllClear();
				Intent intent = TopActivity.createIntent(getActivity().getApplicationContext());
				startActivity(intent);
			}
		});
	}
}
