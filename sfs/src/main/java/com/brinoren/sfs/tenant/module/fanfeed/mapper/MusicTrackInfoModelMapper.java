/*
 * Converts a feed detail's music track info into a MusicTrackInfoModel.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.MusicTrackInfoModel;

public class MusicTrackInfoModelMapper {
    public static MusicTrackInfoModel transform(
            final FCTFeedDetailResponseBean.Music_track_info bean
    ){
        // A null bean gives null; otherwise missing album and track titles become empty strings.
        return ((bean != null)
            ? MusicTrackInfoModel.builder()
            .album_title(bean.getAlbum_title() == null ? "" : bean.getAlbum_title())
            .track_title(bean.getTrack_title() != null ? bean.getTrack_title() : "")
            .build() : null);
    }
}
