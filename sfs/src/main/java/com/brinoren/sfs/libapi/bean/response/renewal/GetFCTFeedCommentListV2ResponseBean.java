/*
 * Carries the GetFCTFeedCommentListV2 result as a comment_info array plus an Integer total. It
 * also declares int constants for comment kinds 0 through 7 and a 0/1 flag pair.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.comment_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetFCTFeedCommentListV2 API
 * 
 */
public class GetFCTFeedCommentListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -6686446833802337957L;

    /**
     * These are compile-time constants, so their values are copied into any class that uses them,
     * and changing a value needs those classes recompiled too. The kinds run consecutively from 0
     * to 7 with no gaps.
     */
    public final static int COMMENT_KIND_TEXT = 0;
    public final static int COMMENT_KIND_IINE = 1;
    public final static int COMMENT_KIND_STAMP = 2;
    public final static int COMMENT_KIND_TEXT_PHOTO = 3;
    public final static int COMMENT_KIND_TEXT_SCREENSHOT = 4;
    public final static int COMMENT_KIND_TEXT_MUSIC_TRACK = 5;
    public final static int COMMENT_KIND_TEXT_MUSIC_PLAYLIST = 6;
    public final static int COMMENT_KIND_TEXT_BOOK = 7;

    /**
     * A 0/1 pair for flags stored as integer codes rather than booleans.
     */
    public final static int FLAG_OFF = 0;
    public final static int FLAG_ON = 1;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Holds the comment page and its total. Nothing checks that total_count matches
     * comment_list.length, and either may be null.
     */
    public static class DataAttr {
        private comment_info[] comment_list;
        private Integer total_count;

        public comment_info[] getComment_list() {
            return comment_list;
        }

        public void setComment_list(comment_info[] comment_list) {
            this.comment_list = comment_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

}
