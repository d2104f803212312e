/*
 * Builds GlossaryAll objects, each pairing a glossary content row with its image and related-term
 * rows. One call returns a single id as a suspend call; another returns a whole language as a
 * Flow. Both work in three steps inside one transaction. First they read the content rows and
 * collect their ids into two maps of empty lists. Next, the two private fetch methods fill those
 * lists with one IN query per child table. Last, they walk the content rows again and pair each
 * row with its lists. The fetch methods split id sets larger than SQLite's bind limit into chunks
 * and call themselves on each chunk; the maps are the only shared state and live for one call.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll;
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent;
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage;
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Assembles GlossaryAll: a GlossaryContent row with the GlossaryImage and GlossaryRelatedTerms rows
 * whose contentId is that content's id ("<uniqId>/<lang>").
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryAllDao_Impl implements GlossaryAllDao {
  // The only field. Every query and relation fetch runs against it.
  private final RoomDatabase __db;

  public GlossaryAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getGlossaryAllDaoByIdSuspend(final String glossaryId,
      final Continuation<? super GlossaryAll> continuation) {
    // glossaryId is the content id, "<uniqId>/<lang>"; no such row gives null.
    final String _sql = "SELECT * FROM GlossaryContent WHERE id = ?";
    // One placeholder, bound either to the id or to NULL. A NULL id matches no row, since id =
    // NULL is never true, so the call returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (glossaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, glossaryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read in a transaction, so the content row and its child rows come from one
    // consistent state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<GlossaryAll>() {
      @Override
      public GlossaryAll call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if GlossaryContent lacks any of these columns.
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
            // Keyed by content id. The fetch methods fill these lists in place, so a term with no
            // images still gets an empty list, not null.
            final ArrayMap<String, ArrayList<GlossaryImage>> _collectionGlossaryImages = new ArrayMap<String, ArrayList<GlossaryImage>>();
            final ArrayMap<String, ArrayList<GlossaryRelatedTerms>> _collectionGlossaryRelatedTerms = new ArrayMap<String, ArrayList<GlossaryRelatedTerms>>();
            // First pass collects the content ids; images and related terms are then fetched with
            // one IN query per table instead of one query per term.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionGlossaryImages.containsKey(_tmpKey)) {
                _collectionGlossaryImages.put(_tmpKey, new ArrayList<GlossaryImage>());
              }
              if (!_collectionGlossaryRelatedTerms.containsKey(_tmpKey)) {
                _collectionGlossaryRelatedTerms.put(_tmpKey, new ArrayList<GlossaryRelatedTerms>());
              }
            }
            // Rewinds the cursor before the fetches so the mapping step below starts again from
            // the first row.
            _cursor.moveToPosition(-1);
            // Must run before mapping, because the mapping step reads the finished lists out of
            // these maps.
            __fetchRelationshipGlossaryImage(_collectionGlossaryImages);
            __fetchRelationshipGlossaryRelatedTerms(_collectionGlossaryRelatedTerms);
            final GlossaryAll _result;
            // Only the first row becomes a GlossaryAll; when there is no row, the result is null.
            if (_cursor.moveToFirst()) {
              final GlossaryContent _tmpGlossaryContent;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final int _tmpUniqId;
              // uniqId, featured, parentTermId and oldId are primitives read without isNull, so a
              // NULL stored there reads as 0.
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
              // isFavourite is stored as an integer: 0 means false, and any other value, such as
              // 1, means true.
              _tmpIsFavourite = _tmp != 0;
              _tmpGlossaryContent = new GlossaryContent(_tmpId,_tmpUniqId,_tmpGlossaryTitle,_tmpAudioName,_tmpAudioUrl,_tmpLastUpdatedDate,_tmpTerm,_tmpDefinition,_tmpSynonyms,_tmpFeatured,_tmpParentTermId,_tmpParentTermName,_tmpOldId,_tmpLang,_tmpIsFavourite);
              // Reads the id again as the map key, so it matches the key the first pass stored. A
              // NULL id gives the null key, whose lists stay empty because contentId IN (NULL)
              // matches nothing.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<GlossaryImage> _tmpGlossaryImagesCollection = _collectionGlossaryImages.get(_tmpKey_1);
              final ArrayList<GlossaryRelatedTerms> _tmpGlossaryRelatedTermsCollection = _collectionGlossaryRelatedTerms.get(_tmpKey_1);
              _result = new GlossaryAll(_tmpGlossaryContent,_tmpGlossaryImagesCollection,_tmpGlossaryRelatedTermsCollection);
            } else {
              _result = null;
            }
            // Marked successful only after mapping, so a failure anywhere lets endTransaction roll
            // the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here because the suspend call runs the statement exactly once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<GlossaryAll>> subscribeOnGlossaryAllByLangFlow(final String lang) {
    // NOCASE folds only ASCII letters. 'abc' and 'ABC' sort together, but a title that starts with
    // an accented letter such as 'Á' sorts after every plain 'z'.
    final String _sql = "SELECT * FROM GlossaryContent WHERE lang = ? ORDER BY glossaryTitle COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A NULL lang matches no row, so the flow emits an empty list.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // All three tables are observed: a change to images or related terms re-emits the list too.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"GlossaryImage","GlossaryRelatedTerms","GlossaryContent"}, new Callable<List<GlossaryAll>>() {
      @Override
      public List<GlossaryAll> call() throws Exception {
        // Each emission reads the content rows and child rows within its own transaction, so all
        // of them come from one state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            // One entry per distinct content id of this language. Duplicate ids share one entry
            // because containsKey skips them.
            final ArrayMap<String, ArrayList<GlossaryImage>> _collectionGlossaryImages = new ArrayMap<String, ArrayList<GlossaryImage>>();
            final ArrayMap<String, ArrayList<GlossaryRelatedTerms>> _collectionGlossaryRelatedTerms = new ArrayMap<String, ArrayList<GlossaryRelatedTerms>>();
            // First pass collects the content ids; images and related terms are then fetched with
            // one IN query per table instead of one query per term.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionGlossaryImages.containsKey(_tmpKey)) {
                _collectionGlossaryImages.put(_tmpKey, new ArrayList<GlossaryImage>());
              }
              if (!_collectionGlossaryRelatedTerms.containsKey(_tmpKey)) {
                _collectionGlossaryRelatedTerms.put(_tmpKey, new ArrayList<GlossaryRelatedTerms>());
              }
            }
            // Rewinds so the second loop sees every row from the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshipGlossaryImage(_collectionGlossaryImages);
            __fetchRelationshipGlossaryRelatedTerms(_collectionGlossaryRelatedTerms);
            // Sized from the content row count. Each row becomes one item, in title order.
            final List<GlossaryAll> _result = new ArrayList<GlossaryAll>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GlossaryAll _item;
              final GlossaryContent _tmpGlossaryContent;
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
              _tmpGlossaryContent = new GlossaryContent(_tmpId,_tmpUniqId,_tmpGlossaryTitle,_tmpAudioName,_tmpAudioUrl,_tmpLastUpdatedDate,_tmpTerm,_tmpDefinition,_tmpSynonyms,_tmpFeatured,_tmpParentTermId,_tmpParentTermName,_tmpOldId,_tmpLang,_tmpIsFavourite);
              // Uses the same key as the first pass, so each item gets the lists filled for its
              // id. Rows that share an id receive the very same list objects.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<GlossaryImage> _tmpGlossaryImagesCollection = _collectionGlossaryImages.get(_tmpKey_1);
              final ArrayList<GlossaryRelatedTerms> _tmpGlossaryRelatedTermsCollection = _collectionGlossaryRelatedTerms.get(_tmpKey_1);
              _item = new GlossaryAll(_tmpGlossaryContent,_tmpGlossaryImagesCollection,_tmpGlossaryRelatedTermsCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor closes on each emission; the statement is reused when the next
            // change arrives.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, because the flow may run the query many times.
        _statement.release();
      }
    });
  }

  // Fills each list in _map with the GlossaryImage rows whose contentId equals that list's key. It
  // adds to the caller's lists instead of returning anything, and leaves the list empty for an id
  // with no images.
  private void __fetchRelationshipGlossaryImage(final ArrayMap<String, ArrayList<GlossaryImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite takes at most MAX_BIND_PARAMETER_CNT parameters, so a long glossary list is
    // fetched in chunks of that size.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With Room's limit of 999, 2,100 ids split into chunks of 999, 999 and 102. Each chunk is
      // at most the limit, so every recursive call takes the single-query path below and the
      // recursion is one level deep.
      ArrayMap<String, ArrayList<GlossaryImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<GlossaryImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during a chunk's query
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipGlossaryImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GlossaryImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the size is an exact multiple of the limit, _tmpIndex
      // is 0 here and nothing is left over.
      if (_tmpIndex > 0) {
        __fetchRelationshipGlossaryImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `GlossaryImage` WHERE `contentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? per id; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binding follows the key set's iteration order. Any order works because each result row is
    // matched back by its contentId.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction of its own; it runs inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentId");
      // Without a contentId column the rows cannot be matched, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose contentId is not one of this call's keys has no list and is skipped.
        final ArrayList<GlossaryImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final GlossaryImage _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          final int _tmpUniqId;
          _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
          final String _tmpAlt;
          if (_cursor.isNull(_cursorIndexOfAlt)) {
            _tmpAlt = null;
          } else {
            _tmpAlt = _cursor.getString(_cursorIndexOfAlt);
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
          // The query has no ORDER BY, so images appear in a term's list in whatever order SQLite
          // returns them.
          _item_1 = new GlossaryImage(_tmpId,_tmpContentId,_tmpUniqId,_tmpAlt,_tmpName,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      // Each call builds a statement for its exact placeholder count and releases it after one
      // use.
      _stmt.release();
    }
  }

  // Does for GlossaryRelatedTerms what __fetchRelationshipGlossaryImage does for images: fills
  // each list in _map in place and chunks the ids once they pass the bind limit.
  private void __fetchRelationshipGlossaryRelatedTerms(final ArrayMap<String, ArrayList<GlossaryRelatedTerms>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite takes at most MAX_BIND_PARAMETER_CNT parameters, so a long glossary list is
    // fetched in chunks of that size.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as for images. Each inner map shares its lists with _map and stays within
      // the limit, so the recursion is one level deep.
      ArrayMap<String, ArrayList<GlossaryRelatedTerms>> _tmpInnerMap = new ArrayMap<String, ArrayList<GlossaryRelatedTerms>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipGlossaryRelatedTerms(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GlossaryRelatedTerms>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipGlossaryRelatedTerms(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `GlossaryRelatedTerms` WHERE `contentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The placeholder count equals this call's key count, which is at most the bind limit by this
    // point.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentId");
      if (_itemKeyIndex == -1) {
        // If the result has no contentId column, every list is left empty.
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
      final int _cursorIndexOfRelatedTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTermId");
      final int _cursorIndexOfRelatedTermLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTermLabel");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are matched back by contentId, and rows without a matching key are dropped.
        final ArrayList<GlossaryRelatedTerms> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final GlossaryRelatedTerms _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpContentId;
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
          }
          final int _tmpUniqId;
          _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
          final int _tmpRelatedTermId;
          // relatedTermId is a primitive read without isNull, so a NULL would read as 0.
          _tmpRelatedTermId = _cursor.getInt(_cursorIndexOfRelatedTermId);
          final String _tmpRelatedTermLabel;
          if (_cursor.isNull(_cursorIndexOfRelatedTermLabel)) {
            _tmpRelatedTermLabel = null;
          } else {
            _tmpRelatedTermLabel = _cursor.getString(_cursorIndexOfRelatedTermLabel);
          }
          // Appended in the order SQLite returns the rows, since the query has no ORDER BY.
          _item_1 = new GlossaryRelatedTerms(_tmpId,_tmpContentId,_tmpUniqId,_tmpRelatedTermId,_tmpRelatedTermLabel);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      // Released after one use, whether mapping succeeded or threw.
      _stmt.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter is needed, since every column maps directly to an int, String or boolean.
    return Collections.emptyList();
  }
}
