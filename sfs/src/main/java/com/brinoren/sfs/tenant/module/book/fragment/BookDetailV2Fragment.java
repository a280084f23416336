/*
 * Shows a book series and its episodes in a one-column RecyclerView, and routes taps on its rows
 * to collection, posting, playback, purchase, sharing, user-list and info screens. On the first
 * view creation it checks membership. Members load the series at once; non-members first fetch a
 * subscription banner URL, which is passed to the adapter along with the data. A load with the
 * consume check can start a second load without the check, and purchase results from an activity
 * result or the Amazon listener also reload without it. The isRequesting flag is shared by the
 * collection image fetch and the series load.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.adapter.BookDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.EachTimePurchase;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.lib.EachTimePurchaseController;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.DetailInfoActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 書籍詳細
 */

public class BookDetailV2Fragment extends BaseV4Fragment {

	//引数
	final public static String BUNDLE_CONTENTS_ID = BookDetailV2Fragment.class.getName() + ".mContentsId";

	// Tag
	final public static String ARG_PARAM_HASH_TAG_ID = BookDetailV2Fragment.class.getName() + ".hash_tag_id";

	//コンテンツID
	private Integer mContentsId;

	//会員かどうか
	private Boolean mIsMember;

	//開いてきたActivity
	private GlobalNaviActivity globalNaviActivity;

	/**
	 * Built once in onViewCreated and then reused. onResume and every tap handler dereference it,
	 * so it must be set before they run.
	 */
	private BookDetailRecyclerAdapter mAdapter;

	/**
	 * A span count of 1 makes the GridLayoutManager lay rows out as a single-column list.
	 */
	private final int SPAN_SIZE = 1;

	/**
	 * Guards the collection image fetch against a second tap while a fetch is pending. getData
	 * also raises it while a response is processed, then restores it.
	 */
	private boolean isRequesting = false;

	/**
	 * Cleared when getData starts a request and set again only after the adapter has received new
	 * data, so it stays false if a load fails or is empty.
	 */
	private boolean isUpdatedDisplay = true;

	/**
	 * Stays empty for members and until the banner URL arrives for non-members. Its value at
	 * response time is what setData receives.
	 */
	private String subscriptionImagePath = "";

	/**
	 * Starts as a non-member with no banner. onViewCreated resets both values again before it
	 * checks membership.
	 */
	public BookDetailV2Fragment() {
		this.subscriptionImagePath = "";
		this.mIsMember = false;
	}

	/**
	 * Stores the id under BUNDLE_CONTENTS_ID, where onCreate reads it back. Creating the fragment
	 * through this method is what gives mContentsId a value.
	 */
	public static BookDetailV2Fragment createInstance(int contentsId) {
		BookDetailV2Fragment fragment = new BookDetailV2Fragment();
		Bundle args = new Bundle();
		args.putInt(BUNDLE_CONTENTS_ID, contentsId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mContentsId stays null and the later requests and the adapter receive
		// null.
		if(getArguments() != null){
			mContentsId = getArguments().getInt(BUNDLE_CONTENTS_ID);
			Timber.d("MyDebug: mContentsId = %d", mContentsId);
		}
		// The cast requires the host to be a GlobalNaviActivity; any other host throws
		// ClassCastException here.
		globalNaviActivity = (GlobalNaviActivity) getActivity();
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 繰り返し呼ばれた時にcreateViewが呼ばれるため再生成対策
		if (rootView != null) {
			// Returning the cached view keeps the already-populated RecyclerView and adapter when
			// the view is requested again after the fragment comes back.
			return rootView;
		}
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_module_book_detail, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The action bar setup runs on every view creation, before the early return, so the title
		// is restored even when the adapter already exists.
		setHasOptionsMenu(true);
		CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
		CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_book), -1);

