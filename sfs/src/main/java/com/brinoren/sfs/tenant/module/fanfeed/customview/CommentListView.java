/*
 * A DynamicListView subclass that fetches one page of an article's comments through RequestHelper
 * and shows them through a CommentListAdapter set as its own adapter. loadComments records its
 * paging arguments so reloadComments can repeat the request. A successful response is mapped to
 * CommentModel objects and replaces the adapter's whole contents, so only the latest page is
 * listed. The feed type and the values passed to the adapter must be set before the first load.
 * deleteMyComment reports only a successful delete through the delete listener.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.android.volley.RequestQueue;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedCommentTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedCommentListTaskListener;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.CommentListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.CommentModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class CommentListView extends DynamicListView {
    private int articleNo;
    private CommentListAdapter commentListAdapter;
    private FeedType feed_type;
    private int memberStatusLevel;
    private RequestQueue requestQueue;
    private Context context;

    private CommentListAdapter.OnClickDeleteIconListener onClickDeleteIconListener = null;
    private OnLoadListener onLoadListener = null;
    private CommentListAdapter.OnClickReplyListener onClickReplyListener = null;
    private CommentListAdapter.OnClickReportListener onClickReportListener = null;

    /**
     * Paging arguments of the latest loadComments call, replayed by reloadComments; before any
     * load they are null and the article is 0.
     */
    private Integer startNo = null;
    private Integer count = null;
    private ScrollView parentScrollView;



    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void setOnLoadListener(CommentListView.OnLoadListener listener) {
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

    public void reloadComments() {
        loadComments(startNo, count, articleNo);
    }

    /**
     * feed_type must be set first, since its ordinal goes into every request and a null value
     * fails at the call below.
     */
    public void loadComments(final Integer startNo, final Integer count, final int articleNo) {
        timber.log.Timber.d("loadComments: startNo=%s, count=%s, articleNo=%d", startNo, count, articleNo);
        this.startNo = startNo;
        this.count = count;
        this.articleNo = articleNo;
        RequestHelper.loadFCTFeedComments(articleNo, startNo, count, feed_type.ordinal(), new FCTFeedCommentListTaskListener() {
            public void FCTFeedCommentListOnException(Exception e) {
                timber.log.Timber.e(e, "FCTFeedCommentListOnException");
                // Failure and maintenance replies still call onLoadedComments so a waiting caller
                // is released; the list keeps its current rows.
                if (onLoadListener != null)
                    onLoadListener.onLoadedComments();
            }

            public void FCTFeedCommentListOnMentenance(BaseResponseBean bean) {
                timber.log.Timber.d("FCTFeedCommentListOnMentenance");
                if (onLoadListener != null)
                    onLoadListener.onLoadedComments();
            }

            public void FCTFeedCommentListOnResponse(FCTFeedCommentListResponseBean bean) {
                Timber.d("FCTFeedCommentListOnResponse");
                // A response lacking data or a comment list changes nothing and does not call
                // onLoadedComments.
                if (bean.getData() != null && bean.getData().getComment_list_info() != null) {
                    List<CommentModel> list = CommentModelMapper.transformList(bean.getData().getComment_list_info());
                    addAllComments(articleNo, list);
                    if (onLoadListener != null)
                        CommentListView.this.onLoadListener.onLoadedComments();
                }
            }
        });
    }

    private void addAllComments(int articleNo, List<CommentModel> list) {
        Timber.d("addAllComments: size=%d, adapter=%s", list.size(), commentListAdapter);
        // The first successful load creates the adapter with the current listeners, member level,
        // queue and article number, then attaches it; later loads keep those values and only swap
        // the rows.
        if (commentListAdapter == null) {
            commentListAdapter = new CommentListAdapter(context, 0, list, articleNo, onClickDeleteIconListener, onClickReplyListener, onClickReportListener, memberStatusLevel, requestQueue);
            setAdapter(commentListAdapter);
        } else {
            // The current time is handed to the adapter before its rows are cleared and refilled
            // with the new page.
            commentListAdapter.setNow(new Date(System.currentTimeMillis()));
            commentListAdapter.clear();
            commentListAdapter.addAll(list);
        }
        // Refreshes the list after either path so it redraws from the adapter's contents.
        commentListAdapter.notifyDataSetChanged();
    }



    /**
     * Only a successful response calls onCommentDeleteSucceeded; failure and maintenance replies
     * are logged only and the list is not reloaded here.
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
