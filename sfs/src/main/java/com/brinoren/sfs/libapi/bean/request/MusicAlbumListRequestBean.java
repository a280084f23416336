/*
 * Describes a GET call to the getMusicAlbumList endpoint with genre IDs, a paging start number and
 * count, and content IDs to exclude. The two list values are String arrays, so one request can
 * hold several genres or excluded IDs.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MusicAlbumListRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 1340548169194207324L;
    private String[] genre_id;
    private Integer start_no;
    private Integer count;
    private String[] exclude_contents_ids;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMusicAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    public String[] getGenre_id() {
        return genre_id;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show through the
     * getter.
     */
    public void setGenre_id(String[] genre_id) {
        this.genre_id = genre_id;
    }

    public Integer getStart_no() {
        return start_no;
    }

    public void setStart_no(Integer start_no) {
        this.start_no = start_no;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String[] getExclude_contents_ids() {
        return exclude_contents_ids;
    }

    /**
     * As with the genre IDs, the array is stored by reference.
     */
    public void setExclude_contents_ids(String[] exclude_contents_ids) {
        this.exclude_contents_ids = exclude_contents_ids;
    }

}
