/*
 * Describes a GET call to the getMusicFavoritePlaylistList endpoint, paged by a start number and a
 * count. Both are boxed values that stay null until set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MusicFavoritePlaylistListRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -8858004083342369055L;
    private Integer start_no;
    private Integer count;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMusicFavoritePlaylistList", Property.getApiUrlScheme(),
                Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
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

}
