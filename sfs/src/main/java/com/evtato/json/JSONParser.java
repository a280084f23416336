/*
 * Maps JSON, read from a Reader or a String, onto a BaseBean subclass using JSONIC's JSON.decode.
 * Any decode error reaches the caller.
 */
package com.evtato.json;

import com.evtato.bean.BaseBean;

import java.io.Reader;

import net.arnx.jsonic.JSON;

public class JSONParser {
	
    public <E extends BaseBean> E getBean(Reader src, Class<E> klz) throws Exception {
    	return JSON.decode(src, klz);
    }
    
    public <E extends BaseBean> E getBean(String src, Class<E> klz) throws Exception {
    	return JSON.decode(src, klz);
    }
}
