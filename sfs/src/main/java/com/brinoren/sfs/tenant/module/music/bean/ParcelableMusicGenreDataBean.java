/*
 * Wraps one genre entry from the genre list response so it can be passed as a Parcel or
 * serialized, copying its id and name through the inherited setters. writeToParcel and the Parcel
 * constructor write and read those two strings in the same order, and CREATOR exposes that
 * constructor to the framework.
 */
package com.brinoren.sfs.tenant.module.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;

import java.io.Serializable;

public class ParcelableMusicGenreDataBean extends
        MusicGenreListResponseBean.Music_genre_info implements Parcelable,
		Serializable
{

    private static final long serialVersionUID = -9047610515812039218L;

    /**
     * Copies only the id and the name from the given entry; passing null throws
     * NullPointerException at the first getter call.
     */
    public ParcelableMusicGenreDataBean(
			MusicGenreListResponseBean.Music_genre_info series_genre_info)
	{
        this.setGenre_id(series_genre_info.getGenre_id());
        this.setGenre_nm(series_genre_info.getGenre_nm());
	}

	protected ParcelableMusicGenreDataBean(Parcel in) {
        this.setGenre_id(in.readString());
        this.setGenre_nm(in.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getGenre_id());
        dest.writeString(this.getGenre_nm());
	}

	public static final Parcelable.Creator<ParcelableMusicGenreDataBean> CREATOR = new Parcelable.Creator<ParcelableMusicGenreDataBean>() {
		public ParcelableMusicGenreDataBean createFromParcel(Parcel in) {
			return new ParcelableMusicGenreDataBean(in);
		}

		public ParcelableMusicGenreDataBean[] newArray(int size) {
			return new ParcelableMusicGenreDataBean[size];
		}
	};

}
