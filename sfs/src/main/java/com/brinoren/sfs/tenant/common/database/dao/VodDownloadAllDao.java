/*
 * Declares insert, update, delete and lookup of VodDownloadAllEntity records, with delete and
 * lookup addressed by an int composed contents id.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import com.brinoren.sfs.tenant.common.database.entity.VodDownloadAllEntity;

public interface VodDownloadAllDao {

    void insert(VodDownloadAllEntity vodDownloadAllEntity);

    void update(VodDownloadAllEntity vodDownloadAllEntity);

    void delete(int composedContentsId);

    VodDownloadAllEntity findByComposedContentsId(int composedContentsId);

}
