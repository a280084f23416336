/*
 * Deletes one album's data on a background thread through the FileManager carried in the request
 * bean, then reports on the main thread. Success calls thumbnailOnResponse and a caught exception
 * calls thumbnailOnException; with no listener set, the outcome is dropped.
 */
package com.brinoren.sfs.tenant.module.picspackage.task;

import android.os.AsyncTask;

import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.picspackage.bean.request.DeleteAlbumRequestBean;
import com.brinoren.sfs.tenant.module.picspackage.task.listener.DeleteAlbumTaskListener;

/**
 *
 * アルバム削除タスク
 *
 */

public class DeleteAlbumTask extends AsyncTask<DeleteAlbumRequestBean, Void, Boolean> {
    private DeleteAlbumTaskListener _listener;
    private Exception _exception;

    public DeleteAlbumTask() {
        _exception = null;
    }

    public void setThumbnailTaskListener(DeleteAlbumTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected Boolean doInBackground(DeleteAlbumRequestBean... requestBean) {

        Boolean result = false;

        try {
            // リクエストビーン
            DeleteAlbumRequestBean param = requestBean[0];
            FileManager fileManager = param.getFileManager();
            fileManager.deleteAlbumData(2, param.getAlbumContentsId());

            // A fixed half-second pause runs after deletion; result becomes true only if both
            // deletion and pause finish without throwing.
            Thread.sleep(500);
            result = true;

        } catch (Exception e) {
            // Kept for onPostExecute, which branches on it rather than on the returned Boolean.
            _exception = e;
        }

        return result;

    }

    @Override
    protected void onPostExecute(Boolean result) {

        // リスナー未設定のとき
        if (_listener == null) { return; }

        // Exception 発生有無で分岐
        if (_exception == null) {
            _listener.thumbnailOnResponse();
        } else {
            _listener.thumbnailOnException(_exception);
        }

    }
}
