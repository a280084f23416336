/*
 * Shows the episodes of one book series and decides how a tapped episode opens. onCreate reads the
 * series id from the intent and starts a subscription-status request that fills
 * mCurrentMemberStatusLevel. It then sets up the in-app billing module, builds the list and
 * requests the series detail, whose episode array feeds the adapter. A tap opens the player
 * straight away for a free episode or a member, and otherwise runs the billing flow, where a
 * successful purchase opens the player. Opening the player fetches the series detail again, finds
 * the tapped episode by content id, checks the subscription again, and then starts
 * BookPlayerActivity with episode and series extras.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean.BookEpisodeListInfo;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean.BookSeriesDetailInfo;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean.DataAttr;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.book.adapter.BookEpisodeListAdapter;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 書籍シリーズの詳細を表示する。
 */
public class BookEpisodeListActivity extends ModuleBaseCompatActivity implements OnItemClickListener {

	/**
	 * Extra key read by getIntentParams; the player intent also uses the same literal key
	 * "content_id" for the episode id.
	 */
	public static String INTENT_CONTENT_ID = "content_id";

	/**
	 * Series id from the intent; sent as contents_id in both series-detail requests and passed to
	 * the player as composed_contents_id.
	 */
	private Integer mComposedContentsId;

	private Integer mContentId;
	// Layout.
	private ListView list;
	private BookEpisodeListAdapter adapter;

	private DataAttr mDataAttr;
	private BookSeriesDetailInfo mBookSeriesDetailInfo;
	private BookEpisodeListInfo[] mBookEpisodeListInfo;
	/**
	 * Episode from the last tap; isFree reads it, so isFree only works after onItemClick has set
	 * it.
	 */
	private BookEpisodeListInfo mBookEpisode;

	private int mLoadCount = 0;


	/**
	 * Kept in a field so that onPurchaseSucceeded, which runs after billing finishes, opens the
	 * same episode that was tapped.
	 */
	private int selectedContentId = 0;
	private int selectedComposedContentsId = 0;

	private int currentMemberStatusLevel;

	/**
	 * A value of 1 means member (see isMember). It stays 0 until the subscription response
	 * arrives, so a paid episode tapped earlier goes to billing.
	 */
	private int mCurrentMemberStatusLevel = 0;

	private SfsInappbillingModule inappbillingModule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Layout.
		setContentView(R.layout.activity_module_book_episode_list);

		getIntentParams();

		setActionBar();

		// check.
		SfsModuleManager manager = SfsModuleManager.getInstance();
		try {
			// A module that is not loaded is only logged; onCreate carries on.
			manager.isLoadedWithException(SfsModuleSignature.Book);
		} catch (ModuleNotLoadedException e1) {
			e1.printStackTrace();
		}

		// Asynchronous: the level is set later, from the callback.
		getCurrentMemberStatusLevel();

		// Kept for navigateToBookIfPurchased; the module's onCreate here is paired with its
		// onDestroy in this activity's onDestroy.
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(this);

		createViews();

