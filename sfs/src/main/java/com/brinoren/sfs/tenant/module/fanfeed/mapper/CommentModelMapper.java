/*
 * Turns an array of comment-list response entries into CommentModel objects, one per entry and in
 * the same order, substituting 0 for a missing membership id.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CommentModelMapper {

    private static final int DEFAULT_MEMBERSHIP_ID = 0;

    public static List<CommentModel> transformList(FCTFeedCommentListResponseBean.Comment_list_info[] comment_list_infos) {
        // A null array yields an empty list, not null, so callers can iterate the result without
        // checking it.
        List<CommentModel> list = new ArrayList<>();
        if (null != comment_list_infos) {
            for (int i = 0; i < comment_list_infos.length; i++) {
                FCTFeedCommentListResponseBean.Comment_list_info comment_list_info = comment_list_infos[i];
                // Logs each comment's raw date at debug level before it is copied unchanged into
                // the model; no parsing happens here.
                Timber.d("getActualDate: %s", comment_list_info.getActual_date());
                // Every field except membership id is passed through as-is, including the nested
                // comment list.
                CommentModel model = new CommentModel(comment_list_info.getId(),
                        comment_list_info.getParent_comment_id(),
                        comment_list_info.getOwner(),
                        comment_list_info.getNickname(),
                        comment_list_info.getActual_date(),
                        comment_list_info.getComment(),
                        comment_list_info.getIcon(),
                        comment_list_info.getMembership_id() != null ? comment_list_info.getMembership_id() : DEFAULT_MEMBERSHIP_ID,
                        comment_list_info.getComment_list_info());
                list.add(model);
            }
        }
        return list;
    }
}
