/*
 * Carries the GetDeliveryMovieListV2 result. The data object holds an array of movie entries with
 * an Integer total, both null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetDeliveryMovieListV2 API
 */
public class GetDeliveryMovieListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 5484742692404553221L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * The property is named movie_info but holds an array of movie, not of movie_info, which
         * GetContentsListV2ResponseBean uses for its movie_info_list.
         */
        private movie[] movie_info;
        private Integer total_count;

        public movie[] getMovie_info() {
            return movie_info;
        }

        public void setMovie_info(movie[] movie_info) {
            this.movie_info = movie_info;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
