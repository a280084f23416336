/*
 * Supplies the pages of the tabbed search result screen, one page for each entry passed to
 * setData, each titled from the matching title list. getItem turns each tab kind into a result
 * fragment, passing the current keyword and whether this is the first page built. It caches the
 * fragment by position in hmap, so each position is built once per setData.
 * setFragmentKeyWordUpdate later pushes a new keyword into every cached page. Because
 * getItemPosition treats every page as changed, a data-set change makes the pager re-instantiate
 * all pages.
 */
package com.brinoren.sfs.tenant.module.renewal.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedHomeTagListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;
import com.brinoren.sfs.tenant.module.renewal.search.fragment.SearchResultTabPageFeedFragment;
import com.brinoren.sfs.tenant.module.renewal.search.fragment.SearchResultTabPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 検索結果画面用Fragment制御Adapter
 */
public class SearchResultPagerAdapter extends FragmentPagerAdapter {


    /** タブ種別：動画 */
    public static final int TAB_KIND_MOVIE = 1;
    /** タブ種別：音楽 */
    public static final int TAB_KIND_MUSIC = 2;
    /** タブ種別：再生リスト */
    public static final int TAB_KIND_PLAYLIST = 3;
    /** タブ種別：写真 */
    public static final int TAB_KIND_PHOTO = 4;
    /** タブ種別：カスタムアルバム */
    public static final int TAB_KIND_CUSTOMALBUM = 5;
    /** タブ種別：電子書籍 */
    public static final int TAB_KIND_BOOK = 6;
    /** タブ種別：フィード */
    public static final int TAB_KIND_FEED = 7;
    /** タブ種別：ユーザ */
    public static final int TAB_KIND_USER = 8;
    /** タブ種別：タグ */
    public static final int TAB_KIND_TAG = 9;
    /** タブ種別：ライブ */
    public static final int TAB_KIND_LIVE = 10;
    /** タブ種別：公式 */
    public static final int TAB_KIND_OFFICIAL = 11;

    /** タブの数 */
    private int num = 0;

    /** 検索ワード */
    private String keyword = null;

    /** 最初に生成するページかどうかのフラグ */
    private boolean firstLoad = true;

    /** タイトル一覧 */
    private List<String> titles = new ArrayList<>();

    /** タブ種別一覧 */
    private List<Integer> tabKinds = new ArrayList<>();

    /** 遷移先インスタンスをMapで保持して、同じFragmentを複数生成しないようにする */
    private HashMap<Integer, Fragment> hmap = null;

    /** マネージャ */
    private FragmentManager manager;

    /**
     * @param fm フラグメントマネージャー
     */
    public SearchResultPagerAdapter(FragmentManager fm) {
        super(fm);
        manager = fm;
    }

    /**
     * Fragments created later take this keyword as their initial search word; the one-argument
     * constructor leaves it null.
     */
    public SearchResultPagerAdapter(FragmentManager fm, String keyword) {
        super(fm);
        manager = fm;
        this.keyword = keyword;
    }

    /**
     * データのセット
     *
     * @param data       タブのタイトル一覧
     * @param resultList タブ種別一覧
     */
    public void setData(List<String> data, List<Integer> resultList) {

        // Both lists must have the same length and order, because one position indexes titles in
        // getPageTitle and tabKinds in getItem.
        this.titles = data;
        this.tabKinds = resultList;

        // 画面のカウント数
        this.num = data.size();

        // ページのインスタンスを初期化
        if (hmap != null) {
            // Cached fragments belong to the old positions, so the cache is emptied. setData must
            // run before getItem or setFragmentKeyWordUpdate, because hmap stays null until then.
            hmap.clear();
        } else {
            hmap = new HashMap<>(0);
        }
    }

