/*
 * Builds the ordered list of fan-feed tabs from a tab-list response and supplies a fragment for
 * each pager position. setData records, for each position, a tab kind and an index into that
 * kind's response array. It places the All, News-plus-Special, selected-tag and Favorite groups in
 * the order given by Preference.getTabSeq, and every rebuild ends with one tag-list tab. getItem
 * reads that mapping back and dispatches by kind to a factory method, which builds the fragment
 * from the stored response. Until setData stores a bean, getCount is 0 and getItem returns null.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsDetailFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsRichListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsRssListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialLivePlayerFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialNewsPlayerFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedTagListFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FanFeedPagerAdapter extends FragmentPagerAdapter {

    /**
     * Last response accepted by setData and the baseline that isSameResponseBean compares against;
     * it is null until the first rebuild.
     */
    private FCTTabListResponseBean	fctTabListResponseBean		= null;
    /**
     * Page count reported by getCount; setData recomputes it and setCount can overwrite it.
     */
    private int						tabNum						= 0;
    /**
     * Per-group tab counts summed into tabNum; userNum, favoriteNum and tagListNum are only ever 0
     * or 1.
     */
    private int						newsNum						= 0;
    private int						specialNum					= 0;
    private int						userNum						= 0;
    private int						favoriteNum					= 0;
    private int						tagNum						= 0;
    private int						tagListNum					= 0;
    /**
     * setData sets this to 0, so the sum never includes a separate edit tab.
     */
    private int						editTabNum					= 0;
    /**
     * Kept so that destroyItem can remove fragments in a transaction of its own.
     */
    private FragmentManager manager;
    /**
     * A non-zero level adds the Favorite tab in setData and lets getFavoriteItem return a
     * fragment; with 0 both are left out.
     */
    private int currentMemberStatusLevel = 0;
    private Context context = null;


    /**
     * Kind codes stored in TabMap and switched on in getTypeItem.
     */
    public static class TabType {
        /** 「ALL」タブ */
        public static final int TAB_KIND_ALL = 1;
        /** 「お知らせ」タブ */
        public static final int TAB_KIND_NEWS = 2;
        /** 「スペシャル」タブ */
        public static final int TAB_KIND_SPECIAL = 3;
        /** 「お気に入り」タブ */
        public static final int TAB_KIND_FAVORITE = 4;
        /** 指定タグごとのタブ */
        public static final int TAB_KIND_SELECTTAG = 5;
        /** タグタブ */
        public static final int TAB_KIND_TAG_LIST = 6;
    }

    /**
     * Tab titles in pager order, cleared and refilled by setData.
     */
    private List<String> tabName = new ArrayList<>();
    /**
     * Static, so every adapter instance writes titles into the same 100-slot array, indexed by
     * pager position; setData overwrites slots but never clears them.
     */
    private static String[] tabNameArray = new String[100];
    /**
     * Entry n tells which kind of tab sits at pager position n and which element of that kind's
     * response array it shows.
     */
    private List<TabMap> tabMapArray = new ArrayList<>();

    /**
     * Pairs a tab kind with an index inside that kind's group; the single-tab kinds (All,
     * Favorite, tag list) always store index 0.
     */
    private static class TabMap {
        private int tabKind;
        private int typePosition;

        public void setTabKind(int tabKind) {
            this.tabKind = tabKind;
        }

        public void setTypePosition(int typePosition) {
            this.typePosition = typePosition;
        }

        public int getTabKind() {
            return tabKind;
        }

        public int getTypePosition() {
            return typePosition;
        }
    }

    /**
     * The manager goes to the superclass and is also kept for the explicit removals in
     * destroyItem.
     */
    public FanFeedPagerAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }


    /**
     * Rebuilds only when isSameResponseBean reports a change; otherwise it returns at once and
     * also keeps the earlier context and member level. Example: on the first call the stored bean
     * is null and the argument is not, so they compare unequal and the tabs are built.
     */
    public void setData(Context context, final FCTTabListResponseBean fctTabListResponseBean, int currentMemberStatusLevel) {
        if (isSameResponseBean(fctTabListResponseBean)) {
            return;
        }

        this.context = context;
        this.fctTabListResponseBean = fctTabListResponseBean;
        this.currentMemberStatusLevel = currentMemberStatusLevel;
        int position = 0;
        tabName.clear();
        tabMapArray.clear();
        // tagListNum and editTabNum are not reset here because they are assigned unconditionally
        // further down.
        newsNum = specialNum = userNum = favoriteNum = tagNum = 0;

        // Sequence numbers for the four groups: 1 is All, 2 is News with Special, 3 is selected
        // tags, 4 is Favorite.
        int tab1 = Preference.getTabSeq(1);
        int tab2 = Preference.getTabSeq(2);
        int tab3 = Preference.getTabSeq(3);
        int tab4 = Preference.getTabSeq(4);
        // Walks slots 1 to 4 and adds the group whose sequence number equals the slot. Example:
        // sequences 2, 1, 3, 4 put All first, then News and Special, selected tags and Favorite.
        // Because the checks form an else-if chain, when two groups share a number only the
        // earlier one in the chain is added, and a group numbered outside 1 to 4 is never added.
        for (int i = 1; i < 5; i++) {
            if (i == tab1) {
                position = setAllData(position);
            } else if (i == tab2) {
                position = setNewsData(position);
            } else if (i == tab3) {
                position = setSelectTagData(position);
            } else if (i == tab4) {
                position = setFavoriteData(position);
            }
        }

        // The tag-list tab is appended after all ordered groups, so it always takes the last
        // mapped position.
        tagListNum = 1;
        tabName.add(context.getResources().getString(R.string.fanfeed_tab_tag_list));
        tabNameArray[position] = context.getResources().getString(R.string.fanfeed_tab_tag_list);
        TabMap mapInfo = new TabMap();
        mapInfo.setTabKind(TabType.TAB_KIND_TAG_LIST);
        mapInfo.setTypePosition(0);
        tabMapArray.add(mapInfo);

        editTabNum = 0;

        // getCount returns this sum. The counters are reset at the start of setData, so a group
        // skipped in this call counts 0.
        tabNum = newsNum + specialNum + userNum + favoriteNum + tagNum + tagListNum + editTabNum;
    }

    /**
     * 「ALL」タブタイトルセット
     */
    private int setAllData(int position) {
        // タブ「ALL」タブ
        userNum = 1;
        // Adds the single All tab at the given position and returns the next free position; each
        // set...Data method keeps this contract so that positions stay contiguous and match
        // tabMapArray indexes.
        tabName.add(context.getString(R.string.fanfeed_tab_user));
        tabNameArray[position] = context.getString(R.string.fanfeed_tab_user);
        TabMap mapInfo = new TabMap();
        mapInfo.setTabKind(TabType.TAB_KIND_ALL);
        mapInfo.setTypePosition(0);
        tabMapArray.add(mapInfo);
        position++;

        return position;
    }

    /**
     * 「News」タブタイトルセット
     */
    private int setNewsData(int position) {
        // お知らせタブ
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getNews_tab_info() != null) {

            // News and Special tabs are built in the same call, so Special tabs always follow the
            // News tabs directly; each entry's array index is stored so the get...Item methods can
            // look up the same element again.
            FCTTabListResponseBean.News_tab_info[] newsInfo = fctTabListResponseBean.getData().getNews_tab_info();
            newsNum = newsInfo.length;

            for (int i = 0; i < newsInfo.length; i++) {
                tabName.add(newsInfo[i].getTab_name());
                tabNameArray[position] = newsInfo[i].getTab_name();
                TabMap mapInfo = new TabMap();
                mapInfo.setTabKind(TabType.TAB_KIND_NEWS);
                mapInfo.setTypePosition(i);
                tabMapArray.add(mapInfo);
                position++;

            }
        }

        // スペシャルタブ
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getSpecial_tab_info() != null) {
            // When the Special array is null, specialNum stays at the 0 set in setData.
            specialNum = fctTabListResponseBean.getData().getSpecial_tab_info().length;

            for (int j = 0; j < specialNum; j++) {
                tabName.add(fctTabListResponseBean.getData().getSpecial_tab_info()[j].getTab_name());
                tabNameArray[position] = fctTabListResponseBean.getData().getSpecial_tab_info()[j].getTab_name();
                TabMap mapInfo = new TabMap();
                mapInfo.setTabKind(TabType.TAB_KIND_SPECIAL);
                mapInfo.setTypePosition(j);
                tabMapArray.add(mapInfo);
                position++;

            }
        }

        return position;
    }

    /**
     * 「お気に入り」タブタイトルセット
     */
    private int setFavoriteData(int position) {
        // お気に入りタブ
        if (currentMemberStatusLevel != 0) {
            // Added only for a non-zero member level, which advances the position by one;
            // otherwise the position comes back unchanged.
            favoriteNum = 1;
            tabName.add(context.getString(R.string.fanfeed_tab_favorite));
            tabNameArray[position] = context.getString(R.string.fanfeed_tab_favorite);
            TabMap mapInfo = new TabMap();
            mapInfo.setTabKind(TabType.TAB_KIND_FAVORITE);
            mapInfo.setTypePosition(0);
            tabMapArray.add(mapInfo);
            position++;
        }

        return position;
    }

    /**
     * 指定タグごとのタブタイトルセット
     */
    private int setSelectTagData(int position) {
        // タグタブ
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getTag_tab_info() != null) {
            // One tab per tag entry, in response order, each mapped to its own array index.
            tagNum = fctTabListResponseBean.getData().getTag_tab_info().length;

            for (int k = 0; k < tagNum; k++) {
                tabName.add(fctTabListResponseBean.getData().getTag_tab_info()[k].getTab_name());
                tabNameArray[position] = fctTabListResponseBean.getData().getTag_tab_info()[k].getTab_name();
                TabMap mapInfo = new TabMap();
                mapInfo.setTabKind(TabType.TAB_KIND_SELECTTAG);
                mapInfo.setTypePosition(k);
                tabMapArray.add(mapInfo);
                position++;
            }
        }

        return position;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Positions below the mapped size go through TabMap, the position just past them gives
            // the tag edit page, and any later position gives null.
            Log.d("FanFeedPagerAdapter","position="+position+","+"num="+tabNum);
            if (fctTabListResponseBean == null) {
                return null;
            }

            if (position < tabMapArray.size()) {
                // タブ
                TabMap mapInfo = tabMapArray.get(position);
                return getTypeItem(mapInfo.getTabKind(),mapInfo.getTypePosition());
            } else if (position == tabMapArray.size()) {
                // タグ編集
                return getTagEditItem(position);
            } else {
                return null;
            }

        }
        catch (Exception e) {
            // Any exception while building is printed and becomes a null page instead of reaching
            // the pager.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * タブの位置に応じたFragment の取得
     */
    private Fragment getTypeItem(int tabKind, int position) {
        // One factory per kind; an unknown kind falls through to null.
        switch (tabKind) {
            case TabType.TAB_KIND_ALL:
                return getAllItem(position);
            case TabType.TAB_KIND_NEWS:
            	return getNewsItem(position);
            case TabType.TAB_KIND_SPECIAL:
            	return getSpecialItem(position);
            case TabType.TAB_KIND_FAVORITE:
            	return getFavoriteItem(position);
            case TabType.TAB_KIND_SELECTTAG:
            	return getSelectTagItem(position);
            case TabType.TAB_KIND_TAG_LIST:
                return getTagListItem(position);
            default: {
            }
        }
        return null;
    }

    /**
     * Tab「ALL」Fragment の取得
     */
    private Fragment getAllItem(int position) {
        Timber.d("getAllItem : convertedPosition :"+position);
        // The index is only logged; the All page is the same user feed list for any index.
        return FeedListFragment.createNewInstance(FeedCategoryType.USER, context.getString(R.string.fanfeed_tab_user), 0);
    }

    /**
     * Tab「News」Fragment の取得
     */
    private Fragment getNewsItem(int position) {
        Timber.d("getNewsItem : getNewsFragment convertedPosition :"+position);
        // An index that lies outside the stored news array, or a missing array, yields null.
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getNews_tab_info() != null
                && position < fctTabListResponseBean.getData().getNews_tab_info().length) {
            FCTTabListResponseBean.News_tab_info[] newsInfo = fctTabListResponseBean.getData().getNews_tab_info();
            newsNum = newsInfo.length;

            // タブごとのレイアウト指定
            int viewID = 0;

            // For two specific tenant ids, a News tab with a particular name is replaced by a tag
            // feed list. The tag id depends on whether the environment is production, and the
            // tab's view type is then ignored.
            if (Property.getTenantId().equals("jamproject") && newsInfo[position].getTab_name().equals("ARTIST")){
                //Artistタブは指定タグごとのタブにする
                if (com.brinoren.sfs.libcommon.core.Property.getEnvironment().equals(com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION)) {
                    //本番タグ
                    viewID = 550;
                } else {
                    //ステージングタグ
                    viewID = 63;
                }
                return FeedListFragment.createTagInstance(viewID, "ARTIST");
            } else if (Property.getTenantId().equals("tokyo03") && newsInfo[position].getTab_name().equals("03")){
                if (com.brinoren.sfs.libcommon.core.Property.getEnvironment().equals(com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION)) {
                    //本番タグ
                    viewID = 942;
                } else {
                    //ステージングタグ
                    viewID = 308;
                }
                return FeedListFragment.createTagInstance(viewID, "03");
            }

            // view_type picks the fragment: 0 gives an RSS list, 1 a rich list and 2 an official
            // feed list; any other value leaves the switch and returns null.
            int infoType = newsInfo[position].getView_type();
            switch(infoType) {
            	case 0: // rss
            		return FeedNewsRssListFragment.createNewInstance(FeedCategoryType.NEWSRSS, newsInfo[position].getCategory_id().intValue(), newsInfo[position].getTab_name());
            	case 1: // リッチ
            		return FeedNewsRichListFragment.createNewInstance(FeedCategoryType.NEWSRICH, newsInfo[position].getCategory_id().intValue(), newsInfo[position].getTab_name());
            	case 2: // 他
            		return FeedListFragment.createNewInstance(FeedCategoryType.OFFICIAL, newsInfo[position].getCategory_id(), newsInfo[position].getTab_name());
            }
        }
        return null;
    }

    /**
     * Tab「Special」Fragmentの取得
     */
    private Fragment getSpecialItem(int position) {
        Timber.d("getSpecialItem : convertedPosition :"+position);
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getSpecial_tab_info() != null
                && position < fctTabListResponseBean.getData().getSpecial_tab_info().length) {
            FCTTabListResponseBean.Special_tab_info[] specialInfo = fctTabListResponseBean.getData().getSpecial_tab_info();
            specialNum = specialInfo.length;

            // info_type 0 shows the article by article_no, with a player when has_movie_info is
            // non-zero and as a plain detail page when it is 0; info_type 1 gives a live player
            // keyed by contents_id; other values return null.
            int infoType = specialInfo[position].getInfo_type();
            switch(infoType) {
                case 0: {
                    if (specialInfo[position].getHas_movie_info().intValue()==0){
                        return FeedNewsDetailFragment.createNewInstance(FeedCategoryType.SPECIALNEWS, specialInfo[position].getTab_name(), specialInfo[position].getArticle_no().intValue());
                    }else {
                        return FeedSpecialNewsPlayerFragment.createNewInstance(FeedCategoryType.SPECIALNEWS, specialInfo[position].getTab_name(), specialInfo[position].getArticle_no().intValue());
                    }
                }
                case 1:
                    return FeedSpecialLivePlayerFragment.createNewInstance(FeedCategoryType.NEWSRSS, specialInfo[position].getTab_name(), specialInfo[position].getContents_id());
            }
        }
        return null;
    }

    /**
     * Tab「Favorite」Fragmentの取得
     */
    private Fragment getFavoriteItem(int position) {
        Timber.d("getFavoriteItem : convertedPosition :"+position);
        // Rechecks the member level, so with level 0 this returns null.
        if (currentMemberStatusLevel != 0) {
            return FeedListFragment.createNewInstance(FeedCategoryType.FAVORITE, context.getString(R.string.fanfeed_tab_favorite), 0);
        }
        return null;
    }

    /**
     * 指定タグごとのFragment の取得
     */
    private Fragment getSelectTagItem(int position) {
        Timber.d("getSelectTagItem : convertedPosition :"+position);
        if (fctTabListResponseBean.getData() != null && fctTabListResponseBean.getData().getTag_tab_info() != null
                && position < fctTabListResponseBean.getData().getTag_tab_info().length) {
            FCTTabListResponseBean.Tag_tab_info[] tagInfo = fctTabListResponseBean.getData().getTag_tab_info();
            tagNum = tagInfo.length;
            return FeedListFragment.createTagInstance(tagInfo[position].getItem_seq(), tagInfo[position].getTab_name());
        }
        return null;
    }

    /**
     * タグ一覧Fragment の取得
     */
    private Fragment getTagListItem(int position) {
        Timber.d("getTagListItem : convertedPosition :"+position);
        // The tag-list and tag-edit positions both build the same tag list fragment with false;
        // the position is only logged.
        return FeedTagListFragment.createNewInstance(false);
    }

    /**
     * タグTab→編集画面Fragment の取得
     */
    private Fragment getTagEditItem(int position) {
        Timber.d("getTagEditItem : convertedPosition :"+position);
        return FeedTagListFragment.createNewInstance(false);
    }


    @Override
    public int getCount() {
        return tabNum;
    }

    public void setCount(int num) {
        // Overrides the count until the next rebuilding setData; a count above the mapped size
        // exposes the tag edit position and then null pages.
        tabNum = num;
    }

    public void destroyAllItem(ViewPager viewPager) {
    	
    	// For each counted position, gets that page's fragment through instantiateItem and hands
    	// it to destroyItem, so each page is detached and then removed from the manager; a failure
    	// at one position is printed and the loop goes on.
    	for (int position = 0; position < getCount(); position++) {
    		try {
    			Object object = instantiateItem(viewPager, position);
    			if (object != null) {
    				destroyItem(viewPager, position, object);
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The superclass detaches the fragment in its pending transaction and finishUpdate
            // commits it. The second transaction then removes the fragment with commitNow, so a
            // later instantiateItem cannot find it by tag and has to call getItem again.
            super.destroyItem(container, position, object);
            finishUpdate(container);
            if (position <= getCount()) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commitNow();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares tab metadata only, and returns true when both are null, or when both data parts are
     * null. pre_ values come from the argument and new_ values from the stored response.
     * Arrays are compared by position, so reordering counts as a change.
     */
    public boolean isSameResponseBean(FCTTabListResponseBean responseBean) {
        // The null cases are settled first: both null counts as equal, and only one null counts as
        // different.
        if (fctTabListResponseBean == null && responseBean == null) {
            return true;
        } else if (fctTabListResponseBean == null) {
            return false;
        } else if (responseBean == null) {
            return false;
        }

        FCTTabListResponseBean.DataAttr pre_data = responseBean.getData();
        FCTTabListResponseBean.DataAttr new_data = fctTabListResponseBean.getData();
        if (pre_data == null || new_data == null) {
            // If either data part is null, the two match only when both are.
            return pre_data == new_data;
        }

        FCTTabListResponseBean.News_tab_info[] pre_newsInfo = pre_data.getNews_tab_info();
        FCTTabListResponseBean.News_tab_info[] new_newsInfo = new_data.getNews_tab_info();
        FCTTabListResponseBean.Special_tab_info[] pre_specialInfo = pre_data.getSpecial_tab_info();
        FCTTabListResponseBean.Special_tab_info[] new_specialInfo = new_data.getSpecial_tab_info();
        FCTTabListResponseBean.Tag_tab_info[] pre_tagInfo = pre_data.getTag_tab_info();
        FCTTabListResponseBean.Tag_tab_info[] new_tagInfo = new_data.getTag_tab_info();

        // チェック１
        if ((pre_newsInfo == null && new_newsInfo != null) || (pre_newsInfo != null && new_newsInfo == null)) {
            return false;
        }

        // The null check above means new_newsInfo is non-null whenever pre_newsInfo is, so its
        // length can be read here.
        if (pre_newsInfo != null && pre_newsInfo.length != new_newsInfo.length) {
            return false;
        }

        for (int i = 0; pre_newsInfo != null && i < pre_newsInfo.length; i++) {

            String pre_str1 = pre_newsInfo[i].getTab_name();
            String new_str1 = new_newsInfo[i].getTab_name();

            if ((pre_str1 == null && new_str1 != null) || (pre_str1 != null && new_str1 == null)) {
                return false;
            } else if (pre_str1 != null && new_str1 != null) {
                if (pre_str1.equals(new_str1) == false) {
                    return false;
                }
            }

            // Integer fields are compared only when both sides are non-null, so a null on either
            // side counts as a match; tab names, by contrast, must be both null or equal.
            Integer pre_int1 = pre_newsInfo[i].getCategory_id();
            Integer new_int1 = new_newsInfo[i].getCategory_id();

            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }

            pre_int1 = pre_newsInfo[i].getView_type();
            new_int1 = new_newsInfo[i].getView_type();
            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }
        }

        // チェック２
        if ((pre_specialInfo == null && new_specialInfo != null) || (pre_specialInfo != null && new_specialInfo == null)) {
            return false;
        }

        if (pre_specialInfo != null && pre_specialInfo.length != new_specialInfo.length) {
            return false;
        }

        for (int i = 0; pre_specialInfo != null && i < pre_specialInfo.length; i++) {
            String pre_str1 = pre_specialInfo[i].getTab_name();
            String new_str1 = new_specialInfo[i].getTab_name();

            if ((pre_str1 == null && new_str1 != null) || (pre_str1 != null && new_str1 == null)) {
                return false;
            } else if (pre_str1 != null && new_str1 != null) {
                if (pre_str1.equals(new_str1) == false) {
                    return false;
                }
            }

            // Special entries compare has_movie_info, article_no, contents_id and info_type under
            // the same rule, where a null on either side counts as a match.
            Integer pre_int1 = pre_specialInfo[i].getHas_movie_info();
            Integer new_int1 = new_specialInfo[i].getHas_movie_info();

            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }

            pre_int1 = pre_specialInfo[i].getArticle_no();
            new_int1 = new_specialInfo[i].getArticle_no();
            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }

            pre_int1 = pre_specialInfo[i].getContents_id();
            new_int1 = new_specialInfo[i].getContents_id();
            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }

            pre_int1 = pre_specialInfo[i].getInfo_type();
            new_int1 = new_specialInfo[i].getInfo_type();
            if (pre_int1 != null && new_int1 != null) {
                if (pre_int1.intValue() != new_int1.intValue()) {
                    return false;
                }
            }
        }

        // チェック３
        if ((pre_tagInfo == null && new_tagInfo != null) || (pre_tagInfo != null && new_tagInfo == null)) {
            return false;
        }

        if (pre_tagInfo != null && pre_tagInfo.length != new_tagInfo.length) {
            return false;
        }

        for (int i = 0; pre_tagInfo != null && i < pre_tagInfo.length; i++) {
            String pre_str1 = pre_tagInfo[i].getTab_name();
            String new_str1 = new_tagInfo[i].getTab_name();

            if ((pre_str1 == null && new_str1 != null) || (pre_str1 != null && new_str1 == null)) {
                return false;
            } else if (pre_str1 != null && new_str1 != null) {
                if (pre_str1.equals(new_str1) == false) {
                    return false;
                }
            }

            // Tag entries compare the tab name and the hash tag name, and both must be null
            // together or equal.
            pre_str1 = pre_tagInfo[i].getHash_tag_nm();
            new_str1 = new_tagInfo[i].getHash_tag_nm();

            if ((pre_str1 == null && new_str1 != null) || (pre_str1 != null && new_str1 == null)) {
                return false;
            } else if (pre_str1 != null && new_str1 != null) {
                if (pre_str1.equals(new_str1) == false) {
                    return false;
                }
            }
        }

        // Reached only when every group matched in length and in each compared field.
        return true;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-request every page on
        // notifyDataSetChanged, so the pages follow the latest setData.
        return POSITION_NONE;
    }
}
