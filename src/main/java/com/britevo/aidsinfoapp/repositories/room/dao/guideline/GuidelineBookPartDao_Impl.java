/*
 * Stores and reads GuidelineBookPart rows in a SQLite table managed by Room. Each operation is a
 * suspend function that passes a Callable and the caller's Continuation to CoroutinesRoom.execute.
 * The two batch writes share adapters built once in the constructor: one fills all twenty columns
 * into an INSERT OR REPLACE, and the other fills the same twenty plus the id again for an UPDATE
 * OR REPLACE keyed on id. Each read takes a pooled RoomSQLiteQuery and binds its arguments on the
 * calling thread. It then maps cursor rows to entities or search results inside the Callable and
 * closes the cursor and releases the statement in a finally block. The two search methods build
 * their SQL per call because the number of guideline ids in their IN list varies.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart;
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements GuidelineBookPartDao against one RoomDatabase. The bind order in both adapters, the
 * column lists in their SQL strings and the constructor calls in every cursor mapping all follow
 * one column order. Adding, removing or reordering a column means changing all of these together,
 * or values land in the wrong fields.
 */
public final class GuidelineBookPartDao_Impl implements GuidelineBookPartDao {
    /**
     * Database that every statement and transaction in this class runs on; both adapters are built
     * against it too.
     */
    private final RoomDatabase __db;
    /**
     * Shared by every batch insert: it holds one INSERT statement and rebinds it for each entity
     * rather than rebuilding the SQL.
     */
    private final EntityInsertionAdapter<GuidelineBookPart> __insertionAdapterOfGuidelineBookPart;
    /**
     * Shared by every batch update; its statement has 21 placeholders, the last of which is the id
     * used to find the row.
     */
    private final EntityDeletionOrUpdateAdapter<GuidelineBookPart> __updateAdapterOfGuidelineBookPart;

