/*
 * Lets the user report a feed post or one of its comments. It shows the target's icon, nickname
 * and text, takes a reason in an edit box, and sends it with RequestHelper.requestPostFCTReport
 * when the report menu button is tapped. The target comes from one of the createIntent builders,
 * either as a FanfeedDetailModel or as loose extras. onCreate takes a comment target first, then
 * the model, then the loose extras. The resolved target fields are saved across recreation, and
 * the model and typed text are restored in onRestoreInstanceState. The isRequesting flag is set on
 * tap and cleared on every exit path of the send, so a second report cannot start while one is
 * pending.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTReportResponseBean;
import com.brinoren.sfs.libapi.task.listener.PostFCTReportTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;

import timber.log.Timber;

/**
 * Fanfeed フィード・コメントの通報を行うActivity.
 *
 */
public class PostReportActivity extends ModuleBaseActivity {

    /**
     * Keys shared by the launch intent and the saved-instance bundle; the target nickname, body
     * and icon keys hold the comment's or the feed's values once onCreate has resolved them.
     */
    private static final String PARAM_FANFEED_DETAIL_MODEL = "fanfeed_detail_model";
    private static final String PARAM_EDITING_COMMENT_BODY = "editing_comment_body";
    private static final String PARAM_FANFEED_DETAIL_ARTICLE_NO = "fanfeed_article_no";
    private static final String PARAM_FANFEED_DETAIL_NICKNAME = "fanfeed_nickname";
    private static final String PARAM_FANFEED_DETAIL_BODY = "fanfeed_body";
    private static final String PARAM_FANFEED_DETAIL_ICON = "fanfeed_icon";
    private static final String PARAM_FANFEED_DETAIL_FEEDTYPE = "fanfeed_feed_type";
    private static final String PARAM_COMMENT_ID = "comment_id";
    private static final String PARAM_TARGET_NICKNAME = "target_nick_name";
    private static final String PARAM_TARGET_COMMENT_BODY_TEXT = "comment_body_text";
    private static final String PARAM_TARGET_ICON = "target_icon";

    /**
     * Upper limit on the reason length: postReport rejects longer text, and onCreate shows it as
     * "/2000" beside the counter.
     */
    private static final int bodyTextMaxCount = 2000;

    /**
     * ProgressDialog.
     */
    private ProgressDialog progressDialog = null;

    /**
     * FanfeedDetailModel.
     */
    private FanfeedDetailModel detailModel;

    /**
     * Icon.
     */
    private String iconSrc;

    /**
     * Nickname.
     */
    private String nickName;

    /**
     * Comment body.
     */
    private String commentBody;

    /**
     * CommentId.
     */
    private Integer commentId;

    private ImageLoader imageLoader;

    private ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * 通報用ボタン種別ID.
     */
    private static final int MENU_ID_REPORT = 1;

    // UI
    private EditText bodyEditText;
    private TextView bodyCountText;

    private LayoutInflater inflater;

    /**
     * リクエスト実行クラス.
     */
    private RequestQueue requestQueue;

    // リクエスト処理中.
    private boolean isRequesting;

    /**
     * 起動用のIntentを生成する.
     *
     * @param context    呼び出しもとのコンテキスト
     * @param detailModel 前画面からの models object.
     */
    public static Intent createIntent(Context context, FanfeedDetailModel detailModel) {

        Intent intent = new Intent(context, PostReportActivity.class);
        intent.putExtra(PARAM_FANFEED_DETAIL_MODEL, detailModel);

        return intent;
    }

    /**
     * 起動用のIntentを生成する.
     *
     * @param context    呼び出しもとのコンテキスト
     * @param detailModel 前画面からの models object.
     */
    public static Intent createIntent(Context context, FanfeedDetailModel detailModel, CommentModel model) {

        // Reports a comment: the model identifies the feed, and writing the comment id makes
        // hasExtra(PARAM_COMMENT_ID) true in onCreate, which picks the comment as the target.
        Intent intent = new Intent(context, PostReportActivity.class);
        intent.putExtra(PARAM_FANFEED_DETAIL_MODEL, detailModel);

        intent.putExtra(PARAM_COMMENT_ID, model.getId());
        intent.putExtra(PARAM_TARGET_NICKNAME, model.getNickname());
        intent.putExtra(PARAM_TARGET_COMMENT_BODY_TEXT, model.getComment());
        intent.putExtra(PARAM_TARGET_ICON, model.getIcon());

        return intent;
    }

