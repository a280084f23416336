/*
 * Runs the shared logic of a fan-feed article detail screen, hosted either by a ModuleBaseActivity
 * or by a BaseFragment that also implements ICommonAttachmentListener. The host calls bindOnCreate
 * first, then onPostCreate, onResume and the other lifecycle hooks. These methods find the views,
 * draw the article from detailModel, load comments, and route taps to links, likes, replies,
 * reports and sharing. Two server replies fill shared state that later taps read: the subscription
 * check sets currentMemberStatusLevel, and the member certificate sets the viewer's membership id
 * on the meta view. Detail requests rebuild detailModel after a like or a posted comment, and
 * redraw it through setCommonView.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity.attachment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedCommentTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedIineListActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedOtherProfileActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostCommentActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostReportActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.CommentListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedDetailTagListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CommentListLinearLayout;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomReplyLayout;
import com.brinoren.sfs.tenant.module.fanfeed.customview.FeedDetailMetaView;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.IineIconsModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Holds no view of its own; every view lookup, dialog, alert and activity launch goes through the
 * bound activity, or through the fragment and its hosting activity. Exactly one of the two host
 * fields is non-null after a bindOnCreate call.
 */
public class FanfeedDetailCommonActivityFragmentAttachment
        implements
        View.OnClickListener,
        CommentListAdapter.OnClickDeleteIconListener,
        CommentListLinearLayout.OnLoadListener,
        CommentListAdapter.OnClickReplyListener,
        CommentListAdapter.OnClickReportListener,
        AdapterView.OnItemClickListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Builds an intent for the given activity class with the model stored under the same key that
     * onCreate reads back with getParcelableExtra, so the class passed in must host this
     * attachment.
     */
    public static Intent createIntent(Context context, FanfeedDetailModel model, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(PARAM_FANFEED_DETAIL_MODEL, model);
        return intent;
    }

    /**
     * Fragment counterpart of createIntent: stores the model in the existing arguments bundle,
     * which must already be set on the fragment, since getArguments() is dereferenced directly.
     */
    public static void putExtra(Fragment fragment, FanfeedDetailModel model) {
        fragment.getArguments().putParcelable(PARAM_FANFEED_DETAIL_MODEL, model);
    }

    /**
     * One key is used for the intent extra, the fragment arguments and the saved instance state,
     * so all three restore paths in onCreate and onRestoreInstanceState find the model under the
     * same name.
     */
    private static final String PARAM_FANFEED_DETAIL_MODEL = "fanfeed_detail_model";
    /**
     * Request codes for screens started with startActivityForResult; onActivityResult handles only
     * REQUEST_CODE_POST_COMMENT and returns false for the other two.
     */
    private static final int REQUEST_CODE_POST_COMMENT = 10290;
    private static final int REQUEST_CODE_IINE_LIST = 10291;
    private static final int REQUEST_CODE_POST_REPORT = 10292;
    /**
     * Size of shareImageViews, which initShareView fills with exactly two views: index 0 is the
     * twitter button, index 1 the facebook one.
     */
    private static final int SHARE_APPLICATION_NUM = 2;
    /**
     * Values compared against detailModel.internalLinkMembersOnlyFlg() in onClick; a flag with any
     * other value makes the internal link tap do nothing.
     */
    private static final int INTERNAL_LINK_FREE = 0;
    private static final int INTERNAL_LINK_MEMBERS_ONLY = 1;

    private static final int NO_LINKAGE = 0;

    private ModuleBaseActivity activity = null;
    private BaseFragment fragment = null;
    private Context context;
    protected LayoutInflater inflater;

    private ScrollView scrollView;
    private FrameLayout customPlayerLayout;
    private FrameLayout customTitleLayout;
    private Button detailActionButton;
    protected FeedDetailMetaView feedDetailMetaView;
    protected TextView bodyTextView;
    private LinearLayout fanfeedDetailLinkLayout;
    protected TextView linkTextView;
    private LinearLayout fanfeedDetailInternalLinkLayout;
    protected TextView internalLinkTextView;
    private LinearLayout fanfeedDetailAnyLinkLayout;
    protected TextView anyLinkTextView;
    private LinearLayout fanfeedDetailTagLayout;
    protected TextView hashTagTextView;
    private ListView hashTagListView;
    protected CommentListLinearLayout commentListView;
    protected Button launchPostCommentButton;
    protected Button requestIineButton;
    private LinearLayout iineUserLayout;
    private RelativeLayout iineUserRootLayout;

    private TextView iineCountTextView;
    private CustomReplyLayout replyIineLayout;
    private CustomReplyLayout replyCommentLayout;
    private ImageView[] shareImageViews;

    /**
     * The host cast to the callback interface; supplies the custom title and display layouts,
     * fills them, and decides which link rows setCommonView may show.
     */
    private ICommonAttachmentListener commonAttachmentListener;
    /**
     * Set by setCommonView from the article date against the stored like start time; gates opening
     * the like list and hides the liker icon row when false.
     */
    private boolean showIine;

    private SfsFanFeedModule fanFeedModule;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * Item sequence numbers taken from the model in the same order as the hash tag list, so
     * onItemClick can pair the tapped tag at a position with the number at that position.
     */
    private List<Integer> itemSeqList;
    protected FanfeedDetailModel detailModel;
    /**
     * The internal link article number last requested by launchFromInternalLink; its response
     * callback reads this field to map the fetched detail.
     */
    private int internalLinkNo = 0;
    /**
     * Stays 0 until the subscription status reply supplies a value, so before that reply every
     * member-only tap shows the member-only alert.
     */
    private int currentMemberStatusLevel = 0;
    private String stringMessageMemberOnly = null;

    /**
     * Entry point for an activity host; must run before any other method, because it sets context
     * and the listener that onCreate and later calls dereference. Throws IllegalArgumentException
     * if the activity does not implement ICommonAttachmentListener.
     */
    public void bindOnCreate(ModuleBaseActivity activity, Bundle savedInstanceState) {
        if (!(activity instanceof ICommonAttachmentListener)) {
            throw new IllegalArgumentException("Activity must be implement IFeedDetailBinding.");
        }

        this.activity = activity;
        this.context = activity;
        this.commonAttachmentListener = (ICommonAttachmentListener) activity;

        this.stringMessageMemberOnly = activity.getString(R.string.show_member_only);

        onCreate(savedInstanceState);
    }

    /**
     * Entry point for a fragment host. The fragment must already have an attached activity and an
     * inflated view, because context comes from getActivity() and every view lookup in onCreate
     * goes through fragment.view.
     */
    public void bindOnCreate(BaseFragment fragment, Bundle savedInstanceState) {
        if (!(fragment instanceof ICommonAttachmentListener)) {
            throw new IllegalArgumentException("Fragment must be implement IFeedDetailBinding.");
        }

        this.fragment = fragment;
        Context context = fragment.getActivity();
        this.context = context;
        this.commonAttachmentListener = (ICommonAttachmentListener) fragment;

        this.stringMessageMemberOnly = context.getString(R.string.show_member_only);

        onCreate(savedInstanceState);
    }

    /**
     * Only an activity host gets setContentView here; a fragment host is expected to have inflated
     * the same layout itself, since the view ids below are looked up the same way for both.
     */
    private void onCreate(Bundle savedInstanceState) {
        if(activity != null) {
            activity.setContentView(R.layout.activity_module_fanfeed_detail);
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The model comes from the intent or fragment arguments on a first start, and from the
        // saved state bundle on a re-creation, which onSaveInstanceState fills under the same key.
        if (savedInstanceState == null) {
            if(activity != null) {
                detailModel = activity.getIntent().getParcelableExtra(PARAM_FANFEED_DETAIL_MODEL);
            } else {
                detailModel = fragment.getArguments().getParcelable(PARAM_FANFEED_DETAIL_MODEL);
            }
        } else {
            detailModel = savedInstanceState.getParcelable(PARAM_FANFEED_DETAIL_MODEL);
        }

        scrollView = (ScrollView) findViewById(R.id.fanfeed_detail_scrollview);
        customPlayerLayout = (FrameLayout) findViewById(R.id.fanfeed_detail_player_layout);

        // The custom display layout is inflated into the player container only when no view with
        // id fanfeed_detail_photo is already inside it. The title layout below is inflated every
        // time without such a check.
        if (customPlayerLayout.findViewById(R.id.fanfeed_detail_photo) == null) {
            inflater.inflate(commonAttachmentListener.getCustomDisplayViewLayoutResourceId(), customPlayerLayout, true);
        }

        customTitleLayout = (FrameLayout) findViewById(R.id.fanfeed_detail_title_root_layout);
        inflater.inflate(commonAttachmentListener.getCustomTitleViewLayoutResourceId(), customTitleLayout, true);

        feedDetailMetaView = (FeedDetailMetaView) findViewById(R.id.fanfeed_detail_meta_layout);

        // The fan feed module is fetched once here and reused to open another article's detail
        // (internal links) and the tag feed list (hash tag taps).
        fanFeedModule = (SfsFanFeedModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.FanFeed);

        detailActionButton = (Button) findViewById(R.id.fanfeed_detail_btn_category_detail);
        // Picks the label of the category detail button from the feed type. OFFICIAL gets a label
        // only when hasMovieInfo() is 1, USER_FREE_PHOTO and the default branch get none, and
        // USER_BOOK uses a literal string instead of a resource.
        if (detailModel != null) {
            if (detailModel.feedType() != null) {
                FeedType feedType = detailModel.feedType();
                String inButtonText = "";
                switch (feedType) {
                    case OFFICIAL:
                        Log.d("attachment","case OFFICIAL");
                        if( detailModel.hasMovieInfo() == 1 ) {
                            inButtonText =
                                    context.getResources().getString(R.string.fanfeed_detail_btn_show_vod_detail);
                        }
                        break;
                    case USER_MOVIE:
                        inButtonText =
                                context.getResources().getString(R.string.fanfeed_detail_btn_show_vod_detail);
                        Log.d("attachment","case USER_MOVIE");
                        break;
                    case USER_FREE_PHOTO:
                        //set nothing
                        Log.d("attachment","case USER_FREE_PHOTO");
                        break;
                    case USER_PHOTO:
                        inButtonText =
                                context.getResources().getString(R.string.fanfeed_detail_btn_show_photo_detail);
                        Log.d("attachment","case USER_PHOTO");
                        break;
                    case USER_MUSIC:
                        inButtonText =
                                context.getResources().getString(R.string.fanfeed_detail_btn_show_music_detail);
                        Log.d("attachment","case USER_MUSIC");
                        break;
                    case USER_BOOK:
                        Log.d("attachment","case USER_BOOK");
                        inButtonText = "全部読む";
                        break;
                    case USER_PLAYLIST:
                        inButtonText =
                                context.getResources().getString(R.string.fanfeed_detail_btn_show_music_detail);
                        Log.d("attachment","case USER_PLAYLIST");
                        break;
                    default:
                        Log.d("attachment","case default");
                        break;
                }
                // The button is only ever made visible here, when the label is non-empty; with an
                // empty label it keeps whatever visibility the layout gives it.
                detailActionButton.setText(inButtonText);
                if (!inButtonText.isEmpty()) {
                    detailActionButton.setVisibility(View.VISIBLE);
                    Log.d("attachment","!inButtonText.isEmpty()");
                }
                Log.d("attachment","end select type");
            }
        }

        Log.d("attachment","FeedType : " + (detailModel.feedType() == null ? "null" : String.valueOf(detailModel.feedType().ordinal())));

        bodyTextView = (TextView) findViewById(R.id.fanfeed_detail_body_text);
        fanfeedDetailLinkLayout = (LinearLayout) findViewById(R.id.fanfeed_detail_link_layout);
        linkTextView = (TextView) findViewById(R.id.fanfeed_detail_link_text);
        fanfeedDetailInternalLinkLayout = (LinearLayout) findViewById(R.id.fanfeed_detail_internal_link_layout);
        internalLinkTextView = (TextView) findViewById(R.id.fanfeed_detail_internal_link_text);
        fanfeedDetailAnyLinkLayout = (LinearLayout) findViewById(R.id.fanfeed_detail_any_link_layout);
        anyLinkTextView = (TextView) findViewById(R.id.fanfeed_detail_any_link_text);
        fanfeedDetailTagLayout = (LinearLayout) findViewById(R.id.fanfeed_detail_tag_layout);
        hashTagTextView = (TextView) findViewById(R.id.fanfeed_detail_hash_tag_text);
        hashTagListView = (ListView) findViewById(R.id.fanfeed_detail_hash_tag_listView);
        hashTagListView.setOnItemClickListener(this);

        // The share buttons depend only on the model's sns flag and the configured share URL, so
        // they are set up once here and not again when the model is reloaded.
        initShareView(detailModel.feedType(), detailModel.sns());

        // Wraps the layout container in a comment list that loads through the application's Volley
        // request queue. This class registers itself for load-finished, delete, reply and report
        // events from the list.
        commentListView = new CommentListLinearLayout(context, (LinearLayout) findViewById(R.id.fanfeed_detail_comment_listview));
        if(activity != null) {
            commentListView.setRequestQueue(((TenantApplication) activity.getApplication()).getRequestQueue());
        } else if(fragment != null) {
            commentListView.setRequestQueue(((TenantApplication) fragment.getActivity().getApplication()).getRequestQueue());
        }
        commentListView.setOnLoadListener(this);
        commentListView.setOnClickDeleteIconListener(this);
        commentListView.setOnClickReplyListener(this);
        commentListView.setOnClickReportListener(this);
        commentListView.setEmptyView(findViewById(R.id.commentListEmptyView));

        // Like and comment buttons both route to onClick; their ids decide which action runs and
        // which membership level it needs.
        replyIineLayout = (CustomReplyLayout)findViewById(R.id.fanfeed_detail_btn_iine_layout);
        replyCommentLayout = (CustomReplyLayout)findViewById(R.id.fanfeed_detail_btn_comment_layout);
        replyIineLayout.setInfo(R.drawable.common_icon_good_top, context.getString(R.string.fanfeed_detail_btn_iine));
        replyIineLayout.setOnClickListener(this);
        replyCommentLayout.setInfo(R.drawable.common_icon_comment_top, context.getString(R.string.fanfeed_detail_btn_post_comment));
        replyCommentLayout.setOnClickListener(this);

        iineUserRootLayout = (RelativeLayout) findViewById(R.id.fanfeed_detail_iine_list_root_layout);
        iineUserRootLayout.setOnClickListener(this);

        iineUserLayout = (LinearLayout) findViewById(R.id.fanfeed_detail_reply_user_layout);
        iineCountTextView = (TextView) findViewById(R.id.fanfeed_detail_iine_count);
        // Both host branches use the application's shared request queue. The ImageLoader built on
        // it fetches the liker icon images in createIineUserIcon.
        if(activity != null) {
            requestQueue = ((TenantApplication) activity.getApplication()).getRequestQueue();
        } else if(fragment != null) {
            requestQueue = ((TenantApplication) fragment.getActivity().getApplication()).getRequestQueue();
        }
        imageLoader = new ImageLoader(requestQueue, imageCache);

        //会員ステータスの取得
        RequestHelper.checkSubscriptionStatusInAppRequestBean(context, new SubscriptionStatusInAppTaskListener() {
            // On a reply, the mbtc value, when present, becomes the member status level and is
            // passed on to the comment list. With no data or no mbtc, the list gets the current
            // level, initially 0. The error and maintenance callbacks only hide a progress dialog
            // and leave the level unchanged.
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                if (null != responseBean){
                    SubscriptionStatusInAppResponseBean.DataAttr data = responseBean.getData();
                    if (null != data){
                        if (data.getMbtc() != null){
                            Integer mbtc = data.getMbtc();
                            Timber.d("subscriptionStatusInAppOnResponse: mbtc=%s", mbtc);
                            currentMemberStatusLevel = mbtc.intValue();
                        }
                    }
                    commentListView.setMemberStatusLevel(currentMemberStatusLevel);
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                if(getActivity() instanceof ModuleBaseActivity) {
                    ((ModuleBaseActivity)getActivity()).hideProgressDialog();
                }
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                if(getActivity() instanceof ModuleBaseActivity) {
                    ((ModuleBaseActivity)getActivity()).hideProgressDialog();
                }
            }
        }, null);


    }

    /**
     * Restores only the model; views are redrawn from it when onPostCreate calls setCommonView.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState){
        Timber.d("onRestoreInstanceState");
        detailModel = savedInstanceState.getParcelable(PARAM_FANFEED_DETAIL_MODEL);
    }

    public void onSaveInstanceState(Bundle outState){
        outState.putParcelable(PARAM_FANFEED_DETAIL_MODEL, detailModel);
    }

    /**
     * Must run after bindOnCreate: draws the shared parts from detailModel, lets the host fill its
     * custom title and display views with the same model, then asks the server for the viewer's
     * membership id.
     */
    public void onPostCreate(Bundle savedInstanceState){
        setCommonView(detailModel);

        commonAttachmentListener.setupCustomTitleView(customTitleLayout, detailModel);
        commonAttachmentListener.setupCustomDisplayView(customPlayerLayout, detailModel);
        // The scroll view is disabled after setup. onLoadedComments later scrolls it back to the
        // top once comments arrive.
        scrollView.setEnabled(false);

        //メンバーIDの取得
        getMemberCert();

    }

    /**
     * Reloads comments from the start on every resume, keyed by the article number and tagged with
     * the feed type. The progress dialog shown here is hidden in onLoadedComments.
     */
    public void onResume(){
        Timber.d("onResume");
        if (commentListView != null){
            if(getActivity() instanceof ModuleBaseActivity) {
                ((ModuleBaseActivity) getActivity()).showProgressDialog(getActivity().getResources().getString(R.string.search_result_server_progress));
            }
            commentListView.setFeedType(detailModel.feedType());
            commentListView.loadComments(null, null, detailModel.articleNo());
        }
    }

    public void onPause(){
        Timber.d("onPause");
    }

    public void onDestroy(){
        Timber.d("onDestroy");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The external link row opens the URL in an outside viewer. A null URL does nothing,
            // and setCommonView already hides the row when the URL is null or empty.
            case R.id.fanfeed_detail_link_layout:
                if (detailModel.externalUrl() != null) {
                    launchFromLink(detailModel.externalUrl());
                }
                break;

            case R.id.fanfeed_detail_internal_link_layout:
                // Internal links need a positive article number. A members-only flag of 1 goes
                // through the in-app billing check first, a flag of 0 opens the linked article
                // directly.
                if (detailModel.internalLinkArticleNo() > 0) {
                    // 会員限定ボタン リンク先のパラメータリンクナンバーは「1」、無料会員リンクの場合はリンクナンバー「0」を指定する
                    if (detailModel.internalLinkMembersOnlyFlg() == INTERNAL_LINK_MEMBERS_ONLY){
                        launchFromInternalLinkIfPurchased();
                    } else if (detailModel.internalLinkMembersOnlyFlg() == INTERNAL_LINK_FREE){
                        launchFromInternalLink(detailModel.internalLinkArticleNo());
                    }
                }
                break;

            // The any-link URI is handed as is to ActivityLinker, which decides what to open; an
            // empty URI is ignored.
            case R.id.fanfeed_detail_any_link_layout:
                Timber.d("clicked: fanfeed_detail_any_link_layou: detailModel.anyLinkUri(): " + detailModel.anyLinkUri());
                if (!detailModel.anyLinkUri().isEmpty()){
                    ActivityLinker.pushActivityFromAnyLink(getActivity(), detailModel.anyLinkUri());
                }
                break;

            case R.id.fanfeed_detail_iine_list_root_layout:
                // Opening the liker list needs any positive member level plus showIine. A level of
                // 0 shows the member-only alert instead, and only when showIine is true and the
                // message is non-empty.
                if (currentMemberStatusLevel > 0){
                    if (showIine) launchIineList();
                } else if (getActivity() != null && showIine
                        && stringMessageMemberOnly != null && !stringMessageMemberOnly.isEmpty()) {
                    ((ModuleBaseActivity)getActivity()).showAlert(stringMessageMemberOnly);
                }
                break;

            case R.id.fanfeed_detail_btn_comment_layout:
                // Posting a comment and liking both need the level to be exactly 1, unlike the
                // liker list and replies, which accept any positive level. For example, level 2
                // can reply to a comment but gets the member-only alert here.
                if (1 == currentMemberStatusLevel){
                    launchPostComment();
                } else {
                    showAlert(stringMessageMemberOnly);
                }
                break;

            case R.id.fanfeed_detail_btn_iine_layout:
                if (1 == currentMemberStatusLevel){
                    requestIine();
                } else {
                    showAlert(stringMessageMemberOnly);
                }
                break;

            case R.id.fanfeed_detail_share_to_facebook:
                // Share URLs are the configured base plus the article number and the service name;
                // for article 42 this is the base followed by "42/facebook". The link is opened in
                // an outside viewer like any external link.
                launchFromLink(Property.getPostSnsOfficialNewsUrl() + Integer.toString(detailModel.articleNo()) + "/" + "facebook");
                break;

            case R.id.fanfeed_detail_share_to_twitter:
                launchFromLink(Property.getPostSnsOfficialNewsUrl() + Integer.toString(detailModel.articleNo()) + "/" + "twitter");
                break;

            default:
                break;
        }
    }

    public FanfeedDetailModel getDetailModel() {
        return detailModel;
    }

    /**
     * Gives the host the id of the category detail button so it can recognise taps on it; returns
     * 0 when the button was never found.
     */
    public int getDetailButtonId() {
        return detailActionButton == null ? 0 : detailActionButton.getId();
    }

    /**
     * Fetches the current article by its number and, when the reply has data, replaces detailModel
     * with the mapped model before redrawing. The order matters, because setCommonView reads hash
     * tags from detailModel, not from its argument. A reply without data leaves both the model and
     * the view unchanged.
     */
    private void reloadCommonView() {
        final Context context = getActivity();
        final Integer articleNo = detailModel.articleNo();
        final String defaultNickname = context.getString(R.string.fanfeed_owner_nickname);
        com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper.requestFCTFeedDetail(articleNo, detailModel.feedType(),
                new FCTFeedDetailTaskListener() {
                    @Override
                    public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean responseBean) {
                        Timber.d("FCTFeedDetailOnResponse");
                        if (responseBean.getData() != null){
                            // The mapper is given the owner nickname string read before the
                            // request, so the callback does not need to reach a context again.
                            FanfeedDetailModel model = FanfeedDetailModelMapper.transform(articleNo, defaultNickname, responseBean.getData());
                            Timber.d("FCTFeedDetailOnResponse: detailModel=%s", model);
                            detailModel = model;
                            setCommonView(model);
                        }
                    }

                    @Override
                    public void FCTFeedDetailOnException(Exception e) {
                        Timber.e(e, "FCTFeedDetailOnException");
                        showError(e);
                    }

                    @Override
                    public void FCTFeedDetailOnMentenance(BaseResponseBean responseBean) {
                        Timber.d("FCTFeedDetailOnMentenance");
                        showMaintain(responseBean);
                    }
                });
    }

    /**
     * Sends the like as a post-comment request for this article, with the feed type's ordinal. On
     * success the whole view is reloaded, so the new like count, icons and disabled like button
     * come from the server.
     */
    private void requestIine() {
        final Context context = getActivity();
        com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper.requestPostFCTFeedComment(detailModel.articleNo(), null, "", detailModel.feedType().ordinal(), new PostFCTFeedCommentTaskListener() {
            @Override
            public void postFCTFeedCommentOnResponse(PostFCTFeedCommentResponseBean responseBean) {
                Timber.d("postFCTFeedCommentOnResponse");
                reloadCommonView();
                Toast.makeText(context, context.getString(R.string.fanfeed_detail_succeeded_iine), Toast.LENGTH_LONG).show();
            }

            @Override
            public void postFCTFeedCommentOnException(Exception e) {
                Timber.e(e, "postFCTFeedCommentOnException");
                showError(e);
            }

            @Override
            public void postFCTFeedCommentOnMentenance(BaseResponseBean responseBean) {
                Timber.d("postFCTFeedCommentOnMentenance");
                showMaintain(responseBean);
            }
        });
    }

    /**
     * Starts the comment editor for the article itself. The result comes back to the host, which
     * must pass it to onActivityResult so the comments and the article are reloaded.
     */
    private void launchPostComment() {
        Timber.d("launchPostComment");
        Intent intent = PostCommentActivity.createIntent(context, detailModel);
        getActivity().startActivityForResult(intent, REQUEST_CODE_POST_COMMENT);
    }

    /**
     * Reply variant: the comment at the given adapter position becomes the reply target. The
     * position comes from the comment list's reply callback, so it indexes the same adapter.
     */
    private void launchPostCommentReply(int position) {
        Timber.d("launchPostComment");
        CommentModel targetCommentModel = commentListView.getAdapter().getItem(position);
        Intent intent = PostCommentActivity.createIntent(context, detailModel, targetCommentModel);
        getActivity().startActivityForResult(intent, REQUEST_CODE_POST_COMMENT);
    }


    /**
     * Opens a URL with ACTION_VIEW. If no installed app can handle it, the
     * ActivityNotFoundException is only printed and the user sees nothing.
     */
    private void launchFromLink(String url) {
        Timber.d("launchFromLink: url=%s", url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the linked article's detail and, if it is valid, asks the fan feed module to show it
     * as a new detail screen. The number is stored in a field first so the anonymous callback can
     * map the reply with it.
     */
    private void launchFromInternalLink(int internalLinkNo) {
        Timber.d("launchFromLink: url=%d", internalLinkNo);

        this.internalLinkNo = internalLinkNo;

        com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper.requestFCTFeedDetail(internalLinkNo, detailModel.feedType(), new FCTFeedDetailTaskListener() {

            @Override
            public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean responseBean) {
                // A reply counts as valid only when its head message exists and does not start
                // with "E"; a null reply, missing head or such a message is dropped without any
                // alert.
                if (responseBean != null
                        && responseBean.getHead() != null
                        &&responseBean.getHead().getMessage() != null
                        && !responseBean.getHead().getMessage().startsWith("E")) {
                    // Both data and its feed type must be present before mapping; otherwise the
                    // tap has no visible effect.
                    if(responseBean.getData() != null) {
                        if(responseBean.getData().getFeed_type() != null) {
                            String defaultNickname = context.getString(R.string.fanfeed_owner_nickname);
                            FanfeedDetailModel model = FanfeedDetailModelMapper.transform(FanfeedDetailCommonActivityFragmentAttachment.this.internalLinkNo, defaultNickname, responseBean.getData());
                            fanFeedModule.startAction(context, SfsFanFeedModule.ACTION_SHOW_FEED_DETAIL, model);
                        }
                    }
                }
            }

            @Override
            public void FCTFeedDetailOnException(Exception e) {
                showError(e);
            }

            @Override
            public void FCTFeedDetailOnMentenance(BaseResponseBean responseBean) {
                showMaintain(responseBean);
            }
        });

    }

    /**
     * Members-only internal links go through the billing module returned by the host. When the
     * host returns null, the tap does nothing. The linked article opens only from
     * onPurchaseSucceeded.
     */
    private void launchFromInternalLinkIfPurchased() {
        Timber.d("navigateToPostMovieIfPurchased");

        SfsInappbillingModule module = commonAttachmentListener.getSfsInappbillingModule();
        if (module != null) {
            module.startAction(context, new SfsInappbillingModule.SimpleOnSubscriptionListener() {

                @Override
                public void onCheckSubscriptionStarted() {
                    super.onCheckSubscriptionStarted();
                }

                @Override
                public void onPurchaseCanceled(Activity activity) {
                    Timber.d("onPurchaseCanceled");
                    showAlert(context.getString(R.string.cancel_subscription));
                }

                // Wraps the plain message in a BaseResponseBean head so the same showMaintain path
                // used for server replies can display it.
                @Override
                public void onMaintenance(String message) {
                    BaseResponseBean baseResponseBean = new BaseResponseBean();
                    BaseResponseBean.HeadAttr headAttr = new BaseResponseBean.HeadAttr();
                    headAttr.setMessage(message);
                    baseResponseBean.setHead(headAttr);
                    showMaintain(baseResponseBean);
                }

                // An InvalidResponseBeanException shows its head message; any other exception
                // shows the generic error string.
                @Override
                public void onException(Exception e) {
                    if (e instanceof InvalidResponseBeanException) {
                        InvalidResponseBeanException exception = (InvalidResponseBeanException) e;
                        showAlert(exception.getHeadMessage());
                    } else {
                        showAlert(context.getString(R.string.dialog_error_message));
                    }
                }

                // Finishes the activity passed back by the billing module, when there is one, and
                // then opens the linked article through the free-link path.
                @Override
                public void onPurchaseSucceeded(Activity activity) {
                    Timber.d("onPurchaseSucceeded");
                    if (activity != null) {
                        activity.finish();
                    }
                    launchFromInternalLink(detailModel.internalLinkArticleNo());
                }
            });
        }
    }

    /**
     * The liker list gets the article number through its factory and the whole model under the
     * extra key "intent_param_model". It is started for a result, which onActivityResult does not
     * handle.
     */
    private void launchIineList() {
        int articleNo = detailModel.articleNo();

        Intent intent = FanfeedIineListActivity.createIntent(context, articleNo);
        intent.putExtra("intent_param_model", detailModel);
        getActivity().startActivityForResult(intent, REQUEST_CODE_IINE_LIST);
    }

    /**
     * Draws everything shared by all feed types from a model: meta header, like visibility, body,
     * link rows, hash tags, like count and icons, comment section and analytics. It runs on first
     * draw and after each reload, so every visibility it sets must be recomputed from the model
     * each time.
     */
    private void setCommonView(FanfeedDetailModel model) {
        Timber.d("setCommonView: model=%s", model);

        Date currentDate = new Date(System.currentTimeMillis());

        // Only an sns value of exactly 1 marks the article as an SNS article for the meta view.
        boolean isSns = model.sns() == 1 ? true : false;
        feedDetailMetaView.setInfo(model.nickname(), model.articleDate(), currentDate, model.icon(), model.membershipId(), model.feedType().ordinal(), model.owner(), isSns);

        Timber.d("model.articleDate():" + model.articleDate());

        // Likes are shown only for articles dated after a start time read from preferences in
        // "yyyy/MM/dd HH:mm" form. The parsed time is moved back nine hours before comparing, so a
        // stored 10:30 is compared as 01:30 of the same day.
        String iine_start_date = Preference.getIine_start_date();
        try {
            Date iine_invalid_date = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(iine_start_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(iine_invalid_date);
            calendar.add(Calendar.HOUR, -9);
            iine_invalid_date = calendar.getTime();
            Timber.d("iine_start_date:"+iine_invalid_date);

            // The comparison is strict: an article dated exactly at the shifted start time gets
            // showIine false.
            if (model.articleDate().after(iine_invalid_date)) {
                showIine = true;
            } else {
                showIine = false;
            }
        } catch (ParseException e) {
            // A start time that cannot be parsed shows likes on every article.
            Timber.d("iine_start_date: exception");
            showIine = true;
        }

        bodyTextView.setText(model.bodyText());

        // The host decides whether the external link row can appear, but the row is then hidden
        // again when the URL is null or empty, so a label alone never shows it.
        if (commonAttachmentListener.isShowExternalLinkText(model)) {
            fanfeedDetailLinkLayout.setVisibility(View.VISIBLE);
            linkTextView.setVisibility(View.VISIBLE);
            linkTextView.setText(model.externalUrlLabel());
            fanfeedDetailLinkLayout.setOnClickListener(this);

            if (model.externalUrl() == null || model.externalUrl().isEmpty()) {
                fanfeedDetailLinkLayout.setVisibility(View.GONE);
            }
        }

        // The internal link row needs host permission and a positive, non-null article number, and
        // is set to GONE otherwise, so a reload can hide a row that was visible before.
        Integer internalLinkNo = model.internalLinkArticleNo();
        if (commonAttachmentListener.isShowInternalLinkText() && internalLinkNo != null && internalLinkNo > 0) {
            fanfeedDetailInternalLinkLayout.setOnClickListener(this);
            fanfeedDetailInternalLinkLayout.setVisibility(View.VISIBLE);
            internalLinkTextView.setText(model.internalLinkLabel());
        } else {
            fanfeedDetailInternalLinkLayout.setVisibility(View.GONE);
        }

        // The any-link row is shown only with host permission, a non-null label and a non-empty
        // URI. It is skipped entirely if the layout has no such row.
        if (fanfeedDetailAnyLinkLayout != null) {
            boolean isVisibleAnyLink = commonAttachmentListener.isShowAnyLinkText()
                    && model.anyLinkLabel() != null
                    && model.anyLinkUri() != null
                    && !model.anyLinkUri().isEmpty();
            if (isVisibleAnyLink) {
                fanfeedDetailAnyLinkLayout.setOnClickListener(this);
                fanfeedDetailAnyLinkLayout.setVisibility(View.VISIBLE);
                anyLinkTextView.setText(model.anyLinkLabel());
            } else {
                fanfeedDetailAnyLinkLayout.setVisibility(View.GONE);
            }
        }

        // Tags and item sequence numbers are read from detailModel. Both callers set detailModel
        // to this same model first, so the two lists match the model being drawn.
        String[] array = detailModel.hashTagInfoModel().joinNamesWithArray("","");
        List<String> hashTagModels = Arrays.asList(array);
        if (hashTagModels == null) hashTagModels = new ArrayList<String>();

        itemSeqList = detailModel.itemSeqInfoModel().names();

        FanfeedDetailTagListAdapter hashTagAdapter = new FanfeedDetailTagListAdapter(context, hashTagModels);
        hashTagListView.setAdapter(hashTagAdapter);

        ListAdapter adapter = hashTagListView.getAdapter();

        //アダプタのアイテムが一つだけで、それが「なし」または空の場合タグレイアウトを非表示にする
        if(adapter != null && adapter.getCount() == 1) {
            // The tag section is hidden only when the adapter holds exactly one entry and that
            // entry is empty or equals the "none" choice string. Two or more entries always leave
            // it as it was.
            String item = (String)adapter.getItem(0);
            if (item.equals(context.getResources().getString(R.string.fanfeed_tag_choosable_none))){
                fanfeedDetailTagLayout.setVisibility(View.GONE);
            }else if(item.isEmpty()) {
                fanfeedDetailTagLayout.setVisibility(View.GONE);
            }
        }

        // The like button is disabled when the model says the viewer has already liked, and
        // re-enabled on a reload where the flag is false.
        replyIineLayout.setReplyEnabled(! model.iineFlag());

        // The count text is the server count when it is zero or more, and "0" when it is negative.
        // For example, 3 shows "3" and -1 shows "0".
        int iineCount = model.iineCount();
        int iineDisplayCount = 0;
        // Icons are rebuilt only when the count is positive and the model carries an icon list;
        // removeAllViews first keeps a reload from appending a second set. With a count of 0 the
        // previous icons stay in place.
        if (iineCount > 0) {
            IineIconsModel iconsModel = model.iineIcons();
            if (iconsModel != null && iconsModel.icons() != null) {
                List<String> iconURLs = iconsModel.icons();
                String[] iconArray = iconURLs.toArray(new String[0]);
                CircleImageView[] iineUserIcon = createIineUserIcon(iconArray);
                iineUserLayout.removeAllViews();
                for (CircleImageView inUserIcon : iineUserIcon) {
                    iineUserLayout.addView(inUserIcon);
                }
            }
            iineDisplayCount = iineCount;
        }else if(iineCount >= 0) {
            //いいね0の表示
            iineDisplayCount = iineCount;
        }
        iineCountTextView.setText(Integer.toString(iineDisplayCount));

        // Hiding the liker icon row does not hide the count text or the like button; only the row
        // of icons disappears.
        if (!showIine) {
            iineUserLayout.setVisibility(View.GONE);
        }

        // Comments are switched off for SNS articles when the sns_with_nocomment preference is 1:
        // the comment list, its heading and the comment button are all hidden.
        if(model.sns() == 1 && Preference.getSns_with_nocomment() == 1){
            findViewById(R.id.fanfeed_detail_comment_layout).setVisibility(View.GONE);
            findViewById(R.id.fanfeed_detail_comment_heading).setVisibility(View.GONE);
            findViewById(R.id.fanfeed_detail_btn_comment_layout).setVisibility(View.GONE);
        }

        //  解析対応
        FeedType feedType = model.feedType();
        // Sends one analytics event per feed type, built from the article number plus a
        // type-specific path; OFFICIAL also appends the article title. USER_BOOK has no case, so
        // it sends nothing.
        switch(feedType) {
            case OFFICIAL:
                sendAnalytics("ファンフィード/公式フィード/" + model.articleNo() + "/" + model.articleTitle());
                break;

            case USER_MOVIE:
                sendAnalytics("ファンフィード/ユーザーフィード/" + model.articleNo() + "/公式シーン投稿");
                break;

            case USER_FREE_PHOTO:
                sendAnalytics("ファンフィード/ユーザーフィード/" + model.articleNo() + "/ユーザー写真投稿");
                break;

            case USER_PHOTO:
                sendAnalytics("ファンフィード/ユーザーフィード/" + model.articleNo() + "/公式写真投稿");
                break;

            case USER_MUSIC:
                sendAnalytics("ファンフィード/ユーザーフィード/" + model.articleNo() + "/公式音楽投稿");
                break;

            case USER_PLAYLIST:
                sendAnalytics("ファンフィード/ユーザーフィード/" + model.articleNo() + "/公式音楽プレイリスト投稿");
                break;
        }
    }

    /**
     * Analytics are sent only when an activity is bound; for a fragment host both overloads do
     * nothing.
     */
    protected void sendAnalytics(String action) {
        if (activity != null) {
            ((TenantApplication) activity.getApplication()).sendAnalytics(action);
        }
    }

    protected void sendAnalytics(String action, int value) {
        if (activity != null) {
            ((TenantApplication) activity.getApplication()).sendAnalytics(action, value);
        }
    }

    /**
     * Makes one round icon per URL, all sharing a single layout params object with only a left
     * margin. A null URL still gets a view, just without an image. Returns null for a null array;
     * the caller in setCommonView never passes one.
     */
    private CircleImageView[] createIineUserIcon(String... iconURLs) {
        if (iconURLs == null) {
            return null;
        }

        // The margins are ordered left, top, right, bottom, as setMargins expects, and
        // createUserIconLayoutParams rejects any array whose length is not 4.
        int[] marginsArray = new int[4];
        marginsArray[0] = (int) context.getResources().getDimension(R.dimen.fanfeed_detail_renewal_iine_user_icon_margin);
        marginsArray[1] = 0;
        marginsArray[2] = 0;
        marginsArray[3] = 0;

        LinearLayout.LayoutParams layoutParams;
        layoutParams = createUserIconLayoutParams(marginsArray);
        int index = -1;
        int length = iconURLs.length;
        CircleImageView[] iineUserIconViews = new CircleImageView[iconURLs.length];
        for (String iconURL : iconURLs) {
            ++index;
            iineUserIconViews[index] = new CircleImageView(context);
            if (iconURL != null) {
                iineUserIconViews[index].setImageUrl(iconURL, imageLoader);
            }
            iineUserIconViews[index].setLayoutParams(layoutParams);
        }
        return iineUserIconViews;
    }

    /**
     * Builds fixed-size params with width and height both taken from the icon size dimension,
     * truncated to whole pixels, and the given margins. Returns null if the margins array is null
     * or not of length 4.
     */
    private LinearLayout.LayoutParams createUserIconLayoutParams(int[] margins) {
        if (margins == null || margins.length != 4) {
            return null;
        }

        float density = context.getResources().getDisplayMetrics().density;
        float userImageSize = context.getResources().getDimension(R.dimen.fanfeed_detail_renewal_iine_user_icon_size);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) userImageSize;
        layoutParams.height = (int) userImageSize;
        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        return layoutParams;
    }

    /**
     * Called by the comment list when loading finishes. It scrolls back to the top, resizes the
     * tag list to fit its rows, and hides the progress dialog shown in onResume.
     */
    @Override
    public void onLoadedComments() {
        Timber.d("onLoadedComments");

        scrollView.scrollTo(0, 0);

        resizeListView();

        if(getActivity() instanceof ModuleBaseActivity) {
            ((ModuleBaseActivity)getActivity()).hideProgressDialog();
        }
    }

    /**
     * Deletion runs only after the user confirms in a dialog. The comment list then calls back
     * onCommentDeleteSucceeded or one of the failure hooks.
     */
    @Override
    public void onCommentDeleteIconClicked(final int articleNo, final int commentId) {
        Timber.d("onCommentDeleteIconClicked: articleNo=%d, commentId=%d", articleNo, commentId);
        showConfirmDialog(
                ResourceHelper.getString(context, R.string.fanfeed_confirm_delete_feed_yes),
                ResourceHelper.getString(context, R.string.fanfeed_confirm_delete_feed_comment_title),
                ResourceHelper.getString(context, R.string.fanfeed_confirm_delete_feed_comment_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commentListView.deleteMyComment(articleNo, commentId);
                    }
                });
    }

    @Override
    public void onCommentDeleteSucceeded() {
        Timber.d("onCommentDeleteSucceeded");
        notifyMessage(R.string.fanfeed_delete_feed_comment_succeeded_message);
        // The toast is shown before reloading, and the reload fetches the list again so the
        // deleted comment disappears.
        commentListView.reloadComments();
    }

    @Override
    public void onCommentDeleteFailed() {
        Timber.d("onCommentDeleteFailed");
    }

    @Override
    public void onCommentDeleteMaintenance() {
        Timber.d("onCommentDeleteMaintenance");
    }

    /**
     * Reply taps need any positive member level; level 0 shows the member-only alert.
     */
    @Override
    public void onClicked(int position) {
        if (currentMemberStatusLevel > 0){
            launchPostCommentReply(position);
        } else {
            showAlert(stringMessageMemberOnly);
        }
    }

    /**
     * Opens another member's profile only when the tapped id differs from the viewer's own id,
     * which getMemberCert stored on the meta view; tapping one's own name does nothing.
     */
    @Override
    public void onNavigateToUserPage(int membership_id) {
        if(feedDetailMetaView.getUserMembershipId() != membership_id) {
            Intent intent = FanfeedOtherProfileActivity.createIntent(context, membership_id);
            context.startActivity(intent);
        }
    }

    /**
     * Report target state shared between the report click callbacks and onMenuItemClick. A
     * top-level comment report sets only this field, a child comment report sets only the next
     * one.
     */
    private CommentModel targetCommentModelForReport;
    private FCTFeedCommentListResponseBean.Comment_list_info targetCommentDataForReport;

    /**
     * Remembers the comment and clears any child target before showing the comment popup, so a
     * later menu choice reports this comment.
     */
    @Override
    public void onReportCommentClick(CommentModel targetCommentModel, View view) {
        Log.d("REPORT DEBUG", "targetModel : " + targetCommentModel.getId());
        this.targetCommentModelForReport = targetCommentModel;
        this.targetCommentDataForReport = null;
        createPopupMenu(R.menu.menu_ffcomment, view);
    }

    /**
     * Looks for the child comment with the given id among the parent's child list. If no id
     * matches, it logs and returns without showing a menu, leaving the previous report targets as
     * they were.
     */
    @Override
    public void onReportChildCommentClick(CommentModel targetCommentModel, Integer childCommentId, View view) {
        Log.d("REPORT DEBUG", "targetModel : " + targetCommentModel.getId() + " childCommentId:" + childCommentId);
        FCTFeedCommentListResponseBean.Comment_list_info[] comment_list_infos = targetCommentModel.getComment_list_info();

        FCTFeedCommentListResponseBean.Comment_list_info target = null;
        search: for (FCTFeedCommentListResponseBean.Comment_list_info data : comment_list_infos){
            if (data.getId() == childCommentId){
                target = data;
                break search;
            }
        }
        // Only after a match are the targets swapped, with the parent cleared, so
        // showReportContractPage takes the child branch.
        if (target == null) { Log.e("ERROR", "子コメントのIDが一致していません。"); return; }

        this.targetCommentModelForReport = null;
        this.targetCommentDataForReport = target;

        createPopupMenu(R.menu.menu_ffcomment, view);
    }

    /**
     * The confirm dialog's negative button has no listener, so cancelling only closes the dialog.
     */
    private void showConfirmDialog(String yesButton, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesButton, listener)
                .setNegativeButton(R.string.fanfeed_confirm_no, null)
                .create()
                .show();
    }

    private void notifyMessage(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called by the host with its results. For the comment editor it returns true whatever
     * the result code is, but reloads comments and the article only on RESULT_OK. Any other
     * request code returns false so the host can handle it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        Timber.d("onActivityResult: requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_POST_COMMENT:
                if (Activity.RESULT_OK == resultCode) {
                    commentListView.reloadComments();
                    reloadCommonView();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Fragment-side counterpart of a successful comment result: reloads comments and the article,
     * but only once onCreate has created the comment list.
     */
    public void onFragmentResult(){
        if (commentListView != null){
            commentListView.reloadComments();
            reloadCommonView();
        }
    }

    /**
     * The activity host is searched first; otherwise the fragment's inflated view, which must
     * exist for every lookup.
     */
    private View findViewById(int id) {
        if(activity != null) {
            return activity.findViewById(id);
        }
        return fragment.view.findViewById(id);
    }

    /**
     * The fragment branch casts the hosting activity to ModuleBaseActivity, so a fragment host
     * must live inside one for alerts, errors and maintenance messages.
     */
    private void showAlert(String message) {
        if(activity != null) {
            activity.showAlert(message);
        } else {
            ((ModuleBaseActivity)fragment.getActivity()).showAlert(message);
        }
    }

    private Activity getActivity() {
        if(activity != null) {
            return activity;
        }
        return fragment.getActivity();
    }

    private void showError(Exception exception) {
        if(activity != null) {
            activity.showError(exception);
        } else {
            ((ModuleBaseActivity)fragment.getActivity()).showError(exception);
        }
    }

    private void showMaintain(BaseResponseBean responseBean) {
        if(activity != null) {
            activity.showMaintain(responseBean);
        } else {
            ((ModuleBaseActivity)fragment.getActivity()).showMaintain(responseBean);
        }
    }

    /**
     * Sets the tag list height to the sum of its rows so it can show every row without scrolling.
     * Each row is built and measured with unspecified size.
     */
    private void resizeListView() {
        if (hashTagListView != null) {
            ListAdapter adapter = hashTagListView.getAdapter();
            Integer count = adapter.getCount();
            if (count == null) return;

            int hritem = count;
            int totalHeight = 0;
            for (int i = 0; i < hritem; i++) {
                View listItem = adapter.getView(i, null, hashTagListView);
                if (listItem instanceof ViewGroup)
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = hashTagListView.getLayoutParams();
            // Adds one divider between each pair of rows: three rows of 40px with a 2px divider
            // give 120 + 2 × 2 = 124px.
            params.height = totalHeight + (hashTagListView.getDividerHeight() * (adapter.getCount() - 1));
            hashTagListView.setLayoutParams(params);
        }
    }

    /**
     * Asks the server for the viewer's member certificate. The only use of a valid reply is to
     * store the viewer's membership id on the meta view, which onNavigateToUserPage compares
     * against.
     */
    private void getMemberCert(){

        MemberCertRequestBean requestBean = new MemberCertRequestBean();
        MemberCertTask task = new MemberCertTask();

        task.setListener(new MemberCertTaskListener() {

            @Override
            public void memberCertOnResponse(MemberCertResponseBean responseBean) {
                // A reply is used only when its head message exists and does not start with "E",
                // and when data and the membership id are present. Otherwise the meta view keeps
                // its previous id.
                if (responseBean != null
                        && responseBean.getHead() != null
                        && responseBean.getHead().getMessage() != null
                        && !responseBean.getHead().getMessage().startsWith("E")) {
                    if (responseBean.getData() != null){
                        if (responseBean.getData().getMembership_id() != null){
                            if (feedDetailMetaView != null){
                                feedDetailMetaView.setUserMembershipId(responseBean.getData().getMembership_id());
                            }
                        }
                    }
                }
            }

            @Override
            public void memberCertOnException(Exception e) {
                if(getActivity() instanceof ModuleBaseActivity) {
                    ((ModuleBaseActivity) getActivity()).hideProgressDialog();
                }
            }

            // Maintenance hides the progress dialog and also shows the maintenance message, while
            // an exception only hides the dialog.
            @Override
            public void memberCertOnMentenance(BaseResponseBean responseBean) {
                if(getActivity() instanceof ModuleBaseActivity) {
                    ((ModuleBaseActivity) getActivity()).hideProgressDialog();
                }
                showMaintain(responseBean);
            }
        });

        MemberCertRequestBean[] params = new MemberCertRequestBean[]{requestBean};
        // When the task is an AsyncTask it is started through New Relic's
        // AsyncTaskInstrumentation, which wraps the execute call; otherwise it is executed
        // directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    /**
     * Shows the share section only for articles whose sns value equals 1 and when the share base
     * URL is non-empty. Otherwise shareImageViews stays null and the share buttons get no click
     * listener from here.
     */
    private void initShareView(FeedType feedType, Integer sns){
        //snsフラグ、SNSシェア先URL
        String snsShareUrl = Property.getPostSnsOfficialNewsUrl();
        if( sns.equals(1) && snsShareUrl != null && !snsShareUrl.isEmpty()) {
            findViewById(R.id.fanfeed_detail_share_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.fanfeed_detail_share_info_layout).setVisibility(View.VISIBLE);

            shareImageViews = new ImageView[SHARE_APPLICATION_NUM];
            shareImageViews[0] = (ImageView) findViewById(R.id.fanfeed_detail_share_to_twitter);
            shareImageViews[1] = (ImageView) findViewById(R.id.fanfeed_detail_share_to_facebook);

            for (ImageView imageView : shareImageViews) {
                imageView.setOnClickListener(this);
            }
        }
    }



    /**
     * Opens the feed list for the tapped tag. It relies on itemSeqList having at least as many
     * entries as the tag adapter, so that the same position picks the tag's sequence number.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String tag = hashTagListView.getAdapter().getItem(position).toString();
        Integer itemSeq = itemSeqList.get(position);

        fanFeedModule.startAction(context, SfsFanFeedModule.ACTION_SHOW_TAG_FEED_LIST, tag, itemSeq);
    }

    private static final int LINKAGE = 1;

    /**
     * Chooses what to report from the arguments: a top-level comment first, then a child comment,
     * and the article itself when both are null. All three start the report screen with the same
     * request code.
     */
    private void showReportContractPage(FanfeedDetailModel model, CommentModel target, FCTFeedCommentListResponseBean.Comment_list_info childTarget){
        if (target != null){
            Log.d("Report debug", "コメントの通報を行います。");
            Intent intent = PostReportActivity.createIntent(context, model, target);
            getActivity().startActivityForResult(intent, REQUEST_CODE_POST_REPORT);
        } else if (childTarget != null){
            Log.d("Report debug", "子コメントの通報を行います。");
            Intent intent = PostReportActivity.createIntent(context, model, childTarget);
            getActivity().startActivityForResult(intent, REQUEST_CODE_POST_REPORT);
        } else {
            Log.d("Report debug", "記事の通報を行います。");
            Intent intent = PostReportActivity.createIntent(context, model);
            getActivity().startActivityForResult(intent, REQUEST_CODE_POST_REPORT);
        }

    }


    /**
     * Builds the popup on the bound activity or the fragment's activity and routes every menu
     * choice to onMenuItemClick on this object.
     */
    private void createPopupMenu(int resouceID, View anchor){
        PopupMenu popup = null;
        if (activity != null){
            popup = new PopupMenu(activity, anchor);
        } else {
            popup = new PopupMenu(fragment.getActivity(), anchor);
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(resouceID, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    /**
     * The article menu's report item always reports the article. The comment menu's report item
     * uses the targets stored by the latest report click.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_ffdetail_report:
                showReportContractPage(detailModel, null, null);
                break;
            case R.id.menu_ffcomment_report:
                showReportContractPage(detailModel, targetCommentModelForReport, targetCommentDataForReport);
                break;
        }
        // Returns false for every item, including the two that were just handled.
        return false;
    }

    /**
     * Contract a host must implement. The layout id getters are used during bindOnCreate, the
     * setup methods in onPostCreate, the isShow checks on every setCommonView, and the billing
     * module only when a members-only internal link is tapped.
     */
    public interface ICommonAttachmentListener {
        int getCustomTitleViewLayoutResourceId();

        void setupCustomTitleView(ViewGroup viewGroup, FanfeedDetailModel detailModel);

        int getCustomDisplayViewLayoutResourceId();

        void setupCustomDisplayView(ViewGroup viewGroup, FanfeedDetailModel detailModel);

        boolean isShowExternalLinkText(FanfeedDetailModel detailModel);

        boolean isShowInternalLinkText();

        boolean isShowAnyLinkText();

        SfsInappbillingModule getSfsInappbillingModule();
    }

    /**
     * Adds an action item with a custom view to the host's options menu. Tapping that view opens
     * the article popup, whose report entry leads to the article report screen. Always returns
     * true so the menu is displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuItem reportButton;
        reportButton = menu.add(Menu.NONE, R.id.fanfeed_header_icon_others, 0 , "");
        reportButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        reportButton.setActionView(R.layout.view_module_fanfeed_header_icon_others);

        reportButton.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPopupMenu(R.menu.menu_ffdetail,view);
            }
        });

        return true;
    }
}
