/*
 * Builds a horizontal row of tabs from a list of tab data, places it in a HorizontalScrollView and
 * tracks which tab is selected. setData(scrollView, list) must come first, because setData(int)
 * reads the stored list and setupTabs fills the stored scroll view; each call rebuilds every tab
 * view from scratch. A tap reports the tab's index to the OnTabListener. tabSelect scrolls the row
 * so the chosen tab sits in the middle and then highlights it. Highlighting resets every tab
 * first, then shows one tab's indicator view and changes its text colour.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPageTabAdapter {

    private Context context;
    private HorizontalScrollView parentScrollView;
    private List<MyPageTabData> tabDataList;
    private ViewGroup tabLayout;
    /**
     * Row that holds one inflated tab per entry; it is replaced on every setupTabs call, and its
     * child indexes match tabList and tabMap.
     */
    private LinearLayout ll;
    private HashMap<Integer, String> tabMap = new HashMap<>();
    /**
     * Title back to index, read by the click handler through the TextView tag; with duplicate
     * titles the later index overwrites the earlier, so every tab with that title reports the last
     * one.
     */
    private HashMap<String, Integer> tabIndexMap = new HashMap<>();
    /**
     * TextView of each tab in row order; tabSelect sums their widths to find the scroll offset.
     */
    private List<TextView> tabList = new ArrayList<>();
    /**
     * Selected index; set by setData and tabSelect, and by a tap only when a listener is
     * registered.
     */
    private int currentTab = 0;
    private OnTabListener listener = null;

    public MyPageTabAdapter(Context context){
        this.context = context;
    }

    public void setListener(OnTabListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab(){
        return currentTab;
    }

    public int getSize(){
        return tabList.size();
    }

    public void setData(HorizontalScrollView parentScrollView, List<MyPageTabData> tabDataList) {
        this.parentScrollView = parentScrollView;
        this.tabDataList = tabDataList;

        setData(0);
    }

    /**
     * Rebuilds both maps from the stored list and then the views; without a prior
     * setData(HorizontalScrollView, List) the stored list is null and the loop throws.
     */
    public void setData(int selectedIndex) {
        tabMap.clear();
        tabIndexMap.clear();
        // タブ選択とScrollViewの制御に使うためのマッピング
        int index = 0;
        for(MyPageTabData myPageTabData : tabDataList) {
            String title = myPageTabData.getName();
            tabMap.put(index, title);
            tabIndexMap.put(title, index);
            index++;
        }

        currentTab = selectedIndex;
        setupTabs();
    }

    /**
     * Starts with a new LinearLayout on every call and makes it the scroll view's only child, so
     * earlier tab views are dropped; with no scroll view the row is built but never shown.
     */
    private void setupTabs(){

        ll = new LinearLayout(context);

        if(parentScrollView != null) {
            parentScrollView.removeAllViews();
            parentScrollView.addView(ll);
        }

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        tabList.clear();
        // タブ配列のカスタムViewを構築して追加するループ処理
        for (int index = 0; index < tabMap.size(); index++) {
            tabLayout = (ViewGroup)inflater.inflate(R.layout.list_row_module_mypage_main_tab, null);

            TextView tv = (TextView) tabLayout.findViewById(R.id.mypage_main_tab_text);
            tv.setText(tabMap.get(index));
            // The title doubles as the tag that the click handler turns back into an index through
            // tabIndexMap.
            tv.setTag(tabMap.get(index));

            tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View v ⇒ ViewGroup
                    // ViewGroupの子供No.0⇒背景・ボーダーの配置用に置いているLayout
                    // Layoutの子供No.0⇒Layout(左)=背景・ボーダーの配置用　Layoutの子供No.1⇒背景・ボーダー(右1)=表示対象
                    // ViewGroupの子供No.0⇒Text
                    TextView tv = (TextView)((ViewGroup)((ViewGroup)v).getChildAt(0)).getChildAt(0);

                    // The tap only reports and records the index; it changes neither the highlight
                    // nor the scroll position, which setBackGround and tabSelect handle.
                    if(listener != null) {
                        listener.onTabSelected(tabIndexMap.get(tv.getTag()));

                        currentTab = tabIndexMap.get(tv.getTag());
                    }
                }
            });

            // iv ⇒ ViewGroup
            // ViewGroupの子供No.0⇒背景・ボーダーの配置用に置いているLayout
            // Layoutの子供No.0⇒Layout(左)=背景・ボーダーの配置用　Layoutの子供No.1⇒背景・ボーダー(右1)=表示対象
            final View iv = ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(1);

            // Runs after the first layout, once the TextView has a width: the indicator gets that
            // width minus the left padding counted twice, so a 200px text with 10px padding gives
            // a 180px indicator.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    lp.width = tv.getWidth() - iv.getPaddingLeft()*2; //両側のpadding分を差し引いて配置
                    iv.setLayoutParams(lp);

                    // removeOnGlobalLayoutListener exists from API 16 and older versions only have
                    // the earlier name; removing the listener stops the resize from repeating on
                    // every later layout pass.
                    if (Build.VERSION.SDK_INT >= 16) {
                        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });

            tabList.add(tv);

            ll.addView(tabLayout);
        }

        // currentTab is set from the selected index; it is highlighted only if the new list has it.
        if (currentTab >= 0 && currentTab < tabList.size()) {
            setBackGround(currentTab);
        }
    }

    public interface OnTabListener{
        public void onTabSelected(int index);
    }

    /**
     * position is not range-checked apart from the empty list, so an index past the end makes
     * tabList.get throw; the widths read here are zero until the tabs have been laid out.
     */
    public void tabSelect(final int position){

        if(tabList.size() == 0) {
            return;
        }

        // Without a scroll view nothing animates and the highlight stays as it was; only
        // currentTab changes below.
        if(parentScrollView != null) {
            // タップされたタブの位置座標に応じて親ScrollViewの中身を水平移動
            // スクロール対象の位置までの幅を取得する（タップされたタブの一つ前まで）
            int scrollTo = 0;
            // Sums the widths of every tab before position, which gives the left edge of the
            // chosen tab inside the row.
            for (int idx = 0; idx < position; idx++) {
                scrollTo += tabList.get(idx).getWidth();
            }

            // スクロール幅からタップされたタブの面積の中央横幅を引いて文字を中央に表示させる
            int tabPosition = (getScreenSize().x - tabList.get(position).getWidth())/2;

            // Target is the tab's left edge minus the margin that centres it on the screen width:
            // with 300px tabs, position 5 and a 1080px screen, scrollTo is 1500, tabPosition is
            // (1080-300)/2 = 390, and the row scrolls to 1110, which puts the tab at 390..690
            // around the centre 540.
            ObjectAnimator animator = ObjectAnimator.ofInt(parentScrollView, "scrollX", scrollTo - tabPosition);
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // ScrollViewアニメーション終了
                    setBackGround(position);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        }

        // Set at once, before the animation ends, so getCurrentTab reports the new tab while the
        // old highlight may still be on screen.
        currentTab = position;
    }

    /**
     * Expects each child of ll to be a FrameLayout whose first child is a ViewGroup holding the
     * indicator at index 1; clearing every tab first leaves exactly one highlighted.
     */
    private void setBackGround(int position){
        clearBackGround();

        FrameLayout fl = (FrameLayout)ll.getChildAt(position);
        // View v ⇒ ViewGroup
        // ViewGroupの子供No.0⇒背景・ボーダーの配置用に置いているLayout
        // Layoutの子供No.0⇒Layout(左)=背景・ボーダーの配置用　Layoutの子供No.1⇒背景・ボーダー(右1)=表示対象
        ((ViewGroup)fl.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);

        TextView tv = fl.findViewById(R.id.mypage_main_tab_text);
        tv.setTextColor(context.getResources().getColor(R.color.SFSCommonTextColor));
    }

    /**
     * Hides every indicator with GONE and gives every tab the normal text colour.
     */
    private void clearBackGround(){
        FrameLayout fl;

        int childCount = ll.getChildCount();

        for(int idx = 0; idx < childCount; idx++){
            fl = (FrameLayout)ll.getChildAt(idx);
            // View v ⇒ ViewGroup
            // ViewGroupの子供No.0⇒背景・ボーダーの配置用に置いているLayout
            // Layoutの子供No.0⇒Layout(左)=背景・ボーダーの配置用　Layoutの子供No.1⇒背景・ボーダー(右1)=表示対象
            ((ViewGroup)fl.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);

            TextView tv = fl.findViewById(R.id.mypage_main_tab_text);
            tv.setTextColor(context.getResources().getColor(R.color.Renewal_tab_text_color));
        }
    }

    /**
     * tabSelect uses only the x value, as the width to centre against; being protected, a subclass
     * may override it.
     */
    protected Point getScreenSize(){
        Point actualScreenSize = RenewalUtil.getDisplaySize(
                (WindowManager)context.getSystemService(Context.WINDOW_SERVICE),
                context);

        return actualScreenSize;
    }
}
