/*
 * Builds the my page menu once the subscription status request answers. onCreate only sends the
 * request. The rows and their click listener are chosen together in the response callback, so the
 * list stays empty until then. A maintenance or error reply shows no menu.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.mypage.adapter.MyPageListAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MyPageListData;
import com.brinoren.sfs.tenant.module.mypage.listener.MypageLevel0NotLoginListener;
import com.brinoren.sfs.tenant.module.mypage.listener.MypageLevel1NotLoginListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The my page menu the my page module opens. A paying member (mbtc above 0) gets the full menu in
 * the row order of MypageLevel1NotLoginListener; anyone else only viewing and purchase history, in
 * the order of MypageLevel0NotLoginListener.
 */
public class MyPageActivity extends ModuleBaseActivity implements SubscriptionStatusInAppTaskListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_mypage_menu);
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_title), -1);
		// The screen depends on this request. The null third argument is passed as it stands.
		RequestHelper.checkSubscriptionStatusInAppRequestBean(this, this, null);
	}

	@Override
	public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
		SubscriptionStatusInAppResponseBean.DataAttr data = bean == null ? null : bean.getData();
		// A null bean, null data or null mbtc counts as level 0. Example: mbtc 2 gives seven rows,
		// while mbtc 0 or null gives two.
		int level = (data != null && data.getMbtc() != null) ? data.getMbtc() : 0;
		List<MyPageListData> rows = new ArrayList<MyPageListData>();
		// The list view is looked up again on each response, not kept in a field.
		ListView listView = (ListView) findViewById(R.id.mypage_menu_listView);
		if (level > 0) {
			rows.add(new MyPageListData(getString(R.string.mypage_name_profile), SetProfileActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_activity), MyActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_v_history), ViewingHistoryActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_p_history), PurchaseHistoryActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_m_history), MemberHistoryActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_message), MessageCardActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_block_list), BlockListActivity.class));
			MypageLevel1NotLoginListener listener = new MypageLevel1NotLoginListener(this);
			// data is non-null here, because level is above 0 only when data and mbtc were
			// present.
			listener.setIntentDataToSelectIcon(data.getMbtc_membership_number());
			listView.setOnItemClickListener(listener);
		} else {
			// A non-member's menu holds only viewing and purchase history, with a different
			// listener class.
			rows.add(new MyPageListData(getString(R.string.mypage_name_v_history), ViewingHistoryActivity.class));
			rows.add(new MyPageListData(getString(R.string.mypage_name_p_history), PurchaseHistoryActivity.class));
			listView.setOnItemClickListener(new MypageLevel0NotLoginListener(this));
		}
		// The adapter is set last, after the click listener that matches these rows.
		listView.setAdapter(new MyPageListAdapter(this, rows));
	}

	@Override
	public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
		// On maintenance or error, the listener and adapter are never set.
		showMaintain(bean);
	}

	@Override
	public void subscriptionStatusInAppOnException(Exception e) {
		showError(e);
	}
}
