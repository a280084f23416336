/*
 * Builds a horizontally scrolling row of text tabs from tab descriptors, tracks the current tab,
 * and reports taps through OnTabListener. setData(scrollView, list) stores its inputs and calls
 * setData(0). That call rebuilds the index and name lookups and then setupTabs, which swaps a new
 * LinearLayout of inflated tab rows into the scroll view. Each tab row has an unselected layer and
 * a selected layer, and only the current tab's selected layer is shown. tabSelect animates the
 * scroll to center a tab and moves the highlight when the animation ends.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPageSubTabAdapter {

    private Context context;
    /**
     * tabMap maps an index to a name and tabIndexMap maps a name back to an index. With duplicate
     * names the later index wins: names [A, B, A] give A → 2, so tapping either A reports 2.
     */
    private HashMap<Integer, String> tabMap = new HashMap<>();
    private HashMap<String, Integer> tabIndexMap = new HashMap<>();
    /**
     * setData fills this with TAG for every index.
     */
    private HashMap<Integer, FeedCategoryType> tabTypeMap = new HashMap<>();
    /**
     * Holds the unselected TextView of each tab in index order; tabSelect sums their widths.
     */
    private List<TextView> tabList = new ArrayList<>();
    private int currentTab = 0;
    private HorizontalScrollView parentScrollView;
    private ViewGroup tabLayout;
    /**
     * Replaced on every rebuild; the highlight methods read it, so they throw if called before the
     * first setData.
     */
    private LinearLayout ll;

    private OnTabListener listener = null;
    private  List<MyPageTabData> tabDataList;

    public MyPageSubTabAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnTabListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getSize() {
        return tabList.size();
    }

    /**
     * Returns -1 for a name that no tab carries.
     */
    public int getTabIndex(String tabName) {
        Integer index = tabIndexMap.get(tabName);
        if (index == null) {
            return -1;
        }
        return index;
    }

    public FeedCategoryType getTabType(int tabIndex) {
        // Returns null for an index that has no tab.
        return tabTypeMap.get(tabIndex);
    }

    public String getTabName(int tabIndex) {
        return tabMap.get(tabIndex);
    }


    public interface OnTabListener {
        abstract public void onTabSelected(int index);
    }

    public void setData(HorizontalScrollView scrollView, List<MyPageTabData> tabDataList) {
        this.parentScrollView = scrollView;
        this.tabDataList = tabDataList;
        setData(0);
    }

    /**
     * Rebuilds every tab view from tabDataList. currentTab is set to targetTab, and the highlight
     * goes to it.
     */
    public void setData(int targetTab) {
        tabMap.clear();
        tabIndexMap.clear();
        tabTypeMap.clear();
        int i = 0;
        for (MyPageTabData tabData : tabDataList) {
            String tabName = tabData.getName();
            tabMap.put(i, tabName);
            tabIndexMap.put(tabName, i);
            tabTypeMap.put(i, FeedCategoryType.TAG);
            i++;
        }
        // targetTab is not checked. setupTabs highlights it through getChildAt, so it must be a
        // valid index; an empty list therefore throws on the highlight step.
        currentTab = targetTab;
        setupTabs();
    }

    private void setupTabs() {

        // When no scroll view is set, the tabs are still built but never attached to any view.
        ll = new LinearLayout(context);

        if (parentScrollView != null) {
            parentScrollView.removeAllViews();
            parentScrollView.addView(ll);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        tabList.clear();
        for (int i = 0 ; i < tabMap.size() ; i++) {
            // Inflating with a null root drops the root's layout_* attributes; each row takes the
            // LinearLayout's default layout parameters instead.
            tabLayout = (ViewGroup) inflater.inflate(R.layout.list_row_module_mypage_sub_tab, null);

            ViewGroup tabUmSelected = (ViewGroup) tabLayout.findViewById(R.id.mypage_sub_tab_un_selected);
            // The first child of the unselected layer must be a TextView. Its tag holds the tab
            // name, which the click handler maps back to an index.
            TextView tabText = (TextView) tabUmSelected.getChildAt(0);
            tabText.setText(tabMap.get(i));
            tabText.setTag(tabMap.get(i));

            ViewGroup tabSelected = (ViewGroup) tabLayout.findViewById(R.id.mypage_sub_tab_selected);
            TextView tabSelectedText = (TextView) tabSelected.getChildAt(0);
            tabSelectedText.setText(tabMap.get(i));

            // A tap reports the tab's index to the listener first and only then updates
            // currentTab. currentTab does not change when no listener is set, and the highlight
            // stays until tabSelect or setData moves it.
            tabLayout.findViewById(R.id.mypage_sub_tab_un_selected).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TextView v = (TextView) ((ViewGroup) view).getChildAt(0);

                    if (listener != null) {
                        listener.onTabSelected(tabIndexMap.get(v.getTag()));
                        currentTab = tabIndexMap.get(v.getTag());
                    }
                }
            });


            tabList.add(tabText);

            ll.addView(tabLayout);
        }

        // 背景を選択タブに合わせる
        clearBackGround();
        setBackGround(currentTab);
    }


    public void tabSelect(final int selectIndex) {
        if (tabList.size() == 0) {
            return;
        }

        if (parentScrollView != null) {

            int move = 0;
            // Adds the widths of all earlier tabs, then subtracts half the leftover screen width
            // to center the target. For example, with tabs 100 px wide, index 3 and a 1080 px
            // screen: move = 300 − (1080 − 100) / 2 = −190. Widths are 0 before layout.
            for (int i = 0 ; i < selectIndex ; i++) {
                move += tabList.get(i).getWidth();
            }

            int offset = (getScreenSize().x - tabList.get(selectIndex).getWidth()) / 2;
            move = move - offset;

            // スクロールアニメーションさせる
            ObjectAnimator anim = ObjectAnimator.ofInt(parentScrollView, "scrollX", move);
            anim.setDuration(300);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 背景をスクロールアニメ後に遷移
                    setBackGround(selectIndex);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            anim.start();
        }
        // currentTab changes right away, but with no scroll view the highlight does not move.
        currentTab = selectIndex;
    }

    /**
     * Every child of ll is cast to FrameLayout, so the tab layout's root must be a FrameLayout.
     */
    private void setBackGround(int targetIndex) {

        clearBackGround();
        FrameLayout frame = (FrameLayout) ll.getChildAt(targetIndex);
        frame.findViewById(R.id.mypage_sub_tab_selected).setVisibility(View.VISIBLE);
    }

    private void clearBackGround() {
        // 全体の選択背景を消す
        for (int i = 0; i < ll.getChildCount(); i++) {
            FrameLayout frame = (FrameLayout) ll.getChildAt(i);
            frame.findViewById(R.id.mypage_sub_tab_selected).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the display size in pixels from RenewalUtil; only x is used, as the width for
     * centering.
     */
    protected Point getScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return RenewalUtil.getDisplaySize(wm, context);
    }

}
