/*
 * Carries a POST request that sets or clears a like on one piece of content. The content is
 * identified by contents_id, composed_contents_id and a contents_kind code. getRequestURI builds a
 * path ending in v2/switchContentsIine from three Property values, and getRequestMethod always
 * answers HTTP POST. The setters store any Integer they receive, including null, without checking
 * it against the constants.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * コンテンツのいいね設定リクエストBean <br>
 * 動画、音楽アルバム、写真、ライブ及びBookコンテンツに対するいいね設定を提供するAPI
 */
public class SwitchContentsIineV2RequestBean extends BaseRequestBean {

    /**
     * Values for iine_status: 1 sets the like and 0 removes it.
     */
    public static final int IINE_ON = 1;
    public static final int IINE_OFF = 0;

    /**
     * Codes for contents_kind, numbered 1 to 5 with none at 0. The field is an Integer, so it
     * stays null until setContents_kind is called.
     */
    public static final int CONTENTS_KIND_MOVIE = 1;
    public static final int CONTENTS_KIND_MUSIC_ALBUME = 2;
    public static final int CONTENTS_KIND_PHOTO = 3;
    public static final int CONTENTS_KIND_LIVE = 4;
    public static final int CONTENTS_KIND_BOOK = 5;


    //プロパティ:コンテンツID
    private Integer contents_id;
    //プロパティ:ピン連動アイテムID　パシャ連動は当該リクエストの対象外とする
    private Integer composed_contents_id;
    //プロパティ:コンテンツ種別
    private Integer contents_kind;
    //プロパティ:いいね状態
    private Integer iine_status;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/v2/switchContentsIine",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    public Integer getComposed_contents_id() {
        return composed_contents_id;
    }

    public void setComposed_contents_id(Integer composed_contents_id) {
        this.composed_contents_id = composed_contents_id;
    }

    public Integer getContents_kind() {
        return contents_kind;
    }

    public void setContents_kind(Integer contents_kind) {
        this.contents_kind = contents_kind;
    }

    public Integer getIine_status() {
        return iine_status;
    }

    public void setIine_status(Integer iine_status) {
        this.iine_status = iine_status;
    }
}
