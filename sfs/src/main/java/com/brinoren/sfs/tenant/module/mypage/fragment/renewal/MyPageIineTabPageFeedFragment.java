/*
 * Shows one member's feeds as a paged list that loads more as the user scrolls. An api type in the
 * fragment arguments picks the source: feeds the member gave iine to, feeds they posted, or feeds
 * they commented on. onCreateView builds the adapter, resets the paging counters and calls
 * getData, which routes to one of three fetch methods. The scroll listener calls getData again
 * once the last row is on screen. Each fetch method sends a page request through a task whose
 * listener adds the returned rows to the adapter. All of these share isRequesting, offset and
 * totalDataCount: isRequesting blocks a new request while one is out, and paging stops once offset
 * reaches the total.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCommentedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetIineFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCommentedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCommentedFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetIineFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetUserFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCommentedFeedListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetIineFeedListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetUserFeedListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageIineFeedListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Build instances through createInstance, so the arguments bundle holds the api type and, for any
 * request to be sent, a membership number.
 */
public class MyPageIineTabPageFeedFragment extends BaseV4Fragment {

	/** フラグメント判別用タグ */
	public static String FRAGMENT_TAG = MyPageIineTabPageFeedFragment.class.getSimpleName();

	/**
	 * Returned by getActiveGlobalNaviButtonId, the BaseV4Fragment method overridden at the end of
	 * this class.
	 */
	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

	/**
	 * いいね！タイプ切り替え用パラメータ
	 */
	public static final int API_TYPE_IINE_FEED_LIST = 1;
	/**
	 * Makes getData call getUserFeedListByMembershipNumber.
	 */
	public static final int API_TYPE_USER_FEED_LIST = 2;
	/**
	 * Makes getData call getCommentedFeedListByMembershipNumber; any value other than 1, 2 or 3
	 * makes getData do nothing.
	 */
	public static final int API_TYPE_COMMENTED_FEED_LIST = 3;

	/** リクエストパラメーターキー：API用パラメーター */
	private static final String ARG_PARAM_API_TYPE = MyPageIineTabPageFeedFragment.class.getName() + ".api_type";
	/** リクエストパラメーターキー：membsershipNumber */
	private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageIineTabPageFeedFragment.class.getName() + ".membershipnumber";

	 /** 取得データ数 */
	private static final Integer MYPAGE_IINE_FEED_PAGE_SIZE = 50;

	/**
	 * Row count read from an integer resource in onCreateView.
	 */
	private int dispNum;

	/**
	 * Read from the arguments in onCreate; it stays 0 when there are no arguments, which matches
	 * no branch in getData, so nothing is loaded.
	 */
	private int apiType;
	/**
	 * Taken from TenantApplication in onCreate rather than from the createInstance parameter, and
	 * handed to the list adapter.
	 */
	private ImageLoader imageLoader;

	/**
	 * Set in onCreateView and searched by dispNoItemView, so that method can only work after the
	 * view has been inflated.
	 */
	private View rootView;

	/**
	 * The host activity, cast in onCreate; a host of another type throws there, the exception is
	 * printed, and this field stays null.
	 */
	private GlobalNaviActivity globalNaviActivity;

	// 「表示するアイテムがありません」のメッセージ
	private String noDispItemText_feed_feed;
	/**
	 * Each message belongs to one api type: feed_feed to the posted list, feed_comment to the
	 * commented list and iine_feed to the iine list.
	 */
	private String noDispItemText_feed_comment;
	private String noDispItemText_iine_feed;

	/**
	 * Created anew in each onCreateView; the fetch methods compare its getCountInner value with
	 * totalDataCount and use it to choose setData for the first batch or addData for later ones.
	 */
	private MyPageIineFeedListAdapter listAdapter;

	/** 総件数 */
	private int totalDataCount = -1;
	/** 取得済みのデータ数 */
	private int offset = 0;

	/**
	 * True from just before task.execute until a listener callback runs, or until building or
	 * starting the task throws; the fetch methods and the scroll listener return early while it is
	 * set.
	 */
	private boolean isRequesting = false;


