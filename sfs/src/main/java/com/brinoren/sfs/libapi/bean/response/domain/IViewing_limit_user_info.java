/*
 * Declares getter and setter pairs for day1 (Long) and for day2, type and begin_view_flg
 * (Integer).
 */
package com.brinoren.sfs.libapi.bean.response.domain;

public interface IViewing_limit_user_info {
	
	Long getDay1();
	void setDay1(Long day1);
	
	Integer getDay2();
	void setDay2(Integer day2);

	Integer getType();
	void setType(Integer type);
	
	Integer getBegin_view_flg();
	void setBegin_view_flg(Integer begin_view_flg);	
}
