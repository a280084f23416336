/*
 * Stores and reads tracking log rows in the TrackingLogEntity table through Room. insert writes
 * one entity with INSERT OR REPLACE, delete removes a row by uid, and findAll returns every row in
 * ascending uid order. Each write runs in its own transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls it back. The insertion adapter and
 * the delete statement are built once in the constructor and reused by every call, all on the
 * RoomDatabase passed in.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinoren.sfs.tenant.common.database.entity.TrackingLogEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingLogDao_Impl implements TrackingLogDao {
  // Database that every operation here runs against; both adapters below are bound to this same
  // instance.
  private final RoomDatabase __db;

  // Turns a TrackingLogEntity into the INSERT OR REPLACE statement, filling its 14 placeholders in
  // the same order as the column list.
  private final EntityInsertionAdapter<TrackingLogEntity> __insertionAdapterOfTrackingLogEntity;

  // Delete statement shared across calls; delete acquires it, binds the uid and must release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TrackingLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingLogEntity = new EntityInsertionAdapter<TrackingLogEntity>(__db) {
      // OR REPLACE means that when an insert would break a uniqueness constraint, the existing row
      // is removed and the new one written instead of failing.
      @Override
      public String createQuery() {
        // A uid of 0 becomes NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `TrackingLogEntity` (`uid`,`member_kind`,`detail`,`summary`,`paramstr`,`device_id`,`device_type`,`membership_number`,`admission_day`,`admission_month`,`admission_ym`,`admission_ymd`,`tenant_id`,`environment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingLogEntity value) {
        // Bound as a long; with nullif in the SQL, uid 0 lets SQLite pick the id, while any other
        // value is written exactly as given.
        stmt.bindLong(1, value.uid);
        // Each string column follows this pattern: a null field is bound with bindNull explicitly,
        // and indexes 2 through 14 must stay aligned with the column list.
        if (value.member_kind == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.member_kind);
        }
        if (value.detail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.detail);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.paramstr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.paramstr);
        }
        if (value.device_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.device_id);
        }
        if (value.device_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.device_type);
        }
        if (value.membership_number == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.membership_number);
        }
        if (value.admission_day == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.admission_day);
        }
        if (value.admission_month == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.admission_month);
        }
        if (value.admission_ym == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.admission_ym);
        }
        if (value.admission_ymd == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.admission_ymd);
        }
        if (value.tenant_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.tenant_id);
        }
        if (value.environment == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.environment);
        }
      }
    };
    // Parameterised delete whose single placeholder is the uid bound in delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TrackingLogEntity where uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackingLogEntity TrackingLogEntity) {
    // Rejects the call if the current thread is inside a suspending transaction on this database,
    // so this blocking write cannot run within one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingLogEntity.insert(TrackingLogEntity);
      // Success is marked only after the insert returns; if it throws, endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int uid) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the statement
    // returns to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // A uid with no matching row deletes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<TrackingLogEntity> findAll() {
    final String _sql = "select * from TrackingLogEntity order by uid asc";
    // No bind arguments; the query object is taken from a pool and handed back by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name and reused for every row; a missing column throws
      // before any row is mapped.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMemberKind = CursorUtil.getColumnIndexOrThrow(_cursor, "member_kind");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfParamstr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramstr");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfMembershipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_number");
      final int _cursorIndexOfAdmissionDay = CursorUtil.getColumnIndexOrThrow(_cursor, "admission_day");
      final int _cursorIndexOfAdmissionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "admission_month");
      final int _cursorIndexOfAdmissionYm = CursorUtil.getColumnIndexOrThrow(_cursor, "admission_ym");
      final int _cursorIndexOfAdmissionYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "admission_ymd");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
      final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<TrackingLogEntity> _result = new ArrayList<TrackingLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingLogEntity _item;
        _item = new TrackingLogEntity();
        // getString returns null for NULL cells, so string fields stored as null by insert read
        // back as null.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.member_kind = _cursor.getString(_cursorIndexOfMemberKind);
        _item.detail = _cursor.getString(_cursorIndexOfDetail);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.paramstr = _cursor.getString(_cursorIndexOfParamstr);
        _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        _item.device_type = _cursor.getString(_cursorIndexOfDeviceType);
        _item.membership_number = _cursor.getString(_cursorIndexOfMembershipNumber);
        _item.admission_day = _cursor.getString(_cursorIndexOfAdmissionDay);
        _item.admission_month = _cursor.getString(_cursorIndexOfAdmissionMonth);
        _item.admission_ym = _cursor.getString(_cursorIndexOfAdmissionYm);
        _item.admission_ymd = _cursor.getString(_cursorIndexOfAdmissionYmd);
        _item.tenant_id = _cursor.getString(_cursorIndexOfTenantId);
        _item.environment = _cursor.getString(_cursorIndexOfEnvironment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released whether mapping completes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
