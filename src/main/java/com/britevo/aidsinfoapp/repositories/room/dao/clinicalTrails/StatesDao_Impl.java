/*
 * Stores and reads the US state list behind StatesDao as suspend calls. The single insertion
 * adapter binds each USAState into a prepared REPLACE statement; insertAllSuspend writes a list
 * inside one write transaction and getAllSuspend turns every row of StatesList into a new USAState
 * list. Both run through CoroutinesRoom.execute, which executes the Callable on a Room executor
 * and resumes the caller with its result.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bulk writes and whole-table reads of the StatesList table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatesDao_Impl implements StatesDao {
  private final RoomDatabase __db;

  // One prepared insert, rebound for each state in the list.
  private final EntityInsertionAdapter<USAState> __insertionAdapterOfUSAState;

  public StatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUSAState = new EntityInsertionAdapter<USAState>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets a repeated download overwrite rows with the same id.
        return "INSERT OR REPLACE INTO `StatesList` (`id`,`stateCode`,`stateName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, USAState value) {
        // The id takes no null check; USAState gets it as a non-null Int.
        stmt.bindLong(1, value.getId());
        // Missing state codes or names become SQL NULL in the row.
        if (value.getStateCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStateCode());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStateName());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<USAState> entity,
      final Continuation<? super Unit> continuation) {
    // Write mode: the Callable runs on Room's transaction executor, or in place if a transaction
    // is already open on this thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list commits as a unit: an exception here skips setTransactionSuccessful, so
          // endTransaction discards every row of this call.
          __insertionAdapterOfUSAState.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSuspend(final Continuation<? super List<USAState>> continuation) {
    final String _sql = "SELECT * FROM StatesList";
    // A pooled query with no arguments, handed back in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<USAState>>() {
      @Override
      public List<USAState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          // Sized to the row count up front; no rows give an empty list.
          final List<USAState> _result = new ArrayList<USAState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final USAState _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            // Values go in constructor order: id, code, name.
            _item = new USAState(_tmpId,_tmpStateCode,_tmpStateName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if a row fails to map, so neither cursor nor statement is held.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
