/*
 * Shows a browse-history sub-tab screen with five fixed tabs: a horizontal tab strip run by
 * MyPageSubTabAdapter above a SmoothScrollViewPager run by MyPageHistoryTabPagerAdapter, both fed
 * from tabDataList. createInstance stores the starting sub-tab kind and the membership number as
 * arguments. onCreate reads the kind, and onCreateView builds the tabs and pages and picks the
 * starting one. The pager adapter also gets the application's ImageLoader. Tab taps and page
 * changes are kept in step through myPageTabListener, lowerPageChangeListner and the shared
 * currentTab index.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageHistoryTabPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ　下層の下層タブ部分ブラウズ履歴用
 */
public class MyPageHistoryTabFragment extends BaseV4Fragment {
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    public static String FRAGMENT_TAG = MyPageHistoryTabFragment.class.getSimpleName();

    // bundleのキー
    private static final String ARG_PARAM_SUB_TAB_KIND = MyPageHistoryTabFragment.class.getName() + ".sub_tab_kind";
    private static final String ARG_PARAM_MEMBERSHIPNUMBER = MyPageHistoryTabFragment.class.getName() + ".membershipnumber";

    /**
     * Index of the page whose tab is highlighted; set in onCreateView and updated only by
     * onPageSelected.
     */
    private int currentTab;

    // パラメタ
    int subTabKind = 0;

    // layout
    private View rootView;

    // 各レイアウト
    protected HorizontalScrollView tabsLayout;

    // コンテンツタブアダプタ
    protected MyPageSubTabAdapter tabAdapter;

    // コンテンツスワイプ
    private SmoothScrollViewPager viewPager;

    /**
     * Taken from the TenantApplication in onCreateView and passed to the pager adapter together
     * with the tab list.
     */
    private ImageLoader imageLoader;

    // コンテンツ種別アダプタ
    protected MyPageHistoryTabPagerAdapter pagerAdapter;

    // アクティビティ
    private GlobalNaviActivity globalNaviActivity;

    /**
     * Tabs in display order, given to both adapters so that a tab's index is also its page's
     * index.
     */
    private List<MyPageTabData> tabDataList = new ArrayList<MyPageTabData>();

    public static MyPageHistoryTabFragment createInstance(Integer membershipnumber) {
        // Passes -1 as the kind; onCreateView shows the first tab whenever the kind lookup returns
        // a negative index.
        return createInstance(-1, membershipnumber);
    }

    public static MyPageHistoryTabFragment createInstance(int subTabKind, Integer membershipnumber) {
        MyPageHistoryTabFragment fragment = new MyPageHistoryTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_SUB_TAB_KIND, subTabKind);
        // membershipnumber is unboxed to int here, so it must not be null.
        args.putInt(ARG_PARAM_MEMBERSHIPNUMBER, membershipnumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The host must be a GlobalNaviActivity; otherwise the cast fails, the trace is
            // printed and the field stays null, which the tab adapter then receives.
            globalNaviActivity = (GlobalNaviActivity)getActivity();

            // Without arguments, subTabKind keeps its default of 0.
            if (getArguments() != null) {
                subTabKind = getArguments().getInt(ARG_PARAM_SUB_TAB_KIND);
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

            // The application object must be a TenantApplication; otherwise the cast throws and
            // the catch below handles it.
            TenantApplication application = (TenantApplication)getActivity().getApplication();
            imageLoader = application.getImageLoader();

            tabsLayout = rootView.findViewById(R.id.mypage_lower_subtab_schrollview);
            tabAdapter = new MyPageSubTabAdapter(globalNaviActivity);
            tabAdapter.setListener(myPageTabListener);

            // Cleared first because the list field outlives the view, so a recreated view would
            // otherwise hold the five tabs twice.
            tabDataList.clear();
            // The order here fixes the page order; for example, the third entry, kind 17, is page
            // index 2.
            tabDataList.add(new MyPageTabData(4,
                    getString(R.string.title_fragment_mypage_tab_read_feed)));
            tabDataList.add(new MyPageTabData(6,
                    getString(R.string.title_fragment_mypage_tab_movie)));
            tabDataList.add(new MyPageTabData(17,
                    getString(R.string.title_fragment_mypage_tab_live)));
            tabDataList.add(new MyPageTabData(7,
                    getString(R.string.title_fragment_mypage_tab_music)));
            tabDataList.add(new MyPageTabData(8,
                    getString(R.string.title_fragment_mypage_tab_book)));
            tabAdapter.setData(tabsLayout, tabDataList);

            viewPager = (SmoothScrollViewPager) rootView.findViewById(R.id.mypage_lower_subtab_viewpager);

            pagerAdapter = new MyPageHistoryTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(lowerPageChangeListner);
            viewPager.setDuration(500);
            viewPager.setEnableTouchEventFlg(false);

            pagerAdapter.destroyAllItem(viewPager);

            // Reads the number stored by createInstance; if there is no argument bundle this
            // throws and is caught below.
            Integer membershipnumber = getArguments().getInt(ARG_PARAM_MEMBERSHIPNUMBER);
            pagerAdapter.setData(tabDataList, imageLoader, membershipnumber);
            pagerAdapter.notifyDataSetChanged();

            int tabIndex = 0;
            // Any index the lookup returns that is zero or more is used as is, from 0 to 4 for
            // these five tabs. A negative result, such as for a kind none of the tabs has, keeps
            // index 0.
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
