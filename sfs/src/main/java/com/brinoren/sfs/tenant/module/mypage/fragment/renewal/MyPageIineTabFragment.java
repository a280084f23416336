/*
 * Shows a four-page sub-tab screen inside GlobalNaviActivity, made of a horizontal tab strip
 * (MyPageSubTabAdapter) and a SmoothScrollViewPager (MyPageIineTabPagerAdapter). createInstance
 * stores a sub-tab kind and a membership number in the arguments. onCreate reads the kind, and
 * onCreateView builds the tab list, gives it to both adapters, and opens the page that matches the
 * kind. A tap on the strip moves the pager, and a page change moves the strip selection back.
 * currentTab is shared by both paths so that a page already in sync is not selected again.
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
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageIineTabPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * @brief 画面：MyPageIineTabFragment
 *
 */
public class MyPageIineTabFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MyPageIineTabFragment.class.getSimpleName();

    /**
     * メンバー変数：アクティブなグローバルナビゲーションのボタンID
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    /**
     * 遷移：サブタブ情報（種類）
     */
    private static final String ARG_PARAM_SUB_TAB_KIND = MyPageIineTabFragment.class.getName() + ".sub_tab_kind";
    /**
     * Like the sub-tab key, this is prefixed with the class name so it cannot clash with other
     * argument keys.
     */
    private static final String ARG_PARAM_MEMBERSHIPNUMBER = MyPageIineTabFragment.class.getName() + ".membershipnumber";
    /**
     * Stays 0 if there are no arguments or onCreate fails; onCreateView maps it to a page index.
     */
    int subTabKind = 0;

    /**
     * メンバー：グローバルナビゲーションアクティビティ
     */
    private GlobalNaviActivity globalNaviActivity;
    /**
     * 親ページプロパティ
     */
    private View rootView;

    /**
     * Index of the page the strip was last synced to; the page listener compares against it to
     * skip repeat selections.
     */
    private int currentTab;
    /**
     * プロパティ：データ関連
     */
    private List<MyPageTabData> tabDataList = new ArrayList<>();
    private ImageLoader imageLoader;

    /**
     * プロパティ：UIパーツ
     */
    private SmoothScrollViewPager viewPager;

    /**
     * プロパティ：アダプタ
     */
    protected MyPageIineTabPagerAdapter pagerAdapter;
    protected MyPageSubTabAdapter tabAdapter;
    protected HorizontalScrollView tabsLayout;

    /**
     * フラグメントを生成します。
     *
     * @param memberShipNumber 会員番号
     * @return 生成したフラグメント
     */
    public static MyPageIineTabFragment createInstance(Integer memberShipNumber) {
        // Passes -1 as the kind, which none of the four tabs built in onCreateView uses, so the
        // start page depends on the lookup's result; a negative index becomes the first page.
        return createInstance(-1, memberShipNumber);
    }

    /**
     * フラグメントを生成します。
     *
     * @param fromTabKind サブタブ指定（サブタブの種類）
     * @param memberShipNumber 会員番号
     * @return 生成したフラグメント
     */
    public static MyPageIineTabFragment createInstance(int fromTabKind, Integer memberShipNumber) {
        MyPageIineTabFragment fragment = new MyPageIineTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_SUB_TAB_KIND, fromTabKind);
        // The Integer is unboxed here, so a null membership number throws a NullPointerException.
        args.putInt(ARG_PARAM_MEMBERSHIPNUMBER, memberShipNumber);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * コンストラクター
     */
    public MyPageIineTabFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            // The cast assumes the host is GlobalNaviActivity; any other host throws, the catch
            // below logs it, and globalNaviActivity and subTabKind keep their defaults.
            globalNaviActivity = (GlobalNaviActivity) getActivity();

            if (getArguments() != null) {
                //遷移：サブタブ情報（種類）
                subTabKind = getArguments().getInt(ARG_PARAM_SUB_TAB_KIND);
            }

        } catch (Exception e) {
            // Failures are only printed, so the fragment carries on partly set up.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("onCreateView");

        try {

            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.fragment_module_mypage_lower_subtab, container, false);

            // This loader is handed to the pager adapter together with the tab list.
            imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
            tabsLayout = (HorizontalScrollView) rootView.findViewById(R.id.mypage_lower_subtab_schrollview);
            tabAdapter = new MyPageSubTabAdapter(globalNaviActivity);
            tabAdapter.setListener(myPageTabListener);

            // The list is a field that outlives the view, and onCreateView runs again whenever the
            // view is rebuilt; without the clear the tabs would be added twice.
            tabDataList.clear();
            // Insertion order sets the page index: kind 6 is page 0, 7 is page 1, 8 is page 2 and
            // 4 is page 3.
            tabDataList.add(new MyPageTabData(6, getString(R.string.title_fragment_mypage_tab_movie)));
            tabDataList.add(new MyPageTabData(7, getString(R.string.title_fragment_mypage_tab_album)));
            tabDataList.add(new MyPageTabData(8, getString(R.string.title_fragment_mypage_tab_book)));
            tabDataList.add(new MyPageTabData(4, getString(R.string.title_fragment_mypage_tab_post)));
            tabAdapter.setData(tabsLayout, tabDataList);

            viewPager = (SmoothScrollViewPager) rootView.findViewById(R.id.mypage_lower_subtab_viewpager);
            pagerAdapter = new MyPageIineTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(lowerPageChangeListner);
            viewPager.setDuration(500);
            viewPager.setEnableTouchEventFlg(false);

            // Pages from an earlier view are removed before the same list is loaded again.
            pagerAdapter.destroyAllItem(viewPager);
            // With no arguments this line throws, the catch logs it, and rootView is returned with
            // no pages loaded.
            Integer memberShipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIPNUMBER);
            pagerAdapter.setData(tabDataList, imageLoader, memberShipNumber);
            pagerAdapter.notifyDataSetChanged();

            // Example: subTabKind 8 gives index 2; a kind not in the list gives a negative index,
            // which falls back to 0 below.
            int index = MyPageTabData.getTabIndexByType(tabDataList, subTabKind);
            if (index < 0) {
                index = 0;
            }
            // The strip is selected directly and currentTab is set to match, so the page
            // listener returns early for this initial page.
            tabAdapter.tabSelect(index);
            currentTab = index;
            viewPager.setCurrentItem(index);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    /**
     * サブタブが切り替えられたときのリスナを生成します。
     */
    MyPageSubTabAdapter.OnTabListener myPageTabListener
            = new MyPageSubTabAdapter.OnTabListener() {

        @Override
        public void onTabSelected(int position) {
            // Smooth-scrolls to the tapped page; onPageSelected then fires and, because currentTab
            // still holds the old index, selects the strip tab again and updates currentTab.
            viewPager.setCurrentItem(position, true);
        }
    };

    /**
     * ページが切り替えられたときにサブタブの選択を合わせるリスナ
     */
    private ViewPager.OnPageChangeListener lowerPageChangeListner = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            try {
                // Equal when the page was already synced, for example the initial page set in
                // onCreateView.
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
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /* (non-Javadoc)
     * @see com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment#getActiveGlobalNaviButtonId()
     */
    @Override
    public int getActiveGlobalNaviButtonId() {
        // Hands the My Page navigation button ID to BaseV4Fragment, presumably so the global
        // navigation highlights it while this screen is shown.
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

}
