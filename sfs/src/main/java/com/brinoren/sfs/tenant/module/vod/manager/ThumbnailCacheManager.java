/*
 * Downloads thumbnail images in parallel background tasks, saves them under the app's private
 * files directory, and decodes them back to bitmaps for a playback position. Thumbnails are keyed
 * in steps of interval (3). getThumbnailFromCache rounds a position down to one of those keys.
 * getThumbnailsFromWeb clears the cache and starts one task per URL in smalls, and each request
 * shares the concurrent key-to-path map. Only the smalls constructor lets downloads start; with
 * the map constructor, getThumbnailsFromWeb only clears the cache. Callbacks go to the listener,
 * and a 404 cancels all tasks first.
 */
package com.brinoren.sfs.tenant.module.vod.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.bean.request.ThumbnailRequestBean;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.task.ThumbnailTask;
import com.brinoren.sfs.tenant.module.vod.task.listener.ThumbnailTaskListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailCacheManager implements ThumbnailTaskListener {
	private final String THUMBNAILPATH = "thumbs";
	private int interval = 3;
	private ConcurrentHashMap<Integer, String> thumbnails = new ConcurrentHashMap<Integer, String>();
	private Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

	private String cacheDir;
	private ThumbnailCacheManagerListener _listener;

	private List<ThumbnailTask> tasks;
	private String smalls[];

	public ThumbnailCacheManager(Map<String, PlayerParamResponseBean.Sqnscn_url> aSqnscnsMap, Context aContext) {
		sqnscnsMap = aSqnscnsMap;
		cacheDir = String.format("%s/%s", aContext.getFilesDir().getPath(), THUMBNAILPATH);
		tasks = new ArrayList<ThumbnailTask>();
	}

	public ThumbnailCacheManager(String aSmalls[], Context aContext) {
		smalls = aSmalls;
		cacheDir = String.format("%s/%s", aContext.getFilesDir().getPath(), THUMBNAILPATH);
		tasks = new ArrayList<ThumbnailTask>();
	}

	public void setThumbnailCacheManagerListener(ThumbnailCacheManagerListener listener) {
		_listener = listener;
	}

	public Bitmap getThumbnailFromCache(int pos) {
		if (sqnscnsMap == null && (smalls == null || smalls.length == 0)) {
			return null;
		}

		// Integer division turns pos into a key. For pos 7500: 7500/3 = 2500, 2500/1000 = 2, and 2
		// times 3 = 6. So positions 6000 to 8999 all share key 6.
		int interval2 = Integer.valueOf(pos / interval / 1000).intValue() * interval;
		if (thumbnails.containsKey(interval2)) {
			String filepath = thumbnails.get(interval2);
			if (filepath != null) {
				return BitmapFactoryInstrumentation.decodeFile(filepath);
			}
		}

		return null;
	}

	public void deleteThumbnailsFromCache() {
		File dir = new File(cacheDir);
		if (dir.exists()) {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File f : files) {
					f.delete();
				}
			}
			dir.delete();
			BLog.d("delete directory: " + dir.toString());
		}
		if (!dir.exists()) {
			dir.mkdirs();
			BLog.d("make directory: " + dir.toString());
		}

		thumbnails.clear();
	}

	public void getThumbnailsFromWeb(int position) {
		deleteThumbnailsFromCache();

		if (smalls == null || smalls.length == 0) {
			return;
		}

		// Indexes start at 1, so the first URL in smalls is requested with index 1.
		int counter = 1;
		for (int i = 0; i < smalls.length; i++) {
			ThumbnailRequestBean bean = new ThumbnailRequestBean(thumbnails, interval, counter++, smalls[i], cacheDir);
			ThumbnailTask task = new ThumbnailTask();
			task.setThumbnailTaskListener(this);
			task.setThumbnailRequestBean(bean);
			// The request travels through setThumbnailRequestBean, so the varargs array is empty.
			// The thread pool executor lets the downloads run concurrently rather than one after
			// another.
			AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new ThumbnailRequestBean[0]);
			tasks.add(task);
		}
	}

	public void purge() {
		for (ThumbnailTask t : tasks) {
			if (t != null) {
				t.cancel(true);
			}
		}
		tasks.clear();
	}

	// ////////////////////////////////////////
	// Thumbnail TaskListener
	// ////////////////////////////////////////
	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean response) {
		if (_listener != null) {
			_listener.thumbnailOnResponse(response);
		}
	}

	@Override
	public void thumbnailOnException(Exception e) {
		if (_listener != null) {
			_listener.thumbnailOnException(e);
		}
	}

	/**
	 * Cancels every task in the list before telling the listener.
	 */
	@Override
	public void thumbnailOn404() {
		purge();
		if (_listener != null) {
			_listener.thumbnailOn404();
		}
	}
}
