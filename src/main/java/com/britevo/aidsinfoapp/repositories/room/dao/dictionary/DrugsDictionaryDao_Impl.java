/*
 * Persists DrugsDictionary rows and exposes them as a Flow. insertAllSuspend writes a list through
 * a prepared REPLACE statement in one transaction; getAllFlow builds a flow that runs the
 * whole-table query when collected and again after each write that invalidates DrugsDictionary, so
 * a sync through insertAllSuspend pushes a fresh list to collectors. The selected flag is kept as
 * an integer column and turned back into a boolean on read.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.dictionary;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Writes the drug dictionaries and streams them to the drug filter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugsDictionaryDao_Impl implements DrugsDictionaryDao {
  private final RoomDatabase __db;

  // One compiled insert, rebound for each dictionary in a list.
  private final EntityInsertionAdapter<DrugsDictionary> __insertionAdapterOfDrugsDictionary;

  public DrugsDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrugsDictionary = new EntityInsertionAdapter<DrugsDictionary>(__db) {
      @Override
      public String createQuery() {
        // REPLACE keeps one row per dictionary id across repeated syncs.
        return "INSERT OR REPLACE INTO `DrugsDictionary` (`id`,`nameEn`,`nameEs`,`dictionaryType`,`selected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugsDictionary value) {
        // id is a nullable String here; a null id is bound as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameEn());
        }
        if (value.getNameEs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEs());
        }
        if (value.getDictionaryType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDictionaryType());
        }
        // Booleans are stored as integers: selected true binds 1, false binds 0.
        final int _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<DrugsDictionary> entity,
      final Continuation<? super Unit> continuation) {
    // Write mode: the Callable runs inside a Room transaction, and the change to DrugsDictionary
    // makes collectors of getAllFlow get a new list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together; if one row throws, endTransaction runs without
          // success and none are kept.
          __insertionAdapterOfDrugsDictionary.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<DrugsDictionary>> getAllFlow() {
    // The table has no enabled flag, so every stored dictionary is emitted; the flow
    // re-runs whenever DrugsDictionary changes.
    final String _sql = "SELECT * FROM DrugsDictionary";
    // Acquired once for the flow's whole lifetime, since each re-run of the query reuses it; it is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: each run is a plain read outside a transaction; the array names the table whose
    // changes re-run the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DrugsDictionary"}, new Callable<List<DrugsDictionary>>() {
      @Override
      public List<DrugsDictionary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEs");
          final int _cursorIndexOfDictionaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionaryType");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Presized to the row count; an empty table emits an empty list.
          final List<DrugsDictionary> _result = new ArrayList<DrugsDictionary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrugsDictionary _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNameEn;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpNameEn = null;
            } else {
              _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpNameEs;
            if (_cursor.isNull(_cursorIndexOfNameEs)) {
              _tmpNameEs = null;
            } else {
              _tmpNameEs = _cursor.getString(_cursorIndexOfNameEs);
            }
            final String _tmpDictionaryType;
            if (_cursor.isNull(_cursorIndexOfDictionaryType)) {
              _tmpDictionaryType = null;
            } else {
              _tmpDictionaryType = _cursor.getString(_cursorIndexOfDictionaryType);
            }
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero value reads as selected, so 1 gives true and 0 gives false.
            _tmpSelected = _tmp != 0;
            _item = new DrugsDictionary(_tmpId,_tmpNameEn,_tmpNameEs,_tmpDictionaryType,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to stay for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back once this Callable object is garbage-collected,
        // after the flow can no longer run it.
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String or a Boolean that needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
