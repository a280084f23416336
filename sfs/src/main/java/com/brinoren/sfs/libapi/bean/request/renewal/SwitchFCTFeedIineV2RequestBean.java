/*
 * Describes a POST request that switches the like state of one feed article on or off. The article
 * is named by article_no and feed_type. getRequestURI builds a path ending in v2/switchFCTFeedIine
 * from Property values on each call. The fields are plain Integer holders, and nothing here checks
 * them.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * フィード（コンテンツ、動画、写真、トピックス）いいね設定 <br>
 * いいねの設定状態をオン／オフする。
 */
public class SwitchFCTFeedIineV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -154099232344083429L;

    /**
     * Values for iine_status: IINE_ON is 1 and IINE_OFF is 0. setIine_status accepts any Integer,
     * including null.
     */
    public static final int IINE_ON = 1;
    public static final int IINE_OFF = 0;

    //プロパティ:記事番号
    private Integer article_no;
    //プロパティ:フィード種別
    private Integer feed_type;
    //プロパティ:いいね状態
    private Integer iine_status;
    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/v2/switchFCTFeedIine",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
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
    public Integer getIine_status() {
        return iine_status;
    }
    public void setIine_status(Integer iine_status) {
        this.iine_status = iine_status;
    }

}
