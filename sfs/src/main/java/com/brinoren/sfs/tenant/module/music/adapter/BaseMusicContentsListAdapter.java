/*
 * Abstract base for list adapters that hold music content items and the paging state of a
 * ModuleBaseAdapter. The paging state is a start number plus a total count, which stays -1 until
 * it is set. Count and item lookups read contentsList and treat null as empty, and getViewInner
 * here returns null. setContentsData replaces the list contents in place and addContentsData
 * appends a further page, both creating the list when it is null. Each instance builds a Volley
 * ImageLoader over the given queue with a NoImageCache, and subclasses must implement
 * createDummyData.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.music.data.BaseContentsListData;

import java.util.ArrayList;

public abstract class BaseMusicContentsListAdapter extends ModuleBaseAdapter {

	protected Context context;
	/**
	 * The constructor keeps the caller's list by reference, so the set and add methods below also
	 * change that list.
	 */
	protected ArrayList<BaseContentsListData> contentsList = null;
	private int contentsType;
	protected int startNo;		//ページング開始番号
	/**
	 * -1 means the total is not yet known.
	 */
	protected int totalCount = -1;	//全件数 取得時に更新される
	protected RequestQueue requestQueue;
	protected ImageLoader imageLoader;
	/**
	 * Field initializers run before the constructor body, so the ImageLoader built below already
	 * receives this cache.
	 */
	protected ImageLoader.ImageCache imageCache = new NoImageCache();
	protected LayoutInflater inflater;


	public BaseMusicContentsListAdapter(Context context, ArrayList<BaseContentsListData> list,int type,RequestQueue requestQueue) {
		super(context);

		this.startNo = 0;
		this.totalCount = -1;
		this.context = context;
		contentsList = list;
		this.contentsType = type;
		this.requestQueue = requestQueue;
		this.imageLoader = new ImageLoader(requestQueue, imageCache);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCountInner() {
		if (null == contentsList)
			return 0;
		return contentsList.size();
	}

	@Override
	public Object getItemInner(int position) {
		if (null == contentsList)
			return null;
		// position must be below the list size, or get throws.
		return contentsList.get(position);
	}

	public int getContentsType()
	{
		return contentsType;
	}

	/**
	 * リスト用のViewを生成します。
	 * @param position ポジション
	 * @param convertView コンバートビュー
	 * @param parent 親ビュー
	 * @return リスト用のView
	 */
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
		return  null;
	}


	/**
	 * 表示するデータのarrayListを返します。
	 * @return 表示するデータ
	 */
	public ArrayList<BaseContentsListData> getContentsList()
	{
		return contentsList;
	}

	public void setContentsList(ArrayList<BaseContentsListData> contentsList)
	{
		this.contentsList = contentsList;
	}

	/**
	 * データ取得後に表示するデータをarrayListにセット
	 * @param list 表示するデータ
	 */
	public void setContentsData(ArrayList<BaseContentsListData> list)

	{
		if (contentsList == null)
		{
			contentsList = new ArrayList<BaseContentsListData>();
		}

		// Clearing and refilling in place keeps the same list object that getContentsList may
		// already have handed out.
		contentsList.clear();
		contentsList.addAll(list);
	}

	/**
	 * 追加取得後に表示するデータをarrayListに追加
	 * @param list 表示するデータ
	 */
	public void addContentsData(ArrayList<BaseContentsListData> list)

	{
		if (contentsList == null)
		{
			contentsList = new ArrayList<BaseContentsListData>();
		}

		contentsList.addAll(list);
	}

	/**
	 * ページング遷移時の総取得データ数
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	/**
	 * ページング遷移時の総取得データ数
	 * @return 総取得データ数
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public abstract void createDummyData(int addNum);

	/**
	 * setting data start No保持用
	 * @return setting data start No
	 */
	public int getStartNo()	{
		return this.startNo;
	}
	/**
	 * setting data start No保持用
	 * @param startNo setting data start No
	 */
	public void setStartNo(int startNo) {
		this.startNo = startNo;
	}
	/**
	 * setting data start No保持用
	 * @param offset 加算する値
	 */
	public void addStartNo(int offset) {
		// For example, startNo 0 followed by addStartNo(20) gives 20.
		this.startNo += offset;
	}

}
