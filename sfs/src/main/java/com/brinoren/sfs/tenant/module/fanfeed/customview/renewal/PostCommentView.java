/*
 * Builds a comment composer bar, inflated into itself, with a text field, an attach button, a
 * stamp button and a send button. It switches the bar between three modes held in mode: plain
 * text, text with one image attachment, and a stamp picker grid. Every mode switch goes through
 * changeMenu, which restyles the controls and then calls changeLayout to recompute pixel sizes
 * from the display width, the mode and the current text line count. Input is gated by a chain
 * started in setIsMember, which fetches the membership number and then the nickname; only a member
 * with a nickname gets a focusable text field. Sending builds a PostFCTFeedCommentV2RequestBean
 * from the mode, the text, the attachment or the chosen stamp, and on success resets the bar and
 * notifies the FanfeedDetailFragment given to setFragment.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview.renewal;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.renewal.data.comment_info;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetStampListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetStampListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.PostFCTFeedCommentV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetStampListV2Task;
import com.brinoren.sfs.libapi.task.renewal.PostFCTFeedCommentV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.renewal.CustomRadiusNetworkImageView;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.PostCommentStampGridAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostAttachmentData;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostFeedDeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * The layout is inflated with this view as its root, so rootView and this view are the same
 * object. Its LayoutParams are cast to FrameLayout.LayoutParams in several places, so the parent
 * must supply that type.
 */
public class PostCommentView extends RelativeLayout {
    /**
     * Platform line separator, which is "\n" on Android; getPostTextLineNum splits the comment on
     * it to count hard line breaks.
     */
    private static final String BR = System.getProperty("line.separator");

    private Context context = null;
    private View rootView = null;
    private GridView stampGridView = null;
    private RelativeLayout baseView = null;
    private ImageView collectionListImage = null;
    private RelativeLayout commentBaseView = null;
    private CustomRadiusNetworkImageView collectionImage = null;
    private ImageView deviceImage = null;
    private ImageView closeCollectionImage = null;
    private EditText editText = null;
    private ImageView stampListImage = null;
    private ImageView postImage = null;
    private RelativeLayout imageSetView = null;
    private ImageView stampImage = null;
    private ImageView closeStampImage = null;
    private View borderlineView = null;

    /**
     * One busy flag shared by the stamp list load and the comment post, so while either request is
     * in flight the other is refused. Each task listener callback clears it.
     */
    private boolean isRequesting = false;
    /**
     * Set by setCommentData; a negative value is sent as null in the post request.
     */
    private int articleNo = 0;
    private int feedType = 0;
    private PostCommentStampGridAdapter gridAdapter;
    /**
     * Grid position of the chosen stamp, -1 when none is chosen. checkPostInput refuses a stamp
     * post while it is negative, and the send path uses it to read the stamp id from gridAdapter.
     */
    private int selectStampPosition = -1;
    /**
     * Paging counters for the stamp grid. totalDataCount starts at -1 and offset at 0, so the
     * first getData passes its offset == totalDataCount guard; after the first non-empty response
     * both are set to the list length, which makes later loads return early.
     */
    private int totalDataCount = -1;
    private int offset = 0;
    /**
     * Comment being replied to, or null for a top-level comment. Its comment_seq becomes
     * parent_comment_seq in the request, and whether it is null picks the hint text.
     */
    private comment_info commentInfo;
    /**
     * Attachment shown in collection mode. setViewCollectionResult builds it with type 2 from a
     * collection_info and type 1 from a device picture, then changes it to type 4 for a video
     * thumbnail.
     */
    private PostAttachmentData mPostAttachmentData = null;
    private int collectionKind = -1;
    private ImageLoader imageLoader;

    /**
     * Owning fragment and its type from setFragment. The attach button and the post-success
     * callbacks act only when fragmentType is 1, while the entry and profile handlers cast
     * mFragment to FanfeedDetailFragment without checking the type.
     */
    private Fragment mFragment = null;
    private int fragmentType = -1;
    /**
     * One of the DISP_TYPE_* values; changeMenu, changeLayout, checkPostInput and the request
     * builder all branch on it.
     */
    private int mode = 0;
    private static final int DISP_TYPE_COMMENT = 0;
    private static final int DISP_TYPE_COMMENT_COLLECTION = 1;
    private static final int DISP_TYPE_STAMP = 2;

    /**
     * Last text line count from getPostTextLineNum, clamped to the field's maxLines. changeLayout
     * turns it into an extra height of (bkLineCount - 1) * oneLineTextHeight / 2 dp; for 3 lines
     * that is 2 * 30 / 2 = 30 dp.
     */
    private int bkLineCount = 1;
    /**
     * Set by isViewKeyboard while the soft keyboard is reported as shown. While true, changeLayout
     * leaves the root height alone and pins baseView to the bottom of it instead.
     */
    private boolean viewKeyboardFlag = false;
    private boolean isMember = false;
    /**
     * True until setIsMember finishes; the stamp button's focus listener ignores focus changes
     * until then.
     */
    private boolean firstViewFlag = true;

    /**
     * These sizes hold dp numbers only until initViewAreaSizeSetting overwrites each of them with
     * pixels. All later layout code treats them as pixels, so the conversion must run exactly once
     * and before any layout.
     */
    private int COMMENT_AREA_HEIGHT = 50;
    private int IMAGE_AREA_HEIGHT = 82;
    private int VIEW_STAMP_AREA_OFFSET = 62;

    private int BORDER_LINE = 1;
    private int CORNER_RADIUS20 = 20;
    private int MARGIN2 = 2;
    private int MARGIN3 = 3;
    private int MARGIN4 = 4;
    private int MARGIN6 = 6;
    private int MARGIN7 = 7;
    private int MARGIN8 = 8;
    private int MARGIN10 = 10;
    private int MARGIN12 = 12;
    private int MARGIN16 = 16;
    private int MARGIN18 = 18;
    /**
     * Not converted to pixels; EditText.setTextSize(float) reads the value as sp.
     */
    private final float INPUT_TEXT_FONT_SIZE = 13f;
    private int ICON_SIZE_SS = 18;
    private int ICON_SIZE_S = 30;
    private int ICON_SIZE_M = 34;

    private int COMMENT_SIZE = 36;
    private int IMAGE_SIZE = 60;
    /**
     * Derived from the display width in initViewAreaSizeSetting; stampAreaSize is the height of
     * the stamp preview band and stampListAreaHeight the height of the grid.
     */
    private int cellSize = 0;
    private int cellMargin = 0;
    private int stampSize = 0;
    private int stampAreaSize = 0;
    private int stampListAreaHeight = 0;
    private int dispNum;

    /**
     * Maximum text lines: 11 in plain mode and 7 when an attachment preview takes part of the
     * height.
     */
    private final int NEW_LINE_MAX_MODE0 = 11;
    private final int NEW_LINE_MAX_MODE1 = 7;

    /**
     * Button states passed to imageButtonStateChange; each button's tag stores the state last
     * drawn.
     */
    private final int IMAGE_STATE_INACTIVE = 0;
    private final int IMAGE_STATE_NORMAL = 1;
    private final int IMAGE_STATE_ACTIVE = 2;

    private final int IMAGE_LIST_COLLECTION = 0;
    private final int IMAGE_LIST_STAMP = 1;
    private final int IMAGE_LIST_POST = 2;

    /**
     * One text line in dp; changeLayout uses it as the field height for one line and adds half of
     * it per extra line.
     */
    private final int oneLineTextHeight = 30;//1行のテキストの高さ

    /**
     * onTextChanged records where the latest edit started and how many characters it inserted, so
     * afterTextChanged can cut any overflow from the end of that inserted range.
     */
    private final int commentTextMaxNum = 600;//コメントの最大文字数
    private int editStartPoint = 0;//コメントの入力した文字のスタートポイント
    private int editCount = 0;//コメントの入力した文字数

    /**
     * membershipNumber is -1 while unknown. noNickNameFlag routes taps to the profile screen.
     * nickNameGetPrepareFlag is true from setIsMember until the lookup resolves, and
     * reservedKeyboardFlag records a keyboard request made during that time.
     */
    private int membershipNumber = -1;
    private boolean noNickNameFlag = false;
    private GetSFSUserInfoV2ResponseBean.DataAttr userData = null;
    private String nickName = "";
    private boolean reservedKeyboardFlag = false;
    private boolean nickNameGetPrepareFlag = false;

    /**
     * Each constructor stores the context and runs initialize. The context is cast to Activity
     * there, so it has to be an Activity.
     */
    public PostCommentView(Context context) {
        super(context);
        print("PostCommentView 1 start ::");
        this.context = context;
        initialize();
    }

