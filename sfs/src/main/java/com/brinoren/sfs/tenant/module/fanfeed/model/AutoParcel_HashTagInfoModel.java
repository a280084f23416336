/*
 * Wraps one required list of strings in a HashTagInfoModel with list-based equality, hashing and
 * Parcel support. Both creation paths, the Builder's build() and CREATOR's Parcel constructor, end
 * in the constructor's null check.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_HashTagInfoModel extends HashTagInfoModel {

    private final List<String> names;

    /**
     * Stores the list reference as given. Later changes the caller makes to that list therefore
     * show through names(), equals and hashCode.
     */
    private AutoParcel_HashTagInfoModel(List<String> names) {
        if (names == null) {
            throw new NullPointerException("Null names");
        }
        this.names = names;
    }

    @Override public List<String> names() {
        return names;
    }

    @Override public String toString() {
        return "HashTagInfoModel{"
                + "names=" + names
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any HashTagInfoModel whose names() list is equal element by element, as
        // List.equals defines it.
        if (o instanceof HashTagInfoModel) {
            HashTagInfoModel that = (HashTagInfoModel) o;
            return (this.names.equals(that.names()));
        }
        return false;
    }

    /**
     * Under the List hash contract an empty list hashes to 1, so the result is 1 * 1000003 ^ 1 =
     * 1000002.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= names.hashCode();
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole list as a single value, which is the single value the Parcel constructor
     * reads back with CL.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.names);
    }

    private AutoParcel_HashTagInfoModel(Parcel in) {
        this(
            (List<String>) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_HashTagInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_HashTagInfoModel>() {
        @Override
        public AutoParcel_HashTagInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_HashTagInfoModel(in);
        }

        @Override
        public AutoParcel_HashTagInfoModel[] newArray(int size) {
            return new AutoParcel_HashTagInfoModel[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_HashTagInfoModel.class.getClassLoader();

    static final class Builder implements HashTagInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private List<String> names;

        Builder() {
        }

        Builder(HashTagInfoModel source) {
            names(source.names());
        }

        @Override public HashTagInfoModel.Builder names(List<String> names) {
            this.names = names;
            set$.set(0);
            return this;
        }

        /**
         * The one bit is clear only if names(...) was never called, and then the message is
         * "Missing required properties: names". Calling names(null) passes this check, but the
         * constructor then throws NullPointerException.
         */
        @Override public HashTagInfoModel build() {
            if (set$.cardinality() < 1) {
                String[] fields = {
                        "names",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_HashTagInfoModel(
                names);
        }
    }
}
