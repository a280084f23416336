/*
 * Declares the operations on VodDownloadEntity records: writes, deletes and lookups addressed by a
 * composed contents id alone, by that id together with a contents id, or by a download status,
 * plus a progress update and a file-size sum.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;

import java.util.List;

public interface VodDownloadDao {

    void insert(VodDownloadEntity vodDownloadEntity);

    void update(VodDownloadEntity vodDownloadEntity);

    void delete(int composedContentsId, int contentsId);

    void deleteByDownloadStatus(int downloadStatus);

    List<VodDownloadEntity> findAll();

    List<VodDownloadEntity> findByDelFlg();

    List<VodDownloadEntity> findByComposedContentsId(int composedContentsId);

    List<VodDownloadEntity> findByComposedContentsIdIncludingDelflg(int composedContentsId);

    VodDownloadEntity findByPrimaryKey(int composedContentsId, int contentsId);

    VodDownloadEntity findByPrimaryKeyIncludingDelflg(int composedContentsId, int contentsId);

    List<VodDownloadEntity> findExceptForDownloadStatus(int downloadStatus);

    List<VodDownloadEntity> findByDownloadStatus(int downloadStatus);

    void updateProgress(int composedContentsId, int contentsId, int downloadProgress);

    /**
     * The sum comes back as a long, so totals beyond the int range fit.
     */
    long sumFileSize(int composedContentsId);

}