    /**
     * Only builds the two adapters; no SQL runs here, so the DAO is ready for any method as soon
     * as it is constructed.
     */
    public GuidelineBookPartDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter for batch inserts. Room calls bind once per entity with a statement compiled
        // from createQuery below.
        this.__insertionAdapterOfGuidelineBookPart = new EntityInsertionAdapter<GuidelineBookPart>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, GuidelineBookPart value) {
                // Each nullable string column gets bindNull when its getter returns null, because
                // Android's bindString throws on a null value; positions 1 to 20 follow the column
                // list in createQuery.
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
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getLastUpdatedDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastUpdatedDate());
                }
                if (value.getRevisionNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRevisionNote());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParentId());
                }
                if (value.getMenuTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMenuTitle());
                }
                if (value.getLastReviewed() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLastReviewed());
                }
                if (value.getLastUpdated() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastUpdated());
                }
                // guidelineId is a primitive int on the entity, like bookPartsSize and weight, so
                // it is bound as a long with no null branch.
                stmt.bindLong(10, value.getGuidelineId());
                if (value.getImageName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getImageName());
                }
                if (value.getImageAlt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getImageAlt());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
                if (value.getSectionBrief() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSectionBrief());
                }
                if (value.getSectionFull() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSectionFull());
                }
                stmt.bindLong(16, value.getBookPartsSize());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; every reader below
                // turns any non-zero value back into true.
                stmt.bindLong(17, value.isFavourite() ? 1L : 0L);
                if (value.getSectionFullText() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSectionFullText());
                }
                if (value.getUniqId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUniqId());
                }
                stmt.bindLong(20, value.getWeight());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a primary key or
                // unique constraint deletes and replaces it instead of failing the insert. The 20
                // placeholders are filled by bind above in exactly this column order.
                return "INSERT OR REPLACE INTO `GuidelineBookPart` (`title`,`type`,`id`,`lastUpdatedDate`,`revisionNote`,`parentId`,`menuTitle`,`lastReviewed`,`lastUpdated`,`guidelineId`,`imageName`,`imageAlt`,`imageUrl`,`sectionBrief`,`sectionFull`,`bookPartsSize`,`isFavourite`,`sectionFullText`,`uniqId`,`weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Adapter for batch updates. Its statement targets one row by id and overwrites every
        // column with the entity's current values.
        this.__updateAdapterOfGuidelineBookPart = new EntityDeletionOrUpdateAdapter<GuidelineBookPart>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, GuidelineBookPart value) {
                // Positions 1 to 20 fill the SET list in the same order as the insert. The id is
                // bound twice: once here as a value to store, and again at position 21 for the
                // WHERE clause.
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
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getLastUpdatedDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastUpdatedDate());
                }
                if (value.getRevisionNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRevisionNote());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParentId());
                }
                if (value.getMenuTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMenuTitle());
                }
                if (value.getLastReviewed() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLastReviewed());
                }
                if (value.getLastUpdated() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastUpdated());
                }
                stmt.bindLong(10, value.getGuidelineId());
                if (value.getImageName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getImageName());
                }
                if (value.getImageAlt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getImageAlt());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
                if (value.getSectionBrief() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSectionBrief());
                }
                if (value.getSectionFull() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSectionFull());
                }
                stmt.bindLong(16, value.getBookPartsSize());
                stmt.bindLong(17, value.isFavourite() ? 1L : 0L);
                if (value.getSectionFullText() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSectionFullText());
                }
                if (value.getUniqId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUniqId());
                }
                stmt.bindLong(20, value.getWeight());
                // Position 21 is the WHERE key. A null id binds NULL, and because id = NULL is
                // never true in SQL, such an entity updates no row.
                if (value.getId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a SET that would break a uniqueness constraint replace the
                // clashing row instead of aborting the statement.
                return "UPDATE OR REPLACE `GuidelineBookPart` SET `title` = ?,`type` = ?,`id` = ?,`lastUpdatedDate` = ?,`revisionNote` = ?,`parentId` = ?,`menuTitle` = ?,`lastReviewed` = ?,`lastUpdated` = ?,`guidelineId` = ?,`imageName` = ?,`imageAlt` = ?,`imageUrl` = ?,`sectionBrief` = ?,`sectionFull` = ?,`bookPartsSize` = ?,`isFavourite` = ?,`sectionFullText` = ?,`uniqId` = ?,`weight` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insertAllSuspend(final List<GuidelineBookPart> guidelineBookPart, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Opening the transaction before the insert makes the batch all or nothing. If any
                // row fails, setTransactionSuccessful is skipped and endTransaction in the finally
                // rolls every row back.
                GuidelineBookPartDao_Impl.this.__db.beginTransaction();
                try {
                    // insert(List) runs the prepared INSERT OR REPLACE once per element, in list
                    // order. An empty list commits without writing anything.
                    GuidelineBookPartDao_Impl.this.__insertionAdapterOfGuidelineBookPart.insert(guidelineBookPart);
                    // Must run after the insert and before endTransaction; without it,
                    // endTransaction discards the writes even when nothing failed.
                    GuidelineBookPartDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on exceptions alike, so a transaction is never left open
                    // on the connection.
                    GuidelineBookPartDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAllSuspend(final List<GuidelineBookPart> guidelineBookPart, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                GuidelineBookPartDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple binds and runs the UPDATE for each element. An entity whose
                    // id matches no row changes nothing and raises no error, and the affected-row
                    // total it returns is not used.
                    GuidelineBookPartDao_Impl.this.__updateAdapterOfGuidelineBookPart.handleMultiple(guidelineBookPart);
                    GuidelineBookPartDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls back the whole batch if handleMultiple threw before the transaction
                    // was marked successful.
                    GuidelineBookPartDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getOneByIdSuspend(final String id, final Continuation<? super GuidelineBookPart> continuation) {
        // IN with one placeholder acts as an equality test on id. The query comes from Room's pool
        // and must be released, which the finally inside the Callable does after reading.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GuidelineBookPart WHERE id IN (?)", 1);
        // A null id binds NULL, which matches no row, so the method then resolves to null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // false marks a read that needs no transaction. Binding is already done here, so the
        // Callable only runs the query and maps the result.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<GuidelineBookPart>() {
            @Override
            public GuidelineBookPart call() throws Exception {
                GuidelineBookPart guidelineBookPart;
                // The cursor opened here must be closed; the finally block below does so even when
                // mapping throws.
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, statement, false, null);
                try {
                    // Column indices are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch
                    // surfaces as an error instead of a wrong field.
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    int _cursorIndexOfRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNote");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTitle");
                    int _cursorIndexOfLastReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewed");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    int _cursorIndexOfGuidelineId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineId");
                    int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
                    int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfSectionBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionBrief");
                    int _cursorIndexOfSectionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFull");
                    int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
                    int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    int _cursorIndexOfSectionFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFullText");
                    int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
                    int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    // moveToFirst returns false on an empty result, so an unknown id gives null
                    // rather than an exception. If several rows shared the id, only the first
                    // would be returned.
                    if (!_cursor.moveToFirst()) {
                        guidelineBookPart = null;
                    } else {
                        // Each string column is null-checked so that SQL NULL becomes a Java null.
                        // The int columns below are read with getInt directly, with no such check.
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpLastUpdatedDate = _cursor.isNull(_cursorIndexOfLastUpdatedDate) ? null : _cursor.getString(_cursorIndexOfLastUpdatedDate);
                        String _tmpRevisionNote = _cursor.isNull(_cursorIndexOfRevisionNote) ? null : _cursor.getString(_cursorIndexOfRevisionNote);
                        String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                        String _tmpMenuTitle = _cursor.isNull(_cursorIndexOfMenuTitle) ? null : _cursor.getString(_cursorIndexOfMenuTitle);
                        String _tmpLastReviewed = _cursor.isNull(_cursorIndexOfLastReviewed) ? null : _cursor.getString(_cursorIndexOfLastReviewed);
                        String _tmpLastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated);
                        int _tmpGuidelineId = _cursor.getInt(_cursorIndexOfGuidelineId);
                        String _tmpImageName = _cursor.isNull(_cursorIndexOfImageName) ? null : _cursor.getString(_cursorIndexOfImageName);
                        String _tmpImageAlt = _cursor.isNull(_cursorIndexOfImageAlt) ? null : _cursor.getString(_cursorIndexOfImageAlt);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpSectionBrief = _cursor.isNull(_cursorIndexOfSectionBrief) ? null : _cursor.getString(_cursorIndexOfSectionBrief);
                        String _tmpSectionFull = _cursor.isNull(_cursorIndexOfSectionFull) ? null : _cursor.getString(_cursorIndexOfSectionFull);
                        int _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
                        // Any non-zero stored value counts as favourite: 1 gives true and 0 gives
                        // false.
                        boolean _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        String _tmpSectionFullText = _cursor.isNull(_cursorIndexOfSectionFullText) ? null : _cursor.getString(_cursorIndexOfSectionFullText);
                        String _tmpUniqId = _cursor.isNull(_cursorIndexOfUniqId) ? null : _cursor.getString(_cursorIndexOfUniqId);
                        int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        // Arguments follow the entity constructor's parameter order, which matches
                        // the table's column order here; a change to that constructor must be
                        // mirrored in all three row mappers.
                        guidelineBookPart = new GuidelineBookPart(_tmpTitle, _tmpType, _tmpId, _tmpLastUpdatedDate, _tmpRevisionNote, _tmpParentId, _tmpMenuTitle, _tmpLastReviewed, _tmpLastUpdated, _tmpGuidelineId, _tmpImageName, _tmpImageAlt, _tmpImageUrl, _tmpSectionBrief, _tmpSectionFull, _tmpBookPartsSize, _tmpIsFavourite, _tmpSectionFullText, _tmpUniqId, _tmpWeight);
                    }
                    return guidelineBookPart;
                } finally {
                    // The cursor is closed before the pooled statement is released, and both steps
                    // run whether or not reading succeeded.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getListByParentIdSuspend(final String guidelineId, final Continuation<? super List<GuidelineBookPart>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GuidelineBookPart WHERE parentId IN (?) ORDER BY weight", 1);
        // A null argument binds NULL, which matches nothing, so the result is an empty list rather
        // than null.
        if (guidelineId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, guidelineId);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<GuidelineBookPart>>() {
            @Override
            public List<GuidelineBookPart> call() throws Exception {
                // Declared once outside the loop and set on every row by the branch below, so each
                // entity gets the value from its own row.
                boolean _tmpIsFavourite;
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, statement, false, null);
                try {
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    int _cursorIndexOfRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNote");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTitle");
                    int _cursorIndexOfLastReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewed");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    int _cursorIndexOfGuidelineId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineId");
                    int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
                    int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfSectionBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionBrief");
                    int _cursorIndexOfSectionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFull");
                    int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
                    int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    int _cursorIndexOfSectionFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFullText");
                    int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
                    int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    // getCount sizes the list up front; the list is empty, not null, when no row
                    // matches.
                    List<GuidelineBookPart> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once and the loop body never runs on an empty result.
                    while (_cursor.moveToNext()) {
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpLastUpdatedDate = _cursor.isNull(_cursorIndexOfLastUpdatedDate) ? null : _cursor.getString(_cursorIndexOfLastUpdatedDate);
                        String _tmpRevisionNote = _cursor.isNull(_cursorIndexOfRevisionNote) ? null : _cursor.getString(_cursorIndexOfRevisionNote);
                        String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                        String _tmpMenuTitle = _cursor.isNull(_cursorIndexOfMenuTitle) ? null : _cursor.getString(_cursorIndexOfMenuTitle);
                        String _tmpLastReviewed = _cursor.isNull(_cursorIndexOfLastReviewed) ? null : _cursor.getString(_cursorIndexOfLastReviewed);
                        String _tmpLastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated);
                        int _tmpGuidelineId = _cursor.getInt(_cursorIndexOfGuidelineId);
                        String _tmpImageName = _cursor.isNull(_cursorIndexOfImageName) ? null : _cursor.getString(_cursorIndexOfImageName);
                        String _tmpImageAlt = _cursor.isNull(_cursorIndexOfImageAlt) ? null : _cursor.getString(_cursorIndexOfImageAlt);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpSectionBrief = _cursor.isNull(_cursorIndexOfSectionBrief) ? null : _cursor.getString(_cursorIndexOfSectionBrief);
                        String _tmpSectionFull = _cursor.isNull(_cursorIndexOfSectionFull) ? null : _cursor.getString(_cursorIndexOfSectionFull);
                        int _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
                        // Same mapping as the single-row reader: non-zero means favourite.
                        if (_cursor.getInt(_cursorIndexOfIsFavourite) != 0) {
                            _tmpIsFavourite = true;
                        } else {
                            _tmpIsFavourite = false;
                        }
                        String _tmpSectionFullText = _cursor.isNull(_cursorIndexOfSectionFullText) ? null : _cursor.getString(_cursorIndexOfSectionFullText);
                        String _tmpUniqId = _cursor.isNull(_cursorIndexOfUniqId) ? null : _cursor.getString(_cursorIndexOfUniqId);
                        int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        _result.add(new GuidelineBookPart(_tmpTitle, _tmpType, _tmpId, _tmpLastUpdatedDate, _tmpRevisionNote, _tmpParentId, _tmpMenuTitle, _tmpLastReviewed, _tmpLastUpdated, _tmpGuidelineId, _tmpImageName, _tmpImageAlt, _tmpImageUrl, _tmpSectionBrief, _tmpSectionFull, _tmpBookPartsSize, _tmpIsFavourite, _tmpSectionFullText, _tmpUniqId, _tmpWeight));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Returns the pooled query only after the cursor is closed, on both normal and
                    // exceptional exit.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCountSuspend(final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GuidelineBookPart", 0);
        // Nothing to bind, since the SQL has no placeholders, so the statement is handed to Room
        // directly.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, statement, false, null);
                try {
                    // _result stays null unless the cursor has a first row holding a non-null
                    // value; for COUNT(*) both conditions hold.
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBookPartCountByIdSuspend(final String bookPartId, final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GuidelineBookPart WHERE id IN (?)", 1);
        if (bookPartId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, bookPartId);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Reads column 0 by position because the SELECT returns a single unnamed count
                // column.
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSuspend(final Continuation<? super List<GuidelineBookPart>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GuidelineBookPart", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<GuidelineBookPart>>() {
            @Override
            public List<GuidelineBookPart> call() throws Exception {
                // Same column lookup and row mapping as the parent-id query, without a WHERE
                // clause.
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, statement, false, null);
                try {
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    int _cursorIndexOfRevisionNote = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionNote");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfMenuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTitle");
                    int _cursorIndexOfLastReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewed");
                    int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    int _cursorIndexOfGuidelineId = CursorUtil.getColumnIndexOrThrow(_cursor, "guidelineId");
                    int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
                    int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAlt");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfSectionBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionBrief");
                    int _cursorIndexOfSectionFull = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFull");
                    int _cursorIndexOfBookPartsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPartsSize");
                    int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    int _cursorIndexOfSectionFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionFullText");
                    int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
                    int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    List<GuidelineBookPart> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpLastUpdatedDate = _cursor.isNull(_cursorIndexOfLastUpdatedDate) ? null : _cursor.getString(_cursorIndexOfLastUpdatedDate);
                        String _tmpRevisionNote = _cursor.isNull(_cursorIndexOfRevisionNote) ? null : _cursor.getString(_cursorIndexOfRevisionNote);
                        String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                        String _tmpMenuTitle = _cursor.isNull(_cursorIndexOfMenuTitle) ? null : _cursor.getString(_cursorIndexOfMenuTitle);
                        String _tmpLastReviewed = _cursor.isNull(_cursorIndexOfLastReviewed) ? null : _cursor.getString(_cursorIndexOfLastReviewed);
                        String _tmpLastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated);
                        int _tmpGuidelineId = _cursor.getInt(_cursorIndexOfGuidelineId);
                        String _tmpImageName = _cursor.isNull(_cursorIndexOfImageName) ? null : _cursor.getString(_cursorIndexOfImageName);
                        String _tmpImageAlt = _cursor.isNull(_cursorIndexOfImageAlt) ? null : _cursor.getString(_cursorIndexOfImageAlt);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpSectionBrief = _cursor.isNull(_cursorIndexOfSectionBrief) ? null : _cursor.getString(_cursorIndexOfSectionBrief);
                        String _tmpSectionFull = _cursor.isNull(_cursorIndexOfSectionFull) ? null : _cursor.getString(_cursorIndexOfSectionFull);
                        int _tmpBookPartsSize = _cursor.getInt(_cursorIndexOfBookPartsSize);
                        // Starts false and flips only for a non-zero stored value, the same result
                        // as the other readers give.
                        boolean _tmpIsFavourite = false;
                        if (_cursor.getInt(_cursorIndexOfIsFavourite) != 0) {
                            _tmpIsFavourite = true;
                        }
                        String _tmpSectionFullText = _cursor.isNull(_cursorIndexOfSectionFullText) ? null : _cursor.getString(_cursorIndexOfSectionFullText);
                        String _tmpUniqId = _cursor.isNull(_cursorIndexOfUniqId) ? null : _cursor.getString(_cursorIndexOfUniqId);
                        int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        _result.add(new GuidelineBookPart(_tmpTitle, _tmpType, _tmpId, _tmpLastUpdatedDate, _tmpRevisionNote, _tmpParentId, _tmpMenuTitle, _tmpLastReviewed, _tmpLastUpdated, _tmpGuidelineId, _tmpImageName, _tmpImageAlt, _tmpImageUrl, _tmpSectionBrief, _tmpSectionFull, _tmpBookPartsSize, _tmpIsFavourite, _tmpSectionFullText, _tmpUniqId, _tmpWeight));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object searchInGuidelinesTitleSuspend(final String request, final String search, final List<Integer> parentIds, final Continuation<? super List<GuidelineBookPartSearchResult>> continuation) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The excerpt start is the match position minus 20 when that is above 1, otherwise 0. The
        // third SUBSTR argument is the match position plus the term length plus 60, capped at the
        // text length. Example: a 5-character term found at position 100 of a 1000-character text
        // gives start 80 and length 165. If the term is absent, INSTR returns 0, so the start is 0
        // and the length is the term length plus 60.
        _stringBuilder.append("SELECT id, title, guidelineId, SUBSTR(sectionFullText, CASE WHEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) - 20) > 1 THEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) - 20) ELSE 0 END, CASE WHEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) + LENGTH(");
        _stringBuilder.append("?");
        _stringBuilder.append(") + 60) < LENGTH(sectionFullText) THEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) + LENGTH(");
        _stringBuilder.append("?");
        _stringBuilder.append(") + 60) ELSE LENGTH(sectionFullText) END) AS sectionFullText FROM GuidelineBookPart");
        // Keeps only rows whose bookPartsSize is 0, then limits them to the requested guideline
        // ids through a variable-length IN list.
        _stringBuilder.append(" WHERE bookPartsSize = 0 AND guidelineId IN(");
        int _inputSize = parentIds.size();
        // appendPlaceholders writes _inputSize comma-separated question marks. With an empty list
        // the clause becomes IN(), which SQLite accepts and which matches no row, so the result is
        // an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND title LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ORDER BY guidelineId AND title COLLATE NOCASE");
        // Counts six snippet placeholders, one per id and one LIKE pattern. With three ids the
        // total is 3 + 1 + 5 + 1 = 10: positions 1 to 6 for search, 7 to 9 for the ids and 10 for
        // request.
        int _argCount = _inputSize + 1 + 5 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        // The search term fills the six snippet placeholders; the LIKE pattern is bound last
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (search == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, search);
        }
        if (search == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, search);
        }
        if (search == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, search);
        }
        if (search == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, search);
        }
        // The ids start right after the six search bindings and follow list order, matching the
        // placeholders in the IN list. A null element binds NULL and so matches no guidelineId.
        int _argIndex = 1 + 6;
        for (Integer _item : parentIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // By now _argIndex points one past the last id, at the LIKE placeholder that closes the
        // WHERE clause.
        if (request == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, request);
        }
        // All arguments are bound before the Callable is handed to Room, so the strings and the id
        // list are read only on the calling thread.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<GuidelineBookPartSearchResult>>() {
            @Override
            public List<GuidelineBookPartSearchResult> call() throws Exception {
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are read by position, 0 id, 1 title, 2 guidelineId and 3 excerpt,
                    // because the SELECT fixes their order. Column 3 is the trimmed excerpt under
                    // the alias sectionFullText, not the stored full text.
                    List<GuidelineBookPartSearchResult> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                        int _tmpGuidelineId = _cursor.getInt(2);
                        String _tmpSectionFullText = _cursor.isNull(3) ? null : _cursor.getString(3);
                        // The result constructor takes title before id, the reverse of the SELECT
                        // order, so these two arguments must not be swapped.
                        _result.add(new GuidelineBookPartSearchResult(_tmpTitle, _tmpId, _tmpGuidelineId, _tmpSectionFullText));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releases the dynamically built query back to Room's pool once the cursor is
                    // closed.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object searchInGuidelinesTextSuspend(final String request, final String search, final List<Integer> parentIds, final Continuation<? super List<GuidelineBookPartSearchResult>> continuation) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id, title, guidelineId, SUBSTR(sectionFullText, CASE WHEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) - 20) > 1 THEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) - 20) ELSE 0 END, CASE WHEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) + LENGTH(");
        _stringBuilder.append("?");
        _stringBuilder.append(") + 60) < LENGTH(sectionFullText) THEN (INSTR(LOWER(sectionFullText),");
        _stringBuilder.append(" LOWER(");
        _stringBuilder.append("?");
        _stringBuilder.append(")) + LENGTH(");
        _stringBuilder.append("?");
        _stringBuilder.append(") + 60) ELSE LENGTH(sectionFullText) END) AS sectionFullText FROM GuidelineBookPart");
        _stringBuilder.append(" WHERE bookPartsSize = 0 AND guidelineId IN(");
        int _inputSize = parentIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The request pattern is tested against the body text here, so a pattern such as %term%
        // matches the term anywhere in it.
        _stringBuilder.append(") AND sectionFullText LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ORDER BY guidelineId AND title COLLATE NOCASE");
        // Same arithmetic as the title search: seven fixed placeholders plus one per guideline id.
        int _argCount = _inputSize + 1 + 5 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        // The search term fills the six snippet placeholders; the LIKE pattern is bound last
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (search == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, search);
        }
        if (search == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, search);
        }
        if (search == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, search);
        }
        if (search == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, search);
        }
        // Ids are bound from position 7 onward, directly after the six copies of the search term.
        int _argIndex = 1 + 6;
        for (Integer _item : parentIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        // The LIKE pattern takes the final position; a null request binds NULL, and a LIKE against
        // NULL matches no row.
        if (request == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, request);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<GuidelineBookPartSearchResult>>() {
            @Override
            public List<GuidelineBookPartSearchResult> call() throws Exception {
                Cursor _cursor = DBUtil.query(GuidelineBookPartDao_Impl.this.__db, _statement, false, null);
                try {
                    // Results come only from the four selected columns, read by position in SELECT
                    // order.
                    List<GuidelineBookPartSearchResult> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                        int _tmpGuidelineId = _cursor.getInt(2);
                        String _tmpSectionFullText = _cursor.isNull(3) ? null : _cursor.getString(3);
                        _result.add(new GuidelineBookPartSearchResult(_tmpTitle, _tmpId, _tmpGuidelineId, _tmpSectionFullText));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column maps to a String, int or boolean that the binders
     * handle directly, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
