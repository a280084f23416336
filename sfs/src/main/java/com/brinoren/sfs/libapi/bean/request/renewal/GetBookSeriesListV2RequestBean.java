/*
 * Models a GET request for a paged series list. getRequestURI fills the shared URI template from
 * Property settings and getRequestMethod fixes the verb. The four boxed fields hold the request's
 * parameter values through plain getters and setters.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetBookSeriesListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -6553348692918865140L;

    /** getBookSeriesListV2リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getBookSeriesList";


    // ===========================================================================
    // パラメータ
    private Integer page_no; // シリーズ一覧で取得する取得件数の開始位置指定
    private Integer page_size; // 開始位置から何件取得するかのページサイズ
    private Integer item_seq; // 指定した値以降のシリーズIDのシリーズを取得するときに使用する
    /**
     * The setter keeps the array reference it is given without copying it, so later changes to the
     * caller's array show through getKey_ids.
     */
    private Integer[] key_ids;

    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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

    public Integer getItem_seq() {
        return item_seq;
    }

    public void setItem_seq(Integer item_seq) {
        this.item_seq = item_seq;
    }

    public Integer[] getKey_ids() {
        return key_ids;
    }

    public void setKey_ids(Integer[] key_ids) {
        this.key_ids = key_ids;
    }
}
