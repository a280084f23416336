/*
 * Shows one fan feed article with its comment thread, and handles liking, translating, reporting,
 * editing, deleting and commenting. createInstance stores the launch options in the arguments, and
 * onCreate copies them into fields. onCreateView inflates the layout once and checks the
 * subscription; then getFCTFeedDetail loads the article, and its listener renders the article
 * through TimelineListAdapter and starts getFCTFeedCommentList. Each comment page is appended to
 * mainCommentListLayout and commentInfoList while offset advances toward totalDataCount, and
 * reaching the bottom of the scroll view asks for the next page. Comment deletion, comment posting
 * and reloadLayout all clear the comment views and counters and load the article again from
 * scratch.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.comment_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.extenal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.fannews_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.internal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.web_contents_link_info;
import com.brinoren.sfs.libapi.bean.request.GetTranslateFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedCommentListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchFCTFeedIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetTranslateFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedCommentListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedDetailV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchFCTFeedIineV2ResponseBean;
import com.brinoren.sfs.libapi.task.GetTranslateFeedTask;
import com.brinoren.sfs.libapi.task.listener.GetTranslateFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteFCTFeedCommentV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteFCTFeedV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedCommentListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTFeedDetailV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchFCTFeedIineV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.DeleteFCTFeedCommentV2Task;
import com.brinoren.sfs.libapi.task.renewal.DeleteFCTFeedV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFCTFeedCommentListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFCTFeedDetailV2Task;
import com.brinoren.sfs.libapi.task.renewal.SwitchFCTFeedIineV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostReportActivity;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.PostCommentView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.TimelineListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.CustomScrollView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.data.IntentAttachmentData;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.EnqueteDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.PresentDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Needs its host activity to be a GlobalNaviActivity, because it casts getActivity() to that type
 * for fragment navigation, the action bar, back navigation and the bottom navigation bar. The
 * following come from the superclass chain rather than from this class: membershipNumber,
 * getSubscriptionData with OnSubscriptionResponseListener, progress dialogs, showError,
 * showMaintain and needReload.
 */
public class FanfeedDetailFragment extends BaseV4Fragment {

    /**
     * Bundle keys written by the seven-argument createInstance and read back in onCreate.
     * FIRST_MOVE carries moveCommentInput, and FIRST_MOVE_COMMENT_ID carries the comment_seq to
     * scroll to, or -1 for none.
     */
    static public final String ARG_PARAM_ARTICLE_NO = "ARG_PARAM_ARTICLE_NO";
    static public final String ARG_PARAM_FEED_TYPE = "ARG_PARAM_FEED_TYPE";
    static public final String ARG_PARAM_DRAFT_FLAG = "ARG_PARAM_DRAFT_FLAG";
    static public final String ARG_PARAM_FIRST_COMMENT_INPUT = "ARG_PARAM_FIRST_COMMENT_INPUT";
    static public final String ARG_PARAM_FIRST_MOVE = "ARG_PARAM_FIRST_MOVE";
    static public final String ARG_PARAM_FIRST_MOVE_COMMENT_ID = "ARG_PARAM_FIRST_MOVE_COMMENT_ID";
    static public final String ARG_PARAM_IS_READ = "ARG_PARAM_IS_READ";

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult.
     * REQUEST_CODE_POST_REPORT has no branch there, so a report result falls through to
     * super.onActivityResult.
     */
    static private final int REQUEST_CODE_POST_COMMENT = 10290;
    static private final int REQUEST_CODE_POST_REPORT = 10292;

    /**
     * REQUEST_DRAFT is used for the edit screen, REQUEST_CODE_TO_CONTENTS for the photo viewer and
     * REQUEST_ATTACHMENT_MENU for the collection picker opened by viewCollectionList.
     */
    static public final int REQUEST_DRAFT = 11000;
    static public final int REQUEST_CODE_TO_CONTENTS = 11001;
    static public final int REQUEST_ATTACHMENT_MENU = 10400;

    /**
     * Comment page sizes: 10 for normal paging and 100 while reservedScrollFlag is set. The
     * request's page_size, the page number calculation and the offset advance in the list listener
     * all choose by the same flag, so the flag must not change between sending a request and
     * handling its response.
     */
    static public final int COMMENT_GET_DATA_NUM = 10;
    static public final int COMMENT_GET_DATA_NUM_FOR_REPLY = 100;


    private ImageLoader imageLoader = null;

    /**
     * Holds one vertical LinearLayout per top-level comment. Child 0 is noCommentTextView, added
     * by makeNoCommentView and re-added after every reset, so the block for commentInfoList entry
     * i sits at child i + 1. scrollToNotificationComment relies on this order.
     */
    private ViewGroup mainCommentListLayout = null;
    /**
     * Loading row that OnScrollToBottom appends under the last comment block. The comment list
     * listener removes it in its finally block.
     */
    private View mainCommentListProgress = null;

    /**
     * Top-level comments in load order; replies stay nested in each entry's reply list. An entry's
     * index here is the tag that setCommentRow puts on reply buttons, and
     * commentReplayClickListener uses that tag to look the entry up again.
     */
    private List<comment_info> commentInfoList = new ArrayList<comment_info>();

    /**
     * Number of comments already loaded. It is capped at totalDataCount, and getFCTFeedCommentList
     * stops once the two are equal.
     */
    private int offset = 0;
    /**
     * Server total, -1 until the first page arrives. With -1, getFCTFeedCommentList's equality
     * check fails for offset 0, so the first request goes out. The scroll listener's test,
     * totalDataCount > offset, is false, so no paging starts before that first response.
     */
    private int totalDataCount = -1;
    /**
     * Set when the detail, comment list or comment delete request is sent, and cleared by their
     * listeners. Translation and scroll paging refuse to start while it is true, so one unfinished
     * request blocks both.
     */
    private boolean isRequesting = false;

    /**
     * Filled from resources in onCreateView and used as a String.format pattern with the author's
     * nickname as its only argument.
     */
    private String actionBarTitle = "";

    /**
     * Rebuilt by dispFCTFeedDetail for the single shown article; the translate callback asks it
     * for a fresh view of that article. timelineLayoutView holds exactly that one view.
     */
    private TimelineListAdapter timelineListAdapter = null;
    private ViewGroup timelineLayoutView = null;

    /**
     * comment_seq of the comment whose menu button was tapped last. It is set before the popup
     * opens, because the shared ffcommentMenuItemClickListener has no other way to know which
     * comment it serves.
     */
    private int ffcommentNo = 0;

    // 写真をクリックしたときに連打でActivityが開かないようにするためのフラグ
    private boolean isPhotoDisplayDisp = false;

    /**
     * Launch options from the arguments; each is -1 if its key is absent. draftFlag 1 hides the
     * comment input, and draftFlag 0 is the only value for which the "no comments" text is shown.
     */
    private int articleNo;
    private int feedType;
    private int draftFlag;

    /**
     * Opens the comment keyboard 200 ms after the first comment page, but only on the path where
     * moveCommentInput is also true. The list listener clears it once used.
     */
    private boolean firstCommentInput;
    /**
     * Makes the first comment load scroll to the comments, either to moveCommentID or to the top
     * of the comment section. It is then cleared so that later pages don't scroll.
     */
    private boolean moveCommentInput;
    /**
     * comment_seq to scroll to when opened from a notification, -1 for none. It is reset to -1
     * after one use.
     */
    private int moveCommentID;

    /**
     * Passed once to the adapter and then cleared, so that re-rendering after a reload does not
     * pass it again.
     */
    private boolean isRead;


    /**
     * Null until the first successful detail response. The edit and comment report handlers read
     * it, so they depend on the article having loaded.
     */
    private GetFCTFeedDetailV2ResponseBean.DataAttr feedDetailData;
    private View rootView = null;
    /**
     * Keyboard detector built by makeOnGlobalLayoutListener. It is nulled in onDestroyView so that
     * a reused rootView gets a new one in onCreateView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;

    /**
     * Comment chosen by reservedPostCommentScroll; scrollToReplyComment scrolls to the top-level
     * entry with the same comment_seq.
     */
    private comment_info replyCommentInfo = null;

    /**
     * Set by reservedPostCommentScroll. While true, comment pages use size 100, and the next list
     * response scrolls via scrollToReplyComment and then clears it along with the two input flags.
     */
    private boolean reservedScrollFlag = false;

    /**
     * Created once by makeNoCommentView and kept for the fragment's life, so every reset can put
     * the same view back at index 0 of mainCommentListLayout.
     */
    private TextView noCommentTextView = null;

    /**
     * Handles the article detail response. It checks that the fragment is still attached and
     * checks the result code. It then treats article_no 0 as "not found" and checks viewing
     * rights, and only then renders the article and starts the first comment page. The comment
     * load is chained here because getFCTFeedCommentList and the owner menu need the article data
     * first.
     */
    private GetFCTFeedDetailV2TaskListener getFCTFeedDetailV2TaskListener = new GetFCTFeedDetailV2TaskListener(){
        @Override
        public void GetFCTFeedDetailV2OnResponse(GetFCTFeedDetailV2ResponseBean response) {
            Timber.d("GetFCTFeedCommentListV2OnResponse");
            try {
                // A response can arrive after the fragment has been detached. In that case only
                // the dialog and the request flag are cleared, because getString, the views and
                // getActivity need an attached fragment.
                if ( !FanfeedDetailFragment.this.isAdded() ) {
                    hideProgressDialog();
                    isRequesting = false;
                    return;
                }
                if ( response == null || response.getHead() == null ) {
                    return;
                }
                // エラー時処理
                if ( response.getHead().getResultCode().startsWith("E") ) {
                    hideProgressDialog();
                    isRequesting = false;
                    showError( response.getHead().getMessage(), null );
                    return;
                }
                // Codes starting with neither E nor S end here without further handling. After an
                // S code, an article_no of 0 shows a toast and goes back.
                // RenewalUtil.checkDispFeed with membershipNumber decides whether this user may
                // view the feed; if not, the screen goes back and the subscription induce screen
                // opens in its place.
                if ( !response.getHead().getResultCode().startsWith("S") ) return;

                // 指定の記事が無い場合
                if ( response.getData().getArticle_no() == 0 ) {
                    // 記事が存在しない場合
                    Toast.makeText( getContext(), getString( R.string.feed_not_found ), Toast.LENGTH_SHORT ).show();
                    ((GlobalNaviActivity)getActivity()).onBackPressed();
                    return;
                }

                // FCTフィードデータ保持
                FanfeedDetailFragment.this.feedDetailData = response.getData();

                // フィード表示できるかチェック
                if ( !RenewalUtil.checkDispFeed( FanfeedDetailFragment.this.feedDetailData, FanfeedDetailFragment.this.membershipNumber ) ) {
                    // フィードが表示できない場合
                    // 前の画面に戻る
                    ((GlobalNaviActivity)getActivity()).onBackPressed();

                    // 加入を促す画面を出す
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "viewfeed" );
                    ((GlobalNaviActivity)getActivity()).startMyFragment( fragment );
                    return;
                }

                // FCTフィード表示
                FanfeedDetailFragment.this.dispFCTFeedDetail();

                // FCTフィードコメントリストの取得
                FanfeedDetailFragment.this.getFCTFeedCommentList( false );
            } catch( Exception e ){
                Timber.e(e, "GetFCTFeedDetailV2TaskListener");
            }

        }

        // Failure paths clear isRequesting as well as the dialog; otherwise translation and scroll
        // paging would stay blocked.
        @Override
        public void GetFCTFeedDetailV2OnException(Exception e) {
            hideProgressDialog();
            isRequesting = false;
            showError( e );
            Timber.e(e, "GetFCTFeedDetailV2OnException");
        }

