/*
 * Holds four strings describing a track (contents id, image URL, album title and track title) and
 * makes them Parcelable so they can travel in a Bundle or Intent. The Parcel constructor reads the
 * strings in the order writeToParcel writes them, and CREATOR gives the framework access to that
 * constructor. The setters let each value change after construction.
 */
package com.brinoren.sfs.tenant.module.music.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddTrackData implements Parcelable {


    public AddTrackData(String contentsId, String imageUrl, String albumTitle, String trackTitle) {
        this.contentsId = contentsId;
        this.imageUrl = imageUrl;
        this.albumTitle = albumTitle;
        this.trackTitle = trackTitle;
    }

    private String contentsId;

    private String imageUrl;

    private String albumTitle;

    private String trackTitle;

    /**
     * The order must stay contentsId, imageUrl, albumTitle, trackTitle to match writeToParcel;
     * since all four are strings, a reorder in only one place silently swaps values instead of
     * failing.
     */
    protected AddTrackData(Parcel in) {
        contentsId = in.readString();
        imageUrl = in.readString();
        albumTitle = in.readString();
        trackTitle = in.readString();
    }

    public static final Creator<AddTrackData> CREATOR = new Creator<AddTrackData>() {
        @Override
        public AddTrackData createFromParcel(Parcel in) {
            return new AddTrackData(in);
        }

        @Override
        public AddTrackData[] newArray(int size) {
            return new AddTrackData[size];
        }
    };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentsId);
        dest.writeString(imageUrl);
        dest.writeString(albumTitle);
        dest.writeString(trackTitle);
    }

    public String getContentsId() {
        return contentsId;
    }

    public void setContentsId(String contentsId) {
        this.contentsId = contentsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }
}