    /**
     * Fragment生成
     *
     * @param apiType API用タイプ取得用パラメータ
     * @param imageLoader 画像取得用クラス
     * @return 生成したFragment
     */
	public static MyPageIineTabPageFeedFragment createInstance(int apiType, ImageLoader imageLoader) {
		MyPageIineTabPageFeedFragment fragment = new MyPageIineTabPageFeedFragment();
		Bundle args = new Bundle();
		// Bundle arguments are kept when the system re-creates the fragment, so onCreate reads the
		// api type back from here instead of relying on a field.
		args.putInt(ARG_PARAM_API_TYPE, apiType);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 会員番号指定でFragment生成
	 *
	 * @param apiType API用タイプ取得用パラメータ
	 * @param imageLoader 画像取得用クラス
	 * @param membershipNumber MembershipNumber
	 * @return 生成したFragment
	 */
	public static MyPageIineTabPageFeedFragment createInstance(int apiType, ImageLoader imageLoader, Integer membershipNumber) {
		MyPageIineTabPageFeedFragment fragment = new MyPageIineTabPageFeedFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_API_TYPE, apiType);
		// The Integer is unboxed by putInt, so a null membershipNumber throws
		// NullPointerException; only this factory stores the number that the fetch methods need.
		args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// super.onCreate is inside the try, so any failure here is only printed and the fragment
		// carries on with default field values.
		try {

			super.onCreate(savedInstanceState);

			this.globalNaviActivity = (GlobalNaviActivity) this.getActivity();

			TenantApplication tenantApplication = (TenantApplication) getActivity().getApplicationContext();

			this.imageLoader = tenantApplication.getImageLoader();

			if (getArguments() != null) {
				this.apiType = getArguments().getInt(ARG_PARAM_API_TYPE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Timber.d("onCreateView");

		try {
			// 親クラス呼び出し
			super.onCreateView(inflater, container, savedInstanceState);
			// いいね！タブ画面レイアウトビューをインフレーション
			this.rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);

            this.noDispItemText_feed_feed = getString(R.string.no_disp_item_mypage_feed_feed);
            this.noDispItemText_feed_comment = getString(R.string.no_disp_item_mypage_feed_comment);
            this.noDispItemText_iine_feed = getString(R.string.no_disp_item_mypage_iine_feed);


			this.dispNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_iine_screenshot_row_num);

            ListView listView = (ListView) this.rootView.findViewById(R.id.mypage_iine_tab_list);

            this.listAdapter = new MyPageIineFeedListAdapter(globalNaviActivity, imageLoader);
            // Reset on every view creation, so a rebuilt view starts again from the first page; -1
            // means no total is known yet.
            this.totalDataCount = -1;
            this.offset = 0;
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(listItemClickListener);
            listView.setOnScrollListener(gridScrollListener);

			// Loads the first page; the list stays empty until the task's listener fills the
			// adapter.
			getData(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returned even when a step above threw; it is null if inflation itself failed.
		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 各種データ取得メソッド
	 * タブ切り替え判定処理
	 *
	 */
	private void getData(boolean isListOpenTimming) {

		// いいね！一覧を取得
		if (this.apiType == API_TYPE_IINE_FEED_LIST) {
			// isListOpenTimming is passed through unchanged to whichever fetch method the api type
			// selects.
			getIineFeedListData(isListOpenTimming);

			// 投稿者のフィードを取得
		} else if (this.apiType == API_TYPE_USER_FEED_LIST) {
			getUserFeedListByMembershipNumber(isListOpenTimming);

			// コメントしたことのあるフィードを取得
		} else if (this.apiType == API_TYPE_COMMENTED_FEED_LIST) {
			getCommentedFeedListByMembershipNumber(isListOpenTimming);

		}

	}


	/**
	 *	ユーザーのいいね！一覧取得処理
	 *
	 * @param isListOpenTimming
	 */
	private void getIineFeedListData(boolean isListOpenTimming){

		// A second request started now would compute its page number from the same unchanged
		// adapter count.
		if ( this.isRequesting == true ) {
			Timber.d("now requesting");
			return;
		}

		// Bundle.getInt returns 0 for a missing key, so a fragment made by the two-argument
		// createInstance never sends a request.
		Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
		if (membershipNumber == 0) return;

		Integer reqDispNum = this.listAdapter.getCountInner();
		// totalDataCount is -1 until a response sets it, so this can only match after the known
		// total has been shown, e.g. 120 rows of 120.
		if(this.totalDataCount == reqDispNum) {
			Timber.d("Already got all data.");
			return;
		}

		// RenewalUtil derives the page number from the rows already shown, the known total and the
		// page size of 50.
		RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(reqDispNum, this.totalDataCount, MYPAGE_IINE_FEED_PAGE_SIZE);
		try {

			//リクエスト中なのでtrue
			this.isRequesting = true;
			GetIineFeedListV2RequestBean bean = new GetIineFeedListV2RequestBean();
            bean.setMembership_number(membershipNumber);
			bean.setPage_no(pageNoInfo.getPage_no());
            bean.setPage_size(MyPageIineTabPageFeedFragment.MYPAGE_IINE_FEED_PAGE_SIZE);

			// Every listener callback, whether response, exception or maintenance, clears
			// isRequesting so the next scroll can load again.
			GetIineFeedListV2Task task = new GetIineFeedListV2Task();
			task.set_listener(new GetIineFeedListV2TaskListener() {

				@Override
				public void GetIineFeedListV2OnResponse(GetIineFeedListV2ResponseBean result) {
					try {

						// Only a success code starting with S, a non-null feed list and a positive
						// total change the list; otherwise the adapter is left as is and only the
						// empty check below runs.
						if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S")
								&& result.getData().getFeed_list() != null
								&& result.getData().getTotal_count() > 0) {

							feed_info[] feedInfos = result.getData().getFeed_list();

							List<feed_info> interruptionFeedInfoList = new ArrayList<feed_info>();
                            interruptionFeedInfoList.addAll(Arrays.asList(feedInfos));

							// With a server total of 120, pages of 50, 50 and 20 move offset to
							// 50, 100 and 120, so isMore is true, true, then false.
							boolean isMore;
							// An empty page ends paging by making totalDataCount equal to offset,
							// which the scroll listener treats as finished.
							if (interruptionFeedInfoList.size() < 1) {
                                totalDataCount = offset;
                                isMore = false;
							} else {

								// トータル件数をセット
                                totalDataCount = result.getData().getTotal_count();
								// 取得件数計算
								offset += interruptionFeedInfoList.size();
								// 取得件数 < トータルカウントの時のみ「もっと見る」表示
                                isMore = totalDataCount > offset;
							}

							// The first batch replaces the adapter's data and later batches append
							// to it; notifyDataSetChanged then redraws the list.
							if (listAdapter.getCountInner() <= 0) {
								listAdapter.setData(interruptionFeedInfoList, isMore);
							} else {
								listAdapter.addData(interruptionFeedInfoList, isMore);
							}

							listAdapter.notifyDataSetChanged();

						}

						// Runs even when the response was rejected, so a failed or empty first
						// load shows the iine message instead of a blank list.
						if (listAdapter.getCountInner() < 1) {
                            dispNoItemView(noDispItemText_iine_feed);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
                        isRequesting = false;
					}
				}

				@Override
				public void GetIineFeedListV2OnException(Exception e) {
                    // Cleared before showError, so even if showing the error throws, a later
                    // scroll can retry.
                    isRequesting = false;
					try {
						Timber.e(e, "GetIineFeedListV2OnException");
						showError(e);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void GetIineFeedListV2OnMaintenance(BaseResponseBean result) {
                    isRequesting = false;
					try {
						Timber.d("GetIineFeedListV2OnMaintenance");
						showMaintain(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			task.execute(bean);

		} catch (Exception e) {
			e.printStackTrace();
            // Building or starting the task threw, so the flag is cleared here to let the next
            // scroll try again.
            isRequesting = false;
		}

	}


    /**
     * ユーザーが投稿したフィードリスト取得処理
	 *
     * @param isListOpenTimming  一覧のオープンタイミング
	 */
	private void getUserFeedListByMembershipNumber(boolean isListOpenTimming) {

		if ( this.isRequesting == true ) {
			Timber.d("now requesting");
			return;
		}

		Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
		if (membershipNumber == 0) return;

		Integer reqDispNum = this.listAdapter.getCountInner();
		if(this.totalDataCount == reqDispNum) {
			Timber.d("Already got all data.");
			return;
		}

		RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(reqDispNum, this.totalDataCount, MYPAGE_IINE_FEED_PAGE_SIZE);
		try {

			//リクエスト中なのでtrue
            this.isRequesting = true;
			GetUserFeedListV2RequestBean bean = new GetUserFeedListV2RequestBean();
            bean.setMembership_number(membershipNumber);
			bean.setPage_no(pageNoInfo.getPage_no());
            bean.setPage_size(MyPageIineTabPageFeedFragment.MYPAGE_IINE_FEED_PAGE_SIZE);

			GetUserFeedListV2Task task = new GetUserFeedListV2Task();
			task.set_listener(new GetUserFeedListV2TaskListener() {

				@Override
				public void GetUserFeedListV2OnResponse(GetUserFeedListV2ResponseBean result) {

                    boolean isMore = false;
                    // Unlike the other two paths, the flag is cleared at the start of the handler
                    // rather than in a finally block, so it is clear even if the handling below
                    // throws.
                    isRequesting = false;

                    String noDispItemText = noDispItemText_feed_feed;

					try {

						// Unlike the iine path, a success is accepted here with a null or empty
						// feed list or a zero total; the empty case is handled below.
						if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S")) {

							feed_info[] feedInfos = result.getData().getFeed_list();

							List<feed_info> interruptionFeedInfoList = new ArrayList<feed_info>();

							if (feedInfos != null && feedInfos.length > 0) {
                                interruptionFeedInfoList.addAll(Arrays.asList(feedInfos));
							}

							// Only a non-empty page takes the server total; an empty page sets
							// totalDataCount to offset so paging stops, and isMore stays false.
							if (interruptionFeedInfoList.size() > 0) {

								// トータル件数をセット
                                totalDataCount = result.getData().getTotal_count();
								// 取得件数計算
								offset += interruptionFeedInfoList.size();
								// 取得件数<トータルカウント、の時のみ「もっと見る」表示
                                isMore = totalDataCount > offset;

							} else {

								// 取得できなかった時は、トータルカウントに現在のオフセット値をセット
                                totalDataCount = offset;
							}

							if (listAdapter.getCountInner() <= 0) {

								listAdapter.setData(interruptionFeedInfoList, isMore);
							} else {

								listAdapter.addData(interruptionFeedInfoList, isMore);
							}

							listAdapter.notifyDataSetChanged();

						}

						// Also reached when the result code was not a success, leaving an empty
						// list with the posted-feed message.
						if (listAdapter.getCountInner() < 1) {
							dispNoItemView(noDispItemText);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void GetUserFeedListV2OnException(Exception e) {
                	isRequesting = false;
					try {
						Timber.e(e, "GetUserFeedListV2OnException");
						showError(e);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void GetUserFeedListV2OnMaintenance(BaseResponseBean result) {
					isRequesting = false;
					try {
						Timber.d("GetUserFeedListV2OnMaintenance");
						showMaintain(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			task.execute(bean);

		} catch (Exception e) {
			e.printStackTrace();
            isRequesting = false;
		}
	}

	/**
     * コメントしたことのあるフィードリスト取得処理
	 *
     * @param isListOpenTimming  一覧のオープンタイミング
     */
	private void getCommentedFeedListByMembershipNumber(boolean isListOpenTimming) {

		if ( this.isRequesting == true ) {
			Timber.d("Now requesting");
			return;
		}

		Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
		if (membershipNumber == 0) return;

		Integer reqDispNum = this.listAdapter.getCountInner();
		if(this.totalDataCount == reqDispNum) {
			Timber.d("Already got all data.");
			return;
		}

		RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(reqDispNum, this.totalDataCount, MYPAGE_IINE_FEED_PAGE_SIZE);
		try {

			this.isRequesting = true;
			GetCommentedFeedListV2RequestBean bean = new GetCommentedFeedListV2RequestBean();
            bean.setMembership_number(membershipNumber);
			bean.setPage_no(pageNoInfo.getPage_no());
            bean.setPage_size(MyPageIineTabPageFeedFragment.MYPAGE_IINE_FEED_PAGE_SIZE);

			GetCommentedFeedListV2Task task = new GetCommentedFeedListV2Task();
			task.set_listener(new GetCommentedFeedListV2TaskListener() {

				@Override
				public void GetCommentedFeedListV2OnResponse(GetCommentedFeedListV2ResponseBean result) {
					try {
						if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S")) {

							feed_info[] feedInfos = result.getData().getFeed_list();

                            // The total is taken before the list is checked, and is overwritten
                            // with offset just below when the page comes back empty.
                            totalDataCount = result.getData().getTotal_count();

							List<feed_info> interruptionFeedInfoList = new ArrayList<feed_info>();
							if (feedInfos != null && feedInfos.length > 0) {
                                interruptionFeedInfoList.addAll(Arrays.asList(feedInfos));
							}

							boolean isMore;
							// E.g. a total of 30 with one page of 30 gives offset 30 and isMore
							// false; the scroll listener then stops because offset equals
							// totalDataCount.
							if (interruptionFeedInfoList.size() > 0) {

								// 取得件数計算
								offset += interruptionFeedInfoList.size();
								// 取得件数<トータルカウント、の時のみ「もっと見る」表示
                                isMore = totalDataCount > offset;

							} else {

								// 取得できなかった時は、トータルカウントに現在のオフセット値をセット
                                totalDataCount = offset;
                                isMore = false;
							}

							if (listAdapter.getCountInner() <= 0) {
								listAdapter.setData(interruptionFeedInfoList, isMore);
							} else {
								listAdapter.addData(interruptionFeedInfoList, isMore);
							}

							listAdapter.notifyDataSetChanged();

						}

						// Also reached when the result code was not a success, leaving an empty
						// list with the commented-feed message.
						if (listAdapter.getCountInner() < 1) {
							dispNoItemView(noDispItemText_feed_comment);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally{
						isRequesting = false;
					}
				}

				@Override
				public void GetCommentedFeedListV2OnException(Exception e) {
					isRequesting = false;
					try {
						Timber.e(e, "GetCommentedFeedListV2OnException");
						showError(e);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void GetCommentedFeedListV2OnMaintenance(BaseResponseBean result) {
					isRequesting = false;
					try {
						Timber.d("GetCommentedFeedListV2OnMaintenance");
						showMaintain(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});
			task.execute(bean);

		} catch (Exception e) {
			e.printStackTrace();
			isRequesting = false;
		}
	}

	/**
	 * 表示アイテムなしのメッセージを表示
	 *
	 * @param dispMessage 表示メッセージ
	 */
	private void dispNoItemView(String dispMessage){
        // Swaps the list container for the empty-state container; if these ids are missing from
        // the inflated layout, findViewById returns null and this line throws.
        this.rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
        TextView tv = (TextView) this.rootView.findViewById(R.id.no_disp_item_text);
        tv.setText(dispMessage);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * リストアイテムクリックリスナー
	 */
	private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			try {

                // Only looks up the tapped feed_info through the adapter's getItem; a failed cast
                // is caught and printed.
                feed_info feedInfo = (feed_info) parent.getAdapter().getItem(position);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * リスト スクロールリスナー
	 */
	private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			try {
				// Checked first, so scroll events fired while a page is loading never start
				// another request.
				if (MyPageIineTabPageFeedFragment.this.isRequesting == true) {
					return;
				}
				// 取得件数と総件数が一致した時はアクセスしない
				if (offset == totalDataCount) {
					return;
				}

				// True once the last row is on screen, e.g. first 45 plus 5 visible reaches 50
				// rows; it also holds for an empty list, since 0 + 0 >= 0.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {

					getData(false);

				}
			} catch (Exception e) {
				// On any failure the activity's progress dialog is closed before the stack trace
				// is printed.
				globalNaviActivity.hideProgressDialog();
				e.printStackTrace();
			}
		}
	};

	@Override
	public int getActiveGlobalNaviButtonId() {
		return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}


}
