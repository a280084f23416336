/*
 * Converts a feed detail's movie play info into a MoviePlayInfoModel, replacing null numbers with
 * zero defaults.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.MoviePlayInfoModel;

public class MoviePlayInfoModelMapper {

    /**
     * Fallbacks for the nullable numeric fields and the free flag.
     */
    private static final int DEFAULT_CONTENTS_ID = 0;
    private static final int DEFAULT_START_SEC = 0;
    private static final int DEFAULT_DURATION = 0;
    private static final boolean DEFAULT_FREE_FLAG = false;
    private static final int DEFAULT_SERIES_CONTENTS_ID = 0;

    public static MoviePlayInfoModel transform(
            final FCTFeedDetailResponseBean.Movie_play_info bean
    ){
        // A null bean gives null. Free is true only when the flag equals 1, so a flag of 0 or 2
        // gives false and a null flag falls back to false. Movie id, episode title and series name
        // are passed through unchanged.
        return ((bean != null)
            ? MoviePlayInfoModel.builder()
            .contentsId     (bean.getContents_id() != null ? bean.getContents_id() : DEFAULT_CONTENTS_ID)
            .movieId        (bean.getMovie_id())
            .startSec       (bean.getStart_sec() != null ? bean.getStart_sec() : DEFAULT_START_SEC)
            .duration       (bean.getDuration() != null ? bean.getDuration() : DEFAULT_DURATION)
            .freeFlag       ((bean.getFree_flg() != null) ? bean.getFree_flg() == 1 : DEFAULT_FREE_FLAG)
            .episodeTitle   (bean.getEpisode_title())
            .seriesName     (bean.getSeries_name())
            .seriesContentsId(bean.getSeries_contents_id() != null ? bean.getSeries_contents_id() :  DEFAULT_SERIES_CONTENTS_ID)
            .build() : null);
    }
}
