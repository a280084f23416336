/*
 * Describes a GET request to the v2 getFollowTagList endpoint, carrying a member number and two
 * paging values. getRequestURI builds the address only from three Property values read at call
 * time, and never writes these fields into the URI string; the fields are reached only through
 * their accessors.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * フォロータグリスト取得v2Bean
 */
public class GetFollowTagListV2RequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4857314132774858051L;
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
     * The path holds two version parts: Property's version comes first, then the fixed v2, so a
     * Property version of v1 yields v1/v2/getFollowTagList.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getFollowTagList",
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