        @Override
        public void GetFCTFeedDetailV2OnMaintenance(BaseResponseBean value) {
            hideProgressDialog();
            isRequesting = false;
            showMaintain( value );
            Timber.d("GetFCTFeedDetailV2OnMaintenance");
        }

    };


    /**
     * Callbacks from the article view built by TimelineListAdapter. Most of them return at once
     * when the fragment is no longer added, since each one needs its activity or resources.
     */
    private TimelineListAdapter.OnItemPartsClickListener timeLimeItemClickListener = new TimelineListAdapter.OnItemPartsClickListener() {
        @Override
        public void onReportMenuClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onReportMenuClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            int menuResourceID = -1;
            PopupMenu.OnMenuItemClickListener listener = null;

            // The report popup is built only when membershipNumber is positive. Otherwise listener
            // stays null, and the check below skips showing any menu.
            if (FanfeedDetailFragment.this.membershipNumber > 0) {
                menuResourceID = R.menu.menu_ffdetail;
                listener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Timber.d("onMenuItemClick()");

                        // The only item handled opens PostReportActivity for the article. The
                        // listener always returns false, whichever item was tapped.
                        switch (item.getItemId()) {
                            case R.id.menu_ffdetail_report:
                                // 通報
                                Intent intent = PostReportActivity.createIntent(
                                        FanfeedDetailFragment.this.getActivity()
                                                .getApplicationContext(), info.getArticle_no(),
                                        info.getNickname(),
                                        info.getBody_text(), info.getIcon(), info.getFeed_type());
                                FanfeedDetailFragment.this.getActivity().startActivity(intent);
                                break;
                        }

                        return false;
                    }
                };
            }

            if ( listener != null && menuResourceID != -1 ) {
                PopupMenu reportMenu = new PopupMenu(view.getContext(), view);
                reportMenu.getMenuInflater().inflate(menuResourceID, reportMenu.getMenu());
                reportMenu.setOnMenuItemClickListener(listener);

                reportMenu.show();
            }
        }

        @Override
        public void onPostContentsClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onPostContentsClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // Hands the post contents to RenewalUtil.toContents together with the first entry of
            // the application's task list, and leaves the navigation target to that helper.
            TenantApplication application = (TenantApplication)FanfeedDetailFragment.this.getActivity().getApplication();
            TenantApplication.TASK task = application.tasks.getFirst();
            RenewalUtil.toContents((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity(), info.getPost_contents(), task);
        }

        @Override
        public void onExternalLinksClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onExternalLinksClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // 外部リンククリック
            String url = info.getExternal_links_url();

            // 外部リンク
            Timber.d("launchFromLink: url=%s", url);

            // Any app that handles ACTION_VIEW can open the URL. When none is installed,
            // startActivity throws ActivityNotFoundException, which is logged, and the tap does
            // nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                FanfeedDetailFragment.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e(e, "onExternalLinksClick");
            }
        }

        @Override
        public void onExternalLinksClick(View view, TimelineListAdapter adapter, int position, extenal_link_info extenalLinkInfo) {
            Timber.d("onExternalLinksClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            String url = extenalLinkInfo.getExternal_link_url();

            // 外部リンク
            Timber.d("launchFromLink: url=%s", url);

            Intent intent = new Intent( Intent.ACTION_VIEW );
            intent.setData( Uri.parse(url) );
            try {
                FanfeedDetailFragment.this.startActivity( intent );
            } catch (ActivityNotFoundException e) {
                Timber.e(e, "");
            }
        }

        // Opens another article detail with feed type 0, using the link's members-only flag as the
        // subscription requirement. The comment keyboard is not opened.
        @Override
        public void onInternalLinksClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onInternalLinksClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // 内部リンククリック
            FanfeedDetailFragment.this.checkStartFeedDetail(info.getInternal_link_article_no(),
                                                            0,
                                                            info.getInternal_link_members_only_flg(),
                                                            false );
        }

        @Override
        public void onInternalLinksClick(View view, TimelineListAdapter adapter, int position, final internal_link_info internalLinkInfo) {
            Timber.d("onInternalLinksClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // 内部リンククリック
            FanfeedDetailFragment.this.checkStartFeedDetail(internalLinkInfo.getInternal_link_article_no(),
                                                            0,
                                                            internalLinkInfo.getInternal_link_members_only_flg(),
                                                            false );
        }

        // contents_kind chooses the detail screen: 1 VodDetailFragment, 2
        // MusicAlbumDetailFragment, 3 PhotoAlbumDetailFragment, 4 LiveDetailCompatFragment (which
        // also gets the thumbnail URL) and 5 BookDetailV2Fragment. Any other kind does nothing.
        @Override
        public void onContentsLinksClick(View view, TimelineListAdapter adapter, int position, final contents_link_info contentsLinkInfo) {
            Timber.d("コンテンツリンクタップ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // EAPIコンテンツリンククリック
            int eapiContentsKind = contentsLinkInfo.getContents_kind();

            GlobalNaviActivity gn = (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity();
            if ( gn == null ) return;

            if ( eapiContentsKind == 1 ) {
                VodDetailFragment fragment = VodDetailFragment.createInstance( contentsLinkInfo.getContents_id() );
                gn.startMyFragment( fragment );
            } else if ( eapiContentsKind == 2 ) {
                MusicAlbumDetailFragment fragment = MusicAlbumDetailFragment.createInstance( contentsLinkInfo.getContents_id() );
                gn.startMyFragment( fragment );
            } else if ( eapiContentsKind == 5 ) {
                BookDetailV2Fragment fragment = BookDetailV2Fragment.createInstance(contentsLinkInfo.getContents_id() );
                gn.startMyFragment( fragment );
            } else if ( eapiContentsKind == 3 ){
                PhotoAlbumDetailFragment fragment = PhotoAlbumDetailFragment.createInstance( contentsLinkInfo.getContents_id() );
                gn.startMyFragment( fragment );
            } else if ( eapiContentsKind == 4 ) {
                LiveDetailCompatFragment fragment = LiveDetailCompatFragment.createInstance( contentsLinkInfo.getContents_id(), contentsLinkInfo.getThumbnail_url() );
                gn.startMyFragment( fragment );
            }
        }

        // The kind string is matched exactly against event, present, goods and enquete, each
        // opening its own detail fragment with the web contents id. Other strings are ignored.
        @Override
        public void onWebContentsLinksClick(View view, TimelineListAdapter adapter, int position, web_contents_link_info webContentsLinkInfo) {
            Timber.d("WEBコンテンツリンクタップ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            String webContentsKind = webContentsLinkInfo.getWeb_contents_kind();

            GlobalNaviActivity gn = (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity();
            if ( gn == null ) return;

            if ( webContentsKind.equals( "event" ) ) {
                TicketDetailFragment fragment = TicketDetailFragment.createInstance( webContentsLinkInfo.getWeb_contents_id() );
                gn.startMyFragment( fragment );
            } else if ( webContentsKind.equals( "present" ) ) {
                PresentDetailFragment fragment = PresentDetailFragment.createInstance( webContentsLinkInfo.getWeb_contents_id() );
                gn.startMyFragment( fragment );
            } else if ( webContentsKind.equals( "goods" ) ) {
                GoodsDetailFragment fragment = GoodsDetailFragment.createInstance( webContentsLinkInfo.getWeb_contents_id() );
                gn.startMyFragment( fragment );
            } else if ( webContentsKind.equals( "enquete" ) ) {
                EnqueteDetailFragment fragment = EnqueteDetailFragment.createInstance( webContentsLinkInfo.getWeb_contents_id() );
                gn.startMyFragment( fragment );
            }
        }

        // Always passes feed type 1 and members-only flag 1, so opening these linked articles
        // always goes through the subscription check in checkStartFeedDetail.
        @Override
        public void onFannewsLinksClick(View view, TimelineListAdapter adapter, int position, final fannews_link_info fannewsLinkInfo) {
            Timber.d("複数リンク: 特定ユーザー記事リンクタップ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            FanfeedDetailFragment.this.checkStartFeedDetail(fannewsLinkInfo.getFannews_article_no(), 1, 1, false );
        }

        @Override
        public void onAnyLinksClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onAnyLinksClick start! ");
            ActivityLinker.pushActivityFromAnyLinkV2((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity(), info.getAny_link_uri());
        }

        // The subscription state arrives asynchronously in the listener below. Official articles
        // (feed type 0) open in the photo viewer for everyone; other articles need a subscription,
        // or the viewcontents induce screen opens instead.
        @Override
        public void onPhotoClick(View view, TimelineListAdapter adapter, final int position, final feed_info info, final int thumbnailPosition) {
            Timber.d("onPhotoClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {
                    if( isSubscription || info.getFeed_type() == 0 ) {
                        // Stops repeated taps from opening the viewer twice. The flag stays set
                        // until onResume clears it after the viewer closes.
                        if ( FanfeedDetailFragment.this.isPhotoDisplayDisp ) return;
                        FanfeedDetailFragment.this.isPhotoDisplayDisp = true;

                        Intent intent = new Intent(FanfeedDetailFragment.this.getActivity().getApplicationContext(), FanfeedDetailPhotoDisplayActivity.class);

                        // コンテンツ情報
                        byte[] byte_array = RenewalUtil.serialize( info.getContents() );
                        intent.putExtra( FanfeedDetailPhotoDisplayActivity.INTENT_CONTENTS_INFOS, byte_array);

                        // 画像URL
                        List<String> urlList = new ArrayList<>();
                        // One URL is added per thumbnail in the article's order, and
                        // thumbnailPosition tells the viewer which one to show first. A null
                        // thumbnails array would throw here.
                        thumbnail_info[] thumbnails = info.getThumbnails();
                        for ( thumbnail_info thumbnail : thumbnails ) {
                            urlList.add( thumbnail.getThumbnail() );
                        }
                        intent.putExtra( FanfeedDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, urlList.toArray(new String[0]) );

                        // 初期ポジション
                        intent.putExtra( FanfeedDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, thumbnailPosition );

                        // The result returns to onActivityResult under REQUEST_CODE_TO_CONTENTS.
                        // There, below API 24, the dummy overlay shown here is hidden again, and
                        // any content chosen in the viewer is opened.
                        FanfeedDetailFragment.this.startActivityForResult(intent, REQUEST_CODE_TO_CONTENTS);
                        FanfeedDetailFragment.this.getActivity().overridePendingTransition( 0, 0 );

                        if ( Build.VERSION.SDK_INT < 24 ) {
                            if ( FanfeedDetailFragment.this.getActivity() instanceof GlobalNaviActivity) {
                                ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).changeDummyOverlayVisible(true );
                            }
                        }
                    } else {
                        // サブスクリプションの加入促進
                        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "viewcontents" );
                        ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
                    }
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );
            return;
        }

        @Override
        public void onIineUserClick(View view, TimelineListAdapter adapter, int position, final feed_info info) {
            Timber.d("onIineUserClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;
            // いいねしたユーザーのクリック

            FeedUserListFragment fragment = FeedUserListFragment.createInstance( FeedUserListFragment.API_TYPE_FCT_FEED_IINE_LIST, true, info.getArticle_no(), info.getFeed_type() );
            ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
        }

        // Liking needs a subscription; without one, the postfeed induce screen is shown. The like
        // request carries article number, feed type and the desired status.
        @Override
        public void onDoIineClick(View view, TimelineListAdapter adapter, int position, final feed_info info, final ImageView iineIconN, final ImageView iineIconS, final TextView iineCount) {
            Timber.d("onDoIineClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {

                    if ( isSubscription ) {
                        // いいねボタンクリック
                        {
                            // The status sent is the opposite of the local iine_flg: 1 becomes 0
                            // (unlike), and any other value becomes 1 (like).
                            SwitchFCTFeedIineV2RequestBean request = new SwitchFCTFeedIineV2RequestBean();
                            request.setArticle_no(info.getArticle_no());
                            request.setFeed_type(info.getFeed_type());

                            // いいねのステータスを切り替え(いいねしていなければいいね処理、すでにいいねしていればいいね解除処理)
                            // （１＝いいね、０＝いいね解除）
                            if (1 == info.getIine_flg() ) {
                                //いいね済みなのでいいね解除処理
                                request.setIine_status(0);
                            } else {
                                //いいね未済なのでいいね処理
                                request.setIine_status(1);
                            }

                            SwitchFCTFeedIineV2Task task = new SwitchFCTFeedIineV2Task();
                            task.set_listener(new SwitchFCTFeedIineV2TaskListener() {
                                @Override
                                public void SwitchFCTFeedIineV2OnResponse(SwitchFCTFeedIineV2ResponseBean value) {
                                    Timber.d("SwitchFCTFeedIineV2OnResponse start! ");
                                    try {
                                        if (FanfeedDetailFragment.this.isAdded()) {
                                            // Only a result code starting with E leaves the view
                                            // unchanged. Any other response, including a null one,
                                            // flips iine_flg and the icons based on the flag at
                                            // the time of the response.
                                            if (value != null && value.getHead() != null && value.getHead().getResultCode().startsWith("E")) {
                                                return;
                                            }

                                            if (info.getIine_flg() == 1) {
                                                //いいね済みなのでいいね解除処理
                                                info.setIine_flg(0);
                                                FanfeedDetailFragment.this.toggleIineButton(false, iineIconS, iineIconN);
                                                // The count is parsed from the label itself: for
                                                // example, "3" becomes "2", and "0" would give -1,
                                                // which is clamped to 0. Non-numeric text throws
                                                // NumberFormatException; the catch logs it, and
                                                // finally still hides the dialog.
                                                int n = Integer.parseInt(iineCount.getText().toString());
                                                n = n - 1;
                                                if( n < 0 ) n = 0;
                                                iineCount.setText(String.valueOf(n));

                                            } else {
                                                //いいね未済なのでいいね処理
                                                info.setIine_flg(1);
                                                FanfeedDetailFragment.this.toggleIineButton(true, iineIconS, iineIconN);
                                                // Increments the label in the same way, for example
                                                // "3" becomes "4", with no upper bound.
                                                String num = String.valueOf(Integer.parseInt(iineCount.getText().toString()) + 1);
                                                iineCount.setText(num);
                                            }
                                        }
                                    } catch (Exception e ) {
                                        Timber.e(e, "SwitchFCTFeedIineV2OnResponse");
                                    } finally {
                                        hideProgressDialog();
                                    }

                                }

                                @Override
                                public void SwitchFCTFeedIineV2OnException(Exception e) {
                                    hideProgressDialog();
                                }

                                @Override
                                public void SwitchFCTFeedIineV2OnMaintenance(BaseResponseBean value) {
                                    hideProgressDialog();
                                }
                            });

                            SwitchFCTFeedIineV2RequestBean concertAppCommentIineRequest[] = {request};
                            task.execute(concertAppCommentIineRequest);
                        }
                    } else {
                        // サブスクリプション状態ではなければ加入促進画面を表示
                        FanfeedDetailFragment.this.dispInappbillingInduceFragment( "postfeed" );
                    }
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );
            return;

        }

        @Override
        public void onCommentUserClick(View view, TimelineListAdapter adapter, int position, feed_info info) {
            Timber.d("onCommentUserClick start! ");
            // Tapping the comment users only scrolls the page to the comment count header; it
            // loads nothing.
            FanfeedDetailFragment.this.scrollToTopComment();

        }

        @Override
        public void onDoCommentClick(View view, TimelineListAdapter adapter, int position, feed_info info) {
            Timber.d("onDoCommentClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // The scroll is requested before the subscription check so it happens whatever the
            // result. The comment target passed below is null, which marks a new top-level comment
            // rather than a reply.
            FanfeedDetailFragment.this.scrollToTopComment();

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {
                    if( isSubscription ) {
                        PostCommentView postCommentView = (PostCommentView) rootView.findViewById(R.id.postcommentview);
                        if (postCommentView != null) {
                            postCommentView.setCommentData(articleNo, feedType, null);
                            postCommentView.viewKeyboard(true);
                        }
                    } else {
                        // サブスクリプションの加入促進
                        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "postfeed" );
                        ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
                    }
                }
            };

            FanfeedDetailFragment.this.getSubscriptionData( listener );
        }

        @Override
        public void onTagClick(View view, TimelineListAdapter adapter, int position, feed_info info, final hash_tag_info hashTagInfo) {
            Timber.d("onTagClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // タグをタップしたらそのタグ付きの記事一覧フラグメントに遷移
            FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SELECTED_TAG, hashTagInfo);
            ((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).startMyFragment( fragment );
        }

        @Override
        public void onSNSClick(View view, TimelineListAdapter adapter, int position, feed_info info) {
            Timber.d("onSNSClick start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // SNSシェア画面に遷移
            Intent intent_sns_share = new Intent((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity(), FanfeedDetailShareActivity.class);
            // The share type string depends on whether the article is official (feed type 0) or
            // posted by a user. The composed contents id is always 0 for articles.
            String intent_type = (info.getFeed_type() == 0 ?
                    getString(R.string.fanfeed_detail_sns_share_type_feedofficial) :
                    getString(R.string.fanfeed_detail_sns_share_type_feeduser));
            intent_sns_share.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, intent_type);
            intent_sns_share.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, 0);
            intent_sns_share.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, info.getArticle_no());

            FanfeedDetailFragment.this.startActivity(intent_sns_share);
            ((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).overridePendingTransition( 0, 0 );

        }

        // Official articles (feed type 0) have no member page, so taps on the icon or the nickname
        // are ignored for them.
        @Override
        public void onUserIconClick(View view, TimelineListAdapter adapter, int position, feed_info info) {
            Timber.d("onUserIconClick start! ");

            // 運営ページは対象外
            if ( info.getFeed_type() == 0 ) return;

            // マイページを開く
            MyPageFragment fragment = MyPageFragment.createInstance( info.getMembership_number() );
            ((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).startMyFragment( fragment );
        }

        @Override
        public void onNickNameClick(View view, TimelineListAdapter adapter, int position, feed_info info) {
            Timber.d("onNickNameClick start! ");

            // 運営ページは対象外
            if ( info.getFeed_type() == 0 ) return;

            // マイページを開く
            MyPageFragment fragment = MyPageFragment.createInstance( info.getMembership_number() );
            ((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).startMyFragment( fragment );

        }

        @Override
        public void onDispInappbillingInduce( String subscriptionPropaganda ) {
            // サブスクリプションの加入促進
            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( subscriptionPropaganda );
            ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
        }

        // Translation shares isRequesting with the comment loads, so a tap while a comment page is
        // loading is dropped, and vice versa.
        @Override
        public void onTranslateClick(View view, TimelineListAdapter adapter, int position, final feed_info info, final int requestType, int isTranslatable) {
            final int article_no = info.getArticle_no();
            final int feed_type = info.getFeed_type();
            final int membership_number = info.getMembership_number();
            final String article_title = info.getArticle_title();

            Timber.d("onTranslateClick start! ");
            if ( isRequesting == true ) {
                Timber.d("Now requesting");
                return;
            }
            isRequesting = true;
            // この翻訳が表示されるものかどうかをマップに格納
            if ( requestType == 0 || isTranslatable == 1 ) {
                // Stores, per adapter position and before the request is sent, whether the
                // translated text is to be shown. The value is 1 when requestType is 0 or the item
                // reports itself translatable, and 0 otherwise.
                timelineListAdapter.mapIsTranslatables.put(position, 1);
            } else {
                timelineListAdapter.mapIsTranslatables.put(position, 0);
            }

            LanguageManager languageManager = new LanguageManager( getContext() );
            // The target language is the app's current language from LanguageManager.
            final String language = languageManager.getCurrentLanguage();

            GetTranslateFeedRequestBean   request = new GetTranslateFeedRequestBean();
            request.setArticle_no( article_no );
            request.setFeed_type( feed_type );
            request.setRequest_type( requestType );
            request.setLanguage( language );

            GetTranslateFeedTask task = new GetTranslateFeedTask();
            task.set_listener(new GetTranslateFeedTaskListener() {
                @Override
                public void getTranslateFeedOnResponse(GetTranslateFeedResponseBean result) {
                    try {
                        if ( result == null || result.getData() == null ) return;

                        Timber.d("getBody_text = %s", result.getData().getBody_text() );

                        // 記事の本文を翻訳後に置き換え
                        String feedBodyText = result.getData().getBody_text();
                        ( (feed_info)timelineListAdapter.getItem(position) ).setBody_text(feedBodyText);
                        // 表示を差し替え
                        View newViewInner = timelineListAdapter.getViewInner(position, timelineLayoutView, null);
                        // dispFCTFeedDetail puts a single view into timelineLayoutView, so only
                        // position 0 finds an old view. Other positions get null and return. Those
                        // returns sit inside the try, so finally still clears isRequesting and the
                        // dialog.
                        View oldView = timelineLayoutView.getChildAt(position);
                        if ( null == newViewInner || null == oldView ) {
                            return;
                        }
                        // Swaps the freshly built view in at the old view's index, so the article
                        // stays in place within its container.
                        replaceView( oldView, newViewInner );

                    } catch(Exception e) {
                        e.printStackTrace();
                        Timber.e(e, "getTranslateFeedOnResponse");
                    } finally {
                        isRequesting = false;
                        hideProgressDialog();
                    }

                }

                @Override
                public void getTranslateFeedOnException(Exception e) {
                    Timber.d( "getTranslateFeedOnException");
                    isRequesting = false;
                    hideProgressDialog();
                    Timber.e(e, "getTranslateFeedOnException");
                    showError(e);
                }

                @Override
                public void getTranslateFeedMentenance(BaseResponseBean response) {
                    Timber.d( "getTranslateFeedMentenance");
                    isRequesting = false;
                    hideProgressDialog();
                    showMaintain(response);
                }
            });

            GetTranslateFeedRequestBean concertAppCommentIineRequest[] = { request };
            task.execute(concertAppCommentIineRequest);

            // The dialog opens after the task starts, and each listener path hides it again.
            showProgressDialog();
        }
    };


    /**
     * Opens PostTopActivity prefilled with the loaded article. It reads feedDetailData without a
     * null check, so it assumes the detail response has arrived; the button is only wired in
     * dispFCTFeedDetail or on view reuse after the article has been loaded.
     */
    private View.OnClickListener actionEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // 編集ボタンクリック
            Intent intent = new Intent(FanfeedDetailFragment.this.getActivity().getApplicationContext(), PostTopActivity.class);
            intent.putExtra(PostTopActivity.INTENT_ARTICLE_NO, FanfeedDetailFragment.this.articleNo );
            intent.putExtra(PostTopActivity.INTENT_DRAFT_FLG, FanfeedDetailFragment.this.feedDetailData.getDraft_flg() );
            intent.putExtra(PostTopActivity.INTENT_BODY_TEXT, FanfeedDetailFragment.this.feedDetailData.getBody_text());
            intent.putExtra(PostTopActivity.INTENT_FEED_TYPE, FanfeedDetailFragment.this.feedDetailData.getFeed_type() );


            // 本文とサムネ情報
            thumbnail_info[] thumbnails = FanfeedDetailFragment.this.feedDetailData.getThumbnails();
            List<IntentAttachmentData> intentAttachmentDataList = new ArrayList<>();

            if ( thumbnails != null && thumbnails.length > 0 ) {
                for (int i=0; i<thumbnails.length; i++) {
                    thumbnail_info thumbnail = thumbnails[i];
                    IntentAttachmentData intentAttachmentData = new IntentAttachmentData();

                    // attachment_kind 1 and 4 both map to type 3, and kind 2 maps to type 2. Kind
                    // 1 carries thumbnail_id; kinds 2 and 4 carry attachment_id as collection_id.
                    // Any other kind still adds an IntentAttachmentData with default fields.
                    if( thumbnail.getAttachment_kind() == 1 ){
                        //　写真
                        intentAttachmentData.type = 3;
                        intentAttachmentData.image_url = thumbnail.getThumbnail();
                        intentAttachmentData.thumnailId = thumbnail.getThumbnail_id();
                    }
                    else if( thumbnail.getAttachment_kind() == 2 ){
                        //　コレクション
                        intentAttachmentData.type = 2;
                        intentAttachmentData.image_url = thumbnail.getThumbnail();
                        intentAttachmentData.collection_id = thumbnail.getAttachment_id();
                    }
                    else if( thumbnail.getAttachment_kind() == 4 ){
                        //　プレイリスト
                        intentAttachmentData.type = 3;
                        intentAttachmentData.image_url = thumbnail.getThumbnail();
                        intentAttachmentData.collection_id = thumbnail.getAttachment_id();
                    }

                    intentAttachmentDataList.add( intentAttachmentData );
                }
            }

            // With no thumbnails, the list stays empty, and an empty array is serialized, so the
            // extra is always present.
            byte[] byteArrayThumbnail = RenewalUtil.serialize((IntentAttachmentData[])intentAttachmentDataList.toArray( new IntentAttachmentData[0]) );
            intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_DATAS, byteArrayThumbnail);

            // 添付コンテンツ情報
            byte[] attachmentContentInfo = RenewalUtil.serialize(FanfeedDetailFragment.this.feedDetailData.getContents());
            intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_CONTENTS_INFO_DATAS, attachmentContentInfo);

            // タグ情報
            byte[] byteArrayTags = RenewalUtil.serialize( FanfeedDetailFragment.this.feedDetailData.getHash_tag_info() );
            intent.putExtra(PostTopActivity.INTENT_ADD_TAGS, byteArrayTags);

            // A RESULT_OK from the editor makes onActivityResult go back from this screen; the
            // detail is not reloaded.
            FanfeedDetailFragment.this.startActivityForResult(intent, REQUEST_DRAFT);
        }
    };


    /**
     * Only after the user confirms with the positive button is deleteFCTFeed run; the negative
     * button just closes the dialog.
     */
    private View.OnClickListener actionDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // 削除ボタンクリック
            String yes = FanfeedDetailFragment.this.getString(R.string.general_string_yes);
            String title = FanfeedDetailFragment.this.getString(R.string.general_string_delete);
            String message = FanfeedDetailFragment.this.getString(R.string.fanfeed_detail_delete_confirm_message);
            FanfeedDetailFragment.this.showConfirmDialog(yes, title, message, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FanfeedDetailFragment.this.deleteFCTFeed();
                }
            });
        }
    };


    /**
     * Appends one page of comments and advances the paging counters. In finally, it removes the
     * loading row and then does exactly one follow-up: scroll to a reply target, scroll for a
     * notification or first input, or hide the dialog. Finally always clears isRequesting,
     * whatever the response was.
     */
    private GetFCTFeedCommentListV2TaskListener fCTFeedCommentListTaskListener = new GetFCTFeedCommentListV2TaskListener() {
        @Override
        public void GetFCTFeedCommentListV2OnResponse(GetFCTFeedCommentListV2ResponseBean response) {
            Timber.d("GetFCTFeedCommentListV2OnResponse");
            try {
                if (!FanfeedDetailFragment.this.isAdded()) return;

                if (response != null && response.getHead() != null) {
                    if (response.getHead().getResultCode().startsWith("S")) {
                        // A page is appended only when comment_list is non-null and total_count is
                        // positive. Otherwise the "no comments" text is shown, but only for
                        // non-draft articles whose total is exactly 0.
                        if (response.getData().getComment_list() != null && response.getData().getTotal_count() > 0) {
                            Timber.d("FCTFeedCommentListOnResponse : total_count = %d ", response.getData().getTotal_count());
                            comment_info[] commentInfos = response.getData().getComment_list();
                            Timber.d("---------------- main comment list count = " + commentInfos.length);
                            FanfeedDetailFragment.this.noCommentTextView.setVisibility(View.GONE);
                            for (int i = 0; i < commentInfos.length; i++) {
                                LinearLayout commentListLayout = new LinearLayout(FanfeedDetailFragment.this.getActivity().getApplicationContext());
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                commentListLayout.setOrientation(LinearLayout.VERTICAL);

                                // listIndex continues from the comments already held: with 10
                                // loaded, this page's entries get 10 to 19. That matches their
                                // positions after the addAll below, which has to run after this
                                // loop for the numbering to hold.
                                FanfeedDetailFragment.this.setCommentRow(FanfeedDetailFragment.this.commentInfoList.size() + i, commentInfos[i], commentListLayout);

                                FanfeedDetailFragment.this.mainCommentListLayout.addView(commentListLayout, lp);
                            }
                            FanfeedDetailFragment.this.commentInfoList.addAll(new ArrayList<comment_info>(Arrays.asList(commentInfos)));
                            FanfeedDetailFragment.this.totalDataCount = response.getData().getTotal_count();
                            if (FanfeedDetailFragment.this.reservedScrollFlag) {
                                // offset advances by the page size, capped at the total. For
                                // example, with a total of 25 and page size 10, offset goes 0, 10,
                                // 20, 25. At 25, further requests stop in getFCTFeedCommentList.
                                FanfeedDetailFragment.this.offset = (totalDataCount > (offset + COMMENT_GET_DATA_NUM_FOR_REPLY)) ? offset + COMMENT_GET_DATA_NUM_FOR_REPLY : totalDataCount;
                            } else {
                                FanfeedDetailFragment.this.offset = (totalDataCount > (offset + COMMENT_GET_DATA_NUM)) ? offset + COMMENT_GET_DATA_NUM : totalDataCount;
                            }
                        } else {
                            Timber.d("GetFCTFeedCommentListV2OnResponse count 0 ::" + FanfeedDetailFragment.this.mainCommentListLayout.getChildCount());
                            if (FanfeedDetailFragment.this.draftFlag == 0) {
                                if (response.getData().getTotal_count() == 0) {
                                    FanfeedDetailFragment.this.noCommentTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e ) {
                Timber.e(e, "GetFCTFeedCommentListV2OnResponse");
            } finally {
                // The loading row is removed here so that it disappears on every outcome.
                FanfeedDetailFragment.this.mainCommentListLayout.removeView(FanfeedDetailFragment.this.mainCommentListProgress);
                // A reserved reply scroll wins over the move options, and clears both input flags
                // so they don't act on later pages.
                if (FanfeedDetailFragment.this.reservedScrollFlag == true) {
                    FanfeedDetailFragment.this.scrollToReplyComment();
                    FanfeedDetailFragment.this.reservedScrollFlag = false;
                    FanfeedDetailFragment.this.firstCommentInput = false;
                    FanfeedDetailFragment.this.moveCommentInput = false;
                } else {
                    // Notification or first-input launch. A valid moveCommentID scrolls to that
                    // comment once; otherwise the page scrolls to the comment header. Either way
                    // moveCommentInput is cleared so later pages don't scroll.
                    if( FanfeedDetailFragment.this.moveCommentInput == true ) {
                        if( FanfeedDetailFragment.this.moveCommentID > -1 ) {
                            FanfeedDetailFragment.this.scrollToNotificationComment();
                            FanfeedDetailFragment.this.moveCommentID = -1;
                        } else {
                            FanfeedDetailFragment.this.scrollToTopComment();
                        }

                        FanfeedDetailFragment.this.moveCommentInput = false;

                        if( FanfeedDetailFragment.this.firstCommentInput == true ) {
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    ((PostCommentView) FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview)).viewKeyboard( FanfeedDetailFragment.this.firstCommentInput);
                                    FanfeedDetailFragment.this.firstCommentInput = false;
                                }
                            };
                            // The keyboard opens 200 ms later instead of at once; the Runnable
                            // reads and then clears firstCommentInput itself.
                            handler.postDelayed(r, 200);
                        }


                    } else {
                        // In the scroll paths above, the scroll Runnables hide the dialog; only
                        // this path hides it directly.
                        FanfeedDetailFragment.this.hideProgressDialog();
                    }
                }
                FanfeedDetailFragment.this.isRequesting = false;
            }
        }

        @Override
        public void GetFCTFeedCommentListV2OnException(Exception e) {
            hideProgressDialog();
            isRequesting = false;
            showError(e);
            Timber.e(e, "GetFCTFeedCommentListV2OnException");
        }

        @Override
        public void GetFCTFeedCommentListV2OnMaintenance(BaseResponseBean value) {
            hideProgressDialog();
            isRequesting = false;
            showMaintain( value );
            Timber.d("GetFCTFeedCommentListV2OnMaintenance");
        }

    };


    /**
     * The tag is the comment_info that setCommentRow sets, only for comment kinds 3 and 4. The
     * comment's single contents entry is wrapped in a one-element array, and no start position is
     * passed, so the viewer gets just that image.
     */
    private View.OnClickListener commentThumbnailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.d("commentThumbnailClickListener start! ");
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {
                    if( isSubscription ) {
                        if ( FanfeedDetailFragment.this.isPhotoDisplayDisp ) return;
                        FanfeedDetailFragment.this.isPhotoDisplayDisp = true;

                        Intent intent = new Intent(FanfeedDetailFragment.this.getActivity().getApplicationContext(), FanfeedDetailPhotoDisplayActivity.class);

                        // コンテンツ情報
                        comment_info commentInfo = (comment_info)v.getTag();
                        attachment_contents_info[] attachmentContentsInfos = { commentInfo.getContents() };
                        byte[] byte_array = RenewalUtil.serialize( attachmentContentsInfos );
                        intent.putExtra( FanfeedDetailPhotoDisplayActivity.INTENT_CONTENTS_INFOS, byte_array);

                        // 画像URL
                        String commentDispImageUrl = FanfeedDetailFragment.this.getCommentDispImageUrl( commentInfo );
                        List<String> urlList = new ArrayList<>( Arrays.asList(commentDispImageUrl) );

                        intent.putExtra( FanfeedDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, urlList.toArray(new String[0]) );

                        FanfeedDetailFragment.this.startActivityForResult(intent, REQUEST_CODE_TO_CONTENTS);
                        FanfeedDetailFragment.this.getActivity().overridePendingTransition( 0, 0 );
                    } else {
                        // サブスクリプションの加入促進
                        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "viewcontents" );
                        ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
                    }
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );
            return;
        }
    };


    /**
     * The tag holds the comment_seq set by setCommentRow, and is unboxed to int for the delete
     * request.
     */
    private View.OnClickListener commentDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if ( !FanfeedDetailFragment.this.isAdded() ) return;

            // コメント削除ボタンクリック
            final int comment_seq = (int)view.getTag();

            String yes = FanfeedDetailFragment.this.getString(R.string.general_string_yes);
            String title = FanfeedDetailFragment.this.getString(R.string.general_string_delete);
            String message = FanfeedDetailFragment.this.getString(R.string.fanfeed_detail_comment_delete_confirm_message);
            FanfeedDetailFragment.this.showConfirmDialog(yes, title, message, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    FanfeedDetailFragment.this.deleteFCTFeedComment( comment_seq );
                }
            });
        }
    };

    /**
     * The tag is the comment_info set in setCommentRow, so the member page opens for that
     * comment's author.
     */
    private View.OnClickListener userIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            comment_info commentInfo = (comment_info)view.getTag();

            // マイページを開く
            MyPageFragment fragment = MyPageFragment.createInstance( commentInfo.getUser_info().getMembership_number() );
            ((GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).startMyFragment( fragment );
        }
    };

    /**
     * Each tap builds a fresh popup and records the comment_seq from the tag before showing it.
     */
    private View.OnClickListener ffcommentMenuButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PopupMenu ffcommentMenu = new PopupMenu(view.getContext(), view);
            ffcommentMenu.getMenuInflater().inflate(R.menu.menu_ffcomment, ffcommentMenu.getMenu());
            ffcommentMenu.setOnMenuItemClickListener( FanfeedDetailFragment.this.ffcommentMenuItemClickListener );

            FanfeedDetailFragment.this.ffcommentNo = (int)view.getTag();

            ffcommentMenu.show();
        }
    };

    /**
     * Finds the comment with ffcommentNo among the top-level comments and then in each reply list.
     * The loop stops at the first match, whether found at the top level or in a reply list.
     */
    private PopupMenu.OnMenuItemClickListener ffcommentMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Timber.d("ffcommentMenuItemClickListener : onMenuItemClick() : ffcommentNo = %d ", ffcommentNo);
            switch (item.getItemId()) {
                case R.id.menu_ffcomment_report:
                    comment_info targetCommentInfo = null;
                    for( comment_info ff : commentInfoList ) {
                        if (ff.getComment_seq() == FanfeedDetailFragment.this.ffcommentNo) {
                            targetCommentInfo = ff;
                            break;
                        }
                        // リプライコメントを検索
                        for( comment_info ffReply : ff.getReply_comment_list() ) {
                            if (ffReply.getComment_seq() == FanfeedDetailFragment.this.ffcommentNo) {
                                targetCommentInfo = ffReply;
                                break;
                            }
                        }
                        // The inner break only leaves the reply loop, so this check ends the outer
                        // loop once a reply has matched.
                        if (targetCommentInfo != null) break;
                    }

                    // If no comment matches (for example, after the list was cleared), nothing is
                    // reported.
                    if ( targetCommentInfo == null ) {
                        return false;
                    }

                    // コメント通報
                    FanfeedDetailFragment.this.showReportContractPageForComment(FanfeedDetailFragment.this.articleNo,
                            FanfeedDetailFragment.this.feedDetailData.getNickname(),
                            FanfeedDetailFragment.this.feedDetailData.getArticle_title(),
                            FanfeedDetailFragment.this.feedDetailData.getIcon(),
                            FanfeedDetailFragment.this.feedDetailData.getFeed_type(),
                            targetCommentInfo.getComment_seq(),
                            targetCommentInfo.getUser_info().getNickname(),
                            targetCommentInfo.getComment(),
                            targetCommentInfo.getUser_info().getIcon());
                    break;
                default:
                    return false;
            }

            return false;
        }
    };

    /**
     * The tag is a commentInfoList index. Even when tapped on the last reply of a thread, it is
     * the parent's index, so the new comment is set up as a reply to the top-level comment. A
     * member subscription is needed, or the postfeed induce screen opens.
     */
    private View.OnClickListener commentReplayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int tag = (int)v.getTag();

            final comment_info commentInfo = commentInfoList.get( tag );

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {

                    if( isSubscription ) {
                        PostCommentView postCommentView = (PostCommentView) rootView.findViewById(R.id.postcommentview);
                        if (postCommentView != null) {
                            postCommentView.setCommentData( FanfeedDetailFragment.this.articleNo, FanfeedDetailFragment.this.feedType, commentInfo );
                            postCommentView.viewKeyboard(true);
                        }
                    } else {
                        // サブスクリプションの加入促進
                        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "postfeed" );
                        ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
                    }
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );
        }
    };


    // 最下部までスクロールしたら次のコメントを取得
    private CustomScrollView.OnCustomScrollViewListener customScrollViewListener = new CustomScrollView.OnCustomScrollViewListener(){
        @Override
        public void OnScrollToBottom(CustomScrollView scrollView) {
            Timber.d( "---------------- OnScrollToBottom : offset = " +  FanfeedDetailFragment.this.offset );

            // Paging starts only when no request is running and comments remain. For example, with
            // offset 10 and a total of 25, a new page is asked for; with offset 25, nothing
            // happens.
            if( isRequesting == false && totalDataCount > offset ){
                // The loading row is appended here and removed in the list listener's finally
                // block.
                FanfeedDetailFragment.this.mainCommentListLayout.addView(FanfeedDetailFragment.this.mainCommentListProgress);
                getFCTFeedCommentList( false );
            }
        }
    };


    /**
     * Convenience overloads for the seven-argument createInstance; missing values default to
     * draftFlag 0, no input, no move target and isRead false.
     */
    public static FanfeedDetailFragment createInstance(int articleNo, int feedType) { return createInstance(articleNo, feedType, 0, false); }
    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, int draftFlag) { return createInstance(articleNo, feedType, draftFlag, false); }
    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, boolean firstCommentInput) { return createInstance(articleNo, feedType, 0, firstCommentInput); }
    /**
     * firstCommentInput is passed as both firstCommentInput and moveCommentInput, because the
     * keyboard is only opened on the move path after the first comment page.
     */
    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, int draftFlag, boolean firstCommentInput) { return createInstance(articleNo, feedType, draftFlag, firstCommentInput, firstCommentInput); }

    /**
     * Notification entry: no keyboard, but moveCommentInput is true, so the first comment page
     * scrolls to moveCommentID.
     */
    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, int draftFlag, int moveCommentID) {
        return createInstance(articleNo, feedType, draftFlag,
                false,
                true,
                moveCommentID,
                false);
    }


    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, boolean firstCommentInput, boolean moveCommentInput ) {
        return createInstance(articleNo, feedType, 0, firstCommentInput, moveCommentInput );
    }


    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, int draftFlag, boolean firstCommentInput, boolean moveCommentInput) {
        return createInstance(articleNo, feedType, draftFlag, firstCommentInput,
                moveCommentInput,
                -1,
                false );
    }

    public static FanfeedDetailFragment createInstance(int articleNo, int feedType, int draftFlag, boolean firstCommentInput, boolean moveCommentInput, int moveCommentID, boolean isRead) {
        FanfeedDetailFragment fragment = new FanfeedDetailFragment();
        Bundle args = new Bundle();
        args.putInt( ARG_PARAM_ARTICLE_NO, articleNo );
        args.putInt( ARG_PARAM_FEED_TYPE, feedType );
        args.putInt( ARG_PARAM_DRAFT_FLAG, draftFlag );
        args.putBoolean( ARG_PARAM_FIRST_COMMENT_INPUT, firstCommentInput );
        args.putBoolean( ARG_PARAM_FIRST_MOVE, moveCommentInput );
        args.putInt( ARG_PARAM_FIRST_MOVE_COMMENT_ID, moveCommentID );
        args.putBoolean( ARG_PARAM_IS_READ, isRead );

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Copies the arguments into fields. Missing keys give -1 for the ints and false for the flags;
     * any exception is only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                articleNo = getArguments().getInt(ARG_PARAM_ARTICLE_NO, -1);
                feedType  = getArguments().getInt(ARG_PARAM_FEED_TYPE, -1);
                draftFlag = getArguments().getInt(ARG_PARAM_DRAFT_FLAG, -1);
                firstCommentInput = getArguments().getBoolean(ARG_PARAM_FIRST_COMMENT_INPUT, false );
                moveCommentInput = getArguments().getBoolean(ARG_PARAM_FIRST_MOVE, false );
                moveCommentID = getArguments().getInt(ARG_PARAM_FIRST_MOVE_COMMENT_ID, -1 );
                isRead = getArguments().getBoolean(ARG_PARAM_IS_READ, false );
            }
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }


    /**
     * The first call inflates and wires the layout and starts loading. Later calls, such as
     * returning from the back stack, reuse rootView without reloading. They redo only the action
     * bar title, the owner menu, the layout listener if onDestroyView dropped it, and the nickname
     * check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        try {
            Timber.d("onCreateView");
            // Turns off this fragment's options menu; the feed detail uses a custom action bar
            // view instead.
            setHasOptionsMenu(false);

            this.actionBarTitle = FanfeedDetailFragment.this.getString(R.string.fanfeed_detail_actionbar_title);
            // The title is set only when an article is already loaded; on first creation,
            // dispFCTFeedDetail sets it after the detail response.
            if ( feedDetailData != null &&
                    feedDetailData.getNickname() != null &&
                    feedDetailData.getNickname().length() > 0 ) {
                this.setFanfeedDetailActionBar( String.format( FanfeedDetailFragment.this.actionBarTitle, feedDetailData.getNickname() ) );
            }
            Timber.d("onCreateView rootView :: " + this.rootView);
            // すでにviewが作成されていた場合そのviewをそのまま返す
            if(this.rootView != null){

                // onDestroyView nulls the listener, so a reused view needs a new one registered
                // here.
                if( this.mOnGlobalLayoutListener == null ){
                    // リスナー設定
                    makeOnGlobalLayoutListener();

                    this.rootView.getViewTreeObserver().addOnGlobalLayoutListener( this.mOnGlobalLayoutListener );
                }

                // もし自分の投稿記事なら自分用メニューを表示
                if ( feedDetailData != null && this.membershipNumber == feedDetailData.getMembership_number() ) {
                    // setCustomView in setFanfeedDetailActionBar replaces the action bar view, so
                    // the owner's edit and delete buttons have to be shown and wired again. Feed
                    // type 10 hides the edit button.
                    ViewGroup abcv = (ViewGroup) ( (GlobalNaviActivity)getActivity() ).getSupportActionBar().getCustomView();
                    abcv.findViewById( R.id.actionbar_menu_layout ).setVisibility( View.VISIBLE );
                    abcv.findViewById( R.id.actionbar_feed_detail_edit_layout ).setOnClickListener( actionEditClickListener );
                    abcv.findViewById( R.id.actionbar_feed_detail_delete_layout ).setOnClickListener( actionDeleteClickListener );

                    // フィード種別10の場合は編集ボタンを表示しない
                    if ( feedType == 10 ) {
                        abcv.findViewById( R.id.actionbar_feed_detail_edit_layout ).setVisibility( View.GONE );
                    }
                }
                // The nickname may have changed while this screen was in the back stack.
                PostCommentView postCommentView = (PostCommentView)this.rootView.findViewById(R.id.postcommentview);
                if (postCommentView != null) {
                    postCommentView.checkUserNickName();
                }

                return this.rootView;
            }

            this.rootView = inflater.inflate(R.layout.activity_module_fanfeed_detail_fragment, parent, false);

            // Shared image loader used by the NetworkImageViews in the comment rows.
            this.imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

            this.mainCommentListLayout = (ViewGroup)this.rootView.findViewById(R.id.fanfeed_detail_comment_list_layout);

            this.timelineLayoutView = (ViewGroup)this.rootView.findViewById(R.id.fanfeed_detail_timeline_layout);

            CustomScrollView mainScrollView = (CustomScrollView) this.rootView.findViewById(R.id.fanfeed_detail_main_scrollview);
            mainScrollView.setOnCustomScrollViewListener( this.customScrollViewListener );

            // Inflated without a parent because it is added to and removed from
            // mainCommentListLayout on demand.
            this.mainCommentListProgress = this.getLayoutInflater().inflate(R.layout.list_row_module_base_list_progress, null);


            // コメントデータを取得するためにサブスクリプションデータを取得
            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                // The article loads whatever the subscription result, and PostCommentView switches
                // its layout by the result. The detail request is therefore started only after the
                // subscription state is known.
                @Override
                public void onResponse(boolean isSubscription) {
                    FanfeedDetailFragment.this.getFCTFeedDetail( false );

                    // PostCommentViewはサブスクリプション状態でレイアウトを切り替えるためセット
                    PostCommentView postCommentView = (PostCommentView)rootView.findViewById(R.id.postcommentview);
                    postCommentView.setIsMember(isSubscription);
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );

            // Resize mode makes the visible window frame shrink when the soft keyboard opens; the
            // global layout listener measures that change.
            getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );


            // リスナー設定
            makeOnGlobalLayoutListener();

            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener( this.mOnGlobalLayoutListener );

            PostCommentView postCommentView = (PostCommentView)this.rootView.findViewById(R.id.postcommentview);
            postCommentView.setFragment( this, 1 );

            postCommentView.setCommentData( this.articleNo, this.feedType, null, false );

            // Drafts get no comment input at all; other articles show it.
            if( this.draftFlag == 1 ) postCommentView.setVisibility(View.GONE );
            else postCommentView.setVisibility(View.VISIBLE);

            // Must run after mainCommentListLayout has been found, because it adds the text view
            // to that container as its first child.
            makeNoCommentView();

        } catch(Exception e) {
            Timber.e(e, "onCreateView");
        }

        return this.rootView;
    }

    /**
     * Detects the soft keyboard from changes in the visible frame height between layout passes. A
     * change larger than 350 px counts as the keyboard opening or closing. Smaller changes while
     * it is open just report the new height again.
     */
    private void makeOnGlobalLayoutListener() {
        if (mOnGlobalLayoutListener == null) {
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                private boolean keyboardShow = false;
                private final Rect r = new Rect();
                private int bkHeight = -1;

                @Override
                public void onGlobalLayout() {
                    getView().getWindowVisibleDisplayFrame(r);

                    // The first pass only records the height in bkHeight, since there is nothing
                    // to compare it with yet.
                    if (this.bkHeight != -1 ) {

                        // Positive means the frame got shorter. For example, from 1800 to 1100 px,
                        // heightDiff is 700: keyboard shown.
                        int heightDiff = this.bkHeight - this.r.height();

                        if (heightDiff > 0) {

                            // キーボードが出現
                            if( Math.abs( heightDiff ) > 350 ) {

                                // The content view's top gives the status bar height; subtracting
                                // it leaves the height actually available for PostCommentView.
                                int statusBarHeight = FanfeedDetailFragment.this.getActivity().getWindow().findViewById(android.R.id.content).getTop(); // ステータスバーの高さ
                                ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).setNavigationShow(false);
                                ((PostCommentView) FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview)).isViewKeyboard( true, r.height() - statusBarHeight );
                                this.keyboardShow = true;
                            } else {

                                // A small change while the keyboard is up (such as a suggestion
                                // bar appearing) keeps the navigation hidden and sends the new
                                // height.
                                if( this.keyboardShow == true ) {

                                    int statusBarHeight = FanfeedDetailFragment.this.getActivity().getWindow().findViewById(android.R.id.content).getTop(); // ステータスバーの高さ
                                    ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).setNavigationShow(false);
                                    ((PostCommentView) FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview)).isViewKeyboard( true, r.height() - statusBarHeight );

                                }

                            }

                        } else if (heightDiff < 0) {

                            // キーボードが消える
                            if( Math.abs( heightDiff ) > 350 ) {

                                ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).setNavigationShow( true );
                                ((PostCommentView) FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview)).isViewKeyboard( false, r.height() );
                                this.keyboardShow = false;
                            }
                            else {

                                if( this.keyboardShow == true ) {

                                    int statusBarHeight = FanfeedDetailFragment.this.getActivity().getWindow().findViewById(android.R.id.content).getTop(); // ステータスバーの高さ
                                    ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).setNavigationShow(false);
                                    ((PostCommentView) FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview)).isViewKeyboard( true, r.height() - statusBarHeight );

                                }

                            }
                        }

                    }

                    // Stored on every pass, so each comparison is against the previous layout.
                    bkHeight = r.height();
                }

            };
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Asks the window decor view's observer to drop the keyboard listener, then nulls the field so
     * a reused rootView gets a fresh listener in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if ( this.rootView != null ) {
            // viewTreeObserverをリリース
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            } else {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this.mOnGlobalLayoutListener);
            }

            this.mOnGlobalLayoutListener = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        try{
            ((GlobalNaviActivity)getActivity()).setSearchMenuItem( menu );
        }catch(Exception e) {
            // The anonymous Object's enclosing method supplies the method name
            // "onCreateOptionsMenu" as the log message.
            Timber.e(e, new Object(){}.getClass().getEnclosingMethod().getName());
        }
    }


    /**
     * Replaces the action bar with the feed detail custom layout and sets the title text.
     * setCustomView inflates a new view on each call, so callers must wire the owner menu after
     * calling this.
     */
    private void setFanfeedDetailActionBar( String str ) {
        try {
            ActionBar ab = ( (GlobalNaviActivity)getActivity() ).getSupportActionBar();
            ab.setDisplayShowTitleEnabled( false );
            ab.setDisplayShowHomeEnabled( false );
            ab.setLogo( null );
            ab.setIcon( null );
            ab.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM );
            ab.setCustomView( R.layout.actionbar_fanfeed_detail );

            ViewGroup abcv = (ViewGroup) ab.getCustomView();
            TextView titlesTextView = (TextView) abcv.findViewById( R.id.action_bar_title );
            titlesTextView.setVisibility( View.VISIBLE );
            titlesTextView.setText( str );
        } catch(Exception e) {
            Timber.e(e, "onCreateView");
        }
    }

    /**
     * Always starts a detail request; isDialog only decides whether a progress dialog is shown.
     * isRequesting is set after execute.
     */
    private void getFCTFeedDetail( boolean isDialog ) {

        if (isDialog) {
            showProgressDialog();
        }

        GetFCTFeedDetailV2RequestBean request = new GetFCTFeedDetailV2RequestBean();
        GetFCTFeedDetailV2Task task = new GetFCTFeedDetailV2Task( );

        request.setArticle_no( this.articleNo );
        request.setFeed_type( this.feedType );
        task.set_listener( this.getFCTFeedDetailV2TaskListener );

        GetFCTFeedDetailV2RequestBean fctFeedCommentRequest[] = { request };
        task.execute(fctFeedCommentRequest);
        isRequesting = true;
    }


    /**
     * Renders the loaded article into timelineLayoutView with a new adapter in display type 2,
     * after setting the title and, for the author, the owner menu. It can run several times:
     * reload paths call getFCTFeedDetail again, and the old article view is removed first.
     */
    private void dispFCTFeedDetail() {

        if( this.feedDetailData == null ) return;

        try {

            // アクションタイトル
            this.setFanfeedDetailActionBar( String.format( FanfeedDetailFragment.this.actionBarTitle, feedDetailData.getNickname() ) );

            // もし自分の投稿記事なら自分用メニューを表示
            if ( this.membershipNumber == feedDetailData.getMembership_number() ) {
                // Only the author, whose membershipNumber equals the article's, gets the edit and
                // delete buttons. Feed type 10 loses the edit button.
                ViewGroup abcv = (ViewGroup) ( (GlobalNaviActivity)getActivity() ).getSupportActionBar().getCustomView();
                abcv.findViewById( R.id.actionbar_menu_layout ).setVisibility( View.VISIBLE );
                abcv.findViewById( R.id.actionbar_feed_detail_edit_layout ).setOnClickListener( actionEditClickListener );
                abcv.findViewById( R.id.actionbar_feed_detail_delete_layout ).setOnClickListener( actionDeleteClickListener );

                // フィード種別10の場合は編集ボタンを表示しない
                if ( this.feedType == 10 ) {
                    abcv.findViewById( R.id.actionbar_feed_detail_edit_layout ).setVisibility( View.GONE );
                }
            }

            this.timelineListAdapter = new TimelineListAdapter( getActivity() );

            // membership_numberをAdapterにセット
            this.timelineListAdapter.setMembershipNumber( this.membershipNumber );
            this.timelineListAdapter.setDispType(2);
            // draft_flagをAdapterにセット
            this.timelineListAdapter.setDraftFlag( this.draftFlag );

            // isRead reaches the adapter only on the first render, since it is then cleared.
            if( this.isRead == true ) {
                this.timelineListAdapter.setIsRead( this.isRead );
                this.isRead = false;
            }

            ArrayList datas = new ArrayList<feed_info>();
            datas.add(feedDetailData);
            this.timelineListAdapter.addData(datas,false);


            // Position 0 is the only item in the adapter. The view is built from the adapter
            // without a recycled view.
            View infoView = this.timelineListAdapter.getViewInner(0, this.timelineLayoutView, null);

            if (this.timelineLayoutView.getChildCount() > 0) {
                this.timelineLayoutView.removeAllViews();
            }

            this.timelineLayoutView.addView(infoView);

            this.timelineListAdapter.setOnItemPartsClickListener( this.timeLimeItemClickListener );

            // Shows the comment count header, which is also the scroll target for
            // scrollToTopComment.
            this.rootView.findViewById(R.id.fanfeed_detail_comment_count_layout).setVisibility(View.VISIBLE);
        } catch( Exception e ) {
            Timber.e( e, "dispFCTFeedDetail" );
        }


    }

    /**
     * Puts the new view at the old view's index, so the order of siblings is kept. If the old view
     * is not attached, nothing happens.
     */
    private void replaceView(View oldView, View newView) {
        ViewGroup group = (ViewGroup) oldView.getParent();
        if (group == null)
            return;
        int index = group.indexOfChild(oldView);
        group.removeView(oldView);
        group.addView(newView, index);
    }


    /**
     * The positive button runs listener; the "no" button has no listener and just closes the
     * dialog.
     */
    private void showConfirmDialog( String positiveText, String titleText, String messageText, DialogInterface.OnClickListener listener ){
        AlertDialog.Builder b = new AlertDialog.Builder( this.getActivity() );
        b.setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton( R.string.general_string_no , null)
                .create().show();
    }



    /**
     * Hides the comment keyboard, then deletes the article by its number. No progress dialog is
     * shown and isRequesting is not touched.
     */
    private void deleteFCTFeed() {

        PostCommentView postCommentView = (PostCommentView)FanfeedDetailFragment.this.rootView.findViewById(R.id.postcommentview);
        if (postCommentView != null) {
            postCommentView.hideKeyboard();
        }

        DeleteFCTFeedV2RequestBean      request = new DeleteFCTFeedV2RequestBean();

        request.setArticle_no( this.articleNo );

        DeleteFCTFeedV2Task task = new DeleteFCTFeedV2Task();
        task.set_listener(new DeleteFCTFeedV2TaskListener() {

            @Override
            public void DeleteFCTFeedV2OnResponse( DeleteFCTFeedV2ResponseBean response ) {
                // An error result code is reported and the screen stays. Any other response counts
                // as success.
                if ( !FanfeedDetailFragment.this.isAdded() ) return;
                if ( response != null && response.getHead() != null && response.getHead().getResultCode().startsWith("E") ) {
                    FanfeedDetailFragment.this.showError( response.getHead().getMessage(), null );
                    return;
                }

                // 前の画面に戻る
                ( (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity() ).onBackPressed();
            }

            @Override
            public void DeleteFCTFeedV2OnException(Exception e) {
                // The activity may already be gone when the failure arrives, so any exception from
                // showing the error is only logged.
                try {
                    Timber.e(e, "DeleteFCTFeedV2OnException");
                    ( (GlobalNaviActivity) FanfeedDetailFragment.this.getActivity() ).showError( e );
                } catch( Exception e2 ) {
                    Timber.e( e2, "DeleteFCTFeedV2OnException" );
                }
            }

            @Override
            public void DeleteFCTFeedV2OnMaintenance(BaseResponseBean response) {
                ( (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity() ).showMaintain( response );
            }
        });

        DeleteFCTFeedV2RequestBean      concertHighlightCommentSelectRequest[] = { request };
        task.execute(concertHighlightCommentSelectRequest);
    }

    /**
     * Requests the next comment page. It stops early when offset has reached the total, or when
     * RenewalUtil.getRequestPageNo reports no page left; both stops also clear the dialog and the
     * flag. The page size follows reservedScrollFlag and must match the one the listener uses to
     * advance offset.
     */
    private void getFCTFeedCommentList( boolean isDialog ) {

        if (this.totalDataCount == this.offset) {
            Timber.d("Already got all data.");
            this.hideProgressDialog();
            this.isRequesting = false;
            return;
        }

        RenewalUtil.ApiPageNoInfo pageNoInfo = null;
        if( reservedScrollFlag == true ) {
            pageNoInfo = RenewalUtil.getRequestPageNo(this.offset, this.totalDataCount, COMMENT_GET_DATA_NUM_FOR_REPLY);
        }
        else {
            pageNoInfo = RenewalUtil.getRequestPageNo(this.offset, this.totalDataCount, COMMENT_GET_DATA_NUM);
        }
        if (!pageNoInfo.isRemaind()) {
            Timber.d("Already got all page.");
            this.hideProgressDialog();
            this.isRequesting = false;
            return;
        }
        // The page number comes from RenewalUtil.getRequestPageNo for this offset, total and page
        // size.
        Integer pageNo = pageNoInfo.getPage_no();

        if (isDialog) {
            this.showProgressDialog();
        }

        GetFCTFeedCommentListV2RequestBean  request = new GetFCTFeedCommentListV2RequestBean();
        GetFCTFeedCommentListV2Task task = new GetFCTFeedCommentListV2Task( );

        request.setArticle_no( this.articleNo );
        request.setFeed_type( this.feedType );
        request.setPage_no( pageNo );

        if( reservedScrollFlag == true ) {
            request.setPage_size( COMMENT_GET_DATA_NUM_FOR_REPLY );
        }
        else {
            request.setPage_size( COMMENT_GET_DATA_NUM );
        }

        task.set_listener( this.fCTFeedCommentListTaskListener );

        GetFCTFeedCommentListV2RequestBean fctFeedCommentRequest[] = { request };
        task.execute(fctFeedCommentRequest);
        this.isRequesting = true;
    }

    /**
     * Top-level row: no last-reply flag and no parent index.
     */
    private void setCommentRow( int listIndex, final comment_info commentInfo, LinearLayout commentListLayout ) {
        this.setCommentRow( listIndex, commentInfo, commentListLayout, false, -1 );
    }

    /**
     * Builds one comment row into commentListLayout and then recurses for its replies, all into
     * the same block. listIndex is the commentInfoList index for a top-level comment and -1 for a
     * reply. For replies, isLastSequence and parentListIndex tell whether this is the thread's
     * last row and which top-level entry it belongs to.
     */
    private void setCommentRow( int listIndex, final comment_info commentInfo, LinearLayout commentListLayout, boolean isLastSequence, int parentListIndex ) {

        try {

            // 投稿者のコメント
            ViewGroup rowLayout = (ViewGroup)this.getLayoutInflater().inflate(R.layout.list_row_module_fanfeed_detail_comment, null);


            NetworkImageView userIcon = (NetworkImageView)rowLayout.findViewById(R.id.fanfeed_detail_user_icon);
            userIcon.setImageUrl(commentInfo.getUser_info().getIcon(), this.imageLoader);
            userIcon.setTag( commentInfo );
            userIcon.setOnClickListener( this.userIconClickListener );

            ( (TextView)rowLayout.findViewById(R.id.fanfeed_detail_nickname) ).setText(commentInfo.getUser_info().getNickname());

            // 日付フォーマット
            String dateText = StringUtil.convertPrettifyDate( getActivity().getApplicationContext(), commentInfo.getActual_date(), "yyyy/MM/dd HH:mm:ss");
            ( (TextView)rowLayout.findViewById(R.id.fanfeed_detail_article_date) ).setText(dateText);

            // 自分のコメントには削除ボタンを付加
            ViewGroup fanfeedDetailDeleteLayout = (ViewGroup)rowLayout.findViewById(R.id.fanfeed_detail_delete_layout);
            fanfeedDetailDeleteLayout.setVisibility(View.GONE);

            // Only the viewer's own comments that are not deleted (delete_flag 0) get a delete
            // button; its tag carries the comment_seq.
            if ( commentInfo.getUser_info().getMembership_number() == membershipNumber && commentInfo.getDelete_flag() == 0 ) {
                // 自分の有効なコメントの場合のみ削除可能
                fanfeedDetailDeleteLayout.setVisibility(View.VISIBLE);
                fanfeedDetailDeleteLayout.setTag( commentInfo.getComment_seq() );
                fanfeedDetailDeleteLayout.setOnClickListener( this.commentDeleteClickListener );
            }

            // コメント本文
            TextView summaryTextView = (TextView)rowLayout.findViewById(R.id.fanfeed_detail_summary);
            summaryTextView.setText(commentInfo.getComment());

            // 添付サムネがある場合
            ViewGroup commentThumbnailLayout = (ViewGroup)rowLayout.findViewById(R.id.fanfeed_detail_comment_thumbnail_layout);
            // Only comment kinds 2, 3 and 4 can yield an image (see getCommentDispImageUrl). A
            // null or empty URL keeps the thumbnail area hidden.
            String dispThumnail = this.getCommentDispImageUrl( commentInfo );
            commentThumbnailLayout.setVisibility(View.GONE);

            if ( dispThumnail != null && dispThumnail.length() > 0 ) {
                commentThumbnailLayout.setVisibility(View.VISIBLE);
                NetworkImageView commentThumbnail = (NetworkImageView)rowLayout.findViewById(R.id.fanfeed_detail_comment_thumbnail);
                commentThumbnail.setImageUrl( dispThumnail, this.imageLoader);

                // サムネレイアウトの高さを頑張って指定

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        RenewalUtil.convertDpToPx( this.getActivity().getApplicationContext(), 180));
                // Fixes the thumbnail area at 180 dp, converted to pixels, with the image filling
                // it.
                commentThumbnailLayout.setLayoutParams(lp);

                commentThumbnail.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) );

                // The type icon is drawn only for kinds that getCommentThumbnailIcon maps, and
                // never for thumbnail kind 2, which gets a play mark instead.
                int thumbnailIconId = this.getCommentThumbnailIcon( commentInfo );
                if( thumbnailIconId > -1 && commentInfo.getContents().getThumbnail_kind() != 2 ) {
                    rowLayout.findViewById(R.id.thumbnail_type_icon).setBackgroundResource( thumbnailIconId );
                    rowLayout.findViewById(R.id.thumbnail_type_icon).setVisibility( View.VISIBLE );
                }

                // ムービーはサムネの上に画像を乗せる
                if ( commentInfo != null && commentInfo.getContents() != null &&
                        commentInfo.getContents().getThumbnail_kind() == 2 &&
                        commentInfo.getContents().getPlayable_flag() == 1 ) {
                    // The play mark needs both thumbnail kind 2 and a playable flag of 1.
                    rowLayout.findViewById(R.id.fanfeed_detail_comment_play_mark).setVisibility(View.VISIBLE);
                } else {
                    rowLayout.findViewById(R.id.fanfeed_detail_comment_play_mark).setVisibility(View.GONE);
                }

                // Only photo (3) and content (4) comments open the viewer; stamps (2) are not
                // clickable.
                if ( commentInfo != null && ( commentInfo.getComment_kind() == 3 || commentInfo.getComment_kind() == 4 ) ) {
                    commentThumbnailLayout.setTag( commentInfo );
                    commentThumbnailLayout.setOnClickListener( this.commentThumbnailClickListener );
                }

                // スタンプの場合はサムネを幅ラップにして背景を無くす
                // スタンプは本文を表示しない
                if ( commentInfo != null && commentInfo.getComment_kind() == 2 ) {
                    // Stamps keep the 180 dp height but wrap their width, hide the text and drop
                    // the comment bubble background.
                    Context context = this.getActivity().getApplicationContext();
                    commentThumbnail.setLayoutParams(
                            new FrameLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                                    RenewalUtil.convertDpToPx(context, 180)
                            )
                    );
                    summaryTextView.setVisibility(View.GONE);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ) {
                        rowLayout.findViewById(R.id.comment_box_layout).setBackground(null);
                    } else {
                        rowLayout.findViewById(R.id.comment_box_layout).setBackgroundDrawable(null);
                    }
                }
            }

            // コメント付加用のメニュー(通報ボタンなど)を表示
            if ( commentInfo.getDelete_flag() == 0 ) {
                // The comment menu and reply entry are available only for comments that are not
                // deleted (delete_flag 0); deleted ones (flag 1) hide both.
                rowLayout.findViewById(R.id.fanfeed_detail_menu_button_layout).setOnClickListener(ffcommentMenuButtonClickListener);
                rowLayout.findViewById(R.id.fanfeed_detail_menu_button_layout).setTag(commentInfo.getComment_seq());

                rowLayout.findViewById(R.id.comment_reply_text).setVisibility(View.GONE);
                // A top-level comment shows "reply" only when it has no replies yet. With replies,
                // the entry moves to the thread's last reply below, so each thread has exactly one
                // reply entry at its bottom.
                if( listIndex != -1 ) {
                    // リプライを付けられるのは親のコメントまで
                    if (commentInfo.getReply_comment_list().length == 0) {
                        // コメントにリプライデータが無かったらリプライ文字を表示
                        rowLayout.findViewById(R.id.comment_reply_text).setVisibility(View.VISIBLE);
                        rowLayout.findViewById(R.id.comment_reply_text).setOnClickListener(this.commentReplayClickListener);
                        rowLayout.findViewById(R.id.comment_reply_text).setTag( listIndex );
                    }
                }
                else {
                    // The last reply carries the parent's index as its tag, so replying there
                    // targets the top-level comment.
                    if( listIndex == -1 && isLastSequence == true ) {
                        rowLayout.findViewById(R.id.comment_reply_text).setVisibility(View.VISIBLE);
                        rowLayout.findViewById(R.id.comment_reply_text).setOnClickListener(this.commentReplayClickListener);
                        rowLayout.findViewById(R.id.comment_reply_text).setTag( parentListIndex );
                    }
                }
            } else if ( commentInfo.getDelete_flag() == 1 ) {
                rowLayout.findViewById(R.id.fanfeed_detail_menu_button_layout).setVisibility( View.GONE );
                rowLayout.findViewById(R.id.comment_reply_text).setVisibility( View.GONE );
            }

            commentListLayout.addView(rowLayout);

            // Replies are added as further rows in the same block, right after their parent. The
            // last one is flagged so that it receives the reply entry.
            comment_info[] replyCommentInfos = commentInfo.getReply_comment_list();
            if( replyCommentInfos != null && replyCommentInfos.length > 0 ) {
                Timber.d("---------------- replay comment list count = " + replyCommentInfos.length);
                for( int replyCounter = 0; replyCounter  < replyCommentInfos.length; replyCounter++ ){
                    comment_info replyCommentInfo = replyCommentInfos[replyCounter];
                    this.setCommentRow( -1, replyCommentInfo, commentListLayout, (replyCounter==replyCommentInfos.length-1), listIndex );
                }

                ViewGroup lastRowLayout = (ViewGroup) commentListLayout.getChildAt(commentListLayout.getChildCount() - 1);

            } else {
                // A reply row keeps its indent space but hides the indent marker, since it has no
                // replies of its own.
                if ( listIndex == -1 ) {
                    // リプライコメントでリプライ無し
                    rowLayout.findViewById(R.id.reply_indent_layout).setVisibility(View.INVISIBLE);
                }
            }
        } catch( Exception e ) {
            Timber.e( e, "" );
        }

    }


    /**
     * Returns the image to show for a comment: the stamp URL for kind 2, the contents thumbnail
     * for kinds 3 and 4 when contents exist, and null otherwise (including text-only comments).
     */
    public String getCommentDispImageUrl( comment_info commentInfo ) {
        String imgUrl = null;
        switch( commentInfo.getComment_kind() ) {

            case 2:
                // 2:スタンプの場合
                imgUrl = commentInfo.getStamp_url();
                break;
            case 3:
                // 3:写真の場合
                if ( commentInfo.getContents() != null  ) {
                    imgUrl = commentInfo.getContents().getThumbnail();
                }
                break;
            case 4:
                // 4:コンテンツの場合
                if ( commentInfo.getContents() != null  ) {
                    imgUrl = commentInfo.getContents().getThumbnail();
                }
                break;
            default:
                break;
        }
        return imgUrl;
    }

    /**
     * Gives a type icon only for content comments (kind 4) that have contents. Thumbnail kinds 1
     * and 6 share the photo icon, and 2 to 5 map to movie, music, playlist and book. Any other
     * case returns -1, which setCommentRow treats as "no icon".
     */
    public int getCommentThumbnailIcon( comment_info commentInfo ) {
        int imageId = -1;
        if( commentInfo.getComment_kind() == 4 && commentInfo.getContents() != null ) {
            switch( commentInfo.getContents().getThumbnail_kind() ) {
                case 1:
                case 6:
                    imageId = R.drawable.icon_pre_photo_n;
                    break;
                case 2:
                    imageId = R.drawable.icon_pre_movie_n;
                    break;
                case 3:
                    imageId = R.drawable.icon_pre_music_n;
                    break;
                case 4:
                    imageId = R.drawable.icon_pre_playlist_n;
                    break;
                case 5:
                    imageId = R.drawable.icon_pre_book_n;
                    break;
            }
        }

        return imageId;
    }


    /**
     * Deletes one comment. On success it clears all comment and article views, resets paging and
     * reloads the article, which then reloads the comments from the first page. isRequesting is
     * set before sending, so scroll paging and translation pause until a listener clears it.
     */
    private void deleteFCTFeedComment(final int commentSeq){

        this.showProgressDialog();

        DeleteFCTFeedCommentV2RequestBean request = new DeleteFCTFeedCommentV2RequestBean();
        DeleteFCTFeedCommentV2Task task = new DeleteFCTFeedCommentV2Task();

        request.setComment_seq( commentSeq );
        request.setFeed_type( this.feedType );
        this.isRequesting = true;

        task.set_listener(new DeleteFCTFeedCommentV2TaskListener(){
            @Override
            public void DeleteFCTFeedCommentV2OnResponse(DeleteFCTFeedCommentV2ResponseBean response) {
                Timber.d("DeleteFCTFeedCommentV2OnResponse");
                if ( !FanfeedDetailFragment.this.isAdded() ) {
                    FanfeedDetailFragment.this.hideProgressDialog();
                    FanfeedDetailFragment.this.isRequesting = false;
                    return;
                }

                // A null response or head returns here, before any of the handling below.
                if ( response == null || response.getHead() == null ) return;

                if ( response.getHead().getResultCode().startsWith("E") ) {
                    FanfeedDetailFragment.this.hideProgressDialog();
                    FanfeedDetailFragment.this.isRequesting = false;
                    FanfeedDetailFragment.this.showError( response.getHead().getMessage(), null );
                    return;
                }

                Toast.makeText( FanfeedDetailFragment.this.getActivity().getApplicationContext(), FanfeedDetailFragment.this.getString(R.string.fanfeed_detail_delete_confirm_succeeded_message), Toast.LENGTH_LONG).show();

                // タイムライン、コメントリストを削除
                if (FanfeedDetailFragment.this.mainCommentListLayout.getChildCount() > 0) {
                    FanfeedDetailFragment.this.mainCommentListLayout.removeAllViews();
                }
                // noCommentTextView goes back at index 0 so that comment block i sits at child i +
                // 1 again.
                FanfeedDetailFragment.this.mainCommentListLayout.addView( FanfeedDetailFragment.this.noCommentTextView );
                FanfeedDetailFragment.this.commentInfoList.clear();
                if (FanfeedDetailFragment.this.timelineLayoutView.getChildCount() > 0) {
                    FanfeedDetailFragment.this.timelineLayoutView.removeAllViews();
                }
                // オフセット、総数を初期化のうえ、情報を再取得
                FanfeedDetailFragment.this.offset = 0;
                FanfeedDetailFragment.this.totalDataCount = -1;
                // The detail reload shows a dialog, and the chained comment load later clears the
                // flag.
                FanfeedDetailFragment.this.getFCTFeedDetail(true);
            }

            @Override
            public void DeleteFCTFeedCommentV2OnException(Exception e) {
                hideProgressDialog();
                isRequesting = false;
                showError( e );
                Timber.e(e, "DeleteFCTFeedCommentV2OnException");
            }

            @Override
            public void DeleteFCTFeedCommentV2OnMaintenance(BaseResponseBean value) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain( value );
                Timber.d("DeleteFCTFeedCommentV2OnMaintenance");
            }
        });

        DeleteFCTFeedCommentV2RequestBean concertAppCommentDeleteRequest[] = { request };
        task.execute(concertAppCommentDeleteRequest);
    }


    /**
     * Opens the report screen for a comment, with both the article context and the comment's
     * author data. The result comes back under REQUEST_CODE_POST_REPORT.
     */
    private void showReportContractPageForComment( Integer article_no, String nickname, String article_title, String icon,
                                                   Integer feed_type, Integer comment_seq, String user_nickname, String user_comment, String user_icon)
    {
        Intent intent = PostReportActivity.createIntent( getActivity().getApplicationContext(),
                                                         article_no, nickname, article_title, icon, feed_type,
                                                         comment_seq, user_nickname, user_comment, user_icon);
        startActivityForResult(intent, REQUEST_CODE_POST_REPORT );


    }


    /**
     * Exactly one of the two like icons is visible: S for liked, N for not liked.
     */
    private void toggleIineButton( boolean isButtonOn, ImageView iineIconS, ImageView iineIconN ) {
        if ( isButtonOn ) {
            iineIconS.setVisibility(View.VISIBLE);
            iineIconN.setVisibility(View.GONE);
        } else {
            iineIconS.setVisibility(View.GONE);
            iineIconN.setVisibility(View.VISIBLE);
        }
    }


    /**
     * isSubscrption 1 marks a members-only target, which is opened only after the subscription
     * check, or the viewfeed induce screen is shown. Any other value opens it directly.
     */
    private void checkStartFeedDetail( final int articleNo, final int feedType, int isSubscrption, final boolean firstCommentInput ) {
        if ( isSubscrption == 1 ) {

            OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {
                    if (isSubscription) {
                        // サブスクリプション登録済みなら記事詳細画面へ
                        FanfeedDetailFragment.this.startFanfeedDetail( articleNo, feedType, firstCommentInput );
                    } else {
                        // サブスクリプション登録済みではない場合には加入促進を出す
                        FanfeedDetailFragment.this.dispInappbillingInduceFragment( "viewfeed" );
                    }
                }
            };
            FanfeedDetailFragment.this.getSubscriptionData( listener );
        } else {
            // サブスクリプション登録なしのフィードなら記事詳細に
            this.startFanfeedDetail( articleNo, feedType, firstCommentInput );
        }
    }


    /**
     * Uses the firstCommentInput overload, which also sets moveCommentInput; so when true, the new
     * screen scrolls to its comments and opens the keyboard.
     */
    private void startFanfeedDetail( final int articleNo, final int feedType, boolean firstCommentInput ) {
        FanfeedDetailFragment fanfeedDetailFragment = FanfeedDetailFragment.createInstance( articleNo, feedType, firstCommentInput );
        ( (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity() ).startMyFragment( fanfeedDetailFragment );
    }

    /**
     * Opens the subscription induce screen with the given propaganda key; any failure, such as a
     * missing activity, is only logged.
     */
    private void dispInappbillingInduceFragment( String subscriptionPropaganda ) {
        try {
            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( subscriptionPropaganda );
            ( (GlobalNaviActivity)FanfeedDetailFragment.this.getActivity() ).startMyFragment( fragment );
        } catch( Exception e ) {
            Timber.e(e, "");
        }
    }



    /**
     * Clears the double-tap guard set when the photo viewer is opened, so that the next tap after
     * returning works.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            this.isPhotoDisplayDisp = false;
        } catch( Exception e ) {
            Timber.e( e, "" );
        }
    }


    /**
     * REQUEST_DRAFT is handled before the try: a RESULT_OK from the editor leaves this screen, and
     * any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult: requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
        if(requestCode == REQUEST_DRAFT) {
            if ( resultCode == Activity.RESULT_OK ) {
                try {
                    ((GlobalNaviActivity)getActivity()).onBackPressed();
                } catch (Exception e) {
                    Timber.e(e, "");
                }
            }
            return;
        }

        try {
            // The comment state is reset and the detail reloaded, which brings the comments back
            // from page one.
            if( requestCode == REQUEST_CODE_POST_COMMENT ) {
                if ( resultCode == Activity.RESULT_OK ) {
                    this.offset = 0;
                    this.totalDataCount = -1;
                    this.mainCommentListLayout.removeAllViews();
                    this.mainCommentListLayout.addView( this.noCommentTextView );
                    this.commentInfoList.clear();
                    this.getFCTFeedDetail( false );
                }
                return;
            }
            else if (requestCode == REQUEST_CODE_TO_CONTENTS) {
                // Below API 24, this hides the dummy overlay that onPhotoClick showed when opening
                // the viewer.
                if( Build.VERSION.SDK_INT < 24 ) {
                    if (this.getActivity() instanceof GlobalNaviActivity) {
                        ((GlobalNaviActivity)this.getActivity()).changeDummyOverlayVisible(false );
                    }
                }

                // 写真表示画面で選択されたコンテンツへ遷移
                if (data != null) {
                    // A content chosen in the viewer comes back serialized under this key and is
                    // opened with RenewalUtil.toContents.
                    byte[] byte_array = data.getByteArrayExtra( "INTENT_RESULT_ATTACHMENT_CONTENTS_INFO" );
                    if( byte_array != null ) {
                        attachment_contents_info contentsInfo = (attachment_contents_info)RenewalUtil.deSerialize( byte_array );

                        RenewalUtil.toContents( (GlobalNaviActivity)getActivity(), contentsInfo );
                    }
                }
                return;
            }
            else if (requestCode == REQUEST_ATTACHMENT_MENU) {
                // Both OK and cancel forward the picker's selection, which is null when there is
                // no data, to PostCommentView.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    ArrayList listdata = null;
                    if (data != null) {
                        listdata = (ArrayList) data.getSerializableExtra( PostFeedTopChoiceActivity.INTENT_SELECT_COLLECTION );
                    }
                    PostCommentView postCommentView = (PostCommentView)rootView.findViewById(R.id.postcommentview);
                    if (postCommentView != null) {
                        postCommentView.setViewCollectionResult( listdata );
                    }
                }
                return;
            }
            else if ( requestCode == 2000 ) {
                // Code 2000 is the profile screen started by viewSetProfileActivity. On RESULT_OK,
                // the comment view checks the nickname again.
                Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY :: " );

                if (resultCode == Activity.RESULT_OK) {

                    Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY resultCode == RESULT_OK membershipNumber :: " + membershipNumber );

                    // ニックネームも設定済みかどうかでコメントViewを切り替え
                    PostCommentView postCommentView = (PostCommentView)rootView.findViewById(R.id.postcommentview);
                    if (postCommentView != null) {
                        postCommentView.checkUserNickName();
                    }

                } else if( resultCode == Activity.RESULT_CANCELED) {
                    Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY resultCode == RESULT_CANCELED :: " );
                }
                return;
            }

            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Timber.e(e, "");
        }

    }

    /**
     * Opens the collection picker with an initial selection of 0 and a limit of 1; the choice
     * arrives under REQUEST_ATTACHMENT_MENU.
     */
    public void viewCollectionList()
    {
        Intent intent = new Intent(getActivity().getApplicationContext(), PostFeedTopChoiceActivity.class);
        intent.putExtra( PostTopActivity.INTENT_SEL_COLLECTION, 0 );
        intent.putExtra( PostTopActivity.INTENT_MAX_COLLECTION, 1 );
        startActivityForResult(intent, REQUEST_ATTACHMENT_MENU );
    }

    /**
     * Defers to the base class needReload instead of reloading here.
     */
    public void postCommentSuccess()
    {
        Timber.d("postCommentSuccess start ::" );
        super.needReload();
    }

    public void viewEntryMemberScreen()
    {
        // サブスクリプションの加入促進
        InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance( "feedpost" );
        ((GlobalNaviActivity)FanfeedDetailFragment.this.getActivity()).startMyFragment( fragment );
    }


    /**
     * Opens profile editing with the user's data and a message about the missing nickname; request
     * code 2000 brings the result back to the nickname check.
     */
    public void viewSetProfileActivity(GetSFSUserInfoV2ResponseBean.DataAttr dataAttr)
    {
        Intent intent = new Intent( getActivity().getApplicationContext(), SetProfileActivity.class);
        intent.putExtra("edit_profile_memberinfo", RenewalUtil.serialize( dataAttr ) );
        intent.putExtra("edit_profile_view_info_msg", getString( R.string.post_comment_nickname_not_set) );
        startActivityForResult( intent, 2000 );
    }


    /**
     * Full reset: paging counters, comment views (keeping noCommentTextView at index 0), the
     * comment list and the article view. It then reloads the article with a dialog, and the
     * comments follow from page one.
     */
    @Override
    public void reloadLayout() {
        super.reloadLayout();

        this.offset = 0;
        this.totalDataCount = -1;
        this.mainCommentListLayout.removeAllViews();
        this.mainCommentListLayout.addView( this.noCommentTextView );
        this.commentInfoList.clear();
        if (this.timelineLayoutView.getChildCount() > 0) {
            this.timelineLayoutView.removeAllViews();
        }
        this.getFCTFeedDetail( true );
    }


    /**
     * Posted to the main thread so the scroll runs after the current layout work. The scroll
     * target is the top of the comment count header, and the dialog is hidden afterwards.
     */
    public void scrollToTopComment() {
        final Handler handler = new Handler();

        // レスポンス後にスクロールするためポスト処理上に追加
        handler.post(new Runnable(){

            @Override
            public void run() {
                CustomScrollView mainSCrollView = (CustomScrollView)rootView.findViewById(R.id.fanfeed_detail_main_scrollview);
                FrameLayout commentScrollLayout = (FrameLayout)rootView.findViewById(R.id.fanfeed_detail_comment_count_layout);
                mainSCrollView.smoothScrollTo(0, commentScrollLayout.getTop());

                FanfeedDetailFragment.this.hideProgressDialog();
            }

        });
    }

    /**
     * Records a reply target for the next comment load, which then uses page size 100 and, once
     * done, scrolls via scrollToReplyComment.
     */
    public void reservedPostCommentScroll( comment_info commentInfo ) {
        this.replyCommentInfo = commentInfo;
        this.reservedScrollFlag = true;
    }

    // 返信先のコメントが指定されていればその親コメントまで、無ければ最後のコメントまでスクロール
    public void scrollToReplyComment() {
        // 該当のコメントを見つけてスクロールする
        int scrollParentIndex = -1; // スクロール最後まで
        // Passes the commentInfoList index of the top-level entry whose comment_seq matches
        // replyCommentInfo. With no target or no match, -1 scrolls to the last comment block.
        if( this.replyCommentInfo != null ) {
            for( int replyIndex = 0; replyIndex < this.commentInfoList.size(); replyIndex ++ ) {
                comment_info requestReplyCommentInfo = this.commentInfoList.get( replyIndex );
                if( requestReplyCommentInfo.getComment_seq() == this.replyCommentInfo.getComment_seq() ) {
                    // 親の位置をセットして終了
                    scrollParentIndex = replyIndex;
                    break;
                }
            }
        }
        this.scrollToComment( scrollParentIndex );
    }

    // 通知されたコメントの位置までスクロール。返信コメントの場合はその親コメント内の該当行までスクロール
    public void scrollToNotificationComment() {
        // Searches top-level comments and then their replies for moveCommentID. Indexes are
        // shifted by one for both levels: child 0 of the list is noCommentTextView, and child 0 of
        // a block is the parent row. For example, the second reply of the third comment gives
        // parent 3, child 2; a top-level match gives child 0.
        int scrollParentIndex = -1; // スクロール最後まで
        int scrollChildReplyIndex = -1;
        top:
        for( int index=0; index < this.commentInfoList.size(); index++ ) {
            comment_info requestCommentInfo = this.commentInfoList.get( index );
            if( requestCommentInfo.getComment_seq() == this.moveCommentID ) {
                scrollParentIndex = index + 1;
                scrollChildReplyIndex = 0;
                break;
            } else {
                // リプライの一覧をチェック
                comment_info[] replyCommentInfos = requestCommentInfo.getReply_comment_list();
                if( replyCommentInfos != null && replyCommentInfos.length > 0 ) {
                    // リプライの中のコメント一覧を調べる
                    for( int replyIndex = 0; replyIndex  < replyCommentInfos.length; replyIndex++ ) {
                        comment_info replyCommentInfo = replyCommentInfos[replyIndex];
                        if( replyCommentInfo.getComment_seq() == this.moveCommentID ) {
                            scrollParentIndex = index + 1;
                            scrollChildReplyIndex = replyIndex + 1;
                            break top;
                        }
                    }
                }
            }
        }
        this.scrollToComment(scrollParentIndex, scrollChildReplyIndex);
    }

    /**
     * Scrolls to the last row of the given block.
     */
    private void scrollToComment( int parentIndex ) {
        this.scrollToComment( parentIndex, -1 );
    }


    // indexの部分までスクロール
    // -1の場合は最後のコメントまで
    // まだレイアウトが出来ていない場合があるので、レイアウト確定後にスクロールする
    private void scrollToComment( int parentIndex, int selectChildReplyID ) {
        // parentIndex -1 picks the last child of the list container. The block is looked up now,
        // but the row inside it only in the posted Runnable, after layout.
        int replyIndex = (parentIndex == -1) ? this.mainCommentListLayout.getChildCount() - 1 : parentIndex;
        final LinearLayout commentListLayout = (LinearLayout)this.mainCommentListLayout.getChildAt( replyIndex );

        final Handler handler = new Handler();


        // レスポンス後にスクロールするためポスト処理上に追加
        handler.post(new Runnable(){

            @Override
            public void run() {
                final CustomScrollView mainSCrollView = (CustomScrollView)FanfeedDetailFragment.this.rootView.findViewById(R.id.fanfeed_detail_main_scrollview);
                final FrameLayout commentScrollLayout = (FrameLayout)FanfeedDetailFragment.this.rootView.findViewById(R.id.fanfeed_detail_comment_count_layout);

                // selectChildReplyID -1 picks the block's last row, which is the last reply or the
                // parent row itself.
                int replyPosition = (selectChildReplyID == -1) ? commentListLayout.getChildCount() - 1 : selectChildReplyID;

                final ViewGroup rowView = (ViewGroup)commentListLayout.getChildAt(replyPosition);

                // The row may not be laid out yet, so the scroll waits for its next global layout.
                // The listener removes itself after the first call so that the scroll happens
                // once.
                rowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Target y is the header's bottom plus the block's top plus the row's top,
                        // so the row appears just after the header.
                        mainSCrollView.smoothScrollTo(0, commentScrollLayout.getBottom() + commentListLayout.getTop() + rowView.getTop());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            rowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        FanfeedDetailFragment.this.hideProgressDialog();
                    }
                });
            }

        });


    }

    /**
     * Builds the "no comments" text once, hidden, and adds it as the first child of
     * mainCommentListLayout. Later resets re-add this same instance.
     */
    private void makeNoCommentView() {
        if ( this.noCommentTextView != null ) return;

        // コメント無し用の表示を入れる
        Activity activity = getActivity();
        Point disp = RenewalUtil.getDisplaySize(activity.getWindowManager(), activity);
        this.noCommentTextView = new TextView( getContext() );
        this.noCommentTextView.setText( getString( R.string.post_comment_no_exists_text ) );
        // Its height is a quarter of the display width; for example, 1080 px wide gives a 270 px
        // tall view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, disp.x / 4 );
        this.noCommentTextView.setLayoutParams( lp );
        this.noCommentTextView.setGravity(Gravity.CENTER);

        this.noCommentTextView.setBackgroundColor( ContextCompat.getColor( getContext(), R.color.COL_HMENU_BASE ) );
        this.noCommentTextView.setTextColor( ContextCompat.getColor( getContext(), R.color.COL_POST_TEXT_INPUT ) );

        this.noCommentTextView.setVisibility(View.GONE);
        this.mainCommentListLayout.addView( this.noCommentTextView );
    }


}
