/*
 * Shows one tab of keyword search results as a paged list, where the tab type chosen at creation
 * decides which search API is called and which detail screen a tapped row opens. onCreateView
 * builds the list and calls getData, which routes tab types 1, 2, 4, 6 and 10 to the contents
 * search, 3 to the playlist search and 5 to the custom album search; each response becomes
 * contents_info rows that either replace or extend the adapter. The fields searchKeyWord,
 * bkSearchKeyWord, totalDataCount, offset and isRequesting are shared by all three request paths
 * and their callbacks, and together decide whether a call starts a fresh search, fetches the next
 * page or does nothing. Scrolling to the end asks for the next page, updateSearchKeyWord starts a
 * new search or defers it to onResume while the view is destroyed, and a response whose keyword
 * has gone stale is dropped and followed by a request for the newer keyword.
 */
package com.brinoren.sfs.tenant.module.renewal.search.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.libapi.bean.renewal.data.playlist_info;
import com.brinoren.sfs.libapi.bean.request.SearchMusicPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.SearchPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchContentsV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchMusicPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchContentsV2ResponseBean;
import com.brinoren.sfs.libapi.task.SearchMusicPlaylistTask;
import com.brinoren.sfs.libapi.task.SearchPhotoCustomAlbumTask;
import com.brinoren.sfs.libapi.task.listener.SearchMusicPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.SearchPhotoCustomAlbumTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchContentsV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SearchContentsV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultContentsListAdapter;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SearchResultTabPageFragment extends BaseV4Fragment {

    /**
     * Bundle keys are prefixed with the fully qualified class name so they stay distinct from keys
     * other classes may put in a shared arguments Bundle.
     */
    private static final String ARG_PARAM_TAB_TYPE = SearchResultTabPageFragment.class.getName() + ".tab_type";
    private static final String ARG_PARAM_IS_GET_DATA = SearchResultTabPageFragment.class.getName() + ".is_get_data";
    /**
     * Declared without an initializer and assigned in the static block below; because it is final,
     * that block must set it exactly once, which happens at class initialization before
     * createInstance can run.
     */
    private static final String ARG_PARAM_KEYWORD;

    public static String FRAGMENT_TAG = SearchResultTabPageFragment.class.getSimpleName();
    // コンテンツデータ最大取得数
    private static final int CONTENTS_PAGE_SIZE = 50;

    static {
        ARG_PARAM_KEYWORD = SearchResultTabPageFragment.class.getName() + ".keyword";
    }
    /**
     * Keyword the next request will search for; while it is null all three request methods return
     * without sending anything.
     */
    private String searchKeyWord = null;
    /**
     * Keyword of the last response applied to the list. When it equals searchKeyWord a request
     * counts as the next page of the same search; updateSearchKeyWord resets it to null so the
     * following request starts over at page 0 and replaces the list.
     */
    private String bkSearchKeyWord = null;

    // 更新フラグ
    private boolean destroyViewFlag = false;
    /**
     * Set when updateSearchKeyWord arrives while the view is destroyed; onResume then runs the
     * deferred getData(true) and clears it.
     */
    private boolean reservedGetDataFlag = false;

    /**
     * Read from the arguments; when true the first load shows a progress dialog, otherwise it
     * loads without one and only if the adapter is empty.
     */
    private boolean isGetData;
    /**
     * Read from the arguments; getData, the contents_kind mapping and the item click handler all
     * switch on it, and values other than 1 to 6 and 10 fetch nothing and open nothing.
     */
    private int tabType;

    /**
     * Kept after onDestroyView, so a later onCreateView returns this same view with its list and
     * adapter instead of inflating and loading again.
     */
    private View rootView = null;

    private ListView listView;
    private SearchResultContentsListAdapter listAdapter;
    private ImageLoader imageLoader;

    // ページング用
    private int totalDataCount = -1;
    /**
     * Number of rows received for the current keyword, summed over pages. onScroll stops paging
     * when it equals totalDataCount, whose starting value of -1 cannot match before the first
     * response arrives.
     */
    private int offset = 0;
    /**
     * True from the moment a request is sent until one of its callbacks or the send-failure
     * handler clears it; while true every request method and onScroll return early, so this
     * fragment runs at most one search at a time.
     */
    private boolean isRequesting = false;

    /**
     * Packs the three values into the arguments Bundle so a recreated fragment gets them back;
     * onCreate reads them out again.
     */
    public static SearchResultTabPageFragment createInstance(int tabType, boolean isGetData, String keyword) {
        SearchResultTabPageFragment fragment = new SearchResultTabPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putString(ARG_PARAM_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which the framework needs to recreate the fragment from its saved
     * arguments.
     */
    public SearchResultTabPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception here is only logged; a failure before tabType is read leaves it at 0, for
        // which getData requests nothing.
        try {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
                isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
                // A missing keyword stays null, so no search runs until updateSearchKeyWord
                // supplies one.
                searchKeyWord = getArguments().getString(ARG_PARAM_KEYWORD, null);
            }
        } catch (Exception ex) {
            Timber.e(ex, "onCreate");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Cleared on every view creation so updateSearchKeyWord fetches immediately again instead
        // of deferring the fetch to onResume.
        destroyViewFlag = false;
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // On re-creation after onDestroyView the cached view is returned as is, skipping
            // adapter setup and the initial load below; rows and paging fields carry over
            // unchanged.
            if (rootView != null) {
                return rootView;
            }
            // Only three ids from this layout are used: the list itself, plus the list container
            // and the no-item container that dispNoItemView toggles.
            rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);
            imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

            listView = (ListView)rootView.findViewById(R.id.mypage_iine_tab_list);
            // The adapter holds the rows that every response sets or appends, and its
            // getCountInner is what the request methods compare with totalDataCount to decide
            // whether anything is left to fetch.
            listAdapter = new SearchResultContentsListAdapter(getActivity(), imageLoader, tabType);
            listView.setAdapter(listAdapter);
            // The scroll listener drives paging by calling getData(false) once the last row comes
            // into view.
            listView.setOnScrollListener(ScrollListener);
            listView.setOnItemClickListener(listItemClickListener);

            // Both branches go through getData; the first shows a progress dialog, the second
            // loads without one and only if the freshly created adapter has no rows.
            if(isGetData) {
                getData(true);
            } else {
                if(listAdapter.getCount() == 0) getData(false);
            }
        } catch (Exception ex) {
            Timber.e(ex, "onCreateView");
        }
        return rootView;
    }

    /**
     * isDialog only controls whether a progress dialog is shown; the method chosen below decides
     * for itself whether to start a new search, fetch the next page or return without a request.
     */
    private void getData(boolean isDialog) {
        Timber.d("getData() start ");

        try {
            // タブ種別ごとに検索APIを切り替える
            switch (tabType) {
                // Tab types 1, 2, 4, 6 and 10 share the contents search and differ only in
                // contents_kind, while 3 and 5 use their own APIs whose results are mapped into
                // contents_info rows; any other value does nothing.
                case 1:
                case 2:
                case 4:
                case 6:
                case 10:
                    requestContentsData(tabType, isDialog);
                    break;
                case 3:
                    requestPlaylistSearch(isDialog);
                    break;
                case 5:
                    requestCustomAlbumSearch(isDialog);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Timber.e(ex, "getData");
        }
    }

    @Override
    public void getDispData(){
        getData(true);
    }

    /**
     * ライブラリよりコンテンツ情報を取得する。
     * @param type
     */
    private void requestContentsData(int type, boolean isDialog) {

        // 二重取得が発生しないようにする。
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        // 検索キーワードが設定されていない場合は何もしない
        if (searchKeyWord == null) {
            return;
        }

        // 検索ワードは更新されているかチェックする
        boolean isNew = true;
        // The search is new whenever the keyword differs from the one whose results are on screen,
        // which includes the null bkSearchKeyWord before the first response and after
        // updateSearchKeyWord.
        if (searchKeyWord.equals(bkSearchKeyWord)) {
            isNew = false;
        }

        // 取得済みの件数
        Integer count = listAdapter.getCountInner();
        // 取得済みの件数と総件数が一緒の場合は何もしない(キーワード変更時は除く)
        if (!isNew && totalDataCount == count) {
            // Reached only for an unchanged keyword once totalDataCount equals the adapter's row
            // count; count is an Integer unboxed here, so this is a numeric test. Example: 120
            // total with 120 rows loaded stops here without a request.
            Timber.d("Already got all data.");
            return;
        }

        // APIに送信するpage_noを算出する。
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(count, totalDataCount, CONTENTS_PAGE_SIZE);
        // The flag is set before anything that may throw, and the catch below clears it again, so
        // a failure to build or start the task does not block later requests.
        try {
            isRequesting = true;

            SearchContentsV2RequestBean bean = new SearchContentsV2RequestBean();
            int contents_kind;
            // タブ種別をAPIのcontents_kindに変換する
            switch(type) {
                // Tab type to contents_kind: 1 and 2 keep their number, 4 becomes 3, 6 becomes 5
                // and 10 becomes 4; the default of 0 is not reached through getData, which calls
                // this only for those five types.
                case 1:
                    contents_kind = 1;
                    break;
                case 2:
                    contents_kind = 2;
                    break;
                case 4:
                    contents_kind = 3;
                    break;
                case 6:
                    contents_kind = 5;
                    break;
                case 10:
                    contents_kind = 4;
                    break;
                default:
                    contents_kind = 0;
                    break;
            }
            Timber.d("get search data : contents_kind = %d ", contents_kind);
            bean.setContents_kind(contents_kind);
            bean.setKeyword(searchKeyWord);
            // A continued search sends the page number RenewalUtil computed from the rows already
            // loaded, totalDataCount and the page size of 50; a new keyword always asks for page
            // 0, and its results replace the list.
            if(!isNew) bean.setPage_no(apiPageNoInfo.getPage_no());
            else bean.setPage_no(0);
            bean.setPage_size(CONTENTS_PAGE_SIZE);

            // Scroll-triggered loads pass false, so paging runs without a dialog;
            // hideProgressDialog is still called on every completion path.
            if (isDialog) showProgressDialog();

            // Captured at send time so each callback can tell whether updateSearchKeyWord changed
            // searchKeyWord while the request was in flight.
            final String requestKeyWord = searchKeyWord;
            SearchContentsV2TaskListener listener = new SearchContentsV2TaskListener() {
                @Override
                public void SearchContentsV2OnResponse(SearchContentsV2ResponseBean responseBean) {
                    Timber.d("SearchContentsV2OnResponse");
                    // A stale response returns early from this try, but the finally block still
                    // runs: it clears isRequesting, hides the dialog and, seeing the keyword
                    // mismatch, calls getData(true) for the newer keyword, whose own request had
                    // been turned away by the isRequesting check.
                    try {
                        // 応答待ちの間に検索ワードが変わった場合は結果を使わない
                        if (!requestKeyWord.equals(searchKeyWord)) return;
                        // データを取得
                        contents_info[] _contentsArr = responseBean.getData().getContents_list();

                        // データを保持
                        List<contents_info> _contentsList = new ArrayList<>();
                        boolean is_hasNextPage = false;

                        // A null or empty contents list leaves _contentsList empty, which the
                        // branches below treat as having reached the end of the data.
                        if(_contentsArr != null && _contentsArr.length > 0){
                            _contentsList.addAll(Arrays.asList(_contentsArr));
                        }

                        // 検索ワードは更新されているかチェックする
                        boolean isNew = true;
                        // Recomputed against bkSearchKeyWord as it is now, since
                        // updateSearchKeyWord may have set it to null while the request was in
                        // flight.
                        if(searchKeyWord.equals(bkSearchKeyWord)){
                            isNew = false;
                        }

                        // A new search replaces the rows and restarts offset at this page's size.
                        // Example: total_count 120 with 50 rows gives offset 50 and is_hasNextPage
                        // true; zero rows set totalDataCount to 0 and the list is set to an empty
                        // list.
                        if(isNew) {
                            if(_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = _contentsList.size();
                                if(totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = 0;
                            }
                            listAdapter.setData(_contentsList, is_hasNextPage);
                        } else {
                            // Next page: offset grows by this page's size. Continuing the example,
                            // a second page of 50 gives offset 100 and a third of 20 gives 120,
                            // where is_hasNextPage stays false and onScroll stops because offset
                            // equals totalDataCount. An empty page sets totalDataCount to offset,
                            // which stops paging the same way.
                            if(_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = offset + _contentsList.size();
                                if(totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = offset;
                            }

                            // If the adapter holds no rows at this point, the page is set rather
                            // than appended.
                            if(listAdapter.getCountInner() <= 0){
                                listAdapter.setData(_contentsList, is_hasNextPage);
                            } else {
                                listAdapter.addData(_contentsList, is_hasNextPage);
                            }
                        }

                        listAdapter.notifyDataSetChanged();

                        Timber.d(" ---------------- get api result : totalDataCount = " + totalDataCount + ", offset = " + offset);

                        // 検索条件保持
                        if(searchKeyWord != null) {
                            // Recording the keyword makes the next request for it a page
                            // continuation rather than a new search.
                            bkSearchKeyWord = searchKeyWord;
                        }

                        // With no rows the no-item view replaces the list; a new search that has
                        // rows scrolls the list back to the top so the previous keyword's scroll
                        // position is not kept.
                        if(listAdapter.getCountInner() < 1) {
                            dispNoItemView(true);
                        } else {
                            if(isNew) {
                                if (listAdapter.getCountInner() > 0) {
                                    ((ListView) rootView.findViewById(R.id.mypage_iine_tab_list)).setSelectionAfterHeaderView();
                                }
                            }
                            dispNoItemView(false);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex,"SearchContentsV2OnResponse");
                    } finally {
                        isRequesting = false;
                        hideProgressDialog();
                        if (!requestKeyWord.equals(searchKeyWord)) getData(true);
                    }
                }

                //CHECKSTYLE:SUPPRESS IllegalCatchCheck FOR 1 LINE
                @Override
                public void SearchContentsV2OnException(Exception ex) {
                    // On failure or maintenance only the flag and the dialog are reset; rows,
                    // offset and totalDataCount stay as they were, so a later scroll or
                    // getDispData can request again.
                    isRequesting = false;
                    hideProgressDialog();

                    Timber.e(ex,"SearchContentsV2OnException");
                    showError(ex);
                }

                @Override
                public void SearchContentsV2OnMaintenance(BaseResponseBean baseResponseBean) {
                    Timber.d("SearchContentsV2OnMaintenance");
                    isRequesting = false;
                    hideProgressDialog();

                    showMaintain(baseResponseBean);
                }
            };
            SearchContentsV2Task task = new SearchContentsV2Task();
            task.set_listener(listener);
            SearchContentsV2RequestBean[] beans = {bean};
            // A task that is an AsyncTask is started through New Relic's
            // AsyncTaskInstrumentation.execute with the same single-element array; any other task
            // has execute called directly.
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
        } catch (Exception ex) {
            Timber.e(ex, "requestContentsData");
            // Clears the state set above so a failure while building or starting the task does not
            // leave the fragment stuck in the requesting state.
            isRequesting = false;
            hideProgressDialog();
        }
    }

    /**
     * Same guards, paging and response handling as requestContentsData, but it searches music
     * playlists, which take no contents_kind, and converts each playlist_info into a contents_info
     * row.
     */
    private void requestPlaylistSearch(boolean isDialog) {

        // 二重取得が発生しないようにする。
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        // 検索キーワードが設定されていない場合は何もしない
        if (searchKeyWord == null) {
            return;
        }

        // 検索ワードは更新されているかチェックする
        boolean isNew = true;
        if (searchKeyWord.equals(bkSearchKeyWord)) {
            isNew = false;
        }

        // 取得済みの件数
        Integer count = listAdapter.getCountInner();
        // 取得済みの件数と総件数が一緒の場合は何もしない(キーワード変更時は除く)
        if (!isNew && totalDataCount == count) {
            Timber.d("Already got all data.");
            return;
        }

        // APIに送信するpage_noを算出する。
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(count, totalDataCount, CONTENTS_PAGE_SIZE);

        try {
            isRequesting = true;

            // Only the keyword, page number and page size are sent for a playlist search.
            SearchMusicPlaylistRequestBean bean = new SearchMusicPlaylistRequestBean();
            bean.setKeyword(searchKeyWord);

            if (!isNew) bean.setPage_no(apiPageNoInfo.getPage_no());
            else bean.setPage_no(0);
            bean.setPage_size(CONTENTS_PAGE_SIZE);

            if (isDialog) showProgressDialog();
            final String requestKeyWord = searchKeyWord;
            SearchMusicPlaylistTaskListener listener = new SearchMusicPlaylistTaskListener() {
                @Override
                public void SearchMusicPlaylistOnResponse(SearchMusicPlaylistResponseBean responseBean) {
                    Timber.d("SearchMusicPlaylistOnResponse");

                    try {
                        // 応答待ちの間に検索ワードが変わった場合は結果を使わない
                        if (!requestKeyWord.equals(searchKeyWord)) return;

                        // データを取得
                        playlist_info[] _musicArr = responseBean.getData().getPlaylist_info();

                        // データを保持
                        List<contents_info> _contentsList = new ArrayList<contents_info>();
                        boolean is_hasNextPage = false;

                        // Each playlist becomes a row with its title, an empty info line, its
                        // small image and its playlist id as composed_contents_id, which the click
                        // handler passes to MusicPlaylistDetailFragment.
                        if (_musicArr != null && _musicArr.length > 0) {
                            for (int i = 0; i < _musicArr.length; i++) {

                                contents_info info = new contents_info();
                                info.setComposed_title(_musicArr[i].getTitle());
                                info.setComposed_info("");
                                info.setImage_small_url(_musicArr[i].getImage_small_url());
                                info.setComposed_contents_id(_musicArr[i].getPlaylist_id());

                                _contentsList.add(info);
                            }
                        }


                        // 検索ワードは更新されているかチェックする
                        boolean isNew = true;
                        // Recomputed at response time for the same reason as in the contents
                        // search, so a keyword reset during the request makes this page replace
                        // the list.
                        if (searchKeyWord.equals(bkSearchKeyWord)) {
                            isNew = false;
                        }

                        if (isNew) {
                            if (_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = _contentsList.size();
                                if (totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = 0;
                            }
                            listAdapter.setData(_contentsList, is_hasNextPage);
                        } else {
                            if (_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = offset + _contentsList.size();
                                if (totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = offset;
                            }

                            if (listAdapter.getCountInner() <= 0) {
                                listAdapter.setData(_contentsList, is_hasNextPage);
                            } else {
                                listAdapter.addData(_contentsList, is_hasNextPage);
                            }
                        }

                        listAdapter.notifyDataSetChanged();

                        // 検索条件保持
                        if (searchKeyWord != null) {
                            bkSearchKeyWord = searchKeyWord;
                        }

                        if (listAdapter.getCountInner() < 1) {
                            dispNoItemView(true);
                        } else {
                            if (isNew) {
                                if (listAdapter.getCountInner() > 0) {
                                    ((ListView) rootView.findViewById(R.id.mypage_iine_tab_list)).setSelectionAfterHeaderView();
                                }
                            }
                            dispNoItemView(false);
                        }

                    } catch (Exception ex) {
                        Timber.e(ex, "SearchMusicPlaylistOnResponse");
                    } finally {
                        isRequesting = false;
                        hideProgressDialog();
                        if (!requestKeyWord.equals(searchKeyWord)) getData(true);
                    }
                }

                //CHECKSTYLE:SUPPRESS IllegalCatchCheck FOR 1 LINE
                @Override
                public void SearchMusicPlaylistOnException(Exception ex) {
                    Timber.e(ex, "SearchMusicPlaylistOnException");

                    isRequesting = false;
                    hideProgressDialog();
                    showError(ex);
                }

                @Override
                public void SearchMusicPlaylistOnMaintenance(BaseResponseBean baseResponseBean) {
                    Timber.d("SearchMusicPlaylistOnMaintenance");
                    isRequesting = false;
                    hideProgressDialog();

                    showMaintain(baseResponseBean);
                }
            };
            SearchMusicPlaylistTask task = new SearchMusicPlaylistTask();
            task.set_listener(listener);
            SearchMusicPlaylistRequestBean[] beans = {bean};
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
        } catch (Exception ex) {
            Timber.e(ex, "requestPlaylistSearch");
            isRequesting = false;
            hideProgressDialog();
        }
    }

    /**
     * Same flow as requestPlaylistSearch, but for photo custom albums.
     */
    private void requestCustomAlbumSearch(boolean isDialog) {

        // 二重取得が発生しないようにする。
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        // 検索キーワードが設定されていない場合は何もしない
        if (searchKeyWord == null) {
            return;
        }

        // 取得済みの件数
        Integer count = listAdapter.getCountInner();
        // 検索ワードは更新されているかチェックする
        boolean isNew = true;
        if (searchKeyWord.equals(bkSearchKeyWord)) {
            isNew = false;
        }
        // 取得済みの件数と総件数が一緒の場合は何もしない
        if (!isNew && totalDataCount == count) {
            Timber.d("Already got all data.");
            return;
        }

        // APIに送信するpage_noを算出する。
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(count, totalDataCount, CONTENTS_PAGE_SIZE);

        try {
            isRequesting = true;

            SearchPhotoCustomAlbumRequestBean bean = new SearchPhotoCustomAlbumRequestBean();
            bean.setKeyword(searchKeyWord);

            if (!isNew) bean.setPage_no(apiPageNoInfo.getPage_no());
            else bean.setPage_no(0);
            bean.setPage_size(CONTENTS_PAGE_SIZE);


            if (isDialog) showProgressDialog();
            final String requestKeyWord = searchKeyWord;
            SearchPhotoCustomAlbumTaskListener listener = new SearchPhotoCustomAlbumTaskListener() {
                @Override
                public void SearchPhotoCustomAlbumOnResponse(SearchPhotoCustomAlbumResponseBean responseBean) {
                    Timber.d("SearchPhotoCustomAlbumOnResponse");

                    try {
                        // 応答待ちの間に検索ワードが変わった場合は結果を使わない
                        if (!requestKeyWord.equals(searchKeyWord)) return;

                        // データを取得
                        photo_custom_album_info[] _photoArr = responseBean.getData().getCustom_album_info();

                        // データを保持
                        List<contents_info> _contentsList = new ArrayList<contents_info>();
                        boolean is_hasNextPage = false;

                        if (_photoArr != null && _photoArr.length > 0) {
                            for (int i = 0; i < _photoArr.length; i++) {

                                contents_info info = new contents_info();
                                info.setComposed_title(_photoArr[i].getTitle());
                                info.setComposed_info("");
                                // Custom albums supply only getImage_url, which is stored in the
                                // image_small_url field; the custom album id becomes
                                // composed_contents_id for PhotoCustomAlbumDetailFragment.
                                info.setImage_small_url(_photoArr[i].getImage_url());
                                info.setComposed_contents_id(_photoArr[i].getCustom_album_id());

                                _contentsList.add(info);
                            }
                        }


                        // 検索ワードは更新されているかチェックする
                        boolean isNew = true;
                        if (searchKeyWord.equals(bkSearchKeyWord)) {
                            isNew = false;
                        }

                        if (isNew) {
                            if (_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = _contentsList.size();
                                if (totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = 0;
                            }
                            listAdapter.setData(_contentsList, is_hasNextPage);
                        } else {
                            if (_contentsList.size() > 0) {
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset = offset + _contentsList.size();
                                if (totalDataCount > offset) {
                                    is_hasNextPage = true;
                                }
                            } else {
                                totalDataCount = offset;
                            }

                            if (listAdapter.getCountInner() <= 0) {
                                listAdapter.setData(_contentsList, is_hasNextPage);
                            } else {
                                listAdapter.addData(_contentsList, is_hasNextPage);
                            }
                        }

                        listAdapter.notifyDataSetChanged();


                        // 検索条件保持
                        if (searchKeyWord != null) {
                            bkSearchKeyWord = searchKeyWord;
                        }

                        if (listAdapter.getCountInner() < 1) {
                            dispNoItemView(true);
                        } else {
                            if (isNew) {
                                if (listAdapter.getCountInner() > 0) {
                                    ((ListView) rootView.findViewById(R.id.mypage_iine_tab_list)).setSelectionAfterHeaderView();
                                }
                            }
                            dispNoItemView(false);
                        }

                    } catch (Exception ex) {
                        Timber.e(ex, "SearchPhotoCustomAlbumOnResponse");
                    } finally {
                        isRequesting = false;
                        hideProgressDialog();
                        if (!requestKeyWord.equals(searchKeyWord)) getData(true);
                    }
                }

                //CHECKSTYLE:SUPPRESS IllegalCatchCheck FOR 1 LINE
                @Override
                public void SearchPhotoCustomAlbumOnException(Exception ex) {
                    Timber.e(ex, "SearchPhotoCustomAlbumOnException");

                    isRequesting = false;
                    hideProgressDialog();
                    showError(ex);
                }

                @Override
                public void SearchPhotoCustomAlbumOnMaintenance(BaseResponseBean baseResponseBean) {
                    Timber.d("SearchPhotoCustomAlbumOnMaintenance");
                    isRequesting = false;
                    hideProgressDialog();

                    showMaintain(baseResponseBean);
                }
            };
            SearchPhotoCustomAlbumTask task = new SearchPhotoCustomAlbumTask();
            task.set_listener(listener);
            SearchPhotoCustomAlbumRequestBean[] beans = {bean};
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
        } catch (Exception ex) {
            Timber.e(ex, "requestCustomAlbumSearch");
            isRequesting = false;
            hideProgressDialog();
        }
    }


    /**
     * コンテンツがないときの表示
     * @param noitem
     */
    private void dispNoItemView(boolean noitem) {
        // After each call exactly one of the two containers is visible: the list container for
        // false, the no-item container for true.
        if(noitem) {
            rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail screen matching tabType for the tapped row through the hosting activity,
     * which is cast to GlobalNaviActivity, so this fragment must be hosted by that activity for
     * taps to navigate.
     */
    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
            // List item clicked navigate to detail
            try {
                contents_info cn = (contents_info) paramAdapterView.getAdapter().getItem(paramInt);
                // Rows whose composed id is zero or negative open nothing.
                if(cn.getComposed_contents_id() <= 0) return;

                BaseV4Fragment fragment = null;
                switch(tabType){
                    case 1:
                        fragment = VodDetailFragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 2:
                        fragment = MusicAlbumDetailFragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 3:
                        fragment = MusicPlaylistDetailFragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 4:
                        fragment = PhotoAlbumDetailFragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 5:
                        fragment = PhotoCustomAlbumDetailFragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 6:
                        fragment = BookDetailV2Fragment.createInstance(cn.getComposed_contents_id());
                        break;
                    case 10:
                        // Live rows are opened with getContents_id and the large image URL rather
                        // than the composed id checked above, so such a row needs both ids set to
                        // navigate correctly.
                        fragment = LiveDetailCompatFragment.createInstance(cn.getContents_id(), cn.getImage_big_url());
                            break;
                    default:
                        break;
                }

                // Tab types outside the cases above leave fragment null, and the tap is ignored.
                if(fragment != null) {
                    GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                    activity.startMyFragment(fragment);
                }

            } catch (Exception ex) {
                Timber.e(ex,"listItemClickListener");
            }
        }
    };

    private AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 最後スクロール判定 全データ取得しているか判定
            try {
                // Nothing is requested while a request is running, once every row is loaded or
                // while the list is empty; the initial -1 in totalDataCount keeps the second test
                // false until the first response.
                if (isRequesting || offset == totalDataCount || totalItemCount < 1) {
                    return;
                }
                // 最後までスクロールされたら次のデータを取得する。
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    // Fires when the last row is within the visible range, including at layout
                    // time when a short page fits on screen. Example: firstVisibleItem 0 with 10
                    // visible of 10 total gives 10 >= 10, so the next page is requested at once.
                    getData(false);
                }
            } catch (Exception ex) {
                Timber.e(ex,"onScroll");
            }
        }
    };

    /**
     * Starts a new search: clearing bkSearchKeyWord makes the next request ask for page 0 and
     * replace the list. While the view exists it fetches now with a dialog, otherwise the fetch
     * waits for onResume; if a request is in flight, getData returns at its guard and that
     * request's response handler issues the fetch instead.
     */
    public void updateSearchKeyWord(String keyword) {

        searchKeyWord = keyword;
        bkSearchKeyWord = null;
        if (destroyViewFlag == false) {
            getData(true);
        } else {
            reservedGetDataFlag = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The deferred fetch runs at most once, and the flag is cleared whether or not a fetch was
        // pending.
        if (reservedGetDataFlag){
            getData(true);
        }
        reservedGetDataFlag = false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, keyword updates are deferred through
        // reservedGetDataFlag instead of fetching immediately.
        destroyViewFlag = true;
    }

}
