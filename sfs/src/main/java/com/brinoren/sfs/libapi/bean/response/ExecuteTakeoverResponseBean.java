package com.brinoren.sfs.libapi.bean.response;

/**
 * 引継ぎ情報実行APIのレスポンスBean
 */
public class ExecuteTakeoverResponseBean extends BaseResponseBean
{
	/**
	 * data
	 */
	private DataAttr data;

	/**
	 * dataを取得する。
	 *
	 * @return data
	 */
	public DataAttr getData()
	{
		// DataAttr declares no fields, so data only tells whether a data part is present.
		return data;
	}

	/**
	 * dataをセットする。
	 *
	 * @param data data
	 */
	public void setData( DataAttr data )
	{
		this.data = data;
	}

	/**
	 * データ部
	 *
	 */
	public static class DataAttr
	{
	}

}
