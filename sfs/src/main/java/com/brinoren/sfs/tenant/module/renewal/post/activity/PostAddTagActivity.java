/*
 * Lets the user pick hashtags for a post, up to a limit, either from the server's tag list or by
 * typing new ones, and returns the picks to the caller. onCreate reads the already chosen tags and
 * the limit from the Intent, builds the action bar, input field and list, then requests the tag
 * list; the response fills registeredHashTagInfoList and the adapter. Typing narrows the list
 * after a one-second Timer, and tapping a row adds either the typed text or a listed tag, each
 * shown as a removable chip in a horizontal strip. inputHashTagInfoList is the shared selection
 * that the chips, the title counter, the limit checks and the Done result all read.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTTagListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFCTTagListV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.PostAddTagListRecyclerAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * The Timer task runs on the Timer's own thread; it only cancels its Timer and posts a Runnable
 * through runOnUiThread, and that Runnable is where the adapter and lists are read.
 */
public class PostAddTagActivity extends ModuleBaseCompatActivity {

    /**
     * Intent key used both for the incoming selection and for the result, so the caller reads the
     * result with the same constant; with the simple class name prefixed it reads
     * "PostAddTagActivityadd_tag". The value is a byte array from RenewalUtil holding a
     * hash_tag_info[].
     */
    public static final String INTENT_ADD_TAG = PostAddTagActivity.class.getSimpleName()+"add_tag";
    /**
     * int extra with the selection limit; when it is absent, the post_add_tag_add_tag_max_num
     * integer resource is used.
     */
    public static final String INTENT_MAX_NUM_TAG = PostAddTagActivity.class.getSimpleName()+"max_num_tag";

    // メンバ変数
    private ViewGroup enteredTagListLayout;
    /**
     * Set to this near the end of onCreate; the Timer task uses it to post back to the UI thread.
     */
    private Activity activity;
    /**
     * Obtained from the application context in onCreate; dispInputTag inflates every chip with it.
     */
    private LayoutInflater inflater;
    private EditText inputEditText;
    /**
     * Created once by initAdapter; the watcher, the Timer runnable and the response listener all
     * replace its data and then call notifyDataSetChanged.
     */
    private PostAddTagListRecyclerAdapter mAdapter;

    /**
     * Stays 0 until onCreate reads the Intent; with 0, every add attempt hits the limit toast
     * because size >= 0 always holds.
     */
    private int maxAddTagNum = 0;

    /**
     * Filled only by the tag list response, which appends to it; the empty-text reset and
     * getFilteringData both read it.
     */
    private List<hash_tag_info> registeredHashTagInfoList = new ArrayList<>();// サーバーにまだ登録されてないタグは除く
    /**
     * Current selection in chip order; each entry's item_seq must match its chip's delete icon
     * tag, since deletion looks up both by that number.
     */
    private List<hash_tag_info> inputHashTagInfoList = new ArrayList<>();
    /**
     * Holds total_count from the last successful response that had tags; otherwise it is left at
     * 0.
     */
    private int totalDataCount = 0;
    /**
     * True from getData until one of the three listener callbacks finishes.
     */
    private boolean isRequesting = false;

    private HorizontalScrollView addTagListScrollView = null;
    /**
     * True while a delayed scroll is queued, so repeated adds within 500 ms queue only one scroll.
     */
    private boolean reservedAutoScrollFlag = false;

