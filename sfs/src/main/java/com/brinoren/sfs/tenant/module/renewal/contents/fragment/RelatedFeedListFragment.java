/*
 * Shows a paged list of feeds related to one content ID and loads the next page in the background
 * when the user scrolls to the end of the list. createInstance stores the content ID in the
 * arguments, onCreate reads it back, and onCreateView wires up the adapter and listeners and then
 * requests the first page. getData, its response callback and the scroll listener share three
 * fields. offset counts the items received so far, totalDataCount stays at -1 until the first
 * reply that has data, and isRequesting stops requests from overlapping. Tapping any row finishes
 * the hosting activity.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsRelatedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsRelatedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsRelatedFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetContentsRelatedFeedListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageIineFeedListAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 関連フィード一覧.
 */
public class RelatedFeedListFragment extends BaseV4Fragment {
	/** フィード -- 1ページあたりのフィード件数. */
	private static final Integer FEED_PAGE_SIZE = 50;
	/** Argument : ContentsId. */
	private static final String ARG_PARAM_CONTENTS_ID = RelatedFeedListFragment.class.getName() + ".contents_id";

	/** ImageLoader. */
	private ImageLoader imageLoader;
	/** リスト表示エリア. */
	private ListView listView = null;
	/** ListViewアダプター. */
	private MyPageIineFeedListAdapter listAdapter = null;
	/** 全データ件数. */
	private int totalDataCount = -1;
	/** 現在のオフセット値. */
	private int offset = 0;
	/** リストスクロール連続機能停止フラグ. */
	private boolean isRequesting = false;
	/** コンテンツID. */
	private int contentsId;

	/**
	 * Factory.
	 * 
	 * @param content_id コンテンツID.
	 */
	public static RelatedFeedListFragment createInstance(int content_id) {
		RelatedFeedListFragment fragment = new RelatedFeedListFragment();

		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_CONTENTS_ID, content_id);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// 起動パラメータ取得
			if (getArguments() != null) {
				contentsId = getArguments().getInt(ARG_PARAM_CONTENTS_ID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		try {
			Timber.d("onCreatView");
			v = inflater.inflate(R.layout.fragment_module_contents_related_feed_list, container, false);

			// The ImageLoader comes from the application, which is cast to TenantApplication, and
			// the same loader is handed to the list adapter.
			imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

			// cell
			listView = (ListView) v.findViewById(R.id.related_feed_list);
			listAdapter = new MyPageIineFeedListAdapter(getActivity(), imageLoader);
			listView.setAdapter(listAdapter);
			listView.setOnScrollListener(ScrollListener);
			listView.setOnItemClickListener(feedListItemClickListener);

			// The first page is requested as soon as the view is built, with totalDataCount still
			// -1.
			getData();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	/**
	 * フィードデータ取得.
	 */
	private void getData() {

		GetContentsRelatedFeedListV2RequestBean bean = new GetContentsRelatedFeedListV2RequestBean();
		// 取得対象ページ, 取得件数
		if (totalDataCount != -1) {
			// The page number is set only after a reply has supplied a total. On the first call
			// page_no keeps the bean's default. RenewalUtil computes the page from the adapter's
			// current count, the total and the page size.
			bean.setPage_no(RenewalUtil.getRequestPageNo(listAdapter.getCountInner(), totalDataCount, FEED_PAGE_SIZE).getPage_no());
		}
		bean.setPage_size(FEED_PAGE_SIZE);
		bean.setContents_id(contentsId);

		// This is set before the task starts, so scroll events that arrive while waiting cannot
		// launch a second request. Each of the three callbacks clears it again.
		isRequesting = true;
		GetContentsRelatedFeedListV2Task task = new GetContentsRelatedFeedListV2Task();
		task.set_listener(new GetContentsRelatedFeedListV2TaskListener() {

			@Override
			public void GetContentsRelatedFeedListV2OnResponse(GetContentsRelatedFeedListV2ResponseBean responseBean) {
				boolean isNextPage = true;
				feed_info[] infoList = responseBean.getData().getFeed_list();

				// 取得成功
				List<feed_info> addDataList = new ArrayList<feed_info>();
				if (infoList != null && infoList.length > 0) {
					addDataList.addAll(Arrays.asList(infoList));
				}

				if (addDataList.size() > 0) {
					// 取得データあり
					totalDataCount = responseBean.getData().getTotal_count();
					// Example: a first reply of 50 items with total_count 120 makes offset 50, so
					// another page is expected. After replies of 50 and then 20, offset reaches
					// 120, equals the total, and isNextPage becomes false.
					offset += addDataList.size();
					if (totalDataCount > offset) {
						isNextPage = true;
					} else {
						isNextPage = false;
					}
				} else {
					// 取得データなし
					totalDataCount = offset;
					isNextPage = false;
				}

				// While the adapter is empty the reply replaces its data; after that, each reply
				// is appended. isNextPage is passed along in both cases.
				if (listAdapter.getCountInner() <= 0) {
					listAdapter.setData(addDataList, isNextPage);
				} else {
					listAdapter.addData(addDataList, isNextPage);
				}

				listAdapter.notifyDataSetChanged();
				isRequesting = false;
			}

			@Override
			public void GetContentsRelatedFeedListV2OnException(Exception e) {
				try {
					isRequesting = false;
					Timber.e(e, "GetContentsRelatedFeedListV2OnException");
					showError(e);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void GetContentsRelatedFeedListV2OnMaintenance(BaseResponseBean responseBean) {
				isRequesting = false;
				Timber.d("GetContentsRelatedFeedListV2OnMaintenance");
				showMaintain(responseBean);
			}
		});
		GetContentsRelatedFeedListV2RequestBean[] beans = {bean};
		// The task is started through New Relic's AsyncTaskInstrumentation when it is an
		// AsyncTask, and with a plain execute otherwise. Both paths receive the same one-element
		// request array.
		if (!(task instanceof AsyncTask)) {
			task.execute(beans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
		}
	}

	private ListView.OnItemClickListener feedListItemClickListener = new ListView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			feed_info item = (feed_info) parent.getAdapter().getItem(position);

			// Every tap closes the hosting activity, whatever the position.
			getActivity().finish();
		}
	};

	/**
	 * リスト検知イベント.
	 */
	private AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			try {
				// スクロール結果からローディング起動確認
				if (!isRequesting && offset != totalDataCount) {
					if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
						getData();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

}
