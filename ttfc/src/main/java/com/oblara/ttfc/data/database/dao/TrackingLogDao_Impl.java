/*
 * Stores tracking log rows in the TrackingLogEntity table and supports three operations: insert
 * one entity, delete by uid, and read every row back in ascending uid order. Inserts go through an
 * insertion adapter built in the constructor, which pairs the INSERT text with a bind step that
 * maps the entity's fourteen fields to placeholder indexes. Deletes reuse one shared prepared
 * statement, which each call acquires, binds, runs and releases. Reads run a one-off query and
 * copy each cursor row into a new entity. Each write runs in its own transaction on the shared
 * database handle, and every call first asserts that it is not inside a suspending transaction.
 */
package com.oblara.ttfc.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.entity.TrackingLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingLogDao_Impl implements TrackingLogDao {
  // The single database handle that both statement holders are tied to; insert and delete also use
  // it directly to begin and end their transactions.
  private final RoomDatabase __db;

  // Holds the INSERT statement for reuse across calls; createQuery supplies its SQL and bind fills
  // its fourteen placeholders for each entity.
  private final EntityInsertionAdapter<TrackingLogEntity> __insertionAdapterOfTrackingLogEntity;

  // One compiled DELETE shared by all delete calls, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only wires the statement holders to the database; the SQL text is supplied later through each
  // holder's createQuery.
  public TrackingLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingLogEntity = new EntityInsertionAdapter<TrackingLogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns a fresh rowid. For example, uid 0
        // always adds a new row, while uid 7 aborts through OR ABORT if a row 7 already exists. The
        // column order here fixes the parameter indexes used in bind.
        return "INSERT OR ABORT INTO `TrackingLogEntity` (`uid`,`memberKind`,`detail`,`summary`,`param`,`deviceId`,`deviceType`,`membershipNumber`,`admissionDay`,`admissionMonth`,`admissionYm`,`admissionYmd`,`tenantId`,`environment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes follow the column list in createQuery: uid is 1 and environment is 14,
      // so reordering either side silently stores values in the wrong columns. For example, an
      // entity with uid 0 and only detail set binds 1 to 0, 3 to the detail text, and NULL to
      // every other index.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingLogEntity value) {
        // uid is a primitive int, so it is bound as a long with no null branch, and 0 reaches the
        // nullif in the SQL.
        stmt.bindLong(1, value.getUid());
        // A null string needs bindNull, because bindString on the Android statement rejects null
        // with an exception. The same pattern repeats for every text column down to environment.
        if (value.getMemberKind() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberKind());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetail());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        if (value.getParam() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParam());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceType());
        }
        if (value.getMembershipNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembershipNumber());
        }
        if (value.getAdmissionDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdmissionDay());
        }
        if (value.getAdmissionMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdmissionMonth());
        }
        if (value.getAdmissionYm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdmissionYm());
        }
        if (value.getAdmissionYmd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdmissionYmd());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTenantId());
        }
        if (value.getEnvironment() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnvironment());
        }
      }
    };
    // Its one placeholder is bound to the uid given to delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TrackingLogEntity where uid = ?";
        return _query;
      }
    };
  }

  // If the adapter throws, for example when OR ABORT hits an existing uid,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
  // exception propagates. The new row id is not returned to the caller.
  @Override
  public void insert(final TrackingLogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingLogEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; a uid that matches no row deletes
    // nothing and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when executeUpdateDelete throws, so
      // later deletes can acquire it again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns an empty list, never null, when the table has no rows. The ORDER BY makes the list
  // order follow uid rather than storage order.
  @Override
  public List<TrackingLogEntity> findAll() {
    final String _sql = "select * from TrackingLogEntity order by uid asc";
    // Zero bound arguments, matching the placeholder-free SQL; the pooled query object is handed
    // back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name, so the column order of select * does not
      // matter; a missing column throws here before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMemberKind = CursorUtil.getColumnIndexOrThrow(_cursor, "memberKind");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfMembershipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipNumber");
      final int _cursorIndexOfAdmissionDay = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDay");
      final int _cursorIndexOfAdmissionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionMonth");
      final int _cursorIndexOfAdmissionYm = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionYm");
      final int _cursorIndexOfAdmissionYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionYmd");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      // The list is pre-sized from the row count, which is known before iteration starts.
      final List<TrackingLogEntity> _result = new ArrayList<TrackingLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackingLogEntity _item;
        _item = new TrackingLogEntity();
        final int _tmpUid;
        // uid is read with no null check because the entity field is an int.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMemberKind;
        // Checking isNull first turns a SQL NULL back into a null field, the reverse of the
        // bindNull branch in bind. A row written with a null memberKind therefore comes back with
        // a null memberKind.
        if (_cursor.isNull(_cursorIndexOfMemberKind)) {
          _tmpMemberKind = null;
        } else {
          _tmpMemberKind = _cursor.getString(_cursorIndexOfMemberKind);
        }
        _item.setMemberKind(_tmpMemberKind);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        _item.setParam(_tmpParam);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpMembershipNumber;
        if (_cursor.isNull(_cursorIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null;
        } else {
          _tmpMembershipNumber = _cursor.getString(_cursorIndexOfMembershipNumber);
        }
        _item.setMembershipNumber(_tmpMembershipNumber);
        final String _tmpAdmissionDay;
        if (_cursor.isNull(_cursorIndexOfAdmissionDay)) {
          _tmpAdmissionDay = null;
        } else {
          _tmpAdmissionDay = _cursor.getString(_cursorIndexOfAdmissionDay);
        }
        _item.setAdmissionDay(_tmpAdmissionDay);
        final String _tmpAdmissionMonth;
        if (_cursor.isNull(_cursorIndexOfAdmissionMonth)) {
          _tmpAdmissionMonth = null;
        } else {
          _tmpAdmissionMonth = _cursor.getString(_cursorIndexOfAdmissionMonth);
        }
        _item.setAdmissionMonth(_tmpAdmissionMonth);
        final String _tmpAdmissionYm;
        if (_cursor.isNull(_cursorIndexOfAdmissionYm)) {
          _tmpAdmissionYm = null;
        } else {
          _tmpAdmissionYm = _cursor.getString(_cursorIndexOfAdmissionYm);
        }
        _item.setAdmissionYm(_tmpAdmissionYm);
        final String _tmpAdmissionYmd;
        if (_cursor.isNull(_cursorIndexOfAdmissionYmd)) {
          _tmpAdmissionYmd = null;
        } else {
          _tmpAdmissionYmd = _cursor.getString(_cursorIndexOfAdmissionYmd);
        }
        _item.setAdmissionYmd(_tmpAdmissionYmd);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpEnvironment;
        if (_cursor.isNull(_cursorIndexOfEnvironment)) {
          _tmpEnvironment = null;
        } else {
          _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
        }
        _item.setEnvironment(_tmpEnvironment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws part way through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
