package com.brinoren.sfs.libapi.json;

import com.brinoren.sfs.libapi.bean.BaseBean;

import java.io.Reader;

import net.arnx.jsonic.JSON;

public class JSONParser {

	/**
	 * コンストラクタ
	 */
	public JSONParser(){
	}

	/**
	 * BaseBeanから継承したBeanにパースします。
	 * @param reader 	   	入力内容
	 * @param classOfT		パース先クラス
	 * @return	Beanクラス
	 * @throws Exception
	 */
	public <E extends BaseBean> E getBean(Reader reader, Class<E> classOfT) throws Exception{

		return JSON.decode(reader, classOfT);
	}

	/**
	 * BaseBeanから継承したBeanにパースします。
	 * @param jsonStr   	パース対象文字列
	 * @param classOfT		パース先クラス
	 * @return	Beanクラス
	 * @throws Exception
	 */
	public <E extends BaseBean> E getBean(String jsonStr, Class<E> classOfT) throws Exception{

		return JSON.decode(jsonStr, classOfT);
	}
}
