/*
 * Holds one queued music track download, pairing album and track content ids with a status code,
 * file name, enqueue time and title. Setting either id rebuilds a zero-padded key from the pair,
 * so the key follows whichever setter ran last. Instances move between Android components through
 * the Parcel constructor and writeToParcel, which must keep the same field order, and can also be
 * Java-serialized. A static helper orders lists of them by enqueue time.
 */
package com.brinoren.sfs.tenant.module.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MusicDownloadListBean implements Parcelable,Serializable{

	/**
	 * Fixed version id checked when a Java-serialized instance is read back; a mismatch makes
	 * deserialization fail.
	 */
	private static final long serialVersionUID = 7235705321217999333L;
	public static final Parcelable.Creator<MusicDownloadListBean> CREATOR
			= new Parcelable.Creator<MusicDownloadListBean>() {
			public MusicDownloadListBean createFromParcel(Parcel in) {
				return new MusicDownloadListBean(in);
			}

			public MusicDownloadListBean[] newArray(int size) {
				return new MusicDownloadListBean[size];
			}
	};
	
	/**
	 * Status codes kept in status; setStatus stores any int, so nothing limits the field to these
	 * six values.
	 */
	public static final int STATUS_INVALID = -1;

	public static final int STATUS_WAITING_DOWNLOAD = 0;
	public static final int STATUS_DOWNLOADING = 1;
	public static final int STATUS_DOWNLOAD_COMPLETE = 2;
	public static final int STATUS_DOWNLOAD_ERROR = 3;	
	public static final int STATUS_DOWNLOAD_CANCEL = 4;

	private int contentsId;
	private int albumContentsId;
	private int status;

	private String downloadDate;
	private int downloadUrlId;
	private String fileName;
	private String key;
	private long downloadEnQueueDateLong;
	/** 曲タイトル **/
	private String numberTitle;

	/**
	 * Constructors
	 */
	public MusicDownloadListBean(){
		super();
	}

	/**
	 * Parcel用コンストラクタ
	 */
	private MusicDownloadListBean(Parcel in) {
        // Reads values in exactly the sequence writeToParcel wrote them, contentsId included twice
        // to match it; key is taken as written rather than rebuilt by setKey.
        contentsId = in.readInt();
		albumContentsId = in.readInt();
        contentsId = in.readInt();
        status = in.readInt();
		downloadDate = in.readString();
		downloadUrlId = in.readInt();
		fileName = in.readString();
		key = in.readString();
		downloadEnQueueDateLong = in.readLong();
		numberTitle = in.readString();
    }

	@Override
	public int describeContents() {
		// No file descriptors are carried, so no content flags are reported.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the parcel layout read back by the Parcel constructor; adding,
		// removing or moving a write needs the same change there.
		dest.writeInt(contentsId);
		dest.writeInt(albumContentsId);
		dest.writeInt(contentsId);
		dest.writeInt(status);
		dest.writeString(downloadDate);
		dest.writeInt(downloadUrlId);
		dest.writeString(fileName);
		dest.writeString(key);
		dest.writeLong(downloadEnQueueDateLong);
		dest.writeString(numberTitle);
	}



	/**
	 * @return the contentsId
	 */
	public int getContentsId() {
		return contentsId;
	}


	public void setContentsId(int contentsId) {
		this.contentsId = contentsId;

		// Rebuilding the key here keeps it in step with the id pair; a bean made by the default
		// constructor has a null key until one id setter runs.
		setKey();
	}

	/**
	 * @return the albumContentsId
	 */
	public int getAlbumContentsId() {
		return albumContentsId;
	}


	public void setAlbumContentsId(int albumContentsId) {
		this.albumContentsId = albumContentsId;
		setKey();
	}


	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}


	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}


	/**
	 * @return the downloadEnQueueDateLong
	 */
	public long getDownloadEnQueueDateLong() {
		return downloadEnQueueDateLong;
	}


	/**
	 * @param downloadEnQueueDateLong the downloadEnQueueDateLong to set
	 */
	public void setDownloadEnQueueDateLong(long downloadEnQueueDateLong) {
		this.downloadEnQueueDateLong = downloadEnQueueDateLong;
	}


	/**
	 * @return the downloadDate
	 */
	public String getDownloadDate() {
		return downloadDate;
	}


	/**
	 * @param downloadDate the downloadDate to set
	 */
	public void setDownloadDate(String downloadDate) {
		this.downloadDate = downloadDate;
	}


	/**
	 * @return the downloadUrlId
	 */
	public int getDownloadUrlId() {
		return downloadUrlId;
	}


	/**
	 * @param downloadUrlId the downloadUrlId to set
	 */
	public void setDownloadUrlId(int downloadUrlId) {
		this.downloadUrlId = downloadUrlId;
	}


	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}


	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}



	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	private void setKey(){
		// Pads each id to 11 digits, album first, so for non-negative ids the keys compare as text
		// in id order; album 12 and track 345 give 00000000012-00000000345.
		this.key = String.format("%011d-%011d", this.albumContentsId ,this.contentsId);
	}
	
	public static List<MusicDownloadListBean> sortDownloadListBean(List<MusicDownloadListBean> list){
		// Sorts the given list in place, earliest enqueue time first, and returns that same list;
		// the sort is stable, so entries with equal times keep their prior order.
		Collections.sort(list,new Comparator<MusicDownloadListBean>() {
			@Override
			public int compare(MusicDownloadListBean arg0, MusicDownloadListBean arg1) {
				return new Long(arg0.getDownloadEnQueueDateLong()).compareTo(arg1.getDownloadEnQueueDateLong());
			}
		});

		return list;
	}

	public String getNumberTitle() {
		return numberTitle;
	}

	public void setNumberTitle(String numberTitle) {
		this.numberTitle = numberTitle;
	}

}
