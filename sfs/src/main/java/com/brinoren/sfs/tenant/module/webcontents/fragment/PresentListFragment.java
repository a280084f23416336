/*
 * Shows a paged list of presents in a single-column RecyclerView. onCreateView inflates the layout
 * once, builds the adapter and scroll listener, and then asks the base class for subscription
 * status. Members go straight to getData. Non-members first fetch a subscription image URL, and
 * that callback then calls getData. Each getData call requests pageSize items from offset, and its
 * response callback appends them to the adapter and moves offset on. The scroll listener asks for
 * the next page at the end of the list, while isRequesting, loadingFlag and totalDataCount keep
 * requests from repeating or running past the end.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentListResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPresentListTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetPresentListTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.adapter.PresentListRecyclerAdapter;

import timber.log.Timber;

public class PresentListFragment extends BaseV4Fragment {

	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

	public static String FRAGMENT_TAG = PresentListFragment.class.getSimpleName();

	private View rootView                              = null;
	/**
	 * A span count of 1 gives the grid one column, so it lays out like a vertical list.
	 */
	private final int    SPAN_SIZE                     = 1;
	/**
	 * Set by getData before a request is sent and cleared by each of its callbacks, so a second
	 * getData call in between returns at once.
	 */
	private       boolean                              isRequesting  = false;
	private       GridLayoutManager                    mGridLayoutManager                 = null;
	private       PresentListRecyclerAdapter           mAdapter                           = null;
	/**
	 * Number of items asked for per request, sent as the count parameter.
	 */
	private final int                                  pageSize                           = 10;
	/**
	 * start_no of the next request. It becomes the adapter's item count after each non-empty page,
	 * for example 10 after a first page of 10 items.
	 */
	private int                                        offset                             = 0;
	/**
	 * Total reported by the last response. While it is 0 (before any response, or when the server
	 * reports 0), the "all loaded" check in getData is skipped.
	 */
	private int                                        totalDataCount                     = 0;
	/**
	 * Starts true, so the scroll listener loads nothing until the first page raises the item count
	 * above previousTotalDataCount.
	 */
	private       boolean                              loadingFlag                        = true;
	private		  int									previousTotalDataCount			 = 0;
	/**
	 * Handed to the adapter only with the first page through setData. It stays empty for
	 * subscription members.
	 */
	private String subscriptionImagePath = "";


	public PresentListFragment() {
		super();
	}

	// オブジェクト生成
	public static PresentListFragment createInstance() {
		return new PresentListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		setHasOptionsMenu(true);
		// アクションバー設定
		GlobalNaviActivity ac = (GlobalNaviActivity) getActivity();
		CompatActionBarHelper.setDefaultNoIndicator(ac);
		CompatActionBarHelper.setTitle(ac, getString(R.string.webcontents_present_list), ContextCompat.getColor(getContext(), R.color.COL_HTEXT_N));

		// 既に生成されている場合は、それを返す
		if (rootView != null) {
			// Returning the kept view skips initAdapter, the state reset and the data load below,
			// so a re-shown fragment keeps the list it already has.
			return rootView;
		}

		// Viewのレイアウトを生成
		rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

		// The paging state is reset only on the first inflation, before the first request is made.
		initAdapter();
		this.offset = 0;
		this.totalDataCount = 0;
		this.loadingFlag = true;
		this.previousTotalDataCount = 0;
		this.subscriptionImagePath = "";

		getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean isSubscriptionMember) {
				// Non-members need the image path before the first page arrives, because setData
				// is the only call that receives it.
				if (isSubscriptionMember) {
					getData();
				} else {
					getSubScriptionImageData();
				}
			}
		});

		// タグで画面名を送信
		TrackingManager.sharedInstance().track("プレゼント一覧", "プレゼント一覧");

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Timber.d("onDestroy");

		super.onDestroy();
	}

	/******************************************************************************************
	 * プライベートメソッド群
	 ******************************************************************************************/

	/**
	 * アダプタ初期化   生成済みの場合は何もしない
	 */
	private void initAdapter() {
		Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);
		// The early return stops the scroll listener, item decoration and click listener from
		// being added to the RecyclerView a second time.
		if (this.mAdapter != null) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);

		// レイアウト設定
		mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
		recyclerView.setLayoutManager(mGridLayoutManager);

		// The listener reads mGridLayoutManager, which must already be assigned above before any
		// scroll event arrives.
		recyclerView.addOnScrollListener(onScrollListener);

		// アダプタ設定
		PresentListRecyclerAdapter adapter = new PresentListRecyclerAdapter(getContext());
		recyclerView.setAdapter(adapter);

		final DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.webcontents_divider));
		recyclerView.addItemDecoration(divider);

		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
				// 1: ON_TAP_MRB_SECTION, 2: ON_TAP_DATA_SECTION
				if (id == 1L) {
					Timber.d("click ON_TAP_MRB_SECTION start :: ");
					//マガポケ促進をクリックした際の挙動を記載
					InappbillingInduceFragment frag = InappbillingInduceFragment.createInstance("default");
					((GlobalNaviActivity) getActivity()).startMyFragment(frag);
                } else if (id == 2L) {
					Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);
					// If building or starting the detail fragment throws, the error is logged
					// rather than thrown out of the click handler.
					try{
						//プレゼント詳細へ遷移
						PresentDetailFragment frag1 = PresentDetailFragment.createInstance(position);
						((GlobalNaviActivity) getActivity()).startMyFragment(frag1);
					} catch (Exception e) {
						Timber.e(e,"presentMoreSeeClickListner");
					}
				}
			}
		});

		this.mAdapter = adapter;
	}

	/**
	 * Loads the next page when the last item comes into view. loadingFlag blocks further loads
	 * until the item count grows past the count saved at the previous load, or that load fails
	 * or returns no items.
	 */
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			try {
				int visibleItemCount   = recyclerView.getChildCount();
				int totalItemCount     = mGridLayoutManager.getItemCount();
				int firstVisibleItem   = mGridLayoutManager.findFirstVisibleItemPosition();

				//false->true時に前回値保持しておく
				if (loadingFlag == true && totalItemCount > previousTotalDataCount) {
					loadingFlag = false;
					previousTotalDataCount = totalItemCount;
				}

				// 末尾までスクロールした場合に次のデータを取得する
				if (!loadingFlag
						&& (totalItemCount == (visibleItemCount + firstVisibleItem))) {
					Timber.d("getData for scroll start totalCount :: " + totalItemCount + " visibleCount :: " + visibleItemCount + " firstVisiblePosition :: " + firstVisibleItem);
					getData();  // データ取得
					loadingFlag = true;
				}
			} catch (Exception e) {
				// Any exception in the calculation is logged so that a scroll event never throws.
				Timber.e(e,"onScrollListener");
			}



		}
	};

	/**
	 * プレゼント一覧のデータを取得する
	 * 内部的にoffset, pageSize(limit)は両方使う
	 */
	private void getData() {
		if (isRequesting) {
			return;
		}
		isRequesting = true;
		Timber.d("getData offset :: " + offset + " totalDataCount :: " + totalDataCount);
		// Stops once offset reaches the total. For a total of 25, pages of 10, 10 and 5 leave
		// offset at 25, and 25 <= 25 ends loading.
		if (totalDataCount <= offset && totalDataCount > 0) {
			Timber.d("全てのデータを取得済");
			isRequesting = false;
			return;
		}

		//リクエストパラメータの設定
		GetPresentListRequestBean requestBean = new GetPresentListRequestBean();
		requestBean.setStart_no(offset);
		requestBean.setCount(pageSize);


		// API送信
		GetPresentListTask getPresentListTask = new GetPresentListTask();
		getPresentListTask.set_listener(new GetPresentListTaskListener() {

			@Override
			public void GetPresentListResponse(GetPresentListResponseBean responseBean) {
				// On a missing adapter or missing data, both flags are cleared and offset is left
				// unchanged. A later scroll therefore asks for the same page again.
				if (mAdapter == null || responseBean == null || responseBean.getData() == null || responseBean.getData().getPresent_info() == null) {
					isRequesting = false;
					loadingFlag = false;
					hideProgressDialog();
					return;
				}
				Timber.d("responseBean.getData().getTotal_count() :: " + responseBean.getData().getTotal_count());
				Timber.d("responseBean.getData().getPresent_info().length :: " + responseBean.getData().getPresent_info().length);

				// The total is taken from every response, so the end check in getData uses the
				// latest figure.
				totalDataCount = responseBean.getData().getTotal_count(); //全コンテンツデータ

				if (responseBean.getData().getPresent_info().length > 0) {
					// The first non-empty page goes through setData together with the image path.
					// Later pages are appended with addData.
					if (mAdapter.getDataCount() > 0) {
						mAdapter.addData(responseBean.getData().getPresent_info());
					} else {
						mAdapter.setData(responseBean.getData().getPresent_info(), subscriptionImagePath);
					}
					// offset follows the adapter's actual count instead of adding pageSize, so a
					// short page moves it only by the rows that were received.
					offset = mAdapter.getDataCount();
					mAdapter.notifyDataSetChanged();
				} else {
					// An empty page clears loadingFlag, which lets a later scroll try again.
					loadingFlag = false;
				}

				//データセットが空だった場合のビュー
				if (mAdapter.getDataCount() == 0) showNoContentsView();

				isRequesting = false;
				hideProgressDialog();
			}

			@Override
			public void GetPresentListException(Exception e) {
				// showError is wrapped so that a failure inside it still lets the flags and dialog
				// be reset below.
				try {
					Timber.e(e, "GetPresentListException");
					showError(e);
				} catch (Exception ex) {
					Timber.e(ex, "GetPresentListException");
				}
				isRequesting = false;
				// Clearing loadingFlag after an error lets the next scroll to the end retry the
				// same offset.
				loadingFlag = false;
				hideProgressDialog();
			}

			@Override
			public void GetPresentListMaintenance(BaseResponseBean baseResponseBean) {
				showMaintain(baseResponseBean);
				isRequesting = false;
				loadingFlag = false;
				hideProgressDialog();
			}
		});
		getPresentListTask.execute(requestBean);

		// The dialog is shown after the task starts. Each callback path hides it again.
		showProgressDialog();
	}

	private void getSubScriptionImageData() {
		int imageId = 9;
		GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
		getSubscriptionImageData.getData(imageId, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
			@Override
			public void onGetSubscriptionImageDataResult(String url) {
				// The path is stored before getData, so the first setData call receives it.
				subscriptionImagePath = url;
				getData();
			}
		});
	}

	/**
	 * Hides the list and shows the no-contents message. Nothing in this class makes the list
	 * visible again.
	 */
	private void showNoContentsView() { //データ0件の時のみ使用
		((RecyclerView)rootView.findViewById(R.id.webcontents_recyclerview)).setVisibility(View.GONE);
		((TextView)rootView.findViewById(R.id.webcontents_no_contents_text)).setText(getString(R.string.webcontents_present_no_list));
		rootView.findViewById(R.id.webcontents_no_contents_view).setVisibility(View.VISIBLE);
	}

}
