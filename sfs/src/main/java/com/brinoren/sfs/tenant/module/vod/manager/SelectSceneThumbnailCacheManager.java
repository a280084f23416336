/*
 * Downloads scene thumbnails in background tasks, stores them as files under the app's private
 * files directory, and decodes them back to bitmaps by position. getThumbnailsFromWeb first wipes
 * the directory and the position-to-path map, then starts one task per entry in the scene URL map.
 * Every task's request bean holds that same map, so results are read back through
 * getThumbnailFromCache. Task callbacks are forwarded to the registered listener, and a 404 from
 * any task cancels all started tasks first. purge cancels tasks but leaves the files alone.
 */
package com.brinoren.sfs.tenant.module.vod.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.bean.request.ThumbnailRequestBean;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.listener.SceneThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.task.SceneThumbnailTask;
import com.brinoren.sfs.tenant.module.vod.task.listener.SceneThumbnailTaskListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SelectSceneThumbnailCacheManager implements SceneThumbnailTaskListener {
    private final String THUMBNAILPATH = "sceneThumbs";
    private int interval = 3;
    /**
     * Maps a position to a file path. It is concurrent because this one instance goes into every
     * task's request bean.
     */
    private ConcurrentHashMap<Integer, String> thumbnails = new ConcurrentHashMap<Integer, String>();
    private Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    private String cacheDir;
    private SceneThumbnailCacheManagerListener _listener;

    private List<SceneThumbnailTask> tasks;

    public SelectSceneThumbnailCacheManager(Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap, Context context) {
        this.sqnscnsMap = sqnscnsMap;
        this.cacheDir = String.format("%s/%s", context.getFilesDir().getPath(), THUMBNAILPATH);
        this.tasks = new ArrayList<SceneThumbnailTask>();
    }

    public void setThumbnailCacheManagerListener(SceneThumbnailCacheManagerListener listener) {
        this._listener = listener;
    }

    /**
     * Returns null when no URL map was given or the position has no path yet. pos is used as the
     * key as is, with no scaling.
     */
    public Bitmap getThumbnailFromCache(int pos) {
        if (sqnscnsMap == null) {
            return null;
        }

        if (thumbnails.containsKey(pos)) {
            String filepath = thumbnails.get(pos);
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
            // Removing the directory only works once it is empty. If a file could not be deleted,
            // the directory remains and the mkdirs step below is skipped.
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

        if (sqnscnsMap == null) {
            return;
        }

        for (Map.Entry<String, PlayerParamResponseBean.Sqnscn_url> entry : sqnscnsMap.entrySet()) {
            String key = entry.getKey();
            PlayerParamResponseBean.Sqnscn_url val = entry.getValue();

            // Each map key must be a decimal integer. Otherwise parseInt throws
            // NumberFormatException, which ends the loop after the tasks already started.
            ThumbnailRequestBean bean = new ThumbnailRequestBean(thumbnails, interval, Integer.parseInt(key), val.getSqnscn_url(), cacheDir);
            SceneThumbnailTask task = new SceneThumbnailTask();
            task.setThumbnailTaskListener(this);

            AsyncTaskInstrumentation.execute(task, bean);

            tasks.add(task);
        }
    }

    public void purge() {
        for (SceneThumbnailTask t : tasks) {
            if (t != null) {
                t.cancel(true);
            }
        }
        tasks.clear();
    }

    //////////////////////////////////////////
    // Thumbnail TaskListener
    //////////////////////////////////////////
    @Override
    public void thumbnailOnResponse(ThumbnailResponseBean response) {
        if (_listener != null) {
            _listener.thumbnailOnResponse(response);
        }
    }

    @Override
    public void thumbnailOnException(String url, Exception e) {
        if (_listener != null) {
            _listener.thumbnailOnException(url, e);
        }
    }

    /**
     * A missing thumbnail cancels every task started so far, then tells the listener which URL
     * failed.
     */
    @Override
    public void thumbnailOn404(String url) {
        purge();
        if (_listener != null) {
            _listener.thumbnailOn404(url);
        }
    }
}
