/*
 * Runs the search screen in two modes chosen by searchInputFlag: input mode shows recent history
 * and prefix-matched suggestions, and result mode shows a tabbed pager of results. Typing in the
 * action bar's input field starts a one-second timer whose task filters the server-supplied
 * suggestion words on the UI thread. Pressing Enter or tapping a history or suggestion row records
 * the word in a JSON history kept in Preference, then calls transitToSearchResult. That method
 * pushes the word into the pager adapter and switches modes. Each mode change calls setActionbar,
 * which swaps the action bar's custom view, and setViewLayout, which swaps the content layout;
 * these two calls are meant to happen together.
 */
package com.brinoren.sfs.tenant.module.renewal.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSuggestV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSuggestV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSuggestV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSuggestV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Search Module
 * 
 */

public class SearchFragment extends BaseV4Fragment {
    // 検索履歴の上限
    private static int SEARCH_HISTORY_MAX = 20;

    /**
     * Keys are prefixed with the class name so they stay distinct from other bundle keys. When a
     * search string is present, the fragment opens directly in result mode.
     */
    public static final String ARG_PARAM_SEARCH_STRING = SearchFragment.class.getName() + ".search_string";
    /**
     * Holds the title of the tab to preselect. setSearchResultIndex matches it against titles by
     * exact string equality.
     */
    public static final String ARG_PARAM_SEARCH_RESULT_TAG_NAME = SearchFragment.class.getName() + ".search_result_tag_name";

    // 共通Viewのルートのポインタを設定します。
    private View rootView;

    private String searchString = null;
    /**
     * Starts at -1 and is assigned by setSearchResultIndex, which keeps the previous value when no
     * title matches. Page swipes also update it, and transitToSearchResult scrolls the pager to
     * it.
     */
    private int searchResultIndex = -1;  // 検索ワードが入っている場合、初期表示の検索結果の切り替えタブが設定されているかを保管。
    /**
     * True means input mode and false means result mode. onCreate, the click listeners and
     * transitToSearchResult set it.
     */
    private boolean searchInputFlag = true;

    /**
     * Only ever appended to, by the suggestion response callback. The text watcher reads it to
     * build the filtered suggestion list.
     */
    private List<String> baseSuggestList = new ArrayList<String>();

    // 表示切り替え用のパーツの取得。
    private ViewGroup searchInputLayout = null;
    private ViewGroup recentlyHistoryLayout;
    private ListView recentlyHistoryListView;
    private ViewGroup suggestLayout;
    private ListView suggestListView;
    private ViewGroup searchResultLayout = null;
    private TabLayout tabLayout;
    private SmoothScrollViewPager viewPager;

    private EditText searchEditText;

    /**
     * Delay before the suggestion filter runs, counted from the first edit of a burst rather than
     * the last.
     */
    private long inputTextIntervalMsec = 1000;
    /**
     * Always points at the most recently scheduled Timer so onDestroy can cancel a pending filter.
     */
    private Timer inputTimer = new Timer();
    /**
     * While true, further edits schedule nothing. Each exit path of the timer task clears it so
     * that the next edit can schedule again.
     */
    private boolean timerRunning = false;
    /**
     * Latest text seen by afterTextChanged. The delayed task compares the field's current text
     * against it.
     */
    private String afterTextChangeString = "";

    /**
     * titles and tabKinds are parallel lists: entry i of each describes the same pager tab, and
     * both go to pagerAdapter.setData together.
     */
    private List<String> titles = new ArrayList<String>();
    private List<Integer> tabKinds = new ArrayList<Integer>();
    protected SearchResultPagerAdapter pagerAdapter;


    /**
     * Acts only on an Enter key-down event. Editor actions delivered without a KeyEvent return
     * false and are left to default handling.
     */
    private TextView.OnEditorActionListener searchEditTextEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

                // The word is stored in history before the mode switch, so the history list
                // reflects it the next time it is loaded.
                final String searchString = view.getText().toString();
                addSearchHistoryList(searchString);

                transitToSearchResult(searchString, view);

