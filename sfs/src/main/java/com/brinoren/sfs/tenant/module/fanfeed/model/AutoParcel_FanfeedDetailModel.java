/*
 * Stores 34 properties (ids, counts, flags, text, links and nested models) as an immutable value
 * that can travel through an Android Parcel, plus a builder that checks its input. Instances come
 * either from Builder.build(), which refuses to run until 15 tracked properties have been set, or
 * from CREATOR, which reads the 34 values back in the same fixed order that writeToParcel writes
 * them. Both paths end in the one all-argument constructor, which rejects a null hashTagInfoModel
 * or itemSeqInfoModel, so those two are non-null on every instance. equals and hashCode cover all
 * 34 properties, and equals reads the other object only through the FanfeedDetailModel accessors.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;

import java.util.BitSet;
import java.util.Date;
import java.util.List;

/**
 * Concrete FanfeedDetailModel whose fields are final and assigned only in the constructor, so an
 * instance never changes after creation; mutable objects it refers to, such as the Date and the
 * List, are stored as given and can still be changed by whoever else holds them.
 */
final class AutoParcel_FanfeedDetailModel extends FanfeedDetailModel {
    /**
     * Android looks this field up by name when unparceling; createFromParcel hands the Parcel to
     * the private reading constructor, which must consume values in exactly the order
     * writeToParcel produced them.
     */
    public static final Parcelable.Creator<AutoParcel_FanfeedDetailModel> CREATOR
            = new Parcelable.Creator<AutoParcel_FanfeedDetailModel>() {
        @Override
        public AutoParcel_FanfeedDetailModel createFromParcel(Parcel in) {
            return new AutoParcel_FanfeedDetailModel(in);
        }

        @Override
        public AutoParcel_FanfeedDetailModel[] newArray(int size) {
            // Used when a Parcel reads an array of these; every slot starts as null and is filled
            // by the caller.
            return new AutoParcel_FanfeedDetailModel[size];
        }
    };

    /**
     * Passed to every readValue call so nested Parcelable or Serializable model classes are
     * resolved through this app's class loader rather than the framework default, which may not
     * find them.
     */
    private static final ClassLoader CL = AutoParcel_FanfeedDetailModel.class.getClassLoader();

    private final int articleNo;
    private final int owner;
    private final FeedType feedType;
    private final String thumbnail;
    private final List<ThumbnailsInfoModel> thumbnailsInfo;
    private final MoviePlayInfoModel moviePlayInfo;
    private final String articleTitle;
    private final String nickname;
    private final String icon;
    private final int membershipId;
    private final Date articleDate;
    private final String bodyText;
    private final HashTagInfoModel hashTagInfoModel;
    private final ItemSeqInfoModel itemSeqInfoModel;
    private final int iineCount;
    private final IineIconsModel iineIcons;
    private final int commentCount;
    private final String externalUrlLabel;
    private final String externalUrl;
    private final int contentsId;
    private final int albumContentsId;
    private final boolean iineFlag;
    private final boolean publishEndFlg;
    private final int hasMovieInfo;
    private final String internalLinkLabel;
    private final int internalLinkArticleNo;
    private final int internalLinkMembersOnlyFlg;
    private final int sns;
    private final BookPlayInfoModel bookPlayInfo;
    private final int playlist_id;
    private final MusicTrackInfoModel music_track_info;
    private final MusicPlaylistInfoModel music_playlist_info;
    private final String anyLinkLabel;
    private final String anyLinkUri;

