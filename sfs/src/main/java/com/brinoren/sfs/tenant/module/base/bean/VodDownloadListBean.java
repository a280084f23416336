/*
 * Holds one video download entry: content id, title, the episode record it belongs to, image
 * links, progress, status, display order, two int flags, dates and a key. It moves between Android
 * components through writeToParcel and the Parcel constructor, which must agree on field order,
 * and the episode record travels inside the parcel as a length-prefixed byte array made by
 * RenewalUtil. The key is rebuilt from content id and episode id whenever getKey runs, and a
 * static helper orders lists by enqueue time.
 */
package com.brinoren.sfs.tenant.module.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VodDownloadListBean implements Parcelable, Serializable {

	/**
	 * Version id checked when a Java-serialized instance is read; a mismatch makes reading fail.
	 */
	private static final long serialVersionUID = 2682221060133849654L;

	public static final Parcelable.Creator<VodDownloadListBean> CREATOR
			= new Parcelable.Creator<VodDownloadListBean>() {
		public VodDownloadListBean createFromParcel(Parcel in) {
			return new VodDownloadListBean(in);
		}

		public VodDownloadListBean[] newArray(int size) {
			return new VodDownloadListBean[size];
		}
	};

	private int contentsId;
	private String movieTitle;
	private MovieDetailResponseBean.Episode_list_info episode_list_info;
	private String seriesImageUrl;
	private String episodeImageUrl;
	private int progress;
	private int status;
	private int displayOrder;
	private int isExternal;
	private int isWifiOnly;
	private String downloadDate;
	private String key;
	private long downloadEnQueueDateLong;
	private long viewingLimitDate;

	/**
	 * Parcel用コンストラクタ
	 */
	private VodDownloadListBean(Parcel in) {
		this.contentsId = in.readInt();
		this.movieTitle = in.readString();
		// The byte count written first sizes the buffer, because readByteArray fills a
		// caller-supplied array and needs its length to match what was written.
		int readInt = in.readInt();
		byte[] b = new byte[readInt];
		in.readByteArray(b);
		// Turns the bytes back into the episode record; the cast relies on writeToParcel having
		// produced them from an Episode_list_info.
		this.episode_list_info = (MovieDetailResponseBean.Episode_list_info) RenewalUtil.deSerialize(b);
		this.seriesImageUrl = in.readString();
		this.episodeImageUrl = in.readString();
		this.progress = in.readInt();
		this.status = in.readInt();
		this.displayOrder = in.readInt();
		this.isExternal = in.readInt();
		this.isWifiOnly = in.readInt();
		this.downloadDate = in.readString();
		// viewingLimitDate sits between downloadDate and key in the parcel, unlike the field
		// declarations; the write side uses the same order.
		this.viewingLimitDate = in.readLong();
		this.key = in.readString();
		this.downloadEnQueueDateLong = in.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.contentsId);
		dest.writeString(this.movieTitle);
		// The episode record is packed with RenewalUtil and its length written ahead of the bytes;
		// both steps pair with the reads at the same position in the Parcel constructor.
		byte[] b = RenewalUtil.serialize(this.episode_list_info);
		dest.writeInt(b.length);
		dest.writeByteArray(b);
		dest.writeString(this.seriesImageUrl);
		dest.writeString(this.episodeImageUrl);
		dest.writeInt(this.progress);
		dest.writeInt(this.status);
		dest.writeInt(this.displayOrder);
		dest.writeInt(this.isExternal);
		dest.writeInt(this.isWifiOnly);
		dest.writeString(this.downloadDate);
		dest.writeLong(this.viewingLimitDate);
		dest.writeString(this.key);
		dest.writeLong(this.downloadEnQueueDateLong);
	}

	public VodDownloadListBean(){
		super();
	}

	public int getContentsId() {
		return contentsId;
	}

	public void setContentsId(int contentsId) {
		this.contentsId = contentsId;
	}

	public String getMovieTitle() {
		return movieTitle;
	}

	public void setMovieTitle(String movieTitle) {
		this.movieTitle = movieTitle;
	}

	public MovieDetailResponseBean.Episode_list_info getEpisode_list_info() {
		return episode_list_info;
	}

	public void setEpisode_list_info(MovieDetailResponseBean.Episode_list_info episode_list_info) {
		this.episode_list_info = episode_list_info;
	}

	public String getSeriesImageUrl() {
		return seriesImageUrl;
	}

	public void setSeriesImageUrl(String seriesImageUrl) {
		this.seriesImageUrl = seriesImageUrl;
	}

	public String getEpisodeImageUrl() {
		return episodeImageUrl;
	}

	public void setEpisodeImageUrl(String episodeImageUrl) {
		this.episodeImageUrl = episodeImageUrl;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public int getIsExternal() {
		return isExternal;
	}

	public void setIsExternal(int isExternal) {
		this.isExternal = isExternal;
	}

	public int getIsWifiOnly() {
		return isWifiOnly;
	}

	public void setIsWifiOnly(int isWifiOnly) {
		this.isWifiOnly = isWifiOnly;
	}

	public long getDownloadEnQueueDateLong() {
		return downloadEnQueueDateLong;
	}

	public void setDownloadEnQueueDateLong(long downloadEnQueueDateLong) {
		this.downloadEnQueueDateLong = downloadEnQueueDateLong;
	}

	public String getDownloadDate() {
		return downloadDate;
	}

	public void setDownloadDate(String downloadDate) {
		this.downloadDate = downloadDate;
	}

	public long getViewingLimitDate() {
		return viewingLimitDate;
	}

	public void setViewingLimitDate(long viewingLimitDate) {
		this.viewingLimitDate = viewingLimitDate;
	}

	public String getKey() {
		// Recomputes and stores the key on every call, so episode_list_info must be set, or
		// calling getContents_id on null throws NullPointerException. The stored key, and so what
		// writeToParcel sends, changes only when this runs.
		key = getVodDownloadKey(contentsId, episode_list_info.getContents_id());
		return key;
	}

	/**
	 * Shared format for video keys, usable without a bean: each id zero-padded to 11 digits,
	 * contentsId first, so contentsId 7 and episode 42 give 00000000007-00000000042.
	 */
	public static String getVodDownloadKey(int contentsId, int episodeContentsId) {
		return String.format("%011d-%011d", contentsId, episodeContentsId);
	}

	public static List<VodDownloadListBean> sortDownloadListBean(List<VodDownloadListBean> list) {
		// Sorts in place by enqueue time, oldest first, and returns the same list; ties keep their
		// order because the sort is stable.
		Collections.sort(list, new Comparator<VodDownloadListBean>() {
			@Override
			public int compare(VodDownloadListBean arg0, VodDownloadListBean arg1) {
				return new Long(arg0.getDownloadEnQueueDateLong()).compareTo(arg1.getDownloadEnQueueDateLong());
			}
		});

		return list;
	}
}
