/*
 * Turns fan-feed actions (listing tags, feeds, favourites and comments, fetching detail, posting,
 * deleting and reporting) into API calls. Each static method fills one request bean from its
 * arguments, creates a new task of the matching type, attaches the caller's listener and starts
 * the task with a one-element bean array. Results reach the caller only through that listener,
 * since every method returns void. The launch step sends AsyncTask subclasses through New Relic's
 * AsyncTaskInstrumentation.execute and calls execute directly on anything else. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.brinoren.sfs.tenant.module.fanfeed.helper;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFavoriteFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFeedCommentListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFeedDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTMyFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTOfficialFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTabListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTagFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTagListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTUserFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FlexHtmlUrlRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTReportRequestBean;
import com.brinoren.sfs.libapi.task.DeleteFCTFeedCommentTask;
import com.brinoren.sfs.libapi.task.DeleteFCTFeedTask;
import com.brinoren.sfs.libapi.task.FCTFavoriteFeedListTask;
import com.brinoren.sfs.libapi.task.FCTFeedCommentListTask;
import com.brinoren.sfs.libapi.task.FCTFeedDetailTask;
import com.brinoren.sfs.libapi.task.FCTMyFeedListTask;
import com.brinoren.sfs.libapi.task.FCTOfficialFeedListTask;
import com.brinoren.sfs.libapi.task.FCTTabListTask;
import com.brinoren.sfs.libapi.task.FCTTagFeedListTask;
import com.brinoren.sfs.libapi.task.FCTTagListTask;
import com.brinoren.sfs.libapi.task.FCTUserFeedListTask;
import com.brinoren.sfs.libapi.task.FlexHtmlUrlTask;
import com.brinoren.sfs.libapi.task.PostFCTFeedCommentTask;
import com.brinoren.sfs.libapi.task.PostFCTFeedTask;
import com.brinoren.sfs.libapi.task.PostFCTReportTask;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedCommentTaskListener;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFavoriteFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedCommentListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTMyFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTOfficialFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTabListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTagFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTagListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTUserFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedCommentTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.PostFCTReportTaskListener;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * Declares no fields, so every request is built only from the arguments of its own call.
 */
public class RequestHelper {


    // ****************************************************************************************************
    // public

