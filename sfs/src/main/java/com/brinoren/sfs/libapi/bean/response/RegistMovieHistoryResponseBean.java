/*
 * Carries the data part of a movie-history registration response. DataAttr holds one
 * Viewing_limit_user_info, whose type, begin_view_flg, day1 and day2 values are exposed through
 * plain getters and setters and through the IViewing_limit_user_info interface. Nothing is
 * computed, and values come back exactly as set.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;

public class RegistMovieHistoryResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 5723077427807004288L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private Viewing_limit_user_info viewing_limit_user_info;
			
				public Viewing_limit_user_info getViewing_limit_user_info() {
					return viewing_limit_user_info;
				}
				
				public void setViewing_limit_user_info(Viewing_limit_user_info viewing_limit_user_info) {
					this.viewing_limit_user_info = viewing_limit_user_info;
				}
		}
		
		/**
		 * An inner, non-static class, so creating one needs an enclosing
		 * RegistMovieHistoryResponseBean instance. Its fields match those of the same-named class
		 * in ProductPurchaseListResponseBean.
		 */
		public class Viewing_limit_user_info implements IViewing_limit_user_info {
            Integer type;
            Integer begin_view_flg;
            Long day1;
            Integer day2;
            public Integer getType() {
                return type;
            }
            public void setType(Integer type) {
                this.type = type;
            }
            public Integer getBegin_view_flg() {
                return begin_view_flg;
            }
            public void setBegin_view_flg(Integer begin_view_flg) {
                this.begin_view_flg = begin_view_flg;
            }
            public Long getDay1() {
                return day1;
            }
            public void setDay1(Long day1) {
                this.day1 = day1;
            }
            public Integer getDay2() {
                return day2;
            }
            public void setDay2(Integer day2) {
                this.day2 = day2;
            }
		}
}
