/*
 * Stores and reads guideline detail records through Room on a given RoomDatabase, using suspending
 * calls throughout. Writes go through one insertion adapter that maps each GuidelineItemDetails
 * getter to a numbered placeholder of an INSERT OR REPLACE statement, and the insert runs inside a
 * transaction on Room's coroutine executor. Reads take a pooled RoomSQLiteQuery and run it with a
 * cancellation signal tied to the calling coroutine, then turn the first cursor row into a result,
 * giving null when no row comes back. Three orders must stay in step: the insert's column list,
 * the bind indexes and the GuidelineItemDetails constructor arguments.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Guideline details, one row per guideline id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidelineItemDetailsDao_Impl implements GuidelineItemDetailsDao {
  // Every query and transaction in this class runs against this database, and the insertion
  // adapter is built on the same instance.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert; it builds its statement from
  // createQuery and fills it through bind.
  private final EntityInsertionAdapter<GuidelineItemDetails> __insertionAdapterOfGuidelineItemDetails;

  // Only stores the database and builds the adapter; no SQL runs until one of the methods is
  // called.
  public GuidelineItemDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidelineItemDetails = new EntityInsertionAdapter<GuidelineItemDetails>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites the details stored for the same guideline id.
        return "INSERT OR REPLACE INTO `GuidelineItemDetails` (`title`,`type`,`id`,`guidelineLastUpdatedDate`,`guidelineRevisionNote`,`imageName`,`imageAlt`,`imageUrl`,`description`,`subtitle`,`lastUpdatedDate`,`bookPartsSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list of createQuery: title is 1,
      // type is 2, id is 3, and so on up to bookPartsSize at 12. A null string field is stored as
      // SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, GuidelineItemDetails value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // The id is bound with bindLong, so this column never receives NULL from this adapter; an
        // id of 42 binds as 42.
        stmt.bindLong(3, value.getId());
        if (value.getGuidelineLastUpdatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGuidelineLastUpdatedDate());
        }
        if (value.getGuidelineRevisionNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGuidelineRevisionNote());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageName());
        }
        if (value.getImageAlt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageAlt());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubtitle());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastUpdatedDate());
        }
        // This is the last placeholder, so adding a column means extending the column list, the
        // placeholder count and this index sequence together.
        stmt.bindLong(12, value.getBookPartsSize());
      }
    };
  }

  // Suspends until the row is written. The true flag runs the callable on Room's transaction
  // executor, and the explicit begin/end pair makes the insert commit or roll back as one unit.
  @Override
  public Object insertSuspend(final GuidelineItemDetails entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, for example on a constraint failure, the finally block ends the
          // transaction without the success mark, so nothing is committed.
          __insertionAdapterOfGuidelineItemDetails.insert(entity);
          // Must come after the insert and before endTransaction; without it endTransaction rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of stored detail rows as a boxed Integer, read from the first column of the
  // single row that COUNT(*) produces; an empty table gives 0.
  @Override
  public Object getCountSuspend(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM GuidelineItemDetails";
    // Taken from Room's shared query pool with zero arguments; it has to be released once the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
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
          // The cursor is closed before the statement is released, so the query object goes back
          // to the pool only after nothing reads from it; this runs on success and on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one GuidelineItemDetails by its id and copies the first matching row column by column
  // into a new object.
  @Override
  public Object getGuidelineDetailsByIdSuspend(final int id,
      final Continuation<? super GuidelineItemDetails> continuation) {
    // id is the key, so at most one row matches; none gives null.
    final String _sql = "SELECT * FROM GuidelineItemDetails WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound to the single placeholder at index 1; for example, id 7 runs WHERE id =
    // 7.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GuidelineItemDetails>() {
      @Override
      public GuidelineItemDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed, so SELECT * maps correctly
          // whatever order the table's columns are in; a missing column throws here, before any
          // row is read.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuidelineLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineLastUpdatedDate");
          final int _cursorIndexOfGuidelineRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineRevisionNote");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
          final GuidelineItemDetails _result;
          // Only the first row is used; when nothing matches, moveToFirst returns false and the
          // method yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpId;
            // id and bookPartsSize are read with getInt and no null check, unlike the text columns
            // around them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpGuidelineLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfGuidelineLastUpdatedDate)) {
              _tmpGuidelineLastUpdatedDate = null;
            } else {
              _tmpGuidelineLastUpdatedDate = _cursor.getString(_cursorIndexOfGuidelineLastUpdatedDate);
            }
            final String _tmpGuidelineRevisionNote;
            if (_cursor.isNull(_cursorIndexOfGuidelineRevisionNote)) {
              _tmpGuidelineRevisionNote = null;
            } else {
              _tmpGuidelineRevisionNote = _cursor.getString(_cursorIndexOfGuidelineRevisionNote);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpImageAlt;
            if (_cursor.isNull(_cursorIndexOfImageAlt)) {
              _tmpImageAlt = null;
            } else {
              _tmpImageAlt = _cursor.getString(_cursorIndexOfImageAlt);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final int _tmpBookPartsSize;
            _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
            // Argument order must match the GuidelineItemDetails constructor; each value comes
            // from the by-name indexes above, not from fixed cursor positions.
            _result = new GuidelineItemDetails(_tmpTitle,_tmpType,_tmpId,_tmpGuidelineLastUpdatedDate,_tmpGuidelineRevisionNote,_tmpImageName,_tmpImageAlt,_tmpImageUrl,_tmpDescription,_tmpSubtitle,_tmpLastUpdatedDate,_tmpBookPartsSize);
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

  // Lists the type converters this DAO needs, which is none, since every column is read and
  // written as a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
