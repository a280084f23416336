/*
 * Hosts two sub-tabs, the feed (type 4) and comments (type 15), as a tab strip above a pager whose
 * child pages MyPageFeedTabPagerAdapter builds for the given membership number. Selecting a tab
 * moves the pager with animation. A page change marks the matching tab, and currentTab keeps the
 * page already shown from being marked twice. The first tab shown comes from the sub-tab kind
 * argument and falls back to the first tab when the lookup finds no match.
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
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageFeedTabPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyPageFeedTabFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MyPageFeedTabFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    /**
     * Tab type to open first; -1 means no choice and ends on the first tab.
     */
    int subTabKind = 0;
    private static final String ARG_PARAM_SUB_TAB_KIND = MyPageFeedTabFragment.class.getName() + ".sub_tab_kind";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageFeedTabFragment.class.getName() + ".membership_number" ;

    private GlobalNaviActivity globalNaviActivity = null;
    private ImageLoader imageLoader;
    private View rootView;

    private SmoothScrollViewPager viewPager;
    protected MyPageSubTabAdapter tabAdapter;
    protected MyPageFeedTabPagerAdapter pagerAdapter;
    protected HorizontalScrollView tabsLayout;

    private List<MyPageTabData> tabDataList = new ArrayList<MyPageTabData>();

    public static MyPageFeedTabFragment createInstance(Integer membership_number) {
        //デフォルト（選択指示なし）として-1
        return MyPageFeedTabFragment.createInstance(-1, membership_number);

    }

    /**
     * The membership number is unboxed into the bundle, so passing null throws a
     * NullPointerException.
     */
    public static MyPageFeedTabFragment createInstance(int subTabKind, Integer membership_number) {
        MyPageFeedTabFragment fragment = new MyPageFeedTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_SUB_TAB_KIND, subTabKind);
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membership_number);

        fragment.setArguments(args);

        return fragment;
    }

    public MyPageFeedTabFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            globalNaviActivity = (GlobalNaviActivity)getActivity();
            // Without arguments subTabKind keeps its field default of 0.
            if (getArguments() != null) {
                subTabKind = getArguments().getInt(ARG_PARAM_SUB_TAB_KIND);
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d( "onCreateView");

        try{
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.fragment_module_mypage_lower_subtab, container, false);

            imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();

            tabsLayout = (HorizontalScrollView)rootView.findViewById(R.id.mypage_lower_subtab_schrollview);
            tabAdapter = new MyPageSubTabAdapter(globalNaviActivity);
            tabAdapter.setListener(myPageTabListener);
            // Cleared first because the list is a field and onCreateView runs again each time the
            // view is recreated; without this the two tabs would be added twice.
            tabDataList.clear();

            // The order sets the tab and page positions: feed is index 0 and comments index 1, and
            // the same list goes to both adapters.
            tabDataList.add(new MyPageTabData(4, getString(R.string.title_fragment_mypage_tab_subtabfeed)));
            tabDataList.add(new MyPageTabData(15, getString(R.string.title_fragment_mypage_tab_comment)));

            tabAdapter.setData(tabsLayout, tabDataList);

            viewPager = (SmoothScrollViewPager)rootView.findViewById(R.id.mypage_lower_subtab_viewpager);
            pagerAdapter = new MyPageFeedTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // With a limit of 1 and only two pages, both child pages stay alive while either one
            // is shown.
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(lowerPageChangeListner);
            viewPager.setDuration(500);
            viewPager.setEnableTouchEventFlg(false);

            pagerAdapter.destroyAllItem(viewPager);
            Integer membership_number = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
            pagerAdapter.setData(tabDataList, imageLoader, membership_number);

            pagerAdapter.notifyDataSetChanged();

            // A negative index from the lookup, for example for kind -1, falls back to the first
            // tab.
            int pos = MyPageTabData.getTabIndexByType(tabDataList, subTabKind);
            if (pos < 0) {
                pos = 0;
            }

            tabAdapter.tabSelect(pos);
            // currentTab is set before setCurrentItem, so any onPageSelected for this same
            // position returns early and does not mark the tab a second time.
            currentTab = pos;
            viewPager.setCurrentItem(pos);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private MyPageSubTabAdapter.OnTabListener myPageTabListener = new MyPageSubTabAdapter.OnTabListener() {

        @Override
        public void onTabSelected(int position) {
            // Animated move; the page listener below then marks the tab and updates currentTab.
            viewPager.setCurrentItem(position, true);
        }
    };

    /**
     * Index of the page last selected, shared by onCreateView and the page listener.
     */
    private int currentTab ;


    private ViewPager.OnPageChangeListener lowerPageChangeListner = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                // Skips a position already marked, such as the one set in onCreateView.
                if (currentTab == position) {
                    return;
                }
                tabAdapter.tabSelect(position);
                currentTab = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

}
