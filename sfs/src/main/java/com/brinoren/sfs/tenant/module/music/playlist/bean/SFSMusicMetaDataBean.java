/*
 * Holds the metadata of one track as plain mutable fields, each with a getter and a setter, and no
 * logic beyond storing and returning values. MusicMetaData wraps an instance and forwards most of
 * its accessors here, so a value set through the wrapper lands in this bean; PlaylistManager
 * reaches playlistIndex the same way. Arrays and nested response objects are kept by reference, so
 * changing them through a returned reference changes this bean too.
 */
package com.brinoren.sfs.tenant.module.music.playlist.bean;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;

public class SFSMusicMetaDataBean {
    private String title;
    private String titleKana;
    private String artist;
    private String artistKana;
    private String copyright;
    /**
     * The int fields start at 0 when never set, so a 0 here cannot be told apart from an unset
     * value.
     */
    private int trackNo;
    private int composedContentsId;
    private int albumContentsId;
    private int trackContentsId;
    /**
     * MusicMetaData keeps its own playingTrackPosision and playingTrackDuration fields, so this
     * field and the next are not read or written through that wrapper.
     */
    private int playingTrackPosision;
    private int playingTrackDuration;
    /**
     * Three cover image URLs of different sizes, returned by MusicMetaData's getImageBigUrl,
     * getImageMidUrl and getImageSmallUrl.
     */
    private String image_big_url;
    private String image_mid_url;
    private String image_small_url;
    /**
     * Read through MusicMetaData.getDataPath as the track's data file path.
     */
    private String path;
    /**
     * Kept apart from playingTrackDuration; MusicMetaData.getDuration reads this field.
     */
    private int duration;
    private int playlistId;
    /**
     * Set by the PlaylistManager constructor, through MusicMetaData.setPlaylistIndex, to the
     * item's position in the list it was given; the third item gets 2.
     */
    private int playlistIndex;
    /**
     * MusicMetaData.getMusicAlbumInfo indexes the playlist array of this object, so it must be set
     * with a non-null playlist before that call.
     */
    private MusicPlaylistDetailResponseBean.Music_playlist_info music_playlist_info;
    private String albumTitle;
    private MusicPlaylistDetailResponseBean.contents_tag_list_info[] tag_list_infos;
    /**
     * These last four fields are boxed Integer values and an array, so they stay null until set,
     * unlike the int fields above.
     */
    private Integer iine_flg;
    private user_info[] iine_users;
    private Integer iine_count;
    private Integer sales_type;

    public String getTitle() {
        return title;
    }

    /**
     * Each setter stores the given value as is, with no null check, range check or copy.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleKana() {
        return titleKana;
    }

    public void setTitleKana(String titleKana) {
        this.titleKana = titleKana;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtistKana() {
        return artistKana;
    }

    public void setArtistKana(String artistKana) {
        this.artistKana = artistKana;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(int trackNo) {
        this.trackNo = trackNo;
    }

    public int getAlbumContentsId() {
        return albumContentsId;
    }

    public void setAlbumContentsId(int albumContentsId) {
        this.albumContentsId = albumContentsId;
    }

    public int getTrackContentsId() {
        return trackContentsId;
    }

    public void setTrackContentsId(int trackContentsId) {
        this.trackContentsId = trackContentsId;
    }

    public MusicPlaylistDetailResponseBean.Music_playlist_info getMusic_playlist_info() {
        return music_playlist_info;
    }

    public void setMusic_playlist_info(MusicPlaylistDetailResponseBean.Music_playlist_info music_playlist_info) {
        this.music_playlist_info = music_playlist_info;
    }

    public String getImage_big_url() {
        return image_big_url;
    }

    public void setImage_big_url(String image_big_url) {
        this.image_big_url = image_big_url;
    }

    public String getImage_mid_url() {
        return image_mid_url;
    }

    public void setImage_mid_url(String image_mid_url) {
        this.image_mid_url = image_mid_url;
    }

    public String getImage_small_url() {
        return image_small_url;
    }

    public void setImage_small_url(String image_small_url) {
        this.image_small_url = image_small_url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayingTrackDuration() {
        return playingTrackDuration;
    }

    public void setPlayingTrackDuration(int playingTrackDuration) {
        this.playingTrackDuration = playingTrackDuration;
    }

    public int getPlayingTrackPosision() {
        return playingTrackPosision;
    }

    public void setPlayingTrackPosision(int playingTrackPosision) {
        this.playingTrackPosision = playingTrackPosision;
    }

    public int getComposedContentsId() {
        return composedContentsId;
    }

    public void setComposedContentsId(int composedContentsId) {
        this.composedContentsId = composedContentsId;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public int getPlaylistIndex() {
        return playlistIndex;
    }

    /**
     * Overwritten whenever a PlaylistManager is built from a list that contains this track's
     * wrapper.
     */
    public void setPlaylistIndex(int playlistIndex) {
        this.playlistIndex = playlistIndex;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public MusicPlaylistDetailResponseBean.contents_tag_list_info[] getTag_list_infos() {
        return tag_list_infos;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show up here.
     */
    public void setTag_list_infos(MusicPlaylistDetailResponseBean.contents_tag_list_info[] tag_list_infos) {
        this.tag_list_infos = tag_list_infos;
    }

    public Integer getIine_flg() {
        return iine_flg;
    }

    public void setIine_flg(Integer iine_flg) {
        this.iine_flg = iine_flg;
    }

    public user_info[] getIine_users() {
        return iine_users;
    }

    /**
     * Stores the caller's array reference; MusicMetaData.setIine_users passes its argument
     * straight through.
     */
    public void setIine_users(user_info[] iine_users) {
        this.iine_users = iine_users;
    }

    public Integer getIine_count() {
        return iine_count;
    }

    public void setIine_count(Integer iine_count) {
        this.iine_count = iine_count;
    }

    public Integer getSales_type() {
        return sales_type;
    }

    public void setSales_type(Integer sales_type) {
        this.sales_type = sales_type;
    }
}
