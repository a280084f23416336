/*
 * Holds an album title and a track title as an immutable pair of non-null strings. Both the
 * Builder's build() and the Parcel constructor used by CREATOR go through the private constructor,
 * which rejects a null in either field. writeToParcel writes album_title first and track_title
 * second, and reading must follow that order. Builder marks each assigned property in a BitSet,
 * and build() lists whichever ones are missing.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

/**
 * The form auto-parcel's processor generates for MusicTrackInfoModel: every property required.
 */
final class AutoParcel_MusicTrackInfoModel extends MusicTrackInfoModel {

    private final String album_title;
    private final String track_title;

    /**
     * Each null check throws before the next field is assigned, and a parcel that decodes a null
     * also ends up throwing here.
     */
    private AutoParcel_MusicTrackInfoModel(String album_title, String track_title) {
        if (album_title == null) {
            throw new NullPointerException("Null album_title");
        }
        this.album_title = album_title;
        if (track_title == null) {
            throw new NullPointerException("Null track_title");
        }
        this.track_title = track_title;
    }

    @Override public String album_title() {
        return album_title;
    }

    @Override public String track_title() {
        return track_title;
    }

    @Override public String toString() {
        return "MusicTrackInfoModel{"
                + "album_title=" + album_title + ", "
                + "track_title=" + track_title
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Values are read through accessors, so any MusicTrackInfoModel subclass holding the same
        // two titles counts as equal.
        if (o instanceof MusicTrackInfoModel) {
            MusicTrackInfoModel that = (MusicTrackInfoModel) o;
            return (this.album_title.equals(that.album_title()))
                    && (this.track_title.equals(that.track_title()));
        }
        return false;
    }

    @Override public int hashCode() {
        // The hash is built as (1000003 ^ a) * 1000003 ^ b for the two title hashes a and b, in
        // equals' field order and with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= album_title.hashCode();
        h *= 1000003;
        h ^= track_title.hashCode();
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, so reordering either side swaps the
        // titles.
        dest.writeValue(this.album_title);
        dest.writeValue(this.track_title);
    }

    private AutoParcel_MusicTrackInfoModel(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_MusicTrackInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_MusicTrackInfoModel>() {
        @Override
        public AutoParcel_MusicTrackInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_MusicTrackInfoModel(in);
        }

        @Override
        public AutoParcel_MusicTrackInfoModel[] newArray(int size) {
            return new AutoParcel_MusicTrackInfoModel[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_MusicTrackInfoModel.class.getClassLoader();

    static final class Builder implements MusicTrackInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private String album_title;
        private String track_title;

        Builder() {
        }

        Builder(MusicTrackInfoModel source) {
            album_title(source.album_title());
            track_title(source.track_title());
        }

        @Override public MusicTrackInfoModel.Builder album_title(String album_title) {
            this.album_title = album_title;
            // Passing null still marks the property, so build() gets past the count check and
            // fails later in the constructor.
            set$.set(0);
            return this;
        }

        @Override public MusicTrackInfoModel.Builder track_title(String track_title) {
            this.track_title = track_title;
            set$.set(1);
            return this;
        }

        @Override public MusicTrackInfoModel build() {
            // With only track_title set, the count is 1 and the message becomes "Missing required
            // properties: album_title".
            if (set$.cardinality() < 2) {
                String[] fields = {
                        "album_title",
                        "track_title",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_MusicTrackInfoModel(
                album_title,
                track_title);
        }
    }
}
