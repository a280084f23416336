/*
 * Carries a paged GET request for feed entries related to one content ID, combining a URI built
 * from Property settings with three boxed parameter fields exposed by plain accessors.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetContentsRelatedFeedListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -4293611018720972567L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getContentsRelatedFeedList";


    // ===================================================
    // リクエストパラメータ
    private Integer page_no;
    private Integer page_size;
    /**
     * Integer rather than int, so an unset contents_id stays null instead of defaulting to 0.
     */
    private Integer contents_id;

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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


    public Integer getContents_id() {
        return contents_id;
    }


    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

}
