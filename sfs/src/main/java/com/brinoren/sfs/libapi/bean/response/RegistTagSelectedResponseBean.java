/*
 * Adds no fields, and everything it carries comes from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistTagSelectedResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -2868143090653920493L;
}