    @Override
    public Fragment getItem(int position) {
        try {

            int tabKind = tabKinds.get(position);
            Fragment fragment = hmap.get(position);

            // 既に作ったことがあるページの場合
            if (fragment != null) {
                // Repeat requests for the same position return the same instance until the next
                // setData.
                return fragment;
            }

            // タブごとにインスタンスを生成する
            switch (tabKind) {
                case TAB_KIND_MOVIE:
                    // コンテンツ
                case TAB_KIND_MUSIC:
                case TAB_KIND_PLAYLIST:
                case TAB_KIND_PHOTO:
                case TAB_KIND_CUSTOMALBUM:
                case TAB_KIND_BOOK:
                case TAB_KIND_LIVE:
                    // All content kinds share one page class and are told apart by the tabKind
                    // argument.
                    fragment = SearchResultTabPageFragment.createInstance(tabKind, firstLoad, keyword);
                    break;

                case TAB_KIND_FEED:
                case TAB_KIND_OFFICIAL:
                    // Feed and official tabs share the feed page class and are also told apart by
                    // tabKind.
                    fragment = SearchResultTabPageFeedFragment.createInstance(tabKind, firstLoad, keyword);
                    break;
                case TAB_KIND_USER:
                    // The user and tag lists are given their search API type as their first
                    // argument, not tabKind.
                    fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_SEARCH_USER, firstLoad, keyword);
                    break;
                case TAB_KIND_TAG:
                    fragment = FeedHomeTagListFragment.createInstance(FeedHomeTagListFragment.API_TYPE_SEARCH_TAG_LIST, firstLoad, keyword);
                    break;
            }


            // 2ページ目以降は初回扱いにしない
            firstLoad = false;

            // 遷移先のクラスをHashMapで保持する
            // キーにページのポジションを指定
            if (fragment != null) {
                // An unknown tab kind leaves fragment null, so nothing is cached and null is
                // returned. firstLoad is already false at this point, even for an unknown kind, so
                // only the first page built after construction gets true. For example, getItem(0)
                // followed by getItem(1) passes true and then false, and setData does not reset
                // it.
                hmap.put(position, fragment);
            }
            return fragment;
        } catch (Exception e) {
            // Any failure, such as a position past tabKinds or hmap still null, is logged and
            // falls through to return null.
            Timber.e(e, "getItem");
        }


        return null;
    }

    public int getCount() {
        return num;
    }

    /**
     * タブ数のセット
     *
     * @param size タブ数
     */
    public void setCount(int size) {
        // Changes only the page count; a count above the titles size makes getPageTitle throw for
        // the extra positions.
        this.num = size;
    }

    public void destroyAllItem(ViewPager container) {
        for (int i = 0; i < getCount(); i++) {
            try {
                // instantiateItem returns the fragment the manager already holds for this index,
                // or builds one through getItem, and destroyItem then detaches it from the pager.
                Object page = instantiateItem(container, i);
                if (page != null) {
                    destroyItem(container, i, page);
                }
            } catch (Exception e) {
                // A failure on one page is logged and the loop moves on to the next index.
                Timber.e(e, "destroyAllItem");
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    public void setFragmentKeyWordUpdate(String updateKeyWord) {
        // Stored first so that pages created later also start with the new keyword.
        this.keyword = updateKeyWord;
        Set<Integer> keyset = hmap.keySet();
        for (int key : keyset) {
            Fragment updateFragment = hmap.get(key);
            if (updateFragment == null) {
                continue;
            }
            // Only these four page types receive the keyword; any other cached fragment is
            // skipped.
            if (updateFragment instanceof SearchResultTabPageFragment) { //コンテンツ
                ((SearchResultTabPageFragment) updateFragment).updateSearchKeyWord(this.keyword);
            } else if (updateFragment instanceof SearchResultTabPageFeedFragment) { //フィード
                ((SearchResultTabPageFeedFragment) updateFragment).updateSearchKeyWord(this.keyword);
            } else if (updateFragment instanceof FeedUserListFragment) { // ユーザ
                ((FeedUserListFragment) updateFragment).updateSearchKeyWord(this.keyword);
            } else if (updateFragment instanceof FeedHomeTagListFragment) { // タグ
                ((FeedHomeTagListFragment) updateFragment).updateSearchKeyWord(this.keyword);
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the ViewPager
        // remove and re-instantiate all pages, not only those whose tab changed.
        return POSITION_NONE;
    }
}
