/*
 * Holds one entry of a fan feed list: the article number and type, its display order, thumbnails
 * and text, hash tags, date, author icon and name, like and comment counts, and an owner code. The
 * nested Builder fills one model object directly. The all-arguments constructor instead turns a
 * numeric index into a FeedType. Once built, the object exposes only getters, plus two flag checks
 * that both read the same owner code.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;

import java.util.Date;
import java.util.List;

public class FanfeedListInfoModel {

    /**
     * These are values of the owner field, which holds a single int. An entry can report as owner
     * or as deleted member but never both, and any other value means neither.
     */
    public static final int OWNER_FLAG = 1;
    public static final int DELETED_FLAG = 2;

    /**
     * The field is boxed, so it stays null when the no-argument constructor is used; the builder
     * only ever sets it from an int.
     */
    private Integer articleNo;
    private FeedType feedType;
    private int dispOrder;
    private String thumbnail;
    private List<ThumbnailsInfoModel> thumbnailsInfoModel;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private String articleTitle;
    private String bodyText;
    private HashTagInfoModel hashTagInfoModel;
    private Date articleDate;
    private String icon;
    private String nickname;
    private int membershipId;
    private int iineCount;
    private int commentCount;
    /**
     * Raw owner code, compared against OWNER_FLAG by isOwner and against DELETED_FLAG by
     * isDeletedMember.
     */
    private int owner;
    private boolean isMemberOnly = false;

    public static class Builder {

        /**
         * Each builder owns one model from the moment it is created, and every setter writes
         * straight into it. create returns that same object, so setter calls made after create
         * still change the returned model, and calling create twice returns the same instance.
         */
        FanfeedListInfoModel model = new FanfeedListInfoModel();

        public Builder articleNo(int articleNo) {
            model.articleNo = articleNo;
            return this;
        }

        public FanfeedListInfoModel create() {
            return model;
        }

        public Builder feedType(FeedType feedType) {
            model.feedType = feedType;
            return this;
        }

        public Builder dispOrder(int dispOrder) {
            model.dispOrder = dispOrder;
            return this;
        }

        public Builder thumbnail(String thumbnail) {
            model.thumbnail = thumbnail;
            return this;
        }

        public Builder thumbnails(List<ThumbnailsInfoModel> thumbnailsInfoModels) {
            model.thumbnailsInfoModel = thumbnailsInfoModels;
            return this;
        }

        public Builder thumbnailWidth(int thumbnailWidth) {
            model.thumbnailWidth = thumbnailWidth;
            return this;
        }

        public Builder thumbnailHeight(int thumbnailHeight) {
            model.thumbnailHeight = thumbnailHeight;
            return this;
        }

        public Builder articleTitle(String articleTitle) {
            model.articleTitle = articleTitle;
            return this;
        }

        public Builder bodyText(String bodyText) {
            model.bodyText = bodyText;
            return this;
        }

        public Builder hashTagNm(HashTagInfoModel hashTagInfoModel) {
            this.model.hashTagInfoModel = hashTagInfoModel;
            return this;
        }

        /**
         * The date arrives as text and is converted at once through DateHelper.parseDate, so the
         * stored value is whatever that helper returns for this string.
         */
        public Builder articleDate(String articleDate) {
            model.articleDate = DateHelper.parseDate(articleDate);
            return this;
        }

        public Builder icon(String icon) {
            model.icon = icon;
            return this;
        }

        public Builder nickname(String nickname) {
            model.nickname = nickname;
            return this;
        }

        public Builder membershipId(int memberShipId) {
            model.membershipId = memberShipId;
            return this;
        }

        public Builder iineCount(int iineCount) {
            model.iineCount = iineCount;
            return this;
        }

        public Builder commentCount(int commentCount) {
            model.commentCount = commentCount;
            return this;
        }

        public Builder owner(int owner) {
            model.owner = owner;
            return this;
        }

        public Builder isMemberOnly(boolean isMemberOnly) {
            model.isMemberOnly = isMemberOnly;
            return this;
        }

    }

    public FanfeedListInfoModel() {

    }

    /**
     * feedTypeIndex picks the FeedType constant whose ordinal equals it; for example, 0 gives the
     * first declared constant. A negative index, or one at or past the number of constants, throws
     * ArrayIndexOutOfBoundsException.
     */
    public FanfeedListInfoModel(Integer articleNo, int feedTypeIndex, int dispOrder, String thumbnail,
                                List<ThumbnailsInfoModel> thumbnailsInfoModel, int thumbnailWidth, int thumbnailHeight,
                                String articleTitle, String bodyText, HashTagInfoModel hashTagInfoModel,
                                Date articleDate, String icon, String nickname, int membershipId, int iineCount,
                                int commentCount, int owner, boolean isMemberOnly) {
        this.articleNo = articleNo;
        this.feedType = FeedType.values()[feedTypeIndex];
        this.dispOrder = dispOrder;
        this.thumbnail = thumbnail;
        this.thumbnailsInfoModel = thumbnailsInfoModel;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.articleTitle = articleTitle;
        this.bodyText = bodyText;
        this.hashTagInfoModel = hashTagInfoModel;
        this.articleDate = articleDate;
        this.icon = icon;
        this.nickname = nickname;
        this.membershipId = membershipId;
        this.iineCount = iineCount;
        this.commentCount = commentCount;
        this.owner = owner;
        this.isMemberOnly = isMemberOnly;
    }

    public Integer getArticleNo() {
        return articleNo;
    }

    public FeedType getFeedType() {
        return feedType;
    }

    public int getDispOrder() {
        return dispOrder;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<ThumbnailsInfoModel> getThumbnailsInfoModel() {
        return thumbnailsInfoModel;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getBodyText() {
        return bodyText;
    }

    public HashTagInfoModel getHashTagInfoModel() {
        return hashTagInfoModel;
    }

    public Date getArticleDate() {
        return articleDate;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public int getIineCount() {
        return iineCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * True only when the owner code is exactly 1.
     */
    public boolean isOwner() {
        return owner == OWNER_FLAG ? true : false;
    }

    /**
     * True only when the owner code is exactly 2.
     */
    public boolean isDeletedMember() {
        return owner == DELETED_FLAG ? true : false;
    }

    public boolean isMembersOnly() {
        return isMemberOnly;
    }

    @Override
    public String toString() {
        // Only five fields are included. A null articleNo formats as "null" under %d, and the date
        // is printed through Date's own toString.
        return String.format("FanfeedListInfoModel <no=%d, feedType=%s, date=%s, bodytext=%s, thumbnail=%s>",
                articleNo,
                feedType,
                articleDate,
                bodyText,
                thumbnail);
    }
}
