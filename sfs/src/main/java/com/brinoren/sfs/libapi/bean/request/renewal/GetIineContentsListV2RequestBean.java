/*
 * Builds a GET request for the v2 getIineContentsList endpoint, holding a member number and a
 * contents kind. The class also publishes five int constants, 1 to 5, for callers to use as the
 * kind; setContents_kind accepts any Integer, so nothing here holds the field to those values.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * いいねコンテンツ一覧取得v2Bean
 */
public class GetIineContentsListV2RequestBean extends BaseRequestBean {

    /**
     * These are plain int constants, so passing one to setContents_kind autoboxes it; they are not
     * an enum and carry no range check.
     */
    public final static int CONTENTS_KIND_MOVIE = 1;
    public final static int CONTENTS_KIND_MUSIC_ALBUME = 2;
    public final static int CONTENTS_KIND_PHOTO = 3;
    public final static int CONTENTS_KIND_LIVE = 4;
    public final static int CONTENTS_KIND_BOOK = 5;

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4875603942165333882L;

    /**
     * 会員管理番号
     */
    private Integer membership_number;

    /**
     * 種別
     */
    private Integer contents_kind;

    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getIineContentsList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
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

    public Integer getContents_kind() {
        return contents_kind;
    }

    public void setContents_kind(Integer contents_kind) {
        this.contents_kind = contents_kind;
    }
}
