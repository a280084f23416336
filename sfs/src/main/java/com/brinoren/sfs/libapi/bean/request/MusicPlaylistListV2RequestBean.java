/*
 * Describes a GET call to the v2 getMusicPlaylistList endpoint. It pages by page number and page
 * size rather than by a start number and a count, and takes an official flag as a third value. All
 * three are boxed Integers that stay null until set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MusicPlaylistListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3098694961469371400L;
    private Integer page_no;
    private Integer page_size;
    private Integer official_flag;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/v2/getMusicPlaylistList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getPage_no() {
        return page_no;
    }

    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public Integer getOfficial_flag() {
        return official_flag;
    }

    public void setOfficial_flag(Integer official_flag) {
        this.official_flag = official_flag;
    }
    
}
