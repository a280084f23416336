/*
 * Shows keyword search results in two tabbed lists, one for unlimited-viewing content and one for
 * pay-per-view. Each list has its own ListView, SearchResultAdapter, offset, total and in-flight
 * flag. onCreate reads the search conditions from the launching Intent, builds both lists through
 * createViews, and then calls dispTab, which fetches a tab's results the first time that tab is
 * shown. getData and getDataPPV each run a SearchContentsTask in the background; its listener
 * fills the adapter, clears the busy flag and hides the progress dialog. Scrolling to the end of a
 * list asks for more, and tapping a row opens the detail screen.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.SearchContentsRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libapi.task.SearchContentsTask;
import com.brinoren.sfs.libapi.task.listener.SearchContentsTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.adapter.SearchResultAdapter;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodPostingActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

/**
 * The activity is itself the row-click, scroll and click listener, so each callback tells the two
 * lists or the two tab labels apart by comparing the source view with its fields.
 */
public class SearchResultActivity extends ModuleBaseActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener {

	// /////////////////////////////////
	// 定数
	// /////////////////////////////////
	private static final int NO_CONTENTS = 0;
	/**
	 * Codes passed to showNoContentsMessage to pick the empty-result text; any other value makes
	 * that method do nothing.
	 */
	private static final int FREE_NO_CONTENTS_MESSAGE = 1;
	private static final int PPV_NO_CONTENTS_MESSAGE = 2;

	// /////////////////////////////////
	// タブ
	// /////////////////////////////////
	private enum TabVodTitleList {
		/**
		 * The selected tab also sets the unlimited_viewing_flg in each request: 1 for FREESEE, 0
		 * for PPV.
		 */
		FREESEE, PPV;
	}

	// /////////////////////////////////
	// コンテンツ種別
	// /////////////////////////////////
	public static final int CONTENTS_KIND_VOD = 1;
	/**
	 * Public values a caller can put in the contentsKind extra; the value read is copied unchanged
	 * into each request.
	 */
	public static final int CONTENTS_KIND_MUSIC = 2;
	public static final int CONTENTS_KIND_PHOTO = 3;

	// /////////////////////////////////
	// ビューのID
	// /////////////////////////////////
	private TextView btnTabFreeseeTv;
	private TextView btnTabPPVTv;

	// /////////////////////////////////
	// リスト
	// /////////////////////////////////
	private ListView list;
	private ListView listPPV;

	// /////////////////////////////////
	// アダプター
	// /////////////////////////////////
	private SearchResultAdapter adapter;
	private SearchResultAdapter adapterPPV;

	// /////////////////////////////////
	// 選択タブ
	// /////////////////////////////////
	private TabVodTitleList selectTabVodTitleList;

	// /////////////////////////////////
	// offset・件数表示
	// /////////////////////////////////
	private int offset;
	/**
	 * Rows received so far for each list. After a response is added, an offset equal to the
	 * response length means the offset was zero before, so the adapter's rows are replaced rather
	 * than appended.
	 */
	private int offsetPPV;

	private int dispNum;
	private int dispNumPPV;

	private Resources res;

	// /////////////////////////////////
	// 追加データ取得用変数
	// /////////////////////////////////
	private boolean isRequesting = false;
	/**
	 * True while a fetch for that list is running. onScroll checks it so scrolling cannot start a
	 * second request, and all three listener callbacks clear it.
	 */
	private boolean isRequestingPPV = false;
	/**
	 * Set to the length of the latest response. A value of zero makes the listener and dispTab
	 * show the empty message.
	 */
	private int totalDataCount;
	private int totalDataCountPPV;

	// /////////////////////////////////
	// 検索条件
	// /////////////////////////////////
	public static String INTENT_BUNDLE_CONTENTS_KIND = "contentsKind";
	/**
	 * Extra keys for the search conditions. Missing extras fall back to -1 for the kind and true
	 * for the flag; keyword may then be null.
	 */
	public static String INTENT_BUNDLE_KEYWORD = "keyword";
	public static String INTENT_BUNDLE_UNLIMITED_VIEWING_FLG = "unlimitedViewingFlg";
	private int contentsKind;
	private String keyword;
	private boolean unlimitedViewingFlg;


	// /////////////////////////////////
	// 画面の初期化
	// /////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and logged, not rethrown, so the screen can be
		// left only partly built.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_base_search_result);

			// モジュールの読込
			SfsModuleManager manager = SfsModuleManager.getInstance();
			// The return value is ignored; only an exception from this call changes the flow.
			manager.isLoadedWithException(SfsModuleSignature.Vod);

