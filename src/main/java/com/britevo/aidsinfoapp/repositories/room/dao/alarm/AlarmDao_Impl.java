/*
 * Implements AlarmDao over a Room database with one suspend query that reads every row of the
 * ALARM table into a list of Alarm objects. The query runs through CoroutinesRoom.execute with a
 * cancellation signal, so cancelling the calling coroutine can interrupt the SQLite read. Each
 * column is located once by name before the row loop. Every column is read as nullable, so a NULL
 * anywhere becomes a null field rather than a number. The STATUS integer becomes a Boolean, with
 * any non-zero value meaning true.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.alarm;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.Alarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AlarmDao_Impl implements AlarmDao {
  /**
   * The database that every query in this class runs against, supplied once through the
   * constructor.
   */
  private final RoomDatabase __db;

  public AlarmDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getAllSuspend(final Continuation<? super List<Alarm>> $completion) {
    final String _sql = "SELECT * FROM ALARM";
    // Takes a pooled query object with zero bind arguments; it must be released after use, which
    // the finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read that opens no transaction, and the Callable runs
    // only when the suspend call resumes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Alarm>>() {
      @Override
      @NonNull
      public List<Alarm> call() throws Exception {
        // The cursor is opened inside call, so the read happens when the coroutine executes rather
        // than when getAllSuspend is invoked.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
          // mismatch between the table and these names fails before any row is read. Resolving the
          // indexes here keeps name lookups out of the row loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDrugIds = CursorUtil.getColumnIndexOrThrow(_cursor, "DRUG_IDS");
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
          final int _cursorIndexOfAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_HOUR");
          final int _cursorIndexOfAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_MINUTE");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_DATE");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "REPEAT_INTERVAL");
          final int _cursorIndexOfNotificationSound = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_SOUND");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfRequestCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_CODES");
          final int _cursorIndexOfDrugRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "DRUG_REL_ID");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Alarm _item;
            final Integer _tmpId;
            // The isNull check comes before getInt so that a NULL id stays null instead of being
            // read as a number; the same pattern repeats for every column below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDrugIds;
            if (_cursor.isNull(_cursorIndexOfDrugIds)) {
              _tmpDrugIds = null;
            } else {
              _tmpDrugIds = _cursor.getString(_cursorIndexOfDrugIds);
            }
            final Integer _tmpAlarmId;
            if (_cursor.isNull(_cursorIndexOfAlarmId)) {
              _tmpAlarmId = null;
            } else {
              _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            }
            final Integer _tmpAlarmHour;
            if (_cursor.isNull(_cursorIndexOfAlarmHour)) {
              _tmpAlarmHour = null;
            } else {
              _tmpAlarmHour = _cursor.getInt(_cursorIndexOfAlarmHour);
            }
            final Integer _tmpAlarmMinute;
            if (_cursor.isNull(_cursorIndexOfAlarmMinute)) {
              _tmpAlarmMinute = null;
            } else {
              _tmpAlarmMinute = _cursor.getInt(_cursorIndexOfAlarmMinute);
            }
            final Integer _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getInt(_cursorIndexOfUpdatedDate);
            }
            final String _tmpRepeatInterval;
            if (_cursor.isNull(_cursorIndexOfRepeatInterval)) {
              _tmpRepeatInterval = null;
            } else {
              _tmpRepeatInterval = _cursor.getString(_cursorIndexOfRepeatInterval);
            }
            final String _tmpNotificationSound;
            if (_cursor.isNull(_cursorIndexOfNotificationSound)) {
              _tmpNotificationSound = null;
            } else {
              _tmpNotificationSound = _cursor.getString(_cursorIndexOfNotificationSound);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Boolean _tmpStatus;
            // Example: a stored 2 or 1 gives true, 0 gives false, and NULL gives null rather than
            // false.
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            final String _tmpRequestCodes;
            if (_cursor.isNull(_cursorIndexOfRequestCodes)) {
              _tmpRequestCodes = null;
            } else {
              _tmpRequestCodes = _cursor.getString(_cursorIndexOfRequestCodes);
            }
            final Integer _tmpDrugRelId;
            if (_cursor.isNull(_cursorIndexOfDrugRelId)) {
              _tmpDrugRelId = null;
            } else {
              _tmpDrugRelId = _cursor.getInt(_cursorIndexOfDrugRelId);
            }
            // Arguments are positional and must follow the order of Alarm's constructor
            // parameters, not the order of the columns in the table.
            _item = new Alarm(_tmpId,_tmpDrugIds,_tmpAlarmId,_tmpAlarmHour,_tmpAlarmMinute,_tmpUpdatedDate,_tmpRepeatInterval,_tmpNotificationSound,_tmpStatus,_tmpRequestCodes,_tmpDrugRelId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to the pool, and both run
          // on success or when a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * An empty list: every column maps directly to a String, an Integer or a Boolean, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
