/*
 * Builds a GET request for the v2 getUserFeedList endpoint with a member number and page_no and
 * page_size paging values. The accessors do no checks, so zero, negative or null values pass
 * through as given, and getRequestURI depends only on Property.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * ユーザーフィード一覧取得v2Bean
 */
public class GetUserFeedListV2RequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7218299852210868811L;
    /**
     * 会員管理番号
     */
    private Integer membership_number;
    /**
     * 表示ページ
     */
    private Integer page_no;
    /**
     * 最大件数
     */
    private Integer page_size;

    /**
     * Scheme, domain and version fill the three %s slots in that order; the v2 segment and
     * endpoint name are fixed text.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getUserFeedList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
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