    /**
     * The only place fields are assigned; build() and the Parcel constructor both end here, so the
     * two null checks below hold for every instance, whichever way it was made.
     */
    private AutoParcel_FanfeedDetailModel(
            final int articleNo,
            final int owner,
            final FeedType feedType,
            final String thumbnail,
            final List<ThumbnailsInfoModel> thumbnailsInfo,
            final MoviePlayInfoModel moviePlayInfo,
            final String articleTitle,
            final String nickname,
            final String icon,
            final int membershipId,
            final Date articleDate,
            final String bodyText,
            final HashTagInfoModel hashTagInfoModel,
            final ItemSeqInfoModel itemSeqInfoModel,
            final int iineCount,
            final IineIconsModel iineIcons,
            final int commentCount,
            final String externalUrlLabel,
            final String externalUrl,
            final int contentsId,
            final int albumContentsId,
            final boolean iineFlag,
            final boolean publishEndFlg,
            final int hasMovieInfo,
            final String internalLinkLabel,
            final int internalLinkArticleNo,
            final int internalLinkMembersOnlyFlg,
            final int sns,
            final BookPlayInfoModel bookPlayInfo,
            final int playlist_id,
            final MusicTrackInfoModel music_track_info,
            final MusicPlaylistInfoModel music_playlist_info,
            final String anyLinkLabel,
            final String anyLinkUri) {
        // Arguments are stored as given, without copying; apart from the two checks below, any
        // reference may be null.
        this.articleNo = articleNo;
        this.owner = owner;
        this.feedType = feedType;
        this.thumbnail = thumbnail;
        this.thumbnailsInfo = thumbnailsInfo;
        this.moviePlayInfo = moviePlayInfo;
        this.articleTitle = articleTitle;
        this.nickname = nickname;
        this.icon = icon;
        this.membershipId = membershipId;
        this.articleDate = articleDate;
        this.bodyText = bodyText;
        // The builder marks this property as set even when given null, so a call like
        // hashTagInfoModel(null) passes build()'s missing-property check and then fails here with
        // a NullPointerException instead.
        if (hashTagInfoModel == null) {
            throw new NullPointerException("Null hashTagInfoModel");
        }
        this.hashTagInfoModel = hashTagInfoModel;
        if (itemSeqInfoModel == null) {
            throw new NullPointerException("Null itemSeqInfoModel");
        }
        this.itemSeqInfoModel = itemSeqInfoModel;
        this.iineCount = iineCount;
        this.iineIcons = iineIcons;
        this.commentCount = commentCount;
        this.externalUrlLabel = externalUrlLabel;
        this.externalUrl = externalUrl;
        this.contentsId = contentsId;
        this.albumContentsId = albumContentsId;
        this.iineFlag = iineFlag;
        this.publishEndFlg = publishEndFlg;
        this.hasMovieInfo = hasMovieInfo;
        this.internalLinkLabel = internalLinkLabel;
        this.internalLinkArticleNo = internalLinkArticleNo;
        this.internalLinkMembersOnlyFlg = internalLinkMembersOnlyFlg;
        this.sns = sns;
        this.bookPlayInfo = bookPlayInfo;
        this.playlist_id = playlist_id;
        this.music_track_info = music_track_info;
        this.music_playlist_info = music_playlist_info;
        this.anyLinkLabel = anyLinkLabel;
        this.anyLinkUri = anyLinkUri;
    }

    @Override
    public int articleNo() {
        return articleNo;
    }

    @Override
    public int owner() {
        return owner;
    }

    @Override
    public FeedType feedType() {
        return feedType;
    }

