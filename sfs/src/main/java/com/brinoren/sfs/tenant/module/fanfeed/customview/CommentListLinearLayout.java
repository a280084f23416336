/*
 * Fetches one page of an article's comments through RequestHelper and renders each comment as a
 * row view, built by CommentListAdapter, added straight into a supplied LinearLayout. loadComments
 * records its paging arguments so reloadComments can repeat the same request. A successful
 * response is mapped to CommentModel objects and passed to addAllComments, which keeps one adapter
 * across loads and remembers where the last page's rows begin, so reloading that page replaces its
 * rows. The feed type, member level, request queue and listeners must be set before the first
 * load, because the adapter takes them only when it is created. deleteMyComment sends a delete
 * request and reports only success to the delete listener.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.volley.RequestQueue;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedCommentTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedCommentListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.CommentListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.CommentModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class CommentListLinearLayout {
    /**
     * Article number of the latest load, replayed by reloadComments.
     */
    private int articleNo;
    private CommentListAdapter commentListAdapter;
    private FeedType feed_type;
    private LinearLayout listLayout;
    private int memberStatusLevel;
    private ScrollView parentScrollView;
    private RequestQueue requestQueue;
    private Context context;

    /**
     * These listeners reach the rows only through the adapter's constructor, so setting one after
     * the first successful load does not change rows already wired.
     */
    private CommentListAdapter.OnClickDeleteIconListener onClickDeleteIconListener = null;
    private CommentListLinearLayout.OnLoadListener onLoadListener = null;
    private CommentListAdapter.OnClickReplyListener onClickReplyListener = null;
    private CommentListAdapter.OnClickReportListener onClickReportListener = null;

    /**
     * Paging arguments of the latest loadComments call; null values are passed through to the
     * request unchanged.
     */
    private Integer startNo = null;
    private Integer count = null;
    private View emptyView = null;
    /**
     * Start number of the page rendered last and the child index where its rows begin; together
     * they let a repeat of the same page drop only its own rows.
     */
    private Integer pageStartNo = null;
    private int pageFirstRow = 0;

    public CommentListLinearLayout(Context context, LinearLayout listLayout) {
        this.context = context;
        this.listLayout = listLayout;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setOnLoadListener(CommentListLinearLayout.OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setOnClickDeleteIconListener(CommentListAdapter.OnClickDeleteIconListener listener) {
        onClickDeleteIconListener = listener;
    }

    public void setOnClickReplyListener(CommentListAdapter.OnClickReplyListener listener) {
        onClickReplyListener = listener;
    }

    public void setOnClickReportListener(CommentListAdapter.OnClickReportListener listener) {
        onClickReportListener = listener;
    }

    public void setFeedType(FeedType feedType) {
        feed_type = feedType;
    }

    public void setMemberStatusLevel(int level) {
        memberStatusLevel = level;
    }

    /**
     * Before any load this sends a null start, a null count and article 0.
     */
    public void reloadComments() {
        loadComments(startNo, count, articleNo);
    }

    public void loadComments(final Integer startNo, final Integer count, final int articleNo) {
        timber.log.Timber.d("loadComments: startNo=%s, count=%s, articleNo=%d", startNo, count, articleNo);
        this.startNo = startNo;
        this.count = count;
        this.articleNo = articleNo;
        // feed_type must be set before this call, since its ordinal goes into every request and a
        // null value fails here.
        RequestHelper.loadFCTFeedComments(articleNo, startNo, count, feed_type.ordinal(), new FCTFeedCommentListTaskListener() {
            public void FCTFeedCommentListOnException(Exception e) {
                timber.log.Timber.e(e, "FCTFeedCommentListOnException");
                // Failure and maintenance replies still call onLoadedComments, so a caller waiting
                // on it is released even though the list stays unchanged.
                if (onLoadListener != null)
                    onLoadListener.onLoadedComments();
            }

            public void FCTFeedCommentListOnMentenance(BaseResponseBean bean) {
                timber.log.Timber.d("FCTFeedCommentListOnMentenance");
                if (onLoadListener != null)
                    onLoadListener.onLoadedComments();
            }

            public void FCTFeedCommentListOnResponse(FCTFeedCommentListResponseBean bean) {
                timber.log.Timber.d("FCTFeedCommentListOnResponse");
                // When data or the comment list is missing, nothing is rendered and
                // onLoadedComments is not called, unlike the failure paths.
                if (bean.getData() != null && bean.getData().getComment_list_info() != null) {
                    List<CommentModel> list = CommentModelMapper.transformList(bean.getData().getComment_list_info());
                    addAllComments(articleNo, list);
                    if (onLoadListener != null)
                        onLoadListener.onLoadedComments();
                }
            }
        });
    }

    private void addAllComments(int articleNo, List<CommentModel> list) {
        Timber.d("addAllComments: size=%d, adapter=%s", list.size(), commentListAdapter);
        if (commentListAdapter == null) {
            listLayout.removeAllViews();
            // Only the first load builds the adapter, so the article number, listeners, member
            // level and queue given here stay fixed for later loads.
            commentListAdapter = new CommentListAdapter(context, 0, list, articleNo, onClickDeleteIconListener, onClickReplyListener, onClickReportListener, memberStatusLevel, requestQueue);
        } else {
            // Later loads pass the current time to the adapter and then replace its contents, so
            // the adapter always holds just the newest page.
            commentListAdapter.setNow(new Date(System.currentTimeMillis()));
            commentListAdapter.clear();
            commentListAdapter.addAll(list);
        }
        // A start of null or below 1 means a first page, so the old rows are removed. From 1 up,
        // the new page's rows are appended after the existing ones, replacing that page's rows
        // when the same page was the last one loaded.
        if (startNo == null || startNo.intValue() < 1)
            listLayout.removeAllViews();
        else if (startNo.equals(pageStartNo))
            listLayout.removeViews(pageFirstRow, listLayout.getChildCount() - pageFirstRow);
        // The field startNo is read here, not the request's argument, so it reflects whichever
        // loadComments call ran last. Example: 10 rows are shown and page 1 arrives, so
        // pageFirstRow becomes 10; loading page 1 again removes children 10 and up and appends the
        // new rows from index 10.
        pageStartNo = startNo;
        pageFirstRow = listLayout.getChildCount();
        // A fresh view is requested for each position with no view to recycle, because the rows
        // live in a plain LinearLayout rather than a list view.
        for (int i = 0; i < commentListAdapter.getCount(); i++) {
            View view = commentListAdapter.getView(i, null, listLayout);
            listLayout.addView(view);

            // The bottom divider is made visible on every row except the last one of this page.
            int nextItem = i + 1;
            if (nextItem < commentListAdapter.getCount()) {
                View v = view.findViewById(R.id.fanfeed_detail_comment_bottom_divider);
                v.setVisibility(View.VISIBLE);
            }
        }
        // This method only hides the empty view once rows exist; it never shows it again when a
        // load returns no rows.
        if (listLayout.getChildCount() > 0 && emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public CommentListAdapter getAdapter() {
        return this.commentListAdapter;
    }

    /**
     * Only a successful response calls onCommentDeleteSucceeded; failure and maintenance replies
     * are logged only, and the list is not reloaded here.
     */
    public void deleteMyComment(int articleNo, int commentId) {
        timber.log.Timber.d("deleteMyComment: articleNo=%d, commentId=%d", articleNo, commentId);
        RequestHelper.requestDeleteFCTFeedComment(articleNo, commentId, new DeleteFCTFeedCommentTaskListener() {
            public void deleteFCTFeedCommentOnException(Exception e) {
                timber.log.Timber.e(e, "deleteFCTFeedCommentOnException");
            }

            public void deleteFCTFeedCommentOnMentenance(BaseResponseBean setmentenance) {
                timber.log.Timber.d("deleteFCTFeedCommentOnMentenance");
            }

            public void deleteFCTFeedCommentOnResponse(DeleteFCTFeedCommentResponseBean bean) {
                timber.log.Timber.d("deleteFCTFeedCommentOnResponse");
                if (onClickDeleteIconListener != null)
                    onClickDeleteIconListener.onCommentDeleteSucceeded();
            }
        });
    }

    public interface OnLoadListener {
        void onLoadedComments();
    }
}
