/*
 * Supplies the fragments for a ViewPager: page 0 shows the user's info, and each later page shows
 * up to eight badges. setData has to run before the pager asks for pages, because it fixes the
 * page count and the data every page reads. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged treats every page as gone. destroyItem both detaches and removes a
 * fragment, so destroyAllItem can clear the pages from the FragmentManager.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageBadgeGridFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageUserInfoFragment;

import java.util.List;

public class MyPageUpperPagerAdapter extends FragmentPagerAdapter {

    private boolean isMine;
    /**
     * Page count returned by getCount; computed in setData and can be replaced through setCount.
     */
    private int num;

    private ImageLoader imageLoader;
    private GetSFSUserInfoV2ResponseBean.DataAttr userData;
    private List<badge_info> badgeInfoList;
    private Integer membershipNumber;
    /**
     * Kept so destroyItem can open its own transaction to remove fragments.
     */
    private FragmentManager manager;

    public MyPageUpperPagerAdapter(FragmentManager fm) {
        super(fm);

        this.manager = fm;
    }

    public void setData(boolean isMine, GetSFSUserInfoV2ResponseBean.DataAttr userData,
                            List<badge_info> badgeInfoList, ImageLoader imageLoader,
                            Integer membershipNumber) {
        this.badgeInfoList = badgeInfoList;
        // バッジは8件単位で表示させる
        num = 1;
        // For example, 10 badges give 1 + ceil(10/8) = 3 pages: user info, badges 0-7 and badges
        // 8-9. A null or empty list gives 1.
        if(badgeInfoList != null && badgeInfoList.size() > 0) {
            num = num + (badgeInfoList.size() + 7) / 8;
        }

        this.imageLoader = imageLoader;

        this.userData = userData;

        this.isMine = isMine;

        this.membershipNumber = membershipNumber;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // 0ページ目はユーザー情報セクション 1ページ目以降は8件単位でBadgeを表示していく
            if (position == 0) {
                return MyPageUserInfoFragment.createInstance(isMine, userData, membershipNumber, imageLoader);
            } else {
                // A page takes the slice starting at (position-1)*8 and holds at most eight items:
                // with 10 badges, page 1 gets 0..8 and page 2 gets 8..10; a start beyond the list
                // makes subList throw, which leads to the null below.
                int size = badgeInfoList.size();
                int index = (position - 1) * 8;
                if (size - index > 8) {
                    size = index + 8;
                }
                List<badge_info> list = badgeInfoList.subList(index, size);

                // On the user's own page, the badge grid also receives the membership number and
                // the badge id taken from userData.
                if (isMine) {
                    return MyPageBadgeGridFragment.createInstance(list.toArray(new badge_info[0]), imageLoader, membershipNumber, userData.getBadge_id());
                } else {
                    return MyPageBadgeGridFragment.createInstance(list.toArray(new badge_info[0]), imageLoader);
                }
            }
        }catch(Exception e){
            // Any failure, such as a null badge list or a slice out of range, is printed and no
            // fragment is returned.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes into the userData object kept since setData; before setData it is null and this
     * throws.
     */
    public void changeBlock(int block){
        userData.setBlock_selected(block);
    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * Replaces the count computed in setData; getItem does not check a count larger than the badge
     * list supports.
     */
    public void setCount(int count){
        num = count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // super.destroyItem only detaches the fragment in a pending transaction, and
            // finishUpdate commits it; the second transaction below then removes the fragment from
            // the manager.
            super.destroyItem(container, position, object);
            finishUpdate(container);
            // positionがgetCount()を超える場合はFragmentを取り除かない
            if (position > getCount()) {
                return;
            }
            FragmentTransaction trans = this.manager.beginTransaction();
            trans.remove((Fragment)object);
            trans.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * For each index, instantiateItem returns the fragment the manager already holds or creates
     * one through getItem, and that fragment is then destroyed; a failure on one page is printed
     * and the loop goes on.
     */
    public void destroyAllItem(ViewPager container){
        Object obj;
        for(int index = 0; index < getCount(); index ++) {
            try {
                obj = instantiateItem(container, index);
                if(obj != null) {
                    destroyItem(container, index, obj);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * notifyDataSetChangedメソッドを実行すると、Adapterが保持している各ページのIDと新しい各ページのIDを比較しますが、
     * 新しいページが元のページと同じIDを持っているため、Adapterはページが変更されたことを検知できません。
     * そのため、常にPOSITION_NONEを返してページを作り直させます。
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
