/*
 * Pairs a list label with a Class object and a numeric id, as one entry of a my-page menu list.
 */
package com.brinoren.sfs.tenant.module.mypage.data;

public class MyPageListData {

	/**
	 * The constructor does not set this, so it stays 0 until setId is called.
	 */
	private long mId;
	private String mListName;
	/**
	 * Stores a Class object, not a name string; it is read back through getmActivityName.
	 */
	private Class mActivityName;

	public MyPageListData(String listName, Class activityName) {
		this.mListName = listName;
		this.mActivityName = activityName;
	}

	public void setId(long mId) {
		this.mId = mId;
	}

	public long getId() {
		return mId;
	}

	public void setListName(String listName) {
		this.mListName = listName;
	}

	public String getListName() {
		return mListName;
	}

	public void setActivityName(Class activityName) {
		this.mActivityName = activityName;
	}

	public Class getmActivityName() {
		return mActivityName;
	}
}
