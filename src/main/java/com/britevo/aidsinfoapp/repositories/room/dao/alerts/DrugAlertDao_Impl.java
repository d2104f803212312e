/*
 * Implements DrugAlertDao over a Room database for the DrugAlert table. Three statement adapters
 * built once in the constructor handle insert, delete and update. Three read paths turn rows back
 * into DrugAlert objects. Each write runs through CoroutinesRoom.execute inside its own
 * transaction, so an exception skips setTransactionSuccessful and the write rolls back.
 * getAllSuspend reads once, while getAllAlertsWithStatusFlow returns a Flow that reruns its query
 * whenever the DrugAlert table changes, including through the writes here. The boolean status is
 * stored as 1 or 0 and read back as non-zero means true.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.alerts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DrugAlertDao_Impl implements DrugAlertDao {
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert; bind fills its nine placeholders from one DrugAlert.
   */
  private final EntityInsertionAdapter<DrugAlert> __insertionAdapterOfDrugAlert;

  /**
   * Binds only the id, so deletion ignores every other field of the alert passed in.
   */
  private final EntityDeletionOrUpdateAdapter<DrugAlert> __deletionAdapterOfDrugAlert;

  /**
   * Rewrites every column of the row whose id matches the alert's id.
   */
  private final EntityDeletionOrUpdateAdapter<DrugAlert> __updateAdapterOfDrugAlert;

  public DrugAlertDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that inserting an alert whose id already exists replaces the old row
    // instead of failing. Insert therefore also acts as an overwrite by id.
    this.__insertionAdapterOfDrugAlert = new EntityInsertionAdapter<DrugAlert>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DrugAlert` (`id`,`drugId`,`drugName`,`repeatMode`,`alertDate`,`notifyTone`,`notifyUri`,`status`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DrugAlert entity) {
        // Bind indexes are 1-based and follow the column order in the query above. id, drugId and
        // alertDate are bound with no null check, unlike the text columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDrugId());
        // Nullable text columns bind SQL NULL explicitly when the value is null, because
        // bindString does not accept null.
        if (entity.getDrugName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDrugName());
        }
        if (entity.getRepeatMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRepeatMode());
        }
        statement.bindLong(5, entity.getAlertDate());
        if (entity.getNotifyTone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotifyTone());
        }
        if (entity.getNotifyUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotifyUri());
        }
        // Example: status true binds 1 and false binds 0, matching the non-zero test used when
        // rows are read back.
        final int _tmp = entity.getStatus() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfDrugAlert = new EntityDeletionOrUpdateAdapter<DrugAlert>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `DrugAlert` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DrugAlert entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // With OR REPLACE, a uniqueness conflict raised by the new values deletes the conflicting row
    // instead of aborting the update.
    this.__updateAdapterOfDrugAlert = new EntityDeletionOrUpdateAdapter<DrugAlert>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `DrugAlert` SET `id` = ?,`drugId` = ?,`drugName` = ?,`repeatMode` = ?,`alertDate` = ?,`notifyTone` = ?,`notifyUri` = ?,`status` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DrugAlert entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDrugId());
        if (entity.getDrugName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDrugName());
        }
        if (entity.getRepeatMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRepeatMode());
        }
        statement.bindLong(5, entity.getAlertDate());
        if (entity.getNotifyTone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotifyTone());
        }
        if (entity.getNotifyUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotifyUri());
        }
        final int _tmp = entity.getStatus() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getImageUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageUrl());
        }
        // The tenth placeholder is the WHERE id = ? condition. It takes the same id as the first,
        // so the row is found by the alert's own id and its id column is rewritten unchanged.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public Object insertAlertSuspend(final DrugAlert alert,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the Callable through Room's transaction path, matching the explicit
    // transaction opened inside call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If insert throws, the transaction rolls back and the exception reaches the
        // caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrugAlert.insert(alert);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final DrugAlert alert, final Continuation<? super Unit> $completion) {
    // Runs exactly the same insert as insertAlertSuspend, with the same replace-on-conflict
    // behaviour.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrugAlert.insert(alert);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final DrugAlert alert, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted: 1 when a row with the alert's id existed, 0
          // when none did.
          final int _total = __deletionAdapterOfDrugAlert.handle(alert);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAlertSuspend(final DrugAlert alert,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is discarded. An alert whose id matches no row changes
          // nothing, and the call still completes normally.
          __updateAdapterOfDrugAlert.handle(alert);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DrugAlert>> getAllAlertsWithStatusFlow(final boolean status) {
    final String _sql = "SELECT * FROM DrugAlert WHERE status = (?)";
    // The single status argument is bound once, before the Flow is built. Every rerun of the query
    // uses that same value, so a different status needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: status true binds 1 and returns only rows stored with status 1.
    final int _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The Flow watches the DrugAlert table and reruns call to emit a fresh list after each change
    // to it. The false flag keeps each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DrugAlert"}, new Callable<List<DrugAlert>>() {
      @Override
      @NonNull
      public List<DrugAlert> call() throws Exception {
        // Only the cursor is closed after each run. The statement must outlive a single query
        // because the Flow may run this call many times.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "drugName");
          final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMode");
          final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDate");
          final int _cursorIndexOfNotifyTone = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTone");
          final int _cursorIndexOfNotifyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyUri");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<DrugAlert> _result = new ArrayList<DrugAlert>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrugAlert _item;
            final long _tmpId;
            // id, drugId and alertDate are read with no null check, matching how they are written
            // without one.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final String _tmpDrugName;
            if (_cursor.isNull(_cursorIndexOfDrugName)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
            }
            final String _tmpRepeatMode;
            if (_cursor.isNull(_cursorIndexOfRepeatMode)) {
              _tmpRepeatMode = null;
            } else {
              _tmpRepeatMode = _cursor.getString(_cursorIndexOfRepeatMode);
            }
            final long _tmpAlertDate;
            _tmpAlertDate = _cursor.getLong(_cursorIndexOfAlertDate);
            final String _tmpNotifyTone;
            if (_cursor.isNull(_cursorIndexOfNotifyTone)) {
              _tmpNotifyTone = null;
            } else {
              _tmpNotifyTone = _cursor.getString(_cursorIndexOfNotifyTone);
            }
            final String _tmpNotifyUri;
            if (_cursor.isNull(_cursorIndexOfNotifyUri)) {
              _tmpNotifyUri = null;
            } else {
              _tmpNotifyUri = _cursor.getString(_cursorIndexOfNotifyUri);
            }
            final boolean _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            // Any non-zero stored status reads as true, the reverse of the 1 or 0 binding used on
            // write.
            _tmpStatus = _tmp_1 != 0;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // Arguments are positional and must follow DrugAlert's constructor order.
            _item = new DrugAlert(_tmpId,_tmpDrugId,_tmpDrugName,_tmpRepeatMode,_tmpAlertDate,_tmpNotifyTone,_tmpNotifyUri,_tmpStatus,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this Callable is garbage collected, since the
      // Flow has no single point after which no further query will run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllSuspend(final Continuation<? super List<DrugAlert>> $completion) {
    final String _sql = "SELECT * FROM DrugAlert";
    // Unlike the Flow query, this statement serves one read, so it is released in the finally
    // block right after its cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine interrupt this one-shot read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugAlert>>() {
      @Override
      @NonNull
      public List<DrugAlert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "drugName");
          final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMode");
          final int _cursorIndexOfAlertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDate");
          final int _cursorIndexOfNotifyTone = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTone");
          final int _cursorIndexOfNotifyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyUri");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          // The list is sized to the row count. An empty table yields an empty list rather than
          // null.
          final List<DrugAlert> _result = new ArrayList<DrugAlert>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrugAlert _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final String _tmpDrugName;
            if (_cursor.isNull(_cursorIndexOfDrugName)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
            }
            final String _tmpRepeatMode;
            if (_cursor.isNull(_cursorIndexOfRepeatMode)) {
              _tmpRepeatMode = null;
            } else {
              _tmpRepeatMode = _cursor.getString(_cursorIndexOfRepeatMode);
            }
            final long _tmpAlertDate;
            _tmpAlertDate = _cursor.getLong(_cursorIndexOfAlertDate);
            final String _tmpNotifyTone;
            if (_cursor.isNull(_cursorIndexOfNotifyTone)) {
              _tmpNotifyTone = null;
            } else {
              _tmpNotifyTone = _cursor.getString(_cursorIndexOfNotifyTone);
            }
            final String _tmpNotifyUri;
            if (_cursor.isNull(_cursorIndexOfNotifyUri)) {
              _tmpNotifyUri = null;
            } else {
              _tmpNotifyUri = _cursor.getString(_cursorIndexOfNotifyUri);
            }
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item = new DrugAlert(_tmpId,_tmpDrugId,_tmpDrugName,_tmpRepeatMode,_tmpAlertDate,_tmpNotifyTone,_tmpNotifyUri,_tmpStatus,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * An empty list: all DrugAlert fields map to numbers, text or a boolean stored as an integer, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
