/*
 * Builds parcelable track metadata records from several response shapes and from an existing
 * MusicMetaData, copying fields through the inherited setters of SFSMusicMetaDataBean. Each
 * constructor maps one source type, and fields a source lacks are either set to fixed defaults or
 * left as the superclass leaves them. The Parcel constructor and writeToParcel share one fixed
 * field order, which lets a record cross between Android components; the tag list and Iine user
 * arrays go through Java serialization inside the parcel.
 */
package com.brinoren.sfs.tenant.module.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.module.music.playlist.bean.SFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.music.playlist.data.MusicMetaData;

public class ParcelableSFSMusicMetaDataBean extends SFSMusicMetaDataBean implements Parcelable  {

	/**
	 * Maps a playlist entry: track text, track number, track id, Iine data and sales type come
	 * from the nested track info, album id, title and images from the entry itself, and the
	 * playlist id from the caller. Duration, playback state and playlist index are not set here.
	 */
	public ParcelableSFSMusicMetaDataBean(MusicPlaylistDetailResponseBean.Music_album_info info,int playlist_id) {
		this.setTitle(info.getTrack_info().getTitle());
		this.setTitleKana(info.getTrack_info().getTitle_kn());
		this.setArtist(info.getTrack_info().getArtist());
		this.setArtistKana(info.getTrack_info().getArtist_kn());
		this.setCopyright(info.getTrack_info().getCopyright_text());
		this.setTrackNo(info.getTrack_info().getTrack_no());
		this.setComposedContentsId(info.getComposed_contents_id());
		this.setTrackContentsId(info.getTrack_info().getContents_id());
		this.setAlbumContentsId(info.getContents_id());
		this.setAlbumTitle(info.getTitle());
		this.setImage_big_url(info.getImage_big_url());
		this.setImage_mid_url(info.getImage_mid_url());
		this.setImage_small_url(info.getImage_small_url());
		this.setPlaylistId(playlist_id);
        this.setTag_list_infos(info.getTrack_info().getContents_tag_list_info());
		this.setIine_flg(info.getTrack_info().getIine_flg());
		this.setIine_users(info.getTrack_info().getIine_users());
		this.setIine_count(info.getTrack_info().getIine_count());
		this.setSales_type(info.getTrack_info().getSales_type());
	}

	/**
	 * Maps an album detail using only the first element of its track array; an empty array throws
	 * ArrayIndexOutOfBoundsException. Unlike the playlist mapping, sales type is read from the
	 * album level and duration is forced to 0.
	 */
	public ParcelableSFSMusicMetaDataBean(MusicAlbumDetailResponseBean.Music_album_detail_info info) {
		this.setTitle(info.getTrack_info()[0].getTitle());
		this.setTitleKana(info.getTrack_info()[0].getTitle_kn());
		this.setArtist(info.getTrack_info()[0].getArtist());
		this.setArtistKana(info.getTrack_info()[0].getArtist_kn());
		this.setCopyright(info.getTrack_info()[0].getCopyright_text());
		this.setTrackNo(info.getTrack_info()[0].getTrack_no());
		this.setComposedContentsId(info.getComposed_contents_id());
		this.setTrackContentsId(info.getTrack_info()[0].getContents_id());
		this.setAlbumContentsId(info.getContents_id());
		this.setAlbumTitle(info.getTitle());
		this.setImage_big_url(info.getImage_big_url());
		this.setImage_mid_url(info.getImage_mid_url());
		this.setImage_small_url(info.getImage_small_url());
		this.setDuration(0);
        this.setTag_list_infos(info.getTrack_info()[0].getContents_tag_list_info());
		this.setIine_flg(info.getTrack_info()[0].getIine_flg());
		this.setIine_users(info.getTrack_info()[0].getIine_users());
		this.setIine_count(info.getTrack_info()[0].getIine_count());
		this.setSales_type(info.getSales_type());
	}

	/**
	 * Maps a delivery confirmation, whose track info offers getCopyright in place of
	 * getCopyright_text. It carries no tag or Iine data, so those are cleared to null and 0, and
	 * duration is set to 0; sales type comes from the track.
	 */
	public ParcelableSFSMusicMetaDataBean(ConfirmDeliveryMusicTrackResponseBean.Music_album_info info) {
		this.setTitle(info.getTrack_info().getTitle());
		this.setTitleKana(info.getTrack_info().getTitle_kn());
		this.setArtist(info.getTrack_info().getArtist());
		this.setArtistKana(info.getTrack_info().getArtist_kn());
		this.setCopyright(info.getTrack_info().getCopyright());
		this.setTrackNo(info.getTrack_info().getTrack_no());
		this.setComposedContentsId(info.getComposed_contents_id());
		this.setTrackContentsId(info.getTrack_info().getContents_id());
		this.setAlbumContentsId(info.getContents_id());
		this.setAlbumTitle(info.getTitle());
		this.setImage_big_url(info.getImage_big_url());
		this.setImage_mid_url(info.getImage_mid_url());
		this.setImage_small_url(info.getImage_small_url());
		this.setDuration(0);
        this.setTag_list_infos(null);
		this.setIine_flg(0);
		this.setIine_users(null);
		this.setIine_count(0);
		this.setSales_type(info.getTrack_info().getSales_type());
	}

