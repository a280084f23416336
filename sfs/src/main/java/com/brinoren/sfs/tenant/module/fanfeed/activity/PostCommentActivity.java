/*
 * Lets a member write a comment on a fan feed post, or a reply to an existing comment, and send it
 * to the server. The two createIntent overloads put the post and, for a reply, the quoted
 * comment's fields into the intent. onCreate rebuilds a CommentModel from those extras, shows
 * either the post body or the quoted comment, and starts a member-certificate request that fills
 * myNickname. Posting goes through the menu item: onOptionsItemSelected sets isRequesting, and
 * postComment checks myNickname and the body before sending. The response listener clears
 * isRequesting and either finishes with RESULT_OK or re-enables the input.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedCommentTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import timber.log.Timber;

public class PostCommentActivity extends ModuleBaseActivity {

    /**
     * Extra keys. The detail-model key and the comment-string key are also reused as keys in the
     * saved-instance Bundle; there the comment string holds the user's draft rather than the
     * quoted comment.
     */
    private static final String PARAM_FANFEED_DETAIL_MODEL = "fanfeed_detail_model";
    private static final String PARAM_ID = "id";
    private static final String PARAM_PARENT_COMMENT_ID = "parent_comment_id";
    private static final String PARAM_ICON = "icon";
    private static final String PARAM_NICKNAME = "nickname";
    private static final String PARAM_ACTUAL_DATE = "param_actual_date";
    private static final String PARAM_COMMENT_STRING = "comment_string";

    // Menu IDs
    private static final int MENU_ID_POST = 1;

    // Member variable
    private EditText bodyEditText;
    private TextView bodyCountText;

    // Data models
    private FanfeedDetailModel detailModel;
    private CommentModel commentModel;

    private LayoutInflater inflater;
    private String myNickname;
    private ProgressDialog progressDialog = null;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Passed to the ImageLoader that onCreate builds for the reply author's icon.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();


    /**
     * Guards against a double post: it is set before postComment runs and is cleared on each
     * validation failure and in each of the three response callbacks.
     */
    private boolean isRequesting;

    /**
     * Intent for a top-level comment: only the post is passed, so onCreate reads the defaults for
     * every other extra.
     */
    public static Intent createIntent(Context packageContext, FanfeedDetailModel detailModel) {
        // parent deetail Post コメントのみ
        Intent intent = new Intent(packageContext, PostCommentActivity.class);
        intent.putExtra(PostCommentActivity.PARAM_FANFEED_DETAIL_MODEL, detailModel);
        return intent;
    }

    /**
     * Intent for a reply: copies the target comment's id, parent id, icon, nickname, raw date and
     * text into separate extras instead of passing the CommentModel itself.
     */
    public static Intent createIntent(Context packageContext, FanfeedDetailModel detailModel, CommentModel commentModel) {
        // Reply->replay
        Intent intent = new Intent(packageContext, PostCommentActivity.class);
        intent.putExtra(PostCommentActivity.PARAM_FANFEED_DETAIL_MODEL, detailModel);
        intent.putExtra(PostCommentActivity.PARAM_ID, commentModel.getId());
        intent.putExtra(PostCommentActivity.PARAM_PARENT_COMMENT_ID, commentModel.getParent_comment_id());
        intent.putExtra(PostCommentActivity.PARAM_ICON, commentModel.getIcon());
        intent.putExtra(PostCommentActivity.PARAM_NICKNAME, commentModel.getNickname());
        intent.putExtra(PostCommentActivity.PARAM_ACTUAL_DATE, commentModel.getActualDate());
        intent.putExtra(PostCommentActivity.PARAM_COMMENT_STRING, commentModel.getComment());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate: %s", savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_fanfeed_post_comment);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // commentModel is an instance field with no initializer, so it is null on every onCreate
        // and this block always runs.
        if (commentModel == null) {
            Intent intent = getIntent();
            detailModel = intent.getParcelableExtra(PostCommentActivity.PARAM_FANFEED_DETAIL_MODEL);
            // -1 is the "not supplied" sentinel for both ids; it becomes null in the CommentModel
            // below.
            int tempId = intent.getIntExtra(PostCommentActivity.PARAM_ID, -1);
            int tempParent = intent.getIntExtra(PostCommentActivity.PARAM_PARENT_COMMENT_ID, -1);
            String tempActualDate = intent.getStringExtra(PostCommentActivity.PARAM_ACTUAL_DATE);
            // Only reply intents carry a date. The raw server string is parsed and replaced by a
            // display string relative to the current time, so the stored model holds the
            // prettified form.
            if (tempActualDate != null) {
                Date today = new Date(System.currentTimeMillis());
                Date target = DateHelper.parseDate(tempActualDate);
                tempActualDate = DateHelper.prettifyDate(today, target, DateHelper.createPrettifyStrings(this));
            }

            // For a top-level comment built from createIntent(context, detailModel), the id and
            // parent are null and the nickname, date, comment and icon are null too.
            commentModel = new CommentModel(tempId == -1 ? null : tempId,
                    tempParent == -1 ? null : tempParent,
                    -1,
                    intent.getStringExtra(PostCommentActivity.PARAM_NICKNAME),
                    tempActualDate,
                    intent.getStringExtra(PostCommentActivity.PARAM_COMMENT_STRING),
                    intent.getStringExtra(PostCommentActivity.PARAM_ICON),
                    detailModel.membershipId(),
                    null);
        }
        // When the activity is recreated, detailModel is read from the intent again here and is
        // then replaced by onRestoreInstanceState.
        Timber.d("onCreate: detailModel=%s", detailModel);


        if (commentModel != null) {
            // A null nickname marks the top-level case, because only the reply intent supplies
            // one; the post's own body text is then shown as the context.
            if (commentModel.getNickname() == null) {
                // Parent Post
                TextView replyParentTextView = (TextView) findViewById(R.id.fanfeed_post_comment_parent_text);
                replyParentTextView.setText(detailModel.bodyText());
                replyParentTextView.setVisibility(View.VISIBLE);
            } else {
                String iconUrl = commentModel.getIcon();
                // Relpy replay
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    CircleImageView imageView = (CircleImageView) findViewById(R.id.fanfeed_post_comment_circle_image_view);
                    requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
                    imageLoader = new ImageLoader(requestQueue, this.imageCache);
                    imageView.setImageUrl(iconUrl, imageLoader);
                }

                String nickname = commentModel.getNickname();
                if (nickname == null) {
                    nickname = getResources().getString(R.string.fanfeed_reply_comment_nickname_no_data);
                }
                TextView nicknameTextView = (TextView) findViewById(R.id.fanfeed_replay_comment_nickname_textView);
                nicknameTextView.setText(nickname);

                String actualDate = commentModel.getActualDate();
                if (actualDate == null) {
                    actualDate = getResources().getString(R.string.fanfeed_reply_comment_actual_date_no_data);
                }
                TextView actualDateTextView = (TextView) findViewById(R.id.fanfeed_replay_comment_actual_date_textView);
                actualDateTextView.setText(actualDate);

                String message = commentModel.getComment();
                if (message == null) {
                    message = getResources().getString(R.string.fanfeed_post_comment_get_comment_failed);
                }

                TextView userCommentTextView = (TextView) findViewById(R.id.fanfeed_replay_comment_data_textView);
                userCommentTextView.setText(message);

                RelativeLayout replyCommentLayout = (RelativeLayout) findViewById(R.id.fanfeed_post_comment_reply_comment_layout);
                replyCommentLayout.setVisibility(View.VISIBLE);
            }
        }

        // ボディテキストの文字数オブザーブ設定
        bodyEditText = (EditText) findViewById(R.id.fanfeed_post_comment_edit_body);
        bodyCountText = (TextView) findViewById(R.id.fanfeed_post_comment_bodytext_count);
        // Keeps the live character count next to the input in step with every edit.
        observeInputCount(bodyEditText, bodyCountText);

        // ボディテキストの最大文字数設定
        int bodyTextMaxCount = getResources().getInteger(R.integer.fanfeed_post_comment_bodytext_max_count);
        ((TextView) findViewById(R.id.fanfeed_post_comment_bodytext_max_count)).setText(
                getString(R.string.fanfeed_post_bodytext_count_separator) + bodyTextMaxCount);

        // ニックネームの取得。
        MemberCertRequestBean memberCertReqBean = new MemberCertRequestBean();
        MemberCertTask memberCertTask = new MemberCertTask();
        memberCertTask.setListener(new MemberCertTaskListener() {
            @Override
            public void memberCertOnResponse(MemberCertResponseBean memberCertResBean) {
                MemberCertResponseBean.DataAttr dataAttr = memberCertResBean.getData();
                if (dataAttr != null && dataAttr.getNickname() != null) {
                    myNickname = dataAttr.getNickname();
                } else {
                    myNickname = null;
                    showAlert(getString(R.string.nickname_required));
                }
            }

            @Override
            public void memberCertOnException(Exception e) {
                Timber.e(e, "memberCertOnException");
                myNickname = null;
                showError(e);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean memberCertResBean) {
                myNickname = null;
                showMaintain(memberCertResBean);
            }
        });
        MemberCertRequestBean[] memberCertReqBeans = {memberCertReqBean};
        // When the task is an AsyncTask, it is started through the New Relic wrapper so the
        // monitoring agent can trace it; the plain execute branch covers any other task type.
        if (!(memberCertTask instanceof AsyncTask)) { // 通信準備
            memberCertTask.execute(memberCertReqBeans);
        } else {
            AsyncTaskInstrumentation.execute(memberCertTask, memberCertReqBeans);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Timber.d("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        detailModel = savedInstanceState.getParcelable(PostCommentActivity.PARAM_FANFEED_DETAIL_MODEL);
        // setText triggers the TextWatcher, so the counter follows the restored draft.
        bodyEditText.setText(savedInstanceState.getString(PostCommentActivity.PARAM_COMMENT_STRING));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the content view exists, so the action bar title and indicator are applied to
        // the inflated layout.
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.title_activity_postcomment), -1);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState");
        outState.putParcelable(PostCommentActivity.PARAM_FANFEED_DETAIL_MODEL, detailModel);
        // Saves the unsent draft so onRestoreInstanceState can put it back after recreation.
        outState.putString(PostCommentActivity.PARAM_COMMENT_STRING, bodyEditText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id MENU_ID_POST is what onOptionsItemSelected matches to start posting.
        MenuItem menuItem = menu.add(Menu.NONE, PostCommentActivity.MENU_ID_POST,
                Menu.NONE, R.string.fanfeed_post_photo_menu_post);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setIcon(R.drawable.module_fanfeed_post_photo_menu_post);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected: %s", item);
        switch (item.getItemId()) {
            case PostCommentActivity.MENU_ID_POST:
                // Taps while a post is in flight are consumed and ignored.
                if (isRequesting) {
                    return true;
                }
                isRequesting = true;
                setControlEnabled(false);

                // postComment returns false only when it rejects the input before sending, so the
                // input is re-enabled here; after a real send, the listener callbacks re-enable it
                // instead.
                if (!postComment()) {
                    setControlEnabled(true);
                }
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resynchronises the counter with the current text when the screen comes back.
        bodyCountText.setText(bodyEditText.getText().length() + "");
    }

    /**
     * Toggles only the edit text's clickability.
     */
    private void setControlEnabled(boolean enabled) {
        bodyEditText.setClickable(enabled);
    }

    private void observeInputCount(final EditText editText, final TextView writeToTextView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 chars via length(), so a character outside the Basic Multilingual
                // Plane, such as many emoji, counts as 2.
                writeToTextView.setText(String.valueOf(s.length()));
            }
        });
    }


    /**
     * Returns true once the request has been handed to RequestHelper, false on a local validation
     * failure. The result then arrives through the listener, which hides the progress dialog and
     * resets isRequesting.
     */
    private boolean postComment() {
        Timber.d("postComment");

        if (myNickname == null) {
            showAlert(getString(R.string.nickname_required));
            isRequesting = false;
            return false;
        }

        // ID
        int id = detailModel.articleNo();

        // 本文
        String bodyText = bodyEditText.getText().toString();
        // Only a completely empty body is rejected; whitespace-only text passes this length check.
        if (bodyText.length() == 0) {
            showAlert(getString(R.string.fanfeed_confirm_post_comment_required));
            isRequesting = false;
            return false;
        }

        // 通信準備
        showProgressDialog(getString(R.string.fanfeed_post_comment_progress_title));

        // Sends the post's article number, the target comment id (null for a top-level comment),
        // the body, and the feed type as its enum ordinal.
        RequestHelper.requestPostFCTFeedComment(
                id, commentModel.getId(), bodyText, detailModel.feedType().ordinal(), new PostFCTFeedCommentTaskListener() {
            @Override
            public void postFCTFeedCommentOnResponse(PostFCTFeedCommentResponseBean postFCTFeedCommentResBean) {
                Timber.d("postFCTFeedOnResponse");
                hideProgressDialog();
                // The alert is shown just before finish(); RESULT_OK tells the caller that a
                // comment was added.
                showAlert(getString(R.string.fanfeed_post_comment_succeeded));
                setResult(RESULT_OK);
                finish();
                isRequesting = false;
            }

            @Override
            public void postFCTFeedCommentOnException(Exception e) {
                Timber.e(e, "postFCTFeedOnException");
                hideProgressDialog();
                showError(e);
                setControlEnabled(true);
                isRequesting = false;
            }

            @Override
            public void postFCTFeedCommentOnMentenance(BaseResponseBean postFCTFeedCommentResBean) {
                Timber.d("postFCTFeedOnMentenance");
                // Shows the maintenance response, then restores the controls so the user can retry
                // later.
                showMaintain(postFCTFeedCommentResBean);
                hideProgressDialog();
                setControlEnabled(true);
                isRequesting = false;
            }
        });
        return true;
    }
}
