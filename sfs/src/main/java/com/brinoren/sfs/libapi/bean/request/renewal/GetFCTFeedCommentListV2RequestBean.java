/*
 * Models a paged GET request for the comments on one feed article, identified by article_no and
 * feed_type, whose URI is built from Property settings and whose four boxed fields are set and
 * read through plain accessors.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetFCTFeedCommentListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3147306833431309321L;

    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTFeedCommentList";

    private Integer article_no;
    /**
     * feed_type is an open Integer, and no constants or checks in this bean limit its values.
     */
    private Integer feed_type;
    private Integer page_no;
    private Integer page_size;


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

    public void setArticle_no(Integer article_no) {
        this.article_no = article_no;
    }

    public Integer getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(Integer feed_type) {
        this.feed_type = feed_type;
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
