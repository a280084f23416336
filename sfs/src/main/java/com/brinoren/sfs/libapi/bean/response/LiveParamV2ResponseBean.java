/*
 * Carries a live parameter response: data holds a DataAttr that adds a boxed live_type to the
 * fields it inherits from PlayParamBaseDataAttr.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * ライブ情報取得
 */
public class LiveParamV2ResponseBean
        extends BaseResponseBean {
    private static final long serialVersionUID = 2936619517807285980L;



    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Subclassing lets code written for PlayParamBaseDataAttr accept this DataAttr too.
     */
    public static class DataAttr
            extends PlayParamBaseDataAttr {

        // ライブ配信種別
        private Integer live_type;

        public Integer getLive_type() {
            return live_type;
        }

        public void setLive_type(Integer live_type) {
            this.live_type = live_type;
        }
    }

}