    /**
     * request タグ一覧取得
     */
    static public void requestFCTTagList( Integer startNo, Integer count, boolean isAll, FCTTagListTaskListener listener ) {

        // start_no and count are passed through unchanged, including null. isAll becomes the
        // integer flag the bean expects: true gives 1, false gives 0.
        FCTTagListRequestBean bean = new FCTTagListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // すべてもしくはメンバーのみ
        bean.setAll( isAll ? 1 : 0 );

        // A task is created per call because an Android AsyncTask can be executed only once, so
        // reusing one across requests would throw.
        FCTTagListTask task = new FCTTagListTask();
        // The listener is attached before the task starts, so a callback can't fire before a
        // listener is in place.
        task.setListener( listener );
        // execute takes its parameters as varargs, so the single bean is wrapped in an array and
        // the task sees it as its only parameter.
        FCTTagListRequestBean[] beans = { bean };
        // The instanceof test picks the launch path. Every task type here goes through the
        // instrumentation wrapper when it extends AsyncTask, and through its own execute
        // otherwise.
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            // The raw AsyncTask cast fits the wrapper's signature, and the same beans array is
            // passed on so the task gets the same parameters on either path.
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request タグtoフィード一覧取得
     */
    static public void requestFCTTagFeedList( Integer startNo, Integer count, Integer itemSeq, FCTTagFeedListTaskListener listener ) {

        // Besides paging and the tag's item_seq, join_member_only_and_user is always set to 1, and
        // callers have no argument to change it.
        FCTTagFeedListRequestBean bean = new FCTTagFeedListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // タグID
        bean.setItem_seq( itemSeq );

        // メンバーユーザが取得可
        bean.setJoin_member_only_and_user( 1 );

        // Same task lifecycle and launch path as the tag list request.
        FCTTagFeedListTask task = new FCTTagFeedListTask();
        task.setListener( listener );
        FCTTagFeedListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request 公式フィード一覧取得
     */
    static public void requestFCTOfficialFeedList( Integer startNo, Integer count, Integer categoryId, FCTOfficialFeedListTaskListener listener ) {

        // categoryId uses -1 to mean every category.
        FCTOfficialFeedListRequestBean bean = new FCTOfficialFeedListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // カテゴリID（ALL=-1を指定）
        if ( categoryId != -1 ) {
            // Reached only when categoryId is not -1, so for -1 the bean's category_id stays
            // unset. For example, 5 sends category_id 5. The comparison unboxes categoryId, so it
            // must not be null.
            bean.setCategory_id( categoryId );
        }

        // Same launch path as the other list requests.
        FCTOfficialFeedListTask task = new FCTOfficialFeedListTask();
        task.setListener( listener );
        FCTOfficialFeedListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request ユーザフィード一覧取得
     */
    static public void requestFCTUserFeedList( Integer startNo, Integer count, FCTUserFeedListTaskListener listener ) {

        // join_official is always set to 1 for user feed lists, and callers cannot turn it off.
        FCTUserFeedListRequestBean bean = new FCTUserFeedListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // 公式記事含有フラグ
        bean.setJoin_official( 1 );

        FCTUserFeedListTask task = new FCTUserFeedListTask();
        task.setListener( listener );
        FCTUserFeedListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request マイフィード一覧取得
     */
    static public void requestFCTMyFeedList( Integer startNo, Integer count, Integer membershipId, FCTMyFeedListTaskListener listener ) {

        // Only paging and an optional membership id go into this bean.
        FCTMyFeedListRequestBean bean = new FCTMyFeedListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // メンバーID
        if ( membershipId != null && membershipId != 0 ) {
            // Reached only for a non-null, non-zero membershipId. The null test short-circuits
            // before the unboxing in != 0, so null and 0 both leave membership_id unset.
            bean.setMembership_id( membershipId );
        }

        FCTMyFeedListTask task = new FCTMyFeedListTask();
        task.setListener( listener );
        FCTMyFeedListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request お気に入りフィード一覧取得
     */
    static public void requestFCTFavoriteFeedList( Integer startNo, Integer count, FCTFavoriteFeedListTaskListener listener ) {

        // Favourites take only paging values, with no filter fields.
        FCTFavoriteFeedListRequestBean bean = new FCTFavoriteFeedListRequestBean();

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        FCTFavoriteFeedListTask task = new FCTFavoriteFeedListTask();
        task.setListener( listener );
        FCTFavoriteFeedListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request フィード詳細取得
     */
    static public void requestFCTFeedDetail( int feedItemSeq, FeedType feedType, FCTFeedDetailTaskListener listener ) {

        // feed_type is sent as feedType.ordinal(), so reordering the FeedType constants changes
        // the number sent, and a null feedType throws before any task is created.
        FCTFeedDetailRequestBean bean = new FCTFeedDetailRequestBean();

        // 記事ID
        bean.setArticle_no( feedItemSeq );

        // フィードタイプ
        bean.setFeed_type( feedType.ordinal() );

        FCTFeedDetailTask task = new FCTFeedDetailTask();
        task.setListener( listener );
        FCTFeedDetailRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request フィード削除
     */
    static public void requestDeleteFCTFeedRequestBean( int feedItemSeq, DeleteFCTFeedTaskListener listener ) {

        // Only the article number goes into a delete request, and the listener learns the outcome.
        DeleteFCTFeedRequestBean bean = new DeleteFCTFeedRequestBean();

        // 記事ID
        bean.setArticle_no( feedItemSeq );

        DeleteFCTFeedTask task = new DeleteFCTFeedTask();
        task.setListener( listener );
        DeleteFCTFeedRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request ユーザーフォトフィード投稿
     */
    static public void requestPostUserPhotoFCTFeed( Integer contentId, String fileName, Integer[] categoryId, BaseMultipartRequestBean.MultipartByte[] imageByte, Integer[] displayWidth, Integer[] displayHeight, Integer timeMsec, PostFCTFeedTaskListener listener ) {

        // The feed type is fixed to USER_FREE_PHOTO, and no argument can pick another.
        FeedType feedType = FeedType.USER_FREE_PHOTO;

        // album_contents_id and feed_type both get the fixed type's ordinal, and fileName goes
        // into body_text. The image, width and height arrays are passed as they are, with no
        // length check between them.
        PostFCTFeedRequestBean bean = new PostFCTFeedRequestBean();

        // アルバムID
        bean.setAlbum_contents_id( feedType.ordinal() );

        // コンテンツID
        bean.setContents_id( contentId );

        // feed_type
        bean.setFeed_type( feedType.ordinal() );

        // 本文
        bean.setBody_text( fileName );

        // item_seq
        if ( categoryId != null ) {
            // item_seq is set only for a non-null categoryId array, and null leaves it unset.
            bean.setItem_seq( categoryId );
        }

        // 画像
        bean.setImage( imageByte );

        // 元画像幅
        bean.setImage_width( displayWidth );

        // 元画像高さ
        bean.setImage_height( displayHeight );

        // 再生時間
        bean.setScene_time( timeMsec );

        // Same launch path, and the multipart bean carries the image bytes to the task.
        PostFCTFeedTask task = new PostFCTFeedTask();
        task.setListener( listener );
        PostFCTFeedRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request Flex HTML URL取得
     */
    static public void loadFlexHtmlUrl( FlexHtmlModuleId id, FlexHtmlUrlTaskListener listener ) {

        // The module id is sent as text.
        FlexHtmlUrlRequestBean bean = new FlexHtmlUrlRequestBean();

        // モジュールID
        Timber.d( "requestGetFlexHtmlUrl: module_id=%s", String.valueOf( id ) );
        // String.valueOf gives the id's toString() text, and a null id becomes the literal string
        // "null" rather than throwing.
        bean.setModule_id( String.valueOf( id ) );

        // Same launch path as the feed requests.
        FlexHtmlUrlTask task = new FlexHtmlUrlTask();
        task.setListener( listener );
        FlexHtmlUrlRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request フィードコメント一覧取得
     */
    public static void loadFCTFeedComments( Integer articleNo, Integer startNo, Integer count, Integer feedType, FCTFeedCommentListTaskListener listener ) {

        // Unlike requestFCTFeedDetail, feedType arrives here as an Integer and is set unchanged,
        // so the caller chooses the numeric value.
        FCTFeedCommentListRequestBean bean = new FCTFeedCommentListRequestBean();

        // 記事片番号
        bean.setArticle_no( articleNo );

        // 取得開始位置
        bean.setStart_no( startNo );

        // 取得件数
        bean.setCount( count );

        // フィードタイプ
        bean.setFeed_type( feedType );

        FCTFeedCommentListTask task = new FCTFeedCommentListTask();
        task.setListener( listener );
        FCTFeedCommentListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request フィードコメント削除
     */
    static public void requestDeleteFCTFeedComment( int articleNo, int commentId, DeleteFCTFeedCommentTaskListener listener ) {

        // A comment delete carries both the article number and the comment id. Neither can be
        // null, because both are primitive ints.
        DeleteFCTFeedCommentRequestBean bean = new DeleteFCTFeedCommentRequestBean();

        // 記事ID
        bean.setArticle_no( articleNo );

        // コメントID
        bean.setComment_id( commentId );

        DeleteFCTFeedCommentTask task = new DeleteFCTFeedCommentTask();
        task.setListener( listener );
        DeleteFCTFeedCommentRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request フィード・コメント投稿
     */
    static public void requestPostFCTFeedComment( int articleNo, Integer parentCommentId, String comment, int feedType, PostFCTFeedCommentTaskListener listener ) {

        // parentCommentId is set even when null, so a null value reaches the bean as is rather
        // than being left out as in other methods.
        PostFCTFeedCommentRequestBean bean = new PostFCTFeedCommentRequestBean();

        // 記事ID
        bean.setArticle_no( articleNo );

        // 親コメントID
        bean.setParent_comment_id( parentCommentId );

        // 本文
        bean.setComment( comment );

        // feed type
        bean.setFeed_type( feedType );

        PostFCTFeedCommentTask task = new PostFCTFeedCommentTask();
        task.setListener( listener );
        PostFCTFeedCommentRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request タブ一覧取得
     */
    static public void requestTabList( FCTTabListTaskListener listener ) {

        // The tab list request has no parameters, so an empty bean is sent.
        FCTTabListRequestBean bean = new FCTTabListRequestBean();

        FCTTabListTask task = new FCTTabListTask();
        task.setListener( listener );
        FCTTabListRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

    /**
     * request 通報
     */
    static public void requestPostFCTReport( int articleNo, Integer commentId, int feedType, String reason, PostFCTReportTaskListener listener ) {

        // A report always names an article and feed type, and the comment id narrows it to one
        // comment when given.
        PostFCTReportRequestBean bean = new PostFCTReportRequestBean();

        // 記事ID
        bean.setArticle_no( articleNo );

        // コメントID
        if ( commentId != null ) {
            // Set only for a non-null commentId, so a null commentId leaves comment_id unset.
            bean.setComment_id( commentId );
        }

        // フィードタイプ
        bean.setFeed_type( feedType );

        // 理由
        bean.setReason( reason );

        // Same launch path as every other request here.
        PostFCTReportTask task = new PostFCTReportTask();
        task.setListener( listener );
        PostFCTReportRequestBean[] beans = { bean };
        if ( !( task instanceof AsyncTask ) ) {
            task.execute( beans );
        }
        else {
            AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
        }

    }

}
