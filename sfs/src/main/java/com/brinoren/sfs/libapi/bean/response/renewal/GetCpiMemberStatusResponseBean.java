/*
 * Carries the GetCpiMemberStatus result. The data object holds an Integer registration status and
 * a personal code String, and both are stored and returned unchanged.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetCpiMemberStatus API
 *
 */
public class GetCpiMemberStatusResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Boxed, so an unset status stays null, and unboxing it without a check throws
         * NullPointerException. No particular code values are enforced here.
         */
        private Integer cpi_register_status;
        private String cpi_personal_code;

        public Integer getCpi_register_status() {
            return cpi_register_status;
        }

        public void setCpi_register_status(Integer cpi_register_status) {
            this.cpi_register_status = cpi_register_status;
        }

        public String getCpi_personal_code() {
            return cpi_personal_code;
        }

        public void setCpi_personal_code(String cpi_personal_code) {
            this.cpi_personal_code = cpi_personal_code;
        }
    }
}
