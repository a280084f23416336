/*
 * Builds an unpaged GET request for one feed entry's detail, identified by article_no and
 * feed_type, with its URI built from Property settings on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetFCTFeedDetailV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -2444156441589795317L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTFeedDetail";

    /**
     * Both identifiers are boxed and stay null until their setters run.
     */
    private Integer article_no;
    private Integer feed_type;


    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }


    public Integer getArticle_no() {
        return article_no;
    }


    public void setArticle_no(Integer article_no) {
        this.article_no = article_no;
    }

    public Integer getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(Integer feed_type) {
        this.feed_type = feed_type;
    }



}
