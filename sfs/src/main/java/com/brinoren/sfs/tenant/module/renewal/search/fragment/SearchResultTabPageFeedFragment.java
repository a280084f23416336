/*
 * Shows keyword search results for one of two feed searches as a paged list in a tab page, and
 * opens a feed detail screen when a row is tapped. The keyword comes from the creation arguments
 * or from updateSearchKeyWord. getData picks the feed or official feed request by tabType, and the
 * task listener fills the adapter: it replaces the list for a new keyword and appends pages for
 * the same keyword. The fields isRequesting, offset, totalDataCount and bkSearchKeyWord are shared
 * by request start, the response callbacks and the scroll listener, which asks for the next page
 * when the last row becomes visible. A keyword change that arrives while the view is destroyed is
 * held in reservedGetDataFlag until onResume.
 */
package com.brinoren.sfs.tenant.module.renewal.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchOfficialFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchOfficialFeedV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchFeedV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchOfficialFeedV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SearchFeedV2Task;
import com.brinoren.sfs.libapi.task.renewal.SearchOfficialFeedV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultFeedListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SearchResultTabPageFeedFragment extends BaseV4Fragment {

	public static String FRAGMENT_TAG = SearchResultTabPageFeedFragment.class.getSimpleName();

	/**
	 * Prefixing each key with the fully qualified class name keeps it apart from keys other
	 * classes may put in the same arguments Bundle.
	 */
	private static final String ARG_PARAM_TAB_TYPE = SearchResultTabPageFeedFragment.class.getName() + ".tab_type";
	private static final String ARG_PARAM_IS_GET_DATA = SearchResultTabPageFeedFragment.class.getName() + ".is_get_data";
	private static final String ARG_PARAM_KEYWORD = SearchResultTabPageFeedFragment.class.getName() + ".keyword";

	/**
	 * Read from the arguments; getData sends a feed search for 7, an official feed search for 11,
	 * and nothing for any other value.
	 */
	private int tabType;
	private ImageLoader imageLoader;
	/**
	 * When true, onCreateView fetches with the progress dialog on first inflation; when false, it
	 * fetches silently only if the adapter is empty.
	 */
	private boolean isGetData;
	/**
	 * Current keyword; while it is null both fetch methods return without sending anything.
	 */
	private String searchKeyWord = null;
	/**
	 * Keyword of the last successful response. When it differs from searchKeyWord, the next
	 * request asks for page 0 and its results replace the list instead of being appended.
	 */
	private String bkSearchKeyWord = null;
	private SearchResultFeedListAdapter listAdapter;
	/**
	 * Set in onDestroyView and cleared in onCreateView; while true, updateSearchKeyWord defers the
	 * request instead of sending it.
	 */
	private boolean destroyViewFlag = false;
	/**
	 * Set by updateSearchKeyWord while the view is destroyed; onResume consumes it by fetching
	 * once and clearing it.
	 */
	private boolean reservedGetDataFlag = false;

	/**
	 * Total reported by the server for the current keyword. It starts at -1, so the "already got
	 * all data" check cannot match an empty list before the first response.
	 */
	private int totalDataCount = -1;
	/**
	 * Items received for the current keyword: set to the first page's size on a new keyword and
	 * increased by each appended page.
	 */
	private int offset = 0;
	/**
	 * Allows one request at a time. It is set before the task starts and cleared in every listener
	 * callback and in the start-up catch.
	 */
	private boolean isRequesting = false;
	private static final Integer SEARCH_FEED_PAGE_SIZE = 15;

	/**
	 * Kept after onDestroyView, so a later onCreateView returns the same hierarchy, adapter and
	 * listeners instead of inflating again.
	 */
	private View rootView;

	public SearchResultTabPageFeedFragment() {
		// Required empty public constructor
	}

	/**
	 * The values go into the arguments Bundle rather than fields, so they survive fragment
	 * recreation; onCreate reads them back.
	 */
	public static SearchResultTabPageFeedFragment createInstance(int tabType, boolean isGetData, String keyword) {
		SearchResultTabPageFeedFragment fragment = new SearchResultTabPageFeedFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_TAB_TYPE, tabType);
		args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
		args.putString(ARG_PARAM_KEYWORD, keyword);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A failure while reading the arguments is only logged; fields keep their defaults, and a
		// tabType of 0 makes getData fetch nothing.
		try {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				this.tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
				this.isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
				this.searchKeyWord = getArguments().getString(ARG_PARAM_KEYWORD, null);
			}
		} catch (Exception e) {
			Timber.e(e, "onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Timber.d("onCreateView");

		// Cleared first, so keyword updates made after the view is back are requested at once
		// instead of being deferred.
		this.destroyViewFlag = false;

		try {
			super.onCreateView(inflater, container, savedInstanceState);

			// A retained view is returned as is, with no new adapter and no fetch; a deferred
			// keyword change is handled in onResume.
			if (this.rootView != null) {
				return this.rootView;
			}
			this.rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);

			// The cast requires the hosting activity's application to be TenantApplication.
			this.imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

			// 検索結果一覧リストビュー表示
			ListView searchResultFeedListView = (ListView) this.rootView.findViewById(R.id.mypage_iine_tab_list);

			this.listAdapter = new SearchResultFeedListAdapter(getActivity(), this.imageLoader);
			searchResultFeedListView.setAdapter(this.listAdapter);
			searchResultFeedListView.setOnItemClickListener(listItemClickListener);
			searchResultFeedListView.setOnScrollListener(this.scrollListener);

			if (this.isGetData) {
				// 表示時にAPI処理
				getData(true);
			} else {
				// 一覧にデータがない場合データ取得とする
				if (this.listAdapter.getCount() == 0) {
					getData(false);
				}
			}

		} catch (Exception e) {
			Timber.e(e, "onCreateView");
		}
		return this.rootView;
	}

	private void getData(final boolean isShowProgressDialog) {
		// Tab types other than 7 and 11 leave the call without effect.
		if (this.tabType == 7) {
			// FEED
			getFeedData(isShowProgressDialog);
		} else if (this.tabType == 11) {
			// オフィシャルFEED
			getOfficialData(isShowProgressDialog);
		}
	}

	private void getFeedData(final boolean isShowProgressDialog) {
		Timber.d("getFeedData() start  ");

		// リクエスト中の場合は処理しない
		if (this.isRequesting) {
			return;
		}

		// 検索キーワードがない場合は処理しない
		if (this.searchKeyWord == null) {
			return;
		}

		// 前回検索したキーワードと異なる場合
		boolean isDiffKeyword = !this.searchKeyWord.equals(this.bkSearchKeyWord);

		// リスト追加可能判定
		Integer listCount = this.listAdapter.getCountInner();

		// 前回検索したキーワードと同じで既に上限まで取得済の場合はリスト取得しない
		if (!isDiffKeyword && this.totalDataCount == listCount) {
			Timber.d("Already got all data.");
			return;
		}

		// 必要なページ取得判定
		RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(listCount, this.totalDataCount, SEARCH_FEED_PAGE_SIZE);

		try {
			this.isRequesting = true;

			// APIアクセス(別スレッド処理)
			SearchFeedV2RequestBean requestBean = new SearchFeedV2RequestBean();

			// Captured so the response can be matched against the keyword it was sent for, because
			// searchKeyWord may change while the task runs.
			final String requestKeyWord = this.searchKeyWord;
			requestBean.setKeyword(this.searchKeyWord);
			if (!isDiffKeyword) {
				requestBean.setPage_no(apiPageNoInfo.getPage_no());
			} else {
				requestBean.setPage_no(0);
			}

			requestBean.setPage_size(SEARCH_FEED_PAGE_SIZE);
			if (isShowProgressDialog) {
				showProgressDialog();
			}

			SearchFeedV2Task task = new SearchFeedV2Task();
			task.set_listener(new SearchFeedV2TaskListener() {

				@Override
				public void SearchFeedV2OnResponse(SearchFeedV2ResponseBean response) {
					Timber.d("SearchFeedV2OnResponse");
					try {
						// If the response has no data this throws; the catch logs it and the
						// finally block still clears isRequesting.
						feed_info[] results = response.getData().getFeed_list();
						List<feed_info> addList = new ArrayList<feed_info>();
						if (results != null && results.length > 0) {
							addList.addAll(Arrays.asList(results));
						}

						// A response for an earlier keyword is dropped; the current keyword is searched below.
						if (!requestKeyWord.equals(SearchResultTabPageFeedFragment.this.searchKeyWord)) {
							return;
						}

						// Recomputed from current state rather than reusing the value taken when
						// the request started.
						boolean isDiffKeyword = !SearchResultTabPageFeedFragment.this.searchKeyWord.equals(SearchResultTabPageFeedFragment.this.bkSearchKeyWord);
						boolean hasMore = false;
						// New keyword: the list is replaced. Example: total 40 and a first page of
						// 15 give offset 15 and hasMore true; an empty page sets the total to 0
						// and clears the list.
						if (isDiffKeyword) {
							// 異なるキーワード
							if (addList.size() > 0) {
								// 検索結果が1件以上
								SearchResultTabPageFeedFragment.this.totalDataCount = response.getData().getTotal_count();
								SearchResultTabPageFeedFragment.this.offset = addList.size();
								hasMore = SearchResultTabPageFeedFragment.this.totalDataCount > SearchResultTabPageFeedFragment.this.offset;
							} else {
								// 検索結果0件
								SearchResultTabPageFeedFragment.this.totalDataCount = 0;
							}

							SearchResultTabPageFeedFragment.this.listAdapter.setData(addList, hasMore);
						} else {
							// 同じキーワード
							if (addList.size() > 0) {
								// 検索結果が1件以上
								SearchResultTabPageFeedFragment.this.totalDataCount = response.getData().getTotal_count();
								SearchResultTabPageFeedFragment.this.offset += addList.size();

								hasMore = SearchResultTabPageFeedFragment.this.totalDataCount > SearchResultTabPageFeedFragment.this.offset;
							} else {
								// 検索結果0件
								SearchResultTabPageFeedFragment.this.totalDataCount = SearchResultTabPageFeedFragment.this.offset;
							}
							// An empty adapter is filled with setData, otherwise the page is
							// appended with addData; the notify call below covers both cases.
							if (SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() <= 0) {
								SearchResultTabPageFeedFragment.this.listAdapter.setData(addList, hasMore);
							} else {
								SearchResultTabPageFeedFragment.this.listAdapter.addData(addList, hasMore);
							}
						}

						// レイアウト作成開始
						SearchResultTabPageFeedFragment.this.listAdapter.notifyDataSetChanged();

						// APIを正常に実行できた場合、検索キーワードで上書き
						if (SearchResultTabPageFeedFragment.this.searchKeyWord != null) {
							SearchResultTabPageFeedFragment.this.bkSearchKeyWord = SearchResultTabPageFeedFragment.this.searchKeyWord;
						}

						// 0件の場合
						if (SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() < 1) {
							dispNoItemView(true);
						} else {
							// 前回検索したキーワードと異なる場合かつ1件以上のとき、リストの頭を選択
							if (isDiffKeyword && SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() > 0) {
								ListView searchFeedListView = (ListView) SearchResultTabPageFeedFragment.this.rootView.findViewById(R.id.mypage_iine_tab_list);
								searchFeedListView.setSelectionAfterHeaderView();
							}

							// 画面に表示
							dispNoItemView(false);
						}
					} catch (Exception e) {
						Timber.e(e, "SearchFeedV2OnResponse");
					} finally {
						// Runs for every outcome of the response handler, including the early
						// return and caught exceptions.
						SearchResultTabPageFeedFragment.this.isRequesting = false;
						hideProgressDialog();
						// If the keyword changed while the request ran, the newer keyword is
						// requested with the dialog shown.
						if (!requestKeyWord.equals(SearchResultTabPageFeedFragment.this.searchKeyWord)) {
							getData(true);
						}
					}
				}

				@Override
				public void SearchFeedV2OnException(Exception e) {
					Timber.e(e, "SearchFeedV2OnException");
					// The error path keeps the current list and bkSearchKeyWord, and sends no
					// retry of its own.
					SearchResultTabPageFeedFragment.this.isRequesting = false;
					hideProgressDialog();
					showError(e);
				}

				@Override
				public void SearchFeedV2OnMaintenance(BaseResponseBean bean) {
					Timber.d("SearchFeedV2OnMaintenance");
					// Same cleanup as the error path, then hands the response to showMaintain.
					SearchResultTabPageFeedFragment.this.isRequesting = false;
					hideProgressDialog();
					showMaintain(bean);
				}
			});

			task.execute(requestBean);

		} catch (Exception e) {
			// Clears the flag and dialog if building or starting the task throws, so later calls
			// are not blocked forever.
			Timber.e(e, "getData");
			this.isRequesting = false;
			hideProgressDialog();
		}
	}

	/**
	 * Follows the same flow as getFeedData with the official feed request and task. It shares the
	 * same paging fields, keyword backup and request guard, so the response handling below reads
	 * and writes identical state.
	 */
	private void getOfficialData(final boolean isShowProgressDialog) {
		Timber.d("getOfficialData() start  ");

		// リクエスト中の場合は処理しない
		if (this.isRequesting) {
			return;
		}

		// 検索キーワードがない場合は処理しない
		if (this.searchKeyWord == null) {
			return;
		}

		// 前回検索したキーワードと異なる場合
		boolean isDiffKeyword = !this.searchKeyWord.equals(this.bkSearchKeyWord);

		// リスト追加可能判定
		Integer listCount = this.listAdapter.getCountInner();

		// 前回検索したキーワードと同じで既に上限まで取得済の場合はリスト取得しない
		if (!isDiffKeyword && this.totalDataCount == listCount) {
			Timber.d("Already got all data.");
			return;
		}

		// 必要なページ取得判定
		RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(listCount, this.totalDataCount, SEARCH_FEED_PAGE_SIZE);

		try {
			this.isRequesting = true;

			// APIアクセス(別スレッド処理)
			SearchOfficialFeedV2RequestBean requestBean = new SearchOfficialFeedV2RequestBean();

			// Captured for the same stale-response check as in getFeedData.
			final String requestKeyWord = this.searchKeyWord;
			requestBean.setKeyword(this.searchKeyWord);
			if (!isDiffKeyword) {
				requestBean.setPage_no(apiPageNoInfo.getPage_no());
			} else {
				requestBean.setPage_no(0);
			}

			requestBean.setPage_size(SEARCH_FEED_PAGE_SIZE);
			if (isShowProgressDialog) {
				showProgressDialog();
			}

			SearchOfficialFeedV2Task task = new SearchOfficialFeedV2Task();
			task.set_listener(new SearchOfficialFeedV2TaskListener() {

				@Override
				public void SearchOfficialFeedV2OnResponse(SearchOfficialFeedV2ResponseBean response) {
					Timber.d("SearchOfficialFeedV2OnResponse");
					try {
						feed_info[] results = response.getData().getFeed_list();
						List<feed_info> addList = new ArrayList<feed_info>();
						if (results != null && results.length > 0) {
							addList.addAll(Arrays.asList(results));
						}

						// A response for an earlier keyword is dropped; the current keyword is searched below.
						if (!requestKeyWord.equals(SearchResultTabPageFeedFragment.this.searchKeyWord)) {
							return;
						}

						boolean isDiffKeyword = !SearchResultTabPageFeedFragment.this.searchKeyWord.equals(SearchResultTabPageFeedFragment.this.bkSearchKeyWord);
						boolean hasMore = false;
						if (isDiffKeyword) {
							// 異なるキーワード
							if (addList.size() > 0) {
								// 検索結果が1件以上
								SearchResultTabPageFeedFragment.this.totalDataCount = response.getData().getTotal_count();
								SearchResultTabPageFeedFragment.this.offset = addList.size();
								hasMore = SearchResultTabPageFeedFragment.this.totalDataCount > SearchResultTabPageFeedFragment.this.offset;
							} else {
								// 検索結果0件
								SearchResultTabPageFeedFragment.this.totalDataCount = 0;
							}

							SearchResultTabPageFeedFragment.this.listAdapter.setData(addList, hasMore);
						} else {
							// 同じキーワード
							if (addList.size() > 0) {
								// 検索結果が1件以上
								SearchResultTabPageFeedFragment.this.totalDataCount = response.getData().getTotal_count();
								SearchResultTabPageFeedFragment.this.offset += addList.size();

								hasMore = SearchResultTabPageFeedFragment.this.totalDataCount > SearchResultTabPageFeedFragment.this.offset;
							} else {
								// 検索結果0件
								SearchResultTabPageFeedFragment.this.totalDataCount = SearchResultTabPageFeedFragment.this.offset;
							}
							if (SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() <= 0) {
								SearchResultTabPageFeedFragment.this.listAdapter.setData(addList, hasMore);
							} else {
								SearchResultTabPageFeedFragment.this.listAdapter.addData(addList, hasMore);
							}
						}

						// レイアウト作成開始
						SearchResultTabPageFeedFragment.this.listAdapter.notifyDataSetChanged();

						// APIを正常に実行できた場合、検索キーワードで上書き
						if (SearchResultTabPageFeedFragment.this.searchKeyWord != null) {
							SearchResultTabPageFeedFragment.this.bkSearchKeyWord = SearchResultTabPageFeedFragment.this.searchKeyWord;
						}

						// 0件の場合
						if (SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() < 1) {
							dispNoItemView(true);
						} else {
							// 前回検索したキーワードと異なる場合かつ1件以上のとき、リストの頭を選択
							if (isDiffKeyword && SearchResultTabPageFeedFragment.this.listAdapter.getCountInner() > 0) {
								ListView searchFeedListView = (ListView) SearchResultTabPageFeedFragment.this.rootView.findViewById(R.id.mypage_iine_tab_list);
								searchFeedListView.setSelectionAfterHeaderView();
							}

							// 画面に表示
							dispNoItemView(false);
						}
					} catch (Exception e) {
						Timber.e(e, "SearchFeedV2OnResponse");
					} finally {
						// Always clears the request state, and re-requests when the keyword
						// changed during the call.
						SearchResultTabPageFeedFragment.this.isRequesting = false;
						hideProgressDialog();
						if (!requestKeyWord.equals(SearchResultTabPageFeedFragment.this.searchKeyWord)) {
							getData(true);
						}
					}
				}

				@Override
				public void SearchOfficialFeedV2OnException(Exception e) {
					Timber.e(e, "SearchOfficialFeedV2OnException");
					SearchResultTabPageFeedFragment.this.isRequesting = false;
					hideProgressDialog();
					showError(e);
				}

				@Override
				public void SearchOfficialFeedV2OnMaintenance(BaseResponseBean bean) {
					Timber.d("SearchOfficialFeedV2OnMaintenance");
					SearchResultTabPageFeedFragment.this.isRequesting = false;
					hideProgressDialog();
					showMaintain(bean);
				}
			});

			task.execute(requestBean);

		} catch (Exception e) {
			Timber.e(e, "getData");
			this.isRequesting = false;
			hideProgressDialog();
		}
	}

	/**
	 * 外部からのデータ取得依頼
	 */
	@Override
	public void getDispData() {
		// すべてのデータ取得
		getData(true);
	}

	/**
	 * 条件に合致する一覧がない場合の表示切り替え
	 * @param isNoItem true:条件に合致する一覧がない false:一覧あり
	 */
	private void dispNoItemView(final boolean isNoItem) {
		// Shows exactly one of the list layout and the no-result layout.
		if (isNoItem) {
			this.rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
			this.rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
		} else {
			this.rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.VISIBLE);
			this.rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.GONE);
		}
	}

	/**
	 * 検索キーワードの更新
	 *
	 * @param keyWord 検索キーワード
	 */
	public void updateSearchKeyWord(final String keyWord) {
		this.searchKeyWord = keyWord;
		// A null backup forces the next request to count as a new keyword: page 0 and a replaced
		// list.
		this.bkSearchKeyWord = null;

		// 破棄されていない場合、即APIへデータ取得する
		if (!this.destroyViewFlag) {
			getData(true);
		} else {
			// 次回表示時に、その時点に検索条件を元にAPIを実行する。
			this.reservedGetDataFlag = true;
		}
	}

	// リスト選択を処理する
	private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				// The row's item comes from the list's adapter and is cast to feed_info; a failed
				// cast is caught and logged.
				feed_info feed = (feed_info) parent.getAdapter().getItem(position);

				// The detail screen opens only when the article number is positive and the feed
				// type is not negative; other rows ignore the tap.
				if (feed.getArticle_no() > 0 && feed.getFeed_type() > -1) {
					FanfeedDetailFragment newFragment = FanfeedDetailFragment
							.createInstance(feed.getArticle_no(), feed.getFeed_type(), 0, false, false, -1, true);
					if (newFragment != null) {
						((GlobalNaviActivity)getActivity()).startMyFragment(newFragment);
					}
				}
			} catch (Exception e) {
				Timber.e(e, "listItemClickListener");
			}
		}
	};

	/** リストスクロールのイベントリスナ **/
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// not use
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			try {
				// リクエスト中の場合は処理しない
				if (SearchResultTabPageFeedFragment.this.isRequesting) {
					return;
				}

				// まだ全件取得していない場合のみ判定する。
				if (SearchResultTabPageFeedFragment.this.offset != SearchResultTabPageFeedFragment.this.totalDataCount) {
					// 最終行の表示を確認する
					if (totalItemCount > 0) {
						// Example: first visible 10, visible 5 and total 15 give 15 >= 15, so the
						// next page is loaded; a total of 0 never triggers a load.
						final boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
						if (loadMore) {
							// Paging loads run without the progress dialog.
							getData(false);
						}
					}
				}
			} catch (Exception e) {
				// Hides the dialog in case a failure occurred after getData showed it.
				hideProgressDialog();
				Timber.e(e, "onScroll");
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();

		// データ再取得
		if (this.reservedGetDataFlag) {
			// The deferred request runs with whatever keyword is current at resume time.
			getData(true);
		}
		// Cleared whether or not a fetch was issued.
		this.reservedGetDataFlag = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Only the flag changes; rootView and the adapter are kept for the next onCreateView.
		this.destroyViewFlag = true;
	}
}
