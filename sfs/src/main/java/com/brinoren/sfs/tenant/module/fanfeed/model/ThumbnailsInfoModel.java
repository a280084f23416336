/*
 * Parcelable value for one thumbnail: an image string with its width and height, built through the
 * generated builder. FanfeedListInfoModel keeps a list of these per feed entry.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ThumbnailsInfoModel implements Parcelable {

    public abstract String thumbnail();

    public abstract int imageWidth();

    public abstract int imageHeight();

    public interface Builder {

        Builder thumbnail(String value);

        Builder imageWidth(int value);

        Builder imageHeight(int value);

        ThumbnailsInfoModel build();

    }

    public static Builder builder() {
        return new AutoParcel_ThumbnailsInfoModel.Builder();
    }

}
