/*
 * Wraps one required list of icon strings in an IineIconsModel, with equality and hashing taken
 * from the list and Parcel support. The Builder and CREATOR are the only ways to create one, and
 * both pass the null check in the private constructor.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_IineIconsModel extends IineIconsModel {

    private final List<String> icons;

    /**
     * Keeps the caller's list reference itself. Mutating that list afterwards changes what
     * icons(), equals and hashCode see.
     */
    private AutoParcel_IineIconsModel(List<String> icons) {
        if (icons == null) {
            throw new NullPointerException("Null icons");
        }
        this.icons = icons;
    }

    @Override public List<String> icons() {
        return icons;
    }

    @Override public String toString() {
        return "IineIconsModel{"
                + "icons=" + icons
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IineIconsModel counts as equal when its icons() list is equal by List.equals,
        // meaning the same elements in the same order.
        if (o instanceof IineIconsModel) {
            IineIconsModel that = (IineIconsModel) o;
            return (this.icons.equals(that.icons()));
        }
        return false;
    }

    /**
     * Seeds with 1 * 1000003 and XORs in the list's hash. For an empty list, whose hash is 1, the
     * result is 1000002.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= icons.hashCode();
        return h;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads back exactly this one value; adding a field means adding a
     * matching read there in the same position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.icons);
    }

    private AutoParcel_IineIconsModel(Parcel in) {
        this(
            (List<String>) in.readValue(CL));
    }

    public static final Parcelable.Creator<AutoParcel_IineIconsModel> CREATOR
            = new Parcelable.Creator<AutoParcel_IineIconsModel>() {
        @Override
        public AutoParcel_IineIconsModel createFromParcel(Parcel in) {
            return new AutoParcel_IineIconsModel(in);
        }

        @Override
        public AutoParcel_IineIconsModel[] newArray(int size) {
            return new AutoParcel_IineIconsModel[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_IineIconsModel.class.getClassLoader();

    static final class Builder implements IineIconsModel.Builder {
        // Bit i is set once the i-th property has been given a value
        private final BitSet set$ = new BitSet();
        private List<String> icons;

        Builder() {
        }

        Builder(IineIconsModel source) {
            icons(source.icons());
        }

        @Override public IineIconsModel.Builder icons(List<String> icons) {
            this.icons = icons;
            set$.set(0);
            return this;
        }

        /**
         * With the bit clear, build() throws IllegalStateException naming "icons". An explicit
         * icons(null) sets the bit, so it reaches the constructor and throws NullPointerException
         * there.
         */
        @Override public IineIconsModel build() {
            if (set$.cardinality() < 1) {
                String[] fields = {
                        "icons",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_IineIconsModel(
                icons);
        }
    }
}
