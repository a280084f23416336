/*
 * Parcelable value for a music playlist, holding its id, name and comment. Instances are created
 * through the generated builder returned by builder(), whose setters use the same snake_case names
 * as the accessors.
 */
package com.brinoren.sfs.tenant.module.fanfeed.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class MusicPlaylistInfoModel implements Parcelable {

    public abstract Integer playlist_id();

    public abstract String playlist_name();

    public abstract String playlist_comment();

    public interface Builder {
        Builder playlist_id(Integer value);
        Builder playlist_name(String value);
        Builder playlist_comment(String value);
        MusicPlaylistInfoModel build();
    }

    public static Builder builder() {
        return new AutoParcel_MusicPlaylistInfoModel.Builder();
    }

}
