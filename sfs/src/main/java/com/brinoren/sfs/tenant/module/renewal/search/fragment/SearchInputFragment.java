/*
 * Runs the search input screen. setActionbar puts a search EditText with an icon hint and a cancel
 * button into the action bar. onCreateView shows saved search history and requests suggestion
 * words from the server into baseSuggestList. While the user types, the TextWatcher and a Timer
 * share timerRunning, afterTextChangeString and inputTimer to filter suggestions by prefix after a
 * delay. Submitting from the keyboard or tapping a history or suggestion row stores the word
 * through addSearchHistoryList, clears the back stack and shows SearchResultFragment. History is
 * kept as a JSON string in Preference, newest first, capped at SEARCH_HISTORY_MAX.
 */
package com.brinoren.sfs.tenant.module.renewal.search.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSuggestV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSuggestV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSuggestV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSuggestV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.renewal.search.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 検索入力画面
 */
public class SearchInputFragment extends BaseV4Fragment {

    /** Fragmantタグ名 */
    public static String FRAGMENT_TAG                   = SearchInputFragment.class.getSimpleName();

    /** 引数タグ名(検索ワード) */
    public final static String ARG_PARAM_SEARCH_STRING  = SearchResultFragment.class.getName() + ".search_string";

    /** 最大保持数 */
    private static int SEARCH_HISTORY_MAX               = 20;

    /** <p>レイアウト(root) */
    private View rootView                               = null;

    /** <p>レイアウト(最近) */
    private ViewGroup recentlyHistoryLayout             = null;

    /** <p>レイアウト(サジェスト) */
    private ViewGroup suggestLayout                     = null;

    /** <p>List(最近) */
    private ListView recentlyHistoryListView            = null;

    /** <p>List(サジェスト) */
    private ListView suggestListView                    = null;

    /** <p>Edittext(検索入力) */
    private EditText searchEditText                     = null;

    /** <p>検索文字列 */
    private String searchString                         = null;

    /** サジェスト用の全データリスト */
    private List<String> baseSuggestList                = new ArrayList<>();

    /** <p>遅延間隔msec */
    private long inputTextIntervalMsec                  = 1000;

    /** <p>タイマー(入力時の遅延処理実行) */
    private Timer inputTimer                            = new Timer();
    /** <p>タイマー実行中フラグ */
    private boolean timerRunning                        = false;

    /** <p>テキスト変更時の文字列 */
    private String afterTextChangeString                = "";

