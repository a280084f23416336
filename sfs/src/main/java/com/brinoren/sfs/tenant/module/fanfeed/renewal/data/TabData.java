/*
 * Describes one tab: its kind, which is one of the TAB_KIND constants, its display name, the feed
 * API type and optional Bundle arguments. The two-argument constructor defaults the feed type to
 * FeedType.OFFICIAL and the arguments to null.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.data;

import android.os.Bundle;

public class TabData {

	public static final int TAB_KIND_TIMELINE = 0;
	public static final int TAB_KIND_FOLLOW = 1;
	public static final int TAB_KIND_TAGLIST = 2;

	private int Type;
	private String Name;
	private int FeedApiType;
	private Bundle Arg;

	public TabData(int type, String name) {
		Type = type;
		Name = name;
		FeedApiType = FeedType.OFFICIAL;
		Arg = null;
	}

	/**
	 * Stores every value as given. A null arg is allowed, as in the shorter constructor.
	 */
	public TabData(int type, String name, int FeedApiType, Bundle arg) {
		Type = type;
		Name = name;
		this.FeedApiType = FeedApiType;
		Arg = arg;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getFeedApiType() {
		return FeedApiType;
	}

	public void setFeedApiType(int feedApiType) {
		FeedApiType = feedApiType;
	}

	public Bundle getArg() {
		return Arg;
	}

	public void setArg(Bundle arg) {
		Arg = arg;
	}
}