		// Since rootView is reused, the adapter, listeners and membership check are set up only on
		// the first pass; later passes keep the existing data.
		if (mAdapter != null) {
			return;
		}

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);

		recyclerView.setLayoutManager(layoutManager);

		final BookDetailScrollController book_detail_scroll_controller = new BookDetailScrollController();

		recyclerView.addOnItemTouchListener(book_detail_scroll_controller);

		// The same scroll controller is both the RecyclerView touch listener and an adapter
		// argument, so the two share touch and scroll state.
		final BookDetailRecyclerAdapter adapter = new BookDetailRecyclerAdapter(globalNaviActivity, mContentsId, recyclerView, book_detail_scroll_controller);
		recyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
				// The holder's row tells the series row (0) from the episode rows, and its
				// position indexes getBookEpisodeInfo. The tap id selects which action below runs.
				final BaseContentsDetailRecyclerAdapter.ViewHolder holder = (BaseContentsDetailRecyclerAdapter.ViewHolder)recyclerView.findViewHolderForAdapterPosition(position);
				if (id == 0L){
					if (isRequesting) {
						Timber.d("Now requesting");
						return;
					}
					// Set before the async fetch and cleared only in its callback, so repeated
					// taps on the collection button are ignored until the image has come back.
					isRequesting = true;

					int _contents_id = -1;
					int _contents_type = 0;

					String _contents_title = "";
					String _img_url = "";

					// Row 0 collects the whole series: contents id -1, type 0, series image. Any
					// other row collects one episode: its id, title and big image, type 1.
					if (holder.row == 0) {
						_img_url = mAdapter.getmBookSeriesDetailInfo().getImage_url();
					}else{
						_contents_type = 1;
						_contents_id = mAdapter.getBookEpisodeInfo(holder.position).getContents_id();
						_contents_title = mAdapter.getBookEpisodeInfo(holder.position).getTitle();
						_img_url = mAdapter.getBookEpisodeInfo(holder.position).getImage_big_url();
					}

					Timber.d("_img_url = %s", _img_url);

					final String composed_contents_title 		= mAdapter.getmBookSeriesDetailInfo().getName();
					final int composed_contents_id                =    mContentsId;
					final String contents_title                    =    _contents_title;
					final int contents_id                        =    _contents_id;
					final int contents_type                        =    _contents_type;

					// The dialog needs the bitmap, so the image is downloaded first and the dialog
					// opens only from the callback.
					BitmapRequestHelper.GetBitmapFromUriAsync task = new BitmapRequestHelper.GetBitmapFromUriAsync();
					task.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
						@Override
						public void getBitmap(Bitmap _bitmap) {
							// The flag is cleared and the progress dialog hidden on both success
							// and failure, so a failed download does not block later taps.
							isRequesting = false;
							hideProgressDialog();

							if (_bitmap == null) {
								showAlert(getString(R.string.failed_get_image));
							} else {
								dispAddCompCollectionDialog(3, composed_contents_id, composed_contents_title,
										contents_id, contents_title, contents_type,
										-1, -1, -1, _bitmap,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// Completing the collection dialog triggers
												// needReload, so the collection state shown is
												// refreshed.
												needReload();
											}
										});
							}
						}
					});
					AsyncTaskInstrumentation.execute(task, _img_url);

					// The progress dialog is shown after the task is queued; the callback that
					// hides it arrives later.
					showProgressDialog(getString(R.string.search_result_server_progress));

				} else if (id == 1L) {
					//新規投稿ボタンがタップされた時の処理
					final OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean _isMember) {
							// Posting requires membership. Non-members are sent to the
							// subscription screen with the "feedpost" key instead.
							if (_isMember == true) {
								//課金後
								int composed_contents_id = mContentsId;

								String composed_contents_title = mAdapter.getmBookSeriesDetailInfo().getName();

								Intent intent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);
								// Row 0 posts about the series as "bookpack" with contents id 0.
								// Episode rows post "booksingle" with the episode id and both
								// titles.
								if (holder.row == 0) {
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "bookpack");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, 0);
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
									Timber.d("記事: %d, %s", composed_contents_id, mAdapter.getmBookSeriesDetailInfo().getName());
								} else {
									int contents_id = mAdapter.getBookEpisodeInfo(holder.position).getContents_id();
									String contents_title = mAdapter.getBookEpisodeInfo(holder.position).getTitle();
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "booksingle");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);

									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
									Timber.d("記事: %d, %d, %s, %s", composed_contents_id, contents_id, composed_contents_title, contents_title);
								}
								startActivity(intent);
							} else {
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("feedpost");
								globalNaviActivity.startMyFragment(fragment);
							}
						}
					};

					//課金の有無をチェック
					getSubscriptionData(listener);

				} else if (id == 2L) {
					//書籍の再生
					final OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean _isMember) {
							// The playability check uses the episode's own sales type, purchase
							// state and sales info together with the fresh membership result.
							final BookSeriesDetailResponseBean.BookEpisodeListInfo info = mAdapter.getBookEpisodeInfo(holder.position);
							final int _is_playable = RenewalUtil.isPlayable(info.getSales_type(), _isMember,
									info.getPurchased(), info.getSales_info());

							// Result 1 opens the player, 2 opens the subscription screen, 3 starts
							// the per-item purchase, and 4 shows the sales message only if it is
							// non-empty. Any other value does nothing.
							if(_is_playable == 1){
								//start book player activity
								PreferenceManager.getDefaultSharedPreferences(globalNaviActivity).edit().putInt("Seekbar_Visibility", -1).commit();
								Intent intent = new Intent(globalNaviActivity, BookPlayerActivity.class);
								intent.putExtra("content_id", info.getContents_id());
								intent.putExtra("composed_contents_id", mContentsId);
								intent.putExtra("book_title", info.getTitle());
								intent.putExtra("book_name",                    mAdapter.getmBookSeriesDetailInfo().getName());
								intent.putExtra("book_story_res_id",            info.getBook_story_resid());
								intent.putExtra("detail_sales_type",            mAdapter.getmBookSeriesDetailInfo().getSales_type());
								intent.putExtra("episode_sales_type",            info.getSales_type());
								// Started from the host activity with request code 5001, so the
								// result goes to the activity's onActivityResult.
								getActivity().startActivityForResult(intent, 5001);

							} else if(_is_playable == 2){
								//非会員へ課金誘導
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
								((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

							} else if(_is_playable == 3){
								//コンテンツ購入誘導
								startEachTimePurchaseActivity(info.getSales_info());

							} else if(_is_playable == 4){
								//再生不可理由
								if(info.getSales_info().getMessage() != null && info.getSales_info().getMessage().length() > 0) {
									// An empty or null message shows nothing, so the tap then has
									// no visible effect.
									showAlert(info.getSales_info().getMessage());
								}
							}
						}
					};

					// The membership check runs on every tap, so playability reflects the current
					// state, not the value stored in mIsMember.
					getSubscriptionData(listener);

				} else if (id == 7L) {
					// シェア画面を開く
					// シェアタイプ
					String share_type = getString(R.string.fanfeed_detail_sns_share_type_bookpack);
					// コンポーズドID
					int composed_contents_id = mContentsId;
					// The series row shares with contents id 0 and the bookpack type. Episode rows
					// switch to the booksingle type and the episode's id.
					int contents_id = 0;
					if (holder.row != 0) {
						share_type = getString(R.string.fanfeed_detail_sns_share_type_booksingle);
						contents_id = mAdapter.getBookEpisodeInfo(holder.position).getContents_id();
					}
					Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, share_type);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, contents_id);
					startActivity(intent);
					// Passing 0 for both animations opens the share screen with no transition.
					globalNaviActivity.overridePendingTransition(0, 0);
				} else if (id == 15L) {
					// Checks playability for the whole series. Unlike the episode branch, there is
					// no case for result 1, so a playable series does nothing here.
					final OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean _isMember) {
							final BookSeriesDetailResponseBean.BookSeriesDetailInfo info = mAdapter.getmBookSeriesDetailInfo();
							// Same helper as the episode branch, but fed with the series-level
							// sales type, purchase state and sales info.
							final int _is_playable = RenewalUtil.isPlayable(info.getSales_type(), _isMember, info.getPurchased(), info.getSales_info());

							if(_is_playable == 2){
								//非会員へ課金誘導
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
								((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

							} else if(_is_playable == 3){
								//コンテンツ購入誘導
								startEachTimePurchaseActivity(info.getSales_info());

							} else if(_is_playable == 4){
								//再生不可理由表示
								if(info.getSales_info().getMessage() != null && info.getSales_info().getMessage().length() > 0) {
									showAlert(info.getSales_info().getMessage());
								}
							}
						}
					};

					getSubscriptionData(listener);
				} else if (id == 5L) {
					//コレクションしたユーザー一覧を表示
					int composed_contents_id = mContentsId;
					// -1 stands for the whole series. An episode row replaces it with that
					// episode's contents id.
					int contents_id = -1;
					if (holder.row != 0) {
						contents_id = mAdapter.getBookEpisodeInfo(holder.position).getContents_id();
					}

					int user_contents_id = -1;
					int collection_number = -1;
					int contents_type = 1;

					// The user-list screen always receives -1 for the user contents id and
					// collection number, and contents type 1.
					CollectionUserListFragment fragment = CollectionUserListFragment.createInstance(composed_contents_id, contents_id, user_contents_id, collection_number, contents_type);
					globalNaviActivity.startMyFragment(fragment);

				} else if (id == 6L) {
					//投稿されたフィード一覧を表示
					final int composed_contents_id = mContentsId;
					// As in the user list, -1 selects the series and an episode row selects that
					// episode.
					int contents_id = -1;
					if (holder.row != 0) {
						contents_id = mAdapter.getBookEpisodeInfo(holder.position).getContents_id();
					}
					// Passing true selects the timeline of feeds posted about these contents.
					FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstanceContentsPosted(true, composed_contents_id, contents_id);
					globalNaviActivity.startMyFragment(fragment);

				} else if (id == 12L) {
					//課金画面（定額制リンク）表示
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
					// Opens the subscription screen with the "default" key, without any membership
					// check.
					globalNaviActivity.startMyFragment(fragment);

				} else if (id == 10L) {
					//Info表示
					try {
						Intent intent = new Intent(getActivity(), DetailInfoActivity.class);
						intent.putExtra(DetailInfoActivity.INTENT_TITLE,    mAdapter.getmBookSeriesDetailInfo().getName());
						intent.putExtra(DetailInfoActivity.INTENT_SYNOPSIS,                mAdapter.getmBookSeriesDetailInfo().getDescription());
						intent.putExtra(DetailInfoActivity.INTENT_KEY_VISUAL_URL,        mAdapter.getmBookSeriesDetailInfo().getImage_url());
						// The credit lists travel as serialized byte arrays, since they are passed
						// to the activity as extras.
						byte[] credit_data = RenewalUtil.serialize(mAdapter.getmBookSeriesDetailInfo().getCredit_list());
						intent.putExtra(DetailInfoActivity.INTENT_CREDIT_INFO,            credit_data);
						byte[] image_credit_data = RenewalUtil.serialize(mAdapter.getmBookSeriesDetailInfo().getImage_credit_list());
						intent.putExtra(DetailInfoActivity.INTENT_IMAGE_CREDIT_INFO,    image_credit_data);
						intent.putExtra(DetailInfoActivity.INTENT_COPYRIGHT,            mAdapter.getmBookSeriesDetailInfo().getCopyright());
						startActivity(intent);
					} catch (Exception e) {
						// Any failure while building the intent is only logged, so the tap then
						// does nothing visible.
						Timber.e(e, "if(id == BaseContentsDetailRecyclerAdapter.ON_TAP_SHOW_INFO)");
					}
				}

			}
		});

		// Assigned after the click listener is attached. The handlers read mAdapter only when a
		// tap happens, by which time this line has run.
		mAdapter = adapter;

		//課金バナー画像を取得し直す
		subscriptionImagePath = "";
		// Resetting both values here means a rebuilt view re-fetches the banner and membership
		// state instead of keeping old values.
		mIsMember = false;
		final OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean _isMember) {
				// The stored membership flag is later passed to setData by getData.
				mIsMember = _isMember;
				if (_isMember) {
					// Members skip the banner fetch because they don't need the subscription
					// banner. Non-members reach getData(true) only after the banner URL arrives.
					getData(true);
				} else {
					getSubScriptionImageData();
				}
			}
		};
		// Every path into the first series load goes through this membership callback.
		getSubscriptionData(listener);
	}

	/**
	 * With isConsumeItemCheck true, the platform product ids in the response are checked for
	 * unconsumed items. A finished check leads to getData(false), which skips the check so the
	 * reload cannot repeat itself.
	 */
	void getData(final boolean isConsumeItemCheck) {

		BookSeriesDetailRequestBean bean = new BookSeriesDetailRequestBean();
		bean.setContents_id(mContentsId);

		BookSeriesDetailTask task = new BookSeriesDetailTask();
		task.setListener(new BookSeriesDetailTaskListener() {

			@Override
			public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean _data) {
				// The flag is shared with the image fetch for the collection dialog, so its
				// state on arrival is restored in the finally block.
				final boolean wasRequesting = isRequesting;
				// Raising the flag during processing makes collection taps wait. Restoring the
				// saved value keeps a pending image fetch guarded: true on arrival stays true,
				// false goes back to false.
				isRequesting = true;
				try {
					// Only result codes starting with "S" go on to display. Other codes only hide
					// the progress dialog in the finally block.
					if (_data != null && _data.getHead() != null && _data.getHead().getResultCode().startsWith("S")) {
						// Needs series info and at least one episode; a response with zero
						// episodes shows the no-contents toast. The episode array itself must be
						// non-null, or the length check throws and the catch shows the error
						// toast.
						if (_data.getData() != null && _data.getData().getBook_series_detail_info() != null && _data.getData().getBook_episode_list_info().length > 0) {

							//Itemが消費済みかのチェック
							if (isConsumeItemCheck) {
								// Gathers the non-empty product ids of the series and its
								// episodes. Example: series id "a", episodes "b", "" and none give
								// the list ["a", "b"].
								List<String> list = new ArrayList<>();
								BookSeriesDetailResponseBean.BookSeriesDetailInfo book_series_detail_info = _data.getData().getBook_series_detail_info();
								if (book_series_detail_info.getSales_info() != null && book_series_detail_info.getSales_info().getPf_product_id() != null && book_series_detail_info.getSales_info().getPf_product_id().length() > 0) {
									list.add(book_series_detail_info.getSales_info().getPf_product_id());
								}
								BookSeriesDetailResponseBean.BookEpisodeListInfo[] book_episode_list_info = _data.getData().getBook_episode_list_info();
								for (BookSeriesDetailResponseBean.BookEpisodeListInfo e : book_episode_list_info) {
									if (e.getSales_info() != null && e.getSales_info().getPf_product_id() != null && e.getSales_info().getPf_product_id().length() > 0) {
										list.add(e.getSales_info().getPf_product_id());
									}
								}

								EachTimePurchaseController eachTimePurchaseController = new EachTimePurchaseController(globalNaviActivity, new EachTimePurchaseController.CheckPurchaseCheckResultListener() {
									@Override
									public void checkResult(int isFinished) {
										Timber.d("checkResult : isFinished = " + isFinished);
										// A result of 1 reloads without the check; other values
										// are only stored.
										isPurchaseable = isFinished;
										if (isPurchaseable == 1) {
											getData(false);
										}
									}
								});
								// The check runs asynchronously, so the adapter below is filled
								// with the current response without waiting for it.
								eachTimePurchaseController.ConsumeItemCheck(list);
							}

							// Passes the banner path and membership as they are now. For members
							// the path is still the empty string set in onViewCreated.
							mAdapter.setData(_data.getData().getBook_series_detail_info(), _data.getData().getBook_episode_list_info(), subscriptionImagePath, mIsMember);
							mAdapter.notifyDataSetChanged();
							isUpdatedDisplay = true;
							// Tracks the screen as the prefix, contents id and series name, e.g.
							// id 42 gives "書籍詳細/42/<name>", with the id as the only extra value.
							TrackingManager.sharedInstance().track(String.format("書籍詳細/%d/%s", mContentsId, _data.getData().getBook_series_detail_info().getName()), "書籍詳細",
									new ArrayList<String>(Arrays.asList(String.valueOf(mContentsId))));
						} else {
							// show other error
							showNoContentsMessage();
						}
					}
				} catch (Exception e) {
					// Any exception while handling the response is logged and shown as an error
					// toast rather than passed on to the caller.
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
					ToastManager.showErrToast(getContext(), 1);
				} finally {
					// The finally block runs after success, the no-contents case, the ignored
					// result codes and exceptions alike, so the progress dialog is always
					// dismissed.
					isRequesting = wasRequesting;
					hideProgressDialog();
				}
			}

			@Override
			public void bookSeriesDetailOnException(Exception _data) {
				// Clears the flag outright rather than restoring it, unlike the success path.
				isRequesting = false;
				hideProgressDialog();
				Timber.e(_data, "bookSeriesDetailOnException");
				final String error_message = getString(R.string.mypage_camera_getdata_error);
				// The exception's own message is preferred; the string resource is the fallback
				// when the exception or its message is null.
				String message = _data != null && _data.getMessage() != null ? _data.getMessage() : error_message;
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
				final Handler handler = new Handler();
				// Leaves the screen 200 ms after the toast is shown. The null check covers an
				// activity that is gone by then.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (globalNaviActivity != null) {
							globalNaviActivity.onBackPressed();
						}
					}
				}, 200);
			}

			@Override
			public void bookSeriesDetailOnMentenance(BaseResponseBean _data) {
				// The maintenance case clears the flag and dismisses the progress dialog before
				// showing the notice.
				isRequesting = false;
				hideProgressDialog();

				showMaintain(_data);
			}
		});

		// The progress dialog and the cleared display flag are set before the task starts, so a
		// callback never runs before them.
		showProgressDialog(getString(R.string.search_result_server_progress));
		isUpdatedDisplay = false;
		AsyncTaskInstrumentation.execute(task, bean);
	}

	/**
	 * 課金バナーの画像を取得
	 */
	private void getSubScriptionImageData() {
		// Requests the banner with the argument 5. Its callback is the only path from the
		// non-member check to getData(true).
		GetSubscriptionImageData dl = new GetSubscriptionImageData();
		dl.getData(5, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
			@Override
			public void onGetSubscriptionImageDataResult(String url) {
				// Stored before loading, so setData receives this URL.
				subscriptionImagePath = url;
				getData(true);
			}
		});
	}

	//コンテンツなしメッセージ表示
	private void showNoContentsMessage() {
		// A fixed long toast shown when a successful response has no series info or no episodes.
		Toast.makeText(getContext(), "書籍なし", Toast.LENGTH_LONG).show();
	}


	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		Timber.d("onActivityResult() : requestCode = %d, resultCode = %d ", requestCode, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2001 with RESULT_OK is handled. A missing extra reads as 0 and
		// triggers nothing.
		if(requestCode == 2001 && resultCode == Activity.RESULT_OK){
			isPurchaseable = data.getIntExtra("is_purchaseable", 0);
			// Any non-zero value reloads without the consume check and allows a new purchase
			// activity start.
			if(isPurchaseable != 0){
				getData(false);
				isEachTimePurchaseActivityStart = false;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws rows from the adapter's existing data without a new request. This relies on
		// onViewCreated having created mAdapter first.
		mAdapter.notifyDataSetChanged();
		// Clears the purchase-start flag each time the fragment becomes visible again.
		isEachTimePurchaseActivityStart = false;
	}

	@Override
	public void reloadLayout(){
		super.reloadLayout();
		// A layout reload fetches the series again but skips the consume check.
		getData(false);
	}

	// amazon:個別購入
	private EachTimePurchase eachTimePurchase;

	/**
	 * Sets up the per-item purchase listener. Completion stores 1 and reloads, errors store 0, a
	 * response with no receipts stores 2, and an unsupported product stores 4 and shows an error.
	 */
	private void createAmazonIAP(){

		eachTimePurchase = new EachTimePurchase();
		eachTimePurchase.setupIAPOnCreate(getActivity(), new EachTimePurchase.EachTimePurchaseListener() {
			@Override
			public void onPurchaseCompleted() {
				isPurchaseable = 1;
				getData(false);
			}

			@Override
			public void onPurchaseErrorException(Exception e) {
				showError(e);
				isPurchaseable = 0;
			}

			@Override
			public void onPurchaseErrorMaintenance(BaseResponseBean data) {
				showMaintain(data);
				isPurchaseable = 0;
			}

			@Override
			public void onCheckPurchasedResponse(Map<String, Receipt> response) {
				// Only the first receipt in the map is reported, whatever the map's iteration
				// order is.
				if(!response.values().isEmpty()) {
					Receipt r = response.values().iterator().next();
					eachTimePurchase.notifyProductPurchase(r);
				}else{
					isPurchaseable = 2;
				}
			}

			@Override
			public void onProductDataResponse(Product response) {

			}

			@Override
			public void onPurchaseStart() {

			}

			@Override
			public void onProductNotSupported() {
				isPurchaseable = 4;
				showError(getString(R.string.error_amazon_purchase_not_supported), null);
			}

		});
	}

	/**
	 * An empty id list stores 2 without a purchase query. Otherwise eachTimePurchase must already
	 * have been created by createAmazonIAP, or this call throws NullPointerException.
	 */
	private void checkPurchased(List<String> ids){
		if(ids.isEmpty()){
			isPurchaseable = 2;
			return;
		}

		eachTimePurchase.checkPurchased(ids);
	}

	private void startAmazonNotSupportedWebView(){
		// Opens an HTML screen with the not-supported title and the URL from
		// Property.getAmazonTVodUrl().
		Intent intent = FlexHtmlActivity.createIntent(getActivity(),
				getString(R.string.amazon_not_supported_web_view_title), Property.getAmazonTVodUrl());
		startActivity(intent);
	}

	/**
	 * Playable when the user is a member or the stored purchase state is 1. For example, a
	 * non-member with state 2 gives false and the same non-member with state 1 gives true.
	 */
	private boolean chkPlayBook(boolean isMember, int isPurchaseable){
		return isMember || isPurchaseable == 1;
	}
}
