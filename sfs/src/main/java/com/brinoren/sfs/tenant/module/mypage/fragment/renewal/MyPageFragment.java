/*
 * Shows a member's my-page: a collapsing profile header above a tabbed pager, either for the
 * logged-in member or for another member. onCreate reads the target member number, initial tab
 * kind and an optional URL from the arguments. onCreateView inflates the view once and caches it
 * in rootView, builds the tab titles, then calls getMyPageDisp. That method checks the
 * subscription, decides isMine and fetches user info through GetSFSUserInfoV2Task. The response
 * fills userData, which setMyPageDispDetail pushes into the pager adapter, the header views and
 * the host activity's header menu. Follow and block responses later change userData in place and
 * redraw the follow button, while the app bar offset listener switches the action bar between a
 * title and an icon and slides the activity's navigation and header.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.SwitchBlockMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.RegistFavoriteMemberTask;
import com.brinoren.sfs.libapi.task.SwitchBlockMemberTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.SwitchBlockMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.SfsMyPageModule;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.MyPagePagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;
import com.brinoren.sfs.tenant.module.mypage.fragment.MyPagePagerProfileFragment;
import com.brinoren.sfs.tenant.module.premium.activity.PersonalinfoActivity;
import com.brinoren.sfs.tenant.module.setting.fragment.SettingBlockListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyPageFragment extends BaseV4Fragment {

	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;
	public static String FRAGMENT_TAG = MyPageFragment.class.getSimpleName();

	/**
	 * Prefixing the keys with the fully qualified class name keeps them distinct from keys other
	 * classes put into the same Bundle.
	 */
	public static final String ARG_PARAM_TARGET_MEMBERSHIP_NUMBER = MyPageFragment.class.getName() + ".target_membership_number";
	public static final String ARG_PARAM_MAIN_TAB_KIND = MyPageFragment.class.getName() + ".main_tab_kind";
	public static final String ARG_PARAM_GFC_CPI_URL = MyPageFragment.class.getName() + ".gfc_cpi_url";

	/**
	 * Equals the index of the download tab when VOD download is enabled, because titles then run
	 * profile (0), collection (1), download (2), post (3), activity (4); passing it as mainTabKind
	 * opens that tab first.
	 */
	public static final int TAB_KIND_VOD_DOWNLOAD = 2;


	/**
	 * -1 means no target was given, and getMyPageDisp then replaces it with the base class's
	 * membershipNumber; mainTabKind -1 means the pager starts on tab 0.
	 */
	int targetMembershipNumber = -1;
	int mainTabKind = -1;
	/**
	 * When non-empty, onCreateView opens PersonalinfoActivity with it once and then clears it, so
	 * a later onCreateView call does not open it again.
	 */
	private String gfcCpiUrl = "";

	private ImageLoader imageLoader;


	private AppBarLayout appBarLayout;
	private TabLayout tabLayout;

	private SmoothScrollViewPager viewPager;
	private MyPagePagerAdapter mypagePagerAdapter;
	FrameLayout profileEditBtn;
	FrameLayout memberCertBtn;
	FrameLayout followedtBtn;
	/**
	 * Set while a block toggle request is in flight so repeated taps are dropped; each of the
	 * three block listener callbacks clears it.
	 */
	private boolean isRequesting = false;
	/**
	 * True while the app bar is fully collapsed; it decides between the icon action bar and the
	 * title action bar, including when onCreateView runs again.
	 */
	private boolean isHideProfile = false;
	private boolean isMine = false;
	/**
	 * Stays empty until user info arrives; setMyPageDispDetail then sets it to the formatted
	 * nickname for other members or to the my-page title for the logged-in member.
	 */
	private String dispDefaultActionBarTitle = "";
	private String actionBarOtherFormat="";
	/**
	 * Built once in onCreateView; because a cached rootView returns early, titles are not appended
	 * twice when the view is recreated.
	 */
	private List<String> titles = new ArrayList<String>();

	private GlobalNaviActivity globalNaviActivity;
	private ViewGroup grovalNavi;
	private ViewGroup grovalHeader;

	/**
	 * Null until the first successful user info response, and the click, menu and follow/block
	 * handlers all dereference it.
	 */
	private GetSFSUserInfoV2ResponseBean.DataAttr userData;

	/**
	 * Index of the last tab the user selected; it takes priority over mainTabKind when
	 * setMyPageDispDetail runs again, for example after reloadLayout.
	 */
	private int lastShowTabIndex = -1;

	private Menu mypageMenu = null;
	/**
	 * Kept after onDestroyView so that onCreateView can hand back the same view tree, with its
	 * pager and loaded data, instead of inflating again.
	 */
	private View rootView = null;
	private BaseV4Fragment baseV4Fragment = null;


	/**
	 * Defaults: tab kind -1 (first tab) and an empty URL (nothing opened).
	 */
	public static MyPageFragment createInstance(int targetMembershipNumber) {
		return createInstance(targetMembershipNumber, -1);
	}

	public static MyPageFragment createInstance(int targetMembershipNumber, int mainTabKind) {
		return createInstance(targetMembershipNumber, mainTabKind, "");
	}

	/**
	 * onCreate reads these three arguments back, falling back to the same defaults when a key is
	 * absent.
	 */
	public static MyPageFragment createInstance(int targetMembershipNumber, int mainTabKind, String gfcCpiUrl) {
		MyPageFragment fragment = new MyPageFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_TARGET_MEMBERSHIP_NUMBER, targetMembershipNumber);
		args.putInt(ARG_PARAM_MAIN_TAB_KIND, mainTabKind);
		args.putString(ARG_PARAM_GFC_CPI_URL, gfcCpiUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// The host must be a GlobalNaviActivity; otherwise the cast throws, the catch below
			// logs it, and globalNaviActivity stays null.
			globalNaviActivity = ((GlobalNaviActivity) getActivity());
			if (getArguments() != null) {
				targetMembershipNumber = getArguments().getInt(ARG_PARAM_TARGET_MEMBERSHIP_NUMBER, -1);
				mainTabKind = getArguments().getInt(ARG_PARAM_MAIN_TAB_KIND, -1);
				gfcCpiUrl = getArguments().getString(ARG_PARAM_GFC_CPI_URL, "");
			}

		} catch (Exception e) {
			Timber.e(e, "");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try {
			super.onCreateView(inflater, container, savedInstanceState);
			// Loaded before the action bar is drawn because dispIconActionBar may format the
			// nickname with it.
			actionBarOtherFormat = getString(R.string.mypage_title_other);
			// On a recreated view, isHideProfile still holds the last collapse state, so the
			// action bar matches how the cached app bar looked.
			if(isHideProfile){
				dispIconActionBar();
			}else{
				dispDefaultActionBar(dispDefaultActionBarTitle);
			}

			// Normalises a null or empty title to "", so later calls always receive a non-null
			// title.
			if(dispDefaultActionBarTitle == null || dispDefaultActionBarTitle.length() <1){
				dispDefaultActionBarTitle = "";
			}
			if( gfcCpiUrl.length() > 0 ) {
				Intent intent = new Intent(getActivity().getApplicationContext(), PersonalinfoActivity.class);
				intent.putExtra("scheme_query", gfcCpiUrl);
				startActivity(intent);
				gfcCpiUrl = "";
			}
			// Cached-view path: only the activity's header menu is rebuilt; inflation, listener
			// setup, title building and the data fetch are all skipped.
			if( rootView != null ) {
				makeHeaderMenu();
				return rootView;
			}
			rootView = inflater.inflate(R.layout.fragment_module_mypage, container, false);
			view = rootView;
			baseV4Fragment = this;
			imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
			appBarLayout = rootView.findViewById(R.id.appbar_layout);
			appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener);

			tabLayout = (TabLayout)rootView.findViewById(R.id.tab_layout);
			grovalNavi = (ViewGroup) globalNaviActivity.findViewById(R.id.globalnavi_layout);
			grovalHeader = (ViewGroup) globalNaviActivity.findViewById(R.id.header_layout);
			//通常のヘッダ
			globalNaviActivity.makeHeaderMenu(2, dispDefaultActionBarTitle);
			setHeaderScrollFlag(true);
			viewPager = rootView.findViewById(R.id.view_pager);
			mypagePagerAdapter = new MyPagePagerAdapter(getChildFragmentManager());
			viewPager.setAdapter(mypagePagerAdapter);
			viewPager.setDuration(500);
			// The TabLayout takes its tab labels from the adapter, whose count and titles are only
			// filled in by setMyPageDispDetail after the response.
			tabLayout.setupWithViewPager(viewPager);
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			tabLayout.setTabMode(TabLayout.MODE_FIXED);
			// Example: with VOD download enabled the list is [profile, collection, download, post,
			// activity], giving five tabs; with it disabled there are four.
			titles.add(getString(R.string.mypage_tab_profile));
			titles.add(getString(R.string.mypage_tab_collection));
			if(Preference.getVodDownloadEnabled()) {
				titles.add(getString(R.string.vod_download_top_title));
			}
			titles.add(getString(R.string.mypage_tab_post));
			titles.add(getString(R.string.mypage_tab_activity));


			viewPager.addOnPageChangeListener(onPageChangeListener);
			profileEditBtn = (FrameLayout)rootView.findViewById(R.id.profile_edit_button);
			memberCertBtn = (FrameLayout)rootView.findViewById(R.id.member_cert_button);
			followedtBtn = (FrameLayout)rootView.findViewById(R.id.followed_buttom);
			// Starts the asynchronous subscription check and fetch; until it completes, the pager
			// has no data and the buttons have no click listeners.
			getMyPageDisp();

		} catch (Exception e) {
			Timber.e(e, "");
		}
		return view;
	}



	/**
	 * Replaces the action bar content with a custom icon layout; the icon and name are filled only
	 * once userData is loaded, otherwise the layout stays empty.
	 */
	private void dispIconActionBar() {
		Timber.d("dispIconActionBar start "  );
		ActionBar actionBar = globalNaviActivity.getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setLogo(null);
		actionBar.setIcon(null);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.actionbar_mypage_icondisplay);
		if (userData != null ) {
			Timber.d(" userData != null "  );
			ViewGroup customView = (ViewGroup) actionBar.getCustomView();
			CircleImageView mypageProfileUserIcon = (CircleImageView) customView.findViewById(R.id.actionbar_profile_user_icon);
			mypageProfileUserIcon.setImageUrl(userData.getIcon(), imageLoader);
			TextView mypageProfileUserName = (TextView) customView.findViewById(R.id.actionbar_profile_user_name);
			String textname = userData.getNickname();
			// Other members' names go through the same format string that is used for the page
			// title.
			if (!isMine) {
				textname = String.format(actionBarOtherFormat,userData.getNickname());
			}
			mypageProfileUserName.setText(textname);
		}

	}



	/**
	 * While this page is resumed, the activity's header menu replaces the support action bar;
	 * onDestroyView reverses this.
	 */
	@Override
	public void onResume() {


		try {
			super.onResume();
			if(globalNaviActivity != null) {
				setActionbarNoAnimation(globalNaviActivity);
				globalNaviActivity.getSupportActionBar().hide();
				globalNaviActivity.visibleHeaderMenu(true);

			}
		} catch (Exception e) {
			Timber.e(e, "");
		}
	}


	private void getMyPageDisp(){

		// The callback below uses the activity and its resources, so nothing starts while the
		// fragment is not attached.
		if( ! isAdded() ) return;

		getSubscriptionData(new OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean hasSubscriptionUser) {
				// Example: createInstance(-1) resolves to the logged-in member's own number, and
				// the next check then marks the page as mine.
				if(targetMembershipNumber == -1) {
					targetMembershipNumber = membershipNumber;
				}
				// isMine is only ever set to true, never back to false, so a reload keeps it.
				if(targetMembershipNumber == membershipNumber) {
					// 自分のマイページ
					isMine = true;
				}
				// Only the owner's page needs a subscription; other members' pages are fetched
				// regardless of hasSubscriptionUser.
				if(isMine && !hasSubscriptionUser) {
					// 未登録者が自分のマイページを開こうとした場合は課金誘導画面へ
					globalNaviActivity.startInAppBillingInduceFragment();
					return;
				}
				getUserInfoData();
			}
		});

	}

	/**
	 * Shows the progress dialog, which each of the three callbacks below hides.
	 */
	private void getUserInfoData() {

		showProgressDialog();
		GetSFSUserInfoV2RequestBean request = new GetSFSUserInfoV2RequestBean();
		request.setMembership_number(targetMembershipNumber);
		GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();
		task.set_listener(new GetSFSUserInfoV2TaskListener() {
			@Override
			public void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean responseBean) {
				Timber.d("GetSFSUserInfoV2OnResponse");
				try {
					// 問題なく成功した際に。
					if (responseBean != null && responseBean.getData() != null) {
						userData = responseBean.getData();
						//ユーザーデータのセット
						setMyPageDispDetail();
					}
				} catch (Exception e) {
					Timber.e(e, "GetSFSUserInfoV2OnResponse");
				} finally {
					// ロード画面を消す
					hideProgressDialog();
				}
			}

			@Override
			public void GetSFSUserInfoV2OnException(Exception exception) {
				Timber.e(exception, "GetSFSUserInfoV2OnException");
				hideProgressDialog();
				showError(exception);

				// For this one result code, the activity goes back a screen after the error has
				// been shown.
				if (exception instanceof InvalidResponseBeanException) {
					InvalidResponseBeanException castException = (InvalidResponseBeanException)exception;
					//本アカ退会済み
					if (castException.getResponseBean().getHead().getResultCode().equals("ES2017418")) {
						//一つ前に戻る
						globalNaviActivity.onBackPressed();
					}
				}
			}

			@Override
			public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean responseBean) {
				Timber.d("GetSFSUserInfoV2OnMaintenance");
				hideProgressDialog();
				showMaintain(responseBean);
			}
		});
		GetSFSUserInfoV2RequestBean[] requests = {request};
		// An AsyncTask is run through New Relic's AsyncTaskInstrumentation.execute so the call is
		// traced; any other task type is executed directly.
		if (!(task instanceof AsyncTask)) {
			task.execute(requests);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requests);
		}


	}

	private void setMyPageDispDetail(){
		try {
			// 他人のマイページを表示している場合のみprofile_private_flgをチェックする。
			boolean is_external_profile_private = !isMine && (userData.getProfile_private_flg() != null && userData.getProfile_private_flg() == 1);

			// remove(Object) deletes the first matching title and does nothing if it is absent,
			// for example when VOD download is disabled or the title was already removed on an
			// earlier run.
			if(!isMine){
				titles.remove(getString(R.string.vod_download_top_title));
			}

			// Example: another member's page with VOD download enabled drops from five titles to
			// four, so the adapter count becomes 4.
			mypagePagerAdapter.setCount(titles.size());
			mypagePagerAdapter.setData(titles,targetMembershipNumber,userData,isMine,is_external_profile_private);
			mypagePagerAdapter.notifyDataSetChanged();
			// mainTabKindの値で初期タブを切り替え
			int initKind = (mainTabKind != -1 ) ? mainTabKind : 0;
			int currentTab = (lastShowTabIndex != -1) ? lastShowTabIndex:initKind;
			viewPager.setCurrentItem(currentTab);
			// The listeners are attached only here, so taps before the data arrives do nothing.
			profileEditBtn.setOnClickListener(profileClickListener);
			memberCertBtn.setOnClickListener(membersClickListener);
			followedtBtn.setOnClickListener(followedClickListener);

			 // Update member info.
			    CircleImageView profileUserIcon = (CircleImageView)rootView.findViewById(R.id.profile_user_icon);
				profileUserIcon.setImageUrl(userData.getIcon(), imageLoader);
				NetworkImageView profileUserBadge = rootView.findViewById(R.id.profile_user_badge);
				profileUserBadge.setImageUrl(userData.getBadge_url(), imageLoader);
				TextView profileUserName = (TextView)rootView.findViewById(R.id.profile_user_name);
			    if(!isMine) {
					String textname = String.format(actionBarOtherFormat,userData.getNickname());
					profileUserName.setText(textname);
				}else{
			    	profileUserName.setText(userData.getNickname());
				}
				// The level is turned into a string and placed into the upper-level format
				// resource.
				String uppurtext = String.format(getString(R.string.mypage_upper_lev_text),String.valueOf(userData.getLevel()));
				((TextView)rootView.findViewById(R.id.upper_lev)).setText(uppurtext);

				// Other members get header mode 3 with the block icon, and setHasOptionsMenu makes
				// onPrepareOptionsMenu run; the edit and member-card buttons are hidden.
				if(!isMine) {   //他人
					dispDefaultActionBarTitle = String.format(actionBarOtherFormat,userData.getNickname());
					//他のヘッダーメニュー
					globalNaviActivity.makeHeaderMenu(3,dispDefaultActionBarTitle);
					//ブロックメニューアイコンのクリック設定
					((ImageView)globalNaviActivity.findViewById(R.id.header_block_menu_icon)).setOnClickListener(blockClickListener);
					this.setHasOptionsMenu(true);
					profileEditBtn.setVisibility(View.GONE);
					memberCertBtn.setVisibility(View.GONE);
					changeDispFollowedButton();
				}else{ //ログイン者
					dispDefaultActionBarTitle = getString(R.string.mypage_title);
					//自分のヘッダーメニュー
					globalNaviActivity.makeHeaderMenu(2, dispDefaultActionBarTitle);
					profileEditBtn.setVisibility(View.VISIBLE);
					memberCertBtn.setVisibility(View.VISIBLE);
					followedtBtn.setVisibility(View.GONE);
				}
				// Redraws the action bar so it picks up the new title or the now-loaded icon and
				// name.
				if(isHideProfile){
					dispIconActionBar();
				}else{
					dispDefaultActionBar(dispDefaultActionBarTitle);
				}

			// プロフィール背景画像
			ImageView  profileBgImage = (ImageView)rootView.findViewById(R.id.mypage_profile_bg_image);
			Timber.d("onCreateView profileBgImage start ::" + profileBgImage + " isMine :: " + isMine);


			// Only the exact service class "premium" selects the premium background; null or any
			// other value falls back to the default background.
			if( userData.getService_class() != null && userData.getService_class().equals("premium")){
				profileBgImage.setImageResource(R.drawable.gfc_mypage_premium);
			}else{
				profileBgImage.setImageResource(R.drawable.universe_bg);
			}

			// instantiateItem returns the existing page-0 fragment or creates it; the profile page
			// may already exist before data arrived, so it is handed userData directly.
			BaseV4Fragment fragment = (BaseV4Fragment)mypagePagerAdapter.instantiateItem(viewPager, 0);
			if (fragment instanceof MyPagePagerProfileFragment) {
				((MyPagePagerProfileFragment) fragment).updateDispData(userData);
			}


			 } catch (Exception e) {
			 Timber.e(e, "");
		 }
	}

	/**
	 * BLOCKED and FOLLOWING both equal 1 but are compared against different fields; a blocked
	 * member's follow button is hidden whatever the follow state is.
	 */
	private void changeDispFollowedButton() {
		if(userData.getBlock_selected()==BLOCKED){
			followedtBtn.setVisibility(View.GONE);
		}else{
			followedtBtn.setVisibility(View.VISIBLE);
			if(userData.getFavorite_selected() == FOLLOWING){
				rootView.findViewById(R.id.followed_buttom_followed).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.followed_buttom_followed_text).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.followed_buttom_nofollowed).setVisibility(View.GONE);
				rootView.findViewById(R.id.followed_buttom_nofollowed_text).setVisibility(View.GONE);
			}else{
				rootView.findViewById(R.id.followed_buttom_followed).setVisibility(View.GONE);
				rootView.findViewById(R.id.followed_buttom_followed_text).setVisibility(View.GONE);
				rootView.findViewById(R.id.followed_buttom_nofollowed).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.followed_buttom_nofollowed_text).setVisibility(View.VISIBLE);
			}
		}
	}


	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		Timber.d("onPrepareOptionsMenu start !! "  );
		super.onPrepareOptionsMenu(menu);
		try {
			// memberStatusLevel comes from the base class; if userData is still null, the
			// exception is caught and logged and the menu is left untouched.
			if(!isMine && memberStatusLevel>0) {
				boolean isBlockSelected = userData.getBlock_selected()==BLOCKED;
				((GlobalNaviActivity)getActivity()).setBlockMenuItem(menu, isBlockSelected, blockMenuItemClickListener);
			}
		} catch (Exception e) {
			Timber.e(e, "onPrepareOptionsMenu");
		}
	}

	@Override
	public boolean getScrollAnimation() {
		return true;
	}

	/**
	 * The block state is flipped locally instead of being read back from the response, and success
	 * is judged only by a result code that starts with "S".
	 */
	private SwitchBlockMemberTaskListener switchBlockMemberTaskListener = new SwitchBlockMemberTaskListener() {
  	
		@Override
		public void switchBlockMemberOnResponse(SwitchBlockMemberResponseBean responseBean) {
			Timber.d("switchBlockMemberOnResponse()");
			try{
				if(null != responseBean) {
					if(null != responseBean.getHead() && responseBean.getHead().getResultCode().startsWith("S")) {
							boolean blocked = false;
							// Unblocking also clears the follow state to 0; blocking leaves it as
							// it is, but the follow button is hidden while blocked.
							if(userData.getBlock_selected() ==1) {
								userData.setBlock_selected(0);
								userData.setFavorite_selected(0);
							}else{
								userData.setBlock_selected(1);
								blocked = true;
							}
							changeDispFollowedButton();
							// Makes onPrepareOptionsMenu run again so the block menu item reflects
							// the new state.
							MyPageFragment.this.getActivity().invalidateOptionsMenu();
							if(blocked){
								showAlert(MyPageFragment.this.getString(R.string.user_block_succeeded));
							}else{
								showAlert(MyPageFragment.this.getString(R.string.user_block_cancel_succeeded));
							}
						// Set on every successful toggle, whether it blocks or unblocks.
						SettingBlockListFragment.blockListReloadFlag = true;
					}
				}
			} catch (Exception e) {
				Timber.e(e, "switchBlockMemberOnResponse");
			} finally {
				// Runs even on a non-success result code, so a later tap can send a new request.
				isRequesting = false;
				hideProgressDialog();
			}
		}
  	
		@Override
		public void switchBlockMemberOnException(Exception exception) {
			isRequesting = false;
			hideProgressDialog();
			showError(exception);
		}
  	
		@Override
		public void switchBlockMemberOnMentenance(BaseResponseBean responseBean) {
			isRequesting = false;
			hideProgressDialog();
			showMaintain(responseBean);
		}
		
	};

	@Override
	public void onPause(){
		super.onPause();
		if(globalNaviActivity == null) return;
		Timber.d("globalNaviActivity != null. addRule() RelativeLayout.ABOVE start. ");

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		Timber.d("onDestroyView start :: ");
		if(globalNaviActivity != null ) {
			// Expands the app bar without animation, so a cached rootView comes back uncollapsed.
			appBarLayout.setExpanded(true,false);
			// A page shown beneath this one that stayed resumed keeps the header: it gets its own menu back.
			for (Fragment fragment : getParentFragmentManager().getFragments()) {
				if (fragment != this && fragment instanceof MyPageFragment && fragment.isResumed()) {
					((MyPageFragment) fragment).makeHeaderMenu();
					return;
				}
			}
			// No other resumed my-page is left, so the header is hidden and the support action bar
			// shown again, undoing onResume.
			globalNaviActivity.visibleHeaderMenu(false);
			globalNaviActivity.getSupportActionBar().show();
		}
	}

	/** The activity's header menu for this page: a member's title with the block menu, or mine. */
	private void makeHeaderMenu() {
		// Relies on isMine and dispDefaultActionBarTitle already set by setMyPageDispDetail; it
		// runs when a cached view is returned and when another page above this one is destroyed.
		if (!isMine) {
			//他のヘッダーメニュー
			globalNaviActivity.makeHeaderMenu(3,dispDefaultActionBarTitle);
			//ブロックメニューアイコンのクリック設定
			((ImageView)globalNaviActivity.findViewById(R.id.header_block_menu_icon)).setOnClickListener(blockClickListener);
		} else {
			//自分のヘッダーメニュー
			globalNaviActivity.makeHeaderMenu(2, dispDefaultActionBarTitle);
		}
	}

	@Override
	public void reloadLayout ( ) {
		super.reloadLayout();

		// Runs the whole chain again, including the subscription check, but leaves titles as they
		// are; lastShowTabIndex keeps the current tab.
		getMyPageDisp();

	}


	/**
	 * Finds the notification item's index in the bottom navigation menu, takes the child at the
	 * same index of the menu view, then searches that item's children for the badge layout and
	 * returns its count text; it returns null if the navigation, the item or the badge is not
	 * found.
	 */
	private String chkExistsGlobalNaviBadge(){
		BottomNavigationView navigation = ((BottomNavigationView) globalNaviActivity.findViewById(R.id.navigation));
		if(navigation == null) return null;
		// お知らせタブのメニュー項目ビューを探す
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
		View notificationView = null;
		for (int i = 0; i < navigation.getMenu().size(); i++) {
			if(navigation.getMenu().getItem(i).getItemId() == TenantApplication.TASK.NOTIFICATION.getValue()) {
				notificationView = menuView.getChildAt(i);
				break;
			}
		}
		if(notificationView == null)return null;
		BottomNavigationItemView itemView = (BottomNavigationItemView) notificationView;
		for (int i = 0; i < itemView.getChildCount(); i++) {
			if(itemView.getChildAt(i).getId() == R.id.badge_layout) {
				return  ((TextView) itemView.getChildAt(i).findViewById(R.id.badge_count)).getText().toString();
			}
		}

		return null;
	}


	private static final int FOLLOWING =1;
	private static final int NOT_FOLLOWING =0;
	private static final int BLOCKED =1;

	private View.OnClickListener profileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(globalNaviActivity.getApplicationContext(), SetProfileActivity.class);
			// userData is serialised into a byte array for the intent extra; the activity is
			// started with request code 2000.
			byte[] edit_profile_memberinfo = RenewalUtil.serialize(userData);
			intent.putExtra("edit_profile_memberinfo",edit_profile_memberinfo);
			startActivityForResult(intent,2000);
		}
	};

	private View.OnClickListener blockClickListener  = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The popup is built from a menu resource on each tap, and exactly one of the block or
			// unblock items is shown for another member's page.
			PopupMenu popup = new PopupMenu(v.getContext(), v);
			popup.getMenuInflater().inflate(R.menu.menu_dummy_header_block, popup.getMenu());
			Menu menu = popup.getMenu();
			//ブロックボタンの表示設定
			MenuItem itemAdd = null;
			MenuItem itemDelete = null;
			try {
				if (!isMine && memberStatusLevel > 0) {
					// Compares against the literal 1, the same value as BLOCKED.
					boolean isBlockSelected = userData.getBlock_selected() == 1;
					if (isBlockSelected) {
						itemAdd = menu.findItem(R.id.action_block_cancel_view);
						itemDelete = menu.findItem(R.id.action_block_view);
					} else {
						itemAdd = menu.findItem(R.id.action_block_view);
						itemDelete = menu.findItem(R.id.action_block_cancel_view);
					}
					itemAdd.setVisible(true);
					itemAdd.setOnMenuItemClickListener(blockMenuItemClickListener);
					itemDelete.setVisible(false);
				}
			} catch (Exception e) {
				Timber.e(e, "onPrepareOptionsMenu");
			}
			popup.show();
		}
	};
	private MenuItem.OnMenuItemClickListener blockMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Timber.d("onMenuItemClick()");
			// Any other item id is ignored, and false is returned in every case.
			if (item.getItemId() == R.id.action_block_view || item.getItemId() == R.id.action_block_cancel_view) {
				if(isRequesting)
				return false;
				isRequesting = true;

				showProgressDialog();

				SwitchBlockMemberRequestBean requestBean = new SwitchBlockMemberRequestBean();
				// Only the target number is sent; which way the block goes is decided by the
				// task's server call, not by this request.
				requestBean.setMembership_number(targetMembershipNumber);
				SwitchBlockMemberTask task = new SwitchBlockMemberTask();
				task.setListener(switchBlockMemberTaskListener);
				SwitchBlockMemberRequestBean[] requestBeans = {requestBean};
				if (!(task instanceof AsyncTask)) {
					task.execute(requestBeans);
				} else {
					AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
				}
			}
			return false;
		}
	};


	private View.OnClickListener membersClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				// The request bean is sent without any fields set; the progress dialog is shown
				// after the task has been started.
				MemberCertRequestBean requestBean = new MemberCertRequestBean();
				MemberCertTask task = new MemberCertTask();
				task.setListener(memberCertTaskListener);
				MemberCertRequestBean[] requestBeans = {requestBean};
				if (!(task instanceof AsyncTask)) {
					task.execute(requestBeans);
				} else {
					AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
				}
				showProgressDialog();
			} catch (Exception e) {
				Timber.e(e, "");
			}
		}
	};
	private MemberCertTaskListener memberCertTaskListener = new MemberCertTaskListener(){
		@Override
    	public void memberCertOnResponse(MemberCertResponseBean responseBean) {
			try {
	    		// A null responseBean throws here, and the catch below logs it.
	    		MemberCertResponseBean.DataAttr data = responseBean.getData();
	    		ArrayList<MemberCertData> dataList = new ArrayList<>();
	    		// 会員登録をしていない場合は会員証データを作成しない
	    		if(data != null && data.getMembership_id() != null && data.getAdmission_date() != null)
	    		{
	    		String nickname = globalNaviActivity.getString(R.string.mypage_nickname_no_settings);
	    		nickname = (data.getNickname() != null ? data.getNickname() : nickname);
	    		dataList.add(new MemberCertData(
	    				data.getMembership_id(),
	    				nickname,
	    				data.getAdmission_date())
	    		);
	    		if(data.getChildren()!=null){
	    		MemberCertResponseBean.Children[] cdn = data.getChildren();
    			for(MemberCertResponseBean.Children children:cdn){
    				nickname = globalNaviActivity.getString(R.string.mypage_nickname_no_settings);
    				nickname = (children.getNickname() != null ? children.getNickname() : nickname);
    				dataList.add(new MemberCertData(
        				data.getMembership_id(),
        				nickname,
        				data.getAdmission_date())
        			);
	    		}
	    		}
	    		}
				// The membership screen is opened even when dataList is empty because the member
				// is not registered.
				hideProgressDialog();
				((SfsMyPageModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.MyPage)).startAction(globalNaviActivity,SfsMyPageModule.ACTION_SHOW_MEMBERSHIP, dataList,0);
	    	} catch (Exception e) {
	    		Timber.e(e, "memberCertOnResponse");
			}
    	}
		@Override
    	public void memberCertOnException(Exception ex) {
			hideProgressDialog();
			showError(ex);
    	}
		@Override
    	public void memberCertOnMentenance(BaseResponseBean responseBean) {
			hideProgressDialog();
			showMaintain(responseBean);
    	}
	};

	private View.OnClickListener followedClickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// The subscription is checked again on each tap, so a member who subscribes later
				// can follow without reloading.
				OnSubscriptionResponseListener sl = new OnSubscriptionResponseListener() {
					@Override
					public void onResponse(boolean hasSubscriptionUser) {
						if(hasSubscriptionUser) {
							showProgressDialog();
							// Requests the opposite of the current state; for example, favourite 1
							// sends selected 0.
							int targetFollowed = (userData.getFavorite_selected() == FOLLOWING) ? NOT_FOLLOWING : FOLLOWING;
							RegistFavoriteMemberRequestBean requestBean = new RegistFavoriteMemberRequestBean();
							requestBean.setMembership_id(targetMembershipNumber);
							requestBean.setSelected(targetFollowed);
							RegistFavoriteMemberTask task = new RegistFavoriteMemberTask();
							task.setListener(registFavoriteMemberTaskListener);
							RegistFavoriteMemberRequestBean[] requestBeans = {requestBean};
							if (!(task instanceof AsyncTask)) {
								task.execute(requestBeans);
							} else {
								AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
							}
						}else {
							//未登録者はフォローできないため課金誘導画面へ
							InappbillingInduceFragment inappbillingInduceFragment;
							inappbillingInduceFragment  = InappbillingInduceFragment.createInstance("followuser");
            				((GlobalNaviActivity) getActivity()).startMyFragment(inappbillingInduceFragment);
						}
					}
				};
				getSubscriptionData(sl);
			}catch (Exception e){
				Timber.e(e,"followedClickListener");
			}
		}
	};

	private RegistFavoriteMemberTaskListener registFavoriteMemberTaskListener = new RegistFavoriteMemberTaskListener() {
        @Override
        public void registFavoriteMemberOnResponse(RegistFavoriteMemberResponseBean responseBean) {
            Timber.d("registFavoriteMemberOnResponse");
            try {
                if (null != responseBean && null != responseBean.getHead()) {
					// The local follow state flips whenever the response and its head are
					// non-null, and the button is redrawn from userData.
					if(userData.getFavorite_selected() == FOLLOWING){
						userData.setFavorite_selected(NOT_FOLLOWING);
					}else{
						userData.setFavorite_selected(FOLLOWING);
					}
					changeDispFollowedButton();
				}
            }catch (Exception e) {
                Timber.e(e,"registFavoriteMemberOnResponse");
            }finally {
            	hideProgressDialog();
			}
        }
        @Override
        public void registFavoriteMemberOnException(Exception ex) {
            Timber.e(ex,"");
			hideProgressDialog();
            showError(ex);
        }
        @Override
        public void registFavoriteMemberOnMentenance(BaseResponseBean responseBean) {
            Timber.d("registFavoriteMemberOnMentenance");
			hideProgressDialog();
            showMaintain(responseBean);
        }
    };

	/*********************************************************************************
	 *AppBarの折りたたみに合わせてアクションバー表示とヘッダー・ナビの位置を切り替える処理
	 *********************************************************************************/
	private AppBarLayout.OnOffsetChangedListener appBarOffsetChangeListener = new AppBarLayout.OnOffsetChangedListener() {
		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			// The listener can still fire after the fragment is detached, so it returns early
			// then.
			if(isAdded() == false) return;
			int totalScrollRange = appBarLayout.getTotalScrollRange();

			// Collapsed means the offset has reached the full scroll range, for example range 600
			// and offset -600; the action bar is redrawn only when the state changes, tracked by
			// isHideProfile.
			if (Math.abs(verticalOffset) >= totalScrollRange) {
				if(isHideProfile == false){
					dispIconActionBar();
				}
				isHideProfile = true;
			} else {
				if(isHideProfile == true){
					dispDefaultActionBar(dispDefaultActionBarTitle);
				}
				isHideProfile = false;
			}

			// The ratio of the app bar's top to its height; for example, top -300 and height 900
			// gives -1/3, moving the navigation down by a third of its height and the header up by
			// a third of its height.
			float mid = (float)appBarLayout.getTop()/appBarLayout.getHeight();


			grovalNavi.setTranslationY( (-mid)*grovalNavi.getHeight());
			grovalHeader.setTranslationY((mid)*grovalHeader.getHeight());

			return;
		}
	};



	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			Timber.d("dispIconActionBar start : position = %d ", position);
			try {
				if(isAdded() == false)return;
				// Each page change re-expands the app bar without animation, so the header is
				// fully visible again.
				appBarLayout.setExpanded(true, false);
				//タブをここで呼び出す。
				BaseV4Fragment nowFragment = (BaseV4Fragment)mypagePagerAdapter.instantiateItem(viewPager, position);
				if (nowFragment instanceof MyPagePagerProfileFragment) {
					((MyPagePagerProfileFragment) nowFragment).updateDispData(userData);
				} else {
					nowFragment.getDispData();
				}

				// Recorded so that setMyPageDispDetail restores this tab on the next data load.
				lastShowTabIndex = position;
			} catch (Exception e) {
				Timber.e(e, "");
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};


}
