/*
 * Builds a chat input bar for a live screen: a rounded comment box holding an EditText and a
 * character counter, plus a send icon, all inflated into this RelativeLayout. Each constructor
 * calls initialize, which wires a TextWatcher that caps input at 100 characters, switches the send
 * icon, updates the counter and, when the wrapped line count changes, resizes the bar through
 * changeLayout. The host calls setIsMember to allow typing, setFragment to receive posts,
 * isViewKeyboard or closeKeyboard as the soft keyboard opens or closes, and resetPostCommentData
 * to clear the box. bkLineCount and viewKeyboardFlag are shared by every sizing method and decide
 * the bar's height and position.
 */
package com.brinoren.sfs.tenant.module.live.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;

import timber.log.Timber;

public class LiveChatView extends RelativeLayout {
    /**
     * Cast to Activity in initViewAreaSizeSetting and changeLayout, so this view must be created
     * with an Activity context or those casts throw ClassCastException.
     */
    private Context context = null;

    private View rootView = null;
    private LinearLayout baseView = null;
    private FrameLayout commentBaseView = null;
    private EditText editText = null;
    private TextView wordCountText = null;
    private ImageView postChatImage = null;

    /**
     * Text is handed on only when this is a LiveDetailCompatFragment; if it is null or of another
     * type, the send tap does nothing after validation.
     */
    private Fragment mFragment = null;

    /**
     * Line count currently shown, clamped by the watcher to the EditText's max lines
     * (NEW_LINE_MAX, set in changeMenu); every sizing method derives the extra height ln from it.
     */
    private int bkLineCount = 1;

    /**
     * While true, the view's own height stays at the keyboard height passed to isViewKeyboard, and
     * changeLayout only moves baseView inside it.
     */
    private boolean viewKeyboardFlag = false; // キーボードの表示有無フラグ
    /**
     * Typing and posting need both isMember and nicknameFlag to be true; both change only through
     * setIsMember.
     */
    private boolean isMember = false;
    private boolean nicknameFlag = false;

    /**
     * These sizes start as dp and are overwritten with pixel values once, by
     * initViewAreaSizeSetting during initialize; from then on every layout calculation treats them
     * as pixels.
     */
    private int COMMENT_AREA_HEIGHT = 50;
    private int BORDER_LINE = 1;
    private int CORNER_RADIUS20 = 20;
    private int MARGIN4 = 4;
    private int MARGIN10 = 10;
    private int MARGIN12 = 12;
    private int MARGIN18 = 18;

    /**
     * Passed to setTextSize(float), which reads the value as sp.
     */
    private final float INPUT_TEXT_FONT_SIZE = 12;
    private int ICON_SIZE_S = 30;
    private int COMMENT_SIZE = 42;

    /**
     * Applied as the EditText's max lines, so bkLineCount never rises above 3 and the bar grows by
     * at most two extra lines.
     */
    private final int NEW_LINE_MAX = 3;

    /**
     * Compared against the send icon's view tag by imageButtonStateChange, which maps 0, 1 and 2
     * to the three send drawables.
     */
    private final int IMAGE_STATE_INACTIVE = 0; // 非アクティブ
    private final int IMAGE_STATE_NORMAL = 1; // 通常
    private final int IMAGE_STATE_ACTIVE = 2; // アクティブ

    /**
     * dp height of one text line; each extra line adds half of it: ln = (lines - 1) * 30 / 2, so 2
     * lines give 15 dp and 3 lines give 30 dp.
     */
    private final int oneLineTextHeight = 30;

    /**
     * Used by getPostTextLineNum as the split pattern for counting hard line breaks.
     */
    private static final String BR = System.getProperty("line.separator");
    private final int commentTextMaxNum = 100;

    /**
     * Filled by onTextChanged so afterTextChanged knows where the latest insertion ends and can
     * cut the overflow from that insertion rather than from the end of the text.
     */
    private int editStartPoint = 0;
    private int editCount = 0;

    public LiveChatView(final Context context) {
        super(context);

        Timber.d("PostCommentView 1 start ::");
        // context has to be set before initialize, because inflate and the dp conversions read it.
        this.context = context;

        initialize();
    }

    public LiveChatView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        Timber.d("PostCommentView 2 start ::");
        this.context = context;

