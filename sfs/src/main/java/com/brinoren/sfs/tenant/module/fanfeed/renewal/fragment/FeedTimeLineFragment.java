/*
 * Shows a paged list of feed posts whose source is picked by a feed API type passed in the
 * fragment arguments: the user timeline, a hash-tag list, the follow feed, posts tied to a
 * content, playlist or custom album, or one member's page. The factory methods pack the type and
 * ids into a Bundle, onCreate unpacks them into fields, and onCreateView builds the root view (or
 * reuses it) and, when asked, starts the first load after a subscription check. getTimeLineData
 * sends each type to its own loader; each loader runs an async task whose callback merges the page
 * through setAPIResponseFeedInfo, which updates offset and totalDataCount and attaches the scroll
 * listener that asks for the next page. The isRequesting flag is shared by every loader, the
 * following-user lookup and translation, so only one of them runs at a time. Taps on list items
 * arrive through the adapter's click listener and open detail screens, external apps or billing
 * prompts.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.extenal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.fannews_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.internal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.renewal.data.web_contents_link_info;
import com.brinoren.sfs.libapi.bean.request.GetContentsPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFCTFollowFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFollowingUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetMusicPlaylistPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetPhotoCustomAlbumPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetTranslateFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTMemberFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchFCTFeedIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetContentsPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTFollowFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFollowingUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMusicPlaylistPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetPhotoCustomAlbumPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetTranslateFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchFCTFeedIineV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.task.GetContentsPostedFeedListTask;
import com.brinoren.sfs.libapi.task.GetMusicPlaylistPostedFeedListTask;
import com.brinoren.sfs.libapi.task.GetPhotoCustomAlbumPostedFeedListTask;
import com.brinoren.sfs.libapi.task.GetTranslateFeedTask;
import com.brinoren.sfs.libapi.task.listener.GetContentsPostedFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetFCTFollowFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetFollowingUserListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetMusicPlaylistPostedFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetPhotoCustomAlbumPostedFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetTranslateFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTTagFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTUserFeedListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchFCTFeedIineV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFCTFollowFeedListTask;
import com.brinoren.sfs.libapi.task.renewal.GetFCTMemberFeedListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFCTTagFeedListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFCTUserFeedListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFollowingUserListTask;
import com.brinoren.sfs.libapi.task.renewal.SwitchFCTFeedIineV2Task;
import com.brinoren.sfs.libapi.task.renewal.SwitchTagFollowV2Task;
import com.brinoren.sfs.libcommon.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostReportActivity;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.TimelineListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.HorizontalIconListView;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.premium.activity.PersonalinfoActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.EnqueteDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.PresentDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 共通のTLフラグメント
 */
public class FeedTimeLineFragment extends BaseV4Fragment {

	/**
	 * Short Bundle keys for the content ids and the member-page flags; onCreate reads every int id
	 * with a default of -1, so an id the factory did not store comes back as -1.
	 */
	private static final String ARG_PARAM_COMPOSED_CONTENTS_ID = "composed_contents_id";
	private static final String ARG_PARAM_CONTENTS_ID = "contents_id";
	private static final String ARG_PARAM_PLAYLIST_ID = "playlist_id";
	private static final String ARG_PARAM_CUSTOM_ALBUM_ID = "custom_album_id";
	private static final String ARG_PARAM_MEMBERSHIP_NUMBER = "membership_number";
	private static final String ARG_PARAM_IS_MINE = "is_mine";

	public static String FRAGMENT_TAG = FeedTimeLineFragment.class.getSimpleName();
	/**
	 * These keys carry the fully qualified class name as a prefix, which keeps them apart from the
	 * short keys above and from keys other classes put into the same Bundle.
	 */
	public static final String ARG_PARAM_FEED_API_TYPE = FeedTimeLineFragment.class.getName()+".feed_api_type";
	public static final String ARG_PARAM_FEED_HASH_TAG_INFO = FeedTimeLineFragment.class.getName()+".hash_tag_info";
	public static final String ARG_PARAM_GFC_CPI_URL = FeedTimeLineFragment.class.getName()+".gfc_cpi_url";
	private static final String ARG_PARAM_IS_GET_DATA = FeedTimeLineFragment.class.getName()+".is_get_data";


	/**
	 * Values for feedApiType. getTimeLineData switches on them, and the field's default of 0
	 * matches no case, so a fragment built without arguments never loads anything. 2 and 3 are not
	 * used.
	 */
	public static final int FEED_API_TYPE_TIMELINE = 1;
	public static final int FEED_API_TYPE_SELECTED_TAG = 4;
	public static final int FEED_API_TYPE_FOLLOW_FEED = 5;
	public static final int FEED_API_TYPE_CONTENTS_POSTED = 6;
	public static final int FEED_API_TYPE_PLAYLIST_POSTED = 7;
	public static final int FEED_API_TYPE_CUSTOM_ALBUM_POSTED = 8;
	public static final int FEED_API_TYPE_SPECIAL_TAG = 9;
	public static final int FEED_API_TYPE_MYPAGE_TIMELINE = 10;

	/**
	 * Request codes that onPhotoClick passes to startActivityForResult; onActivityResult branches
	 * on them.
	 */
	public static final int REQUEST_CODE_TO_CONTENTS = 10001;
	public static final int REQUEST_CODE_TO_FEEDDETAIL = 10002;

	/**
	 * Filled from the arguments in onCreate. The ids stay -1 when the chosen factory did not
	 * supply them.
	 */
	private int feedApiType = 0;
	private hash_tag_info hashTagInfo = null;
	/**
	 * Non-empty only until onCreateView has launched PersonalinfoActivity with it once.
	 */
	private String gfcCpiUrl = "";
	/**
	 * When false, onCreateView does not fetch, and the first page waits for getDispData.
	 */
	private boolean isGetData = false;
	private int composed_contents_id = -1;
	private int contents_id = -1;
	private int custom_album_id = -1;
	private int playlist_id = -1;
	/**
	 * Only set for FEED_API_TYPE_MYPAGE_TIMELINE; onCreate forces -1 and false for every other
	 * type.
	 */
	private int mypage_membershipNumber = -1;
	private boolean isMine = false;

	// ヘッダ部
	private View headerView;
	/**
	 * These header widgets exist only when hashTagInfo was non-null as the view was built, so the
	 * tag response handler checks each for null before touching it.
	 */
	private TextView headerHashTagName;
	private TextView headerArticleCount;
	private HorizontalIconListView followedIconListView;
	private ViewGroup followButton;

	private ListView timelinelist = null;
	private TimelineListAdapter timelineListAdapter = null;

	/**
	 * Page size sent with every paged request. The page number itself comes from
	 * RenewalUtil.getRequestPageNo, given the adapter's inner count, totalDataCount and this size.
	 */
	private static final int TIMELINE_FEED_PAGE_SIZE = 10;
	/**
	 * offset counts the feeds really appended since the last reset. totalDataCount stays -1 until
	 * a page arrives, which getDispData uses to spot a list that was never loaded. After that it
	 * holds the server total, or it is set to offset when a page adds nothing, which ends paging.
	 */
	private int offset = 0;
	private int totalDataCount = -1;

	/**
	 * Shared guard against overlapping requests. Set before a task starts and cleared in each of
	 * its callbacks; if a callback never runs, every later load is refused.
	 */
	private boolean isRequesting = false;

	// タイムライン画像表示が表示されたかどうかのフラグ
	private boolean isPhotoDisplayDisp = false;

	/**
	 * Kept after the view is destroyed. onCreateView returns it unchanged when it is set, so the
	 * list, the adapter and the pages already loaded survive a return from the back stack.
	 */
	private View rootView = null;

	private AppBarLayout appBarLayout = null;

	private int bkFirstVisibleItem = -1;
	private int bkGetTop = 0;
	private int bkGetHeight = 0;

	private final int LIMITMARGIN = 200;

	/**
	 * True from onCreateView until onDestroyView.
	 */
	private boolean fragmentCreateViewFlag= false;

	/**
	 * Membership number mapped to nickname for the users being followed. Null until the first
	 * lookup, then cleared and refilled on every lookup, and handed to the adapter.
	 */
	private HashMap<Integer,String> followingUserList = null;

	/**
	 * 1 asks the tag API to include the tag header data; the response handler fills the header and
	 * sets it to 0, and timelineResetReload sets it back to 1. The header is therefore refreshed
	 * once per reset, not on every page.
	 */
	private int isTagInfoUpdated = 1;

	/**
	 * Messages for an empty list. The follow-feed text is also used for the timeline, the posted
	 * lists and the member page; createMypageTimelineView replaces it with an own-posts or
	 * partner-posts message.
	 */
	private String noDispItemText_selected_tag_fanfeed;
	private String noDispItemText_follow_feed;

