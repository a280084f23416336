/*
 * Represents a GET request for one member's paged commented-feed list, whose URI is built from
 * Property settings and whose three boxed fields are read and written through plain accessors with
 * no checks.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetCommentedFeedListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -2203668304365993864L;

    /** getCommentedFeedListV2リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getCommentedFeedList";

    //===========================================================================
    // パラメータ設定
    //===========================================================================

    private Integer membership_number;    //記事IDリスト取得対象のメンバーNo
    /**
     * page_no and page_size are boxed, so leaving either unset keeps it null rather than zero.
     */
    private Integer page_no;     //リクエストしたいページNo
    private Integer page_size;   //1ページあたりの記事情報取得件数


    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    public Integer getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(Integer membership_number) {
        this.membership_number = membership_number;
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
}
