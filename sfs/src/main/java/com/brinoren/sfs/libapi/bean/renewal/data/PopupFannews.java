/*
 * Holds the article number of a fan news item for a popup; the number may be null.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

public class PopupFannews {

    /** ファンニュース記事No. */
    private Integer article_no;

    /** ファンニュース記事No. */
    public Integer getArticle_no() {
        return article_no;
    }

    public void setArticle_no(Integer article_no) {
        this.article_no = article_no;
    }

}
