/*
 * Supplies the top-level my-page tabs of a ViewPager. Each descriptor's type code selects one of
 * six fragment classes, and every one receives the membership number, while the follow and
 * message-card fragments also receive isMine. setData stores the list and sets the page count to
 * its size. getItemPosition always returns POSITION_NONE, so a data change rebuilds every page,
 * and destroyItem removes each detached fragment from the manager immediately. setData must run
 * before the pager asks for items.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.module.mypage.data.renewal.MyPageTabData;
import com.brinoren.sfs.tenant.module.mypage.fragment.MyPageMessageCardV2Fragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageCollectionTabFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFeedTabFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFollowTabFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageHistoryTabFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageIineTabFragment;

import java.util.List;

public class MyPageLowerPagerAdapter extends FragmentPagerAdapter {

    private int num = 0;
    private FragmentManager manager;
    private List<MyPageTabData> tabDataList;
    private Integer membershipNumber;
    private MyPageLowerPagerAdapter myPageSubPagerAdapter = null;
    private boolean isMine;

    public MyPageLowerPagerAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }

    /**
     * Same as the four-argument form with no sub adapter.
     */
    public void setData(boolean isMine, List<MyPageTabData> tabDataList, Integer membershipNumber) {
        setData(isMine, tabDataList, null, membershipNumber);
    }

    public void setData(boolean isMine, List<MyPageTabData> tabDataList, MyPageLowerPagerAdapter myPageSubPagerAdapter, Integer membershipNumber) {
        this.tabDataList = tabDataList;
        // The count follows the list size; a null list throws here, since setData catches nothing.
        this.num = tabDataList.size();
        this.myPageSubPagerAdapter = myPageSubPagerAdapter;
        this.isMine = isMine;
        this.membershipNumber = membershipNumber;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Type mapping: 1 iine, 2 collection, 3 follow, 4 feed, 5 message card, 16 history.
            // For example, types [1, 4, 16] give the iine, feed and history fragments at positions
            // 0, 1 and 2. Any other type returns null.
            int type = tabDataList.get(position).getType();
            if (type == 1) {
                return MyPageIineTabFragment.createInstance(membershipNumber);
            }
            else if (type == 2) {
                return MyPageCollectionTabFragment.createInstance(membershipNumber);
            }
            else if (type == 3) {
                return MyPageFollowTabFragment.createInstance(isMine, membershipNumber);
            }
            else if (type == 4) {
                return MyPageFeedTabFragment.createInstance(membershipNumber);
            }
            // メッセージカード
            else if (type == 5) {
                // This factory takes the membership number first and isMine second, the reverse of
                // the follow tab's order.
                return MyPageMessageCardV2Fragment.createInstance(membershipNumber, isMine);
            }
            // 履歴
            else if (type == 16) {
                return MyPageHistoryTabFragment.createInstance(membershipNumber);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * Overrides the count without touching the list; getItem then returns null for positions past
     * the list.
     */
    public void setCount(int n) {
        num = n;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);
            // Executes the detach transaction from super.destroyItem before the removal
            // transaction starts.
            finishUpdate(container);

            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                // The fragment is removed synchronously; any exception it raises is logged by the
                // catch below.
                trans.commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches or builds each page through instantiateItem and destroys it. A failure on one page
     * is logged and the loop continues.
     */
    public void destroyAllItem(ViewPager container) {
        for (int i = 0; i < getCount(); i++) {
            try {
                Object obj = instantiateItem(container, i);
                if (obj != null) {
                    destroyItem(container, i, obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes the pager recreate all of them after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
