/*
 * Adds no data part, so callers read only the inherited BaseResponseBean fields.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistContentsViewingHistoryResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -8125626074181036340L;
}
