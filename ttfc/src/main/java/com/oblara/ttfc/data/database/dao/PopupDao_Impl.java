/*
 * Records which popups have been marked as checked and lists them back, over the tb_popup table
 * that PopupDatabase_Impl creates. insert writes one row in its own transaction. findAll reads
 * every row into a new list, from which a caller can collect the popup ids to hide.
 */
package com.oblara.ttfc.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.entity.PopupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PopupDao (tb_popup), in the form Room 2.6 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PopupDao_Impl implements PopupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopupEntity> __insertionAdapterOfPopupEntity;

  public PopupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopupEntity = new EntityInsertionAdapter<PopupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns uid 0 into NULL, so tb_popup's AUTOINCREMENT key assigns the next id.
        // popup_id is not unique, so inserting popup 3 twice stores two rows, and findAll returns
        // both.
        return "INSERT OR ABORT INTO `tb_popup` (`uid`,`popup_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PopupEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getPopupId());
      }
    };
  }

  @Override
  public void insert(final PopupEntity popupEntity) {
    // Blocking write, so it throws inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopupEntity.insert(popupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PopupEntity> findAll() {
    final String _sql = "select * from tb_popup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_id");
      // Empty table gives an empty list, never null. Without ORDER BY, rows come in no guaranteed
      // order.
      final List<PopupEntity> _result = new ArrayList<PopupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopupEntity _item;
        _item = new PopupEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setPopupId(_cursor.getInt(_cursorIndexOfPopupId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and returns the pooled query even if reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
