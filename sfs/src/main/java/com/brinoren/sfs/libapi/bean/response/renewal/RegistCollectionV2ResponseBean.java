/*
 * Carries a collection answer: a DataAttr with a collection id, a kind code and a thumbnail URL,
 * read through getData() once the setters have filled it.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class RegistCollectionV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -4231068149570915357L;

    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Both Integer fields may be null, and unboxing either while null throws
         * NullPointerException; no range of valid kinds is checked here.
         */
        private Integer collection_id;
        private Integer collection_kind;
        private String thumbnail_url;

        public Integer getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(Integer collection_id) {
            this.collection_id = collection_id;
        }

        public Integer getCollection_kind() {
            return collection_kind;
        }

        public void setCollection_kind(Integer collection_kind) {
            this.collection_kind = collection_kind;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }
    }
}
