/*
 * Reads and writes GlossaryContent rows: a batch upsert, a live list per language, two text
 * searches that return a title, id and excerpt, and lookups by uniqId and oldId. Each query method
 * binds its arguments into a pooled RoomSQLiteQuery on the calling thread. It then hands a
 * Callable to CoroutinesRoom, which runs it on a Room executor and resumes the Continuation with
 * the result. The Callables walk a Cursor row by row, turning SQL NULL into Java null for text
 * columns, and build full rows through one fixed 15-argument GlossaryContent constructor order.
 * Writes go through one insertion adapter built in the constructor, whose column list must match
 * its bind indices.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent;
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds only the database and the insertion adapter; every query method acquires its own statement
 * per call, so calls share no query arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryContentDao_Impl implements GlossaryContentDao {
  // Database that every query and transaction runs against, and whose invalidation tracking drives
  // the Flow query below.
  private final RoomDatabase db;

  // Built once in the constructor and reused by insertAllSuspend for every batch.
  private final EntityInsertionAdapter<GlossaryContent> insertionAdapterOfGlossaryContent;

  public GlossaryContentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGlossaryContent = new EntityInsertionAdapter<GlossaryContent>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that conflicts on a unique or primary-key constraint and
        // writes the new one, instead of failing the batch. The 15 column names fix the order bind
        // must follow: placeholder 1 is id and placeholder 15 is isFavourite.
        return "INSERT OR REPLACE INTO `GlossaryContent` (`id`,`uniqId`,`glossaryTitle`,`audioName`,`audioUrl`,`lastUpdatedDate`,`term`,`definition`,`synonyms`,`featured`,`parentTermId`,`parentTermName`,`oldId`,`lang`,`isFavourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by insert once per entity to fill the compiled statement before it executes;
      // indices are 1-based and follow the column list above.
      @Override
      public void bind(SupportSQLiteStatement statement, GlossaryContent value) {
        // A nullable String is bound as SQL NULL through bindNull rather than passed to
        // bindString; the same pattern repeats for every text column below.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // uniqId, featured, parentTermId and oldId are primitives, so they are bound directly with
        // no null check.
        statement.bindLong(2, value.getUniqId());
        if (value.getGlossaryTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGlossaryTitle());
        }
        if (value.getAudioName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAudioName());
        }
        if (value.getAudioUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAudioUrl());
        }
        if (value.getLastUpdatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastUpdatedDate());
        }
        if (value.getTerm() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTerm());
        }
        if (value.getDefinition() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDefinition());
        }
        if (value.getSynonyms() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSynonyms());
        }
        statement.bindLong(10, value.getFeatured());
        statement.bindLong(11, value.getParentTermId());
        if (value.getParentTermName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getParentTermName());
        }
        statement.bindLong(13, value.getOldId());
        if (value.getLang() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getLang());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // any non-zero value back into true.
        final int _tmp = value.isFavourite() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GlossaryContent> entity,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run this as transactional work. The explicit begin and end then
    // commit the whole list together: if the third of five rows throws, none of the five remain.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // insert executes the cached statement once per list element; an empty list commits an
          // empty transaction.
          insertionAdapterOfGlossaryContent.insert(entity);
          // Reached only if every insert succeeded; if one throws, this is skipped and
          // endTransaction rolls back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<GlossaryContent>> subscribeOnGlossaryContentByLangFlow(final String lang) {
    final String _sql = "SELECT * FROM GlossaryContent WHERE lang = ? ORDER BY glossaryTitle";
    // Taken from Room's shared statement pool with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null lang binds NULL, and lang = NULL is never true in SQL, so the Flow then emits only
    // empty lists.
    if (lang == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lang);
    }
    // The Flow re-runs the Callable and emits a fresh list whenever a write invalidates the
    // GlossaryContent table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[] {"GlossaryContent"}, new Callable<List<GlossaryContent>>() {
      @Override
      public List<GlossaryContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop;
          // getColumnIndexOrThrow throws if any of the 15 columns is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
          final int _cursorIndexOfGlossaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "glossaryTitle");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfParentTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTermId");
          final int _cursorIndexOfParentTermName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTermName");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          // Presized to the row count; an empty result yields an empty list, never null.
          final List<GlossaryContent> _result = new ArrayList<GlossaryContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlossaryContent _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpUniqId;
            _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
            final String _tmpGlossaryTitle;
            if (_cursor.isNull(_cursorIndexOfGlossaryTitle)) {
              _tmpGlossaryTitle = null;
            } else {
              _tmpGlossaryTitle = _cursor.getString(_cursorIndexOfGlossaryTitle);
            }
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final String _tmpTerm;
            if (_cursor.isNull(_cursorIndexOfTerm)) {
              _tmpTerm = null;
            } else {
              _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            }
            final String _tmpDefinition;
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _tmpDefinition = null;
            } else {
              _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
            }
            final String _tmpSynonyms;
            if (_cursor.isNull(_cursorIndexOfSynonyms)) {
              _tmpSynonyms = null;
            } else {
              _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            }
            final int _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
            final int _tmpParentTermId;
            _tmpParentTermId = _cursor.getInt(_cursorIndexOfParentTermId);
            final String _tmpParentTermName;
            if (_cursor.isNull(_cursorIndexOfParentTermName)) {
              _tmpParentTermName = null;
            } else {
              _tmpParentTermName = _cursor.getString(_cursorIndexOfParentTermName);
            }
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            // The argument order must match the GlossaryContent constructor exactly, because
            // neighbouring parameters share types and a swap would still compile.
            _item = new GlossaryContent(_tmpId,_tmpUniqId,_tmpGlossaryTitle,_tmpAudioName,_tmpAudioUrl,_tmpLastUpdatedDate,_tmpTerm,_tmpDefinition,_tmpSynonyms,_tmpFeatured,_tmpParentTermId,_tmpParentTermName,_tmpOldId,_tmpLang,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping throws; the statement stays
          // acquired for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement serves every re-run of the Flow, so it is released only when this
        // Callable is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getListByTextInTitleSuspend(final String request, final String lang,
      final Continuation<? super List<GlossarySearchResult>> continuation) {
    // Returns the title, the uniqId and an excerpt of at most 100 characters from the start of the
    // definition, aliased as definition. request is used as a LIKE pattern exactly as given, so
    // wildcards must already be in it: 'cd%' matches titles beginning with cd. SQLite's LIKE
    // ignores ASCII case, and NOCASE ordering puts 'apple' beside 'Apple'.
    final String _sql = "SELECT glossaryTitle, uniqId, SUBSTR(definition, 0, 100) AS definition FROM GlossaryContent WHERE lang = ? AND glossaryTitle LIKE ? ORDER BY glossaryTitle COLLATE NOCASE";
    // Two slots: 1 is lang and 2 is the title pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (lang == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lang);
    }
    if (request == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, request);
    }
    // The signal lets cancellation of the calling coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GlossarySearchResult>>() {
      @Override
      public List<GlossarySearchResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<GlossarySearchResult> _result = new ArrayList<GlossarySearchResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlossarySearchResult _item;
            final String _tmpGlossaryTitle;
            // Columns are read by position, which must follow the SELECT list: title at 0, uniqId
            // at 1, excerpt at 2.
            if (_cursor.isNull(0)) {
              _tmpGlossaryTitle = null;
            } else {
              _tmpGlossaryTitle = _cursor.getString(0);
            }
            final int _tmpUniqId;
            _tmpUniqId = _cursor.getInt(1);
            final String _tmpDefinition;
            if (_cursor.isNull(2)) {
              _tmpDefinition = null;
            } else {
              _tmpDefinition = _cursor.getString(2);
            }
            // Each row becomes the three-field search result, not a full entity.
            _item = new GlossarySearchResult(_tmpGlossaryTitle,_tmpUniqId,_tmpDefinition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the pooled statement is returned in finally whether
          // mapping succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getListByTextInDescriptionSuspend(final String text, final String request,
      final String lang, final Continuation<? super List<GlossarySearchResult>> continuation) {
    // Cuts a window around the first case-insensitive occurrence of text in the definition. The
    // second SUBSTR argument is the start and the third is a length, not an end. Example: in a
    // 300-character definition with a three-character text found at 120, the start is 120 - 50 =
    // 70 and the length is 120 + 3 + 80 = 203, below 300, so the excerpt starts at 70 and is 203
    // characters long. If text is found at 20, 20 - 50 is not above 1, so the start falls back to
    // 0.
    final String _sql = "SELECT glossaryTitle, uniqId, SUBSTR(definition, CASE WHEN (INSTR(LOWER(definition), LOWER(?)) - 50) > 1 THEN (INSTR(LOWER(definition), LOWER(?)) - 50) ELSE 0 END, CASE WHEN (INSTR(LOWER(definition), LOWER(?)) + LENGTH(?) + 80) < LENGTH(definition) THEN (INSTR(LOWER(definition), LOWER(?)) + LENGTH(?) + 80) ELSE LENGTH(definition) END) AS definition FROM GlossaryContent WHERE lang = ? AND definition LIKE ? ORDER BY glossaryTitle COLLATE NOCASE";
    // Eight slots: 1 through 6 all take text for the excerpt expression, 7 takes lang and 8 takes
    // the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    if (text == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, text);
    }
    if (text == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, text);
    }
    if (text == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, text);
    }
    if (text == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, text);
    }
    if (text == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, text);
    }
    if (text == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, text);
    }
    if (lang == null) {
      _statement.bindNull(7);
    } else {
      _statement.bindString(7, lang);
    }
    if (request == null) {
      // The pattern filters rows independently of text. A row that matches request but lacks text
      // gets 0 from INSTR, so its excerpt starts at 0 with a length of LENGTH(text) + 80, or the
      // whole definition length if that is smaller.
      _statement.bindNull(8);
    } else {
      _statement.bindString(8, request);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GlossarySearchResult>>() {
      @Override
      public List<GlossarySearchResult> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<GlossarySearchResult> _result = new ArrayList<GlossarySearchResult>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlossarySearchResult _item;
            final String _tmpGlossaryTitle;
            if (_cursor.isNull(0)) {
              _tmpGlossaryTitle = null;
            } else {
              _tmpGlossaryTitle = _cursor.getString(0);
            }
            final int _tmpUniqId;
            _tmpUniqId = _cursor.getInt(1);
            final String _tmpDefinition;
            if (_cursor.isNull(2)) {
              _tmpDefinition = null;
            } else {
              _tmpDefinition = _cursor.getString(2);
            }
            _item = new GlossarySearchResult(_tmpGlossaryTitle,_tmpUniqId,_tmpDefinition);
            _result.add(_item);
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
  public Object getTitleByUniqIdSuspend(final int uniqId,
      final Continuation<? super List<GlossaryContent>> continuation) {
    // Returns every full row with this uniqId as a list, empty when none match, rather than a
    // single title.
    final String _sql = "SELECT * FROM GlossaryContent WHERE uniqId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long, since bindLong is the only integer binding.
    _statement.bindLong(_argIndex, uniqId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GlossaryContent>>() {
      @Override
      public List<GlossaryContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Uses the same name-based mapping as the Flow query, because SELECT * returns the full
          // entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
          final int _cursorIndexOfGlossaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "glossaryTitle");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(_cursor, "synonyms");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfParentTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTermId");
          final int _cursorIndexOfParentTermName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTermName");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final List<GlossaryContent> _result = new ArrayList<GlossaryContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlossaryContent _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpUniqId;
            _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
            final String _tmpGlossaryTitle;
            if (_cursor.isNull(_cursorIndexOfGlossaryTitle)) {
              _tmpGlossaryTitle = null;
            } else {
              _tmpGlossaryTitle = _cursor.getString(_cursorIndexOfGlossaryTitle);
            }
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final String _tmpTerm;
            if (_cursor.isNull(_cursorIndexOfTerm)) {
              _tmpTerm = null;
            } else {
              _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            }
            final String _tmpDefinition;
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _tmpDefinition = null;
            } else {
              _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
            }
            final String _tmpSynonyms;
            if (_cursor.isNull(_cursorIndexOfSynonyms)) {
              _tmpSynonyms = null;
            } else {
              _tmpSynonyms = _cursor.getString(_cursorIndexOfSynonyms);
            }
            final int _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
            final int _tmpParentTermId;
            _tmpParentTermId = _cursor.getInt(_cursorIndexOfParentTermId);
            final String _tmpParentTermName;
            if (_cursor.isNull(_cursorIndexOfParentTermName)) {
              _tmpParentTermName = null;
            } else {
              _tmpParentTermName = _cursor.getString(_cursorIndexOfParentTermName);
            }
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            _item = new GlossaryContent(_tmpId,_tmpUniqId,_tmpGlossaryTitle,_tmpAudioName,_tmpAudioUrl,_tmpLastUpdatedDate,_tmpTerm,_tmpDefinition,_tmpSynonyms,_tmpFeatured,_tmpParentTermId,_tmpParentTermName,_tmpOldId,_tmpLang,_tmpIsFavourite);
            _result.add(_item);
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
  public Object getGlossaryCountByOldIdSuspend(final int glossaryOldId,
      final Continuation<? super Integer> continuation) {
    // COUNT(*) always yields exactly one non-null row, so the result is the count itself, 0 when
    // no row has this oldId.
    final String _sql = "SELECT COUNT(*) FROM GlossaryContent WHERE oldId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, glossaryOldId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The boxed Integer result type lets an absent value be reported as null.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public Object getGlossaryNewIdByOldIdSuspend(final int oldId,
      final Continuation<? super Integer> continuation) {
    // Only rows with parentTermId 0 qualify. With no ORDER BY, if several rows share the oldId,
    // whichever row SQLite returns first wins.
    final String _sql = "SELECT uniqId FROM GlossaryContent WHERE oldId =? AND parentTermId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oldId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst fails on an empty result, which is how a missing match becomes null rather
          // than an exception.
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

  // Empty because no column needs a type converter: every field is a String, an int or a boolean
  // stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
