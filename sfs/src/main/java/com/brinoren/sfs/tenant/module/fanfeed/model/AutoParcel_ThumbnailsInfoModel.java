/*
 * Concrete, immutable ThumbnailsInfoModel holding a thumbnail string and two int sizes. The nested
 * Builder records each property it is given, and build passes them to the private constructor once
 * all three are present. writeToParcel and the Parcel constructor move the same three values in
 * the same order, so an instance survives an Android Parcel round trip through CREATOR. equals and
 * hashCode compare by value.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

/**
 * The form auto-parcel's processor generates for ThumbnailsInfoModel: every property required.
 */
final class AutoParcel_ThumbnailsInfoModel extends ThumbnailsInfoModel {

    private final String thumbnail;
    private final int imageWidth;
    private final int imageHeight;

    /**
     * Only thumbnail is checked; the two ints have no range check, so zero or negative sizes are
     * kept as given.
     */
    private AutoParcel_ThumbnailsInfoModel(String thumbnail, int imageWidth, int imageHeight) {
        if (thumbnail == null) {
            throw new NullPointerException("Null thumbnail");
        }
        this.thumbnail = thumbnail;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override public String thumbnail() {
        return thumbnail;
    }

    @Override public int imageWidth() {
        return imageWidth;
    }

    @Override public int imageHeight() {
        return imageHeight;
    }

    @Override public String toString() {
        return "ThumbnailsInfoModel{"
                + "thumbnail=" + thumbnail + ", "
                + "imageWidth=" + imageWidth + ", "
                + "imageHeight=" + imageHeight
                + "}";
    }

    /**
     * Any ThumbnailsInfoModel with equal values matches, because the other side is read through
     * its accessors rather than its fields.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ThumbnailsInfoModel) {
            ThumbnailsInfoModel that = (ThumbnailsInfoModel) o;
            return (this.thumbnail.equals(that.thumbnail()))
                    && (this.imageWidth == that.imageWidth())
                    && (this.imageHeight == that.imageHeight());
        }
        return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs in one property, so the result depends on property
     * order; int overflow simply wraps. Equal values always give equal hashes, matching equals.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= thumbnail.hashCode();
        h *= 1000003;
        h ^= imageWidth;
        h *= 1000003;
        h ^= imageHeight;
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.thumbnail);
        dest.writeValue(this.imageWidth);
        dest.writeValue(this.imageHeight);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. The two Integer casts unbox
     * into int parameters, so a null in the parcel would throw NullPointerException.
     */
    private AutoParcel_ThumbnailsInfoModel(Parcel in) {
        this(
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_ThumbnailsInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_ThumbnailsInfoModel>() {
        @Override
        public AutoParcel_ThumbnailsInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_ThumbnailsInfoModel(in);
        }

        @Override
        public AutoParcel_ThumbnailsInfoModel[] newArray(int size) {
            return new AutoParcel_ThumbnailsInfoModel[size];
        }
    };

    /**
     * Declared after CREATOR but only read inside createFromParcel, by which time class
     * initialization has set it.
     */
    private static final ClassLoader CL = AutoParcel_ThumbnailsInfoModel.class.getClassLoader();

    static final class Builder implements ThumbnailsInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private String thumbnail;
        private int imageWidth;
        private int imageHeight;

        Builder() {
        }

        /**
         * Copies every property, so all three bits are set and build succeeds for any source whose
         * thumbnail is non-null.
         */
        Builder(ThumbnailsInfoModel source) {
            thumbnail(source.thumbnail());
            imageWidth(source.imageWidth());
            imageHeight(source.imageHeight());
        }

        @Override public ThumbnailsInfoModel.Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            set$.set(0);
            return this;
        }

        @Override public ThumbnailsInfoModel.Builder imageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            set$.set(1);
            return this;
        }

        @Override public ThumbnailsInfoModel.Builder imageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            set$.set(2);
            return this;
        }

        /**
         * A setter called with null still sets its bit, so build then fails in the constructor
         * with NullPointerException rather than IllegalStateException. Example: with only
         * thumbnail set, the loop yields "Missing required properties: imageWidth imageHeight".
         */
        @Override public ThumbnailsInfoModel build() {
            if (set$.cardinality() < 3) {
                String[] fields = {
                        "thumbnail",
                        "imageWidth",
                        "imageHeight",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_ThumbnailsInfoModel(
                thumbnail,
                imageWidth,
                imageHeight);
        }
    }
}
