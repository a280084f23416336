/*
 * Builds a row of tab views from TabData names inside either a horizontal scroll view or a fixed
 * LinearLayout, and marks the selected tab by showing a marker view. The container-specific
 * setData records the container and calls setData(int). That method rebuilds three lookup maps
 * keyed by index and name, then calls setupTabs, which inflates one item per tab and wires its
 * click to the listener. tabSelect scrolls the chosen tab to the screen centre in scroll-view mode
 * before moving the marker. Each tab's name doubles as its view tag and as the key back to its
 * index.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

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
import com.brinoren.sfs.tenant.module.fanfeed.renewal.data.TabData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FanFeedHomeTabAdapter {

    /**
     * Source list supplied by the container-specific setData overloads.
     */
    private List<TabData> tabDataList = null;

    private HorizontalScrollView parentScrollView;
    private LinearLayout parentLinearLayout;

    /**
     * Index to tab name, rebuilt by setData(int).
     */
    private HashMap<Integer, String> tabMap = new HashMap<Integer, String>();

    /**
     * Name to index; if two tabs share a name, the name maps to the later index.
     */
    private HashMap<String, Integer> tabIndexMap = new HashMap<String, Integer>();

    /**
     * Index to category type; setData(int) sets every entry to TAG.
     */
    private HashMap<Integer, FeedCategoryType> tabTypeMap = new HashMap<Integer, FeedCategoryType>();

    /**
     * Row that holds the tab items: a new LinearLayout inside the scroll view, or the parent
     * LinearLayout itself in fixed mode.
     */
    private LinearLayout ll;

    private List<TextView> tabList = new ArrayList<TextView>();

    /**
     * Selected index, changed by clicks and tabSelect and reset to 0 by setupTabs when it falls
     * out of range.
     */
    private int currentTab = 0;

    private OnFanFeedHomeTabListener listener = null;

    private Context context;

    public FanFeedHomeTabAdapter(Context _context) {

        context = _context;
    }

    public interface OnFanFeedHomeTabListener {

        void onTabSelected(int position);
    }

    /**
     * セットリスナー
     */
    public void setListener(OnFanFeedHomeTabListener l) {

        listener = l;
    }

    public int getCurrentTab() {

        return currentTab;
    }

    public int getSize() {

        return tabList.size();
    }

    /**
     * Returns -1 for a name that is not a current tab.
     */
    public int getTabIndex(String tab) {

        Integer target = tabIndexMap.get(tab);

        if (target == null) {

            return -1;
        }

        return target;
    }

    public FeedCategoryType getTabType(int position) {

        return tabTypeMap.get(position);
    }

    public String getTabName(int position) {

        return tabMap.get(position);
    }

    /**
     * Scroll-view mode: clearing parentLinearLayout makes setupTabs take the scroll branch.
     */
    public void setData(HorizontalScrollView pScrollView, List<TabData> tabList) {

        parentScrollView = pScrollView;
        parentLinearLayout = null;
        tabDataList = tabList;
        setData(0);
    }

    /**
     * Fixed mode: clearing parentScrollView makes setupTabs reuse this layout as the row.
     */
    public void setData(LinearLayout pLinearLayout, List<TabData> tabList) {

        parentScrollView = null;
        parentLinearLayout = pLinearLayout;
        tabDataList = tabList;
        setData(0);
    }

    public void setData(int tab) {

        // Clearing all three maps first keeps a shorter new list from leaving stale entries.
        tabMap.clear();
        tabIndexMap.clear();
        tabTypeMap.clear();

        int index = 0;

        for (TabData category : tabDataList) {

            String name = category.getName();

            tabMap.put(index, name);
            tabIndexMap.put(name, index);
            tabTypeMap.put(index, FeedCategoryType.TAG);

            index++;
        }

        setupTabs();
    }

    private void setupTabs() {

        ll = new LinearLayout(context);

        if (parentScrollView != null) {

            // A HorizontalScrollView accepts only one direct child, so the old row must be removed
            // before the new one is added.
            parentScrollView.removeAllViews();
            parentScrollView.addView(ll);

        } else {

            parentLinearLayout.removeAllViews();
            ll = parentLinearLayout;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        tabList.clear();

        // Walks indices 0 to size-1, which are exactly the keys setData(int) put in tabMap.
        for (int i = 0; i < tabMap.size(); i++) {

            // Inflated without a parent, so in fixed mode the weighted params below decide the
            // item's size.
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.view_module_fanfeed_tab_item, null);
            TextView tabTitle = (TextView) layout.findViewById(R.id.tab_title_text);

            tabTitle.setText(tabMap.get(i));
            // The name stored as tag is what the click handler turns back into an index through
            // tabIndexMap.
            tabTitle.setTag(tabMap.get(i));

            if (ll != null) {

                if (parentLinearLayout != null) {

                    // Equal-width tabs: zero width, share space by weight
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.weight = 1;
                    ll.addView(layout, param);

                } else {

                    // The title normally already sits inside the inflated item, so it is added
                    // only if it has no parent.
                    if (tabTitle.getParent() == null) {

                        layout.addView(tabTitle);
                    }
                    ll.addView(layout);
                }

                tabTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (listener != null) {

                            // The listener runs before currentTab changes, so getCurrentTab inside
                            // onTabSelected still returns the previous tab; a click does not move
                            // the marker itself.
                            if (tabTypeMap.get(tabIndexMap.get(v.getTag())) != FeedCategoryType.TABEDIT) {

                                listener.onTabSelected(tabIndexMap.get(v.getTag()));
                                currentTab = tabIndexMap.get(v.getTag());
                            }
                        }

                    }

                });
            }

            tabList.add(tabTitle);
        }

        // currentTab is kept across rebuilds while still in range, so the marker returns to the same index.
        if (currentTab >= tabList.size()) {

            currentTab = 0;
        }

        // setBackGround needs at least one item in the row.
        if (!tabList.isEmpty()) {

            setBackGround(currentTab);
        }
    }

    /**
     * In scroll mode, the target scrollX is the total width of the tabs before the chosen one,
     * minus half the leftover screen width. Example: widths 200, 200, 300, screen 1080, position 2
     * gives 400 - (1080 - 300) / 2 = 10. Widths are 0 until the tabs have been laid out.
     */
    public void tabSelect(final int position) {

        if (tabList.size() == 0) {

            return;
        }

        if (parentScrollView != null) {

            int move = 0;

            for (int i = 0; i < position; i++) {

                move += tabList.get(i).getWidth();
            }

            Point point = getScreenSize();
            int tabWidth = tabList.get(position).getWidth();
            int disp = (point.x - tabWidth) / 2;

            ObjectAnimator anim = ObjectAnimator.ofInt(parentScrollView, "scrollX", move - disp);

            anim.setDuration(300);

            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // The marker moves only when the scroll finishes; a cancelled animation leaves
                    // it where it was.
                    setBackGround(position);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });

            anim.start();

        } else {

            setBackGround(position);
        }

        // Set at once, even while the scroll animation is still running.
        currentTab = position;
    }

    private void setBackGround(int position) {

        clearBackGround();

        // Expects each row child to be a FrameLayout whose first child is a ViewGroup with the
        // marker as its second child, matching the tab item layout.
        FrameLayout frame = (FrameLayout) ll.getChildAt(position);
        ViewGroup layout = (ViewGroup) frame.getChildAt(0);
        View mark = layout.getChildAt(1);
        mark.setVisibility(View.VISIBLE);
    }

    private void clearBackGround() {

        // Hides the marker on every item so only one is shown afterwards.
        int count = ll.getChildCount();

        for (int i = 0; i < count; i++) {

            FrameLayout frame = (FrameLayout) ll.getChildAt(i);
            ViewGroup layout = (ViewGroup) frame.getChildAt(0);
            View mark = layout.getChildAt(1);
            mark.setVisibility(View.INVISIBLE);
        }
    }

    private String ellipsize(String str) {

        int size = context.getResources().getInteger(R.integer.fanfeed_tab_ellipsize_size);
        String ellipsize = context.getResources().getString(R.string.fanfeed_tab_ellipsize_str);

        // Example: with a limit of 8, a 10-character name keeps its first 7 characters plus the
        // suffix; names of 8 or fewer stay as they are.
        if (str.length() > size) {

            str = str.substring(0, size - 1) + ellipsize;
        }

        return str;
    }

    /**
     * Screen size used by tabSelect to centre the chosen tab.
     */
    protected Point getScreenSize() {

        return RenewalUtil.getDisplaySize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), context);
    }
}
