/*
 * Models a paged GET request for a member's viewing history, with a field for the content kind.
 * The CONTENTS_KIND constants supply the numeric kinds 1 to 5, and the URI is rebuilt from
 * Property settings on each call. The accessors pass values straight through, so a kind is chosen
 * by calling setContents_kind with one of those constants.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 視聴履歴一覧取得
 */
public class GetContentsViewingHistoryListV2RequestBean extends BaseRequestBean {


    /**
     *  シリアライズID
     */
    private static final long serialVersionUID = -5112210532549576991L;

    /** getContentsViewingHistoryListApiリクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getContentsViewingHistoryList";


    /**
     * 映画
     */
    public static final int CONTENTS_KIND_MOVIE = 1;

    /**
     * 音楽アルバム
     */
    public static final int CONTENTS_KIND_MUSIC_ALBUME = 2;

    /**
     * 写真集
     */
    public static final int CONTENTS_KIND_PHOTO = 3;

    /**
     * ライブ
     */
    public static final int CONTENTS_KIND_LIVE = 4;

    /**
     * 書籍
     */
    public static final int CONTENTS_KIND_BOOK = 5;


    private Integer page_no;               // オフセットするページ番号
    private Integer page_size;             // 1ページあたりの取得件数
    private Integer membership_number;     // 会員番号
    /**
     * The field is boxed, so an int constant such as CONTENTS_KIND_BOOK autoboxes to 5 when passed
     * to setContents_kind.
     */
    private Integer contents_kind;         // コンテンツの種別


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

    public Integer getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(Integer membership_number) {
        this.membership_number = membership_number;
    }

    public Integer getContents_kind() {
        return contents_kind;
    }

    public void setContents_kind(Integer contents_kind) {
        // There is no range check: values outside 1 to 5, and null, are stored as given.
        this.contents_kind = contents_kind;
    }
}
