/*
 * Shows a scrollable list of book series loaded from the server, and opening a row moves to
 * BookEpisodeListActivity for that series. When the intent carries both a positive content_id and
 * a positive composed_contents_id, it also loads that series' detail. It then finds the matching
 * episode, checks the in-app subscription status and opens BookPlayerActivity. Paid episodes open
 * only when the subscription flag equals 1. The list still loads in that case, but the top-page
 * analytics event is sent only when no episode is requested.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.BookSeriesListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.BookSeriesListTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.BookSeriesListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.book.SwapPagerListener;
import com.brinoren.sfs.tenant.module.book.adapter.BookSeriesListAdapter;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import timber.log.Timber;

public class BookTopActivity extends ModuleBaseCompatActivity implements AdapterView.OnItemClickListener {

	/**
	 * Not read or assigned anywhere in this class.
	 */
	private SwapPagerListener swapPagerListener;

	/**
	 * Start offset sent with the list request. Nothing here changes it, so getData always asks for
	 * the first page.
	 */
	private int mLoadCount = 0;
	/**
	 * Both views are assigned in createViews, and the list callbacks and onItemClick read them
	 * afterwards.
	 */
	private ListView list;
	private BookSeriesListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_book_top);
		setActionBar();

		//モジュール初期化チェック
		SfsModuleManager mm = SfsModuleManager.getInstance();
		try {
			// If the Book module is not loaded, the exception is only printed and setup continues
			// as normal.
			mm.isLoadedWithException(SfsModuleSignature.Book);
		} catch (ModuleNotLoadedException e) {
			e.printStackTrace();
		}

		// createViews must run before getData, because the list callbacks write into adapter and
		// showNoContentsMessage hides list.
		createViews();
		getData();
		// getIntExtra falls back to 0, so a missing extra counts as "not requested". For example,
		// content_id=12 with no composed_contents_id fails the check below and only sends
		// analytics.
		Integer selectedContentId = getIntent().getIntExtra("content_id", 0);
		Integer selectedComposedContentsId = getIntent().getIntExtra("composed_contents_id", 0);
		if (selectedContentId > 0 && selectedComposedContentsId > 0) {
			Timber.d("BookTopActivity: selectedContentId:" + selectedContentId + " selectedComposedContentsId:" + selectedComposedContentsId);
			launchPlayer(selectedContentId, selectedComposedContentsId);
		} else {
			sendAnalytics("書籍/トップ");
		}
	}

	/**
	 * Fetches the detail of the series keyed by the composed contents id, picks the episode whose
	 * contents_id equals selectedContentId, and starts the subscription check for it. Every
	 * failure path ends in a toast or error display rather than navigation.
	 */
	private void launchPlayer(Integer selectedContentId, Integer selectedComposedContentsId) {
		BookSeriesDetailRequestBean requestBean = new BookSeriesDetailRequestBean();
		// The series is looked up by the composed contents id, not by the episode's own id.
		requestBean.setContents_id(selectedComposedContentsId);

		// Keeps an explicit reference to the activity for the nested anonymous listeners, where
		// plain this would mean the listener.
		final BookTopActivity self = this;
		BookSeriesDetailTask task = new BookSeriesDetailTask();
		task.setListener(new BookSeriesDetailTaskListener() {
			/**
			 * 書籍シリーズ詳細 レスポンス
			 *
			 * @param responseBean
			 */
			@Override
			public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean responseBean) {

				try {
					// The response is handled on the main thread because the steps below show
					// toasts and start activities.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							try {
								BookSeriesDetailResponseBean.DataAttr data = responseBean.getData();
								// レスポンスが無い場合
								if (data == null) {
									// 異常メッセージ
									ToastManager.showErrToast(self, 1);
									return;
								}
								// 作品詳細情報
								BookSeriesDetailResponseBean.BookSeriesDetailInfo bookSeriesDetailInfo = data.getBook_series_detail_info();
								// エピソードリスト
								BookSeriesDetailResponseBean.BookEpisodeListInfo[] bookEpisodeListInfoArray = data.getBook_episode_list_info();
								// エピソード
								BookSeriesDetailResponseBean.BookEpisodeListInfo bookEpisodeListInfo = null;
								// Linear search for the first episode with a matching id. A null
								// episode array or a null id throws, and the catch below turns
								// that into the error toast.
								for (BookSeriesDetailResponseBean.BookEpisodeListInfo tmpInfo : bookEpisodeListInfoArray) {
									if (tmpInfo.getContents_id().equals(selectedContentId)) {
										// 選択されたエピソードを保持
										bookEpisodeListInfo = tmpInfo;
										break;
									}
								}
								// The series loaded but has no episode with the requested id, so
								// no player is opened.
								if (bookEpisodeListInfo == null) {
									// 異常メッセージ
									ToastManager.showErrToast(self, 1);
									return;
								}
								// Final copy so the subscription listener below can capture the
								// chosen episode.
								final BookSeriesDetailResponseBean.BookEpisodeListInfo episode = bookEpisodeListInfo;

								// 課金済み確認
								SubscriptionStatusInAppTaskListener listener = new SubscriptionStatusInAppTaskListener() {

									// 結果取得
									@Override
									public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean sfsMbResponseModel) {
										// 処理正常

										Timber.d("subscriptionStatusInAppOnResponse: %s", sfsMbResponseModel.getData() != null && sfsMbResponseModel.getData().getMbtc() != null);
										// Stays 0 when the response has no data or no mbtc value,
										// which makes paid episodes count as not subscribed.
										int mbtc = 0;
										if (sfsMbResponseModel.getData() != null && sfsMbResponseModel.getData().getMbtc() != null) {
											mbtc = sfsMbResponseModel.getData().getMbtc();
											Timber.d("subscriptionStatusInAppOnResponse: %s", sfsMbResponseModel.getData().getMbtc());
										}

										// 無料エピソードかどうかを判定
										if (!episode.getFree_flg().equals(1)) {
											// 有料エピソードの場合
											// MBTCの場合以外は遷移させない
											if (mbtc != 1) {
												Toast.makeText(getApplicationContext(), getResources().getString(R.string.need_subscription), Toast.LENGTH_SHORT).show();
												return;
											}

											// インテント生成
											Intent intent = new Intent(self, BookPlayerActivity.class);
											// コンテントＩＤを設定
											intent.putExtra("content_id", selectedContentId);
											// コミックストーリーＩＤを設定
											intent.putExtra("book_story_res_id", episode.getBook_story_resid());
											// 構成コンテンツＩＤを設定
											intent.putExtra("composed_contents_id", selectedComposedContentsId);
											// エピソードタイトルを設定
											intent.putExtra("book_title", episode.getTitle());
											// 作品タイトルを設定
											intent.putExtra("book_name", bookSeriesDetailInfo.getName());
											// 作品販売区分のタイプを設定
											intent.putExtra("detail_sales_type", bookSeriesDetailInfo.getSales_type());
											// エピソード販売区分のタイプを設定
											intent.putExtra("episode_sales_type", episode.getSales_type());

											startActivity(intent);
										} else {
											// 無料エピソードの場合

											// インテント生成
											Intent intent = new Intent(self, BookPlayerActivity.class);
											// コンテントＩＤを設定
											intent.putExtra("content_id", selectedContentId);
											// コミックストーリーＩＤを設定
											intent.putExtra("book_story_res_id", episode.getBook_story_resid());
											// 構成コンテンツＩＤを設定
											intent.putExtra("composed_contents_id", selectedComposedContentsId);
											// エピソードタイトルを設定
											intent.putExtra("book_title", episode.getTitle());
											// 作品タイトルを設定
											intent.putExtra("book_name", bookSeriesDetailInfo.getName());
											// 作品販売区分のタイプを設定
											intent.putExtra("detail_sales_type", bookSeriesDetailInfo.getSales_type());
											// エピソード販売区分のタイプを設定
											intent.putExtra("episode_sales_type", episode.getSales_type());

											startActivity(intent);
										}
									}

									// 例外取得
									@Override
									public void subscriptionStatusInAppOnException(Exception e) {
										// 処理異常
										Timber.e(e, "subscriptionStatusInAppOnException");

										// アクティビティが存在すればエラーメッセージを表示する
										if (self != null)
											self.showError(e);
									}

									// メンテナンス取得
									@Override
									public void subscriptionStatusInAppOnMentenance(BaseResponseBean restResultBean) {
										// メンテナンス中
										Timber.d("subscriptionStatusInAppOnMentenance");
										self.showMaintain(restResultBean);
									}
								};

								// Free episodes also wait for this subscription response before
								// the player opens.
								RequestHelper.checkSubscriptionStatusInAppRequestBean(self,
										listener, null);
							} catch (Exception e) {
								e.printStackTrace();
								BLog.e(getClass().getName(), e);
								// 異常メッセージ
								ToastManager.showErrToast(self, 1);
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
					// 異常メッセージ
					if (self != null)
						ToastManager.showErrToast(self, 1);
				}
			}

			/**
			 * 書籍シリーズ詳細 例外
			 *
			 * @param exception
			 */
			@Override
			public void bookSeriesDetailOnException(Exception exception) {
				// On a detail-request failure the error is shown and this activity is closed, so
				// the series list behind it is closed too.
				Timber.e(exception, "bookSeriesDetailOnException");
				if (self != null) {
					self.showError(exception);
					self.finish();
				}
			}

			/**
			 * 書籍シリーズ詳細 メンテナンス
			 *
			 * @param errorBean
			 */
			@Override
			public void bookSeriesDetailOnMentenance(BaseResponseBean errorBean) {

				// Maintenance shows the maintenance display but, unlike the exception path, leaves
				// the activity open.
				self.showMaintain(errorBean);
			}
		});
		task.execute(requestBean);
	}

	/**
	 * Binds the series list to a new adapter and routes row taps to onItemClick.
	 */
	private void createViews() {
		list = (ListView) findViewById(R.id.book_top_contents);

		adapter = new BookSeriesListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

	}

	/**
	 * Uses the row position to get the series from the adapter and passes its contents id to the
	 * episode list. Any failure, such as a position with no data, is only printed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		try {
			if(parent  == list) {
         		Intent intent = new Intent(this,BookEpisodeListActivity.class);

         		BookSeriesListResponseBean.DataAttr.BookInfo bookInfo = adapter.getBookInfoAtIndex(position);

                intent.putExtra(BookEpisodeListActivity.INTENT_CONTENT_ID, bookInfo.getContents_id());
         		startActivity(intent);
         	}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Requests one page of series: movie_top_list_num items starting at mLoadCount. There is no
	 * paging beyond this single request.
	 */
	private void getData() {
		int loadNum = getResources().getInteger(R.integer.movie_top_list_num);

		BookSeriesListRequestBean bookSeriesListRequestBean = new BookSeriesListRequestBean();
		bookSeriesListRequestBean.setStart_no(mLoadCount);
		bookSeriesListRequestBean.setCount(loadNum);

		BookSeriesListTask bookSeriesListTask = new BookSeriesListTask();
		bookSeriesListTask.setListener(new BookSeriesListTaskListener() {

			@Override
			public void BookSeriesListOnResponse(BookSeriesListResponseBean responseBean) {
				// A response with no data or no book_info leaves the list unchanged and shows no
				// message.
				if (adapter != null) {
					if (responseBean != null && responseBean.getData() != null && responseBean.getData().getBook_info() != null) {
						adapter.setBookInfo(responseBean.getData().getBook_info());

						// コンテンツが無い場合
						if (responseBean.getData().getTotal_count() == 0) {
							showNoContentsMessage();
						}

					}
				}
			}

			// Errors and maintenance both end in the "no contents" text rather than an error
			// dialog.
			@Override
			public void BookSeriesListOnException(Exception e) {
					showNoContentsMessage();
			}

			@Override
			public void BookSeriesListOnMentenance(BaseResponseBean errorBean) {
				showNoContentsMessage();
			}
		});
		bookSeriesListTask.execute(bookSeriesListRequestBean);
	}

	/**
	 * Swaps the list for the empty-state text, which stays visible for the rest of this activity.
	 */
	private void showNoContentsMessage() {
		list.setVisibility(View.GONE);
		TextView text = (TextView) findViewById(R.id.book_series_list_text_no_contents);
		text.setText(getResources().getString(R.string.book_title_list_free_no_contents));
		text.setVisibility(View.VISIBLE);
	}

	/**
	 * Default action bar without the up indicator, with the book top title in white.
	 */
	private void setActionBar() {
		CompatActionBarHelper.setDefaultNoIndicator(this);
		CompatActionBarHelper.setTitle(
				this,
				getResources().getString(R.string.title_activity_book_top),
				Color.WHITE
		);
	}


}
