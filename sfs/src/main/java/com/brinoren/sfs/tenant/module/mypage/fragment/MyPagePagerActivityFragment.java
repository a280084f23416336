/*
 * Shows a member's activity entries in a RecyclerView and loads them from the my-page activity API
 * in pages of PAGE_SIZE as the user scrolls to the bottom. onCreateView builds the list once and
 * starts the first fetch. getData blocks overlapping or needless requests, sends the request, and
 * on success fills or extends the adapter while updating totalDataCount and offset. When the page
 * is the viewer's own, a response with a non-empty viewing history fills a horizontal strip, and
 * includeHistory is cleared so later pages skip it. reloadLayout resets that shared state and
 * fetches again, and clicks on an item, a history entry or "see more" push a fragment on the
 * hosting GlobalNaviActivity.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.activity_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.request.GetMypageActivityRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMypageActivityResponseBean;
import com.brinoren.sfs.libapi.task.GetMypageActivityTask;
import com.brinoren.sfs.libapi.task.listener.GetMypageActivityTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.activityRecyclerViewAdapter;
import com.brinoren.sfs.tenant.module.mypage.renewal.customview.HorizontalContentsListView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyPagePagerActivityFragment extends BaseV4Fragment {

	/**
	 * Bundle key for the target member; the companion ARG_TARGET_IS_MINE value is stored as an int
	 * 1 or 0, not a boolean.
	 */
	public static final String ARG_TARGET_MEMBERSHIP_NUMBER = "TARGET_MEMBERSHIP_NUMBER";
	public static final String ARG_TARGET_IS_MINE = "ARG_TARGET_IS_MINE";

	private activityRecyclerViewAdapter activityAdapter;
	private LinearLayoutManager linearLayoutManager;
	private GlobalNaviActivity globalNaviActivity;

	/**
	 * Sent as the page size of every request and passed to RenewalUtil.getRequestPageNo to work
	 * out the next page number.
	 */
	private static final int PAGE_SIZE = 20;

	private int targetMembershipNumber = -1;
	private boolean isMine;
	/**
	 * -1 means nothing has been loaded yet, and onCreateView only starts a fetch in that state.
	 * After a response it holds the server's total, or offset once an empty page comes back, and
	 * getData stops when the adapter's item count equals it.
	 */
	private int totalDataCount = -1;
	/**
	 * Running count of activity entries received so far; it becomes the final total when a page
	 * arrives empty.
	 */
	private int offset = 0;
	/**
	 * Set just before the task runs and cleared in each of the three listener callbacks, so scroll
	 * events during a request do not start another.
	 */
	private boolean isRequesting = false;
	private ImageLoader imageLoader;
	/**
	 * Kept from the response so a click position in the history strip can be mapped back to its
	 * entry.
	 */
	private contents_viewing_history_info[] historyInfos;
	/**
	 * 1 asks the server to include viewing history; it drops to 0 once history has been shown and
	 * returns to 1 in reloadLayout.
	 */
	private int includeHistory = 1;

	/**
	 * Cached so a recreated view returns the same hierarchy with its loaded rows instead of
	 * inflating and fetching again.
	 */
	private View rootView = null;

	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			try {
				int visibleItemCount = recyclerView.getChildCount();
				int totalItemCount = linearLayoutManager.getItemCount();
				int pastVisibleItems = linearLayoutManager
						.findFirstVisibleItemPosition();

				// A list with fewer than three items never pages: a count of 2 gives 0, which is
				// below 1.
				if ((totalItemCount - 2) < 1) {
					return;
				}
				// Fires when the last row is attached, e.g. first visible 15 plus 6 children is 21
				// against 21 items; getData's guards absorb the repeated calls while scrolling
				// continues.
				if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
					getData(false);
				}

			} catch (Exception e) {
				Timber.e(e, "");
			}

		}
	};

	private HorizontalContentsListView.OnContentsClickListener onContentsClickListener = new HorizontalContentsListView.OnContentsClickListener() {

		@Override
		public void onContentsClick(View view, int position) {
			// Ignores clicks that arrive before any history has loaded.
			if (historyInfos == null || historyInfos.length < 1) {
				return;
			}
			setHeaderScrollFlag(false);
			// position indexes the same array the ContentsData list was built from, in the same
			// order.
			contents_viewing_history_info historyInfo = historyInfos[position];
			RenewalUtil.toContentsByContents_viewing_history_info(globalNaviActivity, historyInfo);
		}

	};

	private activityRecyclerViewAdapter.OnItemClickListener itemClickListener = new activityRecyclerViewAdapter.OnItemClickListener() {

		@Override
		public void onItemClick(activityRecyclerViewAdapter adapter, int position,
			activity_info activityInfo) {
			// Cleared before leaving this page; onResume sets it back to true when the fragment
			// returns.
			setHeaderScrollFlag(false);
			// The boxed fields are unboxed with intValue, so a null article number, feed type or
			// draft flag throws here.
			FanfeedDetailFragment fragment = FanfeedDetailFragment.createInstance(
					activityInfo.getArticle_no().intValue(),
					activityInfo.getFeed_type().intValue(),
					activityInfo.getDraft_flg().intValue(), false, false, -1,
					true);
			globalNaviActivity.startMyFragment(fragment);
		}

	};

	private View.OnClickListener historySeemoreClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			setHeaderScrollFlag(false);
			ContentsViewingHistoryFragment fragment = ContentsViewingHistoryFragment
					.createInstance(targetMembershipNumber);
			((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
		}

	};

	public static MyPagePagerActivityFragment createInstance(
			int targetMembershipNumber, boolean isMine) {

		MyPagePagerActivityFragment fragment = new MyPagePagerActivityFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_TARGET_MEMBERSHIP_NUMBER, targetMembershipNumber);
		bundle.putInt(ARG_TARGET_IS_MINE, isMine ? 1 : 0);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// The host must be a GlobalNaviActivity; any other host makes the cast throw, which
			// the catch only logs.
			globalNaviActivity = (GlobalNaviActivity) getActivity();
			if (getArguments() != null) {
				targetMembershipNumber = getArguments().getInt(
						ARG_TARGET_MEMBERSHIP_NUMBER, -1);
				isMine = getArguments().getInt(ARG_TARGET_IS_MINE, 0) != 0;
			}
			imageLoader = ((TenantApplication) getActivity().getApplication())
					.getImageLoader();
		} catch (Exception e) {
			Timber.e(e, "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			super.onCreateView(inflater, container, savedInstanceState);

			if (rootView != null) {
				return rootView;
			}

			rootView = inflater.inflate(
					R.layout.fragment_module_mypage_activity, container, false);
			RecyclerView recyclerView = (RecyclerView) rootView
					.findViewById(R.id.activity_recyclerview);
			linearLayoutManager = new LinearLayoutManager(globalNaviActivity);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.addOnScrollListener(onScrollListener);

			activityAdapter = new activityRecyclerViewAdapter(globalNaviActivity, imageLoader);
			activityAdapter.setOnItemClickListener(itemClickListener);
			activityAdapter.setHistorySeemoreClickListener(historySeemoreClickListener);
			recyclerView.setAdapter(activityAdapter);

			// Reached only on first inflation, so the first page is loaded with a progress dialog.
			if (totalDataCount == -1) {
				getData(true);
			}

		} catch (Exception e) {
			Timber.e(e, "");
		}
		return rootView;
	}

	private void getData( final boolean showProgress) {

		if (isRequesting) {
			Timber.d("now requesting");
			return;
		}

		Integer itemCount = activityAdapter.getItemCount();
		// When the adapter already holds totalDataCount items, everything is loaded. While
		// totalDataCount is -1 this cannot match, so the first request always proceeds.
		if (totalDataCount == itemCount) {
			Timber.d("Already get all data.");
			return;
		}

		// 次のデータを取得
		RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(itemCount, totalDataCount, PAGE_SIZE);
		// A negative page number from RenewalUtil means there is no further page to ask for.
		if (apiPageNoInfo.getPage_no() < 0) {
			Timber.d("no data. totalDataCount = %d ", totalDataCount);
			return;
		}

		GetMypageActivityRequestBean requestBean = new GetMypageActivityRequestBean();
		requestBean.setMembership_number(targetMembershipNumber);
		requestBean.setPage_no(apiPageNoInfo.getPage_no());
		requestBean.setPage_size(PAGE_SIZE);
		requestBean.setInclude_history(includeHistory);

		if (showProgress) {
			showProgressDialog();
		}

		GetMypageActivityTask getCommentMyTask = new GetMypageActivityTask();
		getCommentMyTask.set_listener(new GetMypageActivityTaskListener() {

			@Override
			public void GetMypageActivityOnResponse(GetMypageActivityResponseBean response) {
				Timber.d("GetMypageActivityOnResponse");
				// Cleared before the isAdded check, so a response arriving after detachment still
				// lets later requests run.
				isRequesting = false;
				if (showProgress) {
					hideProgressDialog();
				}
				if (!isAdded()) {
					return;
				}

				try {
					// Only result codes beginning with "S" count as success; otherwise the list is
					// left as it is and only the empty-state visibility below is updated.
					if ((response != null) && (response.getHead() != null)
							&& (response.getHead().getResultCode().startsWith("S"))) {
						
						if (isMine) {
							if (response.getData().getActivity_history() != null
									&& response.getData()
											.getActivity_history().length > 0) {
								List<HorizontalContentsListView.ContentsData> contentsDataList = 
										new ArrayList<HorizontalContentsListView.ContentsData>();
								// Replaces the array used by onContentsClickListener, so click
								// positions match the strip just built.
								historyInfos = response.getData().getActivity_history();
								for (int k = 0; k < historyInfos.length; k++) {
									String name = historyInfos[k]
											.getComposed_title();
									String artistName = historyInfos[k]
											.getTitle();

									if (historyInfos[k].getContents_kind()
											.intValue() == 3) {
										name = historyInfos[k]
												.getComposed_title();
									}

									contentsDataList
											.add(new HorizontalContentsListView.ContentsData(
													historyInfos[k]
															.getImage_url(),
													onContentsClickListener,
													historyInfos[k]
															.getContents_kind().intValue(),
													name, artistName,
													getActivity()
															.getApplicationContext()));
								}
								activityAdapter.setActivityHistory(contentsDataList);
								// コンテンツ閲覧履歴の取得は初回のみ
								includeHistory = 0;
							}
						}
						
						activity_info[] itemlist = response.getData().getActivity_list();
						List<activity_info> arrayItemList = new ArrayList<activity_info>();
						if (itemlist != null && itemlist.length > 0) {
							arrayItemList.addAll(Arrays.asList(itemlist));
						}

						// A non-empty page takes the server's total and advances offset. An empty
						// page fixes the total at what was received, e.g. offset 40 sets
						// totalDataCount to 40, and getData then stops once the adapter reaches
						// 40.
						if (arrayItemList.size() > 0) {
							totalDataCount = response.getData().getTotal_count();
							offset = offset + arrayItemList.size();
						} else {
							totalDataCount = offset;
						}

						Timber.d("offset = %d, totalDataCount = %d ", offset, totalDataCount);

						// With at most two rows in the adapter the page replaces its data; with
						// more it is appended.
						if (activityAdapter.getItemCount() <= 2) {
							activityAdapter.setData(arrayItemList);
						} else {
							activityAdapter.addData(arrayItemList);
						}
						activityAdapter.notifyDataSetChanged();
						
						if(isMine){
							TrackingManager.sharedInstance().track("マイページアクティビティ", "マイページアクティビティ");
						}else{
							TrackingManager.sharedInstance().track("相手マイページアクティビティ", "相手マイページアクティビティ");
						}

					}
					
					// Shows the empty-state layout when the adapter holds at most two rows and
					// there is no viewing history; otherwise the list is shown.
					if (activityAdapter.getItemCount() <= 2 
							&& (historyInfos == null || historyInfos.length < 1)) {
						rootView.findViewById(R.id.activity_recyclerview).setVisibility(View.GONE);
						rootView.findViewById(R.id.no_item_layout).setVisibility(View.VISIBLE);
					} else {
						rootView.findViewById(R.id.activity_recyclerview).setVisibility(View.VISIBLE);
						rootView.findViewById(R.id.no_item_layout).setVisibility(View.GONE);
					}
						
				} catch (Exception e) {
					Timber.e(e, "GetMypageActivityOnResponse");
				}

			}

			@Override
			public void GetMypageActivityOnException(Exception ex) {
				// Each failure path also clears the flag and hides the dialog it opened, so
				// scrolling can retry.
				isRequesting = false;
				if (showProgress) {
					hideProgressDialog();
				}
				Timber.e(ex, "GetMypageActivityOnException");
				showError(ex);
			}

			@Override
			public void GetMypageActivityOnMaintenance(BaseResponseBean responseBean) {
				isRequesting = false;
				if (showProgress) {
					hideProgressDialog();
				}
				Timber.d("GetMypageActivityOnMaintenance");
				showMaintain(responseBean);
			}

		});

		// Raised only after the listener is attached, just before execution.
		isRequesting = true;
		GetMypageActivityRequestBean[] requestBeans = {requestBean};
		// AsyncTask instances go through the New Relic instrumentation wrapper; anything else is
		// executed directly.
		if (!(getCommentMyTask instanceof AsyncTask)) {
			getCommentMyTask.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) getCommentMyTask, requestBeans);
		}
	}

	@Override
	public void getDispData() {
		// Skips the fetch while the fragment is not attached to an activity.
		if (!isAdded()) {
			return;
		}
		getData(true);
	}

	@Override
	public void reloadLayout() {
		super.reloadLayout();
		ArrayList<HorizontalContentsListView.ContentsData> contentsDataList = 
				new ArrayList<HorizontalContentsListView.ContentsData>();
		// Empties the history strip and the list before resetting the counters, so the next
		// response rebuilds both from the first page with history requested again.
		activityAdapter.setActivityHistory(contentsDataList);
		ArrayList<activity_info> arrayItemList = new ArrayList<activity_info>();
		activityAdapter.setData(arrayItemList);
		totalDataCount = -1;
		offset = 0;
		includeHistory = 1;
		getData(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables header scrolling that the click handlers turned off before navigating away.
		setHeaderScrollFlag(true);
	}

	@Override
	public boolean getScrollAnimation() {
		return true;
	}
}
