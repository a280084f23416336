/*
 * Declares insert, delete-by-uid and read-all operations for stored content viewing history
 * entries.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity;

import java.util.List;

public interface RegistContentsViewingHistoryDao {
	void insert(RegistContentsViewingHistoryEntity historyData);

	void delete(int uid);

    List<RegistContentsViewingHistoryEntity> findAll();

}
