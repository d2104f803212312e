/*
 * Stores and reads the country list behind CountriesDao as suspend calls. One insertion adapter
 * holds the prepared REPLACE statement and binds each Country into it; insertAllSuspend writes a
 * whole list in one write transaction, and getAllSuspend maps every row of the table into a new
 * Country list. Both hand their Callable to CoroutinesRoom.execute, which runs it on a Room
 * executor and resumes the caller's continuation with the result.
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

import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bulk writes and whole-table reads of the CountriesList table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountriesDao_Impl implements CountriesDao {
  private final RoomDatabase __db;

  // Holds one compiled insert statement, rebound for each Country of a list.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  public CountriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets a repeated download overwrite rows with the same id.
        return "INSERT OR REPLACE INTO `CountriesList` (`id`,`countryCode`,`countryName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // id is bound without a null check because Country takes it as a non-null Int.
        stmt.bindLong(1, value.getId());
        // A null code or name is stored as SQL NULL instead of failing the bind.
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryName());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<Country> entity,
      final Continuation<? super Unit> continuation) {
    // true marks a write: Room runs the Callable on its transaction executor, or directly when the
    // caller is already inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
          // the whole list; an empty list commits nothing.
          __insertionAdapterOfCountry.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSuspend(final Continuation<? super List<Country>> continuation) {
    final String _sql = "SELECT * FROM CountriesList";
    // Takes a pooled query with no argument slots; the finally below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item = new Country(_tmpId,_tmpCountryCode,_tmpCountryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled statement are released even when mapping a row throws.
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
