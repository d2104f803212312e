/*
 * Reads and writes PrivacyPolicy rows of the PRIVACY_POLICY table for callers using Kotlin
 * coroutines. insertSuspend is the only write and runs the single insertion adapter inside a
 * transaction. The three reads look a row up by _id: once as an object, once as a count, and as a
 * Flow that queries again whenever the table changes. The three Boolean switches are stored as
 * nullable integers, 1 for true, 0 for false and NULL for unset, and the readers turn any non-zero
 * value back into true. The RoomDatabase given to the constructor is the state shared by the
 * adapter and every query.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The privacy policy switches, kept in a single PRIVACY_POLICY row (id 0 in SettingsRepositoryImpl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivacyPolicyDao_Impl implements PrivacyPolicyDao {
  // The database the adapter is compiled against and the queries run on; writes through it
  // invalidate the flow returned by getByIdFlow.
  private final RoomDatabase __db;

  // Built once; binds a PrivacyPolicy's five fields, in column order, to the INSERT statement.
  private final EntityInsertionAdapter<PrivacyPolicy> __insertionAdapterOfPrivacyPolicy;

  public PrivacyPolicyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivacyPolicy = new EntityInsertionAdapter<PrivacyPolicy>(__db) {
      @Override
      public String createQuery() {
        // REPLACE makes every save overwrite the row with the same _id, so settings are
        // changed by inserting the whole policy again.
        return "INSERT OR REPLACE INTO `PRIVACY_POLICY` (`_id`,`ALLOW_GOOGLE_TRACKING`,`ALLOW_BUGSNAG_TRACKING`,`ACCEPT_PRIVACYPOLICY`,`DATE_UPDATED`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivacyPolicy value) {
        // A null id is bound as NULL instead of failing, as every nullable field here is.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each Boolean becomes an Integer first so that all three states survive: true gives 1,
        // false gives 0 and null gives NULL. The same two steps repeat for the other two switches.
        final Integer _tmp;
        if (value.getAllowGoogleTracking() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAllowGoogleTracking() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.getAllowBugTracking() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAllowBugTracking() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAcceptPrivacyPolicy() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAcceptPrivacyPolicy() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // The update date is bound as a whole number with no conversion.
        if (value.getDateUpdated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateUpdated());
        }
      }
    };
  }

  @Override
  public Object insertSuspend(final PrivacyPolicy entity,
      final Continuation<? super Unit> continuation) {
    // Write context: the callable runs inside a transaction, and the coroutine suspends until the
    // write has committed or thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrivacyPolicy.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByIdSuspend(final int id,
      final Continuation<? super PrivacyPolicy> continuation) {
    // LIMIT 1 takes whichever row SQLite returns first for the id, without the DATE_UPDATED
    // ordering that getByIdFlow applies.
    final String _sql = "SELECT * FROM PRIVACY_POLICY WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrivacyPolicy>() {
      @Override
      public PrivacyPolicy call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAllowGoogleTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_GOOGLE_TRACKING");
          final int _cursorIndexOfAllowBugTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_BUGSNAG_TRACKING");
          final int _cursorIndexOfAcceptPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCEPT_PRIVACYPOLICY");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE_UPDATED");
          final PrivacyPolicy _result;
          // When no row matches, the result is null rather than an empty PrivacyPolicy.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // Read as an Integer, then mapped: a stored 1, or any other non-zero value, gives
            // true, 0 gives false and NULL stays null, so a switch that was never set reads back
            // as null.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowGoogleTracking)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowGoogleTracking);
            }
            final Boolean _tmpAllowGoogleTracking;
            if (_tmp == null) {
              _tmpAllowGoogleTracking = null;
            } else {
              _tmpAllowGoogleTracking = _tmp != 0;
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllowBugTracking)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAllowBugTracking);
            }
            final Boolean _tmpAllowBugTracking;
            if (_tmp_1 == null) {
              _tmpAllowBugTracking = null;
            } else {
              _tmpAllowBugTracking = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAcceptPrivacyPolicy)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptPrivacyPolicy);
            }
            final Boolean _tmpAcceptPrivacyPolicy;
            if (_tmp_2 == null) {
              _tmpAcceptPrivacyPolicy = null;
            } else {
              _tmpAcceptPrivacyPolicy = _tmp_2 != 0;
            }
            final Integer _tmpDateUpdated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDateUpdated = null;
            } else {
              // Bound from an Integer on insert, so getInt reads the same value back.
              _tmpDateUpdated = _cursor.getInt(_cursorIndexOfDateUpdated);
            }
            _result = new PrivacyPolicy(_tmpId,_tmpAllowGoogleTracking,_tmpAllowBugTracking,_tmpAcceptPrivacyPolicy,_tmpDateUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read, so the pooled statement goes back as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCountByIdSuspend(final int id,
      final Continuation<? super Integer> continuation) {
    // COUNT(*) always yields exactly one row, so this returns 0 for an absent id and the number of
    // matching rows otherwise.
    final String _sql = "SELECT COUNT(*) FROM PRIVACY_POLICY WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
  public Flow<PrivacyPolicy> getByIdFlow(final int id) {
    // Ordering by DATE_UPDATED descending picks the most recently dated row if several carry the
    // id; dates 5 and 9 give the row dated 9.
    final String _sql = "SELECT * FROM PRIVACY_POLICY WHERE _id = ? ORDER BY DATE_UPDATED DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Queries again whenever PRIVACY_POLICY is invalidated, so each insertSuspend call, which
    // replaces the row, emits the new values.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PRIVACY_POLICY"}, new Callable<PrivacyPolicy>() {
      @Override
      public PrivacyPolicy call() throws Exception {
        // Shared by every run of the flow, so the statement stays open here and is released only
        // in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAllowGoogleTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_GOOGLE_TRACKING");
          final int _cursorIndexOfAllowBugTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_BUGSNAG_TRACKING");
          final int _cursorIndexOfAcceptPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCEPT_PRIVACYPOLICY");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE_UPDATED");
          final PrivacyPolicy _result;
          // Emits null until the row exists, then the row after every change.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowGoogleTracking)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowGoogleTracking);
            }
            final Boolean _tmpAllowGoogleTracking;
            if (_tmp == null) {
              _tmpAllowGoogleTracking = null;
            } else {
              _tmpAllowGoogleTracking = _tmp != 0;
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllowBugTracking)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAllowBugTracking);
            }
            final Boolean _tmpAllowBugTracking;
            if (_tmp_1 == null) {
              _tmpAllowBugTracking = null;
            } else {
              _tmpAllowBugTracking = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAcceptPrivacyPolicy)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptPrivacyPolicy);
            }
            final Boolean _tmpAcceptPrivacyPolicy;
            if (_tmp_2 == null) {
              _tmpAcceptPrivacyPolicy = null;
            } else {
              _tmpAcceptPrivacyPolicy = _tmp_2 != 0;
            }
            final Integer _tmpDateUpdated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDateUpdated = null;
            } else {
              _tmpDateUpdated = _cursor.getInt(_cursorIndexOfDateUpdated);
            }
            _result = new PrivacyPolicy(_tmpId,_tmpAllowGoogleTracking,_tmpAllowBugTracking,_tmpAcceptPrivacyPolicy,_tmpDateUpdated);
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
        // Runs when the callable is garbage collected and gives back the pooled statement, which
        // no single run could release.
        _statement.release();
      }
    });
  }

  // Empty, because the Boolean columns are converted inline above and no registered type converter
  // is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
