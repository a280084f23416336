/*
 * Turns the entry arrays of five feed-list responses (official, user, my, tag and favorite) into
 * lists of one shared FanfeedListInfoModel type. Each transformList overload walks its array in
 * order and passes every entry to the transform overload for the same bean type. That transform
 * fills a FanfeedListInfoModel.Builder field by field, and sends the entry's nested thumbnail
 * array through the CommonThumbnailsInfoBean overloads at the bottom. Null numeric fields fall
 * back to the class constants and a null nickname falls back to the caller's value. The class
 * keeps no state beyond those constants, so its methods can be called in any order.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.CommonThumbnailsInfoBean;
import com.brinoren.sfs.libapi.bean.response.FCTFavoriteFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.HashTagInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods and constants; the compiler picks the overload from the declared bean type
 * of the array or entry passed in, so every response type needs its own pair of transformList and
 * transform.
 */
public class FanfeedListInfoModelMapper {

    /**
     * Fallbacks used when the matching boxed response field is null, for example a null comment
     * count becomes 0 and a null members-only flag becomes false.
     */
    private static final int DEFAULT_ARTICLE_NO = 0;
    private static final int DEFAULT_FEED_TYPE = FeedType.OFFICIAL.ordinal();
    /**
     * Display order falls back to -1, unlike the counters and the owner, which fall back to 0.
     */
    private static final int DEFAULT_DISP_ORDER = -1;
    private static final int DEFAULT_IINE_COUNT = 0;
    private static final int DEFAULT_COMMENT_COUNT = 0;
    private static final int DEFAULT_OWNER = 0;
    private static final boolean DEFAULT_IS_MEMBER_ONLY = false;

