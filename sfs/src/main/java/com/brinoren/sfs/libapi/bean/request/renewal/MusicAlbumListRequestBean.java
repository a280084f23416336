/*
 * Builds a GET request for the getMusicAlbumList endpoint with a genre ID string and three int
 * values for item sequence and paging. The ints cannot be null and read as 0 until set, while
 * genre_id stays null.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class MusicAlbumListRequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4324183383461787708L;
    /**
     * ジャンルID
     */
    private String genre_id;
    /**
     * 日付連番
     */
    private int item_seq;
    /**
     * ページ番号
     */
    private int page_no;
    /**
     * ページサイズ
     */
    private int page_size;

    /**
     * No v2 segment: getMusicAlbumList follows Property's version directly, and none of the four
     * fields appears in the URI.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/getMusicAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(String genre_id) {
        this.genre_id = genre_id;
    }

    /**
     * Returns 0 if setPage_no was never called, since page_no is a primitive.
     */
    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getItem_seq() {
        return item_seq;
    }

    public void setItem_seq(int item_seq) {
        this.item_seq = item_seq;
    }
}
