/*
 * Carries player parameters in the data part of a response. DataAttr holds three string fields, an
 * integer sqnscn_interval and a map from string keys to Sqnscn_url objects. Each Sqnscn_url wraps
 * one sqnscn_url string, and status fields come from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

import java.io.Serializable;
import java.util.Map;

public class PlayerParamResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 3104032358757558594L;
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {
		private String          s;
		private String          a;
		private String          d;
		private Integer         sqnscn_interval;
		/**
		 * Each value is a Sqnscn_url holding a single string, and the getter hands back this same
		 * map object rather than a copy.
		 */
		private Map<String, Sqnscn_url> sqnscns;

		public String getS() {
			return s;
		}

		public void setS(String s) {
			this.s = s;
		}

		public String getA() {
			return a;
		}

		public void setA(String a) {
			this.a = a;
		}

		public String getD() {
			return d;
		}

		public void setD(String d) {
			this.d = d;
		}

        public Integer getSqnscn_interval() {
            return sqnscn_interval;
        }

        public void setSqnscn_interval(Integer sqnscn_interval) {
            this.sqnscn_interval = sqnscn_interval;
        }

        public Map<String, Sqnscn_url> getSqnscns() {
            return sqnscns;
        }

        public void setSqnscns(Map<String, Sqnscn_url> sqnscns) {
            this.sqnscns = sqnscns;
        }
	}

	/**
	 * Declared as a static nested class, so an instance can be created without an enclosing
	 * PlayerParamResponseBean.
	 */
	public static class Sqnscn_url  implements Serializable {
        private static final long serialVersionUID = 7119772834223958525L;
        private String          sqnscn_url;

        public String getSqnscn_url() {
            return sqnscn_url;
        }

        public void setSqnscn_url(String sqnscn_url) {
            this.sqnscn_url = sqnscn_url;
        }
    }
}
