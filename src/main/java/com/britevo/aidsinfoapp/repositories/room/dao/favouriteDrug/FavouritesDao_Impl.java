/*
 * Stores, lists, counts and removes bookmark rows in the FavouriteImpl table through Room; each
 * call either suspends or returns a Flow. Inserts go through one insertion adapter. Deletes go
 * through two reusable prepared statements, one matching entityType and favouriteId and one that
 * also matches version. The constructor builds all three once, and every call shares them. Lookups
 * come in pairs, with and without version, each both as a Flow that re-runs when FavouriteImpl
 * changes and as a one-shot suspend call. Writes run in a transaction, so Flow collectors see them
 * only after commit.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Bookmarks of drugs, glossary terms and guideline book parts, all in FavouriteImpl. A bookmark is
 * identified by entityType plus favouriteId; guideline bookmarks also carry a version (brief or full).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouritesDao_Impl implements FavouritesDao {
  // Shared by the adapter, both prepared statements and every query.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each FavouriteImpl's fields into it; only insertSuspend
  // uses it.
  private final EntityInsertionAdapter<FavouriteImpl> __insertionAdapterOfFavouriteImpl;

  // A reusable DELETE that matches any version. acquire and release must pair around each use
  // because the compiled statement is shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFavouriteIdSuspend;

  // The same DELETE with version added; it serves the three-argument deleteByFavouriteIdSuspend
  // overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFavouriteIdSuspend_1;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteImpl = new EntityInsertionAdapter<FavouriteImpl>(__db) {
      @Override
      public String createQuery() {
        // ABORT, as declared on the DAO. id is AUTOINCREMENT: nullif turns the default 0
        // into NULL so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `FavouriteImpl` (`id`,`favouriteId`,`favouriteParentId`,`nameEn`,`nameEs`,`updatedDate`,`entityType`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteImpl value) {
        // Indices 1 to 8 follow the column order in createQuery. id, favouriteId,
        // favouriteParentId, updatedDate and entityType are bound without null checks because
        // their getters feed bindLong directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFavouriteId());
        stmt.bindLong(3, value.getFavouriteParentId());
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        if (value.getNameEs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameEs());
        }
        stmt.bindLong(6, value.getUpdatedDate());
        stmt.bindLong(7, value.getEntityType());
        // version is optional and may be stored as NULL. The version = ? queries below never match
        // such a row, since in SQL NULL = 2 is not true.
        if (value.getVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVersion());
        }
      }
    };
    this.__preparedStmtOfDeleteByFavouriteIdSuspend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFavouriteIdSuspend_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ? AND version = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSuspend(final FavouriteImpl favourite,
      final Continuation<? super Unit> continuation) {
    // true sends the insert to Room's transaction executor, which serialises it with other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // On an ABORT conflict, such as reusing an existing non-zero id, insert throws before
          // setTransactionSuccessful. endTransaction then rolls back, and the exception reaches
          // the suspended caller.
          __insertionAdapterOfFavouriteImpl.insert(favourite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<FavouriteImpl>> getAllBookmarks() {
    // Newest bookmark first; updatedDate is the time the bookmark was added.
    final String _sql = "SELECT * FROM FavouriteImpl ORDER BY updatedDate DESC";
    // No placeholders. The statement outlives a single query because the flow re-runs it on every
    // change, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the whole list each time FavouriteImpl is written. An empty table emits an empty
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavouriteImpl"}, new Callable<List<FavouriteImpl>>() {
      @Override
      public List<FavouriteImpl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteId");
          final int _cursorIndexOfFavouriteParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteParentId");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
          final int _cursorIndexOfNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEs");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final List<FavouriteImpl> _result = new ArrayList<FavouriteImpl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavouriteImpl _item;
            final int _tmpId;
            // The primitive columns are read without isNull, so a NULL stored there would read as
            // 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpFavouriteId;
            _tmpFavouriteId = _cursor.getInt(_cursorIndexOfFavouriteId);
            final int _tmpFavouriteParentId;
            _tmpFavouriteParentId = _cursor.getInt(_cursorIndexOfFavouriteParentId);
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
            // Read as a long so the full 64-bit value of the sort column is kept.
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final int _tmpEntityType;
            _tmpEntityType = _cursor.getInt(_cursorIndexOfEntityType);
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            _item = new FavouriteImpl(_tmpId,_tmpFavouriteId,_tmpFavouriteParentId,_tmpNameEn,_tmpNameEs,_tmpUpdatedDate,_tmpEntityType,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays for the next emission.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the flow's Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> checkIsFavorite(final int entityType, final int favouriteId) {
    // Counts every version, so a guideline part bookmarked in either version counts.
    final String _sql = "SELECT COUNT(*) FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ?";
    // Both placeholders are bound once, up front, and every re-run of the flow reuses these
    // values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouriteId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavouriteImpl"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the flow emits 0 when nothing matches and 1 or more
          // otherwise.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> checkIsFavorite(final int entityType, final int favouriteId, final int version) {
    // Counts a single version. A part bookmarked only in version 1 gives 0 here when asked for
    // version 2, while the two-argument overload gives 1.
    final String _sql = "SELECT COUNT(*) FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ? AND version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouriteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, version);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FavouriteImpl"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object checkIsFavoriteSuspend(final int entityType, final int favouriteId,
      final Continuation<? super Integer> continuation) {
    // One-shot form of the two-argument count: same SQL, but the statement is released in finally
    // after a single run instead of in finalize.
    final String _sql = "SELECT COUNT(*) FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouriteId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a read needs no transaction; the caller suspends until the count is back.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object checkIsFavoriteSuspend(final int entityType, final int favouriteId, final int version,
      final Continuation<? super Integer> continuation) {
    // Single-answer form of the three-argument flow. Rows whose version is NULL never count.
    final String _sql = "SELECT COUNT(*) FROM FavouriteImpl WHERE entityType = ? AND favouriteId = ? AND version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, favouriteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, version);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByFavouriteIdSuspend(final int entityType, final int favouriteId,
      final Continuation<? super Integer> continuation) {
    // true runs the delete on the transaction executor, like insertSuspend.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Removes every version of the bookmark; the result is the number of rows deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFavouriteIdSuspend.acquire();
        // acquire hands out the shared compiled statement, or a new one if it is already in use.
        // Arguments are bound fresh on each call.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, entityType);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, favouriteId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed: 0 if the bookmark did not
          // exist, or 2 if the same favouriteId was stored under two versions.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is free
          // for the next call.
          __preparedStmtOfDeleteByFavouriteIdSuspend.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByFavouriteIdSuspend(final int entityType, final int favouriteId, final int version,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Uses the second statement, so the two overloads never bind into the same compiled SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFavouriteIdSuspend_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, entityType);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, favouriteId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, version);
        __db.beginTransaction();
        try {
          // Removes only the rows of that version and leaves other versions bookmarked; it returns
          // 0 when none match.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByFavouriteIdSuspend_1.release(_stmt);
        }
      }
    }, continuation);
  }

  // Every bound or read column is an int, long or String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
