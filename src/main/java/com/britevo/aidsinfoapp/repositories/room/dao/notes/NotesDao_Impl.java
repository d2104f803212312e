/*
 * Maps Note objects to rows of the NOTE table and back, for callers using Kotlin coroutines. Three
 * statement adapters built once in the constructor serve the writes. insertSuspend, updateSuspend
 * and deleteSuspend each run their adapter inside one database transaction through
 * CoroutinesRoom.execute and complete with Unit. The reads build a SELECT on each call and turn
 * every cursor row into a new Note using the same column-by-column mapping. subscribeOnNotesFlow
 * re-runs its query whenever the NOTE table changes, while getNotesByParentIdSuspend runs once;
 * the RoomDatabase passed in is the state all of them share.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.notes;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.drug.Note;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Notes in the NOTE table. PARENT_REL_ID holds the id of the drug, glossary term or book part the
 * note belongs to; noteData arrives here already encrypted by NotesRepositoryImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl implements NotesDao {
  // The database every adapter is bound to and every query runs against; its transactions and
  // table invalidation drive both the writes and the flow.
  private final RoomDatabase __db;

  // Compiled once and reused by every insertSuspend call; it binds a Note's eight fields to the
  // eight placeholders.
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  // Deletes by primary key only; every other field of the Note passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  // Rewrites every column of the row whose id matches the Note passed in.
  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // id is AUTOINCREMENT: a new Note carries id 0, which nullif turns into NULL so
        // SQLite assigns the key; a stored note keeps its id and is replaced.
        return "INSERT OR REPLACE INTO `NOTE` (`id`,`PARENT_REL_ID`,`NAME`,`NOTE_ID`,`NOTE_DATA`,`UPDATED_DATE`,`NOTE_TYPE`,`IS_BRIEF_VERSION`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Binding order must follow the column list in createQuery: 1 id, 2 parent id, 3 name, 4
        // note id, 5 note data, 6 updated date, 7 type, 8 brief flag.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentRelativeId());
        // Nullable fields go through bindNull. NAME, NOTE_ID and NOTE_DATA are the only columns
        // this adapter can fill with NULL; the rest are bound from primitive getters.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNoteId());
        }
        if (value.getNoteData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNoteData());
        }
        stmt.bindLong(6, value.getUpdatedDate());
        stmt.bindLong(7, value.getNoteType());
        // The brief flag is stored as a plain integer and read back with getInt, so its value
        // round-trips unchanged whatever it is.
        stmt.bindLong(8, value.isBrief());
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NOTE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Inserts turn id 0 into NULL and let SQLite pick the key, so no row is stored under id 0,
        // and deleting a Note that was never saved removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `NOTE` SET `id` = ?,`PARENT_REL_ID` = ?,`NAME` = ?,`NOTE_ID` = ?,`NOTE_DATA` = ?,`UPDATED_DATE` = ?,`NOTE_TYPE` = ?,`IS_BRIEF_VERSION` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // The id is bound twice, as the new value (1) and as the row to match (9), both from
        // getId, so the key never moves: a Note with id 12 rewrites row 12 and leaves it as row
        // 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentRelativeId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNoteId());
        }
        if (value.getNoteData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNoteData());
        }
        stmt.bindLong(6, value.getUpdatedDate());
        stmt.bindLong(7, value.getNoteType());
        stmt.bindLong(8, value.isBrief());
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public Object insertSuspend(final Note note,
      final Continuation<? super Unit> continuation) {
    // The true argument asks for a transaction context: Room runs the callable on its transaction
    // dispatcher unless the caller is already inside a transaction, and the coroutine suspends
    // until the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if insert throws, the write is rolled back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote.insert(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final Note note,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The row is found by id; a note that was never stored changes nothing.
        __db.beginTransaction();
        try {
          // The row count that handle returns is not passed on; the suspend call completes with
          // Unit whether one row changed or none.
          __updateAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final Note note,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insertSuspend, so a thrown error leaves the table as it
          // was.
          __deletionAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Note>> subscribeOnNotesFlow() {
    // Rows come grouped by parent, highest parent id first, each group oldest update first:
    // parents 7 and 3 give all notes of 7, by ascending UPDATED_DATE, before those of 3.
    final String _sql = "SELECT * FROM NOTE ORDER BY PARENT_REL_ID DESC, UPDATED_DATE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the callable again each time a write through this database invalidates NOTE,
    // so every insert, update or delete above emits a fresh full list; false means the query runs
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NOTE"}, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        // The statement is shared by every run of the flow, so it is not released here but only
        // when the callable itself is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run because the query uses SELECT *; a
          // missing column throws instead of being read from the wrong place.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentRelativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARENT_REL_ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_ID");
          final int _cursorIndexOfNoteData = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_DATA");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_DATE");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_TYPE");
          final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BRIEF_VERSION");
          // Sized from the cursor's row count; an empty table gives an empty list, never null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Note _item;
            final int _tmpId;
            // id, PARENT_REL_ID, UPDATED_DATE, NOTE_TYPE and IS_BRIEF_VERSION are read without a
            // null check, as the adapters above always bind them from primitive values.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentRelativeId;
            _tmpParentRelativeId = _cursor.getInt(_cursorIndexOfParentRelativeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpNoteId;
            // NOTE_ID maps to an Integer: the null check keeps a stored NULL apart from 0, which
            // getInt would otherwise return.
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
            }
            final String _tmpNoteData;
            if (_cursor.isNull(_cursorIndexOfNoteData)) {
              _tmpNoteData = null;
            } else {
              _tmpNoteData = _cursor.getString(_cursorIndexOfNoteData);
            }
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final int _tmpNoteType;
            _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
            final int _tmpIsBrief;
            _tmpIsBrief = _cursor.getInt(_cursorIndexOfIsBrief);
            _item = new Note(_tmpId,_tmpParentRelativeId,_tmpName,_tmpNoteId,_tmpNoteData,_tmpUpdatedDate,_tmpNoteType,_tmpIsBrief);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled statement back once the flow's callable is garbage collected, since no
        // single run owns it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getNotesByParentIdSuspend(final int drugId,
      final Continuation<? super List<Note>> continuation) {
    // drugId is matched against PARENT_REL_ID alone; the result is that parent's notes, oldest
    // update first, or an empty list when it has none.
    final String _sql = "SELECT * FROM NOTE WHERE PARENT_REL_ID = ? ORDER BY UPDATED_DATE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drugId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentRelativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARENT_REL_ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_ID");
          final int _cursorIndexOfNoteData = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_DATA");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_DATE");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTE_TYPE");
          final int _cursorIndexOfIsBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BRIEF_VERSION");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Note _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentRelativeId;
            _tmpParentRelativeId = _cursor.getInt(_cursorIndexOfParentRelativeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpNoteId;
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
            }
            final String _tmpNoteData;
            if (_cursor.isNull(_cursorIndexOfNoteData)) {
              _tmpNoteData = null;
            } else {
              _tmpNoteData = _cursor.getString(_cursorIndexOfNoteData);
            }
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final int _tmpNoteType;
            _tmpNoteType = _cursor.getInt(_cursorIndexOfNoteType);
            final int _tmpIsBrief;
            _tmpIsBrief = _cursor.getInt(_cursorIndexOfIsBrief);
            _item = new Note(_tmpId,_tmpParentRelativeId,_tmpName,_tmpNoteId,_tmpNoteData,_tmpUpdatedDate,_tmpNoteType,_tmpIsBrief);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read, so the pooled statement is released as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed: every NOTE column maps to a primitive, an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
