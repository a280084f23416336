/*
 * Carries a POST request to v2/switchTagFollow that sets whether one tag, given by item_seq, is
 * followed. follow_status is expected to hold FOLLOW_ON or FOLLOW_OFF. The setters store whatever
 * Integer they receive, including null.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * タグのフォロー設定 <br>
 * タグのフォロー設定を変更する
 */
public class SwitchTagFollowV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -6026078512538994875L;

    /**
     * Values for follow_status: 1 follows the tag and 0 unfollows it.
     */
    public static final int FOLLOW_ON = 1;
    public static final int FOLLOW_OFF = 0;


    //プロパティ:タグ
    private Integer item_seq;
    //プロパティ:フォロー状態
    private Integer follow_status;


    @Override
    public String getRequestURI() {
        // The path differs from the one in SwitchTagFollowRequestBean only by the v2 segment
        // before switchTagFollow.
        return String.format("%s://%s/%s/v2/switchTagFollow",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public Integer getItem_seq() {
        return item_seq;
    }

    public void setItem_seq(Integer item_seq) {
        this.item_seq = item_seq;
    }

    public Integer getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(Integer follow_status) {
        this.follow_status = follow_status;
    }

}
