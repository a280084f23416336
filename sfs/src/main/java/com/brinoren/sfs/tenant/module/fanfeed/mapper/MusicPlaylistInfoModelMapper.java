/*
 * Converts a feed detail's music playlist info into a MusicPlaylistInfoModel.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.MusicPlaylistInfoModel;

public class MusicPlaylistInfoModelMapper {
    public static MusicPlaylistInfoModel transform(
            final FCTFeedDetailResponseBean.Music_playlist_info bean
    ){
        // A null bean gives null; otherwise a missing playlist id becomes -1 and a missing name or
        // comment becomes an empty string.
        return ((bean != null)
            ? MusicPlaylistInfoModel.builder()
            .playlist_id(bean.getPlaylist_id() == null ? -1 : bean.getPlaylist_id())
            .playlist_name(bean.getPlaylist_name() == null ? "" : bean.getPlaylist_name())
            .playlist_comment(bean.getPlaylist_comment() != null ? bean.getPlaylist_comment() : "")
            .build() : null);
    }
}
