package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * FCTフィード追加情報取得APIリクエストBeanクラス
 */
public class GetFCTFeedExtraInfoV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -2444156441589795317L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTFeedExtraInfo";

    private Integer article_no;

    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    public Integer getArticle_no() {
        return article_no;
    }


    /**
     * Stored without checks, so passing null leaves the bean with no article number.
     */
    public void setArticle_no(Integer article_no) {
        this.article_no = article_no;
    }
}
