/*
 * Posts one photo with a comment and optional hashtags as a user photo feed entry. onCreate reads
 * the "path" extra, loads the image bytes, shows a sampled thumbnail, records the full image size
 * and then requests the member's nickname behind a progress dialog. The hashtag selector activity
 * returns tag names and item sequence ids through onActivityResult, which refreshes the tag list
 * and the ids sent with the post. The post button checks the nickname and comment, builds the
 * request from the loaded bytes, size and ids derived from the path, and runs the task. The post
 * callbacks clear isRequesting, and a successful response closes the screen.
 */
package com.brinoren.sfs.tenant.module.picspackage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedResponseBean;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.PostFCTFeedTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.SelectJenreTagActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.PostTagListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity is its own listener for the tag button, comment edits, tag list taps and the post
 * task result, so each of those paths comes back into methods of this class.
 */
public class PicsPackagePostingActivity extends ModuleBaseActivity implements View.OnClickListener, TextWatcher, PostFCTFeedTaskListener, AdapterView.OnItemClickListener {

    /** OptionMenu ID : 投稿 */
    private static final int MENU_ID_POST = 1;

    // 送信中制御
    private boolean isRequesting;

    // 使用リソース
    private Resources res;
    private FileManager fileManager;

    /**
     * Set from the intent extra in onCreate and used twice: to load the image bytes and, in
     * post(), to derive the album contents id and contents id sent to the server.
     */
    private String path;

    //投稿
    private FrameLayout btnTag; //ハッシュタグ選択
    /**
     * Labels shown in the tag list. It starts as one placeholder label; after a selection it holds
     * the selected names, or the single "none choosable" label when nothing was picked.
     * onItemClick sends it back to the selector together with itemSeq.
     */
    private String[] tagName = null;
    /**
     * Stays null until the selector returns; after that it holds the chosen ids with null and -1
     * entries removed. post() sends it only when it is non-empty.
     */
    private Integer[] itemSeq = null;

    /**
     * コメント
     */
    private EditText commentEt;
    private TextView commentCount;
    private TextView commentMaxCount;

    /**
     * Raw file bytes, used for the thumbnail decode, for the size read and unchanged as the
     * uploaded image part.
     */
    private byte[] bmpByte;
    private int imageWidth = 0;//imageViewからそのまま持ってくるとViewのサイズ
    private int imageHeight = 0;//imageViewからそのまま持ってくるとViewのサイズ

