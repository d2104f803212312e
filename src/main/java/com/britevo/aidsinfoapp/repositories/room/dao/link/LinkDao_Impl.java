/*
 * Saves link records and finds one by its exact link text, using suspending Room calls on a given
 * database. insertAllSuspend hands the whole list to one insertion adapter inside a single
 * transaction, and the adapter's bind step maps the thirteen Link getters to the thirteen
 * placeholders of an INSERT OR REPLACE statement. getByLinkUrlSuspend binds the url to a pooled
 * query and runs it with a cancellation signal. It then rebuilds a Link from the first row by
 * looking up each column by name, giving null when nothing matches. The bind order, the column
 * list and the Link constructor's argument order have to stay aligned.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.link;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.links.Link;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stored links, looked up by the URL a web view is about to open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkDao_Impl implements LinkDao {
  // Shared by the insertion adapter and both methods.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every batch.
  private final EntityInsertionAdapter<Link> __insertionAdapterOfLink;

  public LinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLink = new EntityInsertionAdapter<Link>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites links with the same id on every sync.
        return "INSERT OR REPLACE INTO `Link` (`id`,`type`,`source`,`link`,`baseLink`,`drugId`,`drugType`,`guidelineId`,`guidelineType`,`guidelineBookPartId`,`guidelineSubBookPartId`,`guidelineThirdBookPartId`,`glossaryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes 1 to 13 follow the column list of createQuery exactly, from id through glossaryId.
      @Override
      public void bind(SupportSQLiteStatement stmt, Link value) {
        // Here the id is a string that may be null, in which case it is bound as SQL NULL; the
        // numeric ids further down are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getBaseLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseLink());
        }
        // drugId is the first numeric column and sits at index 6 between string columns, so the
        // indexes do not group the columns by type.
        stmt.bindLong(6, value.getDrugId());
        if (value.getDrugType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDrugType());
        }
        if (value.getGuidelineId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGuidelineId());
        }
        if (value.getGuidelineType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuidelineType());
        }
        // The three book-part ids and glossaryId fill the last four placeholders, 10 to 13, as
        // numbers that are never NULL.
        stmt.bindLong(10, value.getGuidelineBookPartId());
        stmt.bindLong(11, value.getGuidelineSubBookPartId());
        stmt.bindLong(12, value.getGuidelineThirdBookPartId());
        stmt.bindLong(13, value.getGlossaryId());
      }
    };
  }

  // Suspends until the whole list is written in one transaction; if any row fails, the transaction
  // is left unmarked and endTransaction rolls back every row of the batch.
  @Override
  public Object insertAllSuspend(final List<Link> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Executes the prepared statement once for each Link in list order; because of REPLACE,
          // a later entry that hits the same unique key as an earlier one in the same list
          // replaces it.
          __insertionAdapterOfLink.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByLinkUrlSuspend(final String url,
      final Continuation<? super Link> continuation) {
    // Exact match on the stored link column; an unknown url gives null, which callers
    // treat as an external link.
    final String _sql = "SELECT * FROM Link WHERE link = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url is bound as NULL, and since link = NULL is never true in SQL, that lookup finds
    // no row and yields null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Ties the running query to cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Link>() {
      @Override
      public Link call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved by name up front, so a table lacking one of these
          // columns fails with an exception before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfBaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "baseLink");
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfDrugType = CursorUtil.getColumnIndexOrThrow(_cursor, "drugType");
          final int _cursorIndexOfGuidelineId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineId");
          final int _cursorIndexOfGuidelineType = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineType");
          final int _cursorIndexOfGuidelineBookPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineBookPartId");
          final int _cursorIndexOfGuidelineSubBookPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineSubBookPartId");
          final int _cursorIndexOfGuidelineThirdBookPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineThirdBookPartId");
          final int _cursorIndexOfGlossaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "glossaryId");
          final Link _result;
          // LIMIT 1 together with moveToFirst means only one row is mapped even if several stored
          // links share the same text; SQLite decides which one comes first.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpBaseLink;
            if (_cursor.isNull(_cursorIndexOfBaseLink)) {
              _tmpBaseLink = null;
            } else {
              _tmpBaseLink = _cursor.getString(_cursorIndexOfBaseLink);
            }
            final int _tmpDrugId;
            // Numeric columns are read with getInt directly, without the isNull check used for the
            // text columns.
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final String _tmpDrugType;
            if (_cursor.isNull(_cursorIndexOfDrugType)) {
              _tmpDrugType = null;
            } else {
              _tmpDrugType = _cursor.getString(_cursorIndexOfDrugType);
            }
            final String _tmpGuidelineId;
            if (_cursor.isNull(_cursorIndexOfGuidelineId)) {
              _tmpGuidelineId = null;
            } else {
              _tmpGuidelineId = _cursor.getString(_cursorIndexOfGuidelineId);
            }
            final String _tmpGuidelineType;
            if (_cursor.isNull(_cursorIndexOfGuidelineType)) {
              _tmpGuidelineType = null;
            } else {
              _tmpGuidelineType = _cursor.getString(_cursorIndexOfGuidelineType);
            }
            final int _tmpGuidelineBookPartId;
            _tmpGuidelineBookPartId = _cursor.getInt(_cursorIndexOfGuidelineBookPartId);
            final int _tmpGuidelineSubBookPartId;
            _tmpGuidelineSubBookPartId = _cursor.getInt(_cursorIndexOfGuidelineSubBookPartId);
            final int _tmpGuidelineThirdBookPartId;
            _tmpGuidelineThirdBookPartId = _cursor.getInt(_cursorIndexOfGuidelineThirdBookPartId);
            final int _tmpGlossaryId;
            _tmpGlossaryId = _cursor.getInt(_cursorIndexOfGlossaryId);
            // Constructor arguments follow the same order as the insert's column list, from id
            // through glossaryId.
            _result = new Link(_tmpId,_tmpType,_tmpSource,_tmpLink,_tmpBaseLink,_tmpDrugId,_tmpDrugType,_tmpGuidelineId,_tmpGuidelineType,_tmpGuidelineBookPartId,_tmpGuidelineSubBookPartId,_tmpGuidelineThirdBookPartId,_tmpGlossaryId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor first and then releases the pooled statement, on success and on
          // failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, since every Link field is stored as text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
