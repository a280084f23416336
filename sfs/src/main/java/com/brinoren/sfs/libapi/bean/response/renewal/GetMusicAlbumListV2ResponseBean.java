/*
 * Holds a music album list: DataAttr pairs an array of music items with a boxed total count, and
 * the outer bean stores only that DataAttr.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetMusicAlbumListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8253106637221463718L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * The array is stored by reference without a copy and is null until set; total_count may
         * exceed its length, since nothing here compares them.
         */
        private music[] music_album_list_info;
        private Integer total_count;

        public music[] getMusic_album_list_info() {
            return music_album_list_info;
        }

        public void setMusic_album_list_info(music[] music_album_list_info) {
            this.music_album_list_info = music_album_list_info;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

}
