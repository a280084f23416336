/*
 * Sends a contents list by POST as one parameter named data, whose value is JSON text.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

import net.arnx.jsonic.JSON;

/**
 * ダウンロード済みコンテンツの同期 (V2). data は JSON 文字列のパラメータ data として送る.
 */
public class SyncDownloadListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Data is neither an array nor a collection, so serializeObject sends data=toString(), the
	 * JSON text, instead of flattening contents; a null data sends no data parameter at all.
	 */
	private Data data;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/syncDownloadList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * 端末のダウンロード済みコンテンツ一覧.
	 */
	public static class Data {
		private Contents[] contents;

		public Contents[] getContents() {
			return contents;
		}

		public void setContents(Contents[] contents) {
			this.contents = contents;
		}

		/** パラメータ値: {"contents":[{"composed_contents_id":..,"contents_id":..},..]} */
		@Override
		public String toString() {
			// The parameter text is whatever JSON.encode makes of this object, so any change to
			// what Data exposes changes the sent value.
			return JSON.encode(this);
		}
	}
}
