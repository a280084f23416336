/*
 * Returns a set of user identifiers: getData() gives a DataAttr with tenant and internal ids as
 * strings, user and membership numbers as Integers, and a timestamp kept as text. DataAttr is
 * Serializable, and every field is null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class RegistCheckGameUserNoResponseBean extends BaseResponseBean {

    /**
     * Same numeric value as in SearchTagV2ResponseBean; serial identity is checked per class name,
     * so the match has no effect.
     */
    private static final long serialVersionUID = 8771839767015892841L;

    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr implements Serializable {
        private String tenant_id;
        private String internal_id;
        private Integer user_id;
        private Integer membership_number;
        /**
         * Kept as a String rather than a number, so a caller must parse it, e.g. with
         * Long.parseLong, and handle null or non-numeric text.
         */
        private String unix_time_stamp;

        public String getTenant_id() {
            return tenant_id;
        }

        public void setTenant_id(String tenant_id) {
            this.tenant_id = tenant_id;
        }

        public String getInternal_id() {
            return internal_id;
        }

        public void setInternal_id(String internal_id) {
            this.internal_id = internal_id;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Integer getMembership_number() {
            return membership_number;
        }

        public void setMembership_number(Integer membership_number) {
            this.membership_number = membership_number;
        }

        public String getUnix_time_stamp() {
            return unix_time_stamp;
        }

        public void setUnix_time_stamp(String unix_time_stamp) {
            this.unix_time_stamp = unix_time_stamp;
        }
    }
}
