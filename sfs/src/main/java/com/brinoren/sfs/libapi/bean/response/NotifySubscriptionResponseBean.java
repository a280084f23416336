/*
 * Response bean whose only addition is a data object holding one boxed Integer, mbtc, which is
 * null until set and needs a null check before unboxing.
 */
package com.brinoren.sfs.libapi.bean.response;

public class NotifySubscriptionResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -6515996308521318010L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data_) {
        data = data_;
    }

    public static class DataAttr {
        private Integer mbtc;
        public Integer getMbtc() {
            return mbtc;
        }
        public void setMbtc(Integer mbtc_) {
            mbtc = mbtc_;
        }
    }

}
