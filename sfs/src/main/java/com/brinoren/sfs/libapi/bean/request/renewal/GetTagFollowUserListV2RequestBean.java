/*
 * Builds a GET request for the v2 getTagFollowUserList endpoint, naming a tag by its item_seq and
 * paging through results with page_no and page_size. All three are boxed Integers, null until
 * their setters run, and none is written into the URI.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * フォロータグ登録ユーザー一覧取得v2Bean
 */
public class GetTagFollowUserListV2RequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1576306312007683283L;
    /**
     * タグ连番
     */
    private Integer item_seq;
    /**
     * 表示ページ
     */
    private Integer page_no;
    /**
     * 最大件数
     */
    private Integer page_size;

    /**
     * Property's API version comes before the fixed v2 segment, giving a path of the form
     * version/v2/getTagFollowUserList.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getTagFollowUserList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getItem_seq() {
        return item_seq;
    }

    public void setItem_seq(Integer item_seq) {
        this.item_seq = item_seq;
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
