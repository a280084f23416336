/*
 * Converts a detail response's book-play entry into a BookPlayInfoModel, filling in 0 for a
 * missing start page or free flag. A null entry gives a null model.
 */
package com.brinoren.sfs.tenant.module.fanfeed.mapper;

import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.tenant.module.fanfeed.model.BookPlayInfoModel;

public class BookPlayInfoModelMapper {

    public static final int DEFAULT_START_PAGE = 0;
    public static final int DEFAULT_FREE_FLAG = 0;

    public static BookPlayInfoModel transform(FCTFeedDetailResponseBean.Book_play_info book_play_info) {
        // A null input gives null rather than an empty model, so callers such as
        // FanfeedDetailModelMapper can pass the absent case straight through.
        return null != book_play_info ? BookPlayInfoModel.builder()
                .seriesName(book_play_info.getSeries_name())
                .episodeTitle(book_play_info.getEpisode_title())
                .startPage(book_play_info.getStart_page() != null ? book_play_info.getStart_page() : DEFAULT_START_PAGE)
                .freeFlag(book_play_info.getFree_flg() != null ? book_play_info.getFree_flg() : DEFAULT_FREE_FLAG)
                .build() : null;
    }
}
