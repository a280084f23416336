/*
 * Wraps one SFSMusicMetaDataBean to present a track through the MetaData interface and extra
 * accessors. Nearly every getter and setter forwards to the wrapped bean, so writes go straight
 * into it and anyone else holding that bean sees them. Only the playing position and playing
 * duration live in this object's own fields, starting at 0, separate from the bean's fields of the
 * same names. getMusicAlbumInfo reaches through the bean's playlist info into its array of album
 * entries.
 */
package com.brinoren.sfs.tenant.module.music.playlist.data;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.module.music.playlist.bean.SFSMusicMetaDataBean;

/**
 * 音楽再生リストのメタ情報を定義するクラスを
 *
 *
 */
public class MusicMetaData implements MetaData {
    /**
     * Held by reference, not copied; if it is null, every forwarding call throws
     * NullPointerException.
     */
    private SFSMusicMetaDataBean data;
    /**
     * Changed only through this class's setters; the bean's playingTrackPosision is neither read
     * nor updated.
     */
    private int playingTrackPosision;
    private int playingTrackDuration;

    /**
     * No check or copy is done here, so the wrapper and the caller share one bean.
     */
    public MusicMetaData(SFSMusicMetaDataBean data) {
        this.data = data;
    }

    /**
     * MetaDataインターフェースのメソッドのオーバライド
     *
     */
    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getTitleKana() {
        return data.getTitleKana();
    }

    @Override
    public String getArtist() {
        return data.getArtist();
    }

    @Override
    public String getArtistKana() {
        return data.getArtistKana();
    }

    public String getCopyright() {
        return data.getCopyright();
    }

    /**
     * PlaylistManager.setNormalPlaylist matches tracks by this number, so two tracks with the same
     * number are treated as one there.
     */
    public int getTrackNo() {
        return data.getTrackNo();
    }

    public int getComposedContentsId() {
        return data.getComposedContentsId();
    }

    public int getAlbumContentsId() {
        return data.getAlbumContentsId();
    }

    public int getTrackContentsId() {
        return data.getTrackContentsId();
    }

    /**
     * ビッグカバー画像のURL
     *
     */
    public String getImageBigUrl() {
        return data.getImage_big_url();
    }

    /**
     * 中カバー画像のURL
     *
     */
    public String getImageMidUrl() {
        return data.getImage_mid_url();
    }

    /**
     * 小カバー画像のURL
     *
     */
    public String getImageSmallUrl() {
        return data.getImage_small_url();
    }

    /**
     * 楽曲データファイルのパス
     *
     */
    public String getDataPath() {
        return data.getPath();
    }


    /**
     * 楽曲の情報を取得
     *
     */
    public MusicPlaylistDetailResponseBean.Music_album_info getMusicAlbumInfo(int index) {
        // The index is into the bean's playlist array, not the track's playlistIndex; an index
        // outside that array throws ArrayIndexOutOfBoundsException, and a null playlist info
        // throws NullPointerException.
        return data.getMusic_playlist_info().getPlaylist()[index];
    }


    /**
     * 楽曲の再生時間
     *
     */
    public int getDuration() {
        return data.getDuration();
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

    /**
     * 再生中する楽曲プレイリストＩＤを取得
     *
     */
    public int getPlaylistId() {
        return data.getPlaylistId();
    }

    /**
     * 再生中する楽曲プレイリストＩＤをセット
     *
     */
    public void setPlaylistId(int playlistId) {
        // Writes into the bean, so the change is shared with every holder of it.
        data.setPlaylistId(playlistId);
    }

    /**
     * 再生中する楽曲プレイリストインデックスを取得
     *
     */
    @Override
    public int getPlaylistIndex() {
        return data.getPlaylistIndex();
    }

    /**
     * 再生中する楽曲プレイリストインデックスをセット
     *
     */
    @Override
    public void setPlaylistIndex(int playlistIndex) {
        // PlaylistManager's constructor calls this with each item's list position, replacing any
        // earlier value in the bean.
        data.setPlaylistIndex(playlistIndex);
    }


    /**
     * アルバム名
     *
     */
    public String getAlbumTitle() {
        return data.getAlbumTitle();
    }

    /**
     * アルバム名セット
     *
     */
    public void setAlbumTitle(String albumTitle) {
        data.setAlbumTitle(albumTitle);
    }

    /**
     * コンテンツタグ
     *
     */
    public  MusicPlaylistDetailResponseBean.contents_tag_list_info[] getTag_list_infos() {
        return data.getTag_list_infos();
    }

    /**
     * コンテンツタグセット
     *
     */
    public void setTag_list_infos(MusicPlaylistDetailResponseBean.contents_tag_list_info[] tag_list_infos) {
        data.setTag_list_infos(tag_list_infos);
    }
    /**
     * いいねフラグ
     *
     */
    public Integer getIine_flg() {
        return data.getIine_flg();
    }

    /**
     * いいねフラグセット
     *
     */
    public void setIine_flg(Integer iine_flg) {
        data.setIine_flg(iine_flg);
    }
    /**
     * いいね位置する会員リスト
     *
     */
    public user_info[] getIine_users() {
        return data.getIine_users();
    }

    /**
     * いいね位置する会員リストセット
     *
     */
    public void setIine_users(user_info[] contents_users) {
        // The argument is stored as the bean's iine_users array by reference.
        data.setIine_users(contents_users);
    }

    /**
     * 音楽アルバムのいいね数
     *
     */
    public Integer getIine_count() {
        return data.getIine_count();
    }

    /**
     * 音楽アルバムのいいね数セット
     *
     */
    public void setIine_count(Integer iine_count) {
        data.setIine_count(iine_count);
    }

    /**
     * 音楽アルバムの販売タイプ
     *
     */
    public Integer getSales_type() {
        // Only a getter exists here; the value comes from whatever was set on the bean.
        return data.getSales_type();
    }
}
