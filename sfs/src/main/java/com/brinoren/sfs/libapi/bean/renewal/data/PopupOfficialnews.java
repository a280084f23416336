/*
 * Holds an official news article number and a members-only flag for a popup, both as nullable
 * Integers.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

public class PopupOfficialnews {

    /** 公式ニュース記事No. */
    private Integer article_no;

    /** 会員限定フラグ. */
    private Integer members_only_flg;

    /** 公式ニュース記事No. */
    public Integer getArticle_no() {
        return article_no;
    }

    public void setArticle_no(Integer article_no) {
        this.article_no = article_no;
    }

    /** 会員限定フラグ. */
    public Integer getMembers_only_flg() {
        // The flag is an Integer code, not a boolean, and may be null.
        return members_only_flg;
    }

    public void setMembers_only_flg(Integer members_only_flg) {
        this.members_only_flg = members_only_flg;
    }

}
