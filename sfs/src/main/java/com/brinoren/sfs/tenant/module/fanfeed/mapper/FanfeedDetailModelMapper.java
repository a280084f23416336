/*
 * Builds a FanfeedDetailModel from one feed detail response plus the caller's entry number and
 * avatar name. Missing numeric and text fields fall back to the constants declared at the top. The
 * movie and book info come from the first element of their arrays only. Hash tags are split into
 * two parallel lists and thumbnails are filtered. Nested parts are delegated to the sibling
 * mappers for book, movie, like icons, music track and music playlist info. The response itself
 * must be non-null, because its getters are called directly.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.HashTagInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ItemSeqInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;

import java.util.ArrayList;
import java.util.List;

public class FanfeedDetailModelMapper {

    private static final Integer DEFAULT_ARTICLE_NO = 0;
    private static final FeedType DEFAULT_FEED_TYPE = FeedType.OFFICIAL;
    private static final int DEFAULT_SNS = 0;
    private static final int DEFAULT_OWNER = 0;
    private static final int DEFAULT_CONTENTS_ID = 0;
    private static final int DEFAULT_PLAYLIST_ID = 0;
    private static final int DEFAULT_ALBUM_CONTENTS_ID = 0;
    private static final int DEFAULT_HAS_MOVIE_INFO = 0;
    private static final int DEFAULT_INTERNAL_LINK_ARTICLE_NO = 0;
    /**
     * Unlike the other integer defaults, a missing members-only flag for the internal link becomes
     * 1 rather than 0.
     */
    private static final int DEFAULT_INTERNAL_LINK_MEMBERS_ONLY_FLG = 1;
    private static final boolean DEFAULT_PUBLISH_END = Boolean.FALSE;
    private static final int DEFAULT_IINE_COUNT = 0;
    private static final int DEFAULT_COMMENT_COUNT = 0;
    private static final boolean DEFAULT_IINE_FLAG = Boolean.FALSE;
    private static final boolean DEFAULT_IS_ALREADY_IINE = Boolean.FALSE;
    private static final String DEFAULT_EXTERNAL_URL = "";
    private static final String DEFAULT_INTERNAL_URL_LABEL = "";
    private static final String DEFAULT_EXTERNAL_URL_LABEL = "";
    private static final int DEFAULT_MEMBERSHIP_ID = 0;
    private static final String DEFAULT_ICON = "";

    public static FanfeedDetailModel transform(Integer entryNo, String avatarName, FCTFeedDetailResponseBean.DataAttr response) {
        // The response's own nickname wins; avatarName is used only when the response has none, so
        // the result can still be null if both are missing.
        final String nickname2use = (response.getNickname() != null) ? response.getNickname() : avatarName;
        // When FeedType.fromInteger yields null for the raw value, the feed is treated as
        // OFFICIAL. For example, a code that maps to no FeedType ends up as OFFICIAL here.
        final FeedType feedtype = (FeedType.fromInteger(response.getFeed_type()) != null) ?
                FeedType.fromInteger(response.getFeed_type()) : DEFAULT_FEED_TYPE;
        // Only the first movie entry is used. A null or empty array produces null, which is then
        // handed to MoviePlayInfoModelMapper.transform.
        final FCTFeedDetailResponseBean.Movie_play_info movie_play_info =
                ((response.getMovie_play_info() != null) && (response.getMovie_play_info().length > 0)) ? response.getMovie_play_info()[0] : null;
        // Same first-element rule for books. A null result makes BookPlayInfoModelMapper.transform
        // return a null bookPlayInfo.
        final FCTFeedDetailResponseBean.Book_play_info book_play_info =
                ((response.getBook_play_info() != null) && (response.getBook_play_info().length > 0)) ? response.getBook_play_info()[0] : null;
        // These two lists are filled in lockstep, so index i of each comes from the same hash tag
        // entry. For example, tags [A(seq 3), B(seq 7)] give names [A, B] and seqs [3, 7]. A null
        // name or seq is kept in place, which preserves the alignment.
        List<String> hashTagNamesList = new ArrayList<>();
        List<Integer> itemSeqList = new ArrayList<>();
        if (response.getHash_tag_info() != null) {
            for (int i = 0; i < response.getHash_tag_info().length; i++) {
                hashTagNamesList.add(response.getHash_tag_info()[i].getHash_tag_nm());
                itemSeqList.add(response.getHash_tag_info()[i].getItem_seq());
            }
        }
        // Entries whose thumbnail URL is null are skipped, so this list can be shorter than the
        // response array. For example, three entries with the middle one lacking a thumbnail yield
        // a list of two.
        List<ThumbnailsInfoModel> thumbnailList = new ArrayList<ThumbnailsInfoModel>();
        if (response.getThumbnails() != null) {
            FCTFeedDetailResponseBean.Thumbnails_info[] thumbnails_infos = response.getThumbnails();
            for (int i = 0; i < response.getThumbnails().length; i++) {
                if (thumbnails_infos[i].getThumbnail() != null) {
                    ThumbnailsInfoModel thumbnailsModel = ThumbnailsInfoModel
                            .builder()
                            .thumbnail(thumbnails_infos[i].getThumbnail())
                            .imageWidth(thumbnails_infos[i].getImage_width() != null ? thumbnails_infos[i].getImage_width() : 0)
                            .imageHeight(thumbnails_infos[i].getImage_height() != null ? thumbnails_infos[i].getImage_height() : 0)
                            .build();
                    thumbnailList.add(thumbnailsModel);
                }
            }
        }


        // articleNo comes from the entryNo argument, not the response, and is 0 when that is null.
        // iineFlag and publishEndFlg are true only when the raw value is exactly 1; null, 0 or 2
        // all give false. Title, body, top-level thumbnail and the any-link label and URI are
        // copied without defaults and may be null. The article date is parsed through
        // DateHelper.parseDate.
        return FanfeedDetailModel.builder()
                .articleNo(entryNo != null ? entryNo : DEFAULT_ARTICLE_NO)
                .owner(response.getOwner() != null ? response.getOwner() : DEFAULT_OWNER)
                .feedType(feedtype)
                .thumbnail(response.getThumbnail())
                .thumbnailsInfo(thumbnailList)
                .moviePlayInfo(MoviePlayInfoModelMapper.transform(movie_play_info))
                .articleTitle(response.getArticle_title())
                .icon(response.getIcon() != null ? response.getIcon() : DEFAULT_ICON)
                .nickname(nickname2use)
                .membershipId(response.getMembership_id() != null ? response.getMembership_id() : DEFAULT_MEMBERSHIP_ID)
                .articleDate(DateHelper.parseDate(response.getArticle_date()))
                .bodyText(response.getBody_text())
                .hashTagInfoModel(HashTagInfoModel.builder().names(hashTagNamesList).build())
                .itemSeqInfoModel(ItemSeqInfoModel.builder().names(itemSeqList).build())
                .iineCount(response.getIine_count() != null ? response.getIine_count() : DEFAULT_IINE_COUNT)
                .iineIcons(IineIconsModelMapper.transform(response.getIine_icons()))
                .commentCount(response.getComment_count() != null ? response.getComment_count() : DEFAULT_COMMENT_COUNT)
                .externalUrlLabel(response.getExternal_url_label() != null ? response.getExternal_url_label() : DEFAULT_EXTERNAL_URL_LABEL)
                .externalUrl(response.getExternal_url() != null ? response.getExternal_url() : DEFAULT_EXTERNAL_URL)
                .albumContentsId(response.getAlbum_contents_id() != null ? response.getAlbum_contents_id() : DEFAULT_ALBUM_CONTENTS_ID)
                .contentsId(response.getContents_id() != null ? response.getContents_id() : DEFAULT_CONTENTS_ID)
                .iineFlag(response.getIine_flg() != null && response.getIine_flg() == 1)
                .publishEndFlg(response.getPublish_end_flg() != null && response.getPublish_end_flg() == 1)
                .hasMovieInfo(response.getHas_movie_info() != null ? response.getHas_movie_info() : DEFAULT_HAS_MOVIE_INFO)
                .internalLinkLabel(response.getInternal_link_label() != null ? response.getInternal_link_label() : DEFAULT_INTERNAL_URL_LABEL)
                .internalLinkArticleNo(response.getInternal_link_article_no() != null ? response.getInternal_link_article_no() : DEFAULT_INTERNAL_LINK_ARTICLE_NO)
                .internalLinkMembersOnlyFlg(response.getInternal_link_members_only_flg() != null ? response.getInternal_link_members_only_flg() : DEFAULT_INTERNAL_LINK_MEMBERS_ONLY_FLG)
                .sns(response.getSns() != null ? response.getSns() : DEFAULT_SNS)
                .bookPlayInfo(BookPlayInfoModelMapper.transform(book_play_info))
                .playlist_id(response.getPlaylist_id() != null ? response.getPlaylist_id() : DEFAULT_PLAYLIST_ID)
                .music_track_info(MusicTrackInfoModelMapper.transform(response.getMusic_track_info()))
                .music_playlist_info(MusicPlaylistInfoModelMapper.transform(response.getMusic_playlist_info()))
                .anyLinkLabel(response.getAny_link_label())
                .anyLinkUri(response.getAny_link_uri())
                .build();
    }
}
