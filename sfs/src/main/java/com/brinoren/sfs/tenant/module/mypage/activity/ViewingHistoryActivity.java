/*
 * Shows the stored playback history from VodHistoryManager in a list, with a button that clears
 * it. initialize loads the history through the manager's singleton, copies each entry into
 * mHistoryData and binds that list to the adapter; with no entries the list is hidden and a
 * no-data text is shown instead. The delete button clears both the manager's data and the
 * in-memory list, then switches to the no-data view.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.ViewingHistoryAdapter;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class ViewingHistoryActivity extends ModuleBaseActivity {

	Context mContext;
	
	VodHistoryManager mVodHistoryManager;
	List<VodHistoryManager.HistoryData> mHistoryData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewing_history);

		initialize();
	}

	public void initialize(){
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, this.getResources().getString(R.string.mypage_name_v_history), -1);

		mContext = TenantApplication.getAppContext();
		mHistoryData = new ArrayList<VodHistoryManager.HistoryData>();
		//再生履歴の読み込み
		int size = 0;
		// If loading throws, size stays 0, so the screen falls through to the no-data text.
		try{
			mVodHistoryManager = VodHistoryManager.getInstance();
			mVodHistoryManager.setContext(mContext);
			mVodHistoryManager.loadData(mContext);
			size = mVodHistoryManager.getCount();
		}catch(Exception e){
			e.printStackTrace();
		}

		//削除ボタン
		Button button = (Button)findViewById(R.id.activity_viewing_button_delete_history);
        button.setOnClickListener(new DeteleButtonOnClickListener());
		
		if(size >= 1){
			// Entries are copied by index. The first entry that throws stops the copy, and the
			// list then shows only the entries read before it.
			for(int num = 0; num < size; num += 1 ){
				try{
					mHistoryData.add(mVodHistoryManager.getData(num));
				}catch(Exception e){
					e.printStackTrace();
					break;
				}
			}

			ViewingHistoryAdapter lvAdapter = new ViewingHistoryAdapter(
					this, 0, mHistoryData,
					((TenantApplication) getApplication()).getRequestQueue());
			ListView lv = (ListView)findViewById(R.id.viewingHistoryListView);
			lv.setAdapter(lvAdapter);
		}

		if(size == 0){
			showNoDataText();
		}
		sendAnalytics("マイページ/視聴履歴");
		
	}
	
	private void showNoDataText(){
		ListView lv = (ListView)findViewById(R.id.viewingHistoryListView);
		lv.setVisibility(View.GONE);
		TextView tv = (TextView)findViewById(R.id.mypage_history_no_data_textview);
		tv.setVisibility(View.VISIBLE);
	}

    /**
     * Clears without confirmation. The no-data view is shown whether or not clearing succeeds,
     * because exceptions are only printed.
     */
    private class DeteleButtonOnClickListener implements Button.OnClickListener {
        @Override
        public void onClick(View v) {
			ListView lv = (ListView)findViewById(R.id.viewingHistoryListView);
			lv.setVisibility(View.GONE);
			try{
				mVodHistoryManager.removeAllData();
				mHistoryData.clear();
			}catch(Exception e){
				e.printStackTrace();
			}
			showNoDataText();
        }
    }


}
