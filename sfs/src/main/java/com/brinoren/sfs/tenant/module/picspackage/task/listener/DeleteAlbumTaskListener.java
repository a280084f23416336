package com.brinoren.sfs.tenant.module.picspackage.task.listener;

/**
 * Callbacks that report either completion or the exception that caused a failure.
 */
public interface DeleteAlbumTaskListener {
    public void thumbnailOnResponse();

    public void thumbnailOnException(Exception e);
}
