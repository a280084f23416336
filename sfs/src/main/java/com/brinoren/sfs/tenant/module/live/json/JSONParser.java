/*
 * Decodes JSON from a Reader or a String into an instance of the given BaseBean subtype by handing
 * both straight to the JSONIC decoder; decoding failures come back as exceptions.
 */
package com.brinoren.sfs.tenant.module.live.json;

import com.brinoren.sfs.tenant.module.live.bean.BaseBean;

import java.io.Reader;

import net.arnx.jsonic.JSON;

@SuppressWarnings("unchecked")
public class JSONParser {

	public <E extends BaseBean> E getBean(Reader reader, Class<E> _cls) throws Exception {
		return JSON.decode(reader, _cls);
	}

	public <E extends BaseBean> E getBean(String jsonParam, Class<E> _cls) throws Exception {
		return JSON.decode(jsonParam, _cls);
	}

}
