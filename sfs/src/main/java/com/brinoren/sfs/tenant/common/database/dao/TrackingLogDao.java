/*
 * Declares insert, delete-by-uid and list-all operations for tracking log entries stored in the
 * database.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import com.brinoren.sfs.tenant.common.database.entity.TrackingLogEntity;

import java.util.List;

public interface TrackingLogDao {
	void insert(TrackingLogEntity historyData);

	void delete(int uid);

    List<TrackingLogEntity> findAll();

}
