/*
 * Integer codes for feed types, with OFFICIAL used as TabData's default.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.data;

public class FeedType {

	public static final int OFFICIAL = 0;
	public static final int USER_MOVIE = 1;
}
