/*
 * Runs a download on a background thread and reports it to a Handler. run() calls the subclass's
 * execute() and records any thrown failure in the error fields. Its finally block then posts
 * message 102 with the thread itself as obj, so the receiver can call getResult() and the error
 * getters. Progress goes out as message 104, with the key in obj and the value in arg1, on a scale
 * of 0 to PROGRES_MAX.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brinoren.sfs.tenant.module.base.exception.DownloadException;

import timber.log.Timber;

public abstract class BaseDownloadThread extends Thread {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = 1;

    /**
     * プログレス最大値
     */
    public static final long PROGRES_MAX = 1000;

    protected String key;
    protected String title;
    protected String caption;
    protected int price;
    protected int contentsId;
    protected int albumContentsId;
    protected String downloadUrl;
    protected String fileName;
    protected Context context;


    /**
     * Read only in run()'s finally block, where it chooses the delayed completion message.
     */
    public boolean isVodDownload = false;


    /**
     * Receives message 102 when the download ends and message 104 for progress; it is set once in
     * the constructor.
     */
    protected final Handler handler;

    /**
     * プログレス (max:1000)
     */
    private long progress = 0;

    /**
     * キャンセルフラグ
     */
    private Boolean canceled = false;

    /**
     * 終了したかどうかのフラグ
     */
    private Boolean finish = false;

    /**
     * エラー有無
     */
    private Boolean errored = false;

    /**
     * ポーズフラグ
     */
    private Boolean pause = false;

    /**
     * エラーメッセージ
     */
    private String errorMessage = "";

    /**
     * エラーコード
     */
    private int errorCause;

    protected BaseDownloadThread(Handler handler) {
        this.handler = handler;
    }

    public void run() {

        try {

            execute();

        } catch (DownloadException e) {

            Timber.e(e, getClass().getSimpleName());

            // The exception's cause code and message are copied so the handler can read them after
            // message 102. A generic Exception below only sets errored, leaving errorMessage as ""
            // and errorCause at its default of 0.
            errorCause = e.getErrorCause();
            errored = true;
            errorMessage = e.getMessage();

        } catch (Exception e) {

            Timber.e(e, getClass().getSimpleName());

            errored = true;

        } finally {

            // 102: スレッド終了通知
            Timber.d("run() finally : isVodDownload = " + isVodDownload + ", errored = " + errored);
            // A VOD download that failed is posted 200 ms later; every other outcome is posted at
            // once.
            if (isVodDownload && errored) {
                handler.sendMessageDelayed(handler.obtainMessage(102, this), 200);
            } else {
                handler.sendMessage(handler.obtainMessage(102, this));
            }

        }

    }

    protected abstract void execute() throws DownloadException;


    public long getProgress() {
        return progress;
    }

    /**
     * The cast to int keeps values up to PROGRES_MAX whole; for example, 1000 arrives as arg1 =
     * 1000.
     */
    public void setProgress(long progress, String key) {

        // 104: 進捗通知
        Message msg = new Message();
        msg.what = 104;
        msg.obj = key;

        msg.arg1 = (int) progress;

        handler.sendMessage(msg);

        this.progress = progress;
    }

    /**
     * Updates the stored value only; no message reaches the handler.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getDownloadKey() {
        return key;
    }

    public Boolean getCanceled() {
        return canceled;
    }

    public void setCanceled(Boolean canceled) {
        this.canceled = canceled;
    }

    public Boolean getPause() {
        return pause;
    }

    public void setPause(Boolean pause) {
        this.pause = pause;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getFinish() {
        return finish;
    }

    public void setFinish(Boolean finish) {
        this.finish = finish;
    }

    public Boolean getErrored() {
        return errored;
    }

    /**
     * For example, finish true and errored false gives RESULT_SUCCESS (0). A finish that is still
     * false, as while execute runs, gives RESULT_ERROR (1) even when no error occurred.
     */
    public int getResult() {

        // The result is an error unless the download finished without an error.
        if (!getFinish() || getErrored())
            return RESULT_ERROR;

        return RESULT_SUCCESS;
    }
}