                return true;
            }
            return false;
        }
    };

    private TextWatcher searchEditTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Empty text shows the history list immediately. Otherwise one timer is scheduled if none
        // is pending. Example: typing "a" at 0 s and "ab" at 0.5 s schedules one task at 1.0 s
        // that filters by "ab"; typing "abc" at 1.2 s schedules a new task at 2.2 s.
        public void afterTextChanged(Editable s) {
            // 入力文字列を保存
            afterTextChangeString = s.toString();

            // 空になった場合は即時中止。
            if ((afterTextChangeString == null) || (afterTextChangeString.length() < 1)) {
                suggestLayout.setVisibility(View.GONE);
                recentlyHistoryLayout.setVisibility(View.VISIBLE);
                return;
            }

            if (timerRunning == true) {
                return;
            }
            timerRunning = true;

            // A fresh Timer is created per burst, and the task cancels it when it runs, so each
            // Timer's thread ends after its single task.
            final Timer timer = new Timer(); // Timerオブジェクト作成
            inputTimer = timer;
            inputTimer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    // The fragment may have been detached during the delay. In that case the flag
                    // is reset and no view is touched.
                    if (isAdded() == false) {
                        timerRunning = false;
                        return;
                    }

                    // TimerTask runs on the Timer's background thread, so all view access is
                    // wrapped in this Runnable and posted with runOnUiThread.
                    Runnable action = new Runnable() {
                        public void run() {
                            if (isAdded() == false) {
                                timerRunning = false;
                                return;
                            }

                            try {
                                // 最新の表示であることの確認用。
                                String searchWord = searchEditText.getText().toString();
                                // If the field no longer holds the recorded text, the task only
                                // restores the history list when the field is empty and skips
                                // filtering.
                                if (searchWord.equals(afterTextChangeString) == false) {
                                    // 新しい入力があった場合。

                                    // 空になったかチェック。
                                    if (searchWord.length() < 1) {
                                        suggestLayout.setVisibility(View.GONE);
                                        recentlyHistoryLayout.setVisibility(View.VISIBLE);
                                    }

                                    timerRunning = false;
                                    return;
                                }

                                // 入力された検索文字列の頭一致で表示します。
                                recentlyHistoryLayout.setVisibility(View.GONE);
                                suggestLayout.setVisibility(View.GONE);
                                List<String> list = new ArrayList<String>();
                                for (int i = 0; i < baseSuggestList.size(); i++) {
                                    String suggestText = baseSuggestList.get(i);
                                    // String#startsWithで入力文字列の頭に一致するものを検索します。
                                    if (suggestText.startsWith(searchWord) == true) {
                                        list.add(suggestText);
                                    }
                                }

                                // A new adapter is built on every filter pass instead of updating
                                // the previous one.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_row_module_search_text, list.toArray(new String[0]));
                                suggestListView.setAdapter(adapter);

                                suggestLayout.setVisibility(View.VISIBLE);
                                timerRunning = false;
                            } catch (Exception e) {
                                Timber.e(e, "Runnable action = new Runnable() {");
                            }
                        }
                    };

                    Activity activity = getActivity();
                    if (activity == null) {
                        timerRunning = false;
                        return;
                    }
                    activity.runOnUiThread(action);
                }
            }, inputTextIntervalMsec); // 1秒後に実行
        }
    };

    /**
     * When a search has already been shown (searchString is non-null), this returns to result mode
     * for that word. Otherwise it leaves the screen through the activity's back handling.
     */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (searchString != null) {
                // 元画面の状態に戻す。

                searchInputFlag = false;
                setActionbar(searchInputFlag);
                setViewLayout();
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    /**
     * Tapping the search icon in result mode re-enters input mode. setActionbar inflates the input
     * bar again and prefills it with the last searchString.
     */
    private View.OnClickListener searchEditClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // 検索入力の状態に戻す。
            searchInputFlag = true;
            setActionbar(searchInputFlag);
            setViewLayout();
        }
    };

    private View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };


    /**
     * The history list and the suggestion list share this listener, so tapping either kind of row
     * runs a search and moves the word to the top of history.
     */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                String searchString = (String) parent.getItemAtPosition(position);
                addSearchHistoryList(searchString);

                transitToSearchResult(searchString, view);
            } catch (Exception e) {
                Timber.e(e, "historyItemClickListener");
            }
        }
    };


    /**
     * Remembers the selected tab so the next search from input mode reopens the same tab.
     */
    private ViewPager.OnPageChangeListener pageChangeListner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            searchResultIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Opens in input mode with no preselected tab.
     */
    public static SearchFragment createInstance() {
        return createInstance(null, null);
    }

    /**
     * Opens in input mode with the tab whose title equals tagString preselected.
     */
    public static SearchFragment createInstance(String tagString) {
        return createInstance(null, tagString);
    }

    /**
     * The search string is stored only when non-null, so getString returns null and onCreate
     * chooses input mode. The tag is always stored, even when null.
     */
    public static SearchFragment createInstance(String searchString, String tagString) {
        SearchFragment fragment = new SearchFragment();

        Bundle args = new Bundle();
        if (searchString != null) {
            args.putString(ARG_PARAM_SEARCH_STRING, searchString);
        }
        args.putString(ARG_PARAM_SEARCH_RESULT_TAG_NAME, tagString);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With arguments, the mode follows whether a search string was passed. Without arguments,
     * searchInputFlag keeps its default of true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // フラグメントの引数が存在するかどうかを判断
            if (getArguments() != null) {
                searchString = getArguments().getString(ARG_PARAM_SEARCH_STRING);
                if( searchString == null ){
                    searchInputFlag = true;
                } else {
                    searchInputFlag = false;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    /**
     * rootView is kept across view recreation. On reuse, only the tab index and layout are
     * refreshed, so history and suggestions are not reloaded. setActionbar runs on every call,
     * before the reuse check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            setActionbar(searchInputFlag);

            // 生成済みのViewがあれば再利用します。
            if (rootView != null) {
                // The tab index is recomputed from the arguments. A matching tag therefore
                // overrides a tab the user chose earlier.
                setSearchResultIndex();

                setViewLayout();
                return rootView;
            }

            rootView = inflater.inflate(R.layout.fragment_module_search, container, false);


            // Both layouts must be found before setViewLayout runs. createSearchResultView also
            // needs searchString, which onCreate has already set.
            createSearchInputView();
            createSearchResultView();

            setViewLayout();
        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }

        return rootView;
    }

    /**
     * Looks up the input-mode views, attaches the shared row listener, loads the saved history
     * into its list, and starts the asynchronous suggestion fetch.
     */
    private void createSearchInputView() {
        // 検索入力中用の表示取得。
        searchInputLayout = rootView.findViewById(R.id.search_input_layout);
        recentlyHistoryLayout = rootView.findViewById(R.id.search_recently_history_layout);
        recentlyHistoryListView = rootView.findViewById(R.id.search_recently_history_list);
        recentlyHistoryListView.setOnItemClickListener(historyItemClickListener);
        suggestLayout = rootView.findViewById(R.id.search_recently_suggest_layout);
        suggestListView = rootView.findViewById(R.id.search_recently_suggest_list);
        suggestListView.setOnItemClickListener(historyItemClickListener);

        // 履歴リストの作成。
        getData();

        // サジェストワードの取得。
        getSuggestData();

    }


    /**
     * Builds the result tabs as parallel title and kind lists. Tab 1 is VOD, then a middle block
     * chosen by integer resources, then kinds 7 to 11. With all flags 0 there are 11 tabs, kinds 1
     * to 11. If GUNDAM is 1, the kinds are 1,4,5,6,7..11.
     */
    private void createSearchResultView() {
        // 検索結果用表示。
        searchResultLayout = rootView.findViewById(R.id.search_result_layout);
        tabLayout = rootView.findViewById(R.id.search_result_maintab_tabs_relative);
        viewPager = rootView.findViewById(R.id.search_result_list_container);
        pagerAdapter = new SearchResultPagerAdapter(getChildFragmentManager(), searchString);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(pageChangeListner);
        viewPager.setDuration(500);
        viewPager.setEnableTouchEventFlg(true);

        // Tabの設定。
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // 初期タブの設定。
        titles.clear();
        titles.add(getString(R.string.search_result_tab_vod));
        // The flags are tested in order and the first one equal to 1 wins. If some flag is nonzero
        // but none equals 1, no middle tabs are added.
        if ((getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 0) &&
                (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 0) &&
                (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 0) &&
                (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 0)){
            // 個別の設定が無い場合はすべてのタブを表示します。
            titles.add(getString(R.string.search_result_tab_music));
            titles.add(getString(R.string.search_result_tab_playlist));
            titles.add(getString(R.string.search_result_tab_photo));
            titles.add(getString(R.string.search_result_tab_customalbum));
            titles.add(getString(R.string.search_result_tab_book));
        } else if (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 1) {
            titles.add(getString(R.string.search_result_tab_photo));
            titles.add(getString(R.string.search_result_tab_customalbum));
            titles.add(getString(R.string.search_result_tab_book));
        } else if (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 1) {
            titles.add(getString(R.string.search_result_tab_book));
            titles.add(getString(R.string.search_result_tab_music));
            titles.add(getString(R.string.search_result_tab_playlist));
        } else if (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 1) {
            titles.add(getString(R.string.search_result_tab_photo));
        } else if (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 1) {
            titles.add(getString(R.string.search_result_tab_music));
            titles.add(getString(R.string.search_result_tab_playlist));
            titles.add(getString(R.string.search_result_tab_book));
        }

        titles.add(getString(R.string.search_result_tab_feed));
        titles.add(getString(R.string.search_result_tab_user));
        titles.add(getString(R.string.search_result_tab_tag));
        titles.add(getString(R.string.search_result_tab_live));
        titles.add(getString(R.string.search_result_tab_official));

        // Kind numbers must line up with the titles above: music=2, playlist=3, photo=4, custom
        // album=5, book=6. For example, the TOEI order book, music, playlist maps to 6,2,3.
        tabKinds.clear();
        tabKinds.add(1);
        if ((getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 0)&&
                (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 0)&&
                (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 0)&&
                (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 0)) {
            tabKinds.add(2);
            tabKinds.add(3);
            tabKinds.add(4);
            tabKinds.add(5);
            tabKinds.add(6);
        } else if (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 1) {
            tabKinds.add(4);
            tabKinds.add(5);
            tabKinds.add(6);
        } else if (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 1) {
            tabKinds.add(6);
            tabKinds.add(2);
            tabKinds.add(3);
        } else if (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 1) {
            tabKinds.add(4);
        } else if (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 1) {
            tabKinds.add(2);
            tabKinds.add(3);
            tabKinds.add(6);
        }

        tabKinds.add(7);
        tabKinds.add(8);
        tabKinds.add(9);
        tabKinds.add(10);
        tabKinds.add(11);

        // The adapter's existing items are cleared before the new lists are set and the change is
        // announced.
        pagerAdapter.destroyAllItem(viewPager);
        pagerAdapter.setData(titles, tabKinds);
        pagerAdapter.notifyDataSetChanged();

        // Runs only after titles is filled, because the tag is matched against those titles.
        setSearchResultIndex();
    }

    /**
     * 検索文字列に応じて自動タブ遷移についての取得処理。
     */
    private void setSearchResultIndex() {
        // Returns index 0 when there are no arguments, no tag or no titles. Otherwise it picks the
        // first title equal to the tag. Example: with all flags 0, a tag equal to the photo title
        // gives index 3.
        Bundle tagBundle = getArguments();
        if (tagBundle == null) {
            searchResultIndex = 0;
            return;
        }

        String tagName = getArguments().getString(ARG_PARAM_SEARCH_RESULT_TAG_NAME, null);
        if (tagName == null) {
            searchResultIndex = 0;
            return;
        }

        if (titles.size() == 0) {
            searchResultIndex = 0;
            return;
        }

        // タブ名称の一致のチェック。
        for (int i = 0; i < titles.size(); i++) {
            String titleName = titles.get(i);
            if (titleName != null) {
                if (titleName.equals(tagName) == true) {
                    searchResultIndex = i;
                    break;
                }
            }

        }
    }

    /**
     * 検索文字状態によって画面レイアウトの表示を切り替える処理。
     *
     */
    private void setViewLayout() {
        // Needs both layouts already found, so it must run after createSearchInputView and
        // createSearchResultView.
        if (searchInputFlag == true ) {
            searchInputLayout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        } else {
            searchInputLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 検索文字状態によってActionBarの表示を変える処理。
     *
     */
    private void setActionbar(boolean searchInputFlag) {

        // Swaps the action bar's custom view for the current mode. Any exception, including a host
        // activity that is not a GlobalNaviActivity, is logged and skipped.
        try {
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

            CompatActionBarHelper.setDefaultNoIndicator(activity);

            ActionBar actionBar = activity.getSupportActionBar();

            // 検索中
            if (searchInputFlag == true) {
                actionBar.setCustomView(R.layout.actionbar_search_input);
                ViewGroup inputViewGroup = (ViewGroup) actionBar.getCustomView();

                // searchEditText is rebound to the newly inflated field, so listeners are attached
                // again below rather than reused.
                searchEditText = inputViewGroup.findViewById(R.id.actionbar_search_edittext);

                // 検索アイコンの表示。
                SpannableStringBuilder ssb = new SpannableStringBuilder("   " + getString(R.string.search_input_hint));
                Drawable searchDrawable = getResources().getDrawable(android.R.drawable.ic_menu_search);
                int textSize = (int) (searchEditText.getTextSize() * 1.25);
                searchDrawable.setBounds(0, 0, textSize, textSize);
                ImageSpan imageSpan = new ImageSpan(searchDrawable);
                ssb.setSpan(imageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchEditText.setHint(ssb);

                // Prefills the last search word. A null searchString leaves the field empty, so
                // the hint shows.
                searchEditText.setText(searchString);

                if( searchString != null ) {
                    searchEditText.requestFocus();
                    //　キーボードの表示
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEditText, 0);
                }

                searchEditText.setOnEditorActionListener(searchEditTextEditorActionListener);

                searchEditText.addTextChangedListener(searchEditTextWatcher);

                FrameLayout cancelButton = inputViewGroup.findViewById(R.id.actionbar_cancel_button_layout);
                cancelButton.setOnClickListener(cancelClickListener);
            }
            // 検索結果
            else {
                actionBar.setCustomView(R.layout.actionbar_search_result);

                ViewGroup inputViewGroup = (ViewGroup) actionBar.getCustomView();

                EditText  editText = inputViewGroup.findViewById(R.id.actionbar_search_edittext);

                // 検索アイコンの表示。
                SpannableStringBuilder ssb = new SpannableStringBuilder("   " + searchString);
                Drawable searchDrawable = getResources().getDrawable(android.R.drawable.ic_menu_search);
                int textSize = (int)(editText.getTextSize() * 1.25);
                searchDrawable.setBounds( 0, 0, textSize, textSize);
                ImageSpan imageSpan = new ImageSpan(searchDrawable);
                ssb.setSpan(imageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setText(ssb);


                ImageView searchKeyword = inputViewGroup.findViewById(R.id.searchbutton);
                searchKeyword.setOnClickListener(searchEditClickListener);

                ImageView closeImage = inputViewGroup.findViewById(R.id.actionbar_search_close);
                // Tints the close icon with the app's header text colour.
                closeImage.setColorFilter( ContextCompat.getColor(getContext(), R.color.COL_HTEXT_N), PorterDuff.Mode.SRC_IN);
                View closeButton = inputViewGroup.findViewById(R.id.actionbar_search_close_laytou);
                closeButton.setOnClickListener(closeClickListener);

            }
        } catch(Exception e){
            Timber.e(e,"setActionbar");
        }
    }

    /**
     * 履歴の取得をします。
     */
    private void getData() {
        // The history list is loaded only when the input views are first created. Later searches
        // in the same view do not refresh it.
        List<String> historyList = getSearchHistoryList();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_row_module_search_text, historyList.toArray(new String[0]));
        recentlyHistoryListView.setAdapter(adapter);
    }

    /**
     * サジェストワードの取得。
     */
    private void getSuggestData() {

        /* パラメータ作成 */
        GetSuggestV2RequestBean param = new GetSuggestV2RequestBean();
        /* タスク作成 */
        GetSuggestV2Task task = new GetSuggestV2Task();
        /* リスナーの設定 */
        task.set_listener(new GetSuggestV2TaskListener() {

            @Override
            public void GetSuggestV2OnResponse(GetSuggestV2ResponseBean response) {
                try {
                    // Only responses whose result code starts with "S" add suggestions. Any other
                    // response, an exception or maintenance is only logged and leaves the list
                    // unchanged.
                    if ((response != null) && (response.getHead() != null) && (response.getHead().getResultCode().startsWith("S") == true)) {
                        if (response.getData() != null) {
                            GetSuggestV2ResponseBean.suggest_info resData[] = response.getData().getSuggest_list();

                            if ((resData != null) && (resData.length > 0)) {
                                for (GetSuggestV2ResponseBean.suggest_info dto : resData) {
                                    baseSuggestList.add(dto.getWord());
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Timber.e(e, "GetSuggestV2OnResponse");
                }
            }

            @Override
            public void GetSuggestV2OnException(Exception e) {
                Timber.e(e, "GetSuggestV2OnException");
            }

            @Override
            public void GetSuggestV2OnMaintenance(BaseResponseBean response) {
                Timber.d("GetSuggestV2OnMaintenance");
            }
        });

        // The request bean has no parameters set, so all suggestion words are requested at once.
        task.execute(param);
    }

    /**
     * 検索履歴の取得。
     *
     * @return 保持している検索値のリストを返します。
     */
    private List<String> getSearchHistoryList() {
        // Stored format is {"historyList":[{"word":...},...]}. A null value yields an empty list.
        // A parse error mid-array keeps the words read before the error.
        List<String> searchHistoryList = new ArrayList<String>();
        try {
            String historyListString = Preference.getSearchHistoryString();
            if (historyListString == null) {
                return searchHistoryList;
            }

            JSONObject jsonHistory = new JSONObject(historyListString);
            JSONArray jsonArray = jsonHistory.getJSONArray("historyList");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonWordObject = jsonArray.getJSONObject(i);
                searchHistoryList.add(jsonWordObject.getString("word"));
            }
        } catch (JSONException e) {
            Timber.e(e, "getSearchHistoryList");
        } catch (Exception e) {
            Timber.e(e, "getSearchHistoryList");
        }

        return searchHistoryList;
    }

    /**
     * Moves the word to the front and caps the list at SEARCH_HISTORY_MAX. Matching is exact and
     * case-sensitive, and only the first duplicate is removed.
     */
    private void addSearchHistoryList(String searchString) {
        List<String> historyList = getSearchHistoryList();

        // 検索値が履歴に存在している場合は一度削除して上に持ってきます。
        for (int i = 0; i < historyList.size(); i++) {
            if (searchString.equals(historyList.get(i))) {
                historyList.remove(i);
                break;
            }
        }

        // 最大件数に達している場合は最も古い検索値を削除。
        if (historyList.size() >= SEARCH_HISTORY_MAX) {
            historyList.remove(historyList.size() - 1);
        }

        // 新しい値を一番上に設定。
        historyList.add(0, searchString);
        // 検索値をPreferenceに保存します。
        try {
            JSONObject retObj = new JSONObject();
            JSONArray retArray = new JSONArray();
            for (int i = 0; i < historyList.size(); i++) {
                JSONObject wordJsonObject = new JSONObject();

                wordJsonObject.put("word", historyList.get(i));

                retArray.put(wordJsonObject);
            }

            retObj.put("historyList", retArray);

            // The whole list is rewritten on every search. A JSON error only skips saving.
            Preference.setSearchHistoryString(retObj.toString());
        } catch (JSONException e) {
            Timber.e(e, "addSearchHistoryList");
        }
    }

    /**
     * Hides the keyboard, stores the word, and hands it to the pager adapter. It then moves to the
     * remembered tab before rebuilding the result-mode action bar and layout.
     */
    private void transitToSearchResult(String searchString, View view) {
        InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        searchInputFlag = false;
        this.searchString = searchString;
        pagerAdapter.setFragmentKeyWordUpdate(searchString);


        // Scrolls only when the pager is not already on the remembered tab, and animates the move.
        if( viewPager.getCurrentItem() != searchResultIndex ) {
            viewPager.setCurrentItem( searchResultIndex, true );
        }
        setActionbar(searchInputFlag);

        setViewLayout();
    }

    @Override
    public void onResume() {
        // Gives the input field focus and shows the keyboard only in input mode. The activity's
        // global navigation is hidden while this screen is resumed.
        super.onResume();
        if( searchInputFlag == true) {
            if(searchEditText != null) {
                searchEditText.requestFocus();
                //　キーボードの表示
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, 0);
            }
        }
        ((GlobalNaviActivity)getActivity()).setNavigationShow(false);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending suggestion timer. The isAdded checks cover a task that has already
        // started.
        inputTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Shows the global navigation again, matching the hide in onResume.
        super.onPause();
        ((GlobalNaviActivity)getActivity()).setNavigationShow(true);
    }
}