		// Must come after createViews, because the response handler calls adapter.setBookInfo.
		requestData();
	}

	private void createViews() {
		/**
		 * リスト設定
		 */
		list = ((ListView) findViewById(R.id.book_episode_list));
		adapter = new BookEpisodeListAdapter(this);
		list.setAdapter(adapter);
		// イベント登録
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (parent == list) {
				// The list position indexes the adapter's episode array.
				mBookEpisode = adapter.getBookEpisodeListInfoAtIndex(position);
				selectedContentId = mBookEpisode.getContents_id();

				// Checks run in this order: free, then member, then the purchase flow.
				if (isFree()) {
					launchPlayer(selectedContentId, mComposedContentsId);
				} else if (isMember()) {
					launchPlayer(selectedContentId, mComposedContentsId);
				} else {
					navigateToBookIfPurchased();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * リクエスト
	 */
	private void requestData() {
		// 一覧取得
		BookSeriesDetailRequestBean requestBean = new BookSeriesDetailRequestBean();
		requestBean.setContents_id(mComposedContentsId);

		BookSeriesDetailTask mTask = new BookSeriesDetailTask();
		mTask.setListener(new BookSeriesDetailTaskListener() {

			@Override
			public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean responseBean) {
				try {
					runOnUiThread(new Runnable() {

						public void run() {
							try {

								// The dialog is hidden before parsing, so a response with null
								// data still clears it and leaves the list empty.
								hideProgressDialog();

								// データ解析
								mDataAttr = responseBean.getData();
								if (mDataAttr == null) {
									return;
								}

								mBookSeriesDetailInfo = mDataAttr.getBook_series_detail_info();
								mBookEpisodeListInfo = mDataAttr.getBook_episode_list_info();

								adapter.setBookInfo(mBookEpisodeListInfo);

							} catch (Exception e) {
								e.printStackTrace();
								BLog.e(getClass().getName(), e, new Object[] {});
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e, new Object[] {});
				}
			}

			@Override
			public void bookSeriesDetailOnException(final Exception e) {
				Timber.e(e, "bookSeriesDetailOnException");
				runOnUiThread(new Runnable() {

					public void run() {
						try {
							hideProgressDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				// Without the series detail there is no list to show, so the error is reported and
				// the screen closes.
				showError(e);

				finish();

			}

			public void bookSeriesDetailOnMentenance(BaseResponseBean baseResponseBean) {
				runOnUiThread(new Runnable() {

					public void run() {
						try {
							// ダイアログキャンセル
							hideProgressDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				showMaintain(baseResponseBean);
			}

		});

		BookSeriesDetailRequestBean[] params = { requestBean };
		// An AsyncTask goes through New Relic's AsyncTaskInstrumentation wrapper; anything else
		// uses the task's own execute.
		if (!(mTask instanceof AsyncTask)) {
			mTask.execute(params);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) mTask, params);
		}
	}

	private void getIntentParams() {
		// 親のインデックスを取得
		mComposedContentsId = getIntent().getIntExtra(INTENT_CONTENT_ID, -1);
	}

	private void getCurrentMemberStatusLevel() {

		RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
				int memberStatusLevel = 0;

				Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);

				// When data or mbtc is missing, the level resolves to 0, so the field below is
				// reset to non-member.
				if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
					memberStatusLevel = responseBean.getData().getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
				}

				if (mCurrentMemberStatusLevel != memberStatusLevel) {
					mCurrentMemberStatusLevel = memberStatusLevel;

				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(final BaseResponseBean baseResponseBean) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				showMaintain(baseResponseBean);
			}

		}, null);

	}

	private void setActionBar() {
		CompatActionBarHelper.setDefaultNoIndicator(this);
		CompatActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_book_top), -1);
	}

	/**
	 * contentId picks the episode and composedContentId goes into the player extras; the request
	 * itself is built from the mComposedContentsId field.
	 */
	private void launchPlayer(Integer contentId, Integer composedContentId) {

		// 再生画面遷移
		BookSeriesDetailRequestBean requestBean = new BookSeriesDetailRequestBean();
		requestBean.setContents_id(mComposedContentsId);

		BookSeriesDetailTask mTask = new BookSeriesDetailTask();
		// Inside the nested listeners, this would mean the listener, so the activity is captured
		// as self.
		ModuleBaseCompatActivity self = this;
		mTask.setListener(new BookSeriesDetailTaskListener() {

			@Override
			public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean responseBean) {
				try {
					runOnUiThread(new Runnable() {

						public void run() {
							try {

								// データ解析
								DataAttr dataAttr = responseBean.getData();
								if (dataAttr == null) {
									ToastManager.showErrToast(self, 1);
									return;
								}

								final BookSeriesDetailInfo bookSeriesDetailInfo = dataAttr.getBook_series_detail_info();
								BookEpisodeListInfo[] episodeListInfos = dataAttr.getBook_episode_list_info();

								BookEpisodeListInfo episodeInfo = null;
								// Linear search using Integer.equals, where the first match wins;
								// for example, a tapped id of 42 selects the first episode whose
								// contents_id is 42.
								for (BookEpisodeListInfo info : episodeListInfos) {
									if (info.getContents_id().equals(contentId)) {

										episodeInfo = info;
										break;
									}
								}

								// If the tapped episode is missing from the fresh list, an error
								// toast is shown and no navigation happens.
								if (episodeInfo == null) {
									ToastManager.showErrToast(self, 1);
									return;
								}

								final Integer contentId1 = contentId;
								final BookEpisodeListInfo episodeInfo1 = episodeInfo;

								// 最新の購読状態を取得してから遷移
								RequestHelper.checkSubscriptionStatusInAppRequestBean(self, new SubscriptionStatusInAppTaskListener() {

									@Override
									public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {

										Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);

										if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
											int memberStatusLevel = responseBean.getData().getMbtc();
											Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
										}

										// Series-level values come from bookSeriesDetailInfo and
										// episode-level values from episodeInfo1. Both sales types
										// are passed so the player receives the series and episode
										// sales types.
										Intent intent01 = new Intent(self, BookPlayerActivity.class);
										intent01.putExtra("content_id", contentId1);
										intent01.putExtra("book_story_res_id", episodeInfo1.getBook_story_resid());
										intent01.putExtra("composed_contents_id", composedContentId);
										intent01.putExtra("book_title", episodeInfo1.getTitle());
										intent01.putExtra("book_name", bookSeriesDetailInfo.getName());
										intent01.putExtra("detail_sales_type", bookSeriesDetailInfo.getSales_type());
										intent01.putExtra("episode_sales_type", episodeInfo1.getSales_type());
										BookEpisodeListActivity.this.startActivity(intent01);
									}

									@Override
									public void subscriptionStatusInAppOnException(Exception e) {
										Timber.e(e, "subscriptionStatusInAppOnException");
										self.showError(e);
									}

									@Override
									public void subscriptionStatusInAppOnMentenance(final BaseResponseBean baseResponseBean) {
										Timber.d("subscriptionStatusInAppOnMentenance");
										self.showMaintain(baseResponseBean);
									}

								}, null);

							} catch (Exception e) {
								e.printStackTrace();
								BLog.e(getClass().getName(), e, new Object[] {});
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e, new Object[] {});
					if (self != null) {
						ToastManager.showErrToast(self, 1);
					}
				}
			}

			@Override
			public void bookSeriesDetailOnException(final Exception e) {
				Timber.e(e, "bookSeriesDetailOnException");
				if (self != null) {
					self.showError(e);
					self.finish();
				}
			}

			public void bookSeriesDetailOnMentenance(BaseResponseBean baseResponseBean) {
				self.showMaintain(baseResponseBean);
			}

		});

		BookSeriesDetailRequestBean[] params = { requestBean };
		if (!(mTask instanceof AsyncTask)) {
			mTask.execute(params);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) mTask, params);
		}
	}

	private boolean isFree() {
		// A free_flg of 1 means free and any other value means paid; a null flag would fail on
		// unboxing, and the catch in onItemClick absorbs that.
		return mBookEpisode.getFree_flg() == 1;

	}

	private boolean isMember() {
		// Compares against the mbtc value stored by getCurrentMemberStatusLevel.
		return mCurrentMemberStatusLevel == 1;
	}

	private void navigateToBookIfPurchased() {
		Timber.d("navigateToPostPhotoIfPurchased");
		// Billing checks the subscription while a progress dialog is shown, and the listener
		// routes maintenance and errors to this activity's dialogs.
		inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {

			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				showProgressDialog(BookEpisodeListActivity.this.getString(R.string.iab_check_subscription_progress));
			}

			@Override
			public void onCheckSubscriptionFinished() {
				super.onCheckSubscriptionFinished();
				hideProgressDialog();
			}

			@Override
			public void onPurchaseSucceeded(Activity activity) {
				Timber.d("onPurchaseSucceeded");
				// The activity handed back by billing is closed first; then launchPlayer runs its
				// fetch and subscription check before the player opens.
				if (activity != null) {
					activity.finish();
				}
				// Uses the content id stored at tap time, because the tap's local values are gone
				// by now.
				launchPlayer(selectedContentId, mComposedContentsId);
			}

			@Override
			public void onMaintenance(String message) {
				showMaintain(message);
			}

			@Override
			public void onException(Exception e) {
				showError(e);
			}
		});
	}

	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");

		super.onDestroy();
		((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onDestroy(this);
	}
}
