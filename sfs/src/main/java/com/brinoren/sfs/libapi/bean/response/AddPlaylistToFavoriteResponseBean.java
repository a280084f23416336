/*
 * Maps the response to adding a playlist to favorites. The header and status checks come from
 * BaseResponseBean, and data holds only the playlist ID.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * プレイリストお気に入り登録レスポンスBean
 */
public class AddPlaylistToFavoriteResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 4760942443807643877L;

    /**
     * Null until setData is called, so check it before calling getPlaylist_id.
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing response instance.
     */
    public static class DataAttr {

        /**
         * プロパティ:プレイリストID
         */
        private String playlist_id;

        /**
         * プロパティ:プレイリストID
         */
        public String getPlaylist_id() {
            return playlist_id;
        }

        /**
         * プロパティ:プレイリストID
         */
        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }
    }


}
