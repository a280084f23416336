package com.brinoren.sfs.libapi.bean.response;

/**
* ダウンロードURL応答BODY用クラス
*/
public class DownloadURLResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 8727528897723764293L;

	/** ペイロード表現用パラメータ */
	private DataAttr data;

	/**
	 * ペイロード表現用パラメータを取得する。
	 *
	 * @return data ペイロード表現用パラメータ
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * ペイロード表現用パラメータを設定する。
	 *
	 * @param data ペイロード表現用パラメータ
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * DataAttrクラス
	 *
	 */
	public static class DataAttr {
		/** ダウンロードURL */
		private String url;

		/** ダウンロード数 */
		private Integer download_no;

		/**
		 * ダウンロードURLを取得する。
		 *
		 * @return url ダウンロードURL
		 */
		public String getUrl() {
			// Returned as stored; the bean does not check that the value is a well-formed URL.
			return url;
		}

		/**
		 * ダウンロードURLを設定する。
		 *
		 * @param url ダウンロードURL
		 */
		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * ダウンロード数を取得する。
		 *
		 * @return download_no ダウンロード数
		 */
		public Integer GetDownload_no() {
			return download_no;
		}

		/**
		 * ダウンロード数を設定する。
		 *
		 * @param dlCnt ダウンロード数
		 */
		public void setDownload_no(Integer dlCnt) {
			// The count arrives as dlCnt and is stored in download_no. Because it is an Integer,
			// null differs from 0.
			this.download_no = dlCnt;
		}

	}

}