    public PostCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        print("PostCommentView 2 start ::");
        this.context = context;
        initialize();
    }

    public PostCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        print("PostCommentView 3 start ::");
        this.context = context;
        initialize();
    }

    /**
     * 初期設定処理
     */
    private void initialize() {
        // The order matters: inflate fills the view fields everything else uses,
        // initViewAreaSizeSetting converts sizes before any layout math, and the button tags are
        // set to -1 before the first imageButtonStateChange parses them. It ends by laying out the
        // bar in plain comment mode.
        print("initialize start ::");
        // 画面の構成を生成.
        inflate(R.layout.view_module_post_comment);

        //画面の構成 各Viewの大きさ設定
        initViewAreaSizeSetting();

        // The loader comes from the application object reached through the Activity; the stamp
        // grid adapter and the collection image both use it.
        imageLoader = ((TenantApplication) ((Activity) context).getApplication()).getImageLoader();

        editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
        editText.setTextSize(INPUT_TEXT_FONT_SIZE);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the buttons in step with the text, caps the length at commentTextMaxNum and
        // re-lays the bar out when the line count changes.
        editText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStartPoint = start;
                editCount = count;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(final Editable s) {
                print("afterTextChanged s.toString().length() :: " + s.toString().length());
                // Any text makes the stamp button inactive and disabled and the send button
                // active. Empty text re-enables the stamp button only in plain mode, because it
                // stays inactive while an attachment is shown.
                if (s.toString().length() > 0) {
                    imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_INACTIVE);
                    imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_ACTIVE);
                    stampListImage.setEnabled(false);
                } else {
                    if (mode == DISP_TYPE_COMMENT) {
                        imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_NORMAL);
                        stampListImage.setEnabled(true);
                    }
                    imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
                }

                int length = s.toString().length();
                // Example: 595 characters, then 10 pasted at the end gives start 595, count 10 and
                // length 605, so overSize is 5 and replace(600, 605) keeps the first 5 pasted
                // characters. The replace changes the text, so the watcher runs again with 600
                // characters and does not trim.
                if (length > commentTextMaxNum) {
                    int overSize = length - commentTextMaxNum;
                    print("afterTextChanged length :: " + length + " commentTextMaxNum :: " + commentTextMaxNum + " editStartPoint :: " + editStartPoint + " editCount :: " + editCount + " overSize :: " + overSize);
                    s.replace((editStartPoint + editCount) - overSize, editStartPoint + editCount, "");
                    Toast.makeText(context, R.string.postfeed_comment_character_limit, Toast.LENGTH_SHORT).show();
                }

                print("afterTextChanged s :: " + s + " BR :: " + BR);
                // Counts both hard breaks and soft wraps, using the field's current width.
                int lineCount = getPostTextLineNum(s.toString());

                print("afterTextChanged lineCount :: " + lineCount + " bkLineCount :: " + bkLineCount);

                // 行数の変化しかheight変更調整処理は呼び出されない
                if (bkLineCount != lineCount) {

                    // Clamping to maxLines stops the bar from growing past 11 lines in plain mode
                    // or 7 in attachment mode; the field scrolls instead.
                    bkLineCount = lineCount;

                    if (Build.VERSION.SDK_INT >= 16) {
                        int mLine = editText.getMaxLines();
                        if (bkLineCount >= mLine) {
                            bkLineCount = editText.getMaxLines();
                        }
                    } else {
                        int mLine = TextViewCompat.getMaxLines(editText);
                        if (bkLineCount >= mLine) {
                            bkLineCount = mLine;
                        }
                    }
                    changeLayout();
                }
            }
        });
        // Until setIsMember runs, the field cannot take focus, and a tap goes to the member entry
        // screen.
        editText.setOnClickListener(entryMemberClickListener);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);

        // Copies the tapped cell's drawable into the preview. checkDrawable keeps the previous
        // preview, so the layout is redone only when the preview goes from empty to filled or
        // back. changeLayout sizes stamp mode by whether the preview has a drawable, so swapping
        // one stamp for another needs no re-layout.
        AdapterView.OnItemClickListener stampGridItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CustomAnimationNetworkImageView stampCNIV = (CustomAnimationNetworkImageView) view.findViewById(R.id.list_row_module_postcomment_stamp_item_image);
                selectStampPosition = position;

                Drawable checkDrawable = null;
                if (stampCNIV != null) {
                    checkDrawable = stampImage.getDrawable();
                    print("stampGridItemClickListener drawable :: " + checkDrawable);
                    stampImage.setImageDrawable(stampCNIV.getDrawable());
                }

                // スタンプ画像の有無が変わった場合のみレイアウトを更新
                if (checkDrawable == null) {
                    if (stampImage.getDrawable() != null) {
                        changeLayout();
                        imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_ACTIVE);
                    }
                } else {
                    if (stampImage.getDrawable() == null) {
                        changeLayout();
                        imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
                    }
                }
            }
        };

        gridAdapter = new PostCommentStampGridAdapter(context, imageLoader);
        stampGridView.setAdapter(gridAdapter);
        // The column count and dispNum come from integer resources. The spacing and padding use
        // MARGIN12, which is already in pixels here.
        int colNum = getResources().getInteger(R.integer.fanfeed_detail_post_comment_grid_columns_num);
        dispNum = getResources().getInteger(R.integer.fanfeed_detail_post_comment_grid_disp_num);
        stampGridView.setNumColumns(colNum);
        stampGridView.setVerticalSpacing(MARGIN12);
        stampGridView.setPadding(MARGIN12, MARGIN12, 0, 0);

        collectionImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        deviceImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        stampGridView.setOnItemClickListener(stampGridItemClickListener);
        stampGridView.setOnScrollListener(gridScrollListener);

        collectionListImage.setOnClickListener(entryMemberClickListener);
        closeCollectionImage.setOnClickListener(closeCollectionImageClickListener);

        stampListImage.setOnClickListener(entryMemberClickListener);
        // After setIsMember, gaining focus can open stamp mode and losing focus closes it, both
        // through stampListTouch.
        stampListImage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                print("stampListImage firstViewFlag :: " + firstViewFlag + " b :: " + b + " viewKeyboardFlag :: " + viewKeyboardFlag);
                if (firstViewFlag) return;

                stampListTouch(b);
            }
        });

        closeStampImage.setOnClickListener(closeStampImageClickListener);

        // Consuming touches on the stamp preview keeps them from reaching rootView's handler,
        // which would close the keyboard.
        imageSetView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Every touch on the bar's background is consumed. If the keyboard is shown, it is hidden.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (viewKeyboardFlag) {

                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
                return true;
            }
        });

        postImage.setOnClickListener(entryMemberClickListener);

        // -1 matches no state, so the three calls that follow each set a button image.
        collectionListImage.setTag(-1);
        stampListImage.setTag(-1);
        postImage.setTag(-1);
        imageButtonStateChange(IMAGE_LIST_COLLECTION, IMAGE_STATE_NORMAL);
        imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_NORMAL);
        imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);

        // With POSTCOMMENT_USE_STAMP at 0 the stamp button is hidden, and changeLayout widens the
        // text field by the space it would have used.
        if (context.getResources().getInteger(R.integer.POSTCOMMENT_USE_STAMP) == 0) {
            //スタンプは使わないので非表示
            stampListImage.setVisibility(GONE);
        }

        firstViewFlag = true;

        reservedKeyboardFlag = false;

        changeMenu();

        print("initialize end ::");
    }

    /*
    改行と表示幅による折り返しを含めたテキストの行数を取得
     */
    private int getPostTextLineNum(String s) {

        // Splits on BR with limit -1, so trailing empty lines still count. "ab\n" gives two pieces
        // and 2 lines. Each piece wider than the field adds its width divided by the field width,
        // rounded down: a 250 px piece in a 100 px field adds 2, and a 150 px piece adds 1.
        int lineCount = 0;

        String[] ss = s.toString().split(BR, -1);
        print("getPostTextLineNum ss.length :: " + ss.length);
        lineCount = ss.length;

        for (int i = 0; i < ss.length; i++) {

            // Layout.getDesiredWidth measures the unwrapped width of the piece with the field's
            // own paint, so it matches the font size set in initialize.
            int thisSize = (int) Layout.getDesiredWidth(ss[i], editText.getPaint());
            print("getPostTextLineNum ss[" + i + "] :: " + ss[i] + " thisSize :: " + thisSize + " editText.getWidth() :: " + editText.getWidth());

            if (thisSize > editText.getWidth()) {

                int h = thisSize / editText.getWidth();
                lineCount += h;

            }

        }

        return lineCount;
    }

    /**
     * 画面の構成を生成.
     *
     * @param id リソースID
     */
    private void inflate(int id) {

        print("inflate start ::");

        // With a non-null root, LayoutInflater attaches the inflated views to this view and
        // returns this view, so rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(id, this);

        print("rootView ::" + rootView);

        // Each lookup is cast to the type the rest of the code uses, so the layout's ids must keep
        // these view types.
        stampGridView = (GridView) findViewById(R.id.stamp_grid_view);
        print("stampGridView ::" + stampGridView);

        baseView = (RelativeLayout) findViewById(R.id.base_view);
        print("baseView ::" + baseView);

        collectionListImage = (ImageView) findViewById(R.id.collection_list_image);
        print("collectionListImage ::" + collectionListImage);

        commentBaseView = (RelativeLayout) findViewById(R.id.comment_base_view);
        print("commentBaseView ::" + commentBaseView);

        collectionImage = (CustomRadiusNetworkImageView) findViewById(R.id.collection_image);
        print("collectionImage ::" + collectionImage);

        deviceImage = (ImageView) findViewById(R.id.device_image);
        print("deviceImage ::" + deviceImage);

        closeCollectionImage = (ImageView) findViewById(R.id.close_collection_image);
        print("closeCollectionImage ::" + closeCollectionImage);

        borderlineView = (View) findViewById(R.id.border_line);
        print("borderlineView ::" + borderlineView);

        editText = (EditText) findViewById(R.id.editText);
        print("editText ::" + editText);

        stampListImage = (ImageView) findViewById(R.id.stamp_list_image);
        print("stampListImage ::" + stampListImage);

        postImage = (ImageView) findViewById(R.id.postfeed_image);
        print("postImage ::" + postImage);

        imageSetView = (RelativeLayout) findViewById(R.id.image_set_view);
        print("imageSetView ::" + imageSetView);

        stampImage = (ImageView) findViewById(R.id.stamp_image);
        print("stampImage ::" + stampImage);

        closeStampImage = (ImageView) findViewById(R.id.stamp_image_close);
        print("postImage ::" + postImage);

        print("inflate end ::");
    }

    /**
     * 画面の構成 各Viewの大きさ設定
     */
    private void initViewAreaSizeSetting() {

        // ディスプレイサイズの取得
        Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
        // Display size from RenewalUtil; only point.x is used, for the stamp cell arithmetic
        // below.
        print("point.x ::" + point.x + " point.y ::" + point.y);

        print("initViewAreaSizeSetting INPUT_TEXT_FONT_SIZE ::" + INPUT_TEXT_FONT_SIZE);

        // Replaces each dp number with its pixel value in the same field. A second call would
        // convert pixels again, which is why this method runs only from initialize.
        ICON_SIZE_SS = RenewalUtil.convertDpToPx(context, ICON_SIZE_SS);
        ICON_SIZE_S = RenewalUtil.convertDpToPx(context, ICON_SIZE_S);
        ICON_SIZE_M = RenewalUtil.convertDpToPx(context, ICON_SIZE_M);
        COMMENT_SIZE = RenewalUtil.convertDpToPx(context, COMMENT_SIZE);
        IMAGE_SIZE = RenewalUtil.convertDpToPx(context, IMAGE_SIZE);
        COMMENT_AREA_HEIGHT = RenewalUtil.convertDpToPx(context, COMMENT_AREA_HEIGHT);
        VIEW_STAMP_AREA_OFFSET = RenewalUtil.convertDpToPx(context, VIEW_STAMP_AREA_OFFSET);
        IMAGE_AREA_HEIGHT = RenewalUtil.convertDpToPx(context, IMAGE_AREA_HEIGHT);

        BORDER_LINE = RenewalUtil.convertDpToPx(context, BORDER_LINE);
        CORNER_RADIUS20 = RenewalUtil.convertDpToPx(context, CORNER_RADIUS20);
        MARGIN2 = RenewalUtil.convertDpToPx(context, MARGIN2);
        MARGIN3 = RenewalUtil.convertDpToPx(context, MARGIN3);
        MARGIN4 = RenewalUtil.convertDpToPx(context, MARGIN4);
        MARGIN6 = RenewalUtil.convertDpToPx(context, MARGIN6);
        MARGIN7 = RenewalUtil.convertDpToPx(context, MARGIN7);
        MARGIN8 = RenewalUtil.convertDpToPx(context, MARGIN8);
        MARGIN10 = RenewalUtil.convertDpToPx(context, MARGIN10);
        MARGIN12 = RenewalUtil.convertDpToPx(context, MARGIN12);
        MARGIN16 = RenewalUtil.convertDpToPx(context, MARGIN16);
        MARGIN18 = RenewalUtil.convertDpToPx(context, MARGIN18);

        print("initViewAreaSizeSetting ICON_SIZE_SS ::" + ICON_SIZE_SS);
        print("initViewAreaSizeSetting ICON_SIZE_S ::" + ICON_SIZE_S);
        print("initViewAreaSizeSetting ICON_SIZE_M ::" + ICON_SIZE_M);

        print("initViewAreaSizeSetting COMMENT_SIZE ::" + COMMENT_SIZE);
        print("initViewAreaSizeSetting IMAGE_SIZE ::" + IMAGE_SIZE);
        print("initViewAreaSizeSetting COMMENT_AREA_HEIGHT ::" + COMMENT_AREA_HEIGHT);

        print("initViewAreaSizeSetting BORDER_LINE ::" + BORDER_LINE);
        print("initViewAreaSizeSetting CORNER_RADIUS20 ::" + CORNER_RADIUS20);
        print("initViewAreaSizeSetting MARGIN2 ::" + MARGIN2);
        print("initViewAreaSizeSetting MARGIN3 ::" + MARGIN3);
        print("initViewAreaSizeSetting MARGIN4 ::" + MARGIN4);
        print("initViewAreaSizeSetting MARGIN6 ::" + MARGIN6);
        print("initViewAreaSizeSetting MARGIN7 ::" + MARGIN7);
        print("initViewAreaSizeSetting MARGIN8 ::" + MARGIN8);
        print("initViewAreaSizeSetting MARGIN10 ::" + MARGIN10);
        print("initViewAreaSizeSetting MARGIN12 ::" + MARGIN12);
        print("initViewAreaSizeSetting MARGIN16 ::" + MARGIN16);
        print("initViewAreaSizeSetting MARGIN18 ::" + MARGIN18);

        print("initViewAreaSizeSetting VIEW_STAMP_AREA_OFFSET ::" + VIEW_STAMP_AREA_OFFSET);
        print("initViewAreaSizeSetting IMAGE_AREA_HEIGHT ::" + IMAGE_AREA_HEIGHT);

        // Five cells fit across the display after two side margins. Example: a 1080 px display
        // with MARGIN12 at 36 px gives cellSize (1080 - 72) / 5 = 201, stampSize 402, and a grid
        // height of 402 + 108 = 510.
        cellSize = (point.x - (MARGIN12 * 2)) / 5;
        cellMargin = cellSize / 3;
        stampSize = cellSize * 2;
        stampAreaSize = stampSize + VIEW_STAMP_AREA_OFFSET;

        stampListAreaHeight = (cellSize * 2) + MARGIN12 * 3;

        print("initViewAreaSizeSetting point.x ::" + point.x + " point.y ::" + point.y);
        print("initViewAreaSizeSetting cellSize ::" + cellSize);
        print("initViewAreaSizeSetting cellMargin ::" + cellMargin);
        print("initViewAreaSizeSetting stampSize ::" + stampSize);
        print("initViewAreaSizeSetting stampAreaSize ::" + stampAreaSize);
        print("initViewAreaSizeSetting stampListAreaHeight ::" + stampListAreaHeight);
    }

    /**
     * スクロール処理
     */
    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        // Asks for the next page when the last grid item becomes visible, unless a request is
        // running or every item has been loaded.
        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

            try {
                print("onScroll offset :: " + offset + " totalDataCount :: " + totalDataCount + " firstVisibleItem :: " + firstVisibleItem + " visibleItemCount :: " + visibleItemCount + " totalItemCount :: " + totalItemCount);

                if (isRequesting) return;

                if (offset == totalDataCount) return;

                if (firstVisibleItem + visibleItemCount >= totalItemCount) {

                    getData(false);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * キーボード表示・非表示時の処理
     *
     * @param isView
     * @param viewHeight
     */
    public void isViewKeyboard(boolean isView, int viewHeight) {

        // The caller reports whether the soft keyboard is shown and how much height the bar may
        // occupy. When shown, the root takes that height and baseView is pushed to its bottom;
        // when hidden, both collapse back to the height for the current mode and line count.
        if (isView) {

            int h = ((FrameLayout.LayoutParams) rootView.getLayoutParams()).height;
            print("isViewKeyboard flp.height :: " + h);

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
            rootView.setLayoutParams(flp);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) baseView.getLayoutParams();
            // Example: viewHeight 900 and a baseView height of 150 give a top margin of 750, which
            // keeps the input row just above the keyboard.
            rlp.topMargin = viewHeight - rlp.height;
            print("isViewKeyboard rlp.topMargin :: " + rlp.topMargin);

            baseView.setLayoutParams(rlp);

            viewKeyboardFlag = true;
            editText.setHint("");

            // The keyboard and the stamp grid are not shown together, so a stamp selection is
            // dropped and the bar returns to plain mode.
            if (mode == DISP_TYPE_STAMP) {
                mode = DISP_TYPE_COMMENT;
                stampImage.setImageDrawable(null);
                selectStampPosition = -1;
                changeMenu();
            }

        } else {

            viewKeyboardFlag = false;

            print("isViewKeyboard close mode :: " + mode);

            if (mode == DISP_TYPE_COMMENT) {

                // Same extra height as in changeLayout: 3 lines give (3 - 1) * 30 / 2 = 30 dp
                // added to the collapsed height.
                int h = (bkLineCount - 1) * oneLineTextHeight / 2;

                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, h));
                rootView.setLayoutParams(flp);

                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, h));
                baseView.setLayoutParams(rlp);

                // An empty field in plain mode also drops the reply target, so the next post is
                // top-level. Attachment mode keeps commentInfo and only picks the hint.
                if (editText.length() == 0) {
                    editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
                    commentInfo = null;
                }

            } else if (mode == DISP_TYPE_COMMENT_COLLECTION) {

                int h = (bkLineCount - 1) * oneLineTextHeight / 2;

                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (COMMENT_AREA_HEIGHT + IMAGE_AREA_HEIGHT) + RenewalUtil.convertDpToPx(context, h));
                rootView.setLayoutParams(flp);

                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (COMMENT_AREA_HEIGHT + IMAGE_AREA_HEIGHT) + RenewalUtil.convertDpToPx(context, h));
                baseView.setLayoutParams(rlp);

                if (editText.length() == 0) {
                    if (commentInfo != null) {
                        editText.setHint(context.getString(R.string.fanfeed_comment_form_input_text));
                    } else {
                        editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
                    }
                }
            }
        }
    }

    /**
     * メンバーフラグを設定
     *
     * @param flag
     */
    public void setIsMember(boolean flag) {

        // Starts the membership and nickname lookup for members and rewires the buttons to their
        // real actions; non-members get the entry screen for every button. nickNameGetPrepareFlag
        // is set for both, but only the member lookup clears it, so for non-members viewKeyboard
        // just records the request.
        print("setIsMember flag :: " + flag);

        isMember = flag;
        nickNameGetPrepareFlag = true;

        if (isMember) {

            // Asynchronous: the field stays focusable from the lines below, and a callback then
            // either keeps it or makes it unfocusable with a profile prompt.
            getMembershipID();

            collectionListImage.setOnClickListener(collectionListImageClickListener);
            stampListImage.setOnClickListener(stampListClickListener);
            postImage.setOnClickListener(postClickListener);
            editText.setOnClickListener(null);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);

        } else {

            collectionListImage.setOnClickListener(entryMemberClickListener);
            stampListImage.setOnClickListener(entryMemberClickListener);
            postImage.setOnClickListener(entryMemberClickListener);
            editText.setOnClickListener(entryMemberClickListener);
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);

        }

        // From here on, stamp button focus changes are acted on.
        firstViewFlag = false;

    }

    /**
     * 会員番号の取得
     */
    private void getMembershipID() {

        //会員番号取得
        print("getMembershipID start :: ");
        // Fetches the subscription status and keeps the membership number only when mbtc is
        // non-zero and a number is present. A number leads to checkUserNickName, while no number,
        // an exception or maintenance ends in errorGetUserData.
        SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
            @Override
            public void onCheckSubscriptionStarted() {

            }

            @Override
            public void onCheckSubscriptionFinished() {

            }
        };

        RequestHelper.checkSubscriptionStatusInAppRequestBean(context, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                try {

                    membershipNumber = -1;
                    SubscriptionStatusInAppResponseBean.DataAttr data = responseBean.getData();
                    if (data != null) {
                        int mbtc = (data.getMbtc() != null) ? data.getMbtc().intValue() : 0;
                        if (mbtc != 0) {
                            if (data.getMbtc_membership_number() != null) {
                                membershipNumber = data.getMbtc_membership_number();
                            }
                        }
                    }

                    if (membershipNumber == -1) {
                        errorGetUserData();
                    } else {
                        checkUserNickName();
                    }

                } catch (Exception ex) {
                    Timber.e(ex, "subscriptionStatusInAppOnResponse");
                    errorGetUserData();
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception ex) {
                Timber.e(ex, "subscriptionStatusInAppOnException");
                errorGetUserData();
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
                Timber.d( "subscriptionStatusInAppOnMentenance");

                errorGetUserData();
            }
        }, progressListener);
    }

    /**
     * ユーザーニックネームの取得
     */
    public void checkUserNickName() {

        // Looks up the user by membershipNumber. A nickname that is non-empty and differs from the
        // unset placeholder string makes the field focusable and shows a keyboard that was asked
        // for during the lookup. Any other result goes to noNickNameDataSet or errorGetUserData.
        print("checkUserNickName start :: ");

        GetSFSUserInfoV2RequestBean param = new GetSFSUserInfoV2RequestBean();
        param.setMembership_number(membershipNumber);

        GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();
        task.set_listener(new GetSFSUserInfoV2TaskListener() {

            @Override
            public void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean responseBean) {

                try {

                    if (responseBean != null && responseBean.getData() != null) {
                        userData = responseBean.getData();
                        nickName = userData.getNickname();
                        // An empty nickname and the unset placeholder both count as having no
                        // nickname.
                        if (nickName.length() == 0 || nickName.equals(context.getString(R.string.unset_nickname))) {
                            noNickNameDataSet();
                        } else {
                            noNickNameFlag = false;
                            nickNameGetPrepareFlag = false;
                            editText.setOnClickListener(null);
                            editText.setFocusableInTouchMode(true);
                            editText.setFocusable(true);
                            // Replays a viewKeyboard request made while the lookup was running.
                            if (reservedKeyboardFlag) {
                                focusKeyboard();
                                reservedKeyboardFlag = false;
                            }
                        }
                    } else {
                        noNickNameDataSet();
                    }

                } catch (Exception e) {
                    Timber.e(e, "GetSFSUserInfoV2OnResponse");
                    errorGetUserData();
                }
            }

            @Override
            public void GetSFSUserInfoV2OnException(Exception ex) {
                Timber.e(ex, "GetSFSUserInfoV2OnException");
                errorGetUserData();
            }

            @Override
            public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean response) {
                Timber.d( "GetSFSUserInfoV2OnMaintenance");
                errorGetUserData();
            }
        });

        task.execute(param);
    }

    /**
     * ニックネームがない場合のデータ設定
     */
    private void noNickNameDataSet() {

        // The field becomes a button that opens the profile screen. A keyboard request made during
        // the lookup is replayed; with noNickNameFlag set, focusKeyboard shows the nickname toast
        // instead.
        editText.setOnClickListener(noNickNameClickListener);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        noNickNameFlag = true;
        nickNameGetPrepareFlag = false;
        if (reservedKeyboardFlag) {
            focusKeyboard();
            reservedKeyboardFlag = false;
        }

    }

    /**
     * ユーザーデータ取得エラー時のデータ設定
     */
    private void errorGetUserData() {

        // Like noNickNameDataSet, but the reserved keyboard request is dropped and userData is
        // cleared. A later tap then runs viewSetProfileActivity, which retries the lookup instead
        // of opening the profile.
        editText.setOnClickListener(noNickNameClickListener);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        noNickNameFlag = true;
        nickNameGetPrepareFlag = false;
        reservedKeyboardFlag = false;
        userData = null;

    }

    /**
     * The fragment is cast to FanfeedDetailFragment by the click and post handlers, so it must be
     * of that type when those run.
     */
    public void setFragment(final Fragment fragment, final int type) {
        mFragment = fragment;
        fragmentType = type;
    }

    /**
     * Same as the four-argument form with a full reset of the bar.
     */
    public void setCommentData(final int getArticleNo, final int getFeedType, comment_info cmi) {
        setCommentData(getArticleNo, getFeedType, cmi, true);
    }

    /**
     * Stores the target article, feed type and reply target and sets the matching hint. With
     * resetFlag, resetPostCommentData clears the bar and resets the hint again.
     */
    public void setCommentData(final int getArticleNo, final int getFeedType, comment_info cmi, boolean resetFlag) {

        print("setCommentData articleNo :: " + getArticleNo + " feedType ::" + getFeedType + " commentInfo :: " + cmi + " isReload :: " + resetFlag);
        articleNo = getArticleNo;
        feedType = getFeedType;
        commentInfo = cmi;

        if (cmi == null) {
            editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
        } else {
            editText.setHint(context.getString(R.string.fanfeed_comment_form_input_text));
        }

        if (resetFlag) {
            resetPostCommentData();
        }

    }

    /**
     * キーボード表示要求時の処理
     *
     * @param onFlag
     */
    public void viewKeyboard(boolean onFlag) {

        // During the nickname lookup the request is only recorded, and the lookup callbacks show
        // the keyboard later; otherwise the keyboard opens at once. A false flag does nothing.
        print("viewKeyboard isView :: " + onFlag);

        if (editText == null) return;

        if (onFlag) {
            if (nickNameGetPrepareFlag) {
                reservedKeyboardFlag = true;
            } else {
                focusKeyboard();
            }
        }

    }

    /**
     * キーボードを閉じる
     */
    public void hideKeyboard() {
        // Uses the window token of rootView, which is this view, and acts only while the keyboard
        // is reported as shown.
        if (viewKeyboardFlag) {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Without a nickname, the toast appears only when both the membership number and the user data
     * are known, so a failed lookup shows nothing. Otherwise the field takes focus and the soft
     * keyboard is requested for it.
     */
    private void focusKeyboard() {
        if (noNickNameFlag) {

            if (membershipNumber != -1) {
                if (userData != null) {
                    Toast.makeText(context, context.getString(R.string.post_comment_nickname_not_set), Toast.LENGTH_LONG).show();
                }
            }

        } else {

            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    /**
     * 各種設定リセット
     */
    private void resetPostCommentData() {
        // Each mode clears what it owns, and the bar returns to plain mode. Stamp mode leaves the
        // text alone, which is empty in that mode. The reply target is not cleared here.
        if (mode == DISP_TYPE_COMMENT) {
            bkLineCount = 1;
            editText.setText("");
        } else if (mode == DISP_TYPE_COMMENT_COLLECTION) {
            bkLineCount = 1;
            editText.setText("");
            mPostAttachmentData = null;
            mode = DISP_TYPE_COMMENT;
        } else if (mode == DISP_TYPE_STAMP) {
            stampImage.setImageDrawable(null);
            selectStampPosition = -1;
            mode = DISP_TYPE_COMMENT;
        }
        // The default hint is set after the clearing, so it holds whichever branch ran.
        editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
        changeMenu();
    }

    /**
     * 画像ボタンの状態変化
     *
     * @param kind コレクションボタン or スタンプボタン or ポストボタン
     * @param st   0:DISABLE 1:NORMAL 2:ACTIVATE
     */
    private void imageButtonStateChange(int kind, int st) {

        // The tag stores the state last drawn, so an image is set only on a real change. The tag
        // must already hold an integer, which initialize guarantees by setting -1 first.
        if (kind == IMAGE_LIST_COLLECTION) {//collectionListImage
            if (Integer.parseInt(collectionListImage.getTag().toString()) != st) {
                if (st == IMAGE_STATE_INACTIVE) {//0:STATE_DISABLE
                    collectionListImage.setImageResource(R.drawable.icon_pre_photo_d);
                } else if (st == IMAGE_STATE_NORMAL) {//1:STATE_NORMAL
                    collectionListImage.setImageResource(R.drawable.placeholder_comment_attach);
                } else if (st == IMAGE_STATE_ACTIVE) {//2:STATE_ACTIVATE
                    collectionListImage.setImageResource(R.drawable.icon_pre_photo_s);
                }
                collectionListImage.setTag(st);
            }
        } else if (kind == IMAGE_LIST_STAMP) {//stampListImage
            if (Integer.parseInt(stampListImage.getTag().toString()) != st) {
                if (st == IMAGE_STATE_INACTIVE) {//0:STATE_DISABLE
                    stampListImage.setImageResource(R.drawable.icon_input_emoji_d);
                } else if (st == IMAGE_STATE_NORMAL) {//1:STATE_NORMAL
                    stampListImage.setImageResource(R.drawable.icon_input_emoji_n);
                } else if (st == IMAGE_STATE_ACTIVE) {//2:STATE_ACTIVATE
                    stampListImage.setImageResource(R.drawable.icon_input_emoji_s);
                }
                stampListImage.setTag(st);
            }
        } else if (kind == IMAGE_LIST_POST) {//postImage
            if (Integer.parseInt(postImage.getTag().toString()) != st) {
                if (st == IMAGE_STATE_INACTIVE) {//0:STATE_DISABLE
                    postImage.setImageResource(R.drawable.icon_comment_send_d);
                } else if (st == IMAGE_STATE_NORMAL) {//1:STATE_NORMAL
                    postImage.setImageResource(R.drawable.icon_comment_send_n);
                } else if (st == IMAGE_STATE_ACTIVE) {//2:STATE_ACTIVATE
                    postImage.setImageResource(R.drawable.icon_comment_send_s);
                }
            }
            postImage.setTag(st);
        }
    }

    /**
     * 画面モードに応じたエリアのデザイン変更処理
     */
    private void changeMenu() {

        // Restyles the bar for the current mode and then calls changeLayout. Callers change mode
        // first and call this afterwards.
        print("changeMenu mode :: " + mode);

        if (mode == DISP_TYPE_COMMENT) {

            editText.setEnabled(true);
            editText.setMaxLines(NEW_LINE_MAX_MODE0);

            if (editText.length() > 0) {
                stampListImage.setEnabled(false);
            } else {
                stampListImage.setEnabled(true);
            }

            stampGridView.setVisibility(GONE);
            imageSetView.setVisibility(GONE);

            // A negative inset on the left, right and bottom pushes those stroke edges outside the
            // view, so only the top border line of the base shows.
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(BORDER_LINE, ContextCompat.getColor(context, R.color.COL_COMMENT_LINE));
            gd.setColor(ContextCompat.getColor(context, R.color.COL_DEVIDER));
            Drawable drawable[] = new Drawable[1];
            drawable[0] = gd;
            LayerDrawable ld = new LayerDrawable(drawable);
            ld.setLayerInset(0, -BORDER_LINE, 0, -BORDER_LINE, -BORDER_LINE);
            if (Build.VERSION.SDK_INT >= 16) {
                baseView.setBackground(ld);
            } else {
                baseView.setBackgroundDrawable(ld);
            }

            // The comment field gets a rounded outline that is redrawn on every mode change.
            gd = new GradientDrawable();
            gd.setStroke(BORDER_LINE, ContextCompat.getColor(context, R.color.COL_COMMENT_LINE));
            gd.setCornerRadius(CORNER_RADIUS20);
            gd.setColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));
            if (Build.VERSION.SDK_INT >= 16) {
                commentBaseView.setBackground(gd);
            } else {
                commentBaseView.setBackgroundDrawable(gd);
            }

            collectionImage.setVisibility(GONE);
            deviceImage.setVisibility(GONE);
            closeCollectionImage.setVisibility(GONE);

            borderlineView.setVisibility(GONE);
            editText.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));

            imageButtonStateChange(IMAGE_LIST_COLLECTION, IMAGE_STATE_NORMAL);

            if (editText.length() > 0) {
                imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_INACTIVE);
                imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_ACTIVE);
            } else {
                imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_NORMAL);
                imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
            }

            changeLayout();

        } else if (mode == DISP_TYPE_COMMENT_COLLECTION) {

            // In attachment mode the stamp button is disabled whatever the text.
            stampListImage.setEnabled(false);
            editText.setMaxLines(NEW_LINE_MAX_MODE1);

            if (Build.VERSION.SDK_INT >= 16) {
                int mLine = editText.getMaxLines();
                if (bkLineCount >= mLine) {
                    bkLineCount = editText.getMaxLines();
                } else {
                    int mLines = TextViewCompat.getMaxLines(editText);
                    if (bkLineCount >= mLines) {
                        bkLineCount = mLines;
                    }
                }
            }

            stampGridView.setVisibility(GONE);
            imageSetView.setVisibility(GONE);

            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(BORDER_LINE, ContextCompat.getColor(context, R.color.COL_COMMENT_LINE));
            gd.setColor(ContextCompat.getColor(context, R.color.COL_DEVIDER));
            Drawable drawable[] = new Drawable[1];
            drawable[0] = gd;
            LayerDrawable ld = new LayerDrawable(drawable);
            ld.setLayerInset(0, -BORDER_LINE, 0, -BORDER_LINE, -BORDER_LINE);
            if (Build.VERSION.SDK_INT >= 16) {
                baseView.setBackground(ld);
                print(" baseView.getWidth() :: " + baseView.getWidth() + " baseView.getHeight() ::" + baseView.getHeight());
            } else {
                baseView.setBackgroundDrawable(ld);
            }

            gd = new GradientDrawable();
            gd.setStroke(BORDER_LINE, ContextCompat.getColor(context, R.color.COL_COMMENT_LINE));
            gd.setCornerRadius(CORNER_RADIUS20);
            gd.setColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));
            if (Build.VERSION.SDK_INT >= 16) {
                commentBaseView.setBackground(gd);
            } else {
                commentBaseView.setBackgroundDrawable(gd);
            }

            collectionImage.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));
            deviceImage.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));

            // Type 2 attachments are shown in the network image view, and device attachments of
            // type 1 or 4 in the plain image view.
            if (mPostAttachmentData.type == 2) {
                collectionImage.setVisibility(VISIBLE);
                deviceImage.setVisibility(GONE);
            } else {
                collectionImage.setVisibility(GONE);
                deviceImage.setVisibility(VISIBLE);
            }

            borderlineView.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_LINE));
            borderlineView.setVisibility(VISIBLE);
            editText.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));

            imageButtonStateChange(IMAGE_LIST_COLLECTION, IMAGE_STATE_NORMAL);
            imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_INACTIVE);
            if (editText.length() > 0) {
                imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_ACTIVE);
            } else {
                imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
            }

            changeLayout();

        } else if (mode == DISP_TYPE_STAMP) {

            // Stamp mode shows the grid and starts a stamp list load; getData returns early once
            // the list has been loaded.
            stampListImage.setEnabled(true);

            baseView.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_DEVIDER));

            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(BORDER_LINE, ContextCompat.getColor(context, R.color.COL_COMMENT_LINE));
            gd.setCornerRadius(CORNER_RADIUS20);
            gd.setColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));
            if (Build.VERSION.SDK_INT >= 16) {
                commentBaseView.setBackground(gd);
            } else {
                commentBaseView.setBackgroundDrawable(gd);
            }

            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) commentBaseView.getLayoutParams();
            print(" commentBaseView.x :: " + rl.leftMargin + " commentBaseView.y ::" + rl.topMargin);
            print(" commentBaseView.w :: " + rl.width + " commentBaseView.h ::" + rl.height);
            editText.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_COMMENT_BASE));

            stampGridView.setVisibility(VISIBLE);
            stampGridView.setBackgroundColor(ContextCompat.getColor(context, R.color.COL_HMENU_BASE));

            imageButtonStateChange(IMAGE_LIST_COLLECTION, IMAGE_STATE_NORMAL);
            imageButtonStateChange(IMAGE_LIST_STAMP, IMAGE_STATE_ACTIVE);
            imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
            getData(true);
            changeLayout();
        }
    }

    /**
     * 画面モードに応じたレイアウトの変更処理
     */
    private void changeLayout() {

        // Computes explicit pixel LayoutParams for every control from the display width, the mode,
        // bkLineCount and, in stamp mode, whether a stamp preview is shown.
        print("changeLayout mode :: " + mode);

        if (mode == DISP_TYPE_COMMENT) {

            Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
            print("point.x ::" + point.x + " point.y ::" + point.y);

            int h = 0;
            int w = 0;

            print("changeLayout mode " + mode + " bkLineCount :: " + bkLineCount);
            // Integer arithmetic in dp: 2 lines give 30 / 2 = 15 dp, and 4 lines give 90 / 2 = 45
            // dp.
            int lineOffset = (bkLineCount - 1) * oneLineTextHeight / 2;

            FrameLayout.LayoutParams flp;
            // While the keyboard is shown, isViewKeyboard owns the root height, and the base is
            // pinned to the bottom of that height.
            if (!viewKeyboardFlag) {
                h = COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, lineOffset);
                flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                rootView.setLayoutParams(flp);
            }

            h = COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, lineOffset);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            if (viewKeyboardFlag) {
                rlp.topMargin = ((FrameLayout.LayoutParams) rootView.getLayoutParams()).height - rlp.height;
            }
            baseView.setLayoutParams(rlp);

            print(" baseView.getWidth() :: " + baseView.getWidth() + " baseView.getHeight() ::" + baseView.getHeight());

            h = ICON_SIZE_M;
            w = ICON_SIZE_M;

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(w, h);
            rl.topMargin = MARGIN8 + RenewalUtil.convertDpToPx(context, lineOffset);
            rl.leftMargin = MARGIN12;
            collectionListImage.setLayoutParams(rl);

            h = COMMENT_SIZE + RenewalUtil.convertDpToPx(context, lineOffset);
            // Example at 3 px per dp on a 1080 px display: 36 + 102 + 36 + 12 + 90 + 36 = 312, so
            // the comment outline is 768 px wide and starts at 174 px.
            w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN4 + ICON_SIZE_S + MARGIN12);

            RelativeLayout.LayoutParams commentBaseLp = new RelativeLayout.LayoutParams(w, h);
            commentBaseLp.topMargin = MARGIN7;
            commentBaseLp.leftMargin = MARGIN12 + ICON_SIZE_M + MARGIN12;
            commentBaseView.setLayoutParams(commentBaseLp);

            print(" editText.getTextSize() :: " + editText.getTextSize() + " lineOffset ::" + lineOffset + " height :: " + RenewalUtil.convertDpToPx(context, (int) editText.getTextSize() + 2 + lineOffset));
            print(" height test :: " + RenewalUtil.convertDpToPx(context, 36));

            // Without the stamp button the field gets the width the button and its gaps would have
            // used.
            if (context.getResources().getInteger(R.integer.POSTCOMMENT_USE_STAMP) == 0) {
                //この条件はスタンプを使用しない
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN10 + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            } else {
                //この条件はスタンプを使用
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN4 + ICON_SIZE_S + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            }

            print(" editText.getTextSize() :: " + editText.getTextSize());

            h = RenewalUtil.convertDpToPx(context, lineOffset + oneLineTextHeight);
            RelativeLayout.LayoutParams rpt = new RelativeLayout.LayoutParams(w, h);
            // Centers the field vertically in the outline: for one line, (108 - 90) / 2 = 9 px at
            // 3 px per dp.
            rpt.topMargin = (commentBaseLp.height - rpt.height) / 2;
            rpt.leftMargin = MARGIN18;
            editText.setLayoutParams(rpt);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams st = new RelativeLayout.LayoutParams(w, h);
            st.topMargin = MARGIN2 + RenewalUtil.convertDpToPx(context, lineOffset);
            // The stamp button sits inside the right end of the outline, measured from the
            // outline's width.
            st.leftMargin = commentBaseLp.width - (MARGIN4 + ICON_SIZE_S + MARGIN6);
            stampListImage.setLayoutParams(st);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams pt = new RelativeLayout.LayoutParams(w, h);
            pt.topMargin = MARGIN10 + RenewalUtil.convertDpToPx(context, lineOffset);
            // The send button is placed against the right edge of the display.
            pt.leftMargin = point.x - (MARGIN12 + ICON_SIZE_S);
            postImage.setLayoutParams(pt);

        } else if (mode == DISP_TYPE_COMMENT_COLLECTION) {

            // Attachment mode has fewer lines, so the stored count is clamped again before it sets
            // the height.
            editText.setMaxLines(NEW_LINE_MAX_MODE1);

            if (Build.VERSION.SDK_INT >= 16) {
                int mLine = editText.getMaxLines();
                if (bkLineCount >= mLine) {
                    bkLineCount = editText.getMaxLines();
                } else {
                    int mLines = TextViewCompat.getMaxLines(editText);
                    if (bkLineCount >= mLines) {
                        bkLineCount = mLines;
                    }
                }
            }

            Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
            print("point.x ::" + point.x + " point.y ::" + point.y);

            int h = 0;
            int w = 0;

            print("changeLayout mode " + mode + " bkLineCount :: " + bkLineCount);
            int lineOffset = (bkLineCount - 1) * oneLineTextHeight / 2;

            FrameLayout.LayoutParams flp;
            if (!viewKeyboardFlag) {
                h = (COMMENT_AREA_HEIGHT + IMAGE_AREA_HEIGHT) + RenewalUtil.convertDpToPx(context, lineOffset);
                flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                rootView.setLayoutParams(flp);
            }

            print("changeLayout mode " + mode + " lineOffset :: " + lineOffset);
            h = (COMMENT_AREA_HEIGHT + IMAGE_AREA_HEIGHT) + RenewalUtil.convertDpToPx(context, lineOffset);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            if (viewKeyboardFlag) {
                flp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                rlp.topMargin = flp.height - rlp.height;
                print("changeLayout mode " + mode + " viewKeyboardFlag :: " + viewKeyboardFlag);
                print("changeLayout mode " + mode + " flp.height :: " + flp.height);
                print("changeLayout mode " + mode + " rlp.height :: " + rlp.height);
            }
            baseView.setLayoutParams(rlp);

            h = ICON_SIZE_M;
            w = ICON_SIZE_M;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(w, h);
            // In attachment mode the image preview takes the top IMAGE_AREA_HEIGHT, so the bottom
            // row moves down by that much.
            rl.topMargin = IMAGE_AREA_HEIGHT + MARGIN8 + RenewalUtil.convertDpToPx(context, lineOffset);
            rl.leftMargin = MARGIN12;
            collectionListImage.setLayoutParams(rl);

            // The outline grows to wrap the preview, a one-pixel divider and the text row.
            h = (COMMENT_SIZE + IMAGE_AREA_HEIGHT + BORDER_LINE) + RenewalUtil.convertDpToPx(context, lineOffset);
            w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN4 + ICON_SIZE_S + MARGIN12);

            RelativeLayout.LayoutParams commentBaseLp = new RelativeLayout.LayoutParams(w, h);
            commentBaseLp.topMargin = MARGIN7;
            commentBaseLp.leftMargin = MARGIN12 + ICON_SIZE_M + MARGIN12;
            commentBaseView.setLayoutParams(commentBaseLp);

            h = IMAGE_SIZE;
            w = IMAGE_SIZE;
            RelativeLayout.LayoutParams iv = new RelativeLayout.LayoutParams(w, h);
            iv.topMargin = MARGIN16;
            iv.leftMargin = MARGIN18;
            collectionImage.setLayoutParams(iv);
            deviceImage.setLayoutParams(iv);

            h = ICON_SIZE_SS;
            w = ICON_SIZE_SS;

            RelativeLayout.LayoutParams clci = new RelativeLayout.LayoutParams(w, h);
            clci.topMargin = MARGIN16 + MARGIN2;
            // The close badge overlaps the top right corner of the preview image.
            clci.leftMargin = IMAGE_SIZE - MARGIN2;
            closeCollectionImage.setLayoutParams(clci);

            closeCollectionImage.setVisibility(VISIBLE);

            if (context.getResources().getInteger(R.integer.POSTCOMMENT_USE_STAMP) == 0) {
                //この条件はスタンプを使用しない
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN10 + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            } else {
                //この条件はスタンプを使用
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN4 + ICON_SIZE_S + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            }

            h = BORDER_LINE;

            RelativeLayout.LayoutParams border = new RelativeLayout.LayoutParams(w, h);
            border.topMargin = MARGIN16 + IMAGE_SIZE + MARGIN6;
            border.leftMargin = MARGIN18;
            borderlineView.setLayoutParams(border);

            borderlineView.setVisibility(VISIBLE);

            if (context.getResources().getInteger(R.integer.POSTCOMMENT_USE_STAMP) == 0) {
                //この条件はスタンプを使用しない
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN10 + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            } else {
                //この条件はスタンプを使用
                w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN4 + ICON_SIZE_S + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);
            }

            h = RenewalUtil.convertDpToPx(context, lineOffset + oneLineTextHeight);

            int IMAGE_SIZE_BORDER_LINE = (IMAGE_AREA_HEIGHT + BORDER_LINE);
            RelativeLayout.LayoutParams rpt = new RelativeLayout.LayoutParams(w, h);
            // Centers the field in the part of the outline below the preview and divider.
            rpt.topMargin = (((commentBaseLp.height - IMAGE_SIZE_BORDER_LINE - rpt.height) / 2) + IMAGE_SIZE_BORDER_LINE);
            rpt.leftMargin = MARGIN18;
            editText.setLayoutParams(rpt);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams st = new RelativeLayout.LayoutParams(w, h);
            st.topMargin = IMAGE_SIZE_BORDER_LINE + MARGIN2 + RenewalUtil.convertDpToPx(context, lineOffset);
            st.leftMargin = commentBaseLp.width - (MARGIN4 + ICON_SIZE_S + MARGIN6);
            stampListImage.setLayoutParams(st);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams pt = new RelativeLayout.LayoutParams(w, h);
            pt.topMargin = IMAGE_SIZE_BORDER_LINE + MARGIN10 + RenewalUtil.convertDpToPx(context, lineOffset);
            pt.leftMargin = point.x - (ICON_SIZE_S + MARGIN12);
            postImage.setLayoutParams(pt);

        } else if (mode == DISP_TYPE_STAMP) {

            Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
            print("point.x ::" + point.x + " point.y ::" + point.y);

            int h = 0;
            int w = 0;

            print("stampImage.getDrawable() ::" + stampImage.getDrawable());
            // スタンプ未選択時はプレビュー領域の分だけ高さを詰める
            int ss = (stampImage.getDrawable() == null) ? stampAreaSize : 0;

            // Using the earlier example, a chosen stamp gives COMMENT_AREA_HEIGHT + 588 + 510, and
            // with no stamp the 588 px band is removed.
            h = COMMENT_AREA_HEIGHT + stampAreaSize + stampListAreaHeight - ss;

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            rootView.setLayoutParams(flp);

            h = COMMENT_AREA_HEIGHT;
            w = point.x;

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w, h);
            // The input row sits under the preview band, and the grid sits under the input row.
            rlp.topMargin = stampAreaSize - ss;
            baseView.setLayoutParams(rlp);

            print(" baseView.getWidth() :: " + baseView.getWidth() + " baseView.getHeight() ::" + baseView.getHeight());

            h = ICON_SIZE_M;
            w = ICON_SIZE_M;

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(w, h);
            rl.topMargin = MARGIN8;
            rl.leftMargin = MARGIN12;
            collectionListImage.setLayoutParams(rl);

            h = COMMENT_SIZE;
            w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN4 + ICON_SIZE_S + MARGIN12);

            RelativeLayout.LayoutParams commentBaseLp = new RelativeLayout.LayoutParams(w, h);
            commentBaseLp.topMargin = MARGIN7;
            commentBaseLp.leftMargin = MARGIN12 + ICON_SIZE_M + MARGIN12;
            commentBaseView.setLayoutParams(commentBaseLp);

            w = point.x - (MARGIN12 + ICON_SIZE_M + MARGIN12 + MARGIN18 + MARGIN4 + ICON_SIZE_S + MARGIN6 + MARGIN4 + ICON_SIZE_S + MARGIN12);

            h = RenewalUtil.convertDpToPx(context, oneLineTextHeight);
            RelativeLayout.LayoutParams rpt = new RelativeLayout.LayoutParams(w, h);
            rpt.topMargin = (commentBaseLp.height - rpt.height) / 2;
            rpt.leftMargin = MARGIN18;
            editText.setLayoutParams(rpt);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams st = new RelativeLayout.LayoutParams(w, h);
            st.topMargin = MARGIN2;
            st.leftMargin = commentBaseLp.width - (MARGIN4 + ICON_SIZE_S + MARGIN6);
            stampListImage.setLayoutParams(st);

            h = ICON_SIZE_S;
            w = ICON_SIZE_S;
            RelativeLayout.LayoutParams pt = new RelativeLayout.LayoutParams(w, h);
            pt.topMargin = MARGIN10;
            pt.leftMargin = point.x - (ICON_SIZE_S + MARGIN12);
            postImage.setLayoutParams(pt);

            h = stampListAreaHeight;
            w = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams sgl = new RelativeLayout.LayoutParams(w, h);
            sgl.topMargin = COMMENT_AREA_HEIGHT + stampAreaSize - ss;
            stampGridView.setLayoutParams(sgl);
            stampGridView.setVisibility(VISIBLE);

            if (ss == 0) {

                h = stampAreaSize;
                w = ViewGroup.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(w, h);
                imageSetView.setLayoutParams(rl2);
                imageSetView.setVisibility(VISIBLE);
                // Alpha 102 of 255 makes the preview band a translucent black overlay.
                imageSetView.setBackgroundColor(Color.argb(102, 0, 0, 0));

                h = stampSize;
                w = stampSize;

                RelativeLayout.LayoutParams det = new RelativeLayout.LayoutParams(w, h);
                det.addRule(RelativeLayout.CENTER_IN_PARENT);
                stampImage.setLayoutParams(det);

                h = ICON_SIZE_S;
                w = ICON_SIZE_S;
                RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(w, h);
                rl3.topMargin = MARGIN12;
                rl3.leftMargin = MARGIN12;
                closeStampImage.setLayoutParams(rl3);

            } else {
                imageSetView.setVisibility(GONE);
            }
        }
    }

    /**
     * コレクションリスト マイカメラ等から取得した画像データセット処理
     *
     * @param objs
     */
    public void setViewCollectionResult(ArrayList<Object> objs) {

        // Only the first element is used. A collection_info and a PostFeedDeviceInfo each replace
        // the current attachment and switch the bar to attachment mode; other types are ignored.
        if (objs == null) return;

        if (objs.size() == 0) return;

        Object obj = objs.get(0);

        if (obj == null) return;

        if (obj instanceof collection_info) {

            collection_info cInfo = (collection_info) obj;

            if (cInfo == null) return;

            int beforeViewSet = -1;

            if (mPostAttachmentData != null)
                beforeViewSet = mPostAttachmentData.type;

            print("setCollectionData start cInfo ::  " + cInfo);

            // The attachment's image comes from the collection URL and is loaded into
            // collectionImage.
            mPostAttachmentData = new PostAttachmentData(-1, 2, null, null, null, cInfo.getImage_url(), cInfo.getCollection_id());

            mPostAttachmentData.attNetworkImageView = collectionImage;
            mPostAttachmentData.attNetworkImageView.setImageUrl(mPostAttachmentData.image_url, imageLoader);

            // Encoded now from whatever bitmap the image view holds. The send path encodes type 2
            // attachments again, so the upload uses the bitmap held at send time.
            BaseMultipartRequestBean.MultipartByte multipartByte = getMultipartByteData(mPostAttachmentData);
            mPostAttachmentData.multipartByte = multipartByte;

            print("setCollectionData mode ::  " + mode + " mPostAttachmentData.type :: " + mPostAttachmentData.type);

            // Already in attachment mode, only the visible preview view is swapped, and the return
            // skips changeMenu because the layout is the same.
            if (mode == DISP_TYPE_COMMENT_COLLECTION) {
                if (beforeViewSet != mPostAttachmentData.type) {
                    collectionImage.setVisibility(VISIBLE);
                    deviceImage.setVisibility(GONE);
                }
                return;
            } else if (mode == DISP_TYPE_STAMP) {
                // Choosing an attachment drops any selected stamp.
                stampImage.setImageDrawable(null);
                selectStampPosition = -1;
                mode = DISP_TYPE_COMMENT_COLLECTION;
            } else {
                mode = DISP_TYPE_COMMENT_COLLECTION;
            }

            if (editText.length() == 0) {
                if (commentInfo != null) {
                    editText.setHint(context.getString(R.string.fanfeed_comment_form_input_text));
                } else {
                    editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
                }
            }

            changeMenu();

        } else if (obj instanceof PostFeedDeviceInfo) {

            Bitmap bmp, bmp2 = null;

            PostFeedDeviceInfo ppi = (PostFeedDeviceInfo) obj;
            if (ppi == null) return;

            // The video branch uses the MediaStore video thumbnail for the item; the picture
            // branch decodes the picture through RenewalUtil.
            Uri orgImageUri;
            /** ギャラリーから取得した動画のサムネイルはこちら */
            if (ppi.mediaType == 3) {

                BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

                orgImageUri = ContentUris.withAppendedId(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, ppi.fieldIndex);

                // Only the thumbnail is loaded for a video; it is both the preview and the
                // attachment bitmap.
                bmp2 = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), ContentUris.parseId(orgImageUri), MediaStore.Video.Thumbnails.MINI_KIND, onlyBoundsOptions);
                bmp = bmp2;
            } else {
                orgImageUri = ContentUris
                        .withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                ppi.fieldIndex);

                bmp = RenewalUtil.createBitmap(context, orgImageUri);
                // A picture that fails to decode leaves the bar unchanged.
                if (bmp == null) return;

                // The preview uses a quarter-size copy, for example 4000 x 3000 to 1000 x 750,
                // while the full bitmap goes into the attachment for upload.
                bmp2 = Bitmap
                        .createScaledBitmap(
                                bmp,
                                bmp.getWidth() / 4,
                                bmp.getHeight() / 4,
                                false);

            }

            if (bmp != null && bmp2 != null) {
                print("setDeviceData start bmp w ::  " + bmp.getWidth() + " h :: " + bmp.getHeight());
                print("setDeviceData start bmp w ::  " + bmp2.getWidth() + " h :: " + bmp2.getHeight());
            }

            deviceImage.setImageBitmap(bmp2);
            // Remembers the previous attachment type so the preview views are swapped only when
            // the kind changes.
            int type = -1;

            if (mPostAttachmentData != null)
                type = mPostAttachmentData.type;

            print("setViewCollectionResult type :: " + type);

            mPostAttachmentData = new PostAttachmentData(-1, 1, orgImageUri, bmp, null, null, -1);

            print("setViewCollectionResult mPostAttachmentData.type :: " + mPostAttachmentData.type);

            mPostAttachmentData.movie_index = ppi.fieldIndex;
            mPostAttachmentData.movie_path = ppi.filePath;
            mPostAttachmentData.movie_time = ppi.movieTime;
            // Video thumbnails are marked with type 4. The request builder maps only types 1 and 2
            // to a comment kind and returns null for any other type.
            if (ppi.mediaType == 3) {
                mPostAttachmentData.type = 4;
            }

            BaseMultipartRequestBean.MultipartByte multipartByte = getMultipartByteData(mPostAttachmentData);
            mPostAttachmentData.multipartByte = multipartByte;

            if (mode == DISP_TYPE_COMMENT_COLLECTION) {
                if (type != mPostAttachmentData.type) {
                    collectionImage.setVisibility(GONE);
                    deviceImage.setVisibility(VISIBLE);
                }
                return;
            } else if (mode == DISP_TYPE_STAMP) {
                stampImage.setImageDrawable(null);
                selectStampPosition = -1;
                mode = DISP_TYPE_COMMENT_COLLECTION;
            } else {
                mode = DISP_TYPE_COMMENT_COLLECTION;
            }

            if (editText.length() == 0) {
                if (commentInfo != null) {
                    editText.setHint(context.getString(R.string.fanfeed_comment_form_input_text));
                } else {
                    editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
                }
            }

            changeMenu();

        }
    }

    /**
     * コレクションリスト マイカメラ画像データ取得処理
     *
     * @param obj
     * @return
     */
    private BaseMultipartRequestBean.MultipartByte getMultipartByteData(PostAttachmentData obj) {

        // Type 1 uploads the stored device bitmap, and every other type uploads the bitmap held by
        // attNetworkImageView. The result is JPEG bytes, or null when there is no bitmap or
        // encoding throws.
        BaseMultipartRequestBean.MultipartByte multipartByte = null;

        try {

            Bitmap bmp = null;
            if (obj.type == 1) {
                bmp = obj.photoBmp;
            } else {
                bmp = obj.attNetworkImageView.getOriginBitmap();
            }

            if (bmp == null) return null;

            byte[] bytePhotoData = new FileUtil(context).jpegBinaryOutput(bmp);
            // The upload file name is the current time in milliseconds.
            String upName = String.valueOf(System.currentTimeMillis());
            multipartByte = new BaseMultipartRequestBean.MultipartByte(bytePhotoData, upName, "image/jpeg");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return multipartByte;
    }

    /**
     * Without a nickname the tap opens the profile flow; otherwise the owning fragment opens the
     * collection list when fragmentType is 1.
     */
    private View.OnClickListener collectionListImageClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (noNickNameFlag) {
                viewSetProfileActivity();
                return;
            }

            if (mFragment == null) return;

            if (fragmentType == 1) ((FanfeedDetailFragment) mFragment).viewCollectionList();

        }
    };

    /**
     * Removes the attachment and its preview, returns to plain mode with its larger line limit and
     * recounts the lines for the wider field before re-laying out.
     */
    private View.OnClickListener closeCollectionImageClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (mode != DISP_TYPE_COMMENT_COLLECTION) return;

            if (mPostAttachmentData.type == 2) {
                collectionImage.setImageBitmap(null);
                collectionImage.setImageUrl(null, null);
                collectionImage.setImageDrawable(null);
            } else {
                deviceImage.setImageDrawable(null);
            }

            mPostAttachmentData = null;
            mode = DISP_TYPE_COMMENT;
            editText.setMaxLines(NEW_LINE_MAX_MODE0);

            int lineCount = getPostTextLineNum(editText.getText().toString());

            print("afterTextChanged lineCount :: " + lineCount + " bkLineCount :: " + bkLineCount);
            bkLineCount = lineCount;

            if (Build.VERSION.SDK_INT >= 16) {
                int mLine = editText.getMaxLines();
                if (bkLineCount >= mLine) {
                    bkLineCount = editText.getMaxLines();
                }
            } else {
                int mLine = TextViewCompat.getMaxLines(editText);
                if (bkLineCount >= mLine) {
                    bkLineCount = mLine;
                }
            }

            // With no text and no keyboard, closing the attachment also drops the reply target.
            if (editText.length() == 0 && !viewKeyboardFlag) {
                commentInfo = null;

                editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
            }

            changeMenu();
        }
    };

    /**
     * Without a nickname the tap opens the profile flow; otherwise it asks to open stamp mode.
     */
    private View.OnClickListener stampListClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (noNickNameFlag) {
                viewSetProfileActivity();
                return;
            }
            stampListTouch(true);
        }
    };

    /**
     * Clears the selected stamp and disables sending while staying in stamp mode; changeLayout
     * then collapses the preview band.
     */
    private View.OnClickListener closeStampImageClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (mode != DISP_TYPE_STAMP) return;

            stampImage.setImageDrawable(null);
            selectStampPosition = -1;
            imageButtonStateChange(IMAGE_LIST_POST, IMAGE_STATE_INACTIVE);
            changeLayout();

        }
    };

    /**
     * Used while the user is not a member: each guarded control sends the user to the member entry
     * screen.
     */
    private View.OnClickListener entryMemberClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (mFragment == null) return;
            ((FanfeedDetailFragment) mFragment).viewEntryMemberScreen();
        }
    };

    private View.OnClickListener noNickNameClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            viewSetProfileActivity();
        }
    };

    /**
     * スタンプリストの表示切替処理
     */
    private void stampListTouch(boolean b) {

        // Does nothing while there is text or an attachment. In stamp mode it always returns to
        // plain mode; otherwise it opens stamp mode only when b is true, hiding the keyboard
        // first.
        if (editText.getText().length() > 0) return;

        if (mode == DISP_TYPE_COMMENT_COLLECTION) return;

        print("stampListImage stampListTouch start mode :: " + mode + " isFocus :: " + b + " viewKeyboardFlag :: " + viewKeyboardFlag);

        if (mode == DISP_TYPE_STAMP) {
            mode = DISP_TYPE_COMMENT;
            stampImage.setImageDrawable(null);
            selectStampPosition = -1;

            // Leaving stamp mode with an empty field and no keyboard also drops the reply target.
            if (editText.length() == 0 && !viewKeyboardFlag) {
                commentInfo = null;
                editText.setHint(context.getString(R.string.fanfeed_comment_form_default_text));
            }
        } else {
            if (!b) return;
            mode = DISP_TYPE_STAMP;

            if (viewKeyboardFlag) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                editText.setHint(context.getString(R.string.fanfeed_comment_form_input_text));
            }
        }
        changeMenu();
    }

    /**
     * スタンプリストの取得
     */
    private void getData(final boolean reset) {

        // Starts one stamp list request unless every stamp is loaded or a request is running. The
        // reset argument is not read.
        print("getData start :: ");
        if (offset == totalDataCount) {
            print("getData offset " + offset + " == totalDataCount " + totalDataCount + " :: ");
            return;
        }

        try {
            if (isRequesting) return;
            isRequesting = true;

            GetStampListV2RequestBean param = new GetStampListV2RequestBean();

            GetStampListV2Task task = new GetStampListV2Task();
            task.set_listener(getStampListV2TaskListener);

            task.execute(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only a response whose result code starts with "S" and that has a non-empty stamp
     * list; any failure clears isRequesting and leaves the grid unchanged.
     */
    private GetStampListV2TaskListener getStampListV2TaskListener = new GetStampListV2TaskListener() {

        @Override
        public void GetStampListV2OnResponse(GetStampListV2ResponseBean responseBean) {
            Timber.d( "GetStampListV2OnResponse");
            try {

                if (responseBean != null) {
                    if (responseBean.getHead() != null) {
                        if (responseBean.getHead().getResultCode().startsWith("S")) {
                            if (responseBean.getData().getStamp_list() != null) {
                                if (responseBean.getData().getStamp_list().length > 0) {

                                    Timber.d( "GetStampListV2OnResponse : total_count = %d ", responseBean.getData().getStamp_list().length);

                                    List listData = new ArrayList<>(Arrays.asList(responseBean.getData().getStamp_list()));

                                    if (listData.size() > 0) {
                                        // First load: offset goes from 0 to the list size, for
                                        // example 20, and hasNext is -1 > 20, so false. The empty
                                        // adapter then gets setData.
                                        offset = offset + listData.size();
                                        print("GetStampListV2OnResponse listData.size() :: " + listData.size());
                                        boolean hasNext = (totalDataCount > offset);
                                        if (gridAdapter.getCountInner() <= 0) {
                                            gridAdapter.setData(listData, hasNext);
                                        } else {
                                            gridAdapter.addData(listData, hasNext);
                                        }
                                        gridAdapter.notifyDataSetChanged();
                                    }

                                    // Both counters now equal the list length, so getData and the
                                    // scroll trigger stop requesting.
                                    totalDataCount = responseBean.getData().getStamp_list().length;
                                    offset = totalDataCount;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isRequesting = false;
            }
        }

        @Override
        public void GetStampListV2OnException(Exception ex) {
            isRequesting = false;
            Timber.e(ex, "GetStampListV2OnException");
        }

        @Override
        public void GetStampListV2OnMaintenance(BaseResponseBean response) {
            isRequesting = false;
            Timber.d( "GetStampListV2OnMaintenance");
        }
    };

    /**
     * Without a nickname the tap opens the profile flow; otherwise it sends the comment.
     */
    private View.OnClickListener postClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (noNickNameFlag) {
                viewSetProfileActivity();
                return;
            }
            requestPostFCTFeedV2();
        }
    };

    /**
     * 送信ボタン 投稿処理
     */
    private void requestPostFCTFeedV2() {

        // The busy flag is taken before validation and released on each early return, so two fast
        // taps send only one post.
        if (isRequesting) return;
        isRequesting = true;

        if (!checkPostInput()) {
            isRequesting = false;
            return;
        }

        PostFCTFeedCommentV2RequestBean param = setPostFCTFeedCommentV2RequestBean();

        if (param == null) {
            isRequesting = false;
            return;
        }

        PostFCTFeedCommentV2Task task = new PostFCTFeedCommentV2Task();
        task.set_listener(postFCTFeedCommentV2Task);

        task.execute(param);
    }

    /**
     * 入力内容のチェック
     *
     * @return
     */
    private boolean checkPostInput() {

        // Text modes need at least one character that is not a half-width space, full-width space
        // or newline. Stamp mode needs a selected stamp, and any other mode is refused without a
        // message.
        if (mode == DISP_TYPE_COMMENT || mode == DISP_TYPE_COMMENT_COLLECTION) {
            if (editText.getText().toString().length() < 1) {
                Toast.makeText(context, context.getString(R.string.post_top_message_error_no_text), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (isEmptyStringOnlyCheck(editText.getText().toString())) {
                Toast.makeText(context, context.getString(R.string.post_top_message_error_only_blank_and_newline_text), Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        } else if (mode == DISP_TYPE_STAMP) {

            if (selectStampPosition < 0) {
                Toast.makeText(context, context.getString(R.string.post_top_message_error_no_stamp), Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Builds the request from the current mode. It returns null when attachment mode has no
     * attachment or an attachment of a type other than 1 or 2, or when anything throws;
     * requestPostFCTFeedV2 then sends nothing.
     */
    private PostFCTFeedCommentV2RequestBean setPostFCTFeedCommentV2RequestBean() {

        try {
            PostFCTFeedCommentV2RequestBean param = new PostFCTFeedCommentV2RequestBean();

            if (articleNo > -1) {
                param.setArticle_no(articleNo);
            } else {
                param.setArticle_no(null);
            }

            if (feedType > -1) {
                param.setFeed_type(feedType);
            } else {
                param.setFeed_type(null);
            }

            Integer parentCommentSeq = null;
            if (commentInfo != null) {
                parentCommentSeq = commentInfo.getComment_seq();
            }

            // A comment_seq of -1 is treated like having no reply target.
            if (parentCommentSeq != null && parentCommentSeq == -1) {
                parentCommentSeq = null;
            }

            param.setParent_comment_seq(parentCommentSeq);

            // The comment kind is 0 for plain text, 3 for a type 1 attachment, 4 for a type 2
            // attachment and 2 for a stamp.
            Integer commentKind = -1;

            if (mode == DISP_TYPE_COMMENT) {
                commentKind = 0;
            } else if (mode == DISP_TYPE_COMMENT_COLLECTION) {

                if (mPostAttachmentData == null) return null;

                if (mPostAttachmentData.type == 1) {
                    commentKind = 3;
                } else if (mPostAttachmentData.type == 2) {
                    commentKind = 4;
                } else {
                    return null;
                }

            } else if (mode == DISP_TYPE_STAMP) {
                commentKind = 2;
            }

            param.setComment_kind(commentKind);

            // Stamp posts always send an empty comment string.
            String comment = "";

            if (mode == DISP_TYPE_COMMENT || mode == DISP_TYPE_COMMENT_COLLECTION) {
                if (editText != null) {
                    comment = editText.getText().toString();
                }
            }

            param.setComment(comment);

            Integer collection_id = null;
            if (mode == DISP_TYPE_COMMENT_COLLECTION) {
                collection_id = mPostAttachmentData.collection_id;
            }

            param.setCollection_id(collection_id);

            BaseMultipartRequestBean.MultipartByte multipartByte = null;

            // Type 1 reuses the bytes encoded when the picture was chosen, and type 2 is encoded
            // again from the network image view's current bitmap.
            if (mode == DISP_TYPE_COMMENT_COLLECTION) {

                if (mPostAttachmentData.type == 1) {
                    multipartByte = mPostAttachmentData.multipartByte;
                } else if (mPostAttachmentData.type == 2) {
                    multipartByte = getMultipartByteData(mPostAttachmentData);
                }
            }

            param.setFile(multipartByte);

            Integer stamp_id = null;

            // The stamp id is read from the adapter item at the selected grid position.
            if (mode == DISP_TYPE_STAMP) {
                if (selectStampPosition > -1) {
                    stamp_id = ((GetStampListV2ResponseBean.stamp_info) gridAdapter.getItem(selectStampPosition)).getStamp_id();
                }
            }

            param.setStamp_id(stamp_id);

            return param;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * A result code starting with "E" shows the server's message, and any code other than "S" is
     * ignored. In every case isRequesting is released in the finally block.
     */
    private PostFCTFeedCommentV2TaskListener postFCTFeedCommentV2Task = new PostFCTFeedCommentV2TaskListener() {

        @Override
        public void PostFCTFeedCommentV2OnResponse(PostFCTFeedCommentV2ResponseBean responseBean) {

            try {

                if (responseBean == null) return;
                if (responseBean.getHead() == null) return;

                if (responseBean.getHead().getResultCode().startsWith("E")) {
                    Toast.makeText(context, responseBean.getHead().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!responseBean.getHead().getResultCode().startsWith("S")) {
                    return;
                }

                // The bar is reset before the fragment callbacks, but commentInfo is cleared only
                // after them, so the fragment still receives the replied-to comment.
                resetPostCommentData();

                if (viewKeyboardFlag) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The fragment hears about the post only when fragmentType is 1.
                if (mFragment != null) {
                    if (fragmentType == 1) {
                        ((FanfeedDetailFragment) mFragment).reservedPostCommentScroll(commentInfo);
                        ((FanfeedDetailFragment) mFragment).postCommentSuccess();
                    }
                    commentInfo = null;
                } else {
                    commentInfo = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isRequesting = false;
            }
        }

        @Override
        public void PostFCTFeedCommentV2OnException(Exception ex) {
            // The exception message is shown to the user as a toast.
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            isRequesting = false;
            Timber.e(ex, "PostFCTFeedCommentV2OnException");
        }

        @Override
        public void PostFCTFeedCommentV2OnMaintenance(BaseResponseBean response) {

            // The maintenance response's head message is shown as a toast.
            Toast.makeText(context, response.getHead().getMessage(), Toast.LENGTH_SHORT).show();

            isRequesting = false;
            Timber.d( "PostFCTFeedCommentV2OnMaintenance");
        }
    };

    private boolean isEmptyStringOnlyCheck(String text) {
        if (text.length() == 0) return true;
        text = text.replaceAll(" ", "");                    // 半角スペースを除去
        text = text.replaceAll("　", "");                   // 全角スペースを除去
        text = text.replaceAll("\n", "");                   // 改行を除去
        if (text.length() == 0) return true;
        return false;
    }

    /**
     * ユーザー情報設定画面を起動
     */
    private void viewSetProfileActivity() {

        // With user data, the profile screen opens with it. Without it, the lookup is retried from
        // the step that failed: the membership number when it is still -1, otherwise the nickname.
        if (userData != null) {
            if (mFragment == null) return;
            ((FanfeedDetailFragment) mFragment).viewSetProfileActivity(userData);
        } else {
            if (membershipNumber == -1) {
                getMembershipID();
            } else {
                checkUserNickName();
            }
        }

    }

    /**
     * The body is empty, so every debug string passed in is built and then discarded.
     */
    private void print(String str) {
    }
}
