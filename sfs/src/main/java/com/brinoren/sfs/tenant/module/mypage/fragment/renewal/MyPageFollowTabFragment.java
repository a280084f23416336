/*
 * Shows a follow-related sub-tab screen: a horizontal tab strip run by MyPageSubTabAdapter above a
 * SmoothScrollViewPager run by MyPageFollowTabPagerAdapter, both fed from the shared tabDataList.
 * createInstance stores the own-page flag, the starting sub-tab kind and the membership number as
 * arguments, and onCreate and onCreateView read them back. Tapping a tab moves the pager through
 * myPageTabListener, and a page change moves the tab highlight through lowerPageChangeListner.
 * currentTab keeps the index last synced between them, so the listener does not reselect a tab
 * that is already highlighted.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageFollowTabPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ　下層の下層タブ部分 （フォロー関連用
 */
public class MyPageFollowTabFragment extends BaseV4Fragment {
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    public static String FRAGMENT_TAG = MyPageFollowTabFragment.class.getSimpleName();

    // bundleのキー
    private static final String ARG_PARAM_IS_MINE = MyPageFollowTabFragment.class.getName() + ".is_mine";
    private static final String ARG_PARAM_SUB_TAB_KIND = MyPageFollowTabFragment.class.getName() + ".sub_tab_kind";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageFollowTabFragment.class.getName() + ".membershipNumber";

    /**
     * Index of the page whose tab is highlighted; set in onCreateView and updated only by
     * onPageSelected.
     */
    private int currentTab;

    // パラメタ
    private int subTabKind = 0;
    private boolean isMine = false;

    // layout
    private View rootView;

    // 各レイアウト
    protected android.widget.HorizontalScrollView tabsLayout;

    // コンテンツタブアダプタ
    protected MyPageSubTabAdapter tabAdapter;

    // コンテンツスワイプ
    private SmoothScrollViewPager viewPager;

    // コンテンツ種別アダプタ
    protected MyPageFollowTabPagerAdapter pagerAdapter;

    // アクティビティ
    private GlobalNaviActivity globalNaviActivity;

    /**
     * Tabs in display order, given to both adapters so that a tab's index and its page's index
     * match.
     */
    private List<MyPageTabData> tabDataList = new ArrayList<MyPageTabData>();

    public static MyPageFollowTabFragment createInstance(boolean isMine, Integer membershipNumber) {
        // Passes -1 as the sub-tab kind; onCreateView shows the first tab whenever the kind lookup
        // returns a negative index.
        return createInstance(isMine, -1, membershipNumber);
    }

    public static MyPageFollowTabFragment createInstance(boolean isMine, int subTabKind, Integer membershipNumber) {
        MyPageFollowTabFragment fragment = new MyPageFollowTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_SUB_TAB_KIND, subTabKind);
        args.putBoolean(ARG_PARAM_IS_MINE, isMine);
        // membershipNumber is unboxed to int here, so it must not be null.
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The hosting activity must be a GlobalNaviActivity; otherwise the cast fails, the
            // trace is printed and the field stays null.
            globalNaviActivity = (GlobalNaviActivity)getActivity();

            // Without arguments, subTabKind stays 0 and isMine stays false.
            if (getArguments() != null) {
                subTabKind = getArguments().getInt(ARG_PARAM_SUB_TAB_KIND);
                isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }


    MyPageSubTabAdapter.OnTabListener myPageTabListener = new MyPageSubTabAdapter.OnTabListener() {
        @Override
        public void onTabSelected(int position) {

            // The page change then reaches onPageSelected, which moves the highlight and updates
            // currentTab.
            viewPager.setCurrentItem(position, true);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // この画面で表示するレイアウトを設定
            rootView = inflater.inflate(R.layout.fragment_module_mypage_lower_subtab, container, false);

            tabsLayout = rootView.findViewById(R.id.mypage_lower_subtab_schrollview);
            tabAdapter = new MyPageSubTabAdapter(globalNaviActivity);
            tabAdapter.setListener(myPageTabListener);

            // Cleared first because the list field outlives the view, so a recreated view would
            // otherwise append the tabs a second time.
            tabDataList.clear();
            tabDataList.add(new MyPageTabData(13,
                    getString(R.string.title_fragment_home_tab_tag)));
            if (isMine) {   // 自分のページのみ
                tabDataList.add(new MyPageTabData(14,
                        getString(R.string.title_fragment_home_tab_user)));
            }
            tabAdapter.setData(tabsLayout, tabDataList);

            viewPager = (SmoothScrollViewPager) rootView.findViewById(R.id.mypage_lower_subtab_viewpager);

            pagerAdapter = new MyPageFollowTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(lowerPageChangeListner);
            viewPager.setDuration(500);
            viewPager.setEnableTouchEventFlg(false);

            pagerAdapter.destroyAllItem(viewPager);

            // Reads the number stored by createInstance; if there is no argument bundle this
            // throws, and the catch below handles it.
            Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
            pagerAdapter.setData(tabDataList, membershipNumber);
            pagerAdapter.notifyDataSetChanged();

            int tabIndex = 0;
            // With isMine false the list holds one tab, so 0 is the only valid index; with isMine
            // true it holds two. A negative lookup result falls back to index 0.
            int kindIndex = MyPageTabData.getTabIndexByType(tabDataList, subTabKind);
            if(kindIndex >= 0){
                tabIndex = kindIndex;
            }
            tabAdapter.tabSelect(tabIndex);
            // Set before setCurrentItem, so that if the pager reports this selection,
            // onPageSelected sees the same index and returns early.
            currentTab = tabIndex;
            viewPager.setCurrentItem(tabIndex);
        } catch(Exception e){
            // On any failure the trace is printed and rootView is returned as far as it was built,
            // which may be null.
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    ViewPager.OnPageChangeListener lowerPageChangeListner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try{
                // Returns early when the page is already the highlighted one, such as the starting
                // page chosen in onCreateView.
                if (currentTab == position) {
                    return;
                }
                tabAdapter.tabSelect(position);
                currentTab = position;
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getActiveGlobalNaviButtonId(){
        return this.ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }
}
