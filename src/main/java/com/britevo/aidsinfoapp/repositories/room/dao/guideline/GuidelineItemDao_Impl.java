/*
 * Persists GuidelineItem rows and reads them back through Room in two styles: suspend functions
 * that run a query once, and Flows that query again whenever the GuidelineItem table is written.
 * insertAllSuspend writes a batch inside one transaction, and that commit is what makes the Flows
 * emit again. The full-row reads and the title list share ORDER BY weight ASC, so every list sees
 * guidelines in the same order. getBookPartSizeForGuidelineSuspend reads one number for a single
 * id. Booleans are stored as 0 or 1 and read back with non-zero meaning true.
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

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem;
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Guidelines ordered by their weight, plus the id/title pairs the bookmarks list shows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidelineItemDao_Impl implements GuidelineItemDao {
  // Single database handle shared by all queries. The Flows register their table with its
  // invalidation tracker.
  private final RoomDatabase __db;

  // Created once in the constructor, so the INSERT statement is compiled once and rebound for each
  // entity.
  private final EntityInsertionAdapter<GuidelineItem> __insertionAdapterOfGuidelineItem;

  public GuidelineItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidelineItem = new EntityInsertionAdapter<GuidelineItem>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a guideline with the same id on every sync.
        return "INSERT OR REPLACE INTO `GuidelineItem` (`id`,`title`,`revisionNote`,`lastUpdatedDate`,`bookPartsSize`,`weight`,`imageName`,`imageAlt`,`imageUrl`,`show`,`mustBeUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidelineItem value) {
        // id is a primitive int, so it is always bound; unlike the string columns, it has no null
        // branch.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getRevisionNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRevisionNote());
        }
        // lastUpdatedDate, bookPartsSize and weight are bound as SQLite integers without null
        // checks. When read back, lastUpdatedDate uses getLong and the other two use getInt.
        stmt.bindLong(4, value.getLastUpdatedDate());
        stmt.bindLong(5, value.getBookPartsSize());
        stmt.bindLong(6, value.getWeight());
        if (value.getImageName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageName());
        }
        if (value.getImageAlt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageAlt());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0, matching the != 0 test
        // used when reading.
        final int _tmp = value.getShow() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = value.getMustBeUpdated() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GuidelineItem> entity,
      final Continuation<? super Unit> continuation) {
    // A committed batch invalidates the GuidelineItem table, which makes getAllFlow and
    // getGuidelinesTitles run their queries again and emit new lists.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGuidelineItem.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<GuidelineItem>> getAllFlow() {
    // Same order as getAllSuspend; the flow re-runs whenever GuidelineItem changes.
    final String _sql = "SELECT * FROM GuidelineItem ORDER BY weight ASC";
    // The query has no placeholders, so it takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs once when collection starts and again after each change to GuidelineItem.
    // Passing false keeps each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"GuidelineItem"}, new Callable<List<GuidelineItem>>() {
      @Override
      public List<GuidelineItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name on every run, and getColumnIndexOrThrow fails fast if the
          // schema lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNote");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          final List<GuidelineItem> _result = new ArrayList<GuidelineItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuidelineItem _item;
            final int _tmpId;
            // id, lastUpdatedDate, bookPartsSize and weight are read as primitives, with no null
            // check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpRevisionNote;
            if (_cursor.isNull(_cursorIndexOfRevisionNote)) {
              _tmpRevisionNote = null;
            } else {
              _tmpRevisionNote = _cursor.getString(_cursorIndexOfRevisionNote);
            }
            final long _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            final int _tmpBookPartsSize;
            _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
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
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShow);
            // Any non-zero value counts as true: a stored 1 gives true and 0 gives false.
            _tmpShow = _tmp != 0;
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            _tmpMustBeUpdated = _tmp_1 != 0;
            _item = new GuidelineItem(_tmpId,_tmpTitle,_tmpRevisionNote,_tmpLastUpdatedDate,_tmpBookPartsSize,_tmpWeight,_tmpImageName,_tmpImageAlt,_tmpImageUrl,_tmpShow,_tmpMustBeUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired because the same callable
          // runs again on the next change.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable object is garbage-collected, since
      // the Flow reuses it for as long as it can emit.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is the one-shot form of getAllFlow, with the same query and row mapping. It returns a
  // single list and releases the statement when done; an empty table gives an empty list.
  @Override
  public Object getAllSuspend(final Continuation<? super List<GuidelineItem>> continuation) {
    final String _sql = "SELECT * FROM GuidelineItem ORDER BY weight ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GuidelineItem>>() {
      @Override
      public List<GuidelineItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNote");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          final List<GuidelineItem> _result = new ArrayList<GuidelineItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuidelineItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpRevisionNote;
            if (_cursor.isNull(_cursorIndexOfRevisionNote)) {
              _tmpRevisionNote = null;
            } else {
              _tmpRevisionNote = _cursor.getString(_cursorIndexOfRevisionNote);
            }
            final long _tmpLastUpdatedDate;
            _tmpLastUpdatedDate = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            final int _tmpBookPartsSize;
            _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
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
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp != 0;
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            // Mapping matches getAllFlow field for field, so both paths build identical
            // GuidelineItem objects from the same row.
            _tmpMustBeUpdated = _tmp_1 != 0;
            _item = new GuidelineItem(_tmpId,_tmpTitle,_tmpRevisionNote,_tmpLastUpdatedDate,_tmpBookPartsSize,_tmpWeight,_tmpImageName,_tmpImageAlt,_tmpImageUrl,_tmpShow,_tmpMustBeUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is used for this single run, so it goes back to the pool right after the
          // cursor closes.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Only id and title are projected, yet a change to any other column still makes this Flow emit,
  // because Room tracks invalidation per table and not per column.
  @Override
  public Flow<List<GuidelineItemTitle>> getGuidelinesTitles() {
    // weight is an INTEGER column, so it orders numerically; the table has no language column.
    final String _sql = "SELECT id, title FROM GuidelineItem ORDER BY weight ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"GuidelineItem"}, new Callable<List<GuidelineItemTitle>>() {
      @Override
      public List<GuidelineItemTitle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No name lookup is done here because the SELECT lists its two columns explicitly.
          final List<GuidelineItemTitle> _result = new ArrayList<GuidelineItemTitle>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuidelineItemTitle _item;
            final int _tmpId;
            // Columns are read by position: 0 is id and 1 is title, in the order the SELECT lists
            // them. Reordering that list would swap the values.
            _tmpId = _cursor.getInt(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            // Each pair is built in query order, so the list follows weight ascending.
            _item = new GuidelineItemTitle(_tmpId,_tmpTitle);
            _result.add(_item);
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

  // Returns a boxed Integer so that an absent value can be reported as null.
  @Override
  public Object getBookPartSizeForGuidelineSuspend(final int id,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT bookPartsSize FROM GuidelineItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive int and is always bound as a number, so no null branch is needed.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // No guideline with this id gives null rather than 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL stored in the column also yields null, so callers cannot tell it apart from a
            // missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Only the first row is read; any further matches are ignored.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released after this single use, even if reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // All columns map directly to int, long, boolean or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