	/**
	 * Copies from in-app metadata, the only mapping that carries playback state: playing track
	 * duration, position, playlist id and playlist index. Duration itself is not copied.
	 */
	public ParcelableSFSMusicMetaDataBean(MusicMetaData music_info) {
		this.setTitle(music_info.getTitle());
		this.setTitleKana(music_info.getTitleKana());
		this.setArtist(music_info.getArtist());
		this.setArtistKana(music_info.getArtistKana());
		this.setCopyright(music_info.getCopyright());
		this.setComposedContentsId(music_info.getComposedContentsId());
		this.setTrackNo(music_info.getTrackNo());
		this.setTrackContentsId(music_info.getTrackContentsId());
		this.setAlbumContentsId(music_info.getAlbumContentsId());
		this.setAlbumTitle(music_info.getAlbumTitle());
		this.setImage_big_url(music_info.getImageBigUrl());
		this.setImage_mid_url(music_info.getImageMidUrl());
		this.setImage_small_url(music_info.getImageSmallUrl());
		this.setPlayingTrackDuration(music_info.getPlayingTrackDuration());
		this.setPlayingTrackPosision(music_info.getPlayingTrackPosision());
		this.setPlaylistId(music_info.getPlaylistId());
		this.setPlaylistIndex(music_info.getPlaylistIndex());
        this.setTag_list_infos(music_info.getTag_list_infos());
		this.setIine_flg(music_info.getIine_flg());
		this.setIine_users(music_info.getIine_users());
		this.setIine_count(music_info.getIine_count());
		this.setSales_type(music_info.getSales_type());
	}

    protected ParcelableSFSMusicMetaDataBean(Parcel in) {
		// Reads in the exact sequence writeToParcel uses; album title comes after playlist index,
		// not beside the other titles, and must stay there in both methods.
		this.setTitle(in.readString());
		this.setTitleKana(in.readString());
		this.setArtist(in.readString());
		this.setArtistKana(in.readString());
		this.setCopyright(in.readString());
		this.setTrackNo(in.readInt());
		this.setComposedContentsId(in.readInt());
		this.setTrackContentsId(in.readInt());
		this.setAlbumContentsId(in.readInt());
		this.setImage_big_url(in.readString());
		this.setImage_mid_url(in.readString());
		this.setImage_small_url(in.readString());
		this.setDuration(in.readInt());
		this.setPlayingTrackDuration(in.readInt());
		this.setPlayingTrackPosision(in.readInt());
		this.setPlaylistId(in.readInt());
		this.setPlaylistIndex(in.readInt());
		this.setAlbumTitle(in.readString());
        // Both arrays were written with writeSerializable, so they are read back the same way and
        // cast to their array types; the cast fails with ClassCastException if the written object
        // is of another type.
        this.setTag_list_infos((MusicPlaylistDetailResponseBean.contents_tag_list_info[])in.readSerializable());
		this.setIine_flg(in.readInt());
		this.setIine_users((user_info[])in.readSerializable());
		this.setIine_count(in.readInt());
		this.setSales_type(in.readInt());
    }

    /**
     * Lets Android rebuild instances and typed arrays of this class from a parcel through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ParcelableSFSMusicMetaDataBean> CREATOR = new Parcelable.Creator<ParcelableSFSMusicMetaDataBean>() {
        @Override
        public ParcelableSFSMusicMetaDataBean createFromParcel(Parcel in) {
            return new ParcelableSFSMusicMetaDataBean(in);
        }

        @Override
        public ParcelableSFSMusicMetaDataBean[] newArray(int size) {
            return new ParcelableSFSMusicMetaDataBean[size];
        }
    };

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here defines the parcel layout; each write pairs with the read at the same
		// position in the Parcel constructor.
		dest.writeString(this.getTitle());
		dest.writeString(this.getTitleKana());
		dest.writeString(this.getArtist());
		dest.writeString(this.getArtistKana());
		dest.writeString(this.getCopyright());
		dest.writeInt(this.getTrackNo());
		dest.writeInt(this.getComposedContentsId());
		dest.writeInt(this.getTrackContentsId());
		dest.writeInt(this.getAlbumContentsId());
		dest.writeString(this.getImage_big_url());
		dest.writeString(this.getImage_mid_url());
		dest.writeString(this.getImage_small_url());
		dest.writeInt(this.getDuration());
		dest.writeInt(this.getPlayingTrackDuration());
		dest.writeInt(this.getPlayingTrackPosision());
		dest.writeInt(this.getPlaylistId());
		dest.writeInt(this.getPlaylistIndex());
		dest.writeString(this.getAlbumTitle());
        dest.writeSerializable(this.getTag_list_infos());
		dest.writeInt(this.getIine_flg());
        dest.writeSerializable(this.getIine_users());
		dest.writeInt(this.getIine_count());
		dest.writeInt(this.getSales_type());
	}

}
