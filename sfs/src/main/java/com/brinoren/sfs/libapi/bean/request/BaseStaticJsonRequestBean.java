/*
 * Base for beans that supply only a request URI, which is null unless a subclass overrides
 * getRequestURI.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.bean.BaseBean;

/**
 * リクエストBeanの親クラス<br>
 * <br>
 *
 */
public class BaseStaticJsonRequestBean implements BaseBean {

	public String getRequestURI() {
		return null;
	}
}
