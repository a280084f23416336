/*
 * Wraps a suggestion response: the base fields plus a DataAttr with an array of suggest_info
 * records, each holding one word string. getData().getSuggest_list() returns the array as stored,
 * and it is null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetSuggestV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -757354056327132549L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class suggest_info {
        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * Holds the caller's array by reference, not a copy.
     */
    public static class DataAttr {
        private suggest_info[] suggest_list;
        public suggest_info[] getSuggest_list() {
            return suggest_list;
        }
        public void setSuggest_list(suggest_info[] suggest_list) {
            this.suggest_list = suggest_list;
        }
    }

}
