/*
 * Builds the scrollable contents home screen: on first view creation it inflates a layout with an
 * app bar and pull-to-refresh, then, once membership status is known, requests the contents list
 * from the server and appends one section per entry of a stored display-order list. The response
 * arrays are kept in fields so that click listeners can map a tapped view's string tag, either
 * "category" or "category_row", back to the item and open its detail or list fragment through the
 * hosting GlobalNaviActivity. Most sections go through createMovieView with the VodRowData and
 * VodRowDataInfo holders, while news, the special banner pager, viewing history and the game
 * banner have their own builders. A Timer advances the special banner pager every five seconds
 * while the fragment is resumed, and pull-to-refresh or reloadLayout clears the layout and repeats
 * the request.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.book;
import com.brinoren.sfs.libapi.bean.renewal.data.book_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.renewal.data.event;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libapi.bean.renewal.data.live_info;
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.renewal.data.movie_info;
import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.renewal.data.music_info;
import com.brinoren.sfs.libapi.bean.renewal.data.news_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_album_list_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_info;
import com.brinoren.sfs.libapi.bean.renewal.data.playlist_info;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetContentsListV2Task;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.book.fragment.BookTopV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomNavigationScrollView;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.gfcgame.activity.SdGundamSumouActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveTopCompatFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicTopV2Fragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.ContentsViewingHistoryFragment;
import com.brinoren.sfs.tenant.module.mypage.renewal.customview.HorizontalContentsListView;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoTopFragment;
import com.brinoren.sfs.tenant.module.renewal.contents.adapter.ContentsSpecialImagePagerAdapter;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodTopFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.EnqueteDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.EnqueteListFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsListFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.PresentDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.PresentListFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Registers itself as the SwipeRefreshLayout listener in onCreateView, so a pull gesture lands in
 * onRefresh, which clears all sections and runs the same load as the first display.
 */
public class ContentsFragment extends BaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener {

	public static String	FRAGMENT_TAG = ContentsFragment.class.getSimpleName();
	/**
	 * Delay in milliseconds both before the first automatic banner advance and between later ones.
	 */
	private static final long slideShowTimerInterval = 5000;
	/**
	 * Joins category and row indexes in view tags, e.g. category 2 row 5 gives the tag "2_5"; row
	 * listeners split on it, while header tags hold the category number alone.
	 */
	private static final String INDEX_SEPARATOR = "_";

	/**
	 * Kept across onDestroyView, so a later onCreateView returns the same view tree with its built
	 * sections instead of inflating and loading again.
	 */
	private View	rootView = null;
	/**
	 * Set from the subscription callback before the first load starts; rows read it to decide
	 * whether the free or partly-free marks appear, and only non-members see them.
	 */
	private boolean	isMember;
	/**
	 * Section ids read from preferences once in onCreateView; their order fixes the vertical order
	 * of the sections, ids 1 to 16 each select one kind of section, and any other id is ignored.
	 */
	private List<Integer> 	orderList;
	/**
	 * Whether the next load shows the progress dialog; onRefresh clears it because the refresh
	 * spinner is already visible, and every completion path sets it back to true.
	 */
	private boolean 		mIsShowProgress = true;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private final int LIMITMARGIN = 200;
	/**
	 * Inflater and container from the first onCreateView, reused for every section inflated later
	 * inside the asynchronous response callback.
	 */
	private LayoutInflater initialInflator;
	private ViewGroup initialContainer;
	private ContentsSpecialImagePagerAdapter contentsSpcialImageAdapter;
	/**
	 * Holds a news block withheld by createNewsView for one tenant so that order id 14 can insert
	 * it right above the goods section; it is set back to null once added.
	 */
	private View columnView = null;
	
	/**
	 * Latest response and its arrays; click listeners index into these arrays, and each reload
	 * clears the layout before the request, so the rows on screen always come from the arrays
	 * stored with them.
	 */
	private GetContentsListV2ResponseBean responseBean;
	private news_info[] newsInfoArray;
	private movie_info[] movieInfoArray;
	private live_info[] liveArray;
	private music_info[] musicInfoArray;
	private playlist_info[] playlistInfoArray;
	private book_info[] bookInfoArray;
	private GetContentsListV2ResponseBean.auction[] auctionArray;
	private event[] eventArray;
	private GetContentsListV2ResponseBean.present[] presentArray;
	private GetContentsListV2ResponseBean.goods[] goodsArray;
	private GetContentsListV2ResponseBean.enquete[] enqueteArray;
	private photo_info[] photoInfoArray;
	private photo_custom_album_info[] photoCustomAlbumInfoArray;
	private special_info[] specialInfoArray;
	private contents_viewing_history_info[] contentsViewingHistoryInfos;

	private ImageLoader imageLoader;
	private CustomNavigationScrollView mScrollView = null;
	private LinearLayout contentsMainLayout;

	private AppBarLayout appBarLayout;
	private SfsInappbillingModule inappbillingModule;
	
	/**
	 * Only factory used for this screen; it passes no arguments because everything is loaded from
	 * the server and preferences.
	 */
	public static ContentsFragment createInstance() {
		ContentsFragment f = new ContentsFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Returns the cached view when one exists so sections are not built twice, rebuilding only
		// the header menu. On the first call it stores the inflater and container, reads the order
		// list, wires the app bar, billing module and swipe listener, and records a screen view.
		// Any error is logged and whatever rootView holds is still returned.
		Timber.d("onCreateView");
		try {
			// 既にViewが生成済みの場合はそれを返す.
			if(rootView != null){
				((GlobalNaviActivity)getActivity()).makeHeaderMenu(1);

				return rootView;
			}

			/**このフラグメントはActionbarにActionItemを設定するので ActionbarがOncreateOptionMenu()を持っている場合はセットする*/
			setHasOptionsMenu(true);

			// Viewを作る
			initialContainer = container;
			initialInflator = inflater;
			// Read here rather than per load, so a change to the stored order shows only after the
			// fragment is created again.
			orderList = com.brinoren.sfs.common.core.renewal.Preference.getContentsDispOrderList();
			rootView = inflater.inflate(R.layout.fragment_module_contents_constractlayout, container, false);

			((GlobalNaviActivity)getActivity()).makeHeaderMenu(1);

			appBarLayout = (AppBarLayout)rootView.findViewById(R.id.appbar_layout);
			appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener);

			// Billing module is started here and stopped in onDestroyView.
			inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			inappbillingModule.onCreate(getActivity());

			mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh);
			mSwipeRefreshLayout.setOnRefreshListener(this);

