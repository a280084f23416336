/*
 * Holds eight playback values behind the MoviePlayInfoModel accessors, with value-based equality,
 * hashing and Android Parcel support. The constructor requires four of them to be non-null
 * references. The nested Builder tracks which of the eight setters have run and only calls the
 * constructor when all have. CREATOR rebuilds an instance by reading the eight parcel values in
 * the order writeToParcel writes them, through the same constructor and checks.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_MoviePlayInfoModel extends MoviePlayInfoModel {

    private final int contentsId;
    private final String movieId;
    private final int startSec;
    private final int duration;
    private final boolean freeFlag;
    private final String episodeTitle;
    private final String seriesName;
    private final Integer seriesContentsId;

    /**
     * movieId, episodeTitle, seriesName and seriesContentsId must be non-null; seriesContentsId is
     * a boxed Integer but is still required. contentsId is assigned before the checks, which does
     * not matter because a throw discards the object.
     */
    private AutoParcel_MoviePlayInfoModel(int contentsId, String movieId, int startSec, int duration,
                                          boolean freeFlag, String episodeTitle, String seriesName,
                                          Integer seriesContentsId) {
        this.contentsId = contentsId;
        if (movieId == null) {
            throw new NullPointerException("Null movieId");
        }
        this.movieId = movieId;
        this.startSec = startSec;
        this.duration = duration;
        this.freeFlag = freeFlag;
        if (episodeTitle == null) {
            throw new NullPointerException("Null episodeTitle");
        }
        this.episodeTitle = episodeTitle;
        if (seriesName == null) {
            throw new NullPointerException("Null seriesName");
        }
        this.seriesName = seriesName;
        if (seriesContentsId == null) {
            throw new NullPointerException("Null seriesContentsId");
        }
        this.seriesContentsId = seriesContentsId;
    }

    @Override public int contentsId() {
        return contentsId;
    }

    @Override public String movieId() {
        return movieId;
    }

    @Override public int startSec() {
        return startSec;
    }

    @Override public int duration() {
        return duration;
    }

    @Override public boolean freeFlag() {
        return freeFlag;
    }

    @Override public String episodeTitle() {
        return episodeTitle;
    }

    @Override public String seriesName() {
        return seriesName;
    }

    @Override public Integer seriesContentsId() {
        return seriesContentsId;
    }

    @Override public String toString() {
        return "MoviePlayInfoModel{"
                + "contentsId=" + contentsId + ", "
                + "movieId=" + movieId + ", "
                + "startSec=" + startSec + ", "
                + "duration=" + duration + ", "
                + "freeFlag=" + freeFlag + ", "
                + "episodeTitle=" + episodeTitle + ", "
                + "seriesName=" + seriesName + ", "
                + "seriesContentsId=" + seriesContentsId
                + "}";
    }

    /**
     * Works against any MoviePlayInfoModel through its accessors. seriesContentsId is compared
     * with equals rather than ==, because two boxed Integers with the same value, such as 1000,
     * can be distinct objects.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MoviePlayInfoModel) {
            MoviePlayInfoModel that = (MoviePlayInfoModel) o;
            return (this.contentsId == that.contentsId())
                    && (this.movieId.equals(that.movieId()))
                    && (this.startSec == that.startSec())
                    && (this.duration == that.duration())
                    && (this.freeFlag == that.freeFlag())
                    && (this.episodeTitle.equals(that.episodeTitle()))
                    && (this.seriesName.equals(that.seriesName()))
                    && (this.seriesContentsId.equals(that.seriesContentsId()));
        }
        return false;
    }

    /**
     * Each of the eight fields is folded in with a multiply by 1000003 and an XOR, in equals
     * order. freeFlag adds 1231 for true and 1237 for false, matching Boolean.hashCode, and
     * seriesContentsId contributes its int value.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= contentsId;
        h *= 1000003;
        h ^= movieId.hashCode();
        h *= 1000003;
        h ^= startSec;
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= freeFlag ? 1231 : 1237;
        h *= 1000003;
        h ^= episodeTitle.hashCode();
        h *= 1000003;
        h ^= seriesName.hashCode();
        h *= 1000003;
        h ^= seriesContentsId.hashCode();
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel layout that the Parcel constructor reads. writeValue boxes the
     * ints to Integer and the boolean to Boolean.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contentsId);
        dest.writeValue(this.movieId);
        dest.writeValue(this.startSec);
        dest.writeValue(this.duration);
        dest.writeValue(this.freeFlag);
        dest.writeValue(this.episodeTitle);
        dest.writeValue(this.seriesName);
        dest.writeValue(this.seriesContentsId);
    }

    /**
     * The reads follow write order, and each cast value is unboxed into the matching primitive
     * parameter. Swapping two reads of the same type, such as startSec and duration, would
     * silently exchange the values. A type mismatch would throw ClassCastException.
     */
    private AutoParcel_MoviePlayInfoModel(Parcel in) {
        this(
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_MoviePlayInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_MoviePlayInfoModel>() {
        @Override
        public AutoParcel_MoviePlayInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_MoviePlayInfoModel(in);
        }

        @Override
        public AutoParcel_MoviePlayInfoModel[] newArray(int size) {
            return new AutoParcel_MoviePlayInfoModel[size];
        }
    };

    /**
     * Given to readValue for class resolution. Declaring it after CREATOR is harmless because it
     * is only read when createFromParcel runs.
     */
    private static final ClassLoader CL = AutoParcel_MoviePlayInfoModel.class.getClassLoader();

    static final class Builder implements MoviePlayInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private int contentsId;
        private String movieId;
        private int startSec;
        private int duration;
        private boolean freeFlag;
        private String episodeTitle;
        private String seriesName;
        private Integer seriesContentsId;

        Builder() {
        }

        /**
         * Copying through every setter sets all eight bits, so build() on a copy only fails if the
         * source returns a null for a required reference.
         */
        Builder(MoviePlayInfoModel source) {
            contentsId(source.contentsId());
            movieId(source.movieId());
            startSec(source.startSec());
            duration(source.duration());
            freeFlag(source.freeFlag());
            episodeTitle(source.episodeTitle());
            seriesName(source.seriesName());
            seriesContentsId(source.seriesContentsId());
        }

        @Override public MoviePlayInfoModel.Builder contentsId(int contentsId) {
            this.contentsId = contentsId;
            set$.set(0);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder movieId(String movieId) {
            this.movieId = movieId;
            set$.set(1);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder startSec(int startSec) {
            this.startSec = startSec;
            set$.set(2);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder duration(int duration) {
            this.duration = duration;
            set$.set(3);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder freeFlag(boolean freeFlag) {
            this.freeFlag = freeFlag;
            set$.set(4);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder episodeTitle(String episodeTitle) {
            this.episodeTitle = episodeTitle;
            set$.set(5);
            return this;
        }

        @Override public MoviePlayInfoModel.Builder seriesName(String seriesName) {
            this.seriesName = seriesName;
            set$.set(6);
            return this;
        }

        /**
         * Accepts null and marks bit 7 anyway. A null therefore passes build()'s completeness
         * check and is rejected by the constructor's null check.
         */
        @Override public MoviePlayInfoModel.Builder seriesContentsId(Integer seriesContentsId) {
            this.seriesContentsId = seriesContentsId;
            set$.set(7);
            return this;
        }

        /**
         * Bit i corresponds to fields[i], so the setter bit numbers and this array must stay in
         * the same order. If only contentsId and movieId were set, the cardinality is 2 and the
         * message reads "Missing required properties: startSec duration freeFlag episodeTitle
         * seriesName seriesContentsId".
         */
        @Override public MoviePlayInfoModel build() {
            if (set$.cardinality() < 8) {
                String[] fields = {
                        "contentsId",
                        "movieId",
                        "startSec",
                        "duration",
                        "freeFlag",
                        "episodeTitle",
                        "seriesName",
                        "seriesContentsId",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_MoviePlayInfoModel(
                contentsId,
                movieId,
                startSec,
                duration,
                freeFlag,
                episodeTitle,
                seriesName,
                seriesContentsId);
        }
    }
}
