/*
 * Makes the album info from a ConfirmDeliveryMusicTrackResponseBean Parcelable, so it can be
 * passed between Android components. One constructor copies all 18 fields from an existing
 * Music_album_info through its getters and setters. writeToParcel and the protected Parcel
 * constructor write and read the same fields in the same order. CREATOR connects that constructor
 * to Parcel.
 */
package com.brinoren.sfs.tenant.module.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;

/**
 * ConfirmDeliveryMusicTrackResponseBeanのMusic_album_infoのサブクラスで
 * Parcelableに対応させたもの
 */
public class MusicAlbumInfoBean extends ConfirmDeliveryMusicTrackResponseBean.Music_album_info implements Parcelable {

    /**
     * Reached only through CREATOR. Each value is read in the order writeToParcel wrote it, and
     * any mismatch shifts every later field.
     */
    protected MusicAlbumInfoBean(Parcel in){
        this.setContents_id(in.readInt());
        this.setImage_big_url(in.readString());
        this.setImage_mid_url(in.readString());
        this.setImage_small_url(in.readString());
        this.setTitle(in.readString());
        this.setTitle_kn(in.readString());
        this.setArtist(in.readString());
        this.setArtist_kn(in.readString());
        this.setCaption(in.readString());
        this.setLabel_nm(in.readString());
        this.setCopyright(in.readString());
        this.setMaster_license(in.readString());
        this.setCondition(in.readInt());
        this.setPublish_start_date(in.readString());
        this.setPublish_end_date(in.readString());
        this.setUnlimited_viewing_flg(in.readInt());
        // readValue needs a class loader that can find the track detail type to rebuild the
        // object; the result is cast back to that type.
        this.setTrack_info((ConfirmDeliveryMusicTrackResponseBean.Music_track_detail_info)in.readValue(ConfirmDeliveryMusicTrackResponseBean.Music_track_detail_info.class.getClassLoader()));
        // readValue returns the boxed Integer, or null if null was written, so a missing id
        // survives the round trip.
        this.setComposed_contents_id((Integer)in.readValue(Integer.class.getClassLoader()));
    }

    public static final Parcelable.Creator<MusicAlbumInfoBean> CREATOR =
            new Parcelable.Creator<MusicAlbumInfoBean>() {
                public MusicAlbumInfoBean createFromParcel(Parcel in) {
                    return new MusicAlbumInfoBean(in);
                }

                public MusicAlbumInfoBean[] newArray(int size) {
                    return new MusicAlbumInfoBean[size];
                }
            };

    /**
     * Turns a plain response object into this Parcelable form by copying each of its 18 fields
     * through the setters.
     */
    public MusicAlbumInfoBean(ConfirmDeliveryMusicTrackResponseBean.Music_album_info musicAlbumInfo){
        this.setContents_id(musicAlbumInfo.getContents_id());
        this.setImage_big_url(musicAlbumInfo.getImage_big_url());
        this.setImage_mid_url(musicAlbumInfo.getImage_mid_url());
        this.setImage_small_url(musicAlbumInfo.getImage_small_url());
        this.setTitle(musicAlbumInfo.getTitle());
        this.setTitle_kn(musicAlbumInfo.getTitle_kn());
        this.setArtist(musicAlbumInfo.getArtist());
        this.setArtist_kn(musicAlbumInfo.getArtist_kn());
        this.setCaption(musicAlbumInfo.getCaption());
        this.setLabel_nm(musicAlbumInfo.getLabel_nm());
        this.setCopyright(musicAlbumInfo.getCopyright());
        this.setMaster_license(musicAlbumInfo.getMaster_license());
        this.setCondition(musicAlbumInfo.getCondition());
        this.setPublish_start_date(musicAlbumInfo.getPublish_start_date());
        this.setPublish_end_date(musicAlbumInfo.getPublish_end_date());
        this.setUnlimited_viewing_flg(musicAlbumInfo.getUnlimited_viewing_flg());
        this.setTrack_info(musicAlbumInfo.getTrack_info());
        this.setComposed_contents_id(musicAlbumInfo.getComposed_contents_id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matches the Parcel constructor field for field. The last two values go through
        // writeValue, which only works if the track info object is of a type Parcel can write,
        // such as Parcelable or Serializable.
        dest.writeInt(this.getContents_id());
        dest.writeString(this.getImage_big_url());
        dest.writeString(this.getImage_mid_url());
        dest.writeString(this.getImage_small_url());
        dest.writeString(this.getTitle());
        dest.writeString(this.getTitle_kn());
        dest.writeString(this.getArtist());
        dest.writeString(this.getArtist_kn());
        dest.writeString(this.getCaption());
        dest.writeString(this.getLabel_nm());
        dest.writeString(this.getCopyright());
        dest.writeString(this.getMaster_license());
        dest.writeInt(this.getCondition());
        dest.writeString(this.getPublish_start_date());
        dest.writeString(this.getPublish_end_date());
        dest.writeInt(this.getUnlimited_viewing_flg());
        // track_infoはオブジェクトのまま書き込む
        dest.writeValue(this.getTrack_info());
        // composed_contents_idもオブジェクトのまま書き込む(nullはnullのまま戻る)
        dest.writeValue(this.getComposed_contents_id());
    }
}