			final Intent intent = getIntent();
			contentsKind = intent.getIntExtra(INTENT_BUNDLE_CONTENTS_KIND, -1);
			keyword = intent.getStringExtra(INTENT_BUNDLE_KEYWORD);
			unlimitedViewingFlg = intent.getBooleanExtra(INTENT_BUNDLE_UNLIMITED_VIEWING_FLG, true);

			// ActionBarの設定
			ActionBarHelper.setDefaultNoIndicator(this);

			// ActionBarのタイトルの表示
			ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_search_result), -1);

			// offsetの初期化
			res = getResources();
			// Page sizes are read from integer resources, and the two lists read different
			// entries.
			dispNum = res.getInteger(R.integer.search_result_list_num);
			offset = 0;

			dispNumPPV = res.getInteger(R.integer.movie_top_list_num);
			offsetPPV = 0;

			// リストの初期化
			createViews();

			// タブの選択
			selectTabVodTitleList = TabVodTitleList.FREESEE;
			// createViews must run before this, because dispTab uses the tab labels, lists and
			// adapters that it assigns.
			dispTab();

		} catch (Exception e) {
			e.printStackTrace();

			BLog.e(getClass().getName(), e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			// 前の画面へ戻る
			if (item.getItemId() == android.R.id.home) {
				// The home icon closes the screen; every other item goes to the superclass.
				finish();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}

	// 無課金タブ一覧取得
	private void getData(boolean dispProgress) {
		// The free list is marked busy before the task starts, so onScroll ignores scroll events
		// until a callback clears the flag.
		isRequesting = true;
		SearchContentsRequestBean reqBean = new SearchContentsRequestBean();
		reqBean.setContents_kind(contentsKind);
		reqBean.setKeyword(keyword);
		// The flag comes from the selected tab, not from the unlimitedViewingFlg extra.
		reqBean.setUnlimited_viewing_flg(selectTabVodTitleList == TabVodTitleList.FREESEE ? 1: 0);

		SearchContentsTask task = new SearchContentsTask();
		task.setListener(new SearchContentsTaskListener() {
			public void searchContentsOnResponse(
					SearchContentsResponseBean resBean) {
				try {
					isRequesting = false;
					// A null bean, data or result array leaves the adapter and counters unchanged,
					// so the empty check below uses the previous totalDataCount.
					if (adapter != null && resBean != null
							&& resBean.getData() != null
							&& resBean.getData().getSearch_result_info() != null) {
						SearchContentsResponseBean.Search_result_info[] data = resBean
								.getData().getSearch_result_info();
						// 一覧取得だけは取得件数が合計件数になっていますので、既に取得済みのアイテム数をoffetに設定
						totalDataCount = data.length;
						offset += data.length;
						// Example: a first response of 20 rows sets the total to 20 and the offset
						// to 0+20=20. f is then false, and because the offset equals the length,
						// setData replaces the rows. A second response of 20 would raise the
						// offset to 40 and go through addData.
						boolean f = totalDataCount > offset ? true : false;
						if (offset == data.length) {
							adapter.setData(data, f);
						} else {
							adapter.addData(data, f);
						}
						adapter.notifyDataSetChanged();
					}
					// An empty result replaces the list with the free-tab message.
					if (totalDataCount == 0) {
						showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
					}
					hideProgressDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Errors and maintenance responses also clear the busy flag and hide the dialog before
			// calling showError or showMaintain, so the list can request again later.
			public void searchContentsOnException(Exception e) {
				try {
					isRequesting = false;
					hideProgressDialog();
					showError(e);
				} catch (Exception che) {
					che.printStackTrace();
				}
			}

			public void searchContentsOnMentenance(
					BaseResponseBean responseBean) {
				try {
					isRequesting = false;
					hideProgressDialog();
					showMaintain(responseBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		// The task runs in the background through the instrumentation wrapper. The dialog is shown
		// only when asked; scroll-triggered loads pass false.
		AsyncTaskInstrumentation.execute(task, reqBean);

		if (dispProgress) {
			// プログレスの表示
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	// 課金有タブ一覧取得
	private void getDataPPV(boolean dispProgress) {
		// Works like getData but uses the PPV adapter, offset, total and busy flag; the request is
		// built the same way.
		isRequestingPPV = true;
		SearchContentsRequestBean reqBean = new SearchContentsRequestBean();
		reqBean.setContents_kind(contentsKind);
		reqBean.setKeyword(keyword);
		reqBean.setUnlimited_viewing_flg(selectTabVodTitleList == TabVodTitleList.FREESEE ? 1: 0);

		SearchContentsTask task = new SearchContentsTask();
		task.setListener(new SearchContentsTaskListener() {
			public void searchContentsOnResponse(
					SearchContentsResponseBean resBean) {
				try {
					isRequestingPPV = false;
					if (adapterPPV != null && resBean != null
							&& resBean.getData() != null
							&& resBean.getData().getSearch_result_info() != null) {
						SearchContentsResponseBean.Search_result_info[] data = resBean
								.getData().getSearch_result_info();
						// 一覧取得だけは取得件数が合計件数になっていますので、既に取得済みのアイテム数をoffetに設定
						totalDataCountPPV = data.length;
						offsetPPV += data.length;
						boolean f = totalDataCountPPV > offsetPPV ? true : false;
						// As with the free list, an offset equal to this response's length marks a
						// first page, so setData is used.
						if (offsetPPV == data.length) {
							adapterPPV.setData(data, f);
						} else {
							adapterPPV.addData(data, f);
						}
						adapterPPV.notifyDataSetChanged();
					}
					if (totalDataCountPPV == 0) {
						// An empty result replaces the list with the PPV-tab message.
						showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
					}
					hideProgressDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			public void searchContentsOnException(Exception e) {
				try {
					isRequestingPPV = false;
					hideProgressDialog();
					showError(e);
				} catch (Exception che) {
					che.printStackTrace();
				}
			}

			public void searchContentsOnMentenance(
					BaseResponseBean responseBean) {
				try {
					isRequestingPPV = false;
					hideProgressDialog();
					showMaintain(responseBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		AsyncTaskInstrumentation.execute(task, reqBean);

		if (dispProgress) {
			// プログレスの表示
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	// タブ切替
	private void dispTab() {
		// Resetting offset makes the next free-list response count as a first page, so it replaces
		// the adapter's rows.
		offset = 0;
		// タブ切替
		if (selectTabVodTitleList == TabVodTitleList.FREESEE) {
			btnTabFreeseeTv.setSelected(true);
			btnTabPPVTv.setSelected(false);
			list.setVisibility(View.VISIBLE);
			listPPV.setVisibility(View.GONE);

			// no_contentsのTextViewの非表示
			TextView textView = (TextView) this
					.findViewById(R.id.search_result_list_text_no_contents);
			// Any earlier empty message is hidden before deciding whether to fetch or show it
			// again.
			textView.setVisibility(View.GONE);

			// Null adapter data means this tab has never loaded, so it fetches with a progress
			// dialog. Otherwise the cached rows stay, and the empty message comes back only if the
			// last result was empty.
			if (adapter.getData() == null) {
				getData(true);
			} else {
				if (totalDataCount == 0) {
					// showNoContentsMessage hides both lists again, undoing the visibility set
					// just above.
					showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
				}
			}
		} else {
			btnTabFreeseeTv.setSelected(false);
			btnTabPPVTv.setSelected(true);
			list.setVisibility(View.GONE);
			listPPV.setVisibility(View.VISIBLE);

			// no_contentsのTextViewの非表示
			TextView textView = (TextView) this
					.findViewById(R.id.search_result_list_text_no_contents);
			textView.setVisibility(View.GONE);

			if (adapterPPV.getData() == null) {
				getDataPPV(true);
			} else {
				if (totalDataCountPPV == 0) {
					showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
				}
			}
		}
	}

	// 一覧の表示
	private void createViews() {

		// ///////////////////////////////////////////////////////////
		// タブ
		// ///////////////////////////////////////////////////////////
		// 無課金一覧
		btnTabFreeseeTv = (TextView) findViewById(R.id.vod_title_list_btn_freesee_text);
		// Both tab labels use this activity as their click listener, and onClick tells them apart
		// by identity.
		btnTabFreeseeTv.setOnClickListener(this);
		// 課金有一覧
		btnTabPPVTv = (TextView) findViewById(R.id.vod_title_list_btn_ppv_text);
		btnTabPPVTv.setOnClickListener(this);

		// /////////////////////////////////////////////////////////////////
		// 無課金一覧
		// /////////////////////////////////////////////////////////////////
		list = (ListView) findViewById(R.id.search_result_list);

		// /////////////////////////////////////////////////////////////////
		// アダプター作成
		// /////////////////////////////////////////////////////////////////
		adapter = new SearchResultAdapter(SearchResultActivity.this,
				((TenantApplication) getApplication()).getRequestQueue());
		// Both adapters get the application's shared request queue.
		list.setAdapter(adapter);

		// /////////////////////////////////////////////////////////////////
		// 課金有一覧
		// /////////////////////////////////////////////////////////////////
		listPPV = (ListView) findViewById(R.id.search_result_list_ppv);

		// /////////////////////////////////////////////////////////////////
		// アダプターの作成
		// /////////////////////////////////////////////////////////////////
		adapterPPV = new SearchResultAdapter(SearchResultActivity.this,
				((TenantApplication) getApplication()).getRequestQueue());
		listPPV.setAdapter(adapterPPV);

		// ////////////////////////////////////////////////////////////////////////////
		// リスナーのセット
		// ////////////////////////////////////////////////////////////////////////////
		// 無課金一覧
		list.setOnScrollListener(this);
		// Both lists share the same scroll and click callbacks, which branch on the source view.
		list.setOnItemClickListener(this);
		// 課金有一覧
		listPPV.setOnScrollListener(this);
		listPPV.setOnItemClickListener(this);
	}

	// ////////////////////////////////////////////////
	// 一覧のタッチリスナー
	// ////////////////////////////////////////////////
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Any click that is not from the free list is handled as a PPV click. position is used
			// directly as an index into the adapter's array.
			if (parent == list) {
				// どのアルバムが選択されたかを取得
				SearchContentsResponseBean.Search_result_info[] data = adapter.getData();
				if (data != null && data[position] != null) {

					// アルバムIDの取得
					Intent intent = new Intent(this,
							VodDetailCompatActivity.class);
					// The detail screen gets the row's contents ID under VodPostingActivity's
					// album contents key.
					intent.putExtra(
							VodPostingActivity.INTENT_ALBUM_CONTENTS_ID,
							data[position].getContents_id());
					startActivity(intent);
				}
			} else {
				// どのアルバムが選択されたかを取得
				SearchContentsResponseBean.Search_result_info[] data = adapterPPV
						.getData();
				if (data != null && data[position] != null) {

					// アルバムIDの取得
					Intent intent = new Intent(this,
							VodDetailCompatActivity.class);
					intent.putExtra(
							VodPostingActivity.INTENT_ALBUM_CONTENTS_ID,
							data[position].getContents_id());
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// /////////////////////////////////////////////////////////////////////
	// タブのクリックリスナー
	// /////////////////////////////////////////////////////////////////////
	@Override
	public void onClick(View v) {
		try {
			// A click from any other view keeps the current tab but still redraws it through
			// dispTab.
			if (v == btnTabFreeseeTv) {
				selectTabVodTitleList = TabVodTitleList.FREESEE;
			} else if (v == btnTabPPVTv) {
				selectTabVodTitleList = TabVodTitleList.PPV;
			}

			dispTab();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// スクロールリスナー
	// /////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onScrollStateChanged(AbsListView views, int scrollState) {
	}

	/**
	 * Loads the next page when the last row becomes visible, unless a request for that list is
	 * running or its count already matches the known total.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		try {
			if (view == list) {
				if (isRequesting == true) {
					return;
				}
				// The free list compares the ListView's row count with totalDataCount, while the
				// PPV branch compares offsetPPV. For example, 20 rows shown with a total of 20
				// stops any further loads.
				if (totalItemCount == totalDataCount) {
					return;
				}
				// Example: firstVisibleItem 10 plus visibleItemCount 10 against totalItemCount 20
				// gives 20 >= 20, so a request starts without a dialog.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					getData(false);
				}
			} else {
				if (isRequestingPPV == true) {
					return;
				}
				if (offsetPPV == totalDataCountPPV) {
					return;
				}
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					getDataPPV(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 「該当コンテンツがありません」のメッセージの表示
	private void showNoContentsMessage(int num) {
		// Hides both lists, not only the current tab's, and shows the shared text view with the
		// message for the given tab.
		if ((num == FREE_NO_CONTENTS_MESSAGE)
				|| (num == PPV_NO_CONTENTS_MESSAGE)) {
			// VOD一覧を非表示
			list.setVisibility(View.GONE);
			listPPV.setVisibility(View.GONE);

			// メッセージテキストの変更・メッセージテキストの表示
			TextView textView = (TextView) this
					.findViewById(R.id.search_result_list_text_no_contents);
			if (num == FREE_NO_CONTENTS_MESSAGE) {
				textView.setText(getResources().getString(
						R.string.vod_title_list_free_no_contents));
			} else {
				textView.setText(getResources().getString(
						R.string.vod_title_list_ppv_no_contents));
			}
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items; the home action is still handled in
		// onOptionsItemSelected.
		return true;
	}
}