    // 文字入力における待ち時間
    private long inputTextIntervalMsec = 1000;
    // タイマー
    private Timer inputTimer = new Timer();
    // タイマーのスレッドが動いているか
    private boolean timerRunning = false;
    // 入力する文字列
    private String afterTextChangeString = "";
    // 入力フィルター
    private final int MAX_TAG_LENGTH = 40;
    /**
     * InputTagFilter runs first and drops any chunk containing a space; LengthFilter then caps the
     * field at MAX_TAG_LENGTH (40) characters.
     */
    private InputFilter[] inputTagFilters = new InputFilter[] {new InputTagFilter(), new InputFilter.LengthFilter(MAX_TAG_LENGTH)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is in one try block; an exception at any step is logged, and the
        // remaining steps, including initAdapter and getData, are skipped while the activity stays
        // open.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_post_add_tag);


            //　選択済みタグ情報を保持
            final Intent intent = getIntent();
            // A null or empty array leaves inputHashTagInfoList empty; otherwise each element is
            // kept in its original order.
            final hash_tag_info[] hash_tag_info_array = (hash_tag_info[]) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_ADD_TAG));
            if(hash_tag_info_array != null && hash_tag_info_array.length > 0){
                for (int i = 0; i < hash_tag_info_array.length; i++) {
                    inputHashTagInfoList.add(hash_tag_info_array[i]);
                }
            }

            // 選択可能最大数の取得
            maxAddTagNum = intent.getIntExtra(INTENT_MAX_NUM_TAG, getResources().getInteger(R.integer.post_add_tag_add_tag_max_num));

            // ActionBarの表示設定
            CompatActionBarHelper.setDefaultNoIndicator(this);
            ActionBar actionBar = this.getSupportActionBar();
            // The custom view is read back below to find the title view and the left and right
            // button views.
            actionBar.setCustomView(R.layout.actionbar_postfeed);

            // ActionBarの背景色を決定
            GradientDrawable windowBackground = new GradientDrawable();
            int strokeWidth = RenewalUtil.convertDpToPx(getBaseContext(), 1);
            windowBackground.setStroke(strokeWidth, ContextCompat.getColor(getBaseContext(), R.color.COL_DEVIDER));
            windowBackground.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
            LayerDrawable ld = new LayerDrawable(new Drawable[]{windowBackground});
            // Insetting the single layer by minus the stroke width on the left, top and right
            // pushes those edges of the stroke outside the bar, so only the bottom 1 dp line stays
            // visible as a divider.
            ld.setLayerInset(0, -strokeWidth, -strokeWidth, -strokeWidth, 0);
            actionBar.setBackgroundDrawable(ld);

            ViewGroup actionBarView = (ViewGroup) actionBar.getCustomView();
            navigationTitleText = (TextView) actionBarView.findViewById(R.id.action_bar_title); // titleテキスト
            navigationTitleText.setTextSize(15);
            navigationTitleText.setTypeface(Typeface.DEFAULT_BOLD);
            // setNavigationTitle overwrites this at once with the add-tag text and the count.
            navigationTitleText.setText(getResources().getString(R.string.post_top_title));
            navigationTitleText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_SUB));
            // Runs after inputHashTagInfoList already holds the Intent's tags, so the counter
            // starts at the passed-in count, e.g. "(2/5)".
            setNavigationTitle();

            // 左ボタンの設定
            ViewGroup leftButtonLayout = (ViewGroup) actionBarView.findViewById(R.id.actionbar_title_left_button_layout);
            leftButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishing without setResult gives the caller RESULT_CANCELED, so any
                    // selection made here is dropped.
                    finish();
                }
            });
            TextView leftButtonText = (TextView) actionBarView.findViewById(R.id.actionbar_title_left_button_text);
            leftButtonText.setTextSize(16);
            leftButtonText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TIMELINE_TEXT_LINK));

            // 右ボタンの設定
            ViewGroup rightButtonLayout = (ViewGroup) findViewById(R.id.actionbar_title_right_button_layout);
            rightButtonLayout.setOnClickListener(confirmClickListener);
            TextView rightButtonText = (TextView) actionBarView.findViewById(R.id.actionbar_title_right_button_text);
            rightButtonText.setTextSize(16);
            rightButtonText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TIMELINE_TEXT_LINK));
            rightButtonText.setText(getString(R.string.navigation_general_string_done));

            // タグ選択スクロールビュー
            addTagListScrollView = (HorizontalScrollView) findViewById(R.id.post_add_tag_entered_tag_scrollview);
            addTagListScrollView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));

            // 投入済みタグリストレイアウト
            inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            enteredTagListLayout = (ViewGroup)findViewById(R.id.post_add_tag_entered_tag_list);

            // ビューツリーオブザーバーを使い、Viewの描画が終了してから各Viewをセットする
            enteredTagListLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // 既に投入済みのTagがあれば表示
                            List<hash_tag_info> enteredTags = new ArrayList<>(inputHashTagInfoList);
                            // The list is cleared and refilled one tag at a time because
                            // dispInputTag picks the left margin from the current list size: the
                            // first chip, shown while the list is empty, gets 12 dp and every
                            // later one gets 10 dp.
                            inputHashTagInfoList.clear();
                            for (int i = 0; i < enteredTags.size(); i++) {
                                dispInputTag(enteredTags.get(i));
                                inputHashTagInfoList.add(enteredTags.get(i));
                            }
                            // The listener removes itself so the chips are built once; another
                            // layout pass would otherwise add every chip again.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                enteredTagListLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                enteredTagListLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });

            // 入力欄
            inputEditText = (EditText) findViewById(R.id.post_add_tag_input_edittext);
            inputEditText.setHintTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_POST_TEXT_INPUT));
            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            inputEditText.addTextChangedListener(inputEditTextWatcher);
            inputEditText.setFilters(inputTagFilters);

            //キーボード非表示（初期表示時）
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            activity = this;

            //　アダプター初期化
            initAdapter();
            //　データ取得
            getData();

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }

    /**
     * Debounces typing: the first non-empty change starts a one-shot Timer of
     * inputTextIntervalMsec (1000 ms), and further changes while it runs only update
     * afterTextChangeString. Example: typing "c", "ca" and "cat" within one second starts one
     * timer on "c", and when it fires the list is filtered by "cat".
     */
    private TextWatcher inputEditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // 文字が入力された場合、入力されている文字を取得して、一致するタグがあれば、そのタグのみを表示。タグがなければ、入力されている文字をタグに追加するかというのを表示
            afterTextChangeString = s.toString();
            // Clearing the field restores the full registered list at once, without waiting for
            // the timer.
            if (afterTextChangeString == null || afterTextChangeString.length() < 1) {
                mAdapter.setData(registeredHashTagInfoList.toArray(new hash_tag_info[registeredHashTagInfoList.size()]), afterTextChangeString);// 初期化
                mAdapter.notifyDataSetChanged();
                return;
            }

            // タイマーが既に走っていれば抜ける
            if (timerRunning) {
                return;
            }
            timerRunning = true;

            // タイマセット
            final Timer timer = new Timer();
            // inputTimer keeps only the latest Timer so onDestroy can cancel a pending task.
            inputTimer = timer;
            inputTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer's thread once this single run is
                    // done.
                    timer.cancel();
                    // UIスレッドへ処理をキューイングする
                    Runnable runnable = new Runnable() {
                        public void run() { // 一定時間入力がなければ以下の処理が呼ばれる
                            try {
                                final String targetString = inputEditText.getText().toString();

                                // タイマーが動いている間に入力された場合は、処理を終了する
                                if(!targetString.equals(afterTextChangeString)) {
                                    if (targetString.length() < 1) {// 入力途中の時の対応
                                        mAdapter.setData(registeredHashTagInfoList.toArray(new hash_tag_info[registeredHashTagInfoList.size()]), afterTextChangeString);// 初期化
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    timerRunning = false;
                                    return;
                                }
                                // 選択したキーワードを表示するようにする
                                hash_tag_info[] newdata = getFilteringData(targetString);
                                mAdapter.setData(newdata, targetString);

                                // 新しいデータ変更の通知
                                mAdapter.notifyDataSetChanged();
                                timerRunning = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    activity.runOnUiThread(runnable);
                }
            }, inputTextIntervalMsec);
        }
    };

    private TextView navigationTitleText = null;
    /**
     * Shows the add-tag label with the selection count and the limit, e.g. 3 tags and a limit of 5
     * give "...(3/5)"; it does nothing until onCreate has found the title view. Each add and
     * delete path calls it after changing inputHashTagInfoList.
     */
    private void setNavigationTitle(){
        if(navigationTitleText == null){
            return;
        }
        // タグ追加
        String tagText = getString(R.string.post_top_add_tag_text);
        tagText = tagText + "(" + inputHashTagInfoList.size() + "/" + maxAddTagNum + ")";
        navigationTitleText.setText(tagText);
    }

    /**
     * The delete icon's tag holds the chip's item_seq, set in dispInputTag; a click removes the
     * first chip whose icon carries that number, then the first list entry with the same item_seq.
     */
    private View.OnClickListener deleteIconOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Unboxes the Integer set as the tag; dispInputTag gives every chip's icon one, so the
            // same cast in the loop below also holds.
            final int seq = (int) v.getTag(); // 削除アイコンがおされたタグを見つける
            for (int i = 0; i < enteredTagListLayout.getChildCount(); i++) {
                ImageView deleteIcon = (ImageView)(enteredTagListLayout.getChildAt(i)).findViewById(R.id.postfeed_tag_item_delete_icon);
                final int childCount = (int)deleteIcon.getTag();
                if(childCount == seq){
                    enteredTagListLayout.removeView(enteredTagListLayout.getChildAt(i));
                    break;
                }
            }

            // 入力済みタグリストからも削除する
            for(hash_tag_info tagInfo : inputHashTagInfoList) {
                if(tagInfo.getItem_seq() == seq) {
                    inputHashTagInfoList.remove(tagInfo);
                    break;
                }
            }

            setNavigationTitle();
        }
    };

    /**
     * Scrolls the chip strip to its right end so the newest chip is visible; the 500 ms delay
     * gives the strip time to lay out the chip just added.
     */
    private void autoScrollEntryTagScrollView(){
        if (addTagListScrollView == null){
            return;
        }
        // 多数のreset書き込みを避けるためのフラグ管理
        if(reservedAutoScrollFlag){
            return;
        }
        reservedAutoScrollFlag = true;

        addTagListScrollView.postDelayed(new Runnable(){
            public void run() {
                addTagListScrollView.fullScroll(View.FOCUS_RIGHT);
                reservedAutoScrollFlag = false;
            }
        }, 500L);
    }

    /**
     * Next candidate item_seq for typed tags; it counts upward from Integer.MIN_VALUE, is moved
     * past any number already used in inputHashTagInfoList before each use, and is advanced again
     * after each use.
     */
    private int addNewItemSeq = Integer.MIN_VALUE;
    /**
     * Adds the field's text as a new tag after checking the limit and checking for an already
     * chosen name (exact, case-sensitive equals), then clears the field and scrolls to the new
     * chip. Called for the adapter row that reports id 1.
     */
    private void addNewTag(){
        if(inputHashTagInfoList.size() >= maxAddTagNum){
            Toast.makeText(getApplicationContext(), getString(R.string.post_add_tag_error_msg_dont_selected), Toast.LENGTH_LONG).show();
            return;
        }

        // 同じものがすでにないか
        boolean hasTheSameTag = false;
        for(hash_tag_info tagInfo : inputHashTagInfoList){
            if(tagInfo.getHash_tag_nm().equals(inputEditText.getText().toString())){
                hasTheSameTag = true;
            }
        }

        if(hasTheSameTag){
            Toast.makeText(getApplicationContext(), getString(R.string.post_add_tag_error_msg_same_tag_selected), Toast.LENGTH_LONG).show();
            return;
        }

        // Picks an item_seq that is unique within the selection, since deletion matches by it.
        // Example: with entries at MIN_VALUE and MIN_VALUE+1 and addNewItemSeq at MIN_VALUE, the
        // first pass bumps it to MIN_VALUE+1, the second to MIN_VALUE+2, and the third finds no
        // match, so MIN_VALUE+2 is used.
        boolean seqInUse = true;
        while (seqInUse) {
            seqInUse = false;
            for (hash_tag_info t : inputHashTagInfoList) {
                if (t.getItem_seq() == addNewItemSeq) {
                    seqInUse = true;
                    addNewItemSeq++;
                    break;
                }
            }
        }

        // 新規入力したタグはhash_tag_info(Tag情報)に載せて、入力済みタグとして表示する
        hash_tag_info tagInfo = new hash_tag_info();
        tagInfo.setHash_tag_nm(inputEditText.getText().toString());
        tagInfo.setItem_seq(addNewItemSeq);
        tagInfo.setFollowed(0);
        // Marked with the user-tag kind, zero counts and followed 0, since a typed tag has no
        // server data.
        tagInfo.setHash_tag_kind(GetFCTTagListV2RequestBean.HASH_TAG_KIND_ONLY_USER_TAG);
        tagInfo.setArticle_comment_count(0);
        tagInfo.setArticle_iine_count(0);
        tagInfo.setArticle_count(0);

        // 新しく入力されたタグをスクロールビューに追加
        dispInputTag(tagInfo);
        inputHashTagInfoList.add(tagInfo);

        // 現在の自分が追加したタグ選択数を表示
        setNavigationTitle();
        // Advanced after use so the next typed tag starts from a fresh number.
        addNewItemSeq++;

        // 入力エリアをリセット
        inputEditText.setText("");

        // 横スクロールの場合は右端を表示にする
        autoScrollEntryTagScrollView();
    }

    /**
     * Returns registered tags whose name contains filterString, case-sensitive, with an exact
     * match moved to the front. Example: for "cat" over "cats", "cat", "bobcat" and "dog", the
     * loop builds [cats], then [cat, cats], then [cat, cats, bobcat], and leaves out "dog". An
     * empty string matches every name.
     */
    private hash_tag_info[] getFilteringData(String filterString) {
        List<hash_tag_info> list = new ArrayList<>();
        for(int i=0; i < registeredHashTagInfoList.size(); i++) {
            hash_tag_info tagInfo = registeredHashTagInfoList.get(i);
            if(tagInfo.getHash_tag_nm().equals(filterString)) {
                list.add(0, tagInfo);
            } else if(tagInfo.getHash_tag_nm().contains(filterString)) {
                list.add(tagInfo);
            }
        }
        return list.toArray(new hash_tag_info[list.size()]);
    }

    private GridLayoutManager mGridLayoutManager = null;
    /**
     * One span makes the grid a single column.
     */
    private final int SPAN_SIZE = 1; // 1列表示固定なのでSPAN_SIZEは変更しない
    /**
     * Builds the RecyclerView with a single-column GridLayoutManager and the adapter, and routes
     * row taps by the id the adapter reports: 1 adds the typed text, 3 adds the registered tag at
     * that position, and other ids are ignored. A second call returns at once.
     */
    private void initAdapter() {

        if (mAdapter != null) {
            // すでに一度作られていた場合、上の処理は不要なので抜ける
            return;
        }

        // Viewの準備
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.post_add_tag_recyclerview);

        // Managerの設置
        mGridLayoutManager = new GridLayoutManager(getBaseContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);

        // Adapterの設置
        PostAddTagListRecyclerAdapter adapter = new PostAddTagListRecyclerAdapter(getBaseContext());
        recyclerView.setAdapter(adapter);

        // リスナーの設置
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(id == 1L){
                    addNewTag();// 追加
                } else if(id == 3L){
                    // addRegisteredTag returns at once if it is given a null tag.
                    addRegisteredTag(mAdapter.getTagListData(position));// 登録済みタグの選択
                }
            }
        });

        // Assigned only after setup, so the early-return check sees null until the adapter is
        // fully wired.
        mAdapter = adapter;
    }

    /**
     * Shows a progress dialog and starts the tag list request through AsyncTaskInstrumentation;
     * the result arrives in getFCTTagListV2TaskListener, where each callback hides the dialog and
     * clears isRequesting.
     */
    public void getData() {

        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
        final GetFCTTagListV2RequestBean param = new GetFCTTagListV2RequestBean();
        GetFCTTagListV2Task task = new GetFCTTagListV2Task();

        final Integer page_no = 0;// 全ての場合
        final Integer page_size = null;
        final Integer exclude_official_only_tag = 1;// 公式タグは外す
        param.setPage_no(page_no);
        param.setPage_size(page_size);
        param.setExclude_official_only_tag(exclude_official_only_tag);
        param.setHash_tag_kind(GetFCTTagListV2RequestBean.HASH_TAG_KIND_ALL);// タグ種別は全選択
        task.set_listener(getFCTTagListV2TaskListener);
        AsyncTaskInstrumentation.execute(task, param);
        isRequesting = true;
    }

    /**
     * Handles the three outcomes of the request: a response, an exception or a maintenance notice.
     */
    private GetFCTTagListV2TaskListener getFCTTagListV2TaskListener = new GetFCTTagListV2TaskListener () {
        @Override
        public void GetFCTTagListV2OnResponse(GetFCTTagListV2ResponseBean bean) {
            try {
                if (bean != null) {
                    // Data is used only when the result code starts with "S", the list is non-null
                    // and total_count is positive; any other response leaves the list and the
                    // adapter unchanged.
                    if (bean.getHead() != null && bean.getHead().getResultCode().startsWith("S")) {
                        if (bean.getData().getHash_tag_list() != null && bean.getData().getTotal_count() > 0) {
                            Timber.d("GetFCTTagListV2OnResponse : total_count = %d ", bean.getData().getTotal_count());
                            Timber.d("GetFCTTagListV2OnResponse : getHash_tag_list.length = %d ", bean.getData().getHash_tag_list().length);

                            // Appends rather than replaces, so registeredHashTagInfoList keeps
                            // anything already in it.
                            registeredHashTagInfoList.addAll(new ArrayList<hash_tag_info>(Arrays.asList(bean.getData().getHash_tag_list())));
                            // Passes the field's current text along with the data, as the watcher
                            // paths do, so the list stays in step with what the user has already
                            // typed.
                            PostAddTagActivity.this.mAdapter.setData(bean.getData().getHash_tag_list(), inputEditText.getText().toString());
                            mAdapter.notifyDataSetChanged();

                            totalDataCount = bean.getData().getTotal_count();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                hideProgressDialog();
                isRequesting = false;
            }
        }

        @Override
        public void GetFCTTagListV2OnException(Exception e) {
            hideProgressDialog();
            isRequesting = false;
            showError(e);
            Timber.e(e, "GetFCTTagListV2OnException");
        }

        @Override
        public void GetFCTTagListV2OnMaintenance(BaseResponseBean bean) {
            hideProgressDialog();
            isRequesting = false;
            showMaintain(bean);
            Timber.d("GetFCTTagListV2OnMaintenance");
        }
    };

    /**
     * Static, so it holds no reference to the activity.
     */
    private static class InputTagFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // 半角スペースや全角スペースの入力は許可しないようにする
            if(source.toString().indexOf(" ") > -1 || source.toString().indexOf("\u3000") > -1){
                return "";
            }
            return source;
        }

    }

    /**
     * Adds a tag from the server list, with the same null, limit and same-name checks as
     * addNewTag; the tag keeps the item_seq it was received with.
     */
    private void addRegisteredTag(hash_tag_info tagInfo){
        if(tagInfo == null){
            return;
        }
        try {
            // The limit check comes before the name check, so at the limit a duplicate name shows
            // the limit toast.
            if(inputHashTagInfoList.size() >= maxAddTagNum){
                Toast.makeText(getApplicationContext(), getString(R.string.post_add_tag_error_msg_dont_selected), Toast.LENGTH_LONG).show();
                return;
            }

            // 同じものがすでにないか
            boolean hasTheSameTag = false;
            for(hash_tag_info t : inputHashTagInfoList){
                if(t.getHash_tag_nm().equals(tagInfo.getHash_tag_nm())){
                    hasTheSameTag = true;
                }
            }

            if(hasTheSameTag){
                Toast.makeText(getApplicationContext(), getString(R.string.post_add_tag_error_msg_same_tag_selected), Toast.LENGTH_LONG).show();
                return;
            }

            // 新しく入力されたタグをスクロールビューに追加
            dispInputTag(tagInfo);
            inputHashTagInfoList.add(tagInfo);

            setNavigationTitle();
            // 横スクロールの場合は右端を表示にする
            autoScrollEntryTagScrollView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one chip for the tag, sizes it with dp values converted to pixels, tags the delete
     * icon with the tag's item_seq and appends the chip to the strip. It does not touch
     * inputHashTagInfoList, so callers add the tag to the list afterwards.
     */
    private void dispInputTag(hash_tag_info targetTagInfo) {

        try {
            View v = inflater.inflate(R.layout.list_row_module_postfeed_tag_item, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(getBaseContext(), 58)));

            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.postfeed_tag_item_layout);
            // 角丸
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(RenewalUtil.convertDpToPx(getBaseContext(), 12));
            shape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAG_BASE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                linearLayout.setBackground(shape);
            } else {
                linearLayout.setBackgroundDrawable(shape);
            }

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            marginLayoutParams.height = RenewalUtil.convertDpToPx(getBaseContext(), 24);
            // The first chip gets a wider left inset (12 dp) than the gaps between later chips (10
            // dp), which is why callers show a chip before adding its tag to the list.
            if (inputHashTagInfoList.size() == 0 ) {
                marginLayoutParams.leftMargin = RenewalUtil.convertDpToPx(getBaseContext(), 12);
            } else {
                marginLayoutParams.leftMargin = RenewalUtil.convertDpToPx(getBaseContext(), 10);
            }

            marginLayoutParams.topMargin = RenewalUtil.convertDpToPx(getBaseContext(), 17);
            linearLayout.setLayoutParams(marginLayoutParams);

            // Tag名表示
            TextView tagNameTextView = (TextView) v.findViewById(R.id.postfeed_top_tag_text);
            tagNameTextView.setTextSize(11);
            tagNameTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAG_TEXT));
            tagNameTextView.setText(targetTagInfo.getHash_tag_nm());

            // 左余白の調整
            ViewGroup.MarginLayoutParams tagNameMarginLayoutParams = (ViewGroup.MarginLayoutParams) tagNameTextView.getLayoutParams();
            tagNameMarginLayoutParams.leftMargin = RenewalUtil.convertDpToPx(getBaseContext(), 12);
            tagNameMarginLayoutParams.topMargin = 0;
            tagNameMarginLayoutParams.bottomMargin = 0;
            tagNameTextView.setLayoutParams(tagNameMarginLayoutParams);
            tagNameTextView.setGravity(Gravity.CENTER_VERTICAL);// 上下中央よせ

            // 削除アイテム
            ImageView deleteIcon = (ImageView)v.findViewById(R.id.postfeed_tag_item_delete_icon);
            // This number links the chip to its list entry for deleteIconOnClickListener.
            deleteIcon.setTag(targetTagInfo.getItem_seq());
            deleteIcon.setOnClickListener(deleteIconOnClickListener);

            ViewGroup.MarginLayoutParams deleteImageLayoutParams = (ViewGroup.MarginLayoutParams) deleteIcon.getLayoutParams();
            deleteImageLayoutParams.width = RenewalUtil.convertDpToPx(getBaseContext(), 23);
            deleteImageLayoutParams.height = RenewalUtil.convertDpToPx(getBaseContext(), 18);
            deleteImageLayoutParams.topMargin = RenewalUtil.convertDpToPx(getBaseContext(), 3);
            deleteImageLayoutParams.rightMargin = RenewalUtil.convertDpToPx(getBaseContext(), 3);
            deleteIcon.setLayoutParams(deleteImageLayoutParams);
            deleteIcon.setPadding(RenewalUtil.convertDpToPx(getBaseContext(), 5), 0, 0, 0);
            enteredTagListLayout.addView(v);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the selection, in chip order, into a byte array under INTENT_ADD_TAG and returns
     * it with RESULT_OK; when nothing is selected, an empty array is passed to serialize.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final Intent intent = new Intent();
            final byte[] byteMessage = RenewalUtil.serialize(inputHashTagInfoList.toArray(new hash_tag_info[0]));
            intent.putExtra(INTENT_ADD_TAG, byteMessage);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true with no items added leaves the options menu empty.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the most recent Timer so a pending filter task does not post to a destroyed
        // activity; earlier timers have already cancelled themselves after running.
        inputTimer.cancel();
        super.onDestroy();
    }
}