    /** 検索実行→キーボードの実行ボタン実行時 */
    private TextView.OnEditorActionListener searchEditTextEditorActionListener = new TextView.OnEditorActionListener() {
        // Returning true consumes the action; other key events, such as the Enter key-up that
        // follows a handled key-down, return false and get default handling.
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A key event for Enter on key-down, or an IME action that delivers a null event,
            // starts a search.
            if (event == null || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)){
                // The cast assumes the host is SearchActivity, which supplies fragmentReplace; any
                // other host throws ClassCastException here.
                SearchActivity activity = (SearchActivity)getActivity();
                // No length check is made, so an empty query is also recorded in history and
                // passed to the result screen.
                String text = v.getText().toString();
                // 履歴に追加
                addSearchHistoryList(text);
                // キーボード非表示
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // 入力画面開く前に戻る
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Popping by a null name with POP_BACK_STACK_INCLUSIVE removes every stacked
                // entry, so the result screen replaces whatever was shown before input began; the
                // count check skips the call when nothing is stacked.
                if (fragmentManager.getBackStackEntryCount() > 0){
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // 検索結果画面
                activity.fragmentReplace(SearchResultFragment.createInstance(text), SearchResultFragment.FRAGMENT_TAG, false);
                return true;
            }
            return false;
        }
    };

    /** テキスト変更時処理(サジェスト表示) */
    private TextWatcher searchEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // The latest text is kept so the delayed task can compare it with the field's content
            // when it fires.
            afterTextChangeString = s.toString();
            // Clearing the field switches back to history at once, without scheduling any task.
            if (afterTextChangeString == null || afterTextChangeString.length() < 1){
                suggestLayout.setVisibility(View.GONE);
                recentlyHistoryLayout.setVisibility(View.VISIBLE);
                return;
            }
            // While a task is pending, further edits only update afterTextChangeString. The task
            // fires inputTextIntervalMsec after the first edit of a burst, not the last. Example:
            // "a" at 0 ms and "ab" at 400 ms produce one task at 1000 ms, which filters on "ab".
            if (timerRunning){
                return;
            }
            timerRunning = true;
            // A fresh Timer is made for each scheduling, and the previous one is cancelled.
            inputTimer.cancel();
            // A cancelled Timer throws IllegalStateException if asked to schedule, so a new
            // instance must replace it after cancel.
            inputTimer = new Timer();
            // Timer tasks run on the Timer's own background thread, so all view work is posted to
            // the UI thread through runOnUiThread below.
            inputTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Checking isAdded before using getActivity avoids posting to a detached
                    // fragment; the runnable repeats the check because detaching can happen
                    // between posting and running.
                    if (!isAdded()){
                        return;
                    }
                    Runnable action = new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()){
                                return;
                            }
                            try{
                                String currentString = searchEditText.getText().toString();
                                // When the field no longer matches the text the watcher last saw,
                                // filtering is skipped. The flag is still cleared so that the next
                                // edit can schedule again.
                                if (!currentString.equals(afterTextChangeString)){
                                    if (currentString.length() < 1){
                                        suggestLayout.setVisibility(View.GONE);
                                        recentlyHistoryLayout.setVisibility(View.VISIBLE);
                                    }
                                    timerRunning = false;
                                    return;
                                }
                                // Both panels are hidden first; the suggestion panel is then shown
                                // even when no word matches, so history stays hidden while text is
                                // present.
                                recentlyHistoryLayout.setVisibility(View.GONE);
                                suggestLayout.setVisibility(View.GONE);

                                // "入力文字 + で始まる"サジェストデータ
                                List<String> list = new ArrayList<>();
                                for(int i=0; i<baseSuggestList.size(); i++){
                                    String suggest = baseSuggestList.get(i);
                                    // The match is a case-sensitive prefix match that keeps the
                                    // server's order and skips null words. Example: base
                                    // ["apple","apricot","banana"] with input "ap" yields
                                    // ["apple","apricot"].
                                    if (suggest != null && suggest.startsWith("" + currentString)){
                                        list.add(suggest);
                                    }
                                }
                                // A new adapter over an array snapshot is built on each run, so
                                // later changes to list or baseSuggestList do not affect the shown
                                // rows.
                                ArrayAdapter<String> suggestAdapter = new ArrayAdapter<>(getActivity(), R.layout.list_row_module_search_text, list.toArray(new String[0]));
                                suggestListView.setAdapter(suggestAdapter);
                                suggestLayout.setVisibility(View.VISIBLE);

                                // The flag is cleared when the filter completes, and also in the
                                // catch below if the block above throws.
                                timerRunning = false;
                            }
                            catch (Exception e){
                                Timber.e(e, "Runnable action = new Runnable() {");
                                timerRunning = false;
                            }
                        }
                    };
                    getActivity().runOnUiThread(action);
                }
            }, inputTextIntervalMsec);
        }
    };

    /** <p>キャンセルボタンクリック時 */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view){
            // Cancel undoes only the top back-stack entry; with nothing stacked, the whole
            // activity is closed.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0){
                fragmentManager.popBackStack();
            }
            else {
                getActivity().finish();
            }
        }
    };

    /** <p>検索履履歴リストクリック時 */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // History and suggestion rows share this listener; both adapters hold String arrays,
            // so the cast to String holds.
            try{
                String text = (String)parent.getItemAtPosition(position);
                // 履歴に追加
                addSearchHistoryList(text);
                // 入力画面開く前に戻る
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0){
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // 検索結果画面
                SearchResultFragment fragment = SearchResultFragment.createInstance(text);
                SearchActivity activity = (SearchActivity)getActivity();
                activity.fragmentReplace(fragment, SearchResultFragment.FRAGMENT_TAG, false);
            }
            catch (Exception e){
                Timber.e(e, "historyItemClickListener");
            }
        }
    };

    /**
     * インスタンス生成
     * @return 本Fragment
     */
    public static SearchInputFragment createInstance() {
        // Passing null means no arguments Bundle is set, so onCreate leaves searchString null and
        // the field starts empty.
        return createInstance(null);
    }

    /**
     * インスタンス生成
     * @param searchPhrase 初期設定検索フレーズ
     * @return 本Fragment
     */
    public static SearchInputFragment createInstance(final String searchPhrase) {
        SearchInputFragment fragment = new SearchInputFragment();
        // The phrase travels in the arguments Bundle and is read back into searchString in
        // onCreate.
        if (searchPhrase != null){
            Bundle args = new Bundle();
            args.putString(ARG_PARAM_SEARCH_STRING, searchPhrase);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * コンストラクタ
     */
    public SearchInputFragment() {
        super();
    }

    /**
     * 生成時処理
     * @param savedInstanceState state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                searchString = getArguments().getString(ARG_PARAM_SEARCH_STRING);
            }
        }
        catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    /**
     * 破棄時処理
     */
    @Override
    public void onDestroy() {
        // Cancelling here drops any pending delayed filter, so it cannot run after the fragment is
        // destroyed.
        inputTimer.cancel();
        super.onDestroy();
    }

    /**
     * アクションバー設定
     */
    private void setActionbar() {
        try{
            SearchActivity activity = (SearchActivity) getActivity();
            // インジケータなしのデフォルト設定
            CompatActionBarHelper.setDefaultNoIndicator(activity);
            // アクションバー取得
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setCustomView(R.layout.actionbar_search_input);
            // アクションバー上のアイテム取得
            ViewGroup actionbarView = (ViewGroup)actionBar.getCustomView();

            // 検索文字列のEditText
            searchEditText = (EditText)actionbarView.findViewById(R.id.actionbar_search_edittext);
            // ヒントテキストとして虫眼鏡アイコンを生成
            SpannableStringBuilder builder = new SpannableStringBuilder("   " + getString(R.string.search_input_hint)); // EditTextのヒント文字列(空白3文字)
            // The icon replaces the second of the three leading spaces (index 1). One space is
            // left before it, and one space separates it from the hint text.
            Drawable drawable = getResources().getDrawable(android.R.drawable.ic_menu_search);
            // The icon is square and scaled to 1.25 times the text size; for example, a 16 px text
            // size gives a 20 px icon.
            int drawableSize = (int)(searchEditText.getTextSize() * 1.25);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            ImageSpan span = new ImageSpan(drawable);
            builder.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    // 2番目に画像を配置
            // 生成したヒントテキストをEditTextに設定
            searchEditText.setHint(builder);
            // 検索文字列が取得できていれば設定
            searchEditText.setText(searchString);
            // Focus and the soft keyboard are requested only when a phrase was passed in through
            // createInstance.
            if (searchString != null){
                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, 0);
            }
            // Listeners are attached after setText, so the preset phrase does not trigger the
            // watcher or a suggestion timer.
            searchEditText.setOnEditorActionListener(searchEditTextEditorActionListener);
            searchEditText.addTextChangedListener(searchEditTextWatcher);

            // キャンセルボタン
            FrameLayout cancelButtonLayout = actionbarView.findViewById(R.id.actionbar_cancel_button_layout);
            cancelButtonLayout.setOnClickListener(cancelClickListener);
        }
        catch (Exception e){
            // On any failure here, such as a missing support action bar, the error is logged and
            // the rest of onCreateView still runs.
            Timber.e(e, "setActionbar");
        }
    }

    /**
     * 画面生成処理
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState state
     * @return 画面View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            // setActionbar runs before the layouts are inflated. The watcher that touches
            // suggestLayout and recentlyHistoryLayout fires only on later user edits, after these
            // fields are assigned below.
            super.onCreateView(inflater, container, savedInstanceState);

            // アクションバー設定
            setActionbar();

            // 画面設定
            rootView = inflater.inflate(R.layout.fragment_module_search_input, container, false);
            recentlyHistoryLayout = rootView.findViewById(R.id.search_recently_history_layout);
            recentlyHistoryListView = rootView.findViewById(R.id.search_recently_history_list);
            recentlyHistoryListView.setOnItemClickListener(historyItemClickListener);

            suggestLayout = rootView.findViewById(R.id.search_recently_suggest_layout);
            suggestListView = rootView.findViewById(R.id.search_recently_suggest_list);
            suggestListView.setOnItemClickListener(historyItemClickListener);

            // データ設定
            getData();

            // サジェストデータ取得
            getSuggestData();
        }
        catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        // If inflation threw before rootView was assigned, null is returned.
        return rootView;
    }

    /**
     * 表示データ取得
     */
    private void getData() {

        // 検索履歴
        List<String> list = getSearchHistoryList();
        // The adapter holds a snapshot of history taken when the view is created; entries added
        // later are not shown here, because selecting one replaces this screen.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_row_module_search_text, list.toArray(new String[0]));
        recentlyHistoryListView.setAdapter(adapter);

    }

    /**
     * サジェストデータ取得
     */
    private void getSuggestData() {
        // The request carries no fields. Until the response listener fills baseSuggestList, the
        // prefix filter finds nothing to show.
        GetSuggestV2RequestBean requestBean = new GetSuggestV2RequestBean();
        GetSuggestV2Task task = new GetSuggestV2Task();
        task.set_listener(new GetSuggestV2TaskListener() {
            @Override
            public void GetSuggestV2OnResponse(GetSuggestV2ResponseBean response) {
                try {
                    if (response != null && response.getHead() != null) {
                        // A result code starting with "S" is treated as success; any other code
                        // leaves baseSuggestList unchanged.
                        if (response.getHead().getResultCode().startsWith("S")) {
                            if (response.getData() != null && response.getData().getSuggest_list() != null){
                                GetSuggestV2ResponseBean.suggest_info[] suggest_list = response.getData().getSuggest_list();
                                if (suggest_list.length > 0){
                                    for (GetSuggestV2ResponseBean.suggest_info suggest_info : suggest_list){
                                        // Words are appended to the existing list in response
                                        // order, and that order is kept by the filter.
                                        baseSuggestList.add(suggest_info.getWord());
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    Timber.e(e, "GetSuggestV2OnResponse");
                }
            }

            @Override
            public void GetSuggestV2OnException(Exception exception) {
                Timber.e(exception, "GetSuggestV2OnException");
            }

            @Override
            public void GetSuggestV2OnMaintenance(BaseResponseBean baseResponseBean) {
                Timber.d("GetSuggestV2OnMaintenance");
            }
        });
        // Exceptions and maintenance responses are only logged, so the screen keeps working with
        // whatever suggestions it already has.
        task.execute(requestBean);
    }

    /**
     * 検索履歴を文字列リストで取得
     *
     * @return 検索履歴文字列リスト
     */
    private List<String> getSearchHistoryList() {
        List<String> list = new ArrayList<String>();
        try {
            // The stored format is {"historyList":[{"word":"..."},...]}, newest first. A null
            // string gives an empty list. Parsing stops at the first malformed entry, keeping the
            // entries read before it.
            String jsonString = Preference.getSearchHistoryString();
            if (jsonString != null) {
                JSONObject jsonObj = new JSONObject(jsonString);
                JSONArray jsonArray = jsonObj.getJSONArray("historyList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.getJSONObject(i);
                    list.add(obj.getString("word"));
                }
            }
        }
        catch (JSONException e) {
            Timber.e(e, "getSearchHistoryList");
        }
        catch (Exception e) {
            Timber.e(e, "getSearchHistoryList");
        }
        return list;
    }

    /**
     * 検索履歴を追加
     *
     * @param word 検索文字列
     */
    private void addSearchHistoryList(final String word) {

        // 重複はリストから削除
        List<String> list = getSearchHistoryList();
        // Only the first equal entry is removed, and removing it moves a repeated word to the
        // front instead of storing it twice.
        for (int i = 0; i < list.size(); i++) {
            if (word.equals(list.get(i))) {
                list.remove(i);
                break;
            }
        }

        // 最大数に達していたら末尾を削除
        if (list.size() >= SEARCH_HISTORY_MAX) {
            list.remove(list.size() - 1);
        }

        // 先頭に検索文字追加
        list.add(0, word);

        // Preference保存
        try {
            JSONObject obj = new JSONObject();
            JSONArray historyArray = new JSONArray();

            for (String history : list) {
                JSONObject historyObj = new JSONObject();
                historyObj.put("word", history);
                historyArray.put(historyObj);
            }
            obj.put("historyList", historyArray);
            // The whole list is rewritten each time; if building the JSON fails, nothing is saved
            // and the earlier history remains.
            Preference.setSearchHistoryString(obj.toString());
        }
        catch (JSONException e) {
            Timber.e(e, "addSearchHistoryList");
        }
    }

}
