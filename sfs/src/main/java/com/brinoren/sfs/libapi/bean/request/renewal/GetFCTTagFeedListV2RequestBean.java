/*
 * Defines a paged GET request for a tag feed list, with item_seq and an include_header_info switch
 * as extra parameters. FLAG_ON and FLAG_OFF supply 1 and 0 as ready values for such a switch, and
 * the URI is built from Property settings. Fields are boxed and stored as given, so unset ones
 * stay null.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 指定したタグのフィード一覧を取得するための変数定義
 */
public class GetFCTTagFeedListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -4432052095527445444L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTTagFeedList";


    /**
     * フラグOFF
     */
    public static final int FLAG_OFF = 0;

    /**
     * フラグON
     */
    public static final int FLAG_ON = 1;


    private Integer page_no;
    private Integer page_size;
    private Integer item_seq;
    private Integer include_header_info;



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


    public Integer getItem_seq() {
        return item_seq;
    }


    public void setItem_seq(Integer item_seq) {
        this.item_seq = item_seq;
    }

    public Integer getInclude_header_info() {
        return include_header_info;
    }

    /**
     * setInclude_header_info(FLAG_ON) autoboxes the int 1 into this Integer field.
     */
    public void setInclude_header_info(Integer include_header_info) {
        this.include_header_info = include_header_info;
    }
}
