/*
 * Builds a GET request for a member's collection list, filtered by collection kind and content
 * type and paged by number and size. The URI comes from one template filled with Property's
 * scheme, domain and version. The five Integer fields carry parameter values through paired
 * accessors that neither validate nor default anything, so each field stays null until its setter
 * is called.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetCollectionListV2RequestBean extends BaseRequestBean {


    /**
     *  シリアライズID
     */
    private static final long serialVersionUID = -3307104903465912925L;


    /** getCollectionListApiリクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getCollectionList";

    //=============================================================================
    // <パラメータ設定定義>
    //=============================================================================
    private Integer membership_number; //会員番号
    private Integer collection_kind;   //コレクションの種別
    private Integer contents_type;     //コレクションのコンテンツタイプ
    /**
     * This bean does not fix whether page numbering starts at zero or one; page_no is passed
     * through unchanged.
     */
    private Integer page_no;           //ページNo
    private Integer page_size;         //ページSize

    @Override
    public String getRequestURI() {
        // String.format renders a null argument as the text "null", so a missing Property value
        // would appear literally in the URI rather than fail here.
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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

    public Integer getCollection_kind() {
        return collection_kind;
    }

    public void setCollection_kind(Integer collection_kind) {
        this.collection_kind = collection_kind;
    }

    public Integer getContents_type() {
        return contents_type;
    }

    public void setContents_type(Integer contents_type) {
        this.contents_type = contents_type;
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
