/*
 * Shows the user's favorite users as a list and opens a tapped user's profile through the FanFeed
 * module. onCreate builds the list view, shows a progress dialog and starts FavoriteMemberListTask
 * with this activity as its listener. The task answers through the three FavoriteMemberList
 * callbacks, and each of them hides the progress dialog. A successful response is copied into
 * beans, which backs the adapter and is indexed by onItemClick.
 */
package com.brinoren.sfs.tenant.module.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.FavoriteMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.CommonUserInfoBean;
import com.brinoren.sfs.libapi.bean.response.FavoriteMemberListResponseBean;
import com.brinoren.sfs.libapi.task.FavoriteMemberListTask;
import com.brinoren.sfs.libapi.task.listener.FavoriteMemberListTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.adapter.CommonUserListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;

import java.util.ArrayList;
import java.util.List;

public class ProfileFavoriteListActivity extends ModuleBaseActivity implements
		FavoriteMemberListTaskListener, AdapterView.OnItemClickListener {

	/**
	 * Rows in display order. The list is cleared and refilled on each response, so a position from
	 * the list view indexes it directly.
	 */
	private List<CommonUserInfoBean> beans = new ArrayList<CommonUserInfoBean>();
	/**
	 * Set to true once the task is started and back to false in each of the three callbacks.
	 */
	private boolean isRequesting;
	private SfsModuleManager moduleManager;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_profile_favorite_list);

			moduleManager = SfsModuleManager.getInstance();
			moduleManager.isLoadedWithException(SfsModuleSignature.Profile);
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this,
					getResources().getString(R.string.title_activity_profile_favorite_list),
					-1);

			// The views must exist before getData runs, because the response handler sets the
			// adapter on listView.
			this.createViews();

			// The dialog is hidden by whichever callback the task invokes, or by the catch below
			// if setup throws.
			showProgressDialog(
					getString(R.string.search_result_server_progress));
			this.getData();

			sendAnalytics("ファンフィード/お気に入りユーザー");

		} catch (Exception e) {
			hideProgressDialog();
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

	}

	private void createViews() {

		listView = (ListView) findViewById(R.id.profile_favorite_list);
		listView.setOnItemClickListener(this);


	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		try {
			// If the FanFeed signature maps to a different module type, the cast fails. That
			// failure, or a position outside beans, is caught and printed.
			final SfsFanFeedModule ffModule = (SfsFanFeedModule)moduleManager.getModule(SfsModuleSignature.FanFeed);
			ffModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_FEED_PROFILE, beans.get(position).getMembership_id());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getData() {

		FavoriteMemberListRequestBean param = new FavoriteMemberListRequestBean();
		FavoriteMemberListTask validate = new FavoriteMemberListTask();
		validate.setListener(this);
		validate.execute(param);

		isRequesting = true;

	}

	@Override
	public void FavoriteMemberListOnResponse(FavoriteMemberListResponseBean response) {

		isRequesting = false;
		try {
			// A null response, data or member array renders nothing, but the finally block still
			// hides the progress dialog.
			if (response != null
					&& response.getData() != null
					&& response.getData().getFavorite_member_info()!= null) {


				FavoriteMemberListResponseBean.Favorite_member_info[] res
						= response.getData().getFavorite_member_info();

				// Clearing first keeps a repeated response from appending duplicate rows.
				beans.clear();
				for( int i = 0; i < res.length; ++i ){
					CommonUserInfoBean bean = new CommonUserInfoBean();
					bean.setMembership_id(res[i].getMembership_id());
					bean.setIcon(res[i].getIcon());
					bean.setNickname(res[i].getNickname());
					beans.add(bean);
				}

				TenantApplication application = (TenantApplication) getApplication();
				CommonUserListAdapter adapter = new CommonUserListAdapter(
						this, beans, application.getRequestQueue());
				// A new adapter is built for each response, passing the application's request
				// queue.
				listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

				//お気に入りがない場合にはその旨を表示する
				if (res.length == 0) {
					showNoDataText();
				}
			}


		} catch (Exception e) {
			// Any failure while copying or binding is treated like an empty result.
			showNoDataText();
			e.printStackTrace();
		} finally {
			hideProgressDialog();
		}

	}

	@Override
	public void FavoriteMemberListOnException(Exception e) {

		isRequesting = false;
		hideProgressDialog();
		showError(e);

	}

	@Override
	public void FavoriteMemberListOnMaintenance(BaseResponseBean bean) {
		isRequesting = false;
		hideProgressDialog();
		showMaintain(bean);
	}

	/**
	 * お気に入りがない際に表示する
	 */
	private void showNoDataText() {
		// Looks the list up again instead of using the field, then swaps it for the no-data text
		// view.
		ListView listView = (ListView) findViewById(R.id.profile_favorite_list);
		listView.setVisibility( View.GONE );
		TextView textView = (TextView) findViewById(R.id.profile_favorite_list_no_data_textView);
		textView.setVisibility( View.VISIBLE );
	}

}
