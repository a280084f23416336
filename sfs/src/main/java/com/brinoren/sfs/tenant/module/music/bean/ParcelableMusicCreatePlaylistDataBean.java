/*
 * Carries the inputs for creating a playlist (a playlist title, a caption, an int array of track
 * content ids, and album and track titles) so they can cross Android component boundaries as a
 * Parcel or through Java serialization. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.brinoren.sfs.tenant.module.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ParcelableMusicCreatePlaylistDataBean implements Parcelable,
		Serializable
{

	private static final long serialVersionUID = -7802612927021903238L;
    private String playlistTitle;
    private String caption;
	private int[] track_contents_id;
	private String albumTitle;
	private String trackTitle;
	private ArrayList<Integer> track_contents_id_list;

	public ParcelableMusicCreatePlaylistDataBean(String playlistTitle, String caption,
												 int[] track_contents_id, String albumTitle, String trackTitle)
	{
		this.playlistTitle = playlistTitle;
		this.caption = caption;
		this.track_contents_id = track_contents_id;
		this.albumTitle = albumTitle;
		this.trackTitle = trackTitle;
	}

	/**
	 * Reads the five fields in the same order writeToParcel wrote them; changing the order in only
	 * one of the two places would shift every value into the wrong field.
	 */
	public ParcelableMusicCreatePlaylistDataBean(Parcel parcel)
	{
		this.playlistTitle = parcel.readString();
		this.caption = parcel.readString();
		// createIntArray first reads the length that writeIntArray stored, so a null array written
		// out comes back as null.
		this.track_contents_id = parcel.createIntArray();
		this.albumTitle = parcel.readString();
		this.trackTitle = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.playlistTitle);
		dest.writeString(this.caption);
		dest.writeIntArray(this.track_contents_id);
		dest.writeString(this.albumTitle);
		dest.writeString(this.trackTitle);
	}

	public static final Parcelable.Creator<ParcelableMusicCreatePlaylistDataBean> CREATOR = new Parcelable.Creator<ParcelableMusicCreatePlaylistDataBean>() {
		public ParcelableMusicCreatePlaylistDataBean createFromParcel(Parcel parcel) {
			return new ParcelableMusicCreatePlaylistDataBean(parcel);
		}

		public ParcelableMusicCreatePlaylistDataBean[] newArray(int size) {
			return new ParcelableMusicCreatePlaylistDataBean[size];
		}
	};

}
