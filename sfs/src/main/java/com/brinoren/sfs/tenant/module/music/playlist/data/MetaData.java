package com.brinoren.sfs.tenant.module.music.playlist.data;

/**
 * MetaDataインターフェースのメソッド
 *
 *
 */
public interface MetaData {
    /**
     * 楽曲名取得
     * @return
     */
    public String getTitle();
    /**
     * 楽曲名（カナ）取得
     * @return
     */
    public String getTitleKana();
    /**
     * アーティスト名取得
     * @return String
     */
    public String getArtist();
    /**
     * アーティスト名（カナ）取得
     * @return String
     */
    public String getArtistKana();

    /**
     * 再生中する楽曲プレイリストインデックスを取得
     *
     */
    public int getPlaylistIndex();

    /**
     * 再生中する楽曲プレイリストインデックスをセット
     *
     */
    public void setPlaylistIndex(int playlistIndex);
}
