/*
 * Supplies the tabs of a member's my page as fragments for a ViewPager. setData gives the member
 * number, user data, own-page flag, private flag and tab titles, while setCount sets the page
 * count on its own. getItem picks a fragment per position, and pages 2 to 4 shift depending on
 * whether the page is the member's own and video downloads are enabled. destroyAllItem tears down
 * the current page fragments so later getItem calls build them again from the latest data.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.MyPagePagerActivityFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.MyPagePagerCollectionFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.MyPagePagerProfileFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDownloadTopFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ用の ViewPager アダプター
 */
public class MyPagePagerAdapter  extends FragmentPagerAdapter {

    // ページ数
    private int num = 0;

    // 対象会員番号
    private int targetMembershipNumber = -1;
    // ユーザーデータ
    GetSFSUserInfoV2ResponseBean.DataAttr userData;
    // 自分自身のユーザーか
    private boolean isMine = false;
    // 非公開フラグ
    private boolean privateFlg =  false;
    // タイトル一覧
    private List<String> titles = new ArrayList<String>();
    private FragmentManager manager;
    /**
     * True only for the first fragment built after construction; getItem clears it after any
     * build, and nothing here sets it back.
     */
    private boolean firstLoad = true;

    public MyPagePagerAdapter(FragmentManager fm) {
        super(fm);
        this.manager = fm;
    }

    /**
     * The page count is not touched here; getPageTitle reads titles by position, so titles has to
     * hold at least as many entries as setCount gave.
     */
    public void setData(List<String> titles
            , int targetMembershipNumber
            , GetSFSUserInfoV2ResponseBean.DataAttr userData
            , boolean isMine
            , boolean privateFlg) {
        this.targetMembershipNumber = targetMembershipNumber;
        this.userData = userData;
        this.titles = titles;
        this.isMine = isMine;
        this.privateFlg = privateFlg;
    }

    @Override
    public Fragment getItem(int position) {

        try {
            // Read on every call, so a change in the preference affects pages built afterwards.
            boolean isVodDownloadEnabled = Preference.getVodDownloadEnabled();
            BaseV4Fragment fragment = null;
            switch (position) {
                case 0 :
                    fragment = MyPagePagerProfileFragment.createInstance(targetMembershipNumber, userData, isMine, this.firstLoad);
                    break;
                case 1 :
                    fragment = MyPagePagerCollectionFragment.createInstance(targetMembershipNumber, privateFlg, isMine, this.firstLoad);
                    break;
                // Own page with downloads on gives profile, collection, downloads, timeline,
                // activity for positions 0 to 4; otherwise positions 2 and 3 are timeline and
                // activity, and position 4 is activity only on the own page.
                case 2:
                    if (isMine && isVodDownloadEnabled) {
                        fragment = VodDownloadTopFragment.createInstance(this.firstLoad);
                    } else {
                        fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_MYPAGE_TIMELINE, targetMembershipNumber, isMine, this.firstLoad);
                    }
                    break;
                case 3:
                    if (isMine && isVodDownloadEnabled) {
                        fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_MYPAGE_TIMELINE, targetMembershipNumber, isMine, this.firstLoad);
                    } else {
                        fragment = MyPagePagerActivityFragment.createInstance(targetMembershipNumber, isMine);
                    }
                    break;
                case 4:
                    // On another member's page position 4 leaves the fragment null, so the count
                    // set for that case has to stop at 4 pages.
                    if (isMine) {
                        fragment = MyPagePagerActivityFragment.createInstance(targetMembershipNumber, isMine);
                    }
                    break;
                default:
                    break;
            }
            // Cleared even when the position produced no fragment.
            this.firstLoad = false;
            return fragment;
        } catch (Exception e) {
            Timber.e(e, "");
            return null;
        }
    }

    @Override
    public int getCount() {
        // Stays 0 until setCount is called, so the pager shows no pages before that.
        return this.num;
    }

    public void setCount(int cnt) {
        this.num = cnt;
    }

    /**
     * Each page is fetched through instantiateItem and handed to destroyItem. The detach is then
     * committed and the fragment removed from the manager, so that instantiateItem builds the page
     * anew from getItem instead of reattaching the old one. A failure on one page is logged and the
     * loop moves on to the next.
     */
    public void destroyAllItem(ViewPager viewPager){
        for (int i=0; i < getCount(); i++) {
            try {
                // FragmentPagerAdapter returns the fragment already attached for this position, or
                // builds one through getItem when none exists.
                Object obj = instantiateItem(viewPager, i);
                if (null != obj) {
                    destroyItem(viewPager, i, obj);
                    // finishUpdate commits the pending detach, and commitNow then removes the
                    // fragment synchronously so the next instantiateItem for this position cannot
                    // find and reattach it.
                    finishUpdate(viewPager);
                    manager.beginTransaction().remove((Fragment) obj).commitNow();
                }
            } catch (Exception e) {
                Timber.e(e, "");
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws when position lies beyond the titles list.
        return titles.get(position);
    }
}
