/*
 * Immutable holder for one comment: its ids, author name, icon and membership, date and text, plus
 * the reply entries. All fields are set once in the constructor and only read through getters.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;

/**
 * One comment of an article (CommentModelMapper builds it from the comment list answer), with the
 * replies to it in comment_list_info.
 */
public class CommentModel {

    /**
     * id, parent_comment_id and owner are Integer, so they can be null, while membership_id is a
     * primitive int.
     */
    private final Integer id;
    private final Integer parent_comment_id;
    private final Integer owner;
    private final String nickname;
    private final String actualDate;
    private final String comment;
    private final String icon;
    private final int membership_id;
    private final FCTFeedCommentListResponseBean.Comment_list_info[] comment_list_info;

    /**
     * The reply array reference is stored as passed and returned by its getter, so changes through
     * one reference show in the other.
     */
    public CommentModel(Integer id, Integer parent_comment_id, Integer owner, String nickname, String actualDate,
                        String comment, String icon, int membership_id,
                        FCTFeedCommentListResponseBean.Comment_list_info[] comment_list_info) {
        this.id = id;
        this.parent_comment_id = parent_comment_id;
        this.owner = owner;
        this.nickname = nickname;
        this.actualDate = actualDate;
        this.comment = comment;
        this.icon = icon;
        this.membership_id = membership_id;
        this.comment_list_info = comment_list_info;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParent_comment_id() {
        return parent_comment_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getActualDate() {
        return actualDate;
    }

    public String getComment() {
        return comment;
    }

    public String getIcon() {
        return icon;
    }

    public int getMembership_id() {
        return membership_id;
    }

    public FCTFeedCommentListResponseBean.Comment_list_info[] getComment_list_info() {
        return comment_list_info;
    }
}
