/*
 * Declares insert, delete-by-uid and list-all operations for NPFPutvlEntity rows.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity;

import java.util.List;

public interface NPFPutvlDao {
	void insert(NPFPutvlEntity historyData);

	void delete(int uid);

    List<NPFPutvlEntity> findAll();

}
