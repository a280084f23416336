/*
 * Defines a GET request for a window of the survey list, selected by a start index and a count
 * rather than by page number and size, with a URI built from Property settings without the "/v2"
 * segment.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * アンケート一覧情報取得　Bean
 *
 */
public class GetEnqueteListRequestBean extends BaseRequestBean{


    /** getEnquete読み込みAPIのリクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/getEnqueteList";

	//=============================================================================
	// getEnquete系APIを読み込む際、以下のパラメータを入れる
	//=============================================================================
	/** @var int　レスポンス情報の開始インデックス */
	private Integer start_no;
    /** @var int レスポンス情報の取得件数 */
    private Integer count;


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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

    /**
     * count is stored unchecked; zero, negative or null values reach the getter as given.
     */
    public void setCount(Integer count) {
        this.count = count;
    }


}
