/*
 * Holds a music playlist's id, name and comment as an immutable value that rejects null in every
 * field. The constructor is the only path to an instance: the Builder's build() and the Parcel
 * constructor behind CREATOR both end there, so the null checks apply to both. writeToParcel and
 * the Parcel constructor must keep the same field order: id, name, comment. Builder records each
 * assigned property in a BitSet and refuses to build until all three are set.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

/**
 * The form auto-parcel's processor generates for MusicPlaylistInfoModel: every property required.
 */
final class AutoParcel_MusicPlaylistInfoModel extends MusicPlaylistInfoModel {

    private final Integer playlist_id;
    private final String playlist_name;
    private final String playlist_comment;

    private AutoParcel_MusicPlaylistInfoModel(Integer playlist_id, String playlist_name, String playlist_comment) {
        // Each check throws before the next field is assigned, so an instance is never left
        // half-filled; a Parcel that decodes a null reaches here and throws too.
        if (playlist_id == null) {
            throw new NullPointerException("Null playlist_id");
        }
        this.playlist_id = playlist_id;
        if (playlist_name == null) {
            throw new NullPointerException("Null playlist_name");
        }
        this.playlist_name = playlist_name;
        if (playlist_comment == null) {
            throw new NullPointerException("Null playlist_comment");
        }
        this.playlist_comment = playlist_comment;
    }

    @Override public Integer playlist_id() {
        return playlist_id;
    }

    @Override public String playlist_name() {
        return playlist_name;
    }

    @Override public String playlist_comment() {
        return playlist_comment;
    }

    @Override public String toString() {
        return "MusicPlaylistInfoModel{"
                + "playlist_id=" + playlist_id + ", "
                + "playlist_name=" + playlist_name + ", "
                + "playlist_comment=" + playlist_comment
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through its accessors, so any MusicPlaylistInfoModel subclass
        // with equal values compares equal, not only this class.
        if (o instanceof MusicPlaylistInfoModel) {
            MusicPlaylistInfoModel that = (MusicPlaylistInfoModel) o;
            return (this.playlist_id.equals(that.playlist_id()))
                    && (this.playlist_name.equals(that.playlist_name()))
                    && (this.playlist_comment.equals(that.playlist_comment()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, in the same field
        // order that equals uses, with int overflow wrapping; for field hashes a, b, c the result
        // is ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c.
        int h = 1;
        h *= 1000003;
        h ^= playlist_id.hashCode();
        h *= 1000003;
        h ^= playlist_name.hashCode();
        h *= 1000003;
        h ^= playlist_comment.hashCode();
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping either side
        // mismatches the fields or fails the casts.
        dest.writeValue(this.playlist_id);
        dest.writeValue(this.playlist_name);
        dest.writeValue(this.playlist_comment);
    }

    private AutoParcel_MusicPlaylistInfoModel(Parcel in) {
        // readValue resolves types through CL, and each cast assumes the value written at the same
        // position by writeToParcel.
        this(
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_MusicPlaylistInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_MusicPlaylistInfoModel>() {
        @Override
        public AutoParcel_MusicPlaylistInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_MusicPlaylistInfoModel(in);
        }

        @Override
        public AutoParcel_MusicPlaylistInfoModel[] newArray(int size) {
            return new AutoParcel_MusicPlaylistInfoModel[size];
        }
    };

    /**
     * CL is initialized after CREATOR but is read only when a parcel is decoded, after class
     * initialization has finished.
     */
    private static final ClassLoader CL = AutoParcel_MusicPlaylistInfoModel.class.getClassLoader();

    static final class Builder implements MusicPlaylistInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private Integer playlist_id;
        private String playlist_name;
        private String playlist_comment;

        Builder() {
        }

        Builder(MusicPlaylistInfoModel source) {
            playlist_id(source.playlist_id());
            playlist_name(source.playlist_name());
            playlist_comment(source.playlist_comment());
        }

        @Override public MusicPlaylistInfoModel.Builder playlist_id(Integer playlist_id) {
            this.playlist_id = playlist_id;
            // The bit is set even when the argument is null, so build() then passes its count
            // check and the constructor throws NullPointerException instead.
            set$.set(0);
            return this;
        }

        @Override public MusicPlaylistInfoModel.Builder playlist_name(String playlist_name) {
            this.playlist_name = playlist_name;
            set$.set(1);
            return this;
        }

        @Override public MusicPlaylistInfoModel.Builder playlist_comment(String playlist_comment) {
            this.playlist_comment = playlist_comment;
            set$.set(2);
            return this;
        }

        @Override public MusicPlaylistInfoModel build() {
            // Fewer than three set bits means some property was never assigned; with only
            // playlist_name set, the message becomes "Missing required properties: playlist_id
            // playlist_comment".
            if (set$.cardinality() < 3) {
                String[] fields = {
                        "playlist_id",
                        "playlist_name",
                        "playlist_comment",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_MusicPlaylistInfoModel(
                playlist_id,
                playlist_name,
                playlist_comment);
        }
    }
}