    /**
     * 起動用のIntentを生成する.
     *
     * @param context    呼び出し元のコンテキスト
     * @param detailModel FanfeedDetailModel
     * @param model       Comment_list_info
     */
    public static Intent createIntent(Context context, FanfeedDetailModel detailModel,
                                      FCTFeedCommentListResponseBean.Comment_list_info model) {

        // Same as the CommentModel builder, but takes the comment from a comment-list response
        // entry.
        Intent intent = new Intent(context, PostReportActivity.class);
        intent.putExtra(PARAM_FANFEED_DETAIL_MODEL, detailModel);

        intent.putExtra(PARAM_COMMENT_ID, model.getId());
        intent.putExtra(PARAM_TARGET_NICKNAME, model.getNickname());
        intent.putExtra(PARAM_TARGET_COMMENT_BODY_TEXT, model.getComment());
        intent.putExtra(PARAM_TARGET_ICON, model.getIcon());

        return intent;
    }

    /**
     * 起動用のIntentを生成する.
     *
     * @param context    呼び出しもとのコンテキスト
     * @param articleNo   FeedDetail: ArticleNo
     * @param nickname    FeedDetail: Nickname
     * @param body        FeedDetail: Body
     * @param iconSrc       FeedDetail: IconSrc
     * @param feedType    FeedDetail: FeedType
     */
    public static Intent createIntent(
            Context context,
            Integer articleNo,
            String nickname,
            String body,
            String iconSrc,
            Integer feedType) {

        // Without a model, postReport reads the article number and feed type back from these
        // extras, with -1 for each one that is missing.
        Intent intent = new Intent(context, PostReportActivity.class);

        intent.putExtra(PARAM_FANFEED_DETAIL_ARTICLE_NO, articleNo);
        intent.putExtra(PARAM_FANFEED_DETAIL_NICKNAME, nickname);
        intent.putExtra(PARAM_FANFEED_DETAIL_BODY, body);
        intent.putExtra(PARAM_FANFEED_DETAIL_ICON, iconSrc);
        intent.putExtra(PARAM_FANFEED_DETAIL_FEEDTYPE, feedType);

        return intent;
    }

    /**
     * 起動用のIntentを生成する.
     *
     * @param context    呼び出しもとのコンテキスト
     * @param articleNo   FeedDetail: ArticleNo
     * @param nickname    FeedDetail: Nickname
     * @param body        FeedDetail: Body
     * @param iconSrc       FeedDetail: IconSrc
     * @param feedType    FeedDetail: FeedType
     */
    public static Intent createIntent(Context context,
                                      Integer articleNo, String nickname, String body, String iconSrc, Integer feedType,
                                      Integer commentId, String targetNickName, String commentBodyText, String targetIconSrc) {

        // Every comment key is written even when its argument is null, so onCreate still takes the
        // comment branch; Bundle returns the -1 default for a null commentId.
        Intent intent = new Intent(context, PostReportActivity.class);

        intent.putExtra(PARAM_FANFEED_DETAIL_ARTICLE_NO, articleNo);
        intent.putExtra(PARAM_FANFEED_DETAIL_NICKNAME, nickname);
        intent.putExtra(PARAM_FANFEED_DETAIL_BODY, body);
        intent.putExtra(PARAM_FANFEED_DETAIL_ICON, iconSrc);
        intent.putExtra(PARAM_FANFEED_DETAIL_FEEDTYPE, feedType);

        intent.putExtra(PARAM_COMMENT_ID, commentId);
        intent.putExtra(PARAM_TARGET_NICKNAME, targetNickName);
        intent.putExtra(PARAM_TARGET_COMMENT_BODY_TEXT, commentBodyText);
        intent.putExtra(PARAM_TARGET_ICON, targetIconSrc);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Timber.d("onCreate: %s", savedInstanceState);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_fanfeed_post_report);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // First start: the target is resolved from the intent, in this order: comment extras, then
        // the model's own nickname, body and icon, then the loose feed extras.
        if (savedInstanceState == null) {

            Intent intent = getIntent();
            detailModel = intent.getParcelableExtra(PARAM_FANFEED_DETAIL_MODEL);

            if (intent.hasExtra(PARAM_COMMENT_ID)) {
                commentId = intent.getIntExtra(PARAM_COMMENT_ID, -1);
                nickName = intent.getStringExtra(PARAM_TARGET_NICKNAME);
                commentBody = intent.getStringExtra(PARAM_TARGET_COMMENT_BODY_TEXT);
                iconSrc = intent.getStringExtra(PARAM_TARGET_ICON);
            } else if (detailModel != null) {
                nickName = detailModel.nickname();
                commentBody = detailModel.bodyText();
                iconSrc = detailModel.icon();
            } else {
                nickName = intent.getStringExtra(PARAM_FANFEED_DETAIL_NICKNAME);
                commentBody = intent.getStringExtra(PARAM_FANFEED_DETAIL_BODY);
                iconSrc = intent.getStringExtra(PARAM_FANFEED_DETAIL_ICON);
            }
        } else {
            // Recreation: the resolved fields come back from onSaveInstanceState, and commentId
            // only if it was saved, so a feed report keeps it null. detailModel is not needed
            // here; onRestoreInstanceState runs after onCreate and restores it before any send can
            // start.
            if (savedInstanceState.containsKey(PARAM_COMMENT_ID)) {
                commentId = savedInstanceState.getInt(PARAM_COMMENT_ID);
            }
            nickName = savedInstanceState.getString(PARAM_TARGET_NICKNAME);
            commentBody = savedInstanceState.getString(PARAM_TARGET_COMMENT_BODY_TEXT);
            iconSrc = savedInstanceState.getString(PARAM_TARGET_ICON);
        }

