/*
 * Bundles a FileManager with an album contents id as the input for an album delete request. Both
 * values are fixed at construction and are exposed only through getters.
 */
package com.brinoren.sfs.tenant.module.picspackage.bean.request;

import com.brinoren.sfs.tenant.module.base.manager.FileManager;

public class DeleteAlbumRequestBean {
    private FileManager fileManager;
    private Integer albumContentsId;

    public DeleteAlbumRequestBean(FileManager fileManager, Integer albumContentsId) {
        this.fileManager = fileManager;
        this.albumContentsId = albumContentsId;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public Integer getAlbumContentsId() {
        return albumContentsId;
    }
}