			// Records a screen view under a fixed label each time the view tree is first built,
			// not when the cached tree is returned.
			TrackingManager.sharedInstance().track("コンテンツ総合", "コンテンツ総合");
		}
		catch (Exception e){
			Timber.e(e, "onCreateView");
		}

		return rootView;
	}


	/**
	 * Lets the activity place its search item in this fragment's menu; the setHasOptionsMenu(true)
	 * call in onCreateView is what makes this callback run.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		try {
			((GlobalNaviActivity)getActivity()).setSearchMenuItem(menu);
		}
		catch (Exception e){
			Timber.e(e, "onCreateOptionsMenu");
		}
	}

	/**
	 * Chooses between reuse and first load: contentsMainLayout is assigned only inside
	 * setDisplayContentsList, so a non-null value means sections already exist and only the banner
	 * adapter's pages are dropped and re-announced. Otherwise membership is fetched first and its
	 * callback stores it before starting the load, which keeps isMember set before any row decides
	 * on free marks.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if(contentsMainLayout != null) {
			if(contentsSpcialImageAdapter != null) {
				contentsSpcialImageAdapter.destroyAllItem(viewPager);
				contentsSpcialImageAdapter.notifyDataSetChanged();
			}
		}else {
			this.getSubscriptionData(new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isMember) {
					setIsMember(isMember);
					setDisplayContentsList();
				}
			});
		}
	}

	/**
	 * Inflates a banner with two text links and appends it to the main layout; each link opens the
	 * game activity with a different TARGET extra.
	 */
	private void createPushBannerView(LayoutInflater inflater, ViewGroup group) {
		View pushLayout = inflater.inflate(R.layout.fragment_module_contents_push, group, false);
		TextView pushTextView = (TextView) pushLayout.findViewById(R.id.contents_push_title);
		TextView pushTextView2 = (TextView) pushLayout.findViewById(R.id.contents_push_title2);
		pushTextView.setOnClickListener(pushLinkClickListener);
		pushTextView2.setOnClickListener(pushLinkClickListener2);
		contentsMainLayout = (LinearLayout) rootView.findViewById(R.id.contents_main_layout);
		contentsMainLayout.addView(pushLayout);

	}

	/**
	 * Opens the game activity with TARGET "1"; any failure, such as a null activity after
	 * detaching, is printed and the tap is ignored.
	 */
	private View.OnClickListener pushLinkClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				Intent intent = SdGundamSumouActivity.createIntent(getActivity().getApplicationContext());
				intent.putExtra("TARGET", "1");
				startActivity(intent);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * Same as the first link but with TARGET "2".
	 */
	private View.OnClickListener pushLinkClickListener2 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				Intent intent = SdGundamSumouActivity.createIntent(getActivity().getApplicationContext());
				intent.putExtra("TARGET", "2");
				startActivity(intent);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * Must be called before setDisplayContentsList, since rows read the value while they are being
	 * built and do not update later.
	 */
	public void setIsMember(boolean isMember) {
		this.isMember = isMember;
	}

	/**
	 * Loads the contents list and builds the sections. The request bean is sent without any field
	 * set; the listener then runs on a response, on an exception or on maintenance, and each path
	 * hides progress, stops the refresh spinner and resets mIsShowProgress. Sections are only ever
	 * appended, so callers clear contentsMainLayout first when reloading.
	 */
	public void setDisplayContentsList() {
		Timber.d("setDisplayContentsList start !! ——————————————————————————————— ");
		try {
			// Looked up on every call; its non-null value afterwards is what onActivityCreated
			// takes as the sign that the screen was already built.
			contentsMainLayout = (LinearLayout) rootView.findViewById(R.id.contents_main_layout);
			//Create ImageLoader instance
			imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();

			// Skipped on pull-to-refresh, where the swipe spinner already shows progress.
			if(mIsShowProgress){
				showProgressDialog();
			}

			GetContentsListV2RequestBean b = new GetContentsListV2RequestBean();
			GetContentsListV2Task t = new GetContentsListV2Task();
			t.set_listener(new GetContentsListV2TaskListener() {

				@Override
				public void GetContentsListV2OnResponse(GetContentsListV2ResponseBean result) {
					try{
						// A response arriving after the fragment has left its activity is dropped,
						// since resources and the activity are no longer reachable; the return
						// still passes through finally, so the progress dialog and spinner are
						// reset anyway.
						if (!isAdded()) {
							Timber.d(" ---------------- setDisplayContentsList() : GetContentsListV2OnResponse() : isAdded() false ... ");
							return;
						}
						Timber.d("GetContentsListV2OnResponse");

						// レスポンスデータをクラスメンバ変数に保存する
						responseBean = result;
						// All arrays are replaced together, before any view is built, so every
						// listener wired below reads from the same response.
						specialInfoArray = result.getData().getSpecial_info_list();
						contentsViewingHistoryInfos = result.getData().getActivity_history();
						newsInfoArray = result.getData().getNews_info_list();
						movieInfoArray = result.getData().getMovie_info_list();
						liveArray = result.getData().getLive_info_list();
						musicInfoArray = result.getData().getMusic_info_list();
						playlistInfoArray = result.getData().getMusic_playlist_info();
						bookInfoArray = result.getData().getBook_info_list();
						eventArray = result.getData().getEvent_list();
						presentArray = result.getData().getPresent_list();
						goodsArray = result.getData().getGoods_list();
						enqueteArray = result.getData().getEnquete_list();
						auctionArray = result.getData().getAuction_list();
						photoInfoArray = result.getData().getPhoto_info_list();
						photoCustomAlbumInfoArray = result.getData().getCustom_album_info();

						// Walks the stored order; each id adds its section only when its array has
						// entries, a multi-section category such as movies can add several blocks,
						// and unknown ids reach default and add nothing.
						for ( int order : orderList ) {
							switch ( order ) {
								// Builds one VodRowDataInfo per movie section with one row per
								// movie; the limit of 10 passed to createMovieView means the
								// see-more link appears only when the total count exceeds ten.
								case 3:
									Timber.d( "onCreateView movieInfoArray.length :: " + movieInfoArray.length );
									if ( movieInfoArray.length > 0 ) {
										Timber.d( "onCreateView : add layout vod" );

										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();
										for ( movie_info i : movieInfoArray ) {
											List<VodRowData> dataList = new ArrayList<VodRowData>();
											for ( movie d : i.getMovie_list() ) {
												// Only a free flag of exactly 1 gives the value 1;
												// any other flag leaves 0, and createMovieView shows
												// the free mark only for 1.
												Integer free_icon_visibility = 0;
												if ( d.getFree_flg() == 1 ) {
													free_icon_visibility = 1;
												}
												dataList.add(
														new VodRowData( d.getKey_image_url(), d.getSeries_title(), 0, View.GONE, 0, View.GONE, d.getContents_id(), VodRowData.ROW_TYPE_MOVIE, free_icon_visibility )
												);
											}

											GenreListResponseBean.key_info keyInfo = i.getKey_info();

											Integer total = i.getTotal_count();

											// A section without a usable key, meaning null key
											// info, a null key id or a key id of 0, is marked
											// title-only, so createMovieView draws just the
											// category title for it with no rows and no see-more
											// link.
											if(keyInfo == null || keyInfo.getKey_id() == null || keyInfo.getKey_id().equals(0)){
												VodRowDataInfo vodRowDataInfo = new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0]), keyInfo, total );
												vodRowDataInfo.isTitleOnly = true;
												vodRowDataInfos.add( vodRowDataInfo );
											}
											else {
												vodRowDataInfos.add( new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0] ), keyInfo, total ) );
											}
										}

										// Category name used as the block title whenever a section
										// has no name or no key.
										String category_name = getResources().getString( R.string.contents_category_name_vod );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, movieRowClickListner, movieMoreSeeClickListner, 10 );
									}
									break;
								// Same shape as movies but without the title-only rule: the key
								// info and total are passed through unchecked, and rows use the
								// thumbnail URL and title.
								case 4:
									Timber.d( "onCreateView liveArray.length :: " + liveArray.length );
									if ( liveArray.length > 0 ) {
										Timber.d( "onCreateView : add layout live" );

										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();
										for ( live_info i : liveArray ) {
											List<VodRowData> dataList = new ArrayList<VodRowData>();
											for ( live d : i.getLive_list() ) {
												Integer free_icon_visibility = 0;
												if ( d.getFree_flg() == 1 ) {
													free_icon_visibility = 1;
												}
												dataList.add(
														new VodRowData( d.getThumbnail_url(), d.getTitle(), 0, View.GONE, 0, View.GONE, d.getContents_id(), VodRowData.ROW_TYPE_LIVE, free_icon_visibility )
												);
											}
											vodRowDataInfos.add(
													new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0] ), i.getKey_info(), i.getTotal_count() )
											);
										}

										String category_name = getResources().getString( R.string.contents_category_name_live );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, liveRowClickListner, liveMoreSeeClickListner, 10 );
									}
									break;
								// Music sections follow the movie shape with the small image; note
								// that createMovieView treats a block titled with the music
								// category name specially for see-more.
								case 5:
									if ( musicInfoArray.length > 0 ) {
										Timber.d( "onCreateView : add layout music" );

										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();
										for ( music_info i : musicInfoArray ) {
											List<VodRowData> dataList = new ArrayList<VodRowData>();
											for ( music d : i.getMusic_list() ) {
												Integer free_icon_visibility = 0;
												if ( d.getFree_flg() == 1 ) {
													free_icon_visibility = 1;
												}
												dataList.add(
														new VodRowData( d.getImage_small_url(), d.getTitle(), 0, View.GONE, 0, View.GONE, d.getContents_id(), VodRowData.ROW_TYPE_MUSIC, free_icon_visibility )
												);
											}
											vodRowDataInfos.add(
													new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0] ), i.getKey_info(), i.getTotal_count() )
											);
										}

										String category_name = getResources().getString( R.string.contents_category_name_music );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, musicRowClickListner, musicMoreSeeClickListner, 10 );
									}
									break;
								// Book rows use the book series title and get the taller caption
								// area chosen for ROW_TYPE_BOOK in createMovieView.
								case 6:
									if ( bookInfoArray.length > 0 ) {
										Timber.d( "onCreateView : add layout book" );

										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();
										for ( book_info i : bookInfoArray ) {
											List<VodRowData> dataList = new ArrayList<VodRowData>();
											for ( book d : i.getBook_list() ) {
												Integer free_icon_visibility = 0;
												if ( d.getFree_flg() == 1 ) {
													free_icon_visibility = 1;
												}
												dataList.add(
														new VodRowData( d.getImage_small_url(), d.getBseries_title(), 0, View.GONE, 0, View.GONE, d.getContents_id(), VodRowData.ROW_TYPE_BOOK, free_icon_visibility )
												);
											}
											vodRowDataInfos.add(
													new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0] ), i.getKey_info(), i.getTotal_count() )
											);
										}

										String category_name = getResources().getString( R.string.contents_category_name_book );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, bookRowClickListner, bookMoreSeeClickListner, 10 );
									}
									break;
								// Events, presents, auctions, goods and enquetes arrive as flat
								// arrays, so all items go into one VodRowDataInfo built with the
								// item_seq constructor; its tag index is 0 and each row index
								// equals the array position, which is what their row listeners
								// read. Their limit of 5 shows see-more only above five total
								// items.
								case 7:
									Timber.d( "onCreateView : add layout event" );
									if ( eventArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( event d : eventArray ) {
											dataList.add( new VodRowData( d.getImage_small_url(), d.getEvent_title(), 0, View.GONE, 0, View.GONE, 0, VodRowData.ROW_TYPE_EVENT, 0 ) );
										}

										// The total from the response, not the array length,
										// decides see-more, e.g. four events shown with a total of
										// 9 still show the link, while a total of 5 hides it.
										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getEvent_list_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_memberevent );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, eventRowClickListner, eventMoreSeeClickListner, 5 );
									}
									break;
								// Presents use ROW_TYPE_OTHER with the flat-list layout; taps open
								// the present detail by id from presentArray.
								case 8:
									Timber.d( "onCreateView : add layout present" );
									if ( presentArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( GetContentsListV2ResponseBean.present d : presentArray ) {
											dataList.add( new VodRowData( d.getImage(), d.getTitle(), 0, View.GONE, 0, View.GONE, 0, VodRowData.ROW_TYPE_OTHER, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getPresent_list_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_present );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, presentRowClickListner, presentMoreSeeClickListner, 5 );
									}
									break;
								// Auctions use the same flat-list shape as presents; taps open an
								// in-app web page for the auction.
								case 9:
									Timber.d( "onCreateView : add layout auction" );
									if ( auctionArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( GetContentsListV2ResponseBean.auction d : auctionArray ) {
											dataList.add( new VodRowData( d.getImage(), d.getTitle(), 0, View.GONE, 0, View.GONE, 0, VodRowData.ROW_TYPE_OTHER, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getAuction_list_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_auction );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, auctionRowClickListner, auctionMoreSeeClickListner, 5 );
									}
									break;
								// Photo sections follow the movie shape without free flags; see
								// the title check in createMovieView for how a photo-titled block
								// treats see-more.
								case 10:
									Timber.d( "onCreateView : add layout photo" );
									if ( photoInfoArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();
										for ( photo_info i : photoInfoArray ) {
											List<VodRowData> dataList = new ArrayList<VodRowData>();
											for ( photo_album_list_info d : i.getPhoto_list() ) {
												dataList.add(
														new VodRowData( d.getImage_small_url(), d.getP_album_title(), 0, View.GONE, 0, View.GONE, d.getContents_id(), VodRowData.ROW_TYPE_PHOTO, 0 )
												);
											}
											vodRowDataInfos.add(
													new VodRowDataInfo( i.getSection_name(), dataList.toArray( new VodRowData[0] ), i.getKey_info(), i.getTotal_count() )
											);
										}

										String category_name = getResources().getString( R.string.contents_category_name_photo );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, photoRowClickListner, photoMoreSeeClickListner, 10 );
									}
									break;
								// Custom albums form one flat block whose rows carry the custom
								// album id rather than a contents id.
								case 11:
									Timber.d( "onCreateView : add layout custom album" );
									if ( photoCustomAlbumInfoArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( photo_custom_album_info d : photoCustomAlbumInfoArray ) {
											dataList.add( new VodRowData( d.getImage_url(), d.getTitle(), 0, View.GONE, 0, View.GONE, d.getCustom_album_id(), VodRowData.ROW_TYPE_CUSTOM_ALBUM, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getCustom_album_info_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_custom_album );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, customAlbumRowClickListner, customAlbumMoreSeeClickListner, 10 );
									}
									break;
								// Playlists form one flat block with the playlist id in each row;
								// the playlist row listener reads only the row part of the tag.
								case 12:
									Timber.d( "onCreateView : add layout playlist" );
									if ( playlistInfoArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( playlist_info d : playlistInfoArray ) {
											dataList.add( new VodRowData( d.getImage_small_url(), d.getTitle(), 0, View.GONE, 0, View.GONE, d.getPlaylist_id(), VodRowData.ROW_TYPE_PLAYLIST, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getMusic_playlist_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_playlist );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, playlistRowClickListner, playlistMoreSeeClickListner, 10 );
									}
									break;
								// Viewing history gets its own horizontal list builder rather than
								// createMovieView, and reads contentsViewingHistoryInfos directly.
								case 13:
									if ( contentsViewingHistoryInfos.length > 0 ) {
										Timber.d( "onCreateView : add layout contents_view_history" );

										createContentsViewHistoryView( initialInflator, initialContainer, viewHistoryRowClickListner, viewHistoryMoreSeeClickListner );
									}
									break;
								// News and special banners have dedicated builders that read their
								// arrays from the fields set above.
								case 2:
									if ( newsInfoArray.length > 0 ) {
										Timber.d( "onCreateView : add layout news" );
										createNewsView( initialInflator, initialContainer );
									}
									break;
								// Building the banner sets specialView, which is what lets the
								// finally block and onResume start the slideshow.
								case 1:
									if ( specialInfoArray.length > 0 ) {
										Timber.d( "onCreateView : add layout special" );
										createSpecialView( initialInflator, initialContainer );
									}
									break;
								// For one tenant id the withheld column news block goes in right
								// above goods, whether or not goods exist; columnView is only
								// filled when id 2 came earlier in the order list and created it.
								case 14:
									if ( Property.getTenantId().equals( "toei" ) ) {
										if ( columnView != null ){
											contentsMainLayout.addView(columnView);
											columnView = null;
										}

									}
									Timber.d( "onCreateView : add layout goods" );
									if ( goodsArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( GetContentsListV2ResponseBean.goods d : goodsArray ) {
											dataList.add( new VodRowData( d.getImage(), d.getTitle(), 0, View.GONE, 0, View.GONE, 0, VodRowData.ROW_TYPE_OTHER, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getGoods_list_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_goods );

										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, goodsRowClickListner, goodsMoreSeeClickListner, 5 );
									}
									break;
								// A null enquete list skips the section as well as an empty one.
								case 15:
									Timber.d( "onCreateView : add layout enquete" );
									if ( enqueteArray != null && enqueteArray.length > 0 ) {
										List<VodRowDataInfo> vodRowDataInfos = new ArrayList<VodRowDataInfo>();

										List<VodRowData> dataList = new ArrayList<VodRowData>();
										for ( GetContentsListV2ResponseBean.enquete d : enqueteArray ) {
											dataList.add( new VodRowData( d.getImage(), d.getTitle(), 0, View.GONE, 0, View.GONE, 0, VodRowData.ROW_TYPE_OTHER, 0 ) );
										}

										vodRowDataInfos.add( new VodRowDataInfo( 0, "", dataList.toArray( new VodRowData[0] ), result.getData().getEnquete_list_total_count() ) );

										String category_name = getResources().getString( R.string.contents_category_name_enquete );
										createMovieView( initialInflator, initialContainer, vodRowDataInfos, category_name, enqueteRowClickListner, enqueteMoreSeeClickListner, 5 );
									}
									break;
								// Shown only when the stored banner URL is neither null nor empty.
								case 16:
									Timber.d( "onCreateView : add layout game" );
									if (com.brinoren.sfs.common.core.Preference.getPrefGfcGameBannerUrl() != null && !com.brinoren.sfs.common.core.Preference.getPrefGfcGameBannerUrl().equals("")) {
										createGameView( initialInflator, initialContainer );
									}
									break;
								default:
									break;
							}
						}
					} catch (Exception e){
						// An exception while building, such as a null array, stops the remaining
						// sections but leaves those already added on screen.
						Timber.e(e, "GetContentsListV2OnResponse");
					} finally {
						// プログレス表示停止
						hideProgressDialog();
						// Runs for every response, including the early return for a detached
						// fragment; the slideshow starts only when a special banner view has been
						// built.
						mSwipeRefreshLayout.setRefreshing(false);
						mIsShowProgress = true;
						// スライドショー(5秒送り)タイマースタート
						if (specialView != null){
							slideShowTimerStart();
						}
					}
				}

				@Override
				public void GetContentsListV2OnException(Exception e) {
					// Network or parse errors end loading the same way as a response and then show
					// an error; no sections are added.
					Timber.e(e, "GetContentsListV2OnException");
					// プログレス表示停止
					hideProgressDialog();
					mSwipeRefreshLayout.setRefreshing(false);
					mIsShowProgress = true;
					showError(e);
				}

				// Only loading state is reset here; nothing is shown to the user by this callback.
				@Override
				public void GetContentsListV2OnMaintenance(BaseResponseBean result) {
					// プログレス表示停止
					hideProgressDialog();
					mSwipeRefreshLayout.setRefreshing(false);
					mIsShowProgress = true;
					Timber.d("GetContentsListV2OnMaintenance");
				}
			});
			// Wraps the single request for the varargs execute; when the task is an AsyncTask it
			// is started through AsyncTaskInstrumentation.execute, otherwise through its own
			// execute.
			GetContentsListV2RequestBean[] bb = {b};

			if (!(t instanceof AsyncTask)) {
				t.execute(bb);
			} else {
				AsyncTaskInstrumentation.execute((AsyncTask) t, bb);
			}
		}
		catch (Exception e) {
			// Covers failures while preparing or starting the request, such as a detached
			// activity; loading state is reset here because no listener callback will follow.
			Timber.e(e, "setDisplayContentsList");
			hideProgressDialog();
			mSwipeRefreshLayout.setRefreshing(false);
			mIsShowProgress = true;
		}

	}

	/**
	 * Adds a 160 dp high banner that loads the game image URL from preferences; the same height is
	 * set on both the block and the image, and tapping it opens the game activity with TARGET "1".
	 */
	private void createGameView(LayoutInflater inflater, ViewGroup group) {
		View gameLayout = inflater.inflate(R.layout.fragment_module_contents_game, group, false);

		ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int)RenewalUtil.convertDpToPx(getContext(), 160));
		gameLayout.setLayoutParams(layoutParams2);

		NetworkImageView thumbnailImageView = (NetworkImageView) gameLayout.findViewById(R.id.contents_game_thumbnail);

		Timber.d("createGameView thumbnailImageView :: " + thumbnailImageView);

		thumbnailImageView.setImageUrl(com.brinoren.sfs.common.core.Preference.getPrefGfcGameBannerUrl(), imageLoader);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				(int)RenewalUtil.convertDpToPx(getContext(), 160));
		thumbnailImageView.setLayoutParams(layoutParams);

		thumbnailImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Errors while starting the activity are printed and the tap is ignored.
					Intent intent = new Intent(getActivity().getApplicationContext(), SdGundamSumouActivity.class);
					intent.putExtra("TARGET", "1");
					startActivity(intent);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		contentsMainLayout.addView(gameLayout);
	}

	/**
	 * Non-null once a banner pager has been built; onResume, onPause and the load's finally block
	 * use it to decide whether the slideshow timer applies.
	 */
	private View specialView;
	/**
	 * Pager shared with the slideshow animation and with onActivityCreated, which resets its
	 * adapter on reuse.
	 */
	private SmoothScrollViewPager viewPager;
	/**
	 * Builds the banner pager from specialInfoArray; the caller adds it only when the array is
	 * non-empty, so reading index 0 for the first title is in range.
	 */
	private void createSpecialView(LayoutInflater inflater, ViewGroup group) {
		specialView = inflater.inflate(R.layout.fragment_module_contents_special, group, false);
		viewPager = (SmoothScrollViewPager)specialView.findViewById(R.id.special_list_container);
		contentsSpcialImageAdapter = new ContentsSpecialImagePagerAdapter(getActivity(), specialInfoArray, imageLoader);
		viewPager.setAdapter(contentsSpcialImageAdapter);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setDuration(500);

		// Drops any pages the adapter holds for this pager and refreshes it before the click
		// listener is attached.
		contentsSpcialImageAdapter.destroyAllItem(viewPager);
		contentsSpcialImageAdapter.notifyDataSetChanged();
		contentsSpcialImageAdapter.setImageClickListener(specialImageClickListener);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		viewPager.setCurrentItem(0);

		// The title overlay shows only when the preference equals 1; its text starts at the first
		// banner and onPageSelected keeps it in step.
		if (com.brinoren.sfs.common.core.Preference.getPrefOnSpecialTitleDisplay() == 1){
			RelativeLayout specialTitleLayout = (RelativeLayout)specialView.findViewById(R.id.special_title_overlay);
			specialTitleLayout.setVisibility(View.VISIBLE);
			TextView titleTextView = (TextView)specialView.findViewById(R.id.special_title);
			titleTextView.setText(specialInfoArray[0].getSpecial_name());
		}

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// position indexes specialInfoArray directly because the adapter was created from
				// the same array; the text is updated even when the overlay is hidden.
				TextView titleTextView = (TextView)specialView.findViewById(R.id.special_title);
				titleTextView.setText(specialInfoArray[position].getSpecial_name());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Pull-to-refresh is disabled while the pager is dragged or settling and enabled
				// again once it is idle, so a sideways swipe on the banner does not also start a
				// reload.
				mSwipeRefreshLayout.setEnabled( state == ViewPager.SCROLL_STATE_IDLE );
			}
		});

		// Pauses the slideshow while a finger is down or moving and restarts it, with a fresh
		// five-second delay, on release, cancel or outside touch, so an automatic page change does
		// not happen during a manual swipe.
		viewPager.canScrollCheckInterface = new SmoothScrollViewPager.CanScrollCheckInterface() {
			@Override
			public boolean canScrollCheck(MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
					case MotionEvent.ACTION_DOWN:
						slideShowTimerCancel();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						slideShowTimerStart();
						break;
				}
				return true;
			}
		};

		PageIndicatorView pageIndicatorView = (PageIndicatorView)specialView.findViewById(R.id.pageIndicatorView);
		// With a single banner there is nothing to page through, so the indicator is hidden and
		// not bound to the pager.
		if ( specialInfoArray.length > 1 ) {
			pageIndicatorView.setViewPager(viewPager);
			pageIndicatorView.setPosition(0);
		}
		else {
			pageIndicatorView.setVisibility(View.GONE);
		}

		Point size = RenewalUtil.getScreenSize( ((GlobalNaviActivity)getActivity()).getWindowManager() );
		// Banner height is a quarter of the screen height, e.g. a screen 1920 px high gives 480
		// px.
		int height = size.y / 4;

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				height
		);
		specialView.findViewById(R.id.special_list_container).setLayoutParams(layoutParams);

		contentsMainLayout.addView(specialView);
	}

	// 各レイアウトに設定するクリックリスナ
	private ContentsSpecialImagePagerAdapter.OnPageImageClickListener specialImageClickListener = new ContentsSpecialImagePagerAdapter.OnPageImageClickListener() {
		@Override
		public void OnPageImageClick(View v, special_info info) {
			// Info type 0 tracks a label made of a fixed prefix, the article number and the
			// special name, e.g. prefix/42/name, then opens that article as a special feed; type 1
			// opens the live detail with its thumbnail; any other type does nothing.
			if (info.getInfo_type() == 0){
				int article_no = info.getArticle_no();

				TrackingManager.sharedInstance().track(String.format("特集バナー/%d/%s", article_no, info.getSpecial_name()), "特集バナー", new ArrayList<String>(Arrays.asList(String.valueOf(article_no))));

				FanfeedDetailFragment f = FanfeedDetailFragment.createInstance(
						article_no,
						0,
						0,
						false, //anchorFlag
						false, //commentAnchorFlag
						-1, //deliverd_time
						true //isSpecial
				);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);

			}else if (info.getInfo_type() == 1){
				// 生中継動画
				int contentID = info.getContents_id();
				String imageUrl = info.getThumbnail_url();

				LiveDetailCompatFragment f = LiveDetailCompatFragment.createInstance(
						contentID,
						imageUrl
				);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			}

		}
	};

	/**
	 * Reads a "category_row" tag set by createNewsView, e.g. "1_3" opens the fourth feed of
	 * newsInfoArray[1]; because empty categories still advance the counter there, the first number
	 * is the array index. Bad tags or stale indexes are caught and logged.
	 */
	public View.OnClickListener newsRowClickListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );
				news_info i = newsInfoArray[categoryIndex];
				feed_info f = i.getFeed_list()[rowIndex];
				FanfeedDetailFragment fragment = FanfeedDetailFragment.createInstance(
						f.getArticle_no(),
						f.getFeed_type(),
						0,
						false, //anchorFlag
						false, //commentAnchorFlag
						-1, //deliverd_time
						true //isSpecial
				);
				((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
			} catch (Exception e){
				Timber.e(e, "newsRowClickListner");
			}
		}
	};
	
	/**
	 * Header and see-more tags hold the category index only, which picks the category id and name
	 * for the full news list.
	 */
	public View.OnClickListener newsMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int index = Integer.parseInt( (String)v.getTag() );
				news_info i = newsInfoArray[index];
				ContentsMoreNewsListFragment fragment = ContentsMoreNewsListFragment.createInstance(i.getCategory_id(), i.getCategory_name());
				((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
			} catch (Exception e){
				Timber.e(e, "newsMoreSeeClickListner");
			}
		}
	};
	
	/**
	 * Adds one block per news category that has feeds, each a vertical list of rows with date,
	 * title and an optional first thumbnail; categoryIndex follows newsInfoArray positions so the
	 * tags match the listeners.
	 */
	private void createNewsView(LayoutInflater inflater, ViewGroup group) {
		int categoryIndex = 0;

		for ( news_info i : newsInfoArray ) {
			if ( i.getFeed_list().length < 1 ) {
				// タグの添字を newsInfoArray と揃えるため空カテゴリも数える
				categoryIndex ++;
				continue;
			}
			View newsLayout = inflater.inflate(R.layout.fragment_module_contents_news, group, false);
			LinearLayout scrollLinearList = (LinearLayout)newsLayout.findViewById(R.id.news_list_layout);
			
			int rowIndex = 0;
			for ( feed_info f : i.getFeed_list() ) {
				View vodLayout = inflater.inflate(R.layout.list_row_module_contents_more_news_list, group, false );
				
				NetworkImageView thumbnailImageView = (NetworkImageView) vodLayout.findViewById(R.id.contents_more_news_thumbnail);
				// サムネイル画像が存在する場合のみ、サムネイルビューを設定
				thumbnail_info[] t = f.getThumbnails();
				String u = null;
				// Only the first thumbnail is used, read after the length check; the row's layout
				// params are cast to FrameLayout params, so the row layout must sit in a
				// FrameLayout in the inflated row.
				if ( t != null && t.length > 0 ) {
					u = t[0].getThumbnail();
					thumbnailImageView.setVisibility(View.VISIBLE);
					loadThumbnail(thumbnailImageView, u, imageLoader);
					// サムネイル存在時はrelativeLayout高さをmatch_parentに指定する
					RelativeLayout rowLayout = (RelativeLayout)vodLayout.findViewById(R.id.contents_more_news_row_main_layout);
					FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) rowLayout.getLayoutParams();
					llp.height = ViewGroup.LayoutParams.MATCH_PARENT;
					rowLayout.setLayoutParams(llp);
				} else {
					thumbnailImageView.setVisibility(View.GONE);
					// サムネイル非存在時はrelativeLayout高さを80DPに指定する
					RelativeLayout rowLayout = (RelativeLayout)vodLayout.findViewById(R.id.contents_more_news_row_main_layout);
					FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) rowLayout.getLayoutParams();
					llp.height = RenewalUtil.convertDpToPx(getContext(), 80);
					rowLayout.setLayoutParams(llp);
				}
				// いらない情報非表示
				vodLayout.findViewById(R.id.contents_more_news_menu_item_next).setVisibility(View.GONE);

				RelativeLayout rl = (RelativeLayout)vodLayout.findViewById(R.id.contents_more_news_row_main_layout);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)rl.getLayoutParams();
				params.leftMargin = 0;
				params.rightMargin = 0;
				rl.setLayoutParams(params);

				vodLayout.findViewById(R.id.contents_more_news_border_line).setVisibility(View.GONE);

				TextView date = (TextView)vodLayout.findViewById(R.id.contents_more_news_publish_start_date);
				TextView summary = (TextView)vodLayout.findViewById(R.id.contents_more_news_title);
				TextView body = (TextView)vodLayout.findViewById(R.id.contents_more_news_body_text);
				TextView part_free = (TextView) vodLayout.findViewById(R.id.contents_more_news_part_free);
				// The partly-free label shows only to non-members on articles whose members-only
				// flag is 0; INVISIBLE rather than GONE keeps the label's space in the row.
				if (!isMember && f.getMembers_only_flg() == 0) {
						part_free.setVisibility(View.VISIBLE);
				} else {
						part_free.setVisibility(View.INVISIBLE);
				}

				date.setText(f.getArticle_date());
				summary.setText(f.getArticle_title());
				body.setVisibility(View.GONE);
				
				// Tag "category_row", e.g. the third feed of the second category gives "1_2",
				// decoded by newsRowClickListner.
				vodLayout.setTag(categoryIndex + INDEX_SEPARATOR + rowIndex);
				vodLayout.setOnClickListener(newsRowClickListner);
				scrollLinearList.addView(vodLayout);
				
				rowIndex ++;
			}
			TextView headerTitleTextView = (TextView)newsLayout.findViewById(R.id.contents_news_title);
			// The header title is hidden yet still gets a tag and listener like the subtitle and
			// see-more views; the visible category name is the subtitle.
			headerTitleTextView.setText("");
			headerTitleTextView.setVisibility(View.GONE);
			headerTitleTextView.setTag("" + categoryIndex);
			headerTitleTextView.setOnClickListener(newsMoreSeeClickListner);
			TextView headerSubTitleTextView = (TextView)newsLayout.findViewById(R.id.contents_news_subtitle);
			headerSubTitleTextView.setText(i.getCategory_name());
			headerSubTitleTextView.setTag("" + categoryIndex);
			headerSubTitleTextView.setOnClickListener(newsMoreSeeClickListner);
			// News uses a fixed threshold of 3: a total of 4 or more, or a missing total, shows
			// the see-more link, while 3 or fewer hides it and removes all three header listeners.
			TextView seemore = (TextView)newsLayout.findViewById(R.id.contents_news_see_more);
			seemore.setTag("" + categoryIndex);
			seemore.setOnClickListener(newsMoreSeeClickListner);

			//データ数が、一定数以下の場合は、「もっと見る」を非表示にする。
			if ( i.getTotal_count() == null || i.getTotal_count() > 3 ) {
				// 「もっと見る」表示
				newsLayout.findViewById(R.id.contents_news_see_more_layout).setVisibility(View.VISIBLE);
			}
			else {
				// 「もっと見る」非表示
				headerTitleTextView.setOnClickListener(null);
				headerSubTitleTextView.setOnClickListener(null);
				seemore.setOnClickListener(null);
				newsLayout.findViewById(R.id.contents_news_see_more_layout).setVisibility(View.GONE);
			}

			// For one tenant id, a category with a fixed name is held in columnView instead of
			// being added so order id 14 can place it; every other block is appended at once.
			if(Property.getTenantId().equals("toei")) {
				if(i.getCategory_name().equals("コラム")){
					columnView = newsLayout;
				}else{
					contentsMainLayout.addView(newsLayout);
				}
			}else{
				contentsMainLayout.addView(newsLayout);
			}

			// Advanced after every added block, matching the increment for empty categories above.
			categoryIndex ++;
		}
	}
	
	/**
	 * Tag "c_r" comes from createMovieView, where c counts every VodRowDataInfo including skipped
	 * empty ones, so c is the movieInfoArray index; an empty movie list in that category returns
	 * without navigating.
	 */
	public View.OnClickListener movieRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );

				if(movieInfoArray[categoryIndex].getMovie_list().length == 0){
					return;
				}

				movie_info i = movieInfoArray[categoryIndex];
				int contentsID = i.getMovie_list()[rowIndex].getContents_id();
				VodDetailFragment f = VodDetailFragment.createInstance(contentsID);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "movieRowClickListner");
			}
		}
	};
	
	/**
	 * Opens the video list filtered by that section's key info; the tag is the section index only.
	 */
	public View.OnClickListener movieMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int index = Integer.parseInt( (String)v.getTag() );
				movie_info i = movieInfoArray[index];
				
				VodTopFragment f = VodTopFragment.createInstance(i.getKey_info());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "movieMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the live detail with the item's contents id and thumbnail URL, using the same "c_r"
	 * decoding as movie rows.
	 */
	public View.OnClickListener liveRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );

				if(liveArray[categoryIndex].getLive_list().length == 0){
					return;
				}

				live d = liveArray[categoryIndex].getLive_list()[rowIndex];
				LiveDetailCompatFragment f = LiveDetailCompatFragment.createInstance(d.getContents_id(), d.getThumbnail_url());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "liveRowClickListner");
			}
		}
	};

	public View.OnClickListener liveMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				// Splits the tag and takes the first part, so it accepts the plain "c" form that
				// headers carry.
				int index = Integer.parseInt( ((String)v.getTag()).split(INDEX_SEPARATOR)[0] );
				LiveTopCompatFragment f = LiveTopCompatFragment.createInstance(liveArray[index].getKey_info());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "liveMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the music album detail for the row's contents id; an empty music list in that category
	 * returns without navigating.
	 */
	public View.OnClickListener musicRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );

				if(musicInfoArray[categoryIndex].getMusic_list().length == 0){
					return;
				}

				int contentsID = musicInfoArray[categoryIndex].getMusic_list()[rowIndex].getContents_id();
				MusicAlbumDetailFragment f = MusicAlbumDetailFragment.createInstance(contentsID);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "musicRowClickListner");
			}
		}
	};

	/**
	 * Opens the music top screen whatever the section; a tag that is not a number still ends in
	 * the catch because of the parse.
	 */
	public View.OnClickListener musicMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int index = Integer.parseInt( (String)v.getTag() );
				musicInfoArray[index].getKey_info();
				MusicTopV2Fragment f = new MusicTopV2Fragment();
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "musicMoreSeeClickListner");
			}
		}
	};

	/**
	 * Playlists share one block with tag index 0, so only the row part is read and equals the
	 * position in playlistInfoArray, e.g. "0_2" opens the third playlist.
	 */
	public View.OnClickListener playlistRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				MusicPlaylistDetailFragment f = MusicPlaylistDetailFragment.createInstance(playlistInfoArray[rowIndex].getPlaylist_id());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "playlistRowClickListner");
			}
		}
	};

	/**
	 * Opens the playlist list screen; the tag is not read.
	 */
	public View.OnClickListener playlistMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				MusicPlaylistFragment f = MusicPlaylistFragment.createInstance(1);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "playlistMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the photo album detail for the row's contents id; an empty photo list in that category
	 * returns without navigating.
	 */
	public View.OnClickListener photoRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );

				if(photoInfoArray[categoryIndex].getPhoto_list().length == 0){
					return;
				}

				int contentsID = photoInfoArray[categoryIndex].getPhoto_list()[rowIndex].getContents_id();
				PhotoAlbumDetailFragment f = PhotoAlbumDetailFragment.createInstance(contentsID);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "photoRowClickListner");
			}
		}
	};

	/**
	 * Opens the photo top screen filtered by the section's key info.
	 */
	public View.OnClickListener photoMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int index = Integer.parseInt( (String)v.getTag() );
				PhotoTopFragment f = PhotoTopFragment.createInstance(photoInfoArray[index].getKey_info());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "photoMoreSeeClickListner");
			}
		}
	};

	/**
	 * Same single-block rule as playlists: the row part is the position in
	 * photoCustomAlbumInfoArray.
	 */
	public View.OnClickListener customAlbumRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				PhotoCustomAlbumDetailFragment f = PhotoCustomAlbumDetailFragment.createInstance(photoCustomAlbumInfoArray[rowIndex].getCustom_album_id());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "photoRowClickListner");
			}
		}
	};

	/**
	 * Opens the custom album list screen; the tag is not read.
	 */
	public View.OnClickListener customAlbumMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				PhotoCustomAlbumFragment f = PhotoCustomAlbumFragment.createInstance(1);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "photoMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the book detail for the row's contents id; an empty book list in that category returns
	 * without navigating.
	 */
	public View.OnClickListener bookRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int categoryIndex = Integer.parseInt( index[0] );
				int rowIndex = Integer.parseInt( index[1] );

				if(bookInfoArray[categoryIndex].getBook_list().length == 0){
					return;
				}

				int contentsID = bookInfoArray[categoryIndex].getBook_list()[rowIndex].getContents_id();
				BookDetailV2Fragment f = BookDetailV2Fragment.createInstance(contentsID);
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "bookRowClickListner");
			}
		}
	};

	/**
	 * Opens the book top screen filtered by the section's key info.
	 */
	public View.OnClickListener bookMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				int index = Integer.parseInt( (String)v.getTag() );
				BookTopV2Fragment f = BookTopV2Fragment.createInstance(bookInfoArray[index].getKey_info());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "bookMoreSeeClickListner");
			}
		}
	};

	/**
	 * Event rows open a ticket detail by article number; the row index is the position in
	 * eventArray.
	 */
	public View.OnClickListener eventRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				TicketDetailFragment f = TicketDetailFragment.createInstance(eventArray[rowIndex].getArticle_no());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "eventRowClickListner");
			}
		}
	};

	/**
	 * Opens the ticket list; the tag is not read.
	 */
	public View.OnClickListener eventMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				TicketListFragment f = TicketListFragment.createInstance();
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "eventMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the present detail by id; the row index is the position in presentArray.
	 */
	public View.OnClickListener presentRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				PresentDetailFragment f = PresentDetailFragment.createInstance(presentArray[rowIndex].getPresent_id());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "presentRowClickListner");
			}
		}
	};

	/**
	 * Opens the present list; the tag is not read.
	 */
	public View.OnClickListener presentMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				PresentListFragment f = PresentListFragment.createInstance();
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "presentMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the goods detail by id; the row index is the position in goodsArray.
	 */
	public View.OnClickListener goodsRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				GoodsDetailFragment f = GoodsDetailFragment.createInstance(goodsArray[rowIndex].getGoods_id());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "goodsRowClickListner");
			}
		}
	};

	/**
	 * Opens the goods list; the tag is not read.
	 */
	public View.OnClickListener goodsMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				GoodsListFragment f = GoodsListFragment.createInstance();
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "goodsMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens the enquete detail by id; the row index is the position in enqueteArray.
	 */
	public View.OnClickListener enqueteRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				EnqueteDetailFragment f = EnqueteDetailFragment.createInstance(enqueteArray[rowIndex].getEnquete_id());
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "goodsRowClickListner");
			}
		}
	};

	/**
	 * Opens the enquete list; the tag is not read.
	 */
	public View.OnClickListener enqueteMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				EnqueteListFragment f = EnqueteListFragment.createInstance();
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "enqueteMoreSeeClickListner");
			}
		}
	};

	/**
	 * Opens an in-app web page of the auction request type for the row's URL hash, titled with the
	 * auction screen title.
	 */
	public View.OnClickListener auctionRowClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				String index[] = ((String)v.getTag()).split(INDEX_SEPARATOR);
				int rowIndex = Integer.parseInt( index[1] );
				GetContentsListV2ResponseBean.auction d = auctionArray[rowIndex];
				RenewalInnerWebFragment f = RenewalInnerWebFragment.createInstance(
						RenewalInnerWebFragment.REQUEST_TYPE_AUCTION,
						d.getUrlhash(),
						getResources().getString(R.string.title_activity_auction));
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "auctionRowClickListner");
			}
		}
	};

	/**
	 * Opens the same auction web page with an empty string in place of a URL hash.
	 */
	public View.OnClickListener auctionMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try{
				RenewalInnerWebFragment f = RenewalInnerWebFragment.createInstance(
						RenewalInnerWebFragment.REQUEST_TYPE_AUCTION,
						"",
						getResources().getString(R.string.title_activity_auction));
				((GlobalNaviActivity)getActivity()).startMyFragment(f);
			} catch (Exception e){
				Timber.e(e, "auctionMoreSeeClickListner");
			}
		}
	};
	
	/**
	 * Appends one horizontal block per VodRowDataInfo that has rows. Each row gets a thumbnail,
	 * caption and tag "index_row" with rowClickListner; the title, subtitle and see-more views get
	 * tag "index" with moreSeeClickListener. VisibleLimit is the total count above which the
	 * see-more link shows.
	 */
	private void createMovieView(LayoutInflater inflater, ViewGroup group, List<VodRowDataInfo> rowDataInfoList, String category_name, View.OnClickListener rowClickListner, View.OnClickListener moreSeeClickListener, int VisibleLimit) {
		int index = 0;
		for ( VodRowDataInfo info : rowDataInfoList ) {
			// Skipping still advances index, e.g. entries [empty, A] give A the index 1, which is
			// A's position in the array the list was built from.
			if ( info.vodRowDatas.length < 1 ) {
				index ++;
				continue;
			}
			View vodLayout = inflater.inflate(R.layout.fragment_module_contents_vod, group, false);
			LinearLayout scrollLinearList = (LinearLayout)vodLayout.findViewById(R.id.scroll_linear_list);
			
			// Title-only blocks show the category name with the see-more area hidden; no rows are
			// inflated and no listeners are set.
			if ( info.isTitleOnly ) {
				TextView titleTextView = (TextView)vodLayout.findViewById(R.id.contents_vod_title);
				titleTextView.setText(category_name);

				vodLayout.findViewById(R.id.contents_vod_see_more_layout).setVisibility(View.GONE);

			}
			else {
				VodRowData[] vodRowDatas = info.vodRowDatas;
				int rowIndex = 0;
				for ( VodRowData data : vodRowDatas ) {
					View vodRowLayout = inflater.inflate(R.layout.list_row_module_contents_vod, group, false );

					Boolean isFreeFlg = false;

					// The free mark needs both a non-member and a free value of exactly 1.
					if ( isMember == false && data.icon_free_visiblity == 1 ) {
						isFreeFlg = true;
					}

					NetworkImageView thumbnailImageView = null;
					// The row layout holds one image view per row type; only the matching one is
					// made visible and loaded, and the others keep their layout default.
					if (data.row_type == VodRowData.ROW_TYPE_MOVIE || data.row_type == VodRowData.ROW_TYPE_LIVE) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_vod_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_MUSIC) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_music_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_PLAYLIST) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_playlist_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_BOOK) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_book_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_PHOTO) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_photo_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_CUSTOM_ALBUM) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_custom_album_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_EVENT) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_event_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					} else if (data.row_type == VodRowData.ROW_TYPE_OTHER) {
						thumbnailImageView = (NetworkImageView) vodRowLayout.findViewById(R.id.contents_other_thumbnail);
						thumbnailImageView.setVisibility(View.VISIBLE);
					}

					if (isFreeFlg) {
						ImageView part_free_mark = (ImageView)vodRowLayout.findViewById(R.id.part_free_mark);
						TextView part_free_mark_text = (TextView) vodRowLayout.findViewById(R.id.part_free_mark_text);
						part_free_mark.setVisibility(View.VISIBLE);
						part_free_mark_text.setVisibility(View.VISIBLE);
					}

					// Caption area height per type: book 247 dp, movie 160 dp times a ratio read
					// from resources (e.g. a ratio of 0.75 gives 120 dp, also applied to the
					// thumbnail), live keeps the layout's height, and every other type 160 dp.
					if (data.row_type == VodRowData.ROW_TYPE_BOOK) {
						RelativeLayout rl = (RelativeLayout)vodRowLayout.findViewById(R.id.contents_vod_caption_area);
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl.getLayoutParams();
						layoutParams.height = RenewalUtil.convertDpToPx( getActivity().getApplicationContext(), 247 );
						rl.setLayoutParams(layoutParams);
					} else if (data.row_type != VodRowData.ROW_TYPE_MOVIE && data.row_type != VodRowData.ROW_TYPE_LIVE) {
						RelativeLayout rl = (RelativeLayout)vodRowLayout.findViewById(R.id.contents_vod_caption_area);
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl.getLayoutParams();
						layoutParams.height = RenewalUtil.convertDpToPx( getActivity().getApplicationContext(), 160 );
						rl.setLayoutParams(layoutParams);
					} else if (data.row_type == VodRowData.ROW_TYPE_MOVIE) {
						RelativeLayout rl = (RelativeLayout)vodRowLayout.findViewById(R.id.contents_vod_caption_area);
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl.getLayoutParams();
						layoutParams.height = RenewalUtil.convertDpToPx( getActivity().getApplicationContext(), (int)(160 * Float.parseFloat(getResources().getString(R.string.VOD_LIST_THUMBNAIL_ASPECT_RATIO_HEIGHT))) );
						rl.setLayoutParams(layoutParams);

						ViewGroup.LayoutParams layoutParams1 = thumbnailImageView.getLayoutParams();
						layoutParams1.height = RenewalUtil.convertDpToPx( getActivity().getApplicationContext(), (int)(160 * Float.parseFloat(getResources().getString(R.string.VOD_LIST_THUMBNAIL_ASPECT_RATIO_HEIGHT))) );
						thumbnailImageView.setLayoutParams(layoutParams1);
					}

					TextView summaryTextView = (TextView)vodRowLayout.findViewById(R.id.contents_vod_summary);
					TextView commentCountTextView = (TextView)vodRowLayout.findViewById(R.id.contents_vod_comment_count);
					TextView iineCountTextView = (TextView)vodRowLayout.findViewById(R.id.contents_vod_iine_count);
					
					loadThumbnail(thumbnailImageView, data.thumnail, imageLoader);
					summaryTextView.setText(String.valueOf(data.summary));
					commentCountTextView.setText(String.valueOf(data.comment_count));
					iineCountTextView.setText(String.valueOf(data.iine_count));
					ViewGroup iineLayout = (ViewGroup)vodRowLayout.findViewById(R.id.contents_vod_iine_layout);
					// These are View visibility constants; every row built in this class passes
					// View.GONE with zero counts, so the like and comment areas stay hidden.
					iineLayout.setVisibility(data.iine_count_visibility);
					ViewGroup commentLayout = (ViewGroup)vodRowLayout.findViewById(R.id.contents_vod_comment_layout);
					commentLayout.setVisibility(data.comment_count_visibility);
					
					// Tag decoded by the row listeners, e.g. the second row of the first block
					// gives "0_1".
					vodRowLayout.setTag(index + INDEX_SEPARATOR + rowIndex);
					vodRowLayout.setOnClickListener(rowClickListner);
					scrollLinearList.addView(vodRowLayout);

					rowIndex ++;
				}
				TextView titleTextView = (TextView)vodLayout.findViewById(R.id.contents_vod_title);

				TextView subtitleTextView = (TextView)vodLayout.findViewById(R.id.contents_vod_subtitle);
				// A non-empty tag name wins and blanks the title; otherwise the title is the
				// section name when it is non-empty and a key is present, else the category name.
				// Every caller here passes a null or empty tag name, so an event block with
				// section name "" shows the category name.
				subtitleTextView.setText(info.hash_tag_nm);

				if(subtitleTextView.getText().length() != 0){
					titleTextView.setText("");
				}else{
					if ( info.section_name != null && info.section_name.length() > 0 ) {
						if ( info.keyInfo != null ) {
							titleTextView.setText( info.section_name );

						}
						else {
							titleTextView.setText(category_name);
						}
					}
					else {
						titleTextView.setText(category_name);
					}
				}

				// All three header views share the block index and the more-see listener unless
				// the count check below removes them.
				titleTextView.setTag("" + index);
				titleTextView.setOnClickListener(moreSeeClickListener);
				subtitleTextView.setTag("" + index);
				subtitleTextView.setOnClickListener(moreSeeClickListener);
				TextView seemore = (TextView)vodLayout.findViewById(R.id.contents_vod_see_more);
				seemore.setTag("" + index);
				// When the title equals the music or photo category name, the see-more layout
				// keeps its layout default and all three listeners stay. Otherwise a null total or
				// one above VisibleLimit shows it, e.g. 11 with a limit of 10, and anything else
				// hides it and clears the listeners; constructors without a total store 0, which
				// always hides it.
				seemore.setOnClickListener(moreSeeClickListener);

				//カテゴリー名が、「楽曲」 or「フォト」の場合は、「もっと見る」の対象外にする。
				if(!titleTextView.getText().equals(getResources().getString(R.string.contents_category_name_music)) &&
						!titleTextView.getText().equals(getResources().getString(R.string.contents_category_name_photo))) {
					//データ数が、一定数以下の場合は、「もっと見る」を非表示にする。
					if ( info.totalCount == null || info.totalCount > VisibleLimit ) {
						// 「もっと見る」表示
						vodLayout.findViewById(R.id.contents_vod_see_more_layout).setVisibility(View.VISIBLE);
					} else {
						// 「もっと見る」非表示
						titleTextView.setOnClickListener(null);
						subtitleTextView.setOnClickListener(null);
						seemore.setOnClickListener(null);

						vodLayout.findViewById(R.id.contents_vod_see_more_layout).setVisibility(View.GONE);
					}
				}
			}
			// Each block, title-only or not, is appended in list order below the sections already
			// added.
			contentsMainLayout.addView(vodLayout);

			index ++;
		}
	}

	// 視聴履歴リストのクリック時
	public HorizontalContentsListView.OnContentsClickListener viewHistoryRowClickListner = new HorizontalContentsListView.OnContentsClickListener() {

		@Override
		public void onContentsClick(View v, int index) {
			// index is the position reported by HorizontalContentsListView, which matches
			// contentsViewingHistoryInfos because the list data is built in array order.
			try {
				contents_viewing_history_info history_info = contentsViewingHistoryInfos[index];
				RenewalUtil.toContentsByContents_viewing_history_info((GlobalNaviActivity)getActivity(), history_info);
			} catch (Exception e){
				Timber.e(e, "viewHistoryRowClickListner");
			}
		}
	};

	/**
	 * Builds one ContentsData per history entry, with the composed title as main text and the
	 * plain title as sub text, hands the list and shared image loader to the horizontal view, and
	 * wires the see-more area to the full history screen.
	 */
	public void createContentsViewHistoryView(LayoutInflater inflater, ViewGroup group, HorizontalContentsListView.OnContentsClickListener onContentsClickListener, View.OnClickListener moreSeeClickListener) {
		View contentsHistoryLayout = inflater.inflate(R.layout.list_row_module_mypage_activity_history, group, false);
		HorizontalContentsListView horizontalContentsListView = (HorizontalContentsListView)contentsHistoryLayout.findViewById(R.id.contents_history_list_layout);

		List<HorizontalContentsListView.ContentsData> list = new ArrayList<>();

		for (int index = 0; index < contentsViewingHistoryInfos.length; index++){
			String main_title = contentsViewingHistoryInfos[index].getComposed_title();
			String sub_title = contentsViewingHistoryInfos[index].getTitle();

			int contents_kind = contentsViewingHistoryInfos[index].getContents_kind();
			if (contents_kind == 3){
				main_title = contentsViewingHistoryInfos[index].getComposed_title();
			}

			HorizontalContentsListView.ContentsData data = new HorizontalContentsListView.ContentsData(
					contentsViewingHistoryInfos[index].getImage_url(),
					onContentsClickListener,
					contentsViewingHistoryInfos[index].getContents_kind(),
					main_title,
					sub_title,
					getActivity().getApplicationContext()
			);
			list.add(data);
		}
		horizontalContentsListView.setListData(list, imageLoader);
		contentsMainLayout.addView(contentsHistoryLayout);

		View rl = contentsHistoryLayout.findViewById(R.id.contents_history_seemore_layout);
		rl.setOnClickListener(historySeemoreClickListener);
	}

	private View.OnClickListener historySeemoreClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the full viewing-history screen for membershipNumber.
			ContentsViewingHistoryFragment f = ContentsViewingHistoryFragment.createInstance(membershipNumber);
			((GlobalNaviActivity)getActivity()).startMyFragment(f);
		}
	};

	public View.OnClickListener viewHistoryMoreSeeClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};
	
	
	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() != null) {
			// Hides the support action bar and shows the header menu each time the screen returns,
			// because onDestroyView restores both; then restarts the banner slideshow if a banner
			// exists.
			setActionbarNoAnimation((GlobalNaviActivity)getActivity());	// Actionbarを強制的にセット
			((GlobalNaviActivity)getActivity()).getSupportActionBar().hide();
			((GlobalNaviActivity)getActivity()).visibleHeaderMenu(true);

		}


		// スライドショータイマースタート
		if (specialView != null){
			slideShowTimerStart();
		}

		super.onResumePopupProc();
	}

	@Override
	public void onDestroyView() {
		// Reverses the bar changes made in onResume and stops the billing module; the app bar is
		// reset to expanded without animation. rootView is not cleared, so the view tree is reused
		// by the next onCreateView.
		super.onDestroyView();

		if (inappbillingModule != null) {
			inappbillingModule.onDestroy(getActivity());
		}

		if (getActivity() != null) {
			appBarLayout.setExpanded(true, false);
			((GlobalNaviActivity)getActivity()).visibleHeaderMenu(false);
			((GlobalNaviActivity)getActivity()).getSupportActionBar().show();
		}
	}

	@Override
	public void reloadLayout() {
		// Full reload with the progress dialog: clears every section, then reruns the request; the
		// arrays are replaced only when the response arrives.
		super.reloadLayout();
		if (contentsMainLayout != null) {
			contentsMainLayout.removeAllViews();
		}
		mIsShowProgress = true;
		setDisplayContentsList();
	}

	@Override
	public void onPause() {
		// Stops the timer so no page change is posted while the screen is not visible.
		super.onPause();

		// スライドショータイマーキャンセル
		if (specialView != null){
			slideShowTimerCancel();
		}

		super.onPausePopupProc();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh path: the same as reloadLayout but without the progress dialog, since
		// the swipe spinner already shows; the flag returns to true when loading ends.
		if (contentsMainLayout != null) {
			contentsMainLayout.removeAllViews();
		}
		mIsShowProgress = false;
		setDisplayContentsList();
	}


	/**
	 * Non-null only while a slideshow is scheduled; slideShowTimerStart replaces it, and
	 * slideShowTimerCancel or a failed check in slideShowAnimation sets it back to null.
	 */
	private Timer slideShowTimer = null;

	/**
	 * Does nothing when the preference disables the slideshow or there is at most one banner;
	 * otherwise any running timer is cancelled first so only one schedule exists, and a new Timer
	 * fires every 5000 ms, the first time after 5000 ms.
	 */
	private void slideShowTimerStart() {
		Timber.d("slideShow slideShowTimerStart start");

		// スライドショーの設定が「動かさない」場合
		if ( !com.brinoren.sfs.common.core.Preference.getPrefSpecialBannerSlideShow() ) {
			Timber.d("slideShow not start");
			return;
		}

		// 特集画像データが1件以下の場合
		if ( specialInfoArray == null || specialInfoArray.length <= 1 ) {
			Timber.d("slideShow not start");
			return;
		}

		if(slideShowTimer != null){
			Timber.d("slideShow slideShowTimerStart timer cancel");
			slideShowTimer.cancel();
			slideShowTimer.purge();
		}

		// The Handler binds to the calling thread's looper, while the Timer runs its tasks on its
		// own thread, so each tick posts the page change back to the thread that started the
		// slideshow.
		final Handler handler = new Handler();
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// handle a post to handler because you
				// can't modify ui from a non-ui thread
				handler.post(new Runnable() {
					@Override
					public void run() {
						slideShowAnimation();
					}
				});
			}
		};
		slideShowTimer = new Timer();
		slideShowTimer.schedule(task, slideShowTimerInterval, slideShowTimerInterval);
		Timber.d("slideShow slideShowTimerStart end");
	}

	/**
	 * Returns early under the same two conditions as slideShowTimerStart, and when no timer
	 * exists; otherwise it cancels, purges and drops the timer so the next start creates a fresh
	 * one.
	 */
	private void slideShowTimerCancel() {

		// スライドショーの設定が「動かさない」場合
		if ( !com.brinoren.sfs.common.core.Preference.getPrefSpecialBannerSlideShow() ) {
			Timber.d("slideShow not cancel");
			return;
		}

		// 特集画像データが1件以下の場合
		if ( specialInfoArray == null || specialInfoArray.length <= 1 ) {
			Timber.d("slideShow not cancel");
			return;
		}

		Timber.d("slideShow slideShowTimerCancel start");
		if(slideShowTimer == null){
			Timber.d("slideShow slideShowTimerCancel slideShowTimer null");
			return;
		}
		slideShowTimer.cancel();
		slideShowTimer.purge();
		slideShowTimer = null;

		Timber.d("slideShow slideShowTimerCancel end");
	}

	/**
	 * Advances one page and wraps from the last to the first, e.g. with 3 banners position 1 goes
	 * to 2 and position 2 goes to 0; when the preference or the data no longer allow a slideshow,
	 * the timer is stopped instead.
	 */
	private void slideShowAnimation() {
		Timber.d("slideShow slideShowAnimation start");

		// スライドショーの設定が「動かす」で特集画像データが複数の場合
		if ( com.brinoren.sfs.common.core.Preference.getPrefSpecialBannerSlideShow() && specialInfoArray != null && specialInfoArray.length > 1 ) {
			int currentPos = viewPager.getCurrentItem();
			if (specialInfoArray.length - 1 <= currentPos) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(currentPos + 1);
			}
			Timber.d("slideShow slideShowAnimation end");
		}
		// 上記以外
		else {
			Timber.d("slideShow not animation");
			if(slideShowTimer != null){
				slideShowTimer.cancel();
				slideShowTimer.purge();
				slideShowTimer = null;
			}
		}
	}

	@Override
	public boolean getScrollAnimation() {
		return true;
	}

	/** 一覧行情報格納class */
	private class VodRowData {

		// アイコン表示用のタイプ
		public static final int ROW_TYPE_MOVIE = 1;
		public static final int ROW_TYPE_LIVE = 2;
		public static final int ROW_TYPE_MUSIC = 3;
		public static final int ROW_TYPE_BOOK = 4;
		public static final int ROW_TYPE_EVENT = 5;
		public static final int ROW_TYPE_OTHER = 6;
		public static final int ROW_TYPE_PHOTO = 7;
		public static final int ROW_TYPE_CUSTOM_ALBUM = 8;
		public static final int ROW_TYPE_PLAYLIST = 9;

		// サムネイルpath
		public String thumnail;
		// サマリー
		public String summary;
		// いいねCount
		public int iine_count;
		/** いいねcountの表示、非表示 */
		public int iine_count_visibility;
		// コメントCount
		public int comment_count;
		/** comment_count表示、非表示 */
		public int comment_count_visibility;
		// 次画面引用ID
		public int contents_id;

		/**
		 * One of the ROW_TYPE values; createMovieView uses it to pick which thumbnail view to show
		 * and how tall the caption area is.
		 */
		public int row_type;	// アイコン表示用のプロパティ

		/**
		 * 1 marks content as free and any other value does not; createMovieView shows the free
		 * mark only to non-members.
		 */
		public int icon_free_visiblity;	// アイコン表示用のプロパティ


		// コンスタクタ
		public VodRowData() {
		}

		/**
		 * Copies every argument as given; the last argument is stored in icon_free_visiblity.
		 */
		public VodRowData(String thumnail, String summary, int iine_count, int iine_count_visibility, int comment_count, int comment_count_visibility, int contents_id, int row_type, int free_icon_visibility) {
			this.thumnail = thumnail;
			this.summary = summary;
			this.iine_count = iine_count;
			this.iine_count_visibility = iine_count_visibility;
			this.comment_count = comment_count;
			this.comment_count_visibility = comment_count_visibility;
			this.contents_id = contents_id;
			this.row_type = row_type;
			this.icon_free_visiblity = free_icon_visibility;
		}

	}
	
	/** 列リスト情報格納class */
	private	class	VodRowDataInfo {
		/**
		 * Rows of the block; an empty array makes createMovieView skip the block while still
		 * counting its index.
		 */
		public VodRowData[] vodRowDatas;
		public String section_name;
		/**
		 * A non-null key lets a non-empty section name become the block title; with no key the
		 * category name is used.
		 */
		private GenreListResponseBean.key_info keyInfo;
		public String hash_tag_nm;
		public int item_seq;
		/**
		 * Set only after construction, by the movie branch, when the section has no usable key.
		 */
		public boolean isTitleOnly;
		/**
		 * Null means unknown and always shows see-more; constructors without a total store 0,
		 * which always hides it.
		 */
		public Integer totalCount;
		
		public VodRowDataInfo() {
		}

		// コンスタクタ
		public VodRowDataInfo(int item_seq, String hash_tag_nm, VodRowData[] vodRowDatas) {
			// Three-argument flat-list overload; leaves the section name empty, the key null and
			// the total 0.
			vodRowDatas( item_seq, hash_tag_nm, vodRowDatas, "" );
		}

		// コンスタクタ
		public VodRowDataInfo(int item_seq, String hash_tag_nm, VodRowData[] vodRowDatas, Integer totalCount) {
			// Used for flat lists such as events and goods: no section name or key, so the title
			// falls back to the category name, and the given total drives see-more.
			vodRowDatas( item_seq, hash_tag_nm, vodRowDatas, "", null, totalCount );
		}

		// コンスタクタ
		public VodRowDataInfo(String section_name, VodRowData[] vodRowDatas) {
			// Section-only overload: item_seq -1, a null tag name, no key and a total of 0.
			vodRowDatas( -1, null, vodRowDatas, section_name );
		}

		public VodRowDataInfo(String section_name, VodRowData[] vodRowDatas, GenreListResponseBean.key_info keyInfo) {
			vodRowDatas( -1, null, vodRowDatas, section_name, keyInfo );
		}

		/**
		 * Used for sectioned categories; item_seq is -1 and the tag name null, so the subtitle
		 * stays empty and the section name or category name becomes the title.
		 */
		public VodRowDataInfo(String section_name, VodRowData[] vodRowDatas, GenreListResponseBean.key_info keyInfo, Integer totalCount) {
			vodRowDatas( -1, null, vodRowDatas, section_name, keyInfo, totalCount );
		}

		private void vodRowDatas(int item_seq, String hash_tag_nm, VodRowData[] vodRowDatas, String section_name) {
			// Shorter overloads default totalCount to 0, which hides see-more for any non-negative
			// limit.
			vodRowDatas( item_seq, hash_tag_nm, vodRowDatas, section_name, null, 0 );
		}

		private void vodRowDatas(int item_seq, String hash_tag_nm, VodRowData[] vodRowDatas, String section_name, GenreListResponseBean.key_info keyInfo) {
			vodRowDatas( item_seq, hash_tag_nm, vodRowDatas, section_name, keyInfo, 0 );
		}

		/**
		 * Single method that every constructor funnels into; it assigns every field except
		 * isTitleOnly, which keeps its default of false.
		 */
		private void vodRowDatas(int item_seq, String hash_tag_nm, VodRowData[] vodRowDatas, String section_name, GenreListResponseBean.key_info keyInfo, Integer totalCount) {
			this.item_seq = item_seq;
			this.hash_tag_nm = hash_tag_nm;
			this.vodRowDatas = vodRowDatas;
			this.section_name = section_name;
			this.keyInfo = keyInfo;
			this.totalCount = totalCount;
		}

	}
}
