/*
 * Stores and fetches GuidelineBookPartDocument rows through Room. insertAllSuspend writes a list
 * with INSERT OR REPLACE inside one transaction. getDocumentsByIdSuspend selects every row whose
 * id column equals the given value and maps each cursor row back to an entity. Both methods share
 * the single RoomDatabase handle and run on Room's executors, suspending the calling coroutine
 * until they finish. Writes and reads use the same five nullable string columns in the same order.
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

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Documents attached to guideline book parts, read back by book part id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidelineBookPartDocumentDao_Impl implements GuidelineBookPartDocumentDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call, so the statement is compiled
  // only once per DAO instance.
  private final EntityInsertionAdapter<GuidelineBookPartDocument> __insertionAdapterOfGuidelineBookPartDocument;

  public GuidelineBookPartDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidelineBookPartDocument = new EntityInsertionAdapter<GuidelineBookPartDocument>(__db) {
      @Override
      public String createQuery() {
        // The key is generatedId, so one book part id can hold several documents.
        return "INSERT OR REPLACE INTO `GuidelineBookPartDocument` (`id`,`generatedId`,`name`,`url`,`documents`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidelineBookPartDocument value) {
        // Each of the five columns is an optional string. A null getter result is written as SQL
        // NULL; otherwise the text is bound at the position that matches the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGeneratedId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeneratedId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDocuments() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocuments());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GuidelineBookPartDocument> entity,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable on the transaction executor. An empty list still opens and
    // commits a transaction but writes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful was reached. An exception from
        // insert skips that call, so none of the batch is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGuidelineBookPartDocument.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDocumentsByIdSuspend(final String id,
      final Continuation<? super List<GuidelineBookPartDocument>> continuation) {
    // id is the book part id, shared by all of its documents; no match gives an empty list.
    final String _sql = "SELECT * FROM GuidelineBookPartDocument WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because id = NULL is never true in SQL, such a call returns an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false makes this a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GuidelineBookPartDocument>>() {
      @Override
      public List<GuidelineBookPartDocument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns columns in table order, so each position is looked up by name once
          // per query. A missing column throws instead of mapping the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
          // Sized from the row count, so the list does not grow while it is filled.
          final List<GuidelineBookPartDocument> _result = new ArrayList<GuidelineBookPartDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GuidelineBookPartDocument _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGeneratedId;
            if (_cursor.isNull(_cursorIndexOfGeneratedId)) {
              _tmpGeneratedId = null;
            } else {
              _tmpGeneratedId = _cursor.getString(_cursorIndexOfGeneratedId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpDocuments;
            if (_cursor.isNull(_cursorIndexOfDocuments)) {
              _tmpDocuments = null;
            } else {
              _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments);
            }
            // Arguments go in the entity constructor's order: id, generatedId, name, url,
            // documents.
            _item = new GuidelineBookPartDocument(_tmpId,_tmpGeneratedId,_tmpName,_tmpUrl,_tmpDocuments);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released even if mapping throws. The
          // statement serves this one call only, so it goes back to the pool here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column is a plain string, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
