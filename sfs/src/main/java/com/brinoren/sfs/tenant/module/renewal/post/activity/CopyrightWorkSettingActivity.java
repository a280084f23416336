/*
 * Lets the user edit a list of rights-registration rows for a post and returns them to the calling
 * activity as one JSON string. Each row holds a title, artist, writer, composer and code, plus an
 * error flag for each field. onCreate reads the article number, request type and any saved JSON
 * from the Intent. Saved JSON is parsed by setJsonData, a post with no article number starts with
 * one blank row, and an existing article is fetched through GetFCTFeedExtraInfoV2Task, whose
 * listener fills jasracList. The adapter reports user actions through a single item click listener
 * whose id picks the handler. postCommand checks the rows unless isNoUseJasrac is set and returns
 * RESULT_OK, while cancelCommand asks first and then returns RESULT_CANCELED.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedExtraInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedExtraInfoV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedExtraInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFCTFeedExtraInfoV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.CopyrightWorkSettingRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class CopyrightWorkSettingActivity extends ModuleBaseCompatActivity {

    /**
     * Taken from the Intent; 0 means there is no existing article, and any other value makes
     * onCreate fetch the saved rows from the server when no JSON was passed in.
     */
    private int articleNo = 0;
    /**
     * Created once by initAdapter; every row change in this class also calls this adapter, so it
     * must exist before any row is added or parsed.
     */
    private CopyrightWorkSettingRecyclerAdapter mAdapter = null;
    /**
     * A single column, so header positions and row positions both take the full width.
     */
    private final int SPAN_SIZE = 1;

    // JASRACデータ
    private List<JSONObject> jasracList = null;
    /**
     * Handed to the adapter in place of jasracList while "not used" is checked. The typed rows
     * stay in jasracList and come back when the box is cleared.
     */
    private List<JSONObject> emptyList = null;

    /**
     * Set by adapter event 20 and by setJsonData. When true, postCommand skips all validation and sends no rows.
     */
    private boolean isNoUseJasrac = false;

    /**
     * Intent extra keys are prefixed with the class's simple name.
     */
    public static final String INTENT_ARTICLE_NO = CopyrightWorkSettingActivity.class.getSimpleName() + ".article_no";
    public static final String INTENT_REQUEST_TYPE = CopyrightWorkSettingActivity.class.getSimpleName() + ".request_type";
    /**
     * Used both ways: the caller passes saved JSON in under this key, and postCommand returns the
     * edited JSON under the same key.
     */
    public static final String INTENT_JASRAC_DATA = CopyrightWorkSettingActivity.class.getSimpleName() + ".jasrac_data";

    /**
     * Only a response whose result code starts with "E" shows an alert and leaves the list
     * empty. Every other completed path, including maintenance and exceptions, ends with rows loaded
     * or one blank row.
     */
    private GetFCTFeedExtraInfoV2TaskListener getFCTFeedExtraInfoV2TaskListener = new GetFCTFeedExtraInfoV2TaskListener() {

        // jasracList must be assigned before onClickFormAdd runs on each path below, because that
        // method reads its size and appends to it.
        @Override
        public void GetFCTFeedExtraInfoV2OnResponse(GetFCTFeedExtraInfoV2ResponseBean res) {
            try {
                // A missing response or head is treated as "no saved data" and starts the form
                // with one blank row.
                if (res == null || res.getHead() == null) {
                    jasracList = new ArrayList<>(0);
                    onClickFormAdd();
                    return;
                }

                // On an error code the list is reset but no blank row is added and the adapter is
                // not told, so the screen keeps whatever it showed before.
                if (res.getHead().getResultCode().startsWith("E")) {
                    CopyrightWorkSettingActivity.this.showAlert(res.getHead().getMessage());
                    jasracList = new ArrayList<>(0);
                } else if (res.getHead().getResultCode().startsWith("S")) {

                    // On success the jasrac string from the response data is parsed when it is
                    // non-empty; an empty string starts one blank row instead.
                    String jsonData = res.getData().getJasrac();
                    if(jsonData.length() > 0) {
                        setJsonData(jsonData);
                    } else {
                        jasracList = new ArrayList<>(0);
                        onClickFormAdd();
                    }
                }else{
                    jasracList = new ArrayList<>(0);
                    onClickFormAdd();
                }

            } catch (Exception e) {
                e.printStackTrace();
                jasracList = new ArrayList<>(0);
                onClickFormAdd();
            }
        }

        @Override
        public void GetFCTFeedExtraInfoV2OnException(Exception e) {
            Timber.e(e,"GetFCTFeedExtraInfoV2OnException");
            jasracList = new ArrayList<>(0);
            onClickFormAdd();
        }

        @Override
        public void GetFCTFeedExtraInfoV2OnMaintenance(BaseResponseBean res) {
            Timber.d("GetFCTFeedExtraInfoV2OnMaintenance");
            jasracList = new ArrayList<>(0);
            onClickFormAdd();
        }

    };

    /**
     * コンストラクタ
     */
    public CopyrightWorkSettingActivity() {
        super();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_copyright_setting);
        CompatActionBarHelper.setDefaultNoIndicator(this);

        // The custom action bar view supplies the title, a left button that goes through
        // cancelCommand, and a right button that goes through postCommand.
        final ActionBar bar = getSupportActionBar();
        bar.setCustomView(R.layout.actionbar_postfeed);
        bar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TITLEBAR_BASE));
        final ViewGroup parent = (ViewGroup) bar.getCustomView();
        TextView titleView = (TextView) parent.findViewById(R.id.action_bar_title);
        titleView.setTextSize(15.0F);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText(getResources().getString(R.string.post_top_title));
        titleView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));

        final ViewGroup rootViewLeft = (ViewGroup) parent.findViewById(R.id.actionbar_title_left_button_layout);
        rootViewLeft.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                CopyrightWorkSettingActivity.this.cancelCommand();
            }
        });

        final TextView subButton_left = (TextView) parent.findViewById(R.id.actionbar_title_left_button_text);
        subButton_left.setTextSize(16.0F);
        subButton_left.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));

        final ViewGroup rootView = (ViewGroup) findViewById(R.id.actionbar_title_right_button_layout);
        rootView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                CopyrightWorkSettingActivity.this.postCommand();
            }
        });

        final TextView subButton = (TextView) parent.findViewById(R.id.actionbar_title_right_button_text);
        subButton.setTextSize(16.0F);
        subButton.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));

        // Must run before the data branch below, because setJsonData and onClickFormAdd both call
        // mAdapter.
        initAdapter();

        Intent intent = getIntent();
        articleNo = intent.getIntExtra(INTENT_ARTICLE_NO, 0);
        // Only request type 2 relabels the right button; other values keep the label from the
        // layout.
        final int requestType = intent.getIntExtra(INTENT_REQUEST_TYPE, 0);

        // 下書き保存からの遷移
        if(requestType == 2){
            subButton.setText(R.string.fanfeed_detail_draft_save_confirm_title);
        }

        String jsonData = intent.getStringExtra(INTENT_JASRAC_DATA);
        // Created before any parsing, because setJsonData can reach onClickCheckBox(true), which
        // hands this list to the adapter.
        emptyList = new ArrayList<>(0);

        // Passed-in JSON takes priority. For example, articleNo 5 with a non-empty extra is parsed
        // locally and never calls the server, and the server is only asked when the extra is empty
        // and articleNo is non-zero.
        if(jsonData.length() > 0) {
            setJsonData(jsonData);
        } else if(articleNo == 0){//下書きではない
            jasracList = new ArrayList<>(0);
            onClickFormAdd();
        } else {//編集
            getJasracData();
        }

    }

    /**
     * Adapterクラスの初期化<br>
     */
    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::"+this.mAdapter);
        // Makes repeat calls do nothing, so only one adapter and one listener are ever attached.
        if (this.mAdapter != null) {
            return;
        }

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.copyright_jasrac_recyclerView);

        final GridLayoutManager layoutManager = new GridLayoutManager(getBaseContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(layoutManager);

        final CopyrightWorkSettingRecyclerAdapter adapter = new CopyrightWorkSettingRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        // Header positions take the full span count and other positions take 1; with SPAN_SIZE 1
        // both come to one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        // Event ids: 0 is the header checkbox, 1 adds a row, 2 deletes, 3 opens code search, 10 to
        // 14 carry text from the five fields, and 20 reports the use or no-use choice.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 権利処理を使わないばあい
                if (id == 0) {
                    // The checkbox state is read from the header view at this position rather than
                    // passed in with the event.
                    final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                    CheckBox checkBox = (CheckBox) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) holder).header.findViewById(R.id.copyright_checkbox);
                    onClickCheckBox(checkBox.isChecked());
                } else if (id == 1) {
                    onClickFormAdd();
                } else if (id == 2) {
                    onClickFormDelete(position);
                } else if (id == 3) {
                    onClickCodeSearch();
                } else if(id == 10){
                    // A view holder can be null when that position has no bound view; the text
                    // event is then dropped and the row keeps its earlier value.
                    final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if(viewHolder == null){
                        return;
                    }

                    final EditText editText = (EditText) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) viewHolder).item.findViewById(R.id.title_edit_view);
                    // The list index is the adapter position minus one, so position 3 writes into
                    // jasracList index 2.
                    uploadTextData(editText.getText().toString(),position - 1, 10);
                } else if(id == 11){
                    final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if(viewHolder == null){
                        return;
                    }

                    final EditText editText = (EditText) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) viewHolder).item.findViewById(R.id.artist_edit_view);
                    uploadTextData(editText.getText().toString(),position - 1, 11);
                } else if(id == 12){
                    final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if(viewHolder == null){
                        return;
                    }

                    final EditText editText = (EditText) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) viewHolder).item.findViewById(R.id.writer_edit_view);
                    uploadTextData(editText.getText().toString(),position - 1, 12);
                } else if(id == 13){
                    final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if(viewHolder == null){
                        return;
                    }

                    final EditText editText = (EditText) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) viewHolder).item.findViewById(R.id.composer_edit_view);
                    uploadTextData(editText.getText().toString(),position - 1, 13);
                } else if(id == 14){
                    final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if(viewHolder == null){
                        return;
                    }

                    final EditText editText = (EditText) ((CopyrightWorkSettingRecyclerAdapter.ViewHolder) viewHolder).item.findViewById(R.id.code_edit_view);
                    uploadTextData(editText.getText().toString(),position - 1, 14);
                } else if(id == 20){
                    // Position 1 means rights processing is not used; any other position clears
                    // the flag.
                    isNoUseJasrac = position == 1;
                }
            }
        });

        mAdapter = adapter;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard confirmation as the left action-bar button instead of
        // closing straight away.
        cancelCommand();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * JASRACフォーム削除
     *
     */
    private void onClickFormDelete(int position) {
        // Removes the row at the index given by the adapter event and redraws the whole list.
        Timber.d("onClickFormDelete position :: "+position);
        jasracList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * JASRACフォーム追加
     */
    private void onClickFormAdd() {
        // Needs jasracList to be non-null; every caller assigns it first.
        Timber.d("onClickFormAdd jasracList.size() :: "+jasracList.size());
        // １行分のデータ生成
        JSONObject jo = new JSONObject();

        try {
            jo.put("title", "");
            jo.put("artist", "");
            jo.put("writer", "");
            jo.put("composer", "");
            jo.put("code", "");
            jo.put("titleErrorFlag", false);
            jo.put("artistErrorFlag", false);
            jo.put("writerErrorFlag", false);
            jo.put("composerErrorFlag", false);
            jo.put("codeErrorFlag", false);
        } catch (Exception e){
            Timber.d("copyrightEntry onClick Exception e :: "+ e);
        }
        // The row is appended even if one of the puts failed and was only logged.
        jasracList.add(jo);

        // Setting jasracList again also switches the adapter back from emptyList, so adding a row
        // always shows the rows.
        mAdapter.setData(jasracList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * JASRAC登録コード検索サイトオープン
     *
     */
    private void onClickCodeSearch() {
        // Opens an external code-lookup page through ACTION_VIEW; nothing comes back to this
        // activity, so the user copies any code into the field by hand.
        final Uri uri = Uri.parse("http://www2.jasrac.or.jp/eJwid");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * チェックボックス変更
     */
    private void onClickCheckBox(boolean checked) {
        // Checking the box only changes what is shown; isNoUseJasrac is set by event 20 or by
        // setJsonData, not here.
        if (checked) {
            mAdapter.setData(emptyList);
        } else {
            // 空のときは１行追記するようにする
            if(jasracList.size() == 0){
                onClickFormAdd();
                return;
            } else {
                mAdapter.setData(jasracList);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * テキストボックス内データをリストに反映する
     */
    private void uploadTextData(String text, int mode, int id){
        // mode is a jasracList index and id picks the field (10 title to 14 code); any other id
        // returns without a change.
        try {
            JSONObject jo = jasracList.get(mode);
            if(id==10) {
               jo.put("title",text);
            } else if(id==11) {
               jo.put("artist",text);
            } else if(id==12) {
               jo.put("writer", text);
            } else if(id==13) {
               jo.put("composer", text);
            } else if(id==14) {
               jo.put("code", text);
            } else {
                return;
            }

            // Jasracデータ更新
            jasracList.set(mode,jo);
        }catch (Exception e) {
            Timber.d("uploadTextData Exception e :: "+e);
        }
    }
    /**
     * 入力情報の破棄通知
     */
    private void cancelCommand() {
        // Only "yes" finishes the activity, with RESULT_CANCELED and an empty Intent; "no" just
        // closes the dialog and keeps the edits.
        AlertDialog.Builder builder = new AlertDialog.Builder(CopyrightWorkSettingActivity.this);
        builder.setTitle(getString(R.string.contact_input_button_text))
                .setMessage(getString(R.string.jasrac_form_application_close))
                .setPositiveButton(R.string.general_string_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        CopyrightWorkSettingActivity.this.setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }).setNegativeButton(R.string.general_string_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // NONE
                    }
                })
                .create()
                .show();
    }

    /**
     * 投稿通知
     */
    private void postCommand() {

        Timber.d("postCommand start isNoUseJasrac :: "+this.isNoUseJasrac);
        // When rights processing is used, there must be at least one row and every field of every
        // row must be filled; either failure shows a toast and keeps the screen open.
        if(!this.isNoUseJasrac) {
            if (jasracList.size() == 0) {
                Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.jasrac_form_no_input), Toast.LENGTH_LONG);
                toast.show();
                return;
            } else {
                // JASRACテキストフォームチェック
                boolean cursorFlag = this.checkJasracData();
                if (!cursorFlag) {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.jasrac_form_input_error), Toast.LENGTH_LONG);
                    toast.show();
                    // Redraws so the rows pick up the error flags that checkJasracData just wrote.
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        final Intent intent = new Intent();
        // The result looks like {"using_jasrac":1,"form":[rows]} when rights processing is used,
        // or {"using_jasrac":0,"form":[]} when it is not.
        final JSONObject object = makeJSONData(this.isNoUseJasrac);
        intent.putExtra(INTENT_JASRAC_DATA, object.toString());
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * JASRACテキストフォームチェック
     */
    private boolean checkJasracData() {
        // Every row is checked even after one fails, so every empty field in every row gets its
        // flag. For example, a row with only the title empty ends with titleErrorFlag true and the
        // other four flags false, and the method returns false.
        boolean cursorFlag = true;
        for(int i=0; i < this.jasracList.size(); i++) {
            boolean jasracFlag = true;
            JSONObject jo = this.jasracList.get(i);
            try {
                if(jo != null){
                    String title = jo.getString("title");
                    String artist = jo.getString("artist");
                    String writer = jo.getString("writer");
                    String composer = jo.getString("composer");
                    String code = jo.getString("code");
                    if (title == null || title.length() == 0) {
                        jo.put("titleErrorFlag", true);
                        jasracFlag = false;
                    } else {
                        jo.put("titleErrorFlag", false);
                    }
                    if (artist == null || artist.length() == 0) {
                        jo.put("artistErrorFlag", true);
                        jasracFlag = false;
                    } else {
                        jo.put("artistErrorFlag", false);
                    }
                    if (writer == null || writer.length() == 0) {
                        jo.put("writerErrorFlag", true);
                        jasracFlag = false;
                    } else {
                        jo.put("writerErrorFlag", false);
                    }
                    if (composer == null || composer.length() == 0) {
                        jo.put("composerErrorFlag", true);
                        jasracFlag = false;
                    } else {
                        jo.put("composerErrorFlag", false);
                    }
                    if (code == null || code.length() == 0) {
                        jo.put("codeErrorFlag", true);
                        jasracFlag = false;
                    } else {
                        jo.put("codeErrorFlag", false);
                    }
                }
            }catch (Exception e) {
                // NOP
            }

            // リスト更新
            this.jasracList.set(i, jo);

            // A single failing row is enough to make the whole result false.
            if(jasracFlag == false){
                cursorFlag = false;
            }
        }
        return cursorFlag;

    }

    /**
     * JASRACテキストフォームJSONデータに変換
     */
    private JSONObject makeJSONData(boolean isNoUse) {
        // using_jasrac is 0 for not used and 1 for used. The row objects go into form as they are,
        // including their error-flag keys.
        JSONObject jo = new JSONObject();
        try {
            if(isNoUse){
                jo.put("using_jasrac", 0);
            }else{
                jo.put("using_jasrac", 1);
            }
            JSONArray ja = new JSONArray();

            if(!isNoUse){
                for(int i=0; i < this.jasracList.size(); i++) {
                    ja.put(this.jasracList.get(i));
                }
            }
            jo.put("form",ja);
        } catch (Exception e) {
            Timber.d("makeJSONData e :: "+ e);
            // Any JSON failure makes the method return null instead of a partial object.
            jo = null;
        }

        return jo;
    }
    /**
     * JASRACテキストフォームAPI取得リクエスト
     *
     */
    private void getJasracData() {
        // Sends the article number; the outcome arrives through getFCTFeedExtraInfoV2TaskListener,
        // which fills jasracList and the adapter.
        GetFCTFeedExtraInfoV2RequestBean req = new GetFCTFeedExtraInfoV2RequestBean();
        req.setArticle_no(articleNo);

        GetFCTFeedExtraInfoV2Task task = new GetFCTFeedExtraInfoV2Task();
        task.set_listener(getFCTFeedExtraInfoV2TaskListener);
        task.execute(req);
    }

    /**
     * jsonData文字変換
     */
    private void setJsonData(String jsonData) {
        Timber.d("setJsonData start jsonString :: "+jsonData);
        // リストの作成
        jasracList = new ArrayList<>(0);

        try {
            // jsonDataをjasracList(標準構造に変換)
            JSONObject jo = new JSONObject(jsonData);
            // A missing "using_jasrac" or "form" key, or invalid JSON, jumps to the catch below.
            int using_jasrac = jo.getInt("using_jasrac");

            JSONArray ja = jo.getJSONArray("form");

            for(int i = 0;i < ja.length();i++){
                // Each parsed row gets all five error flags reset to false, so flags saved earlier
                // do not show as errors.
                JSONObject item = ja.getJSONObject(i);
                item.put("titleErrorFlag", false);
                item.put("artistErrorFlag", false);
                item.put("writerErrorFlag", false);
                item.put("composerErrorFlag", false);
                item.put("codeErrorFlag", false);
                jasracList.add(item);
            }
            // A saved "not used" state shows no rows. A used state with an empty form gets one
            // blank row. isNoUseJasrac is set to match the saved state.
            isNoUseJasrac = using_jasrac == 0;
            onClickCheckBox(using_jasrac == 0);

        } catch (Exception e) {
            Timber.d("setJsonData Exception e :: "+ e);
            // On failure, the rows parsed before the error are kept, one blank row is appended,
            // and isNoUseJasrac keeps its previous value.
            onClickFormAdd();
        }
    }

}