        // The image loader uses the application's shared request queue.
        requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, imageCache);

        // Icon
        NetworkImageView iconView =
                (NetworkImageView)findViewById(R.id.fanfeed_post_report_target_icon_imageview);
        // A null icon URL hides the icon view.
        if (iconSrc != null) {
            iconView.setImageUrl(iconSrc, imageLoader);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Nickname
        TextView nickNameText = (TextView)findViewById(R.id.fanfeed_post_report_target_nickname_textview);
        // A null nickname falls back to a fixed string resource.
        if (nickName != null) {
            nickNameText.setText(nickName);
        } else {
            nickNameText.setText(getString(R.string.fanfeed_owner_nickname));
        }

        // BodyText
        TextView bodyText = (TextView)findViewById(R.id.fanfeed_post_report_target_body_textview);
        bodyText.setText(commentBody);

        bodyEditText = (EditText) findViewById(R.id.fanfeed_post_report_edit_body);
        bodyCountText = (TextView) findViewById(R.id.fanfeed_post_report_bodytext_count);
        // Sets the starting count and attaches the watcher before the counters are hidden below.
        observInputCount(bodyEditText, bodyCountText);

        TextView bodyTextMaxCountText = (TextView) findViewById(R.id.fanfeed_post_report_bodytext_max_count);
        bodyTextMaxCountText.setText("/" + String.valueOf(bodyTextMaxCount));

        // Both counters are hidden, and the watcher writes only while its view is VISIBLE, so the
        // count also stops updating.
        bodyCountText.setVisibility(View.GONE);
        bodyTextMaxCountText.setVisibility(View.GONE);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // bodyEditText already exists at this point because onCreate has run, so the typed text
        // can be put back directly.
        detailModel = savedInstanceState.getParcelable(PARAM_FANFEED_DETAIL_MODEL);

        bodyEditText.setText(savedInstanceState.getString(PARAM_EDITING_COMMENT_BODY));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Only a non-null model is saved; after a loose-extras launch it restores as null, and
        // postReport falls back to the intent extras, which getIntent still returns after
        // recreation.
        if (detailModel != null) {
            outState.putParcelable(PARAM_FANFEED_DETAIL_MODEL, detailModel);
        }

        outState.putString(PARAM_EDITING_COMMENT_BODY, bodyEditText.getText().toString());

        // putInt needs a primitive, so a null commentId is left out; onCreate checks containsKey
        // for this reason.
        if (commentId != null) {
            outState.putInt(PARAM_COMMENT_ID, commentId);
        }
        outState.putString(PARAM_TARGET_NICKNAME, nickName);
        outState.putString(PARAM_TARGET_COMMENT_BODY_TEXT, commentBody);
        outState.putString(PARAM_TARGET_ICON, iconSrc);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.title_activity_postreport), -1);

        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem item = menu.add(Menu.NONE, MENU_ID_REPORT, Menu.NONE, R.string.fanfeed_post_report_menu_report);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Because the item shows a custom action view, taps reach this listener rather than
        // onOptionsItemSelected, so the send starts here.
        item.setActionView(R.layout.view_module_base_menu_button_report);
        item.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Ignores taps while a send is pending; postReport clears the flag on a validation
                // failure, and each response callback clears it when the send ends.
                if ( isRequesting ) { return; }
                isRequesting = true;

                // Prohibit screen operation during communication.
                setControlEnabled(false);

                // false means validation failed and nothing was sent, so the controls are enabled
                // again here. On true, the failure callbacks enable them again and success
                // finishes the screen.
                if ( !postReport() ) {

                    setControlEnabled(true);
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Timber.d("onOptionsItemSelected: %s", item);

        switch (item.getItemId()) {

            // Up navigation closes without setResult, so the caller sees RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * リクエスト送信を行う.
     *
     * @return true: リクエスト送信開始 false: リクエスト送信失敗
     */
    private boolean postReport() {

        Timber.d("postReport");

        // The article number comes from the model when there is one, otherwise from the intent
        // extra, with -1 when neither has it.
        Integer outArticleNo = -1;
        if ( detailModel != null ) {
            outArticleNo = detailModel.articleNo();
        } else {
            outArticleNo = getIntent().getIntExtra(PARAM_FANFEED_DETAIL_ARTICLE_NO, -1);
        }

        String body = bodyEditText.getText().toString();
        // Empty text is rejected before any request; the flag is reset here so the next tap can
        // try again.
        if ( body.length() == 0) {
            showAlert(getString(R.string.fanfeed_confirm_post_report_required));
            isRequesting = false;
            return false;
        }
        // String length in chars: 2000 passes, and 2001 shows the exceeded message with 2000
        // filled in.
        if(body.length() > bodyTextMaxCount) {
            showAlert(String.format(getString(R.string.fanfeed_post_report_exceeded), bodyTextMaxCount));
            isRequesting = false;
            return false;
        }

        Integer outFeedType = -1;
        if ( detailModel != null ) {
            // The feed type is sent as the enum's ordinal, so reordering that enum changes the
            // number sent; the loose-extras path sends the caller's integer as it is.
            outFeedType = detailModel.feedType().ordinal();
        } else {
            outFeedType = getIntent().getIntExtra(PARAM_FANFEED_DETAIL_FEEDTYPE, -1);
        }

        showProgressDialog(getString(R.string.fanfeed_post_report_progress_title));

        // commentId is null when the report targets the feed itself.
        RequestHelper.requestPostFCTReport(
                outArticleNo,
                commentId,
                outFeedType,
                bodyEditText.getText().toString(),
                new PostFCTReportTaskListener() {

                    @Override
                    public void postFCTReportOnResponse(PostFCTReportResponseBean responseBean) {
                        Timber.d("postFCTReportOnResponse");
                        hideProgressDialog();

                        // Success does not enable the controls again, because the activity
                        // finishes right after with RESULT_OK.
                        showAlert(getString(R.string.fanfeed_post_report_succeeded));

                        setResult(RESULT_OK);
                        finish();

                        isRequesting = false;
                    }

                    @Override
                    public void postFCTReportOnException(Exception e) {

                        Timber.e(e, "postFCTReportOnException");

                        hideProgressDialog();

                        // Failure keeps the screen open with the typed text, so the user can send
                        // again.
                        showError(e);
                        setControlEnabled(true);
                        isRequesting = false;
                    }

                    @Override
                    public void postFCTReportOnMaintenance(BaseResponseBean responseBean) {

                        Timber.d("postFCTReportOnMaintenance");

                        // Maintenance is handled like a failure: the text stays and the button
                        // works again.
                        showMaintain(responseBean);
                        hideProgressDialog();
                        setControlEnabled(true);
                        isRequesting = false;
                    }

                }
        );

        return true;
    }

    /**
     * 画面操作の可否を切り替える.
     */
    private void setControlEnabled(boolean state) {
        // Only the edit box's clickable flag changes; a second send is blocked by isRequesting,
        // not by disabling the button.
        bodyEditText.setClickable(state);
    }

    /**
     * Writes the current length of editText into writeToTextView and keeps it in step as the text
     * changes; for example, typing "abc" shows 3.
     */
    private void observInputCount(EditText editText, final TextView writeToTextView) {
        // 最初に
        if(editText.getText() == null) {
            writeToTextView.setText("0");
        } else {
            writeToTextView.setText(String.valueOf(editText.getText().length()));
        }

        // 変化を監視
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates only while the counter is visible; onCreate hides it, so no updates
                // happen unless it is shown again.
                if (writeToTextView.getVisibility() == View.VISIBLE) {
                    writeToTextView.setText(String.valueOf(s.length()));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
