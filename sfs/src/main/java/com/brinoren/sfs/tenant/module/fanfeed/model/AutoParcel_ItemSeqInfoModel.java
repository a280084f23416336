/*
 * Wraps one required list of Integer values, exposed as names(), in an ItemSeqInfoModel with
 * list-based equality, hashing and Parcel support. The Builder and CREATOR both end in the private
 * constructor, which rejects a null list.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_ItemSeqInfoModel extends ItemSeqInfoModel {

    private final List<Integer> names;

    /**
     * The list is kept by reference, so the object's observed value follows any later change to
     * that list.
     */
    private AutoParcel_ItemSeqInfoModel(List<Integer> names) {
        if (names == null) {
            throw new NullPointerException("Null names");
        }
        this.names = names;
    }

    @Override public List<Integer> names() {
        return names;
    }

    @Override public String toString() {
        return "ItemSeqInfoModel{"
                + "names=" + names
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any ItemSeqInfoModel whose list has equal Integer elements in the
        // same order.
        if (o instanceof ItemSeqInfoModel) {
            ItemSeqInfoModel that = (ItemSeqInfoModel) o;
            return (this.names.equals(that.names()));
        }
        return false;
    }

    /**
     * The list hash is XOR-ed into 1000003. An empty list gives 1000003 ^ 1 = 1000002.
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
     * Written as one value, and the Parcel constructor reads it back as one value. The cast to
     * List<Integer> there is unchecked.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.names);
    }

    private AutoParcel_ItemSeqInfoModel(Parcel in) {
        this(
            (List<Integer>) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_ItemSeqInfoModel> CREATOR
            = new Parcelable.Creator<AutoParcel_ItemSeqInfoModel>() {
        @Override
        public AutoParcel_ItemSeqInfoModel createFromParcel(Parcel in) {
            return new AutoParcel_ItemSeqInfoModel(in);
        }

        @Override
        public AutoParcel_ItemSeqInfoModel[] newArray(int size) {
            return new AutoParcel_ItemSeqInfoModel[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_ItemSeqInfoModel.class.getClassLoader();

    static final class Builder implements ItemSeqInfoModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private List<Integer> names;

        Builder() {
        }

        Builder(ItemSeqInfoModel source) {
            names(source.names());
        }

        @Override public ItemSeqInfoModel.Builder names(List<Integer> names) {
            this.names = names;
            set$.set(0);
            return this;
        }

        /**
         * Only an unset names property fails here, with the message "Missing required properties:
         * names". A names(null) call passes and fails later in the constructor.
         */
        @Override public ItemSeqInfoModel build() {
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
            return new AutoParcel_ItemSeqInfoModel(
                names);
        }
    }
}