    @Override
    public String thumbnail() {
        return thumbnail;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's
     * contents and its hashCode.
     */
    @Override
    public List<ThumbnailsInfoModel> thumbnailsInfo() {
        return thumbnailsInfo;
    }

    @Override
    public MoviePlayInfoModel moviePlayInfo() {
        return moviePlayInfo;
    }

    @Override
    public String articleTitle() {
        return articleTitle;
    }

    @Override
    public String nickname() {
        return nickname;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public int membershipId() {
        return membershipId;
    }

    @Override
    public Date articleDate() {
        return articleDate;
    }

    @Override
    public String bodyText() {
        return bodyText;
    }

    /**
     * Never null: the constructor is the only place this final field is assigned, and it throws on
     * null.
     */
    @Override
    public HashTagInfoModel hashTagInfoModel() {
        return hashTagInfoModel;
    }

    @Override
    public ItemSeqInfoModel itemSeqInfoModel() {
        return itemSeqInfoModel;
    }

    @Override
    public int iineCount() {
        return iineCount;
    }

    @Override
    public IineIconsModel iineIcons() {
        return iineIcons;
    }

    @Override
    public int commentCount() {
        return commentCount;
    }

    @Override
    public String externalUrlLabel() {
        return externalUrlLabel;
    }

    @Override
    public String externalUrl() {
        return externalUrl;
    }

    @Override
    public int contentsId() {
        return contentsId;
    }

    @Override
    public int albumContentsId() {
        return albumContentsId;
    }

    @Override
    public boolean iineFlag() {
        return iineFlag;
    }

    @Override
    public boolean publishEndFlg() {
        return publishEndFlg;
    }

    @Override
    public int hasMovieInfo() {
        return hasMovieInfo;
    }

    @Override
    public String internalLinkLabel() {
        return internalLinkLabel;
    }

    @Override
    public int internalLinkArticleNo() {
        return internalLinkArticleNo;
    }

    @Override
    public int internalLinkMembersOnlyFlg() {
        return internalLinkMembersOnlyFlg;
    }

    @Override
    public int sns() {
        return sns;
    }

    @Override
    public BookPlayInfoModel bookPlayInfo() {
        return bookPlayInfo;
    }

    @Override
    public int playlist_id() {
        return playlist_id;
    }

    @Override
    public MusicTrackInfoModel music_track_info() {
        return music_track_info;
    }

    @Override
    public MusicPlaylistInfoModel music_playlist_info() {
        return music_playlist_info;
    }

    @Override
    public String anyLinkLabel() {
        return anyLinkLabel;
    }

    @Override
    public String anyLinkUri() {
        return anyLinkUri;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof on the abstract type and reads the other side only through its
        // accessors, so a different FanfeedDetailModel implementation holding equal values
        // compares equal; a null o fails instanceof and returns false.
        if (o instanceof FanfeedDetailModel) {
            FanfeedDetailModel that = (FanfeedDetailModel) o;
            // Primitives compare with ==, nullable references treat two nulls as equal, and
            // hashTagInfoModel and itemSeqInfoModel call equals directly because the constructor
            // guarantees they are non-null. thumbnailsInfo uses List.equals, so both order and
            // element equality matter, and articleDate uses Date.equals, which compares
            // milliseconds. The chain stops at the first mismatch.
            return (this.articleNo == that.articleNo())
                    && (this.owner == that.owner())
                    && ((this.feedType == null) ? (that.feedType() == null) : this.feedType.equals(that.feedType()))
                    && ((this.thumbnail == null) ? (that.thumbnail() == null) : this.thumbnail.equals(that.thumbnail()))
                    && ((this.thumbnailsInfo == null) ? (that.thumbnailsInfo() == null) : this.thumbnailsInfo.equals(that.thumbnailsInfo()))
                    && ((this.moviePlayInfo == null) ? (that.moviePlayInfo() == null) : this.moviePlayInfo.equals(that.moviePlayInfo()))
                    && ((this.articleTitle == null) ? (that.articleTitle() == null) : this.articleTitle.equals(that.articleTitle()))
                    && ((this.nickname == null) ? (that.nickname() == null) : this.nickname.equals(that.nickname()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && (this.membershipId == that.membershipId())
                    && ((this.articleDate == null) ? (that.articleDate() == null) : this.articleDate.equals(that.articleDate()))
                    && ((this.bodyText == null) ? (that.bodyText() == null) : this.bodyText.equals(that.bodyText()))
                    && (this.hashTagInfoModel.equals(that.hashTagInfoModel()))
                    && (this.itemSeqInfoModel.equals(that.itemSeqInfoModel()))
                    && (this.iineCount == that.iineCount())
                    && ((this.iineIcons == null) ? (that.iineIcons() == null) : this.iineIcons.equals(that.iineIcons()))
                    && (this.commentCount == that.commentCount())
                    && ((this.externalUrlLabel == null) ? (that.externalUrlLabel() == null) : this.externalUrlLabel.equals(that.externalUrlLabel()))
                    && ((this.externalUrl == null) ? (that.externalUrl() == null) : this.externalUrl.equals(that.externalUrl()))
                    && (this.contentsId == that.contentsId())
                    && (this.albumContentsId == that.albumContentsId())
                    && (this.iineFlag == that.iineFlag())
                    && (this.publishEndFlg == that.publishEndFlg())
                    && (this.hasMovieInfo == that.hasMovieInfo())
                    && ((this.internalLinkLabel == null) ? (that.internalLinkLabel() == null) : this.internalLinkLabel.equals(that.internalLinkLabel()))
                    && (this.internalLinkArticleNo == that.internalLinkArticleNo())
                    && (this.internalLinkMembersOnlyFlg == that.internalLinkMembersOnlyFlg())
                    && (this.sns == that.sns())
                    && ((this.bookPlayInfo == null) ? (that.bookPlayInfo() == null) : this.bookPlayInfo.equals(that.bookPlayInfo()))
                    && (this.playlist_id == that.playlist_id())
                    && ((this.music_track_info == null) ? (that.music_track_info() == null) : this.music_track_info.equals(that.music_track_info()))
                    && ((this.music_playlist_info == null) ? (that.music_playlist_info() == null) : this.music_playlist_info.equals(that.music_playlist_info()))
                    && ((this.anyLinkLabel == null) ? (that.anyLinkLabel() == null) : this.anyLinkLabel.equals(that.anyLinkLabel()))
                    && ((this.anyLinkUri == null) ? (that.anyLinkUri() == null) : this.anyLinkUri.equals(that.anyLinkUri()));
        }
        // Reached for null and for any object that is not a FanfeedDetailModel.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then
        // XORs in that property's hash; products overflow and wrap in int arithmetic, which is
        // expected. For example, with articleNo 5 the first steps give 1 * 1000003 = 1000003, then
        // 1000003 ^ 5 = 1000006, and the next multiply wraps past Integer.MAX_VALUE. The
        // properties mixed here must match those compared in equals, or equal objects could hash
        // differently.
        int h = 1;
        h *= 1000003;
        // An int property is XORed in as its raw value, which is what Integer.hashCode would
        // return.
        h ^= this.articleNo;
        h *= 1000003;
        h ^= this.owner;
        h *= 1000003;
        // A null reference contributes 0, which fits equals treating two nulls as equal.
        h ^= (feedType == null) ? 0 : this.feedType.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : this.thumbnail.hashCode();
        h *= 1000003;
        h ^= (thumbnailsInfo == null) ? 0 : this.thumbnailsInfo.hashCode();
        h *= 1000003;
        h ^= (moviePlayInfo == null) ? 0 : this.moviePlayInfo.hashCode();
        h *= 1000003;
        h ^= (articleTitle == null) ? 0 : this.articleTitle.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : this.nickname.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= this.membershipId;
        h *= 1000003;
        h ^= (articleDate == null) ? 0 : this.articleDate.hashCode();
        h *= 1000003;
        h ^= (bodyText == null) ? 0 : this.bodyText.hashCode();
        h *= 1000003;
        // No null check here, because the constructor guarantees both of these models are
        // non-null.
        h ^= this.hashTagInfoModel.hashCode();
        h *= 1000003;
        h ^= this.itemSeqInfoModel.hashCode();
        h *= 1000003;
        h ^= this.iineCount;
        h *= 1000003;
        h ^= (iineIcons == null) ? 0 : this.iineIcons.hashCode();
        h *= 1000003;
        h ^= this.commentCount;
        h *= 1000003;
        h ^= (externalUrlLabel == null) ? 0 : this.externalUrlLabel.hashCode();
        h *= 1000003;
        h ^= (externalUrl == null) ? 0 : this.externalUrl.hashCode();
        h *= 1000003;
        h ^= this.contentsId;
        h *= 1000003;
        h ^= this.albumContentsId;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so a boolean
        // mixes in as its boxed form would.
        h ^= this.iineFlag ? 1231 : 1237;
        h *= 1000003;
        h ^= this.publishEndFlg ? 1231 : 1237;
        h *= 1000003;
        h ^= this.hasMovieInfo;
        h *= 1000003;
        h ^= (internalLinkLabel == null) ? 0 : this.internalLinkLabel.hashCode();
        h *= 1000003;
        h ^= this.internalLinkArticleNo;
        h *= 1000003;
        h ^= this.internalLinkMembersOnlyFlg;
        h *= 1000003;
        h ^= this.sns;
        h *= 1000003;
        h ^= (bookPlayInfo == null) ? 0 : this.bookPlayInfo.hashCode();
        h *= 1000003;
        h ^= this.playlist_id;
        h *= 1000003;
        h ^= (music_track_info == null) ? 0 : this.music_track_info.hashCode();
        h *= 1000003;
        h ^= (music_playlist_info == null) ? 0 : this.music_playlist_info.hashCode();
        h *= 1000003;
        h ^= (anyLinkLabel == null) ? 0 : this.anyLinkLabel.hashCode();
        h *= 1000003;
        h ^= (anyLinkUri == null) ? 0 : this.anyLinkUri.hashCode();
        return h;
    }

    /**
     * Reads the 34 values by position and passes them straight to the all-argument constructor, so
     * the read order here, the parameter order there and the write order in writeToParcel must
     * stay identical; adding or moving a property in only one place shifts every later value and
     * ends in a ClassCastException or wrong data. Integer and Boolean results are unboxed into
     * primitive parameters, which would throw NullPointerException on a null slot; writeToParcel
     * never writes null there because it boxes primitives.
     */
    private AutoParcel_FanfeedDetailModel(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (FeedType) in.readValue(CL),
                (String) in.readValue(CL),
                (List<ThumbnailsInfoModel>) in.readValue(CL),
                (MoviePlayInfoModel) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Date) in.readValue(CL),
                (String) in.readValue(CL),
                (HashTagInfoModel) in.readValue(CL),
                (ItemSeqInfoModel) in.readValue(CL),
                (Integer) in.readValue(CL),
                (IineIconsModel) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (BookPlayInfoModel) in.readValue(CL),
                (Integer) in.readValue(CL),
                (MusicTrackInfoModel) in.readValue(CL),
                (MusicPlaylistInfoModel) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    /**
     * Writes every property with writeValue, which tags each value with its type so readValue can
     * rebuild it; ints and booleans are autoboxed to Integer and Boolean. Each nested model must
     * be a type writeValue can marshal, such as Parcelable or Serializable, or the write throws.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
         dest.writeValue(articleNo());
         dest.writeValue(owner());
         dest.writeValue(feedType());
         dest.writeValue(thumbnail());
         // A List is written element by element with writeValue, so each ThumbnailsInfoModel
         // inside it must be writable as well.
         dest.writeValue(thumbnailsInfo());
         dest.writeValue(moviePlayInfo());
         dest.writeValue(articleTitle());
         dest.writeValue(nickname());
         dest.writeValue(icon());
         dest.writeValue(membershipId());
         // Date has no dedicated Parcel handling, so writeValue writes it as a Serializable.
         dest.writeValue(articleDate());
         dest.writeValue(bodyText());
         // Never null, so readValue on the other side never hands the constructor a null that it
         // would reject.
         dest.writeValue(hashTagInfoModel());
         dest.writeValue(itemSeqInfoModel());
         dest.writeValue(iineCount());
         dest.writeValue(iineIcons());
         dest.writeValue(commentCount());
         dest.writeValue(externalUrlLabel());
         dest.writeValue(externalUrl());
         dest.writeValue(contentsId());
         dest.writeValue(albumContentsId());
         dest.writeValue(iineFlag());
         dest.writeValue(publishEndFlg());
         dest.writeValue(hasMovieInfo());
         dest.writeValue(internalLinkLabel());
         dest.writeValue(internalLinkArticleNo());
         dest.writeValue(internalLinkMembersOnlyFlg());
         dest.writeValue(sns());
         dest.writeValue(bookPlayInfo());
         dest.writeValue(playlist_id());
         dest.writeValue(music_track_info());
         dest.writeValue(music_playlist_info());
         dest.writeValue(anyLinkLabel());
         dest.writeValue(anyLinkUri());
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Mutable builder whose setters store a value and return this for chaining. Only some setters
     * record themselves in set$, so build() can tell an int or boolean left at its default from
     * one set to 0 or false on purpose; the rest may be skipped and then stay null.
     */
    static final class Builder implements FanfeedDetailModel.Builder {

        private int articleNo;
        private int owner;
        private FeedType feedType;
        private String thumbnail;
        private List<ThumbnailsInfoModel> thumbnailsInfo;
        private MoviePlayInfoModel moviePlayInfo;
        private String articleTitle;
        private String nickname;
        private String icon;
        private int membershipId;
        private Date articleDate;
        private String bodyText;
        private HashTagInfoModel hashTagInfoModel;
        private ItemSeqInfoModel itemSeqInfoModel;
        private int iineCount;
        private IineIconsModel iineIcons;
        private int commentCount;
        private String externalUrlLabel;
        private String externalUrl;
        private int contentsId;
        private int albumContentsId;
        private boolean iineFlag;
        private boolean publishEndFlg;
        private int hasMovieInfo;
        private String internalLinkLabel;
        private int internalLinkArticleNo;
        private int internalLinkMembersOnlyFlg;
        private int sns;
        private BookPlayInfoModel bookPlayInfo;
        private int playlist_id;
        private MusicTrackInfoModel music_track_info;
        private MusicPlaylistInfoModel music_playlist_info;
        private String anyLinkLabel;
        private String anyLinkUri;
        /**
         * Bit i stands for propertyNames[i] in build(): 0 and 1 for articleNo and owner, 2 and 3
         * for hashTagInfoModel and itemSeqInfoModel, and so on through 14 for playlist_id. Calling
         * a setter twice sets the same bit again, so the count never goes above 15.
         */
        private final BitSet set$ = new BitSet();

        /**
         * Starts with no bits set, so build() fails until all 15 tracked setters have been called.
         */
        Builder() {
        }

        /**
         * Copies every property of source through the setters, which marks all 15 bits, so build()
         * on an unchanged copy succeeds and returns an object equal to source. Values are copied
         * by reference, so the List and Date stay shared with source. If source is another
         * implementation that returns null for hashTagInfoModel or itemSeqInfoModel, the copy
         * still builds past the bit check and then fails in the constructor.
         */
        Builder(FanfeedDetailModel source) {
            articleNo(source.articleNo());
            owner(source.owner());
            feedType(source.feedType());
            thumbnail(source.thumbnail());
            thumbnailsInfo(source.thumbnailsInfo());
            moviePlayInfo(source.moviePlayInfo());
            articleTitle(source.articleTitle());
            nickname(source.nickname());
            icon(source.icon());
            membershipId(source.membershipId());
            articleDate(source.articleDate());
            bodyText(source.bodyText());
            hashTagInfoModel(source.hashTagInfoModel());
            itemSeqInfoModel(source.itemSeqInfoModel());
            iineCount(source.iineCount());
            iineIcons(source.iineIcons());
            commentCount(source.commentCount());
            externalUrlLabel(source.externalUrlLabel());
            externalUrl(source.externalUrl());
            contentsId(source.contentsId());
            albumContentsId(source.albumContentsId());
            iineFlag(source.iineFlag());
            publishEndFlg(source.publishEndFlg());
            hasMovieInfo(source.hasMovieInfo());
            internalLinkLabel(source.internalLinkLabel());
            internalLinkArticleNo(source.internalLinkArticleNo());
            internalLinkMembersOnlyFlg(source.internalLinkMembersOnlyFlg());
            sns(source.sns());
            bookPlayInfo(source.bookPlayInfo());
            playlist_id(source.playlist_id());
            music_track_info(source.music_track_info());
            music_playlist_info(source.music_playlist_info());
            anyLinkLabel(source.anyLinkLabel());
            anyLinkUri(source.anyLinkUri());
        }

        @Override
        public FanfeedDetailModel.Builder articleNo(int articleNo) {
            this.articleNo = articleNo;
            // Bit 0 matches propertyNames[0]; a new tracked setter needs the next free index, a
            // matching entry in build()'s array and a higher count in both of build()'s checks.
            set$.set(0);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder owner(int owner) {
            this.owner = owner;
            set$.set(1);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder feedType(FeedType feedType) {
            // Untracked: leaving this unset is allowed, and the built object then holds null.
            this.feedType = feedType;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder thumbnailsInfo(List<ThumbnailsInfoModel> thumbnailsInfo) {
            this.thumbnailsInfo = thumbnailsInfo;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder moviePlayInfo(MoviePlayInfoModel moviePlayInfo) {
            this.moviePlayInfo = moviePlayInfo;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder articleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder membershipId(int membershipId) {
            this.membershipId = membershipId;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder articleDate(Date articleDate) {
            this.articleDate = articleDate;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder bodyText(String bodyText) {
            this.bodyText = bodyText;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder hashTagInfoModel(HashTagInfoModel hashTagInfoModel) {
            this.hashTagInfoModel = hashTagInfoModel;
            // The bit is set even for null, so a null here is caught by the constructor's
            // NullPointerException rather than listed by build().
            set$.set(2);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder itemSeqInfoModel(ItemSeqInfoModel itemSeqInfoModel) {
            this.itemSeqInfoModel = itemSeqInfoModel;
            set$.set(3);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder iineCount(int iineCount) {
            this.iineCount = iineCount;
            set$.set(4);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder iineIcons(IineIconsModel iineIcons) {
            this.iineIcons = iineIcons;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder commentCount(int commentCount) {
            this.commentCount = commentCount;
            set$.set(5);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder externalUrlLabel(String externalUrlLabel) {
            this.externalUrlLabel = externalUrlLabel;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder externalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder contentsId(int contentsId) {
            this.contentsId = contentsId;
            set$.set(6);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder albumContentsId(int albumContentsId) {
            this.albumContentsId = albumContentsId;
            set$.set(7);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder iineFlag(boolean iineFlag) {
            this.iineFlag = iineFlag;
            set$.set(8);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder publishEndFlg(boolean publishEndFlg) {
            this.publishEndFlg = publishEndFlg;
            set$.set(9);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder hasMovieInfo(int hasMovieInfo) {
            this.hasMovieInfo = hasMovieInfo;
            set$.set(10);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder internalLinkLabel(String internalLinkLabel) {
            this.internalLinkLabel = internalLinkLabel;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder internalLinkArticleNo(int internalLinkArticleNo) {
            this.internalLinkArticleNo = internalLinkArticleNo;
            set$.set(11);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder internalLinkMembersOnlyFlg(int internalLinkMembersOnlyFlg) {
            this.internalLinkMembersOnlyFlg = internalLinkMembersOnlyFlg;
            set$.set(12);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder sns(int sns) {
            this.sns = sns;
            set$.set(13);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder bookPlayInfo(BookPlayInfoModel bookPlayInfo) {
            this.bookPlayInfo = bookPlayInfo;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder playlist_id(int playlist_id) {
            this.playlist_id = playlist_id;
            set$.set(14);
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder music_track_info(MusicTrackInfoModel music_track_info) {
            this.music_track_info = music_track_info;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder music_playlist_info(MusicPlaylistInfoModel music_playlist_info) {
            this.music_playlist_info = music_playlist_info;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder anyLinkLabel(String anyLinkLabel) {
            this.anyLinkLabel = anyLinkLabel;
            return this;
        }

        @Override
        public FanfeedDetailModel.Builder anyLinkUri(String anyLinkUri) {
            this.anyLinkUri = anyLinkUri;
            return this;
        }

        @Override
        public FanfeedDetailModel build() {
            // Fewer than 15 bits means at least one tracked property was never set; the loop then
            // names each unset one in bit order. For example, after every tracked setter except
            // iineCount and sns, bits 4 and 13 are clear and the message reads "Missing required
            // properties: iineCount sns". The 15 here, the loop bound and the array length must
            // all agree.
            if (set$.cardinality() < 15) {
                String[] propertyNames = {
                        "articleNo",
                        "owner",
                        "hashTagInfoModel",
                        "itemSeqInfoModel",
                        "iineCount",
                        "commentCount",
                        "contentsId",
                        "albumContentsId",
                        "iineFlag",
                        "publishEndFlg",
                        "hasMovieInfo",
                        "internalLinkArticleNo",
                        "internalLinkMembersOnlyFlg",
                        "sns",
                        "playlist_id"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 15; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                // Nothing is built when this throws, and the builder keeps its values, so the
                // caller can set the missing properties and call build() again.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the current values; the builder stays usable, so later setter calls and
            // another build() make a separate instance while earlier ones keep their values.
            // Reference properties are shared with each built instance rather than copied.
            return new AutoParcel_FanfeedDetailModel(
                    this.articleNo,
                    this.owner,
                    this.feedType,
                    this.thumbnail,
                    this.thumbnailsInfo,
                    this.moviePlayInfo,
                    this.articleTitle,
                    this.nickname,
                    this.icon,
                    this.membershipId,
                    this.articleDate,
                    this.bodyText,
                    this.hashTagInfoModel,
                    this.itemSeqInfoModel,
                    this.iineCount,
                    this.iineIcons,
                    this.commentCount,
                    this.externalUrlLabel,
                    this.externalUrl,
                    this.contentsId,
                    this.albumContentsId,
                    this.iineFlag,
                    this.publishEndFlg,
                    this.hasMovieInfo,
                    this.internalLinkLabel,
                    this.internalLinkArticleNo,
                    this.internalLinkMembersOnlyFlg,
                    this.sns,
                    this.bookPlayInfo,
                    this.playlist_id,
                    this.music_track_info,
                    this.music_playlist_info,
                    this.anyLinkLabel,
                    this.anyLinkUri);
        }
    }

}
