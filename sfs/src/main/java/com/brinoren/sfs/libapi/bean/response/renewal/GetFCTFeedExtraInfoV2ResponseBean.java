/*
 * Carries extra info for an FC post in a Serializable DataAttr, held by a bean that extends
 * BaseResponseBean; the accessors only read and write fields.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

/**
 * FC関連情報取得
 */
public class GetFCTFeedExtraInfoV2ResponseBean extends BaseResponseBean {
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change
     * to its members changes that value.
     */
    public static class DataAttr implements Serializable {
        /**
         * Starts at -1 rather than 0, so an article_no that was never set reads as -1; the
         * explicit null on jasrac equals the Java default.
         */
        private int article_no = -1;
        private String jasrac = null;

        public int getArticle_no() {
            return article_no;
        }

        public void setArticle_no(int article_no) {
            this.article_no = article_no;
        }

        public String getJasrac() {
            return jasrac;
        }

        public void setJasrac(String jasrac) {
            this.jasrac = jasrac;
        }
    }
}