        initialize();
    }

    public LiveChatView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        Timber.d("PostCommentView 3 start ::");
        this.context = context;

        initialize();
    }

    /**
     * 初期化
     */
    private void initialize() {
        // Order matters: inflate fills the view fields that every later step dereferences, and
        // initViewAreaSizeSetting must convert sizes to pixels before changeMenu runs
        // changeLayout.
        Timber.d("initialize start ::");

        // レイアウト
        inflate(R.layout.view_module_live_chat_view);

        // 領域のサイズを画面解像度に合わせてセット
        initViewAreaSizeSetting();

        // 編集中テキスト
        editText.setTextSize(INPUT_TEXT_FONT_SIZE);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start and count give the range just inserted; afterTextChanged uses their sum as
                // the end of that insertion.
                editStartPoint = start;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Timber.d("afterTextChanged s.toString().length() :: " + s.toString().length());
                // 入力数によって、ボタンの状態を変える
                if (s.toString().length() > 0) {
                    // アクティブ
                    imageButtonStateChange(IMAGE_STATE_ACTIVE);
                } else {
                    // 非アクティブ
                    imageButtonStateChange(IMAGE_STATE_INACTIVE);
                }

                // 入力数の規制処理
                int length = s.toString().length();
                // Example: the box holds 98 characters and 5 are pasted at position 10, so start
                // 10, count 5, length 103, overSize 3, and replace(12, 15) keeps the first 2
                // pasted characters. The replace fires this watcher again; that inner pass sees
                // 100 characters and skips this block.
                if (length > commentTextMaxNum) {
                    int overSize = length - commentTextMaxNum;
                    Timber.d("afterTextChanged length :: " + length + " commentTextMaxNum :: " + commentTextMaxNum + " editStartPoint :: " + editStartPoint + " editCount :: " + editCount + " overSize :: " + overSize);
                    s.replace(editStartPoint + editCount - overSize, editStartPoint + editCount, "");
                    // 上限を超えた分を削除したことを通知
                    Toast.makeText(context, R.string.live_chat_input_character_limit, Toast.LENGTH_SHORT).show();
                    // 編集後の文字数を取得
                    length = s.toString().length();
                }

                Timber.d("afterTextChanged s :: " + s + " BR :: " + BR);
                // 一旦、コメントを改行区切りでリスト化して、文字数・幅と比較して、何行になるかを割り出す
                int lineCount = getPostTextLineNum(s.toString());

                //　行数のレイアウト変更
                Timber.d("afterTextChanged lineCount :: " + lineCount + " bkLineCount :: " + bkLineCount);
                // The layout is rebuilt only when the line count changes. Because the stored value
                // is clamped to max lines, text wrapping to more than 3 lines differs from it on
                // every edit and reruns changeLayout each time.
                if (bkLineCount != lineCount) {
                    bkLineCount = lineCount;
                    // getMaxLines is only on TextView from Jelly Bean on; older versions read it
                    // through TextViewCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (bkLineCount >= editText.getMaxLines()) {
                            bkLineCount = editText.getMaxLines();
                        }
                    } else {
                        int maxLines = TextViewCompat.getMaxLines(editText);
                        if (bkLineCount >= maxLines) {
                            bkLineCount = maxLines;
                        }
                    }
                    changeLayout();
                }

                // 文字数の表示と更新
                wordCountText.setText(length + "/" + commentTextMaxNum);
            }
        });
        // Starts locked: the field cannot take focus, and a tap shows the register or nickname
        // toast until setIsMember enables both.
        editText.setOnClickListener(inValidChatClickListener);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        // 文字数のテキスト初期化 "0/100"
        wordCountText.setText("0/" + commentTextMaxNum);

        // 自分以外をタッチでキーボードを非表示にする
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard only when it is known to be open; returning true consumes
                // every touch that reaches the root view.
                if (viewKeyboardFlag) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
        });

        // 送信ボタン
        postChatImage.setOnClickListener(postClickListener);
        // -1 matches no state, so the first imageButtonStateChange call always sets an image.
        postChatImage.setTag(-1);
        imageButtonStateChange(IMAGE_STATE_INACTIVE);

        // メニュー変更
        changeMenu();

        Timber.d("initialize end ::");
    }

    /**
     * 編集中のコメントが何行になるかを割り出す
     *
     * @param text
     * @return lineCount
     */
    private int getPostTextLineNum(String text) {
        // A limit of -1 keeps trailing empty segments, so "abc" plus a line break counts 2 lines
        // for the empty line under the cursor.
        String[] strings = text.toString().split(BR, -1);
        Timber.d("getPostTextLineNum ss.length :: " + strings.length);
        int lineCount = strings.length;
        for (int i = 0; i < strings.length; i++) {
            int thisSize = (int) Layout.getDesiredWidth(strings[i], editText.getPaint());
            Timber.d("getPostTextLineNum ss[" + i + "] :: " + strings[i] + " thisSize :: " + thisSize + " editText.getWidth() :: " + editText.getWidth());
            // Each segment wider than the field adds its width divided by the field width; with a
            // 600 px field, 1300 px of text adds 2 lines (3 in all), while 1100 px adds only 1.
            if (thisSize > editText.getWidth()) {
                int n = thisSize / editText.getWidth();
                lineCount = lineCount + n;
            }
        }

        return lineCount;
    }

    /**
     * inflate
     * @param layoutResId
     */
    private void inflate(final int layoutResId) {
        Timber.d("inflate start ::");

        // With a non-null parent and attach on, inflate returns that parent, so rootView is this
        // view itself; its FrameLayout.LayoutParams casts assume it sits inside a FrameLayout.
        rootView = LayoutInflater.from(context).inflate(layoutResId, this);
        Timber.d("rootView ::" + rootView);
        baseView = (LinearLayout) findViewById(R.id.base_view);
        Timber.d("baseView ::" + baseView);
        commentBaseView = (FrameLayout) findViewById(R.id.comment_base_view);
        Timber.d("commentBaseView ::" + commentBaseView);
        editText = (EditText) findViewById(R.id.editText);
        Timber.d("editText ::" + editText);
        wordCountText = (TextView) findViewById(R.id.word_count_text);
        postChatImage = (ImageView) findViewById(R.id.post_chat_image);
        Timber.d("postChatImage ::" + postChatImage);

        Timber.d("inflate end ::");
    }

    /**
     * 領域のサイズを画面解像度に合わせてセット
     */
    private void initViewAreaSizeSetting() {
        Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
        Timber.d("point.x ::" + point.x + " point.y ::" + point.y);

        Timber.d("initViewAreaSizeSetting INPUT_TEXT_FONT_SIZE ::" + INPUT_TEXT_FONT_SIZE);
        // Overwrites each dp constant with its pixel value; the display size read above is only
        // logged.
        ICON_SIZE_S = RenewalUtil.convertDpToPx(context, ICON_SIZE_S);
        COMMENT_SIZE = RenewalUtil.convertDpToPx(context, COMMENT_SIZE);
        COMMENT_AREA_HEIGHT = RenewalUtil.convertDpToPx(context, COMMENT_AREA_HEIGHT);
        BORDER_LINE = RenewalUtil.convertDpToPx(context, BORDER_LINE);
        CORNER_RADIUS20 = RenewalUtil.convertDpToPx(context, CORNER_RADIUS20);
        MARGIN4 = RenewalUtil.convertDpToPx(context, MARGIN4);
        MARGIN10 = RenewalUtil.convertDpToPx(context, MARGIN10);
        MARGIN12 = RenewalUtil.convertDpToPx(context, MARGIN12);
        MARGIN18 = RenewalUtil.convertDpToPx(context, MARGIN18);
        Timber.d("initViewAreaSizeSetting ICON_SIZE_S ::" + ICON_SIZE_S);
        Timber.d("initViewAreaSizeSetting COMMENT_SIZE ::" + COMMENT_SIZE);
        Timber.d("initViewAreaSizeSetting COMMENT_AREA_HEIGHT ::" + COMMENT_AREA_HEIGHT);
        Timber.d("initViewAreaSizeSetting BORDER_LINE ::" + BORDER_LINE);
        Timber.d("initViewAreaSizeSetting CORNER_RADIUS20 ::" + CORNER_RADIUS20);
        Timber.d("initViewAreaSizeSetting MARGIN4 ::" + MARGIN4);
        Timber.d("initViewAreaSizeSetting MARGIN10 ::" + MARGIN10);
        Timber.d("initViewAreaSizeSetting MARGIN12 ::" + MARGIN12);
        Timber.d("initViewAreaSizeSetting MARGIN18 ::" + MARGIN18);
        Timber.d("initViewAreaSizeSetting point.x ::" + point.x + " point.y ::" + point.y);
    }

    /**
     * キーボードの開閉に関して
     * @param b trueの場合は開く falseの場合は閉じる
     * @param kbHeight
     */
    public void isViewKeyboard(boolean b, int kbHeight) {
        // キーボードを開く場合
        if (b) {
            Timber.d("isViewKeyboard flp.height :: " + ((FrameLayout.LayoutParams) rootView.getLayoutParams()).height);
            // Opening: the whole view takes the height the caller passes, and baseView is pushed
            // down so its bottom meets that height; for 1000 px with a 150 px bar, topMargin
            // becomes 850.
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, kbHeight);
            rootView.setLayoutParams(flp);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) baseView.getLayoutParams();
            rlp.topMargin = kbHeight - rlp.height;
            Timber.d("isViewKeyboard rlp.topMargin :: " + rlp.topMargin);
            baseView.setLayoutParams(rlp);
            // フラグセット
            viewKeyboardFlag = true;
        } else {
            // Closing: height falls back to the bar height for the current lines, for example 50
            // dp plus 15 dp in pixels for two lines.
            viewKeyboardFlag = false;

            Timber.d("isViewKeyboard close :: ");
            int ln = ((bkLineCount - 1) * oneLineTextHeight / 2);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
            rootView.setLayoutParams(flp);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
            baseView.setLayoutParams(rlp);

            editText.length();
        }
    }

    /**
     * キーボードの開閉フラグ取得
     * @return boolean
     */
    public boolean getViewKeyboardFlag() {
        return viewKeyboardFlag;
    }

    /**
     * キーボードを強制的に閉じる
     */
    public void closeKeyboard() {
        // フラグセット
        viewKeyboardFlag = false;

        // 行数に応じた高さでレイアウトを戻す
        int ln = ((bkLineCount - 1) * oneLineTextHeight / 2);
        // Only restores the collapsed size and clears the flag; it does not ask the input method
        // to hide the keyboard.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
        rootView.setLayoutParams(flp);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
        baseView.setLayoutParams(rlp);
    }

    /**
     * 会員かどうかをセット
     * @param isMember
     */
    public void setIsMember(boolean isMember, boolean nicknameFlag) {
        Timber.d("setIsMember isMember :: " + isMember);
        this.isMember = isMember;
        this.nicknameFlag = nicknameFlag;
        // Both flags true removes the toast listener so taps reach the field and focus it; any
        // other combination restores the locked state from initialize.
        if (this.isMember && this.nicknameFlag) {
            editText.setOnClickListener(null);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.setCursorVisible(true);
        } else {
            editText.setOnClickListener(inValidChatClickListener);
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.setCursorVisible(false);
        }
    }

    /**
     * Fragmentのセット
     * 　コメントした時にこのFragmentから元のFragmentで定義しているメソッドを呼ぶ
     * @param mFragment
     */
    public void setFragment(Fragment mFragment) {
        // Kept so postClickListener can hand the typed text to the fragment.
        this.mFragment = mFragment;
    }

    /**
     * コメントデータをリセットする
     */
    public void resetPostCommentData() {
        // bkLineCount is reset first, so the watcher fired by setText("") counts 1 line, sees no
        // change and leaves the layout to changeMenu.
        bkLineCount = 1;
        editText.setText("");
        wordCountText.setText("0/" + commentTextMaxNum);
        changeMenu();
    }

    /**
     * Checks in order: member, nickname, non-empty text, not only spaces and line breaks, fragment
     * type. The text stays in the box after posting; resetPostCommentData clears it.
     */
    private OnClickListener postClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.d("postClickListener click start mFragment :: " + mFragment);
            Timber.d("postClickListener click start editText.getText() :: " + editText.getText());
            if (!isMember) {
                Toast.makeText(context, "会員登録するとコメントできます", Toast.LENGTH_LONG).show();
                return;
            }
            if (!nicknameFlag) {
                Toast.makeText(context, "ニックネームを設定するとコメントできます", Toast.LENGTH_LONG).show();
                return;
            }
            // Empty text is ignored with no message; the send icon is then inactive.
            if (editText.getText().length() > 0) {
                // 改行と空白のみの場合はバリデーションに掛ける
                if (isEmptyStringOnlyCheck(editText.getText().toString())) {
                    // 空文字だけのコメントは投稿できません
                    Toast.makeText(context, "空白と改行のみの文字列はチャットできません", Toast.LENGTH_LONG).show();
                } else {
                    // Fragmentがセットされている場合のみコメント投稿可能
                    if (mFragment instanceof LiveDetailCompatFragment) {
                        // The keyboard is hidden before the text goes to the fragment, using this
                        // view's window token.
                        if (viewKeyboardFlag) {
                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                        }

                        ((LiveDetailCompatFragment) mFragment).postCheckChat(editText.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * Set on the EditText while typing is locked; it only explains why, with the first unmet
     * condition.
     */
    private OnClickListener inValidChatClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isMember) {
                Toast.makeText(context, "会員登録するとコメントできます", Toast.LENGTH_LONG).show();
            } else {
                if (!nicknameFlag) {
                    Toast.makeText(context, "ニックネームを設定するとコメントできます", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * チャット送信ボタンの状態処理
     * @param state
     */
    private void imageButtonStateChange(int state) {
        // The tag always holds an Integer from setTag; the image changes only when the state
        // differs, and a value outside 0 to 2 updates the tag but not the image.
        if (Integer.parseInt(postChatImage.getTag().toString()) != state) {
            if (state == 0)
                postChatImage.setImageResource(R.drawable.icon_comment_send_d);
            else if (state == 1)
                postChatImage.setImageResource(R.drawable.icon_comment_send_n);
            else if (state == 2)
                postChatImage.setImageResource(R.drawable.icon_comment_send_s);
        }
        postChatImage.setTag(state);
    }

    /**
     * メニュー変更
     */
    private void changeMenu() {
        Timber.d("changeMenu start :: ");
        // Rebuilds both backgrounds on each call, so colours and strokes follow the current pixel
        // sizes.
        editText.setEnabled(true);
        editText.setMaxLines(NEW_LINE_MAX);

        GradientDrawable border = new GradientDrawable();
        border.setStroke(BORDER_LINE, ContextCompat.getColor(context,R.color.COL_COMMENT_LINE));
        border.setColor(ContextCompat.getColor(context, R.color.COL_DEVIDER));

        LayerDrawable borderDraw = new LayerDrawable(new Drawable[]{border});
        // Negative insets push the left, right and bottom stroke edges outside the bounds, so only
        // the top border line of baseView stays visible.
        borderDraw.setLayerInset(0, -BORDER_LINE, 0, -BORDER_LINE, -BORDER_LINE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            baseView.setBackground(borderDraw);
        } else {
            baseView.setBackgroundDrawable(borderDraw);
        }

        GradientDrawable border2 = new GradientDrawable();
        border2.setStroke(BORDER_LINE, ContextCompat.getColor(context,R.color.COL_COMMENT_LINE));
        // Rounded stroke that outlines the comment box around the EditText and counter.
        border2.setCornerRadius(CORNER_RADIUS20);
        border2.setColor(ContextCompat.getColor(context,R.color.COL_COMMENT_BASE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            commentBaseView.setBackground(border2);
        } else {
            commentBaseView.setBackgroundDrawable(border2);
        }
        editText.setBackgroundColor(ContextCompat.getColor(context,R.color.COL_COMMENT_BASE));

        // 入力がある場合はボタン有効
        if (editText.length() > 0) {
            imageButtonStateChange(IMAGE_STATE_ACTIVE);
        } else {
            imageButtonStateChange(IMAGE_STATE_INACTIVE);
        }

        changeLayout();
    }

    /**
     * レイアウト変更
     * 幅・高さ
     */
    private void changeLayout() {
        Timber.d("changeLayout start :: ");
        // Screen width in pixels is the base for every width below.
        Point point = RenewalUtil.getDisplaySize(((Activity) context).getWindowManager(), context);
        Timber.d("point.x ::" + point.x + " point.y ::" + point.y);

        // Integer ln in dp: 0, 15 or 30 for 1, 2 or 3 lines; every height below adds its pixel
        // value.
        int ln = ((bkLineCount - 1) * oneLineTextHeight / 2);
        Timber.d("changeLayout bkLineCount :: " + bkLineCount);

        // With the keyboard open, the view keeps the keyboard height set by isViewKeyboard and is
        // not shrunk here.
        if (!viewKeyboardFlag) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
            rootView.setLayoutParams(flp);
        }

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln));
        if (viewKeyboardFlag) {
            // Keeps the bar at the bottom of the open area; a 1000 px view with a 180 px bar gives
            // topMargin 820.
            rlp.topMargin = ((FrameLayout.LayoutParams) rootView.getLayoutParams()).height - rlp.height;
        }
        Timber.d(" baseView height :: " + (COMMENT_AREA_HEIGHT + RenewalUtil.convertDpToPx(context, ln)));
        Timber.d(" baseView rlp.topMargin :: " + rlp.topMargin);
        baseView.setLayoutParams(rlp);

        Timber.d(" baseView.getWidth() :: " + baseView.getWidth() + " baseView.getHeight() ::" + baseView.getHeight());

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        Timber.d(" rootView.x :: " + flp.leftMargin + " rootView.y ::" + flp.topMargin);
        Timber.d(" rootView.w :: " + flp.width + " rootView.h ::" + flp.height);

        //コメント部分の領域width
        int width = point.x - (MARGIN4 + MARGIN12 + ICON_SIZE_S + MARGIN12);

        int h2 = COMMENT_SIZE + RenewalUtil.convertDpToPx(context, ln);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, h2);
        llp.topMargin = MARGIN4;
        llp.leftMargin = MARGIN12;
        commentBaseView.setLayoutParams(llp);

        int w = point.x - (MARGIN4 + MARGIN12 + ICON_SIZE_S + MARGIN12);
        Timber.d("width :: " + w + " MARGIN12 :: " + MARGIN12);

        Timber.d(" editText.getTextSize() :: " + editText.getTextSize() + " lineOffset ::" + ln + " height :: " + RenewalUtil.convertDpToPx(context, (int) editText.getTextSize() + 2 + ln));

        Timber.d(" height test :: " + RenewalUtil.convertDpToPx(context, 36));

        flp = (FrameLayout.LayoutParams) wordCountText.getLayoutParams();
        Timber.d("flp :: " + flp.width);
        // The field width also leaves room for the counter, using the width in its current layout
        // params.
        int editW = point.x - (MARGIN12 + MARGIN18 + MARGIN18 + MARGIN4 + ICON_SIZE_S + MARGIN12 + flp.width);
        Timber.d("editW :: " + editW);
        Timber.d(" editText.getTextSize() :: " + editText.getTextSize());
        int editH = RenewalUtil.convertDpToPx(context, (oneLineTextHeight + ln));
        FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(editW, editH);
        // Centres the field vertically in the comment box: COMMENT_SIZE (42 dp) against 30 dp
        // leaves about 6 dp above, and both grow by the same ln.
        flp2.topMargin = (llp.height - flp2.height) / 2;
        flp2.leftMargin = MARGIN18;
        editText.setLayoutParams(flp2);

        LinearLayout.LayoutParams rlp5 = new LinearLayout.LayoutParams(ICON_SIZE_S, ICON_SIZE_S);
        // The send icon moves down by the same ln, so it stays level with the bottom of a taller
        // bar.
        rlp5.topMargin = MARGIN10 + RenewalUtil.convertDpToPx(context, ln);
        rlp5.leftMargin = MARGIN4;
        postChatImage.setLayoutParams(rlp5);
        Timber.d("postChatImage :: rlp5.topMargin " + rlp5.topMargin + " rlp5.leftMargin :: " + rlp5.leftMargin + " ICON_SIZE_S :: " + ICON_SIZE_S);
    }

    /**
     * 空白と改行のみのバリデーション
     * @param str
     * @return
     */
    private boolean isEmptyStringOnlyCheck(String str) {
        // 空文字の場合
        if(str.length() == 0){
            return true;
        }

        // スペース、全角スペース、改行のみの場合は除外する
        String repStr = str.replaceAll(" ", "");
        // Only half-width spaces, full-width spaces and "\n" are stripped; tabs or "\r" make the
        // text count as real content.
        repStr = repStr.replaceAll("　", ""); // 全角スペース
        repStr = repStr.replaceAll("\n", "");

        if (repStr.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
