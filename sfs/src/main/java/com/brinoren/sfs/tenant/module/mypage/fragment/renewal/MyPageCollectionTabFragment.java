/*
 * Hosts a member's collection screen as four sub-tabs above a paging view. onCreateView builds a
 * fixed list of tab types 9 to 12 with their titles. It gives that same list to the tab strip
 * adapter, and to the pager adapter together with the ImageLoader and the member number, then
 * selects the starting tab. The strip and the pager stay in step through currentTab: a tab tap
 * moves the pager, and the page-change listener marks the matching tab and records the index.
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
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageCollectionTabPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageSubTabAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ下層のタブを持つユーザのコレクション画面Fragment。
 */
public class MyPageCollectionTabFragment extends BaseV4Fragment {
    public static String FRAGMENT_TAG = MyPageCollectionTabFragment.class.getSimpleName();

    private static final String ARG_PARAM_SUB_TAB_KIND = MyPageCollectionTabFragment.class.getName() + ".sub_tab_kind";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageCollectionTabFragment.class.getName() + ".membership_number";

    private GlobalNaviActivity globalNaviActivity;
    private View rootView;

    private ImageLoader imageLoader;

    /**
     * タブレイアウトの横スクロールビューのHorizontalScrollView
     */
    protected HorizontalScrollView tabsLayout;
    protected MyPageSubTabAdapter tabAdapter;
    private SmoothScrollViewPager viewPager;
    protected MyPageCollectionTabPagerAdapter pagerAdapter;

    /**
     * Index of the selected page; onPageSelected uses it to skip the tab update when the page has
     * not changed.
     */
    private int currentTab;

    /**
     * アクティブにするグローバルナビボタンID
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    /**
     * 表示するサブタブの型
     */
    int subTabKind = 0;

    private List<MyPageTabData> tabDataList = new ArrayList<>(); //表示するタブ情報

    /**
     * コンストラクタ
     *
     * @return このクラスのフラグメント
     */
    public static MyPageCollectionTabFragment createInstance(Integer membership_number) {
        // With only a member number the sub-tab kind is -1, so the starting tab comes from the
        // fallback in onCreateView.
        return createInstance(-1, membership_number);
    }

    /**
     * コンストラクタ
     *
     * @param subTabKind 表示するサブタブの型
     * @return このクラスのフラグメント
     */
    public static MyPageCollectionTabFragment createInstance(int subTabKind, Integer membership_number) {
        MyPageCollectionTabFragment fragment = new MyPageCollectionTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_SUB_TAB_KIND, subTabKind);
        // putInt unboxes membership_number, so a null value throws NullPointerException.
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membership_number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            globalNaviActivity = (GlobalNaviActivity) getActivity();
            if (getArguments() != null) {
                // Only the sub-tab kind is read here; the member number is read later, in
                // onCreateView. Without arguments subTabKind stays 0.
                subTabKind = getArguments().getInt(ARG_PARAM_SUB_TAB_KIND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_module_mypage_lower_subtab, container, false);

            imageLoader = ( (TenantApplication)getActivity().getApplication() ).getImageLoader();

            //サブタブの横スクロールビューを取得
            tabsLayout = (HorizontalScrollView) rootView.findViewById(R.id.mypage_lower_subtab_schrollview);

            // タブアダプタを構築します。
            tabAdapter = new MyPageSubTabAdapter(globalNaviActivity);
            tabAdapter.setListener(myPageTabListener);

            //サブタブデータ用意
            //現状ではデータをベタ書きする
            tabDataList.clear();
            // The order of this list is the page order in both adapters, so tab i in the strip and
            // page i in the pager refer to the same type.
            tabDataList.add(new MyPageTabData( 9, getString(R.string.title_fragment_mypage_tab_screenshot)) );
            tabDataList.add(new MyPageTabData( 10, getString(R.string.title_fragment_mypage_tab_truck)) );
            tabDataList.add(new MyPageTabData( 11, getString(R.string.title_fragment_mypage_tab_playlist)) );
            tabDataList.add(new MyPageTabData( 12, getString(R.string.title_fragment_mypage_tab_clipping)) );

            //サブタブ用の一覧をadapter経由で格納する
            tabAdapter.setData(tabsLayout, tabDataList);

            // タブデータからViewPager内のフラグメントに表示するデータを管理するクラスを生成します
            viewPager = (SmoothScrollViewPager) rootView.findViewById(R.id.mypage_lower_subtab_viewpager);
            pagerAdapter = new MyPageCollectionTabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // 前後のページング制限数を設定
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(lowerPageChangeListner);
            //ViewPagerのタブ切替時のスクロールのスピードを変更
            viewPager.setDuration(500);
            viewPager.setEnableTouchEventFlg(false);

            pagerAdapter.destroyAllItem(viewPager);//既存のfragmentはViewPagerから取り除く
            // Read here rather than in onCreate; a missing key gives 0.
            Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
            pagerAdapter.setData(tabDataList, imageLoader, membershipNumber);//タブデータの元となるデータと、アイコン画像をセットする
            pagerAdapter.notifyDataSetChanged();//タブ表示を更新

            //引数がある場合はそのタブを指定
            int tabIndex = 0;
            // getTabIndexByType looks up subTabKind among the four tabs, and any negative result
            // falls back to 0, the type 9 screenshot tab. For example, subTabKind 11, if reported
            // at index 2, opens the playlist tab.
            tabIndex = MyPageTabData.getTabIndexByType(tabDataList, subTabKind);
            if (0 <= tabIndex) {
            } else {
                tabIndex = 0;
            }

            // The strip, currentTab and the pager all get the same index, so a page-selected event
            // for this index changes nothing.
            tabAdapter.tabSelect(tabIndex);
            currentTab = tabIndex;
            viewPager.setCurrentItem(tabIndex); //ViewPagerの選択タブも同期させる

        } catch (Exception e) {
            // A failure anywhere while building the view is only printed, and the possibly
            // half-built rootView is still returned.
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

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

    /**
     * サブタブの選択イベント発生時の処理
     */
    MyPageSubTabAdapter.OnTabListener myPageTabListener = new MyPageSubTabAdapter.OnTabListener() {

        @Override
        public void onTabSelected(int position) {
            // Only a tap animates the move; the onPageSelected that follows then updates the strip
            // and currentTab.
            viewPager.setCurrentItem(position, true);//タップした場合のみアニメーションを行う
        }
    };

    /**
     * 下部タブ 変更時の処理
     */
    private ViewPager.OnPageChangeListener lowerPageChangeListner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                // Returning early on the same index avoids selecting a tab that is already marked.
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
}
