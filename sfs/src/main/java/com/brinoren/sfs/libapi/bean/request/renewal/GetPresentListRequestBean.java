/*
 * Builds a GET request for the getPresentList endpoint, paged by a start number and a count rather
 * than a page number and size. The URI omits both values and contains no v2 segment.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * プレゼントリスト
 */
public class GetPresentListRequestBean extends BaseRequestBean {
    /**
     * 抽出開始プレゼント 通番
     */
    private Integer start_no;
    /**
     * 取得件数
     */
    private Integer count;

    /**
     * The three %s slots receive scheme, domain and version in that order, ahead of the fixed
     * endpoint name.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/getPresentList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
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