    /**
     * Returns a new list with one model per array entry, in array order, and an empty list for a
     * null array. Entries reach transform without a null check, so each must be non-null because
     * its getters are called directly.
     */
    public static List<FanfeedListInfoModel> transformList(
            final String nickname,
            final FCTOfficialFeedListResponseBean.Fanfeed_list_info[] bean
    ){
        // A list is created even for null input, so callers always get something they can iterate.
        final List<FanfeedListInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                ret.add(transform(nickname, bean[i]));
            }
        }
        return ret;
    }
    /**
     * Same loop as the official overload, delegating to the user-feed transform.
     */
    public static List<FanfeedListInfoModel> transformList(
            final String nickname,
            final FCTUserFeedListResponseBean.Fanfeed_list_info[] bean
    ){
        final List<FanfeedListInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                ret.add(transform(nickname, bean[i]));
            }
        }
        return ret;
    }
    /**
     * Same loop, delegating to the my-feed transform, which never reads a members-only flag.
     */
    public static List<FanfeedListInfoModel> transformList(
            final String nickname,
            final FCTMyFeedListResponseBean.Fanfeed_list_info[] bean
    ){
        final List<FanfeedListInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                ret.add(transform(nickname, bean[i]));
            }
        }
        return ret;
    }
    /**
     * Same loop, delegating to the tag-feed transform.
     */
    public static List<FanfeedListInfoModel> transformList(
            final String nickname,
            final FCTTagFeedListResponseBean.Fanfeed_list_info[] bean
    ){
        final List<FanfeedListInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                ret.add(transform(nickname, bean[i]));
            }
        }
        return ret;
    }
    /**
     * Same loop, delegating to the favorite-feed transform.
     */
    public static List<FanfeedListInfoModel> transformList(
            final String nickname,
            final FCTFavoriteFeedListResponseBean.Fanfeed_list_info[] bean
    ){
        final List<FanfeedListInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.length; i++) {
                ret.add(transform(nickname, bean[i]));
            }
        }
        return ret;
    }

    /**
     * Maps the thumbnail array nested in each feed entry, keeping array order. A null array and an
     * empty array both give an empty list, so the builder always receives a list here and never
     * null.
     */
    public static List<ThumbnailsInfoModel> transformList(final CommonThumbnailsInfoBean[] bean){
        final List<ThumbnailsInfoModel> ret = new ArrayList<>();
        if (bean != null) {
            if (bean.length > 0) {
                for (int i = 0; i < bean.length; i++) {
                    ret.add(transform(bean[i]));
                }
            }
        }
        return ret;
    }

    // Beanに含まれていない項目は、引数のデフォルト値を適用する.
    public static FanfeedListInfoModel transform(
            final String nickname,
            final FCTOfficialFeedListResponseBean.Fanfeed_list_info bean
    ){
        // The entry's own nickname wins and the caller's is used only when the entry has none; for
        // example, a null entry nickname with a caller value X yields X, while an entry nickname Y
        // yields Y whatever the caller passed.
        final String       _nickname = (bean.getNickname() != null)? bean.getNickname() : nickname;

        // Null article number, display order, like count, comment count and owner take the class
        // defaults, so a null display order becomes -1. Thumbnail, width, height, title, body,
        // date, icon and membership id pass through unchanged. Members-only is true only when the
        // flag equals 1: 0, 2 or any other value gives false, and a null flag gives
        // DEFAULT_IS_MEMBER_ONLY.
        return new FanfeedListInfoModel.Builder()
                .articleNo     (bean.getArticle_no() != null ? bean.getArticle_no() : DEFAULT_ARTICLE_NO)
                .feedType      (FeedType.fromInteger(bean.getFeed_type()))
                .dispOrder     (bean.getDisp_order() != null ? bean.getDisp_order() : DEFAULT_DISP_ORDER)
                .thumbnail     (bean.getThumbnail())
                .thumbnails    (FanfeedListInfoModelMapper.transformList(bean.getThumbnails()))
                .thumbnailWidth(bean.getImage_width())
                .thumbnailHeight(bean.getImage_height())
                .articleTitle  (bean.getArticle_title())
                .bodyText      (bean.getBody_text())
                .hashTagNm     (HashTagInfoModel.builder().names(
                                    new ArrayList<String>(){{
                                    // The hash tag list holds at most one name: the entry's single
                                    // hash tag when it is present, otherwise the list stays empty.
                                    // It is built as an anonymous ArrayList subclass whose
                                    // initializer runs the check.
                                    if (bean.getHash_tag_nm() != null) { add(bean.getHash_tag_nm()); }}}).build())
                .articleDate   (bean.getArticle_date())
                .icon          (bean.getIcon())
                .nickname      (_nickname)
                .membershipId  (bean.getMembership_id())
                .iineCount     (bean.getIine_count() != null ? bean.getIine_count() : DEFAULT_IINE_COUNT)
                .commentCount  (bean.getComment_count() != null ? bean.getComment_count() : DEFAULT_COMMENT_COUNT)
                .owner         (bean.getOwner() != null ? bean.getOwner() : DEFAULT_OWNER)
                .isMemberOnly   (bean.getMembers_only_flg() != null ? bean.getMembers_only_flg() == 1 : DEFAULT_IS_MEMBER_ONLY)
                .create();
    }
    /**
     * Maps user-feed entries exactly like official ones, including the nickname fallback, the -1
     * display order default and the rule that only a flag of 1 means members-only.
     */
    public static FanfeedListInfoModel transform(
            final String nickname,
            final FCTUserFeedListResponseBean.Fanfeed_list_info bean
    ){
        final String       _nickname = (bean.getNickname() != null)? bean.getNickname() : nickname;

        return new FanfeedListInfoModel.Builder()
                .articleNo     (bean.getArticle_no() != null ? bean.getArticle_no() : DEFAULT_ARTICLE_NO)
                .feedType      (FeedType.fromInteger(bean.getFeed_type()))
                .dispOrder     (bean.getDisp_order() != null ? bean.getDisp_order() : DEFAULT_DISP_ORDER)
                .thumbnail     (bean.getThumbnail())
                .thumbnails    (FanfeedListInfoModelMapper.transformList(bean.getThumbnails()))
                .thumbnailWidth(bean.getImage_width())
                .thumbnailHeight(bean.getImage_height())
                .articleTitle  (bean.getArticle_title())
                .bodyText      (bean.getBody_text())
                .hashTagNm     (HashTagInfoModel.builder().names(
                                    new ArrayList<String>(){{
                                    if (bean.getHash_tag_nm() != null) { add(bean.getHash_tag_nm()); }}}).build())
                .articleDate   (bean.getArticle_date())
                .icon          (bean.getIcon())
                .nickname      (_nickname)
                .membershipId  (bean.getMembership_id())
                .iineCount     (bean.getIine_count() != null ? bean.getIine_count() : DEFAULT_IINE_COUNT)
                .commentCount  (bean.getComment_count() != null ? bean.getComment_count() : DEFAULT_COMMENT_COUNT)
                .owner         (bean.getOwner() != null ? bean.getOwner() : DEFAULT_OWNER)
                .isMemberOnly   (bean.getMembers_only_flg() != null ? bean.getMembers_only_flg() == 1 : DEFAULT_IS_MEMBER_ONLY)
                .create();
    }
    /**
     * Maps my-feed entries like the others with two differences: members-only is always false
     * whatever the response holds, and a null owner becomes the literal 0, the same value as
     * DEFAULT_OWNER.
     */
    public static FanfeedListInfoModel transform(
            final String nickname,
            final FCTMyFeedListResponseBean.Fanfeed_list_info bean
    ){
        final String       _nickname = (bean.getNickname() != null)? bean.getNickname() : nickname;

        return new FanfeedListInfoModel.Builder()
                .articleNo     (bean.getArticle_no() != null ? bean.getArticle_no() : DEFAULT_ARTICLE_NO)
                .feedType      (FeedType.fromInteger(bean.getFeed_type()))
                .dispOrder     (bean.getDisp_order() != null ? bean.getDisp_order() : DEFAULT_DISP_ORDER)
                .thumbnail     (bean.getThumbnail())
                .thumbnails    (FanfeedListInfoModelMapper.transformList(bean.getThumbnails()))
                .thumbnailWidth(bean.getImage_width())
                .thumbnailHeight(bean.getImage_height())
                .articleTitle  (bean.getArticle_title())
                .bodyText      (bean.getBody_text())
                .hashTagNm     (HashTagInfoModel.builder().names(
                                    new ArrayList<String>(){{
                                    if (bean.getHash_tag_nm() != null) { add(bean.getHash_tag_nm()); }}}).build())
                .articleDate   (bean.getArticle_date())
                .icon          (bean.getIcon())
                .nickname      (_nickname)
                .membershipId  (bean.getMembership_id())
                .iineCount     (bean.getIine_count() != null ? bean.getIine_count() : DEFAULT_IINE_COUNT)
                .commentCount  (bean.getComment_count() != null ? bean.getComment_count() : DEFAULT_COMMENT_COUNT)
                .owner         (bean.getOwner() != null ? bean.getOwner() : 0)
                .isMemberOnly   (false)
                .create();
    }
    /**
     * Maps tag-feed entries exactly like official ones, members-only flag included.
     */
    public static FanfeedListInfoModel transform(
            final String nickname,
            final FCTTagFeedListResponseBean.Fanfeed_list_info bean
    ){
        final String       _nickname = (bean.getNickname() != null)? bean.getNickname() : nickname;

        return new FanfeedListInfoModel.Builder()
                .articleNo     (bean.getArticle_no() != null ? bean.getArticle_no() : DEFAULT_ARTICLE_NO)
                .feedType      (FeedType.fromInteger(bean.getFeed_type()))
                .dispOrder     (bean.getDisp_order() != null ? bean.getDisp_order() : DEFAULT_DISP_ORDER)
                .thumbnail     (bean.getThumbnail())
                .thumbnails    (FanfeedListInfoModelMapper.transformList(bean.getThumbnails()))
                .thumbnailWidth(bean.getImage_width())
                .thumbnailHeight(bean.getImage_height())
                .articleTitle  (bean.getArticle_title())
                .bodyText      (bean.getBody_text())
                .hashTagNm     (HashTagInfoModel.builder().names(
                                    new ArrayList<String>(){{
                                    if (bean.getHash_tag_nm() != null) { add(bean.getHash_tag_nm()); }}}).build())
                .articleDate   (bean.getArticle_date())
                .icon          (bean.getIcon())
                .nickname      (_nickname)
                .membershipId  (bean.getMembership_id())
                .iineCount     (bean.getIine_count() != null ? bean.getIine_count() : DEFAULT_IINE_COUNT)
                .commentCount  (bean.getComment_count() != null ? bean.getComment_count() : DEFAULT_COMMENT_COUNT)
                .owner         (bean.getOwner() != null ? bean.getOwner() : DEFAULT_OWNER)
                .isMemberOnly   (bean.getMembers_only_flg() != null ? bean.getMembers_only_flg() == 1 : DEFAULT_IS_MEMBER_ONLY)
                .create();
    }
    /**
     * Maps favorite-feed entries like official ones, except that members-only is always
     * DEFAULT_IS_MEMBER_ONLY, which is false, and the response flag is never read.
     */
    public static FanfeedListInfoModel transform(
            final String nickname,
            final FCTFavoriteFeedListResponseBean.Fanfeed_list_info bean
    ){
        final String       _nickname = (bean.getNickname() != null)? bean.getNickname() : nickname;

        return new FanfeedListInfoModel.Builder()
                .articleNo     (bean.getArticle_no() != null ? bean.getArticle_no() : DEFAULT_ARTICLE_NO)
                .feedType      (FeedType.fromInteger(bean.getFeed_type()))
                .dispOrder     (bean.getDisp_order() != null ? bean.getDisp_order() : DEFAULT_DISP_ORDER)
                .thumbnail     (bean.getThumbnail())
                .thumbnails    (FanfeedListInfoModelMapper.transformList(bean.getThumbnails()))
                .thumbnailWidth(bean.getImage_width())
                .thumbnailHeight(bean.getImage_height())
                .articleTitle  (bean.getArticle_title())
                .bodyText      (bean.getBody_text())
                .hashTagNm     (HashTagInfoModel.builder().names(
                                    new ArrayList<String>(){{
                                    if (bean.getHash_tag_nm() != null) { add(bean.getHash_tag_nm()); }}}).build())
                .articleDate   (bean.getArticle_date())
                .icon          (bean.getIcon())
                .nickname      (_nickname)
                .membershipId  (bean.getMembership_id())
                .iineCount     (bean.getIine_count() != null ? bean.getIine_count() : DEFAULT_IINE_COUNT)
                .commentCount  (bean.getComment_count() != null ? bean.getComment_count() : DEFAULT_COMMENT_COUNT)
                .owner         (bean.getOwner() != null ? bean.getOwner() : DEFAULT_OWNER)
                .isMemberOnly   (DEFAULT_IS_MEMBER_ONLY)
                .create();
    }
    /**
     * Copies the thumbnail value and both image dimensions as they are, with no defaults. The bean
     * must be non-null because its getters are called directly.
     */
    public static ThumbnailsInfoModel transform(final CommonThumbnailsInfoBean bean){
        return ThumbnailsInfoModel.builder()
                .thumbnail(bean.getThumbnail())
                .imageWidth(bean.getImage_width())
                .imageHeight(bean.getImage_height())
                .build();
    }
}
