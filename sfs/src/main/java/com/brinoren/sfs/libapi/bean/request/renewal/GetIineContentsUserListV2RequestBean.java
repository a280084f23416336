/*
 * Builds a GET request for the v2 getIineContentsUserList endpoint, keyed by a contents ID rather
 * than a member number and paged by page_no and page_size. All three fields are nullable Integers
 * left unset until their setters run, and getRequestURI reads none of them.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * いいね人一覧取得v2Bean
 */
public class GetIineContentsUserListV2RequestBean extends BaseRequestBean {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4501283495806651595L;

    /**
     * コンテンツID
     */
    private Integer contents_id;

    /**
     * 表示ページ
     */
    private Integer page_no;
    /**
     * 最大件数
     */
    private Integer page_size;

    /**
     * Property's version segment precedes the fixed v2 segment, so the endpoint name is always the
     * last path part.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getIineContentsUserList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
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
