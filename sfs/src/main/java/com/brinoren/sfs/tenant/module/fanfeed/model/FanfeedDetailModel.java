/*
 * Immutable, Parcelable view of one article: each property is an abstract accessor, and the nested
 * Builder has one setter with the same name and type for each, plus build. Callers take a builder
 * from builder(), set the properties and call build. Because it is Parcelable, the result can be
 * put into an Intent or Bundle.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import auto.parcel.AutoParcel;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import java.util.Date;
import java.util.List;

/**
 * One fan-feed article as the detail screens show it (built by FanfeedDetailModelMapper). AutoParcel_FanfeedDetailModel implements it; only hashTagInfoModel and itemSeqInfoModel are required.
 */
@AutoParcel
public abstract class FanfeedDetailModel implements Parcelable {

    public abstract int articleNo();

    public abstract int owner();

    @Nullable
    public abstract FeedType feedType();

    @Nullable
    public abstract String thumbnail();

    /**
     * Each entry is a ThumbnailsInfoModel, which pairs a thumbnail string with its two int sizes.
     * The list as a whole may be null, separately from the single thumbnail string above.
     */
    @Nullable
    public abstract List<ThumbnailsInfoModel> thumbnailsInfo();

    @Nullable
    public abstract MoviePlayInfoModel moviePlayInfo();

    @Nullable
    public abstract String articleTitle();

    @Nullable
    public abstract String nickname();

    @Nullable
    public abstract String icon();

    public abstract int membershipId();

    @Nullable
    public abstract Date articleDate();

    @Nullable
    public abstract String bodyText();

    public abstract HashTagInfoModel hashTagInfoModel();

    public abstract ItemSeqInfoModel itemSeqInfoModel();

    public abstract int iineCount();

    @Nullable
    public abstract IineIconsModel iineIcons();

    public abstract int commentCount();

    @Nullable
    public abstract String externalUrlLabel();

    @Nullable
    public abstract String externalUrl();

    public abstract int contentsId();

    public abstract int albumContentsId();

    /**
     * Flags here mix types: iineFlag and publishEndFlg are boolean, while hasMovieInfo,
     * internalLinkMembersOnlyFlg and sns are plain ints whose values this type does not constrain.
     */
    public abstract boolean iineFlag();

    public abstract boolean publishEndFlg();

    public abstract int hasMovieInfo();

    @Nullable
    public abstract String internalLinkLabel();

    public abstract int internalLinkArticleNo();

    public abstract int internalLinkMembersOnlyFlg();

    public abstract int sns();

    @Nullable
    public abstract BookPlayInfoModel bookPlayInfo();

    /**
     * The snake_case spelling is part of these property names, so renaming an accessor means
     * renaming the matching Builder method too.
     */
    public abstract int playlist_id();

    @Nullable
    public abstract MusicTrackInfoModel music_track_info();

    @Nullable
    public abstract MusicPlaylistInfoModel music_playlist_info();

    @Nullable
    public abstract String anyLinkLabel();

    @Nullable
    public abstract String anyLinkUri();

    /**
     * Setters return the builder so that calls can be chained, and they are declared in the same
     * order as the accessors above.
     */
    public interface Builder {
        Builder articleNo(int value);
        Builder owner(int value);
        Builder feedType(FeedType value);
        Builder thumbnail(String value);
        Builder thumbnailsInfo(List<ThumbnailsInfoModel> value);
        Builder moviePlayInfo(MoviePlayInfoModel value);
        Builder articleTitle(String value);
        Builder nickname(String value);
        Builder icon(String value);
        Builder membershipId(int value);
        Builder articleDate(Date value);
        Builder bodyText(String value);
        Builder hashTagInfoModel(HashTagInfoModel value);
        Builder itemSeqInfoModel(ItemSeqInfoModel value);
        Builder iineCount(int value);
        Builder iineIcons(IineIconsModel value);
        Builder commentCount(int value);
        Builder externalUrlLabel(String value);
        Builder externalUrl(String value);
        Builder contentsId(int value);
        Builder albumContentsId(int value);
        Builder iineFlag(boolean value);
        Builder publishEndFlg(boolean value);
        Builder hasMovieInfo(int value);
        Builder internalLinkLabel(String value);
        Builder internalLinkArticleNo(int value);
        Builder internalLinkMembersOnlyFlg(int value);
        Builder sns(int value);
        Builder bookPlayInfo(BookPlayInfoModel value);
        Builder playlist_id(int value);
        Builder music_track_info(MusicTrackInfoModel value);
        Builder music_playlist_info(MusicPlaylistInfoModel value);
        Builder anyLinkLabel(String value);
        Builder anyLinkUri(String value);
        FanfeedDetailModel build();
    }

    /**
     * Each call returns a new, empty builder, so no two callers share one.
     */
    public static Builder builder() {
        return new AutoParcel_FanfeedDetailModel.Builder();
    }
}
