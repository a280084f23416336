/*
 * Builds a paged GET request for the hash tag list, with an exclude_official_only_tag switch and a
 * hash_tag_kind selector. The HASH_TAG_KIND constants are Integer rather than int so that
 * HASH_TAG_KIND_ALL can be null, while FLAG_ON and FLAG_OFF give 1 and 0. The URI is rebuilt from
 * Property settings on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * ハッシュタグ一覧を取得するための変数定義
 */
public class GetFCTTagListV2RequestBean extends BaseRequestBean {


    private static final long serialVersionUID = -7229775800821129788L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTTagList";

    //=============================================================================
    //<hash_tag_kind値定義 >
    //=============================================================================
    /** public tag + user tag */
    public static final Integer HASH_TAG_KIND_ALL = null;

    /** public tag */
    public static final Integer HASH_TAG_KIND_ONLY_PUBLIC_TAG = 0;

    /** user tag */
    public static final Integer HASH_TAG_KIND_ONLY_USER_TAG = 1;


    /**
     * フラグOFF
     */
    public static final int FLAG_OFF = 0;

    /**
     * フラグON
     */
    public static final int FLAG_ON = 1;




    private Integer page_no;
    private Integer page_size;
    private Integer exclude_official_only_tag;
    /**
     * The field starts null and HASH_TAG_KIND_ALL is null, so a bean on which setHash_tag_kind is
     * never called already holds the "all" value.
     */
    private Integer hash_tag_kind;



    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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

    public Integer getExclude_official_only_tag() {
        return exclude_official_only_tag;
    }

    public void setExclude_official_only_tag(Integer exclude_official_only_tag) {
        this.exclude_official_only_tag = exclude_official_only_tag;
    }

    public Integer getHash_tag_kind() {
        return hash_tag_kind;
    }

    /**
     * HASH_TAG_KIND_ONLY_USER_TAG stores 1 and HASH_TAG_KIND_ONLY_PUBLIC_TAG stores 0; null and
     * any other number are accepted unchecked.
     */
    public void setHash_tag_kind(Integer hash_tag_kind) {
        this.hash_tag_kind = hash_tag_kind;
    }


}
