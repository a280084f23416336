package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;
import auto.parcel.AutoParcel;

/**
 * Where a book article opens the reader: series, episode, start page and free flag (built by BookPlayInfoModelMapper).
 */
@AutoParcel
public abstract class BookPlayInfoModel implements Parcelable {

    public abstract String seriesName();

    public abstract String episodeTitle();

    public abstract int startPage();

    public abstract int freeFlag();

    public interface Builder {
        Builder seriesName(String value);
        Builder episodeTitle(String value);
        Builder startPage(int value);
        Builder freeFlag(int value);
        BookPlayInfoModel build();
    }

    public static Builder builder() {
        return new AutoParcel_BookPlayInfoModel.Builder();
    }
}