    /** ニックネーム */
    private String myNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and the activity is closed before the nickname
        // request below.
        try {
            super.onCreate(savedInstanceState);

            // Layout を設定
            setContentView(R.layout.activity_module_picspackage_posting);
            res = getResources();

            // completion check
            SfsModuleManager manager = SfsModuleManager.getInstance();
            manager.isLoadedWithException(SfsModuleSignature.PicsPackage);

            // Default ActionBar
            ActionBarHelper.setDefaultNoIndicator(this);
            ActionBarHelper.setTitle(this, this.res.getString(R.string.title_activity_picspackage_posting), -1);

            // Param
            Intent intent = getIntent();
            path = intent.getStringExtra("path");

            // create views
            this.createViews();
        }
        catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        //投稿に必要な情報（ニックネーム）を取得する
        MemberCertRequestBean bean = new MemberCertRequestBean();
        MemberCertTask task = new MemberCertTask();
        task.setListener(new MemberCertTaskListener() {
            @Override
            public void memberCertOnResponse(MemberCertResponseBean bean) {
                MemberCertResponseBean.DataAttr data = bean.getData();
                // A response without a nickname is treated like a failure: the alert is shown now,
                // and any later post attempt shows it again.
                if (data==null || data.getNickname()==null) {
                    myNickname = null;
                    showAlert(getString(R.string.nickname_required));
                }else {
                    myNickname = data.getNickname();
                }
                hideProgressDialog();
            }

            @Override
            public void memberCertOnException(Exception e) {
                myNickname = null;
                hideProgressDialog();
                showError(e);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean bean) {
                myNickname = null;
                hideProgressDialog();
                showMaintain(bean);
            }
        });
        MemberCertRequestBean[] beans = {bean};
        // An AsyncTask is started through the monitoring library's wrapper rather than directly;
        // any other task type is executed as is.
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
        // プログレスダイアログ表示
        showProgressDialog(getString(R.string.picspackage_server_request_progress));
    }

    /**
     * Viewの構成
     */
    private void createViews() {
        //投稿：ハッシュタグ選択
        this.btnTag = (FrameLayout) this.findViewById(R.id.picspackage_posting_tag);    //ハッシュタグ選択
        this.btnTag.setOnClickListener(this);

        //サムネイル画像
        ImageView thumbnail = (ImageView)this.findViewById(R.id.picspackage_posting_thumbnail);
        fileManager = new FileManager(this);
        bmpByte = fileManager.loadFile(2,path,false);
        // The decode size is capped at the device's texture limit so the bitmap can be drawn.
        // imageWidth and imageHeight are read from bmpByte itself. bmpByte is uploaded exactly as
        // loaded.
        Bitmap thumbmap = BitmapHelper.decodeSampleBitmapFromByteArray(bmpByte,DeviceHelper.getMaxTextureSize(),DeviceHelper.getMaxTextureSize());   //DeviceHelper.getMaxTextureSize()：テクスチャサイズ上限
        thumbnail.setImageBitmap(thumbmap);
        // A null decode result throws here, and the onCreate catch prints it and closes the
        // activity.
        if (thumbmap == null) {
            throw new IllegalStateException();
        }
        // inJustDecodeBounds reads only the header, so no pixels are allocated and the size is
        // that of the stored image, not of the sampled thumbnail. For example, a 4000x3000 file
        // reports 4000 and 3000 even if the thumbnail was decoded smaller.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bmpByte, 0, bmpByte.length, bounds);
        imageWidth = bounds.outWidth;
        imageHeight = bounds.outHeight;
        //コメント入力欄
        this.commentEt = (EditText) this.findViewById(R.id.picspackage_posting_comment);
        this.commentEt.addTextChangedListener(this);
        this.commentCount = (TextView) findViewById(R.id.picspackage_posting_comment_count);
        this.commentCount.setText( String.format("%d", 0) );
        this.commentMaxCount = (TextView) findViewById(R.id.picspackage_posting_comment_max_count);
        this.commentMaxCount.setText(
                getString(R.string.fanfeed_post_bodytext_count_separator) +
                        String.format("%d", res.getInteger(R.integer.picspackage_posting_comment_maxlen) )
        );
        // The filter uses the same maxlen resource as the max-count label, so the live count from
        // onTextChanged cannot exceed the number shown.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(res.getInteger(R.integer.picspackage_posting_comment_maxlen));
        this.commentEt.setFilters(filterArray);
        // Asking the parent not to intercept lets the comment field scroll its own text inside a
        // scrolling layout; returning false leaves normal EditText handling intact.
        this.commentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tagName = new String[1];
        tagName[0] = res.getString(R.string.base_posting_btn_tag_nothing);
        // 該当するリスト一覧を、タグ選択ListViewに設定
        ListView listView =  (ListView) this.findViewById(R.id.vod_picspackage_posting_tag_name_listView);
        // The adapter gets the tag prefix string separately from the labels, so tagName holds
        // names without that prefix.
        PostTagListAdapter adapter = new PostTagListAdapter(this, Arrays.asList(tagName),getString(R.string.fanfeed_tag_prefix));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    /**
     * ハッシュタグ選択画面からのハッシュタグをTextViewに設定
     * @param text
     */
    private void setTag(String text) {
        TextView vodPicsPackagePostingTagText = (TextView) this.findViewById(R.id.vod_picspackage_posting_tag_text);
        vodPicsPackagePostingTagText.setText(text);
    }
    /**
     * Counts the non-null, non-empty names, then copies that many entries from the start of the
     * list by index. For example, ["a","b"] gives a two-row list. The list and its listener are
     * rebuilt so the screen shows the new selection.
     */
    private void setTag(ArrayList<String> tag){
        //Listに変更があったら再描画する
        String[] postItem = null;
        int tagCount = 0;
        for (String tagStr:tag) {
            if(tagStr != null && !tagStr.isEmpty()){
                tagCount = tagCount + 1;
            }
        }
        // With no usable names, a single "none choosable" label is shown. post() compares labels
        // against this same string.
        if(tagCount == 0){
            postItem = new String[1];
            postItem[0] = getString(R.string.fanfeed_tag_choosable_none);
        }else if (tagCount > 0){
            postItem = new String[tagCount];
            for (int i = 0;i < tagCount;i++){
                postItem[i] = tag.get(i);
            }
        }
        tagName = postItem;
        ListView listView =  (ListView) this.findViewById(R.id.vod_picspackage_posting_tag_name_listView);
        PostTagListAdapter adapter = new PostTagListAdapter(this,Arrays.asList(postItem),getString(R.string.fanfeed_tag_prefix));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Filters the list in place, so the caller's list is changed too. Example: [3,-1,-1,5]; at i=1
     * the -1 is removed giving [3,-1,5], i steps back to 1, the next -1 is removed giving [3,5],
     * and itemSeq becomes {3,5}.
     */
    private void setItemSeq(ArrayList<Integer> item_seq){
        Integer[] postItem = null;
        for(int i=0; i<item_seq.size(); i++){
            // The null test comes first, so the comparison with -1 only unboxes a non-null value.
            if (item_seq.get(i) == null || item_seq.get(i) == -1) {
                item_seq.remove(i);
                // 削除で詰められた要素を再確認する
                i--;
            }
        }
        postItem = item_seq.toArray(new Integer[0]);    //ArrayListをInteger配列に変える
        itemSeq = postItem;
    }

    /**
     * ハッシュタグ選択画面からの返り値
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is used regardless of requestCode or resultCode; the tag names and
        // ids are expected under these two extra keys.
        if(data != null){
            Bundle bundles = data.getExtras();
            ArrayList<String> tagNameArrayList = data.getStringArrayListExtra("hash_tag_nm_arraylist");     //ハッシュタグ文字列を分割したもの
            ArrayList<Integer> itemSeqArrayList = data.getIntegerArrayListExtra("item_seq_arraylist");      //選択したハッシュタグのitem_seq
            setTag(tagNameArrayList);
            setItemSeq(itemSeqArrayList);
        }
    }

    /**
     * OptionMenuの生成
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // ActionBarに独自デザインの「完了」ボタン配置
        MenuItem menuItem = menu.add(Menu.NONE, MENU_ID_POST, Menu.NONE, R.string.vod_picspackage_posting_btn_submit);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setActionView(R.layout.view_module_base_menu_button_post);
        // Posting is handled by the custom action view's own click listener rather than
        // onOptionsItemSelected. The isRequesting flag ignores further taps until a validation
        // failure, an exception or a task callback clears it.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isRequesting){
                    return;
                }

                isRequesting = true;

                post();
            }
        });

        return true;
    }

    /**
     * OptionMenuのクリック
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; other items go to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * タッチイベント
     */
    @Override
    public void onClick(View v) {
        //ハッシュタグボタンをクリックされた
        if (v == this.btnTag){
            // The same select_tag_photo resource value serves as both the selector's "type" extra
            // and the request code.
            Intent intent = new Intent(PicsPackagePostingActivity.this,SelectJenreTagActivity.class);
            intent.putExtra("type",res.getInteger(R.integer.select_tag_photo));
            startActivityForResult(intent,res.getInteger(R.integer.select_tag_photo));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so its length is the full character count, not just the
        // changed part.
        int curLen = s.length();
        this.commentCount.setText(String.format("%d", curLen));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 投稿
     */
    private void post() {
        // validation
        if(myNickname == null) {
            showAlert(getString(R.string.nickname_required));
            isRequesting = false;
            return;
        }

        // 本文
        if(this.commentEt != null) {
            String comment = this.commentEt.getText().toString();
            if(comment.isEmpty()) {
                showAlert(getString(R.string.post_comment_hint_text));
                isRequesting = false;
                return;
            }
        }

        String noneTag = getString(R.string.fanfeed_tag_choosable_none);
        if(tagName != null){
            for (String eachTag:tagName) {
                if(eachTag.equals(noneTag)) continue;    //選択無し
            }
        }


        try {
            PostFCTFeedRequestBean bean = new PostFCTFeedRequestBean();
            // The server receives the enum ordinal as the feed type, so the order of FeedType
            // values matters to this request.
            bean.setFeed_type(FeedType.USER_PHOTO.ordinal());
           bean.setBody_text( commentEt.getEditableText().toString());
            // item_seq is left unset when no tags were chosen or all ids were filtered out.
            if(itemSeq != null && itemSeq.length>0) {
                bean.setItem_seq(this.itemSeq);
            }
            // A single image part: the current time in milliseconds serves as the part's file
            // name, and the bytes are labelled image/jpeg whatever format was loaded.
            BaseMultipartRequestBean.MultipartByte[] multipartByte = {new BaseMultipartRequestBean.MultipartByte(bmpByte, String.valueOf(System.currentTimeMillis()), "image/jpeg")};
            // Width, height and scene time are arrays with one slot per image part; this screen
            // always sends one image and no scene time.
            Integer[] imgWidth = {new Integer(imageWidth)};
            Integer[] imgHeight = {new Integer(imageHeight)};
            Integer[] sceneTime = null;
            bean.setImage(multipartByte);
            bean.setImage_width(imgWidth);
            bean.setImage_height(imgHeight);
            bean.setScene_time(sceneTime);

            // Integer.parseInt throws NumberFormatException for null or non-numeric ids; that
            // lands in the catch below, which shows an error toast instead of sending.
            int albumContentsId = Integer.parseInt(fileManager.getAlbumContentsId(path));
            int contentsId = Integer.parseInt(fileManager.getContentsId(path));
            bean.setAlbum_contents_id(albumContentsId);
            bean.setContents_id(contentsId);
            PostFCTFeedTask task = new PostFCTFeedTask();
            task.setListener(this);
            PostFCTFeedRequestBean[] beans = {bean};
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
            // プログレスダイアログ表示
            showProgressDialog(getString(R.string.picspackage_server_request_progress));
        }catch (Exception e) {
            // The progress dialog is hidden here even when the failure happened before it was
            // shown, and isRequesting is cleared so the user can try again.
            e.printStackTrace();
            hideProgressDialog();
            isRequesting = false;
            ToastManager.showErrToast(this, 1);
        }
    }

    /**
     * 投稿 response callback
     */
    @Override
    public void postFCTFeedOnResponse(PostFCTFeedResponseBean data) {

        // The keyboard is hidden only when some view has focus, because the window token is taken
        // from that view.
        if (getCurrentFocus() != null) {
            // キーボードを非表示
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // RESULT_FIRST_USER tells the calling activity that a post was made before this screen
        // closes.
        setResult(RESULT_FIRST_USER);
        hideProgressDialog();
        finish();

        isRequesting = false;
    }

    /**
     * 投稿 exception callback
     */
    @Override
    public void postFCTFeedOnException(Exception e) {
        // The flag is cleared after the error is shown so a retry is possible.
        e.printStackTrace();
        hideProgressDialog();
        showError(e);
        isRequesting = false;
    }

    /**
     * 投稿 mentenance callback
     */
    @Override
    public void postFCTFeedOnMentenance(BaseResponseBean data) {
        // A maintenance answer is handled like a failure: the dialog is hidden and the post button
        // is unlocked.
        hideProgressDialog();
        showMaintain(data);
        isRequesting = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping any row reopens the selector. When ids are present, the current ids and labels
        // are passed so the selector can show the existing choice.
        Intent intent = new Intent(this, SelectJenreTagActivity.class);
        intent.putExtra("type",res.getInteger(R.integer.select_tag_photo));
        if(this.itemSeq != null && itemSeq.length>0) {
            intent.putExtra("recv_item_seq_array", new ArrayList<Integer>(Arrays.asList(this.itemSeq)));
            intent.putExtra("recv_tag_nm_array", new ArrayList<String>(Arrays.asList(this.tagName)));
        }
        startActivityForResult(intent,res.getInteger(R.integer.select_tag_photo));
    }
}
