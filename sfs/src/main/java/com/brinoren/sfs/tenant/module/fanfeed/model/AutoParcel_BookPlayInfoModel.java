/*
 * Holds four values, two required strings and two ints, behind the BookPlayInfoModel accessors,
 * with value-based equality, hashing and Android Parcel support. Instances come only from the
 * private constructors. The nested Builder collects the values and calls the field constructor
 * from build(). CREATOR calls the Parcel constructor, which reads the values in the order
 * writeToParcel wrote them and then passes the same null checks.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_BookPlayInfoModel extends BookPlayInfoModel {

    private final String seriesName;
    private final String episodeTitle;
    private final int startPage;
    private final int freeFlag;

    /**
     * Rejects null strings so that equals, hashCode and toString can call methods on them without
     * further checks; the ints may take any value, negatives included.
     */
    private AutoParcel_BookPlayInfoModel(String seriesName, String episodeTitle,
                                         int startPage, int freeFlag) {
        if (seriesName == null) {
            throw new NullPointerException("Null seriesName");
        }
        this.seriesName = seriesName;
        if (episodeTitle == null) {
            throw new NullPointerException("Null episodeTitle");
        }
        this.episodeTitle = episodeTitle;
        this.startPage = startPage;
        this.freeFlag = freeFlag;
    }

    @Override public String seriesName() {
        return seriesName;
    }

    @Override public String episodeTitle() {
        return episodeTitle;
    }

    @Override public int startPage() {
        return startPage;
    }

    @Override public int freeFlag() {
        return freeFlag;
    }

    @Override public String toString() {
        return "BookPlayInfoModel{"
                + "seriesName=" + seriesName + ", "
                + "episodeTitle=" + episodeTitle + ", "
                + "startPage=" + startPage + ", "
                + "freeFlag=" + freeFlag
                + "}";
    }

    /**
     * Accepts any BookPlayInfoModel and reads the other object through its accessors, so an
     * instance of another subclass with the same four values is also equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BookPlayInfoModel) {
            BookPlayInfoModel that = (BookPlayInfoModel) o;
            return (this.seriesName.equals(that.seriesName()))
                    && (this.episodeTitle.equals(that.episodeTitle()))
                    && (this.startPage == that.startPage())
                    && (this.freeFlag == that.freeFlag());
        }
        return false;
    }

    /**
     * Folds each field in turn by multiplying by 1000003 and XOR-ing in its hash, and int overflow
     * simply wraps. It uses the same fields as equals, so equal objects hash alike.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= seriesName.hashCode();
        h *= 1000003;
        h ^= episodeTitle.hashCode();
        h *= 1000003;
        h ^= startPage;
        h *= 1000003;
        h ^= freeFlag;
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * These writes define the parcel layout, and the Parcel constructor must read the values in
     * exactly this order. writeValue boxes the ints to Integer.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.seriesName);
        dest.writeValue(this.episodeTitle);
        dest.writeValue(this.startPage);
        dest.writeValue(this.freeFlag);
    }

    private AutoParcel_BookPlayInfoModel(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_BookPlayInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_BookPlayInfoModel>() {
        @Override
        public AutoParcel_BookPlayInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_BookPlayInfoModel(in);
        }

        @Override
        public AutoParcel_BookPlayInfoModel[] newArray(int size) {
            return new AutoParcel_BookPlayInfoModel[size];
        }
    };

    /**
     * Passed to readValue so that classes in the parcel resolve with this class's loader. It is
     * initialised after CREATOR, but it is only read once createFromParcel runs.
     */
    private static final ClassLoader CL = AutoParcel_BookPlayInfoModel.class.getClassLoader();

    static final class Builder implements BookPlayInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private String seriesName;
        private String episodeTitle;
        private int startPage;
        private int freeFlag;

        Builder() {
        }

        /**
         * Copies through the setters, so all four bits get set and build() succeeds immediately.
         */
        Builder(BookPlayInfoModel source) {
            seriesName(source.seriesName());
            episodeTitle(source.episodeTitle());
            startPage(source.startPage());
            freeFlag(source.freeFlag());
        }

        @Override public BookPlayInfoModel.Builder seriesName(String seriesName) {
            this.seriesName = seriesName;
            set$.set(0);
            return this;
        }

        @Override public BookPlayInfoModel.Builder episodeTitle(String episodeTitle) {
            this.episodeTitle = episodeTitle;
            set$.set(1);
            return this;
        }

        @Override public BookPlayInfoModel.Builder startPage(int startPage) {
            this.startPage = startPage;
            set$.set(2);
            return this;
        }

        @Override public BookPlayInfoModel.Builder freeFlag(int freeFlag) {
            this.freeFlag = freeFlag;
            set$.set(3);
            return this;
        }

        /**
         * A property counts as set once its setter has run, even with null, and setting it twice
         * sets the same bit. With only seriesName and startPage given, bits 1 and 3 stay clear and
         * the message is "Missing required properties: episodeTitle freeFlag". A string that was
         * set to null passes this check and then fails in the constructor.
         */
        @Override public BookPlayInfoModel build() {
            if (set$.cardinality() < 4) {
                String[] fields = {
                        "seriesName",
                        "episodeTitle",
                        "startPage",
                        "freeFlag",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_BookPlayInfoModel(
                seriesName,
                episodeTitle,
                startPage,
                freeFlag);
        }
    }
}
