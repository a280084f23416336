/*
 * Parcelable value pairing an album title with a track title, created through the generated
 * builder returned by builder().
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class MusicTrackInfoModel implements Parcelable {

    public abstract String album_title();

    public abstract String track_title();

    public interface Builder {
        Builder album_title(String value);
        Builder track_title(String value);
        MusicTrackInfoModel build();
    }

    public static Builder builder() {
        return new AutoParcel_MusicTrackInfoModel.Builder();
    }
}
