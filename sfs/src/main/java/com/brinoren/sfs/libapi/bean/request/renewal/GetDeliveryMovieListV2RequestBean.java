/*
 * Represents a paged GET request for movie delivery entries that can be narrowed by item_seq,
 * contents_id and key IDs and that carries an unlimited re-viewing flag. FLAG_ON and FLAG_OFF
 * supply 1 and 0 as values for that flag, and the URI is built from Property settings. Every field
 * is a boxed reference stored as given, so unset parameters stay null.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 映像配信情報一覧取得
 */
public class GetDeliveryMovieListV2RequestBean extends BaseRequestBean {

    /**
     *  シリアライズID
     */
    private static final long serialVersionUID = 404494840642126233L;

    /** getDeliveryMovieListV2リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getDeliveryMovieList";


    /**
     * フラグOFF
     */
    public static final int FLAG_OFF = 0;

    /**
     * フラグON
     */
    public static final int FLAG_ON = 1;



    private Integer page_no;               // オフセットするページ番号
    private Integer page_size;             // 取得する配信期限情報の数
    private Integer unlimited_viewing_flg; // 無制限再視聴フラグ
    private Integer item_seq;              // 絞り込み対象のitem_seq
    private Integer contents_id;           // 絞り込み対象のコンテンツID
    private Integer[] key_ids;             // 絞り込み対象のキーID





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

    public Integer getUnlimited_viewing_flg() {
        return unlimited_viewing_flg;
    }

    /**
     * An int constant passed here autoboxes; for example, setUnlimited_viewing_flg(FLAG_ON) stores
     * Integer 1.
     */
    public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
        this.unlimited_viewing_flg = unlimited_viewing_flg;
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

    /**
     * The array reference is kept as passed, not copied, so the caller and this bean share the
     * same array.
     */
    public void setKey_ids(Integer[] key_ids) {
        this.key_ids = key_ids;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }
}