	/**
	 * Public no-argument constructor so the framework can recreate the fragment; all state arrives
	 * through setArguments.
	 */
	public FeedTimeLineFragment() {
		super();
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, boolean is_get_data) {
		// Delegates with no tag and an empty gfc_cpi_url.
		FeedTimeLineFragment fragment = createInstance(feedApiType, null, is_get_data, "");
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param hash_tag_info hash_tag_info
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, hash_tag_info hash_tag_info) {
		// This overload always asks for the first load (is_get_data true).
		FeedTimeLineFragment fragment = createInstance(feedApiType, hash_tag_info, true, "");
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param gfc_cpi_url PersonalinfoActivityに渡すクエリ
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, String gfc_cpi_url) {
		// Passes the query on so that onCreateView starts PersonalinfoActivity with it; the first
		// load is always requested.
		FeedTimeLineFragment fragment = createInstance(feedApiType, null, true, gfc_cpi_url);
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param hash_tag_info hash_tag_info
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, hash_tag_info hash_tag_info, boolean is_get_data) {
		// Same as the four-argument form with an empty gfc_cpi_url.
		FeedTimeLineFragment fragment = createInstance(feedApiType, hash_tag_info, is_get_data, "");
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param hash_tag_info hash_tag_info
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 * @param gfc_cpi_url PersonalinfoActivityに渡すクエリ
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, hash_tag_info hash_tag_info, boolean is_get_data, String gfc_cpi_url) {
		// The tag is stored only when non-null, and the query only when non-empty. onCreate's
		// defaults (null from getSerializable, "" from getString) stand in for whatever was left
		// out.
		FeedTimeLineFragment fragment = new FeedTimeLineFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_FEED_API_TYPE, feedApiType);
		args.putBoolean(ARG_PARAM_IS_GET_DATA, is_get_data);
		if(hash_tag_info != null){
			args.putSerializable(ARG_PARAM_FEED_HASH_TAG_INFO, hash_tag_info);
		}
		// An empty query is not stored, so onCreate's default "" applies and onCreateView skips
		// the PersonalinfoActivity launch.
		if(gfc_cpi_url.length() > 0){
			args.putString(ARG_PARAM_GFC_CPI_URL, gfc_cpi_url);
		}
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param membership_number 表示するマイページ会員番号
	 * @param is_mine マイページが自分自身かどうか
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, Integer membership_number, boolean is_mine, boolean is_get_data) {
		// The member-page overload. membership_number is unboxed into putInt. onCreate reads it
		// and is_mine only when feedApiType is FEED_API_TYPE_MYPAGE_TIMELINE.
		FeedTimeLineFragment fragment = new FeedTimeLineFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_FEED_API_TYPE, feedApiType);
		args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membership_number);
		args.putBoolean(ARG_PARAM_IS_MINE, is_mine);
		args.putBoolean(ARG_PARAM_IS_GET_DATA, is_get_data);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 * @param composed_contents_id composed_contents_id
	 * @param contents_id contents_id
	 */
	public static FeedTimeLineFragment createInstanceContentsPosted(boolean is_get_data, int composed_contents_id, int contents_id) {
		// Only the content ids are meaningful for this type; the playlist and album ids are stored
		// as -1.
		FeedTimeLineFragment fragment = createInstance(FEED_API_TYPE_CONTENTS_POSTED, is_get_data, composed_contents_id, contents_id, -1, -1);
		return fragment;
	}


	/**
	 * インスタンス生成
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 * @param playlist_id playlist_id
	 */
	public static FeedTimeLineFragment createInstancePlaylistPosted(boolean is_get_data, int playlist_id) {
		// Only playlist_id is meaningful; the other three ids are stored as -1.
		FeedTimeLineFragment fragment = createInstance(FEED_API_TYPE_PLAYLIST_POSTED, is_get_data, -1, -1, playlist_id, -1);
		return fragment;
	}


	/**
	 * インスタンス生成
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 * @param custom_album_id custom_album_id
	 */
	public static FeedTimeLineFragment createInstanceCustomAlbumPosted(boolean is_get_data, int custom_album_id) {
		// Only custom_album_id is meaningful; the other three ids are stored as -1.
		FeedTimeLineFragment fragment = createInstance(FEED_API_TYPE_CUSTOM_ALBUM_POSTED, is_get_data, -1, -1, -1, custom_album_id);
		return fragment;
	}

	/**
	 * インスタンス生成
	 * @param feedApiType 表示したい一覧のタイプ
	 * @param is_get_data 初回データを取得するかどうかのフラグ
	 * @param composed_contents_id composed_contents_id
	 * @param contents_id contents_id
	 * @param playlist_id playlist_id
	 * @param custom_album_id custom_album_id
	 */
	public static FeedTimeLineFragment createInstance(int feedApiType, boolean is_get_data, int composed_contents_id, int contents_id, int playlist_id, int custom_album_id) {
		// Stores all four ids every time. Each posted-list loader sends only the one(s) it needs.
		FeedTimeLineFragment fragment = new FeedTimeLineFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_FEED_API_TYPE, feedApiType);
		args.putBoolean(ARG_PARAM_IS_GET_DATA, is_get_data);
		args.putInt(ARG_PARAM_COMPOSED_CONTENTS_ID, composed_contents_id);
		args.putInt(ARG_PARAM_CONTENTS_ID, contents_id);
		args.putInt(ARG_PARAM_PLAYLIST_ID, playlist_id);
		args.putInt(ARG_PARAM_CUSTOM_ALBUM_ID, custom_album_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any failure while reading the arguments is logged, and the fields keep their initial
		// defaults, so the fragment then behaves as feedApiType 0 and loads nothing.
		try{
			super.onCreate(savedInstanceState);
			if(getArguments() != null){
				feedApiType = getArguments().getInt(ARG_PARAM_FEED_API_TYPE, 0);
				// Null when the factory left the tag out, which later decides whether the tag
				// header is built.
				hashTagInfo = (hash_tag_info)(getArguments().getSerializable(ARG_PARAM_FEED_HASH_TAG_INFO));
				isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
				composed_contents_id = getArguments().getInt(ARG_PARAM_COMPOSED_CONTENTS_ID, -1);
				contents_id = getArguments().getInt(ARG_PARAM_CONTENTS_ID, -1);
				playlist_id = getArguments().getInt(ARG_PARAM_PLAYLIST_ID, -1);
				custom_album_id = getArguments().getInt(ARG_PARAM_CUSTOM_ALBUM_ID, -1);
				// The member number and is_mine survive only for the member-page type; every other
				// type gets -1 and false, so values from the Bundle are never used elsewhere.
				if (feedApiType == FEED_API_TYPE_MYPAGE_TIMELINE){
					mypage_membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
					isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE, false);
				} else {
					mypage_membershipNumber = -1;
					isMine = false;
				}
				gfcCpiUrl = getArguments().getString(ARG_PARAM_GFC_CPI_URL, "");
			}
		} catch(Exception e) {
			Timber.e( e,"");
		}
	}

	// スワイプ
	private SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			Timber.d("onCreateView : feedApiType :: " + feedApiType + " isGetData :: " + isGetData  );

			// Set on every call, including the early return below that reuses rootView.
			fragmentCreateViewFlag = true;
			// Only the three posted-list types, which are opened from content details, get the
			// default action bar with the contents feed list title.
			if(feedApiType == FEED_API_TYPE_CONTENTS_POSTED || feedApiType == FEED_API_TYPE_PLAYLIST_POSTED || feedApiType == FEED_API_TYPE_CUSTOM_ALBUM_POSTED){
				// コンテンツ詳細から飛ぶの時だけ
				String title = this.getString(R.string.contents_feed_list_title);
				this.dispDefaultActionBar(title);
			}
			// Launches PersonalinfoActivity with the query as "scheme_query", then clears the
			// field. Later onCreateView calls on the same instance therefore do not launch it
			// again.
			if(gfcCpiUrl.length() > 0) {
				Intent intent2 = new Intent(getActivity().getApplicationContext(), PersonalinfoActivity.class);
				intent2.putExtra("scheme_query", gfcCpiUrl);
				startActivity(intent2);
				gfcCpiUrl = "";
			}
			// 一度構成済みの場合はそのRootViewを返す（フラグメントの復帰）
			if(rootView != null){
				// On the reuse path only the activity's header menu is set again, to the tag name
				// for a selected-tag list; the rest of the view stays as first built.
				if(feedApiType == FEED_API_TYPE_SELECTED_TAG){
					if(hashTagInfo != null){
						String post_tag_name = "" + hashTagInfo.getHash_tag_nm();
						// The title is shown only when it is longer than one character: "ab" is
						// used, while "a" or an empty name gives an empty title.
						if(post_tag_name.length() > 1){
							((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, post_tag_name);
						}else{
							((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, "");
						}
					}else{
						((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, "");
					}
				}
				return rootView;
			}

			// Member pages use their own layout and set-up method and skip everything below,
			// including the tag header and the parent's buttons.
			if (feedApiType == FEED_API_TYPE_MYPAGE_TIMELINE) {
				rootView = inflater.inflate(R.layout.fragment_module_mypage_feed_timeline, container, false);
				createMypageTimelineView();
			} else {

				// Only the selected-tag layout has an AppBarLayout, so appBarLayout stays null for
				// every other type; onDestroyView touches it only for this type.
				if(feedApiType == FEED_API_TYPE_SELECTED_TAG){
					rootView = inflater.inflate(R.layout.fragment_module_fanfeed_timeline_constraintlayout, container, false);
					if(hashTagInfo != null){
						String post_tag_name = "" + hashTagInfo.getHash_tag_nm();
						if(post_tag_name.length() > 1){
							((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, post_tag_name);
						}else{
							((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, "");
						}
					}else{
						((GlobalNaviActivity)getActivity()).makeHeaderMenu(2, "");
					}

					// The offset listener is registered once, here, because later calls take the
					// reuse path above.
					appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar_layout);
					appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener);
				}else{
					rootView = inflater.inflate(R.layout.fragment_module_fanfeed_timeline, container, false);
				}

				//########################## これ以降はフラグメント初期構築時のみ行うこと #####################################
				noDispItemText_selected_tag_fanfeed = getString(R.string.no_disp_item_fanfeed_selected_tag_fanfeed);
				// The strings are resolved once while the fragment is attached, for the response
				// handlers that may run later.
				noDispItemText_follow_feed = this.getString(R.string.contents_feed_list_message);

				// The adapter is given this fragment as well as the activity. All item taps are
				// routed to timeLimeItemClickListener.
				timelinelist = (ListView)rootView.findViewById(R.id.timeline_list);
				timelineListAdapter = TimelineListAdapter.createTimelineListAdapter(this.getActivity(), this);
				timelinelist.setAdapter(timelineListAdapter);
				timelineListAdapter.setOnItemPartsClickListener(timeLimeItemClickListener);

				// The tag header is built only when a tag was passed in. The follow button and
				// follower icons start hidden and are shown by the tag response handler once the
				// server's tag data arrives.
				if(hashTagInfo != null){
					headerView = inflater.inflate(R.layout.list_header_module_fanfeed_timeline, null, false);
					try {
						// If the ListView refuses the header, the exception is ignored and the
						// header widgets are still looked up from headerView, so they exist but
						// are not shown in the list.
						timelinelist.addHeaderView(headerView, null, false);
					} catch (IllegalStateException e) {
					}
					headerHashTagName = (TextView)headerView.findViewById(R.id.header_hash_tag_nm_text);
					headerArticleCount = (TextView)headerView.findViewById(R.id.header_article_count);
					followedIconListView = (HorizontalIconListView) headerView.findViewById(R.id.followed_list_layout);
					followButton = (ViewGroup) headerView.findViewById(R.id.follow_button_layout);

					String post_tag_name = "#" + hashTagInfo.getHash_tag_nm();
					headerHashTagName.setText(post_tag_name);
					// followed == 1 means the tag is followed. The button shows that state until
					// the server's copy replaces it.
					boolean is_follow = hashTagInfo.getFollowed() == 1 ? true : false;
					RenewalUtil.changeFollowButton(followButton, is_follow);
					followButton.setOnClickListener(followedClickListener);
					followButton.setVisibility(View.INVISIBLE);
					if(followedIconListView != null){
						followedIconListView.setVisibility(View.INVISIBLE);
					}
					// Enables onCreateOptionsMenu, which installs the activity's search item.
					setHasOptionsMenu(true);
				} else {
					// For the plain timeline the post button lives in the parent, which is cast to
					// HomeFragment; without a parent the button is not wired.
					if(feedApiType == FEED_API_TYPE_TIMELINE) {
						if (getParentFragment() != null) {
							((HomeFragment) getParentFragment()).postButtonLayout.setOnClickListener(postButtonListener);
						}
					} else if (feedApiType == FEED_API_TYPE_FOLLOW_FEED) {
						// The follow-feed layout carries its own register button, which opens the
						// recommended-follow screen.
						View registerButton = rootView.findViewById(R.id.register_button_layout);
						registerButton.setOnClickListener(registerButtonListener);

					}
				}

				// The first page is requested with a progress dialog only after the subscription
				// check answers. The answer itself is ignored here; only the callback's timing
				// matters.
				if(isGetData){
					getSubscriptionData(new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean isSubscription) {
							getTimeLineData(feedApiType, true);
						}
					});
				}

				// Pull-to-refresh resets and reloads without a progress dialog, since
				// SwipeRefreshLayout shows its own spinner. Each loader's callbacks call
				// setRefreshing(false) to stop it.
				mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
				mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						timelineResetReload(false);
					}
				});
			}

		} catch(Exception e){
			Timber.e( e,"");
		}

		return rootView;
	}

	private void createMypageTimelineView() {
		// Builds the member-page list inside the already inflated rootView: it picks the
		// empty-list text, creates the adapter, starts the first load when isGetData is set and
		// wires pull-to-refresh, all inside one try that only logs failures.
		if(rootView != null) {

			if(feedApiType == FEED_API_TYPE_MYPAGE_TIMELINE) {
				try {
					//########################## これ以降はフラグメント初期構築時のみ行うこと #####################################

					if(feedApiType == FEED_API_TYPE_MYPAGE_TIMELINE) {
						// isMine chooses between the own-posts and partner-posts empty-list
						// messages.
						if (isMine) {
							noDispItemText_follow_feed = getString(R.string.mypage_post_no_posts_own);
						} else {
							noDispItemText_follow_feed = getString(R.string.mypage_post_no_posts_partner);
						}
					}else{
						noDispItemText_follow_feed = this.getString(R.string.contents_feed_list_message);
					}

					timelinelist = (ListView) rootView.findViewById(R.id.timeline_list);
					// Unlike the other types, this adapter is built with the activity alone and
					// not through the factory that also takes the fragment.
					timelineListAdapter = new TimelineListAdapter(this.getActivity());
					timelinelist.setAdapter(timelineListAdapter);
					timelineListAdapter.setOnItemPartsClickListener(timeLimeItemClickListener);

					// Drops any tag passed in arguments; this layout has no tag header.
					hashTagInfo = null;

					if (isGetData) {
						getSubscriptionData(new OnSubscriptionResponseListener() {
							@Override
							public void onResponse(boolean isSubscription) {
								getTimeLineData(feedApiType, true);
							}
						});
					}

					mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
					mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
						@Override
						public void onRefresh() {
							timelineResetReload(false);
						}
					});

				} catch (Exception e) {
					Timber.e( e,"");
				}
			}
		}
	}

	@Override
	public void getDispData() {
		// Loads the first page only when totalDataCount is still -1, that is, when nothing has
		// loaded since creation or the last reset. A list already on screen is left as is.
		Timber.d("getDispData start ");
		if(totalDataCount == -1){
			getSubscriptionData(new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {
					getTimeLineData(feedApiType, true);
				}
			});
		}
	}

	private void getTimeLineData(int feed_type, boolean showProgressDialog){
		// Entry point for every page fetch: the first load, the next page from scrolling, and
		// reloads. The per-type loaders decide themselves whether a request is allowed.
		Timber.d("getTimeLineData start : type = " + feed_type);

		// The current membership number and display type 1 are pushed to the adapter before each
		// fetch, so a login change is reflected in the rows.
		if(timelineListAdapter != null){
			timelineListAdapter.setMembershipNumber(membershipNumber);
			timelineListAdapter.setDispType(1);
		}

		// タイプにあう情報を取得する。
		switch(feed_type){
			case FEED_API_TYPE_TIMELINE:
				getTimeLineDataForTimeline(showProgressDialog);
				break;
			case FEED_API_TYPE_SELECTED_TAG:
			case FEED_API_TYPE_SPECIAL_TAG:
				getTimeLineDataForSelectedTag(showProgressDialog);
				break;
			case FEED_API_TYPE_FOLLOW_FEED:
				// A membership number of -1 is treated as not logged in: the billing prompt is
				// embedded as a child fragment over timeline_main_layout, and no feed request is
				// made.
				if(membershipNumber == -1){
					// 未ログイン時は課金誘導を埋め込み表示する
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewfollow", true);
					fragment.embeded = true;
					FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
					transaction.replace(R.id.timeline_main_layout, fragment, InappbillingInduceFragment.FRAGMENT_TAG);
					transaction.commit();
				}else{
					// 課金誘導が表示されていれば取り除く
					String frg_tag = InappbillingInduceFragment.FRAGMENT_TAG;
					InappbillingInduceFragment sub_frg = (InappbillingInduceFragment)getChildFragmentManager().findFragmentByTag(frg_tag);
					if (sub_frg != null) {
						Timber.d( " InappbillingInduceFragment displayed. start remove or refresh " + ": feedApiType = %d ", feedApiType);
						FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
						transaction.remove(sub_frg);
						transaction.commit();
					}

					// 内部でgetTimeLineDataForFollowFeedをコールする
					getFollowingUserList(showProgressDialog);
				}
				break;
			case FEED_API_TYPE_CONTENTS_POSTED:
				getTimeLineDataForContentsPosted(showProgressDialog);
				break;
			case FEED_API_TYPE_PLAYLIST_POSTED:
				getTimeLineDataForPlaylistPosted(showProgressDialog);
				break;
			case FEED_API_TYPE_CUSTOM_ALBUM_POSTED:
				getTimeLineDataForCustomAlbumPosted(showProgressDialog);
				break;
			case FEED_API_TYPE_MYPAGE_TIMELINE:
				getTimeLineDataForMyPageTimeline(showProgressDialog);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			isPhotoDisplayDisp = false;
		} catch(Exception e) {
			Timber.e( e,"");
		}

		// A selected-tag list swaps the action bar for the activity's header menu; onDestroyView
		// reverses both.
		if(feedApiType == FEED_API_TYPE_SELECTED_TAG && getActivity() != null){
			setActionbarNoAnimation((GlobalNaviActivity)getActivity());
			((GlobalNaviActivity)getActivity()).getSupportActionBar().hide();
			((GlobalNaviActivity)getActivity()).visibleHeaderMenu(true);
		}

		// Click handlers turn the header scroll flag off before they navigate away; it is turned
		// back on each time this fragment resumes.
		setHeaderScrollFlag(true);

	}

	/**
	 * ActionBarの設置
	 */
	@SuppressWarnings("deprecation")
	private void setActionBar(String title) {
		// Turns on the options menu and shows the default action bar without an indicator, using
		// the given title in the COL_HTEXT_N colour.
		setHasOptionsMenu(true);

		GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
		CompatActionBarHelper.setDefaultNoIndicator(activity);
		CompatActionBarHelper
			.setTitle(activity, title, ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N));
	}

	private void getTimeLineDataForTimeline(boolean showProgressDialog){
		// Every loader in this class follows this outline: guard with runApiCommonCheck, work out
		// the page, set isRequesting, attach a listener, start the task, then show the dialog. The
		// listener merges a page only on a result code starting with "S", and always clears
		// isRequesting, the dialog and the swipe spinner.
		Timber.d("getTimeLineDataForTimeline");
		if(!runApiCommonCheck()){
			return;
		}
		// The page number is derived from how many feeds the adapter holds, the server total and
		// the page size of 10.
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;

		GetFCTUserFeedListV2RequestBean requestBean = new GetFCTUserFeedListV2RequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		GetFCTUserFeedListV2Task task = new GetFCTUserFeedListV2Task();
		task.set_listener(new GetFCTUserFeedListV2TaskListener() {
			@Override
			public void GetFCTUserFeedListV2OnResponse(GetFCTUserFeedListV2ResponseBean getFCTUserFeedListV2ResponseBean) {
				Timber.d("GetFCTUserFeedListV2OnResponse");
				try{
					// Only a result code that starts with "S" counts as success. Any other code
					// falls through to the empty-list check without merging anything.
					if(getFCTUserFeedListV2ResponseBean != null && getFCTUserFeedListV2ResponseBean.getHead() != null
						&& getFCTUserFeedListV2ResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(getFCTUserFeedListV2ResponseBean.getData().getFeed_list(), getFCTUserFeedListV2ResponseBean.getData().getTotal_count());
					}
					// Runs after failed results too, so an empty list always ends up with the
					// no-item message.
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_follow_feed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetFCTUserFeedListV2OnResponse");
				} finally {
					isRequesting = false;
					hideProgressDialog();
					mSwipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void GetFCTUserFeedListV2OnException(Exception e) {
				Timber.e(e,"GetFCTUserFeedListV2OnException");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);

				// Also shows the error through showError.
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetFCTUserFeedListV2OnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetFCTUserFeedListV2OnMaintenance");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetFCTUserFeedListV2RequestBean[] requestBeans = {requestBean};
		// AsyncTask subclasses are run through New Relic's AsyncTaskInstrumentation.execute; any
		// other task type is executed directly.
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		// Shown after the task has started; every callback hides it.
		if(showProgressDialog) showProgressDialog();
	}

	private void getTimeLineDataForMyPageTimeline(boolean showProgressDialog){
		// Same flow as the timeline loader, but it calls the member feed API for
		// mypage_membershipNumber; the task reuses the user feed listener and response types.
		Timber.d("getTimeLineDataForTimeline");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;

		GetFCTMemberFeedListV2RequestBean requestBean = new GetFCTMemberFeedListV2RequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		// The member number is added only for the member-page type, which is the only type routed
		// here.
		if(feedApiType == FEED_API_TYPE_MYPAGE_TIMELINE){
			requestBean.setMembership_number(mypage_membershipNumber);
		}
		GetFCTMemberFeedListV2Task task = new GetFCTMemberFeedListV2Task();
		task.set_listener(new GetFCTUserFeedListV2TaskListener() {
			@Override
			public void GetFCTUserFeedListV2OnResponse(GetFCTUserFeedListV2ResponseBean GetFCTMemberFeedListV2ResponseBean) {
				Timber.d("GetFCTUserFeedListV2OnResponse");
				try{
					if(GetFCTMemberFeedListV2ResponseBean != null && GetFCTMemberFeedListV2ResponseBean.getHead() != null
							&& GetFCTMemberFeedListV2ResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(GetFCTMemberFeedListV2ResponseBean.getData().getFeed_list(), GetFCTMemberFeedListV2ResponseBean.getData().getTotal_count());
					}
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_follow_feed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetFCTUserFeedListV2OnResponse");
				} finally {
					isRequesting = false;
					hideProgressDialog();
					mSwipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void GetFCTUserFeedListV2OnException(Exception e) {
				Timber.e(e,"GetFCTUserFeedListV2OnException");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);

				apiExceptionCommonProc(e);
			}

			@Override
			public void GetFCTUserFeedListV2OnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetFCTUserFeedListV2OnMaintenance");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetFCTMemberFeedListV2RequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();
	}

	private boolean runApiCommonCheck(){
		// Gate shared by all the paged loaders. Example: right after a reset, totalDataCount is -1
		// and the adapter holds 0, so a request goes ahead; with a total of 25 and 25 feeds held,
		// it returns false.
		if(isRequesting){
			Timber.d( "now requesting");
			return false; // 二重処理防止
		}
		// The adapter's inner count is compared with the total, not with offset. A page that was
		// cut down by de-duplication therefore does not close the gate here; onScroll's offset
		// check does that.
		Integer countInner = timelineListAdapter.getCountInner();
		if(totalDataCount == countInner){
			Timber.d( "Already get all data.");
			return false; // 取得数が総件数と一致したら何もしない。
		}
		return true;
	}

	/**
	 * 取得したFEED情報をリストに反映する
	 */
	private void setAPIResponseFeedInfo(feed_info[] feed_list, Integer total_count) {

		// Merges one page into the adapter and moves the paging counters on. Only feeds that
		// survive de-duplication count toward offset.
		List<feed_info> feedInfoDataList = new ArrayList<>();

		if(feed_list != null && feed_list.length > 0){

			// Only the timeline and the follow feed drop incoming feeds whose feed_type and
			// article_no both match a feed already in the adapter. Example: holding (1, 50) and
			// receiving (1, 50) and (1, 51) adds only (1, 51). Other types append the page as is.
			if(this.feedApiType == FEED_API_TYPE_TIMELINE || this.feedApiType == FEED_API_TYPE_FOLLOW_FEED) {

				// 既存データ
				List<feed_info> prevFeedInfoDataList = timelineListAdapter.getFeedInfoDatas();

				List<feed_info> feeds = Arrays.asList(feed_list);
				for(feed_info feed : feeds){
					boolean isExists = false;
					Iterator<feed_info> iterator = prevFeedInfoDataList.iterator();
					while (iterator.hasNext()) {
						feed_info info = iterator.next();
						if (feed.getFeed_type() == info.getFeed_type() && feed.getArticle_no() == info.getArticle_no()) {
							isExists = true;
							break;
						}
					}
					if (!isExists) {
						feedInfoDataList.add(feed);
					}
				}

			} else {
				feedInfoDataList.addAll(Arrays.asList(feed_list));
			}
		}

		// Example: a total of 25 with 10 new feeds gives offset 10 and requests more; the third
		// page adds 5, giving offset 25, which is not above 25, so the adapter is told there is
		// nothing more to load.
		boolean isRequestDataLoad = false;
		if(feedInfoDataList.size() > 0){
			totalDataCount = total_count;
			offset += feedInfoDataList.size();
			if(totalDataCount > offset){
				isRequestDataLoad = true;
			}
		}else{
			// A page that adds nothing sets the total to offset. For instance, with offset 20 and
			// a page made only of duplicates, the total becomes 20, and onScroll's offset ==
			// totalDataCount check stops any further paging.
			totalDataCount = offset;
		}
		// An empty adapter takes the page as its whole data; otherwise the page is appended.
		if(timelineListAdapter.getCountInner() < 1){
			timelineListAdapter.setData(feedInfoDataList, isRequestDataLoad);
		}else {
			timelineListAdapter.addData(feedInfoDataList, isRequestDataLoad);
		}
		timelineListAdapter.notifyDataSetChanged();
		// The scroll listener is attached only once a page has been merged, so scroll-driven
		// paging cannot start before the first response.
		timelinelist.setOnScrollListener(ScrollListener);
	}

	private void apiExceptionCommonProc(Exception e){
		// Common tail of the exception callbacks: clears the guard and the dialog, then shows the
		// error.
		isRequesting = false;
		hideProgressDialog();
		showError(e);
	}

	private void apiMaintenanceCommonProc(BaseResponseBean result){
		// Common tail of the maintenance callbacks: clears the guard and the dialog, then shows
		// the maintenance notice for the response.
		isRequesting = false;
		hideProgressDialog();
		showMaintain(result);
	}

	private void getTimeLineDataForFollowFeed(boolean showProgressDialog){
		// Reached only through getFollowingUserList's callbacks, after the following-user map has
		// been refreshed. It pages through the follow feed with the usual outline.
		Timber.d("getTimeLineDataForFollowFeed");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;
		GetFCTFollowFeedListRequestBean requestBean = new GetFCTFollowFeedListRequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		GetFCTFollowFeedListTask task = new GetFCTFollowFeedListTask();
		task.set_listener(new GetFCTFollowFeedListTaskListener(){
			@Override
			public void GetFCTFollowFeedListOnResponse(GetFCTFollowFeedListResponseBean result) {
				Timber.d("GetFCTFollowFeedListOnResponse");
				try{
					if(result != null && result.getHead() != null
							&& result.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(result.getData().getFeed_list(), result.getData().getTotal_count());
					}
					// An empty follow feed hides the list and shows the recommended tag and user
					// layout instead of the no-item message; a non-empty one does the reverse.
					if(timelineListAdapter.getCountInner() < 1){
						timelinelist.setVisibility(View.GONE);
						rootView.findViewById(R.id.timeline_recommand_tag_user_layout).setVisibility(View.VISIBLE);
					}else{
						timelinelist.setVisibility(View.VISIBLE);
						rootView.findViewById(R.id.timeline_recommand_tag_user_layout).setVisibility(View.GONE);
					}
				} catch (Exception e) {
					Timber.e(e,"GetFCTFollowFeedListOnResponse");
				} finally {
					isRequesting = false;
					hideProgressDialog();
					mSwipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void GetFCTFollowFeedListOnException(Exception e) {
				Timber.e( e, "GetFCTFollowFeedListOnException");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetFCTFollowFeedListOnMaintenance(BaseResponseBean result) {
				Timber.d("GetFCTFollowFeedListOnMaintenance");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiMaintenanceCommonProc(result);
			}
		});

		GetFCTFollowFeedListRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();
	}

	public void getFollowingUserList(boolean showProgressDialog) {
		// Fetches everyone the current member follows, unpaged (page number and size are null). It
		// stores them in followingUserList and then always chains to getTimeLineDataForFollowFeed,
		// on success, failure, maintenance or a thrown exception alike.
		if(isRequesting){
			Timber.d( "now requesting");
			return; // 二重処理防止
		}

		try {
			isRequesting = true;
			// The dialog shown here is hidden by the follow-feed loader's callbacks, which is why
			// that loader is called with false below.
			if (showProgressDialog) showProgressDialog();
			GetFollowingUserListRequestBean request = new GetFollowingUserListRequestBean();
			request.setMembership_number(membershipNumber);
			request.setPage_no(null);
			request.setPage_size(null);
			GetFollowingUserListTask task = new GetFollowingUserListTask();
			task.set_listener(new GetFollowingUserListTaskListener() {
				@Override
				public void GetFollowingUserListOnResponse(GetFollowingUserListResponseBean getFollowingUserListResponseBean) {
					// The guard is cleared first because the chained follow-feed loader refuses to
					// run while isRequesting is set.
					isRequesting = false;

					if (followingUserList == null) {
						followingUserList = new HashMap<Integer, String>(0);
					} else {
						followingUserList.clear();
					}

					try {
						if (getFollowingUserListResponseBean != null && getFollowingUserListResponseBean.getHead() != null
								&& getFollowingUserListResponseBean.getHead().getResultCode().startsWith("S")) {
							user_info[] user_list = getFollowingUserListResponseBean.getData().getUser_list();
							if (user_list != null) {
								for (int l = 0; l < user_list.length; l++) {
									followingUserList.put(user_list[l].getMembership_number(), user_list[l].getNickname());
								}
							}
						}
					} catch (Exception e) {
						Timber.e(e, "GetFollowingUserListOnResponse");
					}

					if (timelineListAdapter != null) {
						// The adapter gets the refreshed map together with the follow-feed type.
						timelineListAdapter.setFollowingUserList(followingUserList, FEED_API_TYPE_FOLLOW_FEED); // フォロータイムライン
					}

					getTimeLineDataForFollowFeed(false);
				}

				@Override
				public void GetFollowingUserListOnException(Exception e) {
					isRequesting = false;
					Timber.e(e, "GetFollowingUserListOnException");
					if (followingUserList == null) {
						followingUserList = new HashMap<Integer, String>(0);
					} else {
						followingUserList.clear();
					}
					getTimeLineDataForFollowFeed(false);
					return;
				}

				@Override
				public void GetFollowingUserListOnMaintenance(BaseResponseBean baseResponseBean) {
					isRequesting = false;
					Timber.d("GetFollowingUserListOnMaintenance");
					if (followingUserList == null) {
						followingUserList = new HashMap<Integer, String>(0);
					} else {
						followingUserList.clear();
					}
					getTimeLineDataForFollowFeed(false);
					return;
				}
			});
			GetFollowingUserListRequestBean[] requests = {request};
			if (!(task instanceof AsyncTask)) {
				task.execute(requests);
			} else {
				AsyncTaskInstrumentation.execute((AsyncTask) task, requests);
			}
		} catch (Exception e) {
			// A failure while setting up the request also falls back to an empty map and the
			// follow-feed request.
			isRequesting = false;
			if (followingUserList == null) {
				followingUserList = new HashMap<Integer, String>(0);
			} else {
				followingUserList.clear();
			}

			getTimeLineDataForFollowFeed(false);
		}
	}

	private void getTimeLineDataForSelectedTag(boolean showProgressDialog){
		// Loads a tag's feeds for both the selected-tag and the special-tag types. On the first
		// page after a reset it also fills the tag header from the same response, and it records a
		// tracking event every time a request is sent.
		Timber.d("getTimeLineDataForSelectedTag");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;

		GetFCTTagFeedListV2RequestBean requestBean = new GetFCTTagFeedListV2RequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		// Without a tag, the special tag's item_seq comes from an integer resource chosen by the
		// environment: the production value in production, the staging value otherwise.
		if(hashTagInfo == null){
			// 特定タグ
			if(Property.getEnvironment().equals(Property.Environment.PRODUCTION)){
				 requestBean.setItem_seq(getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG_ITEM_SEQ));
			}else{
				 requestBean.setItem_seq(getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG_ITEM_SEQ_STAGING));
			}
		}else{
			requestBean.setItem_seq(hashTagInfo.getItem_seq());
		}
		// 1 asks the server to include the header data (tag info and followers) in this response.
		requestBean.setInclude_header_info(isTagInfoUpdated);
		GetFCTTagFeedListV2Task task = new GetFCTTagFeedListV2Task();
		task.set_listener(new GetFCTTagFeedListV2TaskListener(){
			@Override
			public void GetFCTTagFeedListV2OnResponse(GetFCTTagFeedListV2ResponseBean getFCTTagFeedListV2ResponseBean) {
				Timber.d("GetFCTTagFeedListV2OnResponse");
				try{
					if(getFCTTagFeedListV2ResponseBean != null && getFCTTagFeedListV2ResponseBean.getHead() != null
							&& getFCTTagFeedListV2ResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(getFCTTagFeedListV2ResponseBean.getData().getFeed_list(), getFCTTagFeedListV2ResponseBean.getData().getTotal_count());
						// The header is rebuilt only when it was requested, which after a reset is
						// the first successful page.
						if(isTagInfoUpdated == 1){
							user_info[] user_list = getFCTTagFeedListV2ResponseBean.getData().getUser_list();
							// The server's tag object replaces the one from the arguments, so
							// later follow toggles and tracking use the server's item_seq and
							// followed state.
							hashTagInfo = getFCTTagFeedListV2ResponseBean.getData().getHash_tag_info();
							if(headerArticleCount != null){
								// The article count is inserted into the fanfeed_tag_post_count
								// format string.
								String article_count_text = String.format(getString(R.string.fanfeed_tag_post_count), String.valueOf(hashTagInfo.getArticle_count()));
								headerArticleCount.setText(article_count_text);
							}
							if(followedIconListView != null){
								List<HorizontalIconListView.IconData> iconList = new ArrayList<HorizontalIconListView.IconData>();
								if(user_list != null && user_list.length > 0){
									for(int l = 0; l < user_list.length; l++){
										// One icon per follower, built from the user's icon URL,
										// with style argument 3. An absent or empty list gives an
										// empty strip that is still made visible.
										iconList.add(new HorizontalIconListView.IconData(user_list[l].getIcon(), null, null, 3, getActivity().getApplicationContext()));
									}
								}
								ImageLoader imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();
								followedIconListView.setListData(iconList, imageLoader);
								followedIconListView.setVisibility(View.VISIBLE);
								followedIconListView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Opens the tag's follower list only for an item_seq of 1
										// or more, and turns the header scroll flag off first.
										if(hashTagInfo != null && hashTagInfo.getItem_seq() >= 1){
											setHeaderScrollFlag(false);
											FeedUserListFragment fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_TAG_FOLLOW_USER_LIST, true, Integer.valueOf(hashTagInfo.getItem_seq()));
											((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
										}
									}
								});
							}
							// The follow button is shown only now, set to the server's followed
							// state.
							if(followButton != null && hashTagInfo != null){
								boolean is_follow = hashTagInfo.getFollowed() == 1 ? true : false;
								RenewalUtil.changeFollowButton(followButton, is_follow);
								followButton.setVisibility(View.VISIBLE);
							}
							isTagInfoUpdated = 0;

						}
					}

					// The tag-specific empty message is used, even after failed results.
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_selected_tag_fanfeed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetFCTTagFeedListV2OnResponse");
				} finally {
					isRequesting = false;
					mSwipeRefreshLayout.setRefreshing(false);
					hideProgressDialog();
				}
			}

			@Override
			public void GetFCTTagFeedListV2OnException(Exception e) {
				Timber.e(e,"GetFCTTagFeedListV2OnException");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetFCTTagFeedListV2OnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetFCTTagFeedListV2OnMaintenance");
				isRequesting = false;
				hideProgressDialog();
				mSwipeRefreshLayout.setRefreshing(false);
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetFCTTagFeedListV2RequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();

		// The tracking event runs after every request that passed the gate, including
		// scroll-driven pages. Special-tag lists use the configured item_seq and the tab title;
		// tag lists use the tag's item_seq and name.
		if(hashTagInfo == null){
			Integer tagItemSeq = null;
			if(Property.getEnvironment().equals(Property.Environment.PRODUCTION)){
				tagItemSeq = getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG_ITEM_SEQ);
			}else{
				tagItemSeq = getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG_ITEM_SEQ_STAGING);
			}
			TrackingManager.sharedInstance().track(String
				.format("タグ記事一覧/%s/%s", String.valueOf(tagItemSeq), getString(R.string.title_fragment_home_tab_fanfeed_special_tag))
				, "タグ記事一覧"
				, new ArrayList<String>(Arrays.asList(String.valueOf(tagItemSeq), getString(R.string.title_fragment_home_tab_fanfeed_special_tag)))
			);
		}else{
			TrackingManager.sharedInstance().track(String.format("タグ記事一覧/%s/%s", String.valueOf(hashTagInfo.getItem_seq()), hashTagInfo.getHash_tag_nm())
				, "タグ記事一覧"
				, new ArrayList<String>(Arrays.asList(String.valueOf(hashTagInfo.getItem_seq()), hashTagInfo.getHash_tag_nm()))
			);
		}
	}

	private void getTimeLineDataForContentsPosted(boolean showProgressDialog){
		// Loads feeds posted against a composed content; contents_id narrows the query only when
		// it is not -1.
		Timber.d("getTimeLineDataForContentsPosted");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;
		GetContentsPostedFeedListRequestBean requestBean = new GetContentsPostedFeedListRequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		requestBean.setComposed_contents_id(composed_contents_id);
		if(this.contents_id != -1){
			requestBean.setContents_id(this.contents_id);
		}
		GetContentsPostedFeedListTask task = new GetContentsPostedFeedListTask();
		task.set_listener(new GetContentsPostedFeedListTaskListener(){
			@Override
			public void GetContentsPostedFeedListOnResponse(GetContentsPostedFeedListResponseBean getContentsPostedFeedListResponseBean) {
				Timber.d("GetContentsPostedFeedListOnResponse");
				try{
					if(getContentsPostedFeedListResponseBean != null && getContentsPostedFeedListResponseBean.getHead() != null
							&& getContentsPostedFeedListResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(getContentsPostedFeedListResponseBean.getData().getFeed_list(), getContentsPostedFeedListResponseBean.getData().getTotal_count());
					}
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_follow_feed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetContentsPostedFeedListOnResponse");
				} finally {
					isRequesting = false;
					mSwipeRefreshLayout.setRefreshing(false);
					hideProgressDialog();
				}
			}

			@Override
			public void GetContentsPostedFeedListOnException(Exception e) {
				Timber.e(e,"GetContentsPostedFeedListOnException");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetContentsPostedFeedListOnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetContentsPostedFeedListOnMaintenance");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetContentsPostedFeedListRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();

		// The tracking path uses "default" as the kind, followed by both content ids.
		TrackingManager.sharedInstance().track(String.format("コレクション投稿ユーザー一覧/%s/%d/%d", "default",composed_contents_id, contents_id)
												, "コレクション投稿ユーザー一覧"
												, new ArrayList<String>(Arrays.asList("default", String.valueOf(composed_contents_id), String.valueOf(contents_id)))
												);
	}

	private void getTimeLineDataForPlaylistPosted(boolean showProgressDialog){
		// Loads feeds posted against playlist_id; tracking records the "playlist" kind with 0 in
		// place of a second id.
		Timber.d("getTimeLineDataForPlaylistPosted");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;
		GetMusicPlaylistPostedFeedListRequestBean requestBean = new GetMusicPlaylistPostedFeedListRequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		requestBean.setPlaylist_id(playlist_id);
		GetMusicPlaylistPostedFeedListTask task = new GetMusicPlaylistPostedFeedListTask();
		task.set_listener(new GetMusicPlaylistPostedFeedListTaskListener(){
			@Override
			public void GetMusicPlaylistPostedFeedListOnResponse(GetMusicPlaylistPostedFeedListResponseBean getMusicPlaylistPostedFeedListResponseBean) {
				Timber.d("GetMusicPlaylistPostedFeedListOnResponse");
				try{
					if(getMusicPlaylistPostedFeedListResponseBean != null && getMusicPlaylistPostedFeedListResponseBean.getHead() != null
							&& getMusicPlaylistPostedFeedListResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(getMusicPlaylistPostedFeedListResponseBean.getData().getFeed_list(), getMusicPlaylistPostedFeedListResponseBean.getData().getTotal_count());
					}
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_follow_feed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetMusicPlaylistPostedFeedListOnResponse");
				} finally {
					isRequesting = false;
					mSwipeRefreshLayout.setRefreshing(false);
					hideProgressDialog();
				}
			}

			@Override
			public void GetMusicPlaylistPostedFeedListOnException(Exception e) {
				Timber.e(e,"GetMusicPlaylistPostedFeedListOnException");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetMusicPlaylistPostedFeedListOnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetMusicPlaylistPostedFeedListOnMaintenance");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetMusicPlaylistPostedFeedListRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();

		TrackingManager.sharedInstance().track(String.format("コレクション投稿ユーザー一覧/%s/%d/%d", "playlist",playlist_id, 0)
				, "コレクション投稿ユーザー一覧"
				, new ArrayList<String>(Arrays.asList("playlist", String.valueOf(playlist_id), String.valueOf(0)))
		);

	}

	private void getTimeLineDataForCustomAlbumPosted(boolean showProgressDialog){
		// Loads feeds posted against custom_album_id; tracking records the "customalbum" kind with
		// 0 in place of a second id.
		Timber.d("getTimeLineDataForCustomAlbumPosted");
		if(!runApiCommonCheck()){
			return;
		}
		RenewalUtil.ApiPageNoInfo apiInfo = RenewalUtil.getRequestPageNo(timelineListAdapter.getCountInner(), totalDataCount, TIMELINE_FEED_PAGE_SIZE);
		isRequesting = true;
		GetPhotoCustomAlbumPostedFeedListRequestBean requestBean = new GetPhotoCustomAlbumPostedFeedListRequestBean();
		requestBean.setPage_no(apiInfo.getPage_no());
		requestBean.setPage_size(TIMELINE_FEED_PAGE_SIZE);
		requestBean.setCustom_album_id(custom_album_id);
		GetPhotoCustomAlbumPostedFeedListTask task = new GetPhotoCustomAlbumPostedFeedListTask();
		task.set_listener(new GetPhotoCustomAlbumPostedFeedListTaskListener(){
			@Override
			public void GetPhotoCustomAlbumPostedFeedListOnResponse(GetPhotoCustomAlbumPostedFeedListResponseBean getPhotoCustomAlbumPostedFeedListResponseBean) {
				Timber.d("GetPhotoCustomAlbumPostedFeedListOnResponse");
				try{
					if(getPhotoCustomAlbumPostedFeedListResponseBean != null && getPhotoCustomAlbumPostedFeedListResponseBean.getHead() != null
							&& getPhotoCustomAlbumPostedFeedListResponseBean.getHead().getResultCode().startsWith("S")){
						setAPIResponseFeedInfo(getPhotoCustomAlbumPostedFeedListResponseBean.getData().getFeed_list(), getPhotoCustomAlbumPostedFeedListResponseBean.getData().getTotal_count());
					}
					if(timelineListAdapter.getCountInner() < 1){
						dispNoItemView(noDispItemText_follow_feed);
					}
				} catch (Exception e) {
					Timber.e(e,"GetPhotoCustomAlbumPostedFeedListOnResponse");
				} finally {
					isRequesting = false;
					mSwipeRefreshLayout.setRefreshing(false);
					hideProgressDialog();
				}
			}

			@Override
			public void GetPhotoCustomAlbumPostedFeedListOnException(Exception e) {
				Timber.e(e,"GetPhotoCustomAlbumPostedFeedListOnException");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiExceptionCommonProc(e);
			}

			@Override
			public void GetPhotoCustomAlbumPostedFeedListOnMaintenance(BaseResponseBean baseResponseBean) {
				Timber.d("GetPhotoCustomAlbumPostedFeedListOnMaintenance");
				isRequesting = false;
				mSwipeRefreshLayout.setRefreshing(false);
				hideProgressDialog();
				apiMaintenanceCommonProc(baseResponseBean);
			}
		});
		GetPhotoCustomAlbumPostedFeedListRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		if(showProgressDialog) showProgressDialog();
		TrackingManager.sharedInstance().track(String.format("コレクション投稿ユーザー一覧/%s/%d/%d", "customalbum",custom_album_id, 0)
				, "コレクション投稿ユーザー一覧"
				, new ArrayList<String>(Arrays.asList("customalbum", String.valueOf(custom_album_id), String.valueOf(0)))
		);

	}

	private void dispNoItemView(String message){
		// Keeps the list visible and shows the no-list layout with the given message over it;
		// timelineResetReload hides that layout again.
		timelinelist.setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.timeline_no_list_layout).setVisibility(View.VISIBLE);
		TextView no_disp_item_text = (TextView) rootView.findViewById(R.id.no_disp_item_text);
		no_disp_item_text.setText(message);
	}

	@Override
	public void reloadLayout() {
		// A base-class reload resets the list and fetches with a progress dialog.
		super.reloadLayout();
		timelineResetReload(true);
	}

	public void timelineResetReload(boolean showProgressDialog){
		// Clears the adapter and the counters before fetching, so runApiCommonCheck sees a total
		// of -1 against 0 items and lets the first page through. If a request is still in flight,
		// the list is cleared anyway but the fetch is refused.
		List<feed_info> feedInfoDataList = new ArrayList<feed_info>();
		timelineListAdapter.setData(feedInfoDataList, true);
		totalDataCount = -1;
		offset = 0;
		// Makes the next tag response rebuild the header.
		isTagInfoUpdated = 1;
		timelinelist.setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.timeline_no_list_layout).setVisibility(View.GONE);
		getTimeLineData(feedApiType, showProgressDialog);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Failures while adding the activity's search item are only logged.
		try {
			((GlobalNaviActivity) getActivity()).setSearchMenuItem(menu);
		} catch (Exception e) {
			Timber.e( e,"");
		}
	}

	private void toggleIineButton(boolean is_iine, ImageView iineIconS, ImageView iineIconN){
		// Exactly one of the two icons is visible: S when is_iine is true, N otherwise.
		iineIconS.setVisibility(is_iine ? View.VISIBLE : View.GONE);
		iineIconN.setVisibility(is_iine ? View.GONE : View.VISIBLE);
	}

	/**
	 * 下層画面に遷移させる。
	 * 会員限定の場合は購読状態を確認し、未購読なら課金誘導を表示する。
	 */
	private void checkStartFeedDetail(final int article_no, final int feed_type, final int members_only_flg, final boolean firstCommentInput, final boolean isMove){
		// Posts with members_only_flg 1 open only for subscribers; for anyone else the "viewfeed"
		// billing prompt opens. Any other flag value opens the detail straight away.
		if (members_only_flg == 1) {
			getSubscriptionData(new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {
					if (isSubscription) {
						startFanfeedDetail(article_no, feed_type, firstCommentInput, isMove);
						} else {
						dispInappbillingInduceFragment("viewfeed", false);
					}
				}
			});
		} else {
			startFanfeedDetail(article_no, feed_type, firstCommentInput, isMove);
		}
	}

	private void startFanfeedDetail(int article_no, int feed_type, boolean firstCommentInput, boolean isMove) {
		// firstCommentInput and isMove are passed through unchanged to FanfeedDetailFragment.
		FanfeedDetailFragment fragment = FanfeedDetailFragment.createInstance(article_no, feed_type, firstCommentInput, isMove);
		((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
	}

	private void dispInappbillingInduceFragment(String pattern, boolean isSubFragment){
		// Errors while opening the prompt, such as a missing activity, are only logged.
		try {
			InappbillingInduceFragment inappbillingFrg = InappbillingInduceFragment.createInstance(pattern, isSubFragment);
			((GlobalNaviActivity) getActivity()).startMyFragment(inappbillingFrg);
		} catch (Exception e) {
			Timber.e( e,"");
		}
	}

	//########################################################################
	// オーバーライド
	//########################################################################
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.d("onActivityResult start! ");

		// Cancelled or failed results are ignored for both request codes.
		if(resultCode != Activity.RESULT_OK){
			return;
		}

		switch (requestCode){
			case REQUEST_CODE_TO_FEEDDETAIL:
				try{
					Timber.d("onActivityResult start! ");

					// The detail screen is opened only when article number, feed type and draft
					// flag were all returned; a missing extra reads as -1 and skips it.
					Integer articleNo = data.getIntExtra("INTENT_RESULT_ARTICLE_NO", -1);
					Integer feed_type = data.getIntExtra("INTENT_RESULT_FEED_TYPE", -1);
					Integer draft_flg = data.getIntExtra("INTENT_RESULT_DRAFT_FLG", -1);
					if(articleNo != -1 && feed_type != -1 && draft_flg != -1){
						FanfeedDetailFragment fragment = FanfeedDetailFragment.createInstance(articleNo, feed_type, draft_flg);
						((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
					}
				}catch(Exception e){
					Timber.e( e,"");
				}
				break;
			case REQUEST_CODE_TO_CONTENTS:
				try{
					// モーダルオーバーレイ非表示
					if (Build.VERSION.SDK_INT < 24  && getActivity() instanceof GlobalNaviActivity) {
						((GlobalNaviActivity) getActivity()).changeDummyOverlayVisible(false);
					}

					// A returned attachment is deserialised from bytes and routed to its content
					// screen through RenewalUtil.toContents, using the application's first task.
					if (data != null) {
						byte[] serializeIntentData = data.getByteArrayExtra("INTENT_RESULT_ATTACHMENT_CONTENTS_INFO");
						if (serializeIntentData != null) {
							attachment_contents_info attachmentContentsInfo = (attachment_contents_info) RenewalUtil.deSerialize(serializeIntentData);
							TenantApplication app = (TenantApplication) this.getActivity().getApplication();
							TenantApplication.TASK task = app.tasks.getFirst();
							RenewalUtil.toContents((GlobalNaviActivity) getActivity(), attachmentContentsInfo, task);						}
					}

					// 画像表示からコンテンツに飛んだ場合はコンテンツから戻ったときにリロードしない
					isNeedReload = false;

				}catch(Exception e){
					Timber.e( e,"");
				}
				break;
		}
	}


	@Override
	public void onPause() {
		// Only selected-tag lists call otherPageMove.
		super.onPause();
		if(feedApiType == FEED_API_TYPE_SELECTED_TAG){
			otherPageMove();
		}
	}

	@Override
	public void onDestroyView() {
		// Undoes what onResume did for selected-tag lists: collapses nothing, shows the action bar
		// again and hides the header menu, after fully expanding the app bar without animation.
		super.onDestroyView();

		fragmentCreateViewFlag = false;

		if(feedApiType == FEED_API_TYPE_SELECTED_TAG && getActivity() != null){
			appBarLayout.setExpanded(true, false);
			((GlobalNaviActivity)getActivity()).visibleHeaderMenu(false);
			((GlobalNaviActivity)getActivity()).getSupportActionBar().show();
		}
	}

	// スクロール時の処理
	private AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Pull-to-refresh is enabled only while the list is idle, so a fling or a drag on the
			// list cannot also start a refresh.
			if(scrollState == SCROLL_STATE_IDLE){
				mSwipeRefreshLayout.setEnabled(true);
			}else{
				mSwipeRefreshLayout.setEnabled(false);
			}
		}

		/**
		 * リストの最後までスクロールしたら次のページを取得する
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			try{
				// Paging stops once offset equals totalDataCount, and nothing happens while the
				// list reports no items.
				if(offset == totalDataCount || totalItemCount < 1){
					// 全件取得済み、またはアイテムなし
					return;
				}
				// リストの最後に達した場合はその次の情報を取得する
				int check_num = firstVisibleItem + visibleItemCount;
				// totalItemCount includes header rows. Example: first visible 7, visible 4 and 11
				// items gives 11 >= 11, so the next page is requested; repeated callbacks during
				// one request are refused by isRequesting.
				if (check_num >=  totalItemCount) {
					getTimeLineData(feedApiType, false);
				}
			} catch (Exception e) {
				hideProgressDialog();
				Timber.e( e,"");
			}
		}
	};

	private View.OnClickListener followedClickListener = new View.OnClickListener() {
		// Toggles following of the current tag for subscribers; non-subscribers get the
		// "toggletag" billing prompt.
		@Override
		public void onClick(final View v) {
			OnSubscriptionResponseListener subscriptionListener = new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {

					if (isSubscription) {

						SwitchTagFollowV2RequestBean requestBean = new SwitchTagFollowV2RequestBean();
						requestBean.setItem_seq(hashTagInfo.getItem_seq());
						// The button's current selected state decides the request: selected
						// (following) sends 0, otherwise 1.
						final Integer follow_status = RenewalUtil.getFollowButtonSelect((ViewGroup) v) ? 1 : 0;
						if (follow_status == 1) {
							requestBean.setFollow_status(0);
						} else {
							requestBean.setFollow_status(1);
						}
						SwitchTagFollowV2Task task = new SwitchTagFollowV2Task();
						task.set_listener(new SwitchTagFollowV2TaskListener() {
							@Override
							public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean switchTagFollowV2ResponseBean) {
								if (switchTagFollowV2ResponseBean == null || switchTagFollowV2ResponseBean.getHead() == null
										|| !switchTagFollowV2ResponseBean.getHead().getResultCode().startsWith("S")) {
									return;
								}
								// On a result code starting with "S", the local tag copy takes the
								// new state and needReload is called; the button itself is not
								// redrawn here.
								if (follow_status == 1) {
									hashTagInfo.setFollowed(0);
								} else {
									hashTagInfo.setFollowed(1);
								}
								needReload();
							}

							@Override
							public void SwitchTagFollowV2OnException(Exception e) {
								try {
									Timber.e( e,"SwitchTagFollowV2OnException");
									showError(e);
								} catch (Exception ex) {
									Timber.e( ex,"SwitchTagFollowV2OnException");
								}
							}

							@Override
							public void SwitchTagFollowV2OnMaintenance(BaseResponseBean baseResponseBean) {
								Timber.d("SwitchTagFollowV2OnMaintenance");
								showMaintain(baseResponseBean);
							}
						});
						SwitchTagFollowV2RequestBean[] requestBeans = {requestBean};
						if (!(task instanceof AsyncTask)) {
							task.execute(requestBeans);
						} else {
							AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
						}

					} else {
						dispInappbillingInduceFragment("toggletag", false);
					}
				}
			};

			getSubscriptionData(subscriptionListener);
		}

	};

	// 投稿ボタンのリスナ
	private View.OnClickListener postButtonListener = new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				OnSubscriptionResponseListener subscriptionListener = new OnSubscriptionResponseListener() {
					@Override
					public void onResponse(boolean isSubscription) {
						if (isSubscription) {
							Intent intent = new Intent(getActivity(), PostTopActivity.class);
							startActivity(intent);
						}else{
							dispInappbillingInduceFragment("feedpost", false);
						}
					}
				};
				getSubscriptionData(subscriptionListener);
			}
	};

	// 登録するボタンのリスナ
	private View.OnClickListener registerButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			OnSubscriptionResponseListener subscriptionListener = new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {
					if (isSubscription) {
						FanFeedRecommendFollowFragment fragment = new FanFeedRecommendFollowFragment();
						((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
					}else{
						dispInappbillingInduceFragment("feedpost", false);
					}
				}
			};
			getSubscriptionData(subscriptionListener);
		}
	};

	/**
	 * Receives every tap the adapter reports on a row. Most handlers return early when the
	 * fragment is no longer added, because they need the activity.
	 */
	private TimelineListAdapter.OnItemPartsClickListener timeLimeItemClickListener = new TimelineListAdapter.OnItemPartsClickListener() {
		@Override
		public void onReportMenuClick(View v, TimelineListAdapter adapter, int position, final feed_info info) {
			Timber.d("onReportMenuClick start! ");
			if(!isAdded()) return;
			PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
			MenuInflater menuInflater = popupMenu.getMenuInflater();

			// Only the report item of menu_ffdetail is handled. It opens PostReportActivity with
			// the post's article number, author nickname, body, icon and feed type.
			menuInflater.inflate(R.menu.menu_ffdetail, popupMenu.getMenu());

			popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {

					Timber.d("onMenuItemClick()");
					if (item.getItemId() == R.id.menu_ffdetail_report) {
						Intent intent = PostReportActivity.createIntent(getActivity().getApplicationContext(), Integer.valueOf(info.getArticle_no()), info.getNickname(), info.getBody_text(), info.getIcon(), Integer.valueOf(info.getFeed_type()));
						getActivity().startActivity(intent);

					}
					// Returns false whichever item was picked.
					return false;
				}
			});

			popupMenu.show();
		}

		@Override
		public void onPostContentsClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onPostContentsClick start! ");
			if(!isAdded()) return;

			// The header scroll flag is turned off before leaving; onResume turns it back on.
			setHeaderScrollFlag(false);

			TenantApplication app = (TenantApplication) getActivity().getApplication();
			TenantApplication.TASK task = app.tasks.getFirst();
			RenewalUtil.toContents((GlobalNaviActivity) getActivity(), info.getPost_contents(), task);

		}

		@Override
		public void onExternalLinksClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onExternalLinksClick start! ");
			if(!isAdded()) return;

			String url = info.getExternal_links_url();
			Timber.d( "launchFromLink: url=%s", url);
			// Opens the URL with ACTION_VIEW. When no app can handle it, the
			// ActivityNotFoundException is logged and nothing else happens.
			Intent newIntent = new Intent(Intent.ACTION_VIEW);
			Uri data = Uri.parse(url);
			newIntent.setData(data);
			try {
				startActivity(newIntent);
			} catch (ActivityNotFoundException e) {
				Timber.e( e,"");
			}
		}

		@Override
		public void onExternalLinksClick(View v, TimelineListAdapter adapter, int position, extenal_link_info extenal_link_info) {
			Timber.d("onExternalLinksClick start! ");
			if(!isAdded()) return;

			String url = extenal_link_info.getExternal_link_url();
			Timber.d( "launchFromLink: url=%s", url);
			Intent newIntent = new Intent(Intent.ACTION_VIEW);
			Uri data = Uri.parse(url);
			newIntent.setData(data);
			try {
				startActivity(newIntent);
			} catch (ActivityNotFoundException e) {
				Timber.e( e,"");
			}
		}

		@Override
		public void onInternalLinksClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onInternalLinksClick start! ");

			if(!isAdded()) return;

			// Internal links always open with feed_type 0, subject to the linked post's
			// members-only flag.
			checkStartFeedDetail(info.getInternal_link_article_no(), 0, info.getInternal_link_members_only_flg(), false, false);
		}

		@Override
		public void onInternalLinksClick(View v, TimelineListAdapter adapter, int position, internal_link_info internal_link_info) {
			Timber.d("onInternalLinksClick start! ");

			if(!isAdded()) return;

			checkStartFeedDetail(internal_link_info.getInternal_link_article_no(), 0, internal_link_info.getInternal_link_members_only_flg(), false, false);
		}

		@Override
		public void onContentsLinksClick(View v, TimelineListAdapter adapter, int position, contents_link_info contents_link_info) {
			Timber.d("複数リンク: コンテンツリンクタップ");
			if(!isAdded()) return;

			int contents_kind = contents_link_info.getContents_kind();

			GlobalNaviActivity activity = ((GlobalNaviActivity)getActivity());

			if(activity != null) {
				setHeaderScrollFlag(false);

				// Content kinds map as 1 video, 2 music album, 5 book, 3 photo album and 4 live
				// (which also gets the thumbnail URL).
				if (contents_kind == 1) {
					activity.startMyFragment( VodDetailFragment.createInstance(contents_link_info.getContents_id().intValue()));
				} else if (contents_kind == 2) {
					activity.startMyFragment(MusicAlbumDetailFragment.createInstance(contents_link_info.getContents_id().intValue()));
				} else if (contents_kind == 5) {
					activity.startMyFragment(BookDetailV2Fragment.createInstance(contents_link_info.getContents_id().intValue()));
				} else if (contents_kind == 3) {
					activity.startMyFragment(PhotoAlbumDetailFragment.createInstance(contents_link_info.getContents_id().intValue()));
				} else if (contents_kind == 4) {
					activity.startMyFragment(LiveDetailCompatFragment.createInstance(contents_link_info.getContents_id().intValue(), contents_link_info.getThumbnail_url()));
				} else {
					// For an unknown kind nothing opens, so the header scroll flag is turned back
					// on.
					setHeaderScrollFlag(true);
				}
			}

		}

		@Override
		public void onWebContentsLinksClick(View v, TimelineListAdapter adapter, int position, web_contents_link_info web_contents_link_info) {
			Timber.d("複数リンク: WEBコンテンツリンクタップ");

			if(!isAdded()) return;

			String web_contents_kind = web_contents_link_info.getWeb_contents_kind();

			GlobalNaviActivity activity = ((GlobalNaviActivity)getActivity());

			if(activity != null) {
				setHeaderScrollFlag(false);

				// Web content kinds map as "event" to tickets, then "present", "goods" and
				// "enquete"; any other value opens nothing and turns the header scroll flag back
				// on.
				if (web_contents_kind.equals("event")) {
					activity.startMyFragment(TicketDetailFragment.createInstance(web_contents_link_info.getWeb_contents_id().intValue()));
				} else if (web_contents_kind.equals("present")) {
					activity.startMyFragment(PresentDetailFragment.createInstance(web_contents_link_info.getWeb_contents_id().intValue()));
				} else if (web_contents_kind.equals("goods")) {
					activity.startMyFragment(GoodsDetailFragment.createInstance(web_contents_link_info.getWeb_contents_id().intValue()));
				} else if (web_contents_kind.equals("enquete")) {
					activity.startMyFragment(EnqueteDetailFragment.createInstance(web_contents_link_info.getWeb_contents_id().intValue()));
				} else {
					setHeaderScrollFlag(true);
				}
			}

		}

		@Override
		public void onFannewsLinksClick(View v, TimelineListAdapter adapter, int position, fannews_link_info fannews_link_info) {
			Timber.d("複数リンク: 特定ユーザー記事リンクタップ");

			if(!isAdded()) return;

			// Fannews links open with feed_type 1 and are always treated as members-only, so a
			// subscription check runs every time.
			checkStartFeedDetail( fannews_link_info.getFannews_article_no() , 1, 1, false, false);
		}


		@Override
		public void onAnyLinksClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onAnyLinksClick start! ");

			// The link URI is handed to ActivityLinker, which decides where it leads.
			ActivityLinker.pushActivityFromAnyLinkV2((GlobalNaviActivity) getActivity(), info.getAny_link_uri());
		}

		@Override
		public void onPhotoClick(View v, TimelineListAdapter adapter, int position, final feed_info info, final int thumbNailPosition) {
			Timber.d("onPhotoClick start! ");
			if(!isAdded()) return;

			// 未購読かつfeed_typeが0以外の場合は課金誘導、それ以外は画像表示
			final OnSubscriptionResponseListener subscriptionListener = new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {

					// Subscribers see any post's photos; others see them only for feed_type 0, and
					// otherwise get the "viewcontents" billing prompt.
					if (isSubscription || info.getFeed_type() == 0) {
						// Blocks a second viewer launch from repeated taps until onResume clears
						// the flag.
						if(isPhotoDisplayDisp){
							return;
						}
						isPhotoDisplayDisp = true;
						Intent intent = new Intent(getActivity().getApplicationContext(), FanfeedDetailPhotoDisplayActivity.class);
						// The post's contents travel to the viewer as serialised bytes, together
						// with every thumbnail URL and the tapped index.
						byte[] serializeIntentData = RenewalUtil.serialize(info.getContents());
						intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_CONTENTS_INFOS, serializeIntentData);

						List<String> images = new ArrayList<String>();
						thumbnail_info[] thumbnails = info.getThumbnails();
						for(thumbnail_info tnail: thumbnails){
							images.add(tnail.getThumbnail());
						}
						intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, images.toArray(new String[0]));
						intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, thumbNailPosition);

						GlobalNaviActivity activity = ((GlobalNaviActivity) getActivity());
						if(activity != null){
							// Tells the viewer that music is playing when the music service
							// reports 1; a RemoteException only prints its stack trace.
							IMusicBinderService musicBinderService = activity.getMusicService();
							try{
								if(musicBinderService.isPlaying() == 1){
									intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_MUSIC_IS_PLAYING, true);
								}
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}

						// feed_type 10 posts open with article number, feed type and draft flag,
						// and return under the feed-detail code. All others return under the
						// contents code, which on SDK versions below 24 also shows the activity's
						// overlay that onActivityResult hides.
						if(info.getFeed_type() == 10) {
							intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_ARTICLE_NO, info.getArticle_no());
							intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_FEED_TYPE, info.getFeed_type());
							intent.putExtra(FanfeedDetailPhotoDisplayActivity.INTENT_DRAFT_FLG, info.getDraft_flg());
							FeedTimeLineFragment.this.startActivityForResult(intent, FeedTimeLineFragment.REQUEST_CODE_TO_FEEDDETAIL);
						}
						else{
							FeedTimeLineFragment.this.startActivityForResult(intent, FeedTimeLineFragment.REQUEST_CODE_TO_CONTENTS);

							// モーダルオーバーレイ表示
							if (Build.VERSION.SDK_INT < 24  && getActivity() instanceof GlobalNaviActivity) {
								((GlobalNaviActivity) getActivity()).changeDummyOverlayVisible(true);
							}
						}

						// Cancels the transition animation for the viewer.
						getActivity().overridePendingTransition(0, 0);
					}else{
						InappbillingInduceFragment inappbillingFrg = InappbillingInduceFragment.createInstance("viewcontents");
						((GlobalNaviActivity)getActivity()).startMyFragment(inappbillingFrg);
					}
				}
			};

			getSubscriptionData(subscriptionListener);
		}

		@Override
		public void onIineUserClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onIineUserClick start! ");

			if(!isAdded()) return;

			setHeaderScrollFlag(false);

			// Opens the list of users who gave a post an iine, keyed by article number and feed
			// type.
			FeedUserListFragment fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_FCT_FEED_IINE_LIST, true, Integer.valueOf(info.getArticle_no()), Integer.valueOf(info.getFeed_type()));

			((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
		}

		@Override
		public void onDoIineClick(View v, TimelineListAdapter adapter, int position, final feed_info info, final ImageView iineIconN, final ImageView iineIconS, final TextView iineCount) {
			Timber.d("onDoIineClick start! ");

			if(!isAdded()) return;

			// Subscribers toggle the post's iine state; others get the "postfeed" billing prompt.
			final OnSubscriptionResponseListener subscriptionListener = new OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean isSubscription) {
					if(isSubscription){
						SwitchFCTFeedIineV2RequestBean switchRequest = new SwitchFCTFeedIineV2RequestBean();
						switchRequest.setArticle_no(info.getArticle_no());
						switchRequest.setFeed_type(info.getFeed_type());
						// The request asks for the opposite of the post's current iine_flg.
						if (info.getIine_flg() == 1) {
							switchRequest.setIine_status(0);
						} else {
							switchRequest.setIine_status(1);
						}
						SwitchFCTFeedIineV2Task switchTask = new SwitchFCTFeedIineV2Task();
						switchTask.set_listener(new SwitchFCTFeedIineV2TaskListener() {
							@Override
							public void SwitchFCTFeedIineV2OnResponse(SwitchFCTFeedIineV2ResponseBean switchFCTFeedIineV2ResponseBean) {
								Timber.d("SwitchFCTFeedIineV2OnResponse start! ");
								try{
									if(isAdded()) {
										int iine_count = 0;
										// Whenever the response callback arrives and the fragment
										// is still added, the local flag, icons and counter flip.
										// Example: a count of "3" with flag 1 becomes "2" with
										// flag 0. The count never drops below 0.
										if (info.getIine_flg() == 1) {
											info.setIine_flg(0);

											toggleIineButton(false, iineIconS, iineIconN);
											iine_count = Integer.parseInt(iineCount.getText().toString()) - 1;
											if(iine_count < 0){
												iine_count = 0;
											}
											iineCount.setText(String.valueOf(iine_count));
										} else {
											info.setIine_flg(1);
											toggleIineButton(true, iineIconS, iineIconN);
											iine_count = Integer.parseInt(iineCount.getText().toString()) + 1;
											iineCount.setText(String.valueOf(iine_count));
										}
									}
								} catch (Exception e) {
									Timber.e(e, "SwitchFCTFeedIineV2OnResponse");
								} finally {
									hideProgressDialog();
								}
							}

							@Override
							public void SwitchFCTFeedIineV2OnException(Exception e) {
								hideProgressDialog();
							}

							@Override
							public void SwitchFCTFeedIineV2OnMaintenance(BaseResponseBean baseResponseBean) {
								hideProgressDialog();
							}
						});
						SwitchFCTFeedIineV2RequestBean[] switchRequests = {switchRequest};
						if (!(switchTask instanceof AsyncTask)) {
							switchTask.execute(switchRequests);
						} else {
							AsyncTaskInstrumentation.execute((AsyncTask) switchTask, switchRequests);
						}
					}else{
						dispInappbillingInduceFragment("postfeed", false);
					}
				}
			};

			getSubscriptionData(subscriptionListener);
		}

		@Override
		public void onCommentUserClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onCommentUserClick start! ");

			if(!isAdded()) return;

			setHeaderScrollFlag(false);

			// Opens the post detail without focusing the comment field; onDoCommentClick passes
			// true so the field gets focus.
			checkStartFeedDetail(info.getArticle_no(), info.getFeed_type(), info.getMembers_only_flg(), false, true);

		}

		@Override
		public void onDoCommentClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onDoCommentClick start! ");

			if(!isAdded()) return;

			setHeaderScrollFlag(false);

			checkStartFeedDetail(info.getArticle_no(), info.getFeed_type(), info.getMembers_only_flg(), true, true);
		}

		@Override
		public void onTagClick(View v, TimelineListAdapter adapter, int position, feed_info info, hash_tag_info hash_tag_info) {
			Timber.d("onTagClick start! ");

			if(!isAdded()) return;

			FeedTimeLineFragment fragment = null;
			// Opens a new selected-tag list for the tapped tag; that overload always requests the
			// first load.
			fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SELECTED_TAG, hash_tag_info);
			((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
		}

		@Override
		public void onSNSClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onSNSClick start! ");

			if(!isAdded()) return;

			Intent intent = new Intent((GlobalNaviActivity)getActivity(), FanfeedDetailShareActivity.class);

			// Official posts (feed_type 0) share with the official share type, all others with the
			// user type; the article number goes in as the contents id, with 0 for the composed
			// id.
			final String sns_type_user = getString(R.string.fanfeed_detail_sns_share_type_feeduser);
			String sns_type = sns_type_user;
			if(info.getFeed_type() == 0){
				sns_type = getString(R.string.fanfeed_detail_sns_share_type_feedofficial);
			}
			intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, sns_type);
			intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, 0);
			intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, info.getArticle_no());

			startActivity(intent);
			((GlobalNaviActivity)getActivity()).overridePendingTransition(0, 0);

		}

		/**
		 * ユーザーアイコンをタップした。
		 *
		 * @param v 画面部品
		 * @param adapter タイムラインのリストアダプタースーパークラス
		 * @param position タイムラインの位置インデックス
		 * @param info 応答したタイムラインの詳細
		 */
		@Override
		public void onUserIconClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onUserIconClick start! ");

			// 公式の場合はプロフィールなし
			if (info.getFeed_type() == 0) {
				return;
			}

			// Opens the poster's MyPage by membership number.
			MyPageFragment fragment = MyPageFragment.createInstance(info.getMembership_number());
			((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
		}

		/**
		 * ユーザー名をタップした。
		 *
		 * @param v 画面部品
		 * @param adapter タイムラインのリストアダプタースーパークラス
		 * @param position タイムラインの位置インデックス
		 * @param info 応答したタイムラインの詳細
		 */
		@Override
		public void onNickNameClick(View v, TimelineListAdapter adapter, int position, feed_info info) {
			Timber.d("onNickNameClick start! ");

			// 公式の場合はプロフィールなし
			if (info.getFeed_type() == 0) {
				return;
			}

			MyPageFragment fragment = MyPageFragment.createInstance(info.getMembership_number());
			((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
		}

		@Override
		public void onDispInappbillingInduce(String pattern) {
			// The adapter asks for a billing prompt with its own pattern.
			InappbillingInduceFragment inappbillingFrg = InappbillingInduceFragment.createInstance(pattern);
			((GlobalNaviActivity)getActivity()).startMyFragment(inappbillingFrg);
		}

		@Override
		public void onTranslateClick(View v, TimelineListAdapter adapter, int position, feed_info info, int translate_now, int feed_kind){

			// Fetches the post body in the current app language and puts it into the tapped row.
			// It shares the isRequesting guard with paging, so the two block each other.
			final int article_no = info.getArticle_no();
			final int feed_type = info.getFeed_type();
			final String aritcle_title = info.getArticle_title();

			Timber.d("onTranslateClick start! ");

			final int position_bk = position;

			if (isRequesting) {
				Timber.d("Now requesting");
				return; // 二重処理防止
			}
			isRequesting = true;

			// The row is marked translatable (1) when translate_now is 0 or feed_kind is 1,
			// otherwise 0, before the request is sent.
			if(translate_now == 0 || feed_kind == 1){
				timelineListAdapter.mapIsTranslatables.put(position_bk, 1);
			}else{
				timelineListAdapter.mapIsTranslatables.put(position_bk, 0);
			}

			String lang = new LanguageManager(getContext()).getCurrentLanguage();

			GetTranslateFeedRequestBean requestBean = new GetTranslateFeedRequestBean();

			requestBean.setArticle_no(article_no);
			requestBean.setFeed_type(feed_type);
			// translate_now is sent as the request type.
			requestBean.setRequest_type(translate_now);
			requestBean.setLanguage(lang);

			GetTranslateFeedTask task = new GetTranslateFeedTask();
			task.set_listener(new GetTranslateFeedTaskListener() {
				@Override
				public void getTranslateFeedOnResponse(GetTranslateFeedResponseBean getTranslateFeedResponseBean) {
					try{
						if(getTranslateFeedResponseBean != null && getTranslateFeedResponseBean.getData()
																!= null) {

							Timber.d("getBody_text = %s", getTranslateFeedResponseBean.getData()
																					  .getBody_text());

							String trans_text = getTranslateFeedResponseBean.getData().getBody_text();

							// The row is looked up again by its position when the response
							// arrives, and its body text is replaced with the returned text.
							feed_info info = (feed_info) timelineListAdapter.getItem(position_bk);
					        info.setBody_text(trans_text);

							timelineListAdapter.notifyDataSetChanged();
						}
					} catch(Exception e) {
						e.printStackTrace();
						Timber.e(e, "getTranslateFeedOnResponse");
					} finally {
						// Clears the guard and the dialog even when applying the text fails.
						isRequesting = false;
						hideProgressDialog();
					}
				}

				@Override
				public void getTranslateFeedOnException(Exception e) {
						Timber.d( "getTranslateFeedOnException");
						isRequesting = false;
						hideProgressDialog();

					Timber.e( e, "getTranslateFeedOnException");
					showError(e);

				}

				@Override
				public void getTranslateFeedMentenance(BaseResponseBean baseResponseBean) {
					Timber.d("getTranslateFeedMentenance");
					isRequesting = false;
					hideProgressDialog();
					showMaintain(baseResponseBean);
				}
			});
			GetTranslateFeedRequestBean[] requestBeans = {requestBean};
			if (!(task instanceof AsyncTask)) {
				task.execute(requestBeans);
			} else {
				AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
			}
			showProgressDialog();
		}
	};

	/**
	 * Has an empty body; onPause calls it only for FEED_API_TYPE_SELECTED_TAG.
	 */
	public void otherPageMove(){
	}

    public void setGlovalNaviControlFlag(boolean flag){
    }

	@Override
	public boolean getScrollAnimation(){
		return true;
	}
}
