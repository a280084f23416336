/*
 * Runs the fan feed home screen, a tab strip bound to a pager whose pages are the timeline, an
 * optional special-tag page, the follow page and the tag list. onCreateView builds the view once
 * and keeps it in rootView. It fills the adapter with tab titles, picks the starting tab and
 * records tracking for it. After that, onPageSelected, onResume and onPause pass the child pages'
 * glovalNavi control flag between pages and keep the activity's post button visible only on tab 0.
 * onResume hides the action bar and shows the header menu, and onDestroyView reverses that.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.FanFeedHomePagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HomeFragment extends BaseV4Fragment {
    public static String FRAGMENT_TAG = HomeFragment.class.getSimpleName();
    /**
     * Bundle key for the requested starting tab, qualified by the full class name.
     */
    private static final String ARG_PARAM_MAIN_TAB_INDEX = HomeFragment.class.getName() + ".main_tab_index";

    /**
     * Kept after onDestroyView, so a later onCreateView returns this same view instead of
     * inflating again and re-registering listeners.
     */
    private View rootView = null;

    private GlobalNaviActivity globalNaviActivity;

    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private SmoothScrollViewPager viewPager;
    /**
     * Index of the page whose child fragment holds the control flag. It is -1 until onCreateView
     * picks the first tab, and onResume and onPause skip the flag work while it is negative.
     */
    private int currentTab = -1;

    /**
     * Requested start tab from the arguments; only 0 to 2 are honoured and anything else shows tab
     * 0.
     */
    private int mainTabIndex;

    protected FanFeedHomePagerAdapter fanFeedHomePagerAdapter;

    /**
     * Looked up in the activity's layout, not this fragment's, so visibility changes here affect
     * the host screen.
     */
    public ViewGroup postButtonLayout = null;

    /**
     * The default index -1 lies outside 0..2, so onCreateView falls back to tab 0.
     */
    public static HomeFragment createInstance() {
        return createInstance(-1);
    }
    public static HomeFragment createInstance(int index) {
        HomeFragment ret = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MAIN_TAB_INDEX, index);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Any failure is only logged; if the host is not a GlobalNaviActivity the cast throws and
        // globalNaviActivity stays null.
        try {
            super.onCreate(savedInstanceState);
            globalNaviActivity = (GlobalNaviActivity) getActivity();
            // If the arguments are missing this throws, the catch logs it, and mainTabIndex stays
            // 0, which also selects tab 0.
            mainTabIndex = getArguments().getInt(ARG_PARAM_MAIN_TAB_INDEX);
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setLogoAppCompat(globalNaviActivity, R.drawable.icon_tenant_logo40);
            setHasOptionsMenu(true);

            // 生成済みのViewがあればそれを再利用する
            if (rootView != null) {
                globalNaviActivity.makeHeaderMenu(1);
                return rootView;
            }
            rootView = inflater.inflate(R.layout.fragment_module_home_constraintlayout, container, false);

            globalNaviActivity.makeHeaderMenu(1);

            appBarLayout = rootView.findViewById(R.id.appbar_layout);
            appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener);

            postButtonLayout = globalNaviActivity.findViewById(R.id.post_button_layout);

            // 投稿ボタンのレイアウトを表示する
            postButtonLayout.setVisibility(View.VISIBLE);

            tabLayout = rootView.findViewById(R.id.tab_layout);


            viewPager= rootView.findViewById(R.id.feed_list_container);
            fanFeedHomePagerAdapter = new FanFeedHomePagerAdapter(getChildFragmentManager(), getContext());
            viewPager.setAdapter(fanFeedHomePagerAdapter);
            viewPager.setDuration(500);

            // setupWithViewPager binds the tabs to the adapter, so the notifyDataSetChanged below
            // rebuilds the tabs from the titles set there.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            // ViewPagerで表示するタブタイトルのリスト
            List<String> adapterList = new ArrayList<>();

            adapterList.add(getString(R.string.title_fragment_home_tab_timeline));
            // The special-tag tab is inserted at index 1 only when the resource flag is 1. That
            // gives 4 tabs instead of 3 and shifts follow and tag list to 2 and 3.
            if (getActivity().getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG) == 1) adapterList.add(getString(R.string.title_fragment_home_tab_fanfeed_special_tag));
            adapterList.add(getString(R.string.title_fragment_home_tab_follow));
            adapterList.add(getString(R.string.title_fragment_home_tab_taglist));

            //タブでフラグメント切り替えのために追加
            viewPager.addOnPageChangeListener(onPageChangeListener);

            // ViewPagerのadapterにタイトルをセットし、画面データを更新する
            fanFeedHomePagerAdapter.setCount(adapterList.size());
            // Count and titles both come from adapterList, so the adapter reports 3 or 4 pages to
            // match the titles.
            fanFeedHomePagerAdapter.setData(adapterList);
            fanFeedHomePagerAdapter.notifyDataSetChanged();

            // Pagerの初期表示を行う
            // mainTabIndexの値が0-2であればきりかえ、それ以外はTimelineを表示するようにする
            final int initialTab = (0 <= mainTabIndex && mainTabIndex <= 2) ? mainTabIndex : 0;
            // Example: createInstance(-1) gives initialTab 0. createInstance(2) opens index 2,
            // which is the follow tab when the special tag is on and the tag list otherwise.
            currentTab = initialTab;
            // Checked before setCurrentItem because a real page change fires onPageSelected, which
            // tracks the tab. When the pager is already on that page nothing fires, so tracking is
            // done directly below.
            final boolean pageChanges = viewPager.getCurrentItem() != initialTab;
            viewPager.setCurrentItem(initialTab);

            // 最初に表示されているタブのTrackingを行う (ページが切り替わった場合はonPageSelectedで実施済み)
            if (!pageChanges) onTabSelectedForTracking(initialTab, true);

        } catch (Exception e) {
            Timber.e(e, "");
        }

        // After a caught failure this can be null or a partly built view.
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // This runs only because onCreateView called setHasOptionsMenu(true); building the
            // menu is left to the activity.
            globalNaviActivity.setSearchMenuItem(menu);
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume時に表示されている画面を更新(初回ロード時は不要)
        if (fanFeedHomePagerAdapter.getFirstLoadFlag() == false) {
            if (currentTab >= 0) {
                // Only FeedTimeLineFragment and FeedHomeTagListFragment take the control flag; the
                // exact class comparison sends subclasses to the log branch.
                BaseV4Fragment fragment = ((BaseV4Fragment) fanFeedHomePagerAdapter.instantiateItem(viewPager, currentTab));
                if (fragment.getClass() == FeedTimeLineFragment.class) {
                    ((FeedTimeLineFragment)fragment).setGlovalNaviControlFlag(true);
                } else if (fragment.getClass() == FeedHomeTagListFragment.class) {
                    ((FeedHomeTagListFragment)fragment).setGlovalNaviControlFlag(true);
                } else {
                    Timber.d("onResume start currentTab :: " + currentTab + " fragment.getClass() :: " + fragment.getClass());
                }
            }
        }
        // onPause always hides the post button, so it returns only when the pager is on tab 0.
        if (viewPager.getCurrentItem() == 0) postButtonLayout.setVisibility(View.VISIBLE);

        if (globalNaviActivity != null) {
            setActionbarNoAnimation(globalNaviActivity);
            // The action bar stays hidden while resumed and is shown again only in onDestroyView,
            // not in onPause.
            globalNaviActivity.getSupportActionBar().hide();
            globalNaviActivity.visibleHeaderMenu(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // onPause時に表示されている画面をOFF(初回ロード時は不要)
        if (fanFeedHomePagerAdapter.getFirstLoadFlag() == false) {
            if (currentTab >= 0) {
                // The paused page runs otherPageMove and gives up the control flag, mirroring
                // onResume, which hands the flag back.
                BaseV4Fragment fragment = ((BaseV4Fragment) fanFeedHomePagerAdapter.instantiateItem(viewPager, currentTab));
                if (fragment.getClass() == FeedTimeLineFragment.class) {
                    ((FeedTimeLineFragment)fragment).otherPageMove();
                    ((FeedTimeLineFragment)fragment).setGlovalNaviControlFlag(false);
                } else if (fragment.getClass() == FeedHomeTagListFragment.class) {
                    ((FeedHomeTagListFragment)fragment).otherPageMove();
                    ((FeedHomeTagListFragment)fragment).setGlovalNaviControlFlag(false);
                } else {
                    Timber.d("onPause start currentTab :: " + currentTab + " fragment.getClass() :: " + fragment.getClass());
                }
            }
        }

        postButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (globalNaviActivity != null) {
            // Resets the app bar to expanded without animation, then undoes the header and action
            // bar changes made in onResume.
            appBarLayout.setExpanded(true, false);
            globalNaviActivity.visibleHeaderMenu(false);
            globalNaviActivity.getSupportActionBar().show();
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Timber.d("onPageSelected start currentTab :: " + currentTab + " position :: " + position
                    + " isAdded() :: " + isAdded());
            // Tracking runs before the isAdded check, so a selection is recorded even while the
            // fragment is detached.
            try {
                // トラッキングを出力する
                onTabSelectedForTracking(position, false);

                // When detached, the flag handoff and the post button change are skipped and
                // currentTab keeps its old value.
                if (isAdded() == false) {
                    return;
                }

                appBarLayout.setExpanded(true, false);
                // currentTab still holds the page being left, so its fragment loses the control
                // flag; the tag list page also resets its dummy navi layout.
                BaseV4Fragment fragment1 = ((BaseV4Fragment)fanFeedHomePagerAdapter.instantiateItem(viewPager, currentTab));
                if (fragment1.getClass() == FeedTimeLineFragment.class) {
                    ((FeedTimeLineFragment)fragment1).setGlovalNaviControlFlag(false);
                } else if (fragment1.getClass() == FeedHomeTagListFragment.class) {
                    ((FeedHomeTagListFragment)fragment1).initDummyNaviLayout();
                    ((FeedHomeTagListFragment)fragment1).setGlovalNaviControlFlag(false);
                } else {
                    Timber.d("onPageSelected currentTab :: " + currentTab + " fragment1.getClass() :: " + fragment1.getClass());
                }
                // The newly selected page gains the flag and is asked for its display data, and
                // only then does currentTab move to position.
                BaseV4Fragment fragment2 = ((BaseV4Fragment)fanFeedHomePagerAdapter.instantiateItem(viewPager, position));
                if (fragment2.getClass() == FeedTimeLineFragment.class) {
                    ((FeedTimeLineFragment)fragment2).setGlovalNaviControlFlag(true);
                } else if (fragment2.getClass() == FeedHomeTagListFragment.class) {
                    ((FeedHomeTagListFragment)fragment2).setGlovalNaviControlFlag(true);
                } else {
                    Timber.d("onPageSelected" + "currentTab :: " + currentTab + " fragment2.getClass() :: " + fragment2.getClass());
                }
                fragment2.getDispData();

                currentTab = position;

                // The post button belongs only to tab 0, the timeline.
                if (position == 0) {
                    postButtonLayout.setVisibility(View.VISIBLE);
                } else {
                    postButtonLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Timber.e(e, "");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 各TabごとのTrackingをまとめたメソッド.
     *
     * @param tabIndex タブインデックス
     * @param isInitial 初回アクセスならばTrue
     */
    private void onTabSelectedForTracking(int tabIndex, boolean isInitial) {
        // Tab indexes shift when the special-tag tab exists. Without it, 0, 1 and 2 are all posts,
        // favorites and popular tags. With it, those are 0, 2 and 3, and index 1 records nothing.
        if (getActivity().getResources().getInteger(R.integer.FANFEED_SPECIAL_TAG) == 0) {
            switch (tabIndex) {
                case 0:
                    TrackingManager.sharedInstance().track("全ての投稿", "全ての投稿", null);
                    break;
                case 1:
                    TrackingManager.sharedInstance().track("お気に入りタブ", "お気に入りタブ", null);
                    break;
                case 2:
                    TrackingManager.sharedInstance().track("人気のタグ", "人気のタグ", null);
                    break;
                default:
                    break;
            }
        } else {
            switch (tabIndex) {
                case 0:
                    TrackingManager.sharedInstance().track("全ての投稿", "全ての投稿", null);
                    break;
                case 2:
                    TrackingManager.sharedInstance().track("お気に入りタブ", "お気に入りタブ", null);
                    break;
                case 3:
                    TrackingManager.sharedInstance().track("人気のタグ", "人気のタグ", null);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Reads the pager directly, so it needs onCreateView to have set viewPager first.
     */
    public int getCurPosFromPager() {
        return viewPager.getCurrentItem();
    }

    /**
     * Answers the base fragment's scroll-animation query with true in every case.
     */
    @Override
    public boolean getScrollAnimation() {
        return true;
    }
}
