/*
 * Parcelable value holding a list of integers under names(), created through a generated builder.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ItemSeqInfoModel implements Parcelable {

    public abstract List<Integer> names();

    public interface Builder {

        Builder names(List<Integer> value);

        ItemSeqInfoModel build();

    }

    /**
     * Builds a new instance from the list and leaves the instance it is called on untouched.
     */
    public ItemSeqInfoModel create(List<Integer> names) {
        return builder().names(names).build();
    }

    public static Builder builder() {
        return new AutoParcel_ItemSeqInfoModel.Builder();
    }

}
