package com.brinoren.sfs.tenant.module.fanfeed.data;

/**
 * One row of a fan-feed activity list (IineListAdapter holds a list of these; its rows are NoticeData).
 */
public class FanFeedCommentData {
}
