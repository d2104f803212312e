/*
 * Stores and reads DrugTotal rows in a Room SQLite database for the DrugTotalDao interface. Writes
 * go through two adapters built once in the constructor: an insert-or-replace adapter for batches
 * and an update adapter keyed on drugId. Each write runs inside an explicit transaction. Reads
 * acquire a RoomSQLiteQuery, bind any drugId argument, and run a Callable through CoroutinesRoom.
 * Each cursor row is mapped column by column into a DrugTotal or DrugForAlert. One query returns a
 * Flow that re-runs whenever the DrugTotal table changes; the rest are one-shot suspend calls that
 * can be cancelled with their coroutine.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drug;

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

import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert;
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugTotalDao_Impl implements DrugTotalDao {
  // The database that every adapter, transaction and cursor query in this class runs against,
  // shared by all methods.
  private final RoomDatabase __db;

  // Reused by every batch insert: it takes its SQL from createQuery and fills the statement once
  // per entity through bind.
  private final EntityInsertionAdapter<DrugTotal> __insertionAdapterOfDrugTotal;

  // Reused by every single-entity update; its bind adds the WHERE key after the SET values.
  private final EntityDeletionOrUpdateAdapter<DrugTotal> __updateAdapterOfDrugTotal;

  // Builds both write adapters once against the given database, so later calls only bind values
  // into statements whose SQL is already fixed.
  public DrugTotalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrugTotal = new EntityInsertionAdapter<DrugTotal>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any stored row that the new row would collide with on a
        // uniqueness constraint and then inserts the new one, so a colliding entity overwrites the
        // old row instead of failing the batch. The order of the seventeen columns here fixes the
        // placeholder numbers that bind uses.
        return "INSERT OR REPLACE INTO `DrugTotal` (`drugId`,`oldId`,`drugNameEs`,`drugNameEn`,`imageUrlEs`,`imageUrlEn`,`lastDateSynced`,`lastUpdatedDay`,`favourite`,`classIds`,`clinicalTrialQuery`,`drugTypeId`,`drugSoundEs`,`drugSoundEn`,`drugConditionId`,`imageDecoded`,`mustBeUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // insert calls this once per entity in the list, rebinding the same compiled statement each
      // time, so every index from 1 to 17 must be set on each call.
      @Override
      public void bind(SupportSQLiteStatement stmt, DrugTotal value) {
        // Placeholder indexes are 1-based and follow the column list above; drugId and oldId are
        // bound without a null check, unlike the optional columns that follow.
        stmt.bindLong(1, value.getDrugId());
        stmt.bindLong(2, value.getOldId());
        // For each optional text column, the null check chooses between bindNull and bindString,
        // so a missing value is stored as SQL NULL; the same pattern repeats for every nullable
        // column below.
        if (value.getDrugNameEs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDrugNameEs());
        }
        if (value.getDrugNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDrugNameEn());
        }
        if (value.getImageUrlEs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrlEs());
        }
        if (value.getImageUrlEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrlEn());
        }
        // lastDateSynced and lastUpdatedDay are both written as 64-bit integers through bindLong;
        // on read, lastDateSynced is taken back with getInt and lastUpdatedDay with getLong.
        if (value.getLastDateSynced() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastDateSynced());
        }
        if (value.getLastUpdatedDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastUpdatedDay());
        }
        // favourite has three states: null stays NULL, true becomes 1 and false becomes 0. The
        // readers map NULL back to null and any non-zero integer back to true.
        final Integer _tmp;
        if (value.getFavourite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavourite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getClassIds() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getClassIds());
        }
        if (value.getClinicalTrialQuery() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClinicalTrialQuery());
        }
        if (value.getDrugTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrugTypeId());
        }
        if (value.getDrugSoundEs() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDrugSoundEs());
        }
        if (value.getDrugSoundEn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDrugSoundEn());
        }
        if (value.getDrugConditionId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDrugConditionId());
        }
        if (value.getImageDecoded() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageDecoded());
        }
        // mustBeUpdated is bound without a null check, so every row written by either adapter
        // stores 1 or 0 here and never NULL.
        final int _tmp_1 = value.getMustBeUpdated() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__updateAdapterOfDrugTotal = new EntityDeletionOrUpdateAdapter<DrugTotal>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE targets the row whose drugId equals the entity's drugId. Both the SET
        // drugId value and the WHERE value come from the same getter, so this statement cannot
        // move a row to a new drugId. If a changed value collides with another row on a uniqueness
        // constraint, SQLite removes that other row.
        return "UPDATE OR REPLACE `DrugTotal` SET `drugId` = ?,`oldId` = ?,`drugNameEs` = ?,`drugNameEn` = ?,`imageUrlEs` = ?,`imageUrlEn` = ?,`lastDateSynced` = ?,`lastUpdatedDay` = ?,`favourite` = ?,`classIds` = ?,`clinicalTrialQuery` = ?,`drugTypeId` = ?,`drugSoundEs` = ?,`drugSoundEn` = ?,`drugConditionId` = ?,`imageDecoded` = ?,`mustBeUpdated` = ? WHERE `drugId` = ?";
      }

      // Binds the same seventeen SET values in the same order as the insert adapter, plus the key
      // for the WHERE clause; handle runs this for the one entity it is given.
      @Override
      public void bind(SupportSQLiteStatement stmt, DrugTotal value) {
        stmt.bindLong(1, value.getDrugId());
        stmt.bindLong(2, value.getOldId());
        if (value.getDrugNameEs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDrugNameEs());
        }
        if (value.getDrugNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDrugNameEn());
        }
        if (value.getImageUrlEs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrlEs());
        }
        if (value.getImageUrlEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrlEn());
        }
        if (value.getLastDateSynced() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastDateSynced());
        }
        if (value.getLastUpdatedDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastUpdatedDay());
        }
        final Integer _tmp;
        if (value.getFavourite() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavourite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getClassIds() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getClassIds());
        }
        if (value.getClinicalTrialQuery() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClinicalTrialQuery());
        }
        if (value.getDrugTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrugTypeId());
        }
        if (value.getDrugSoundEs() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDrugSoundEs());
        }
        if (value.getDrugSoundEn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDrugSoundEn());
        }
        if (value.getDrugConditionId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDrugConditionId());
        }
        if (value.getImageDecoded() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageDecoded());
        }
        final int _tmp_1 = value.getMustBeUpdated() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // Placeholder 18 is the WHERE drugId. For example, an entity with drugId 42 binds 42 at
        // index 1 and at index 18, so only the row with drugId 42 is rewritten.
        stmt.bindLong(18, value.getDrugId());
      }
    };
  }

  // Inserts the whole list in one transaction, so either every entity is written or, if any insert
  // throws, none are. An empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insertAllSuspend(final List<DrugTotal> entity, Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom dispatch this Callable as transactional work, on Room's
    // transaction dispatcher rather than its query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrugTotal.insert(entity);
          // Marking success before endTransaction is what makes the batch commit. If insert
          // throws, this line is skipped, and endTransaction in the finally block rolls back every
          // row of the batch.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin result of a suspend function that returns no value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites one stored drug, matched by drugId, inside its own transaction. The affected-row
  // count from handle is discarded, so an entity with no matching row changes nothing and raises
  // no error.
  @Override
  public Object updateSuspend(final DrugTotal entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter's bind and executes the UPDATE
          // before the transaction is marked successful.
          __updateAdapterOfDrugTotal.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits the whole table ordered by drugNameEn, and emits again each time Room's invalidation
  // tracker sees a write to DrugTotal, such as one from insertAllSuspend or updateSuspend. The
  // returned Flow is cold, so no query runs until it is collected.
  @Override
  public Flow<List<DrugTotal>> subscribeOnDrugsFlow() {
    final String _sql = "SELECT * FROM DrugTotal ORDER BY drugNameEn";
    // Acquired once and reused by every re-run of the Callable. For this reason it is released in
    // finalize rather than after each query; releasing it sooner would hand it back to Room's pool
    // while later emissions still need it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table-name array is the set of tables the
    // flow watches, so a query that also read another table would need that table listed here to
    // refresh on its writes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DrugTotal"}, new Callable<List<DrugTotal>>() {
      @Override
      public List<DrugTotal> call() throws Exception {
        // Each emission opens a fresh cursor, and the finally block closes it even if mapping
        // throws. The null argument means this query carries no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row.
          // getColumnIndexOrThrow fails fast if the result lacks a column, for example if the
          // table no longer had mustBeUpdated.
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfDrugNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEs");
          final int _cursorIndexOfDrugNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEn");
          final int _cursorIndexOfImageUrlEs = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEs");
          final int _cursorIndexOfImageUrlEn = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEn");
          final int _cursorIndexOfLastDateSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateSynced");
          final int _cursorIndexOfLastUpdatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDay");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfClinicalTrialQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicalTrialQuery");
          final int _cursorIndexOfDrugTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTypeId");
          final int _cursorIndexOfDrugSoundEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEs");
          final int _cursorIndexOfDrugSoundEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEn");
          final int _cursorIndexOfDrugConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionId");
          final int _cursorIndexOfImageDecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDecoded");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          // Pre-sizing to the row count avoids regrowing the list while copying. An empty table
          // gives an empty list, not null.
          final List<DrugTotal> _result = new ArrayList<DrugTotal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrugTotal _item;
            final int _tmpDrugId;
            // drugId and oldId are read as plain ints, with no isNull check, because the
            // constructor takes them as non-null values.
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpDrugNameEs;
            if (_cursor.isNull(_cursorIndexOfDrugNameEs)) {
              _tmpDrugNameEs = null;
            } else {
              _tmpDrugNameEs = _cursor.getString(_cursorIndexOfDrugNameEs);
            }
            final String _tmpDrugNameEn;
            if (_cursor.isNull(_cursorIndexOfDrugNameEn)) {
              _tmpDrugNameEn = null;
            } else {
              _tmpDrugNameEn = _cursor.getString(_cursorIndexOfDrugNameEn);
            }
            final String _tmpImageUrlEs;
            if (_cursor.isNull(_cursorIndexOfImageUrlEs)) {
              _tmpImageUrlEs = null;
            } else {
              _tmpImageUrlEs = _cursor.getString(_cursorIndexOfImageUrlEs);
            }
            final String _tmpImageUrlEn;
            if (_cursor.isNull(_cursorIndexOfImageUrlEn)) {
              _tmpImageUrlEn = null;
            } else {
              _tmpImageUrlEn = _cursor.getString(_cursorIndexOfImageUrlEn);
            }
            // Checking isNull first keeps NULL distinct from 0 for this boxed Integer. The same
            // check guards classIds, drugConditionId and the other optional columns.
            final Integer _tmpLastDateSynced;
            if (_cursor.isNull(_cursorIndexOfLastDateSynced)) {
              _tmpLastDateSynced = null;
            } else {
              _tmpLastDateSynced = _cursor.getInt(_cursorIndexOfLastDateSynced);
            }
            // Read as a Long, matching the 64-bit bindLong used on write.
            final Long _tmpLastUpdatedDay;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDay)) {
              _tmpLastUpdatedDay = null;
            } else {
              _tmpLastUpdatedDay = _cursor.getLong(_cursorIndexOfLastUpdatedDay);
            }
            final Boolean _tmpFavourite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavourite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            }
            // Example: a stored 1 gives true, 0 gives false and NULL gives null; any other
            // non-zero value also gives true.
            _tmpFavourite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpClassIds;
            if (_cursor.isNull(_cursorIndexOfClassIds)) {
              _tmpClassIds = null;
            } else {
              _tmpClassIds = _cursor.getInt(_cursorIndexOfClassIds);
            }
            final String _tmpClinicalTrialQuery;
            if (_cursor.isNull(_cursorIndexOfClinicalTrialQuery)) {
              _tmpClinicalTrialQuery = null;
            } else {
              _tmpClinicalTrialQuery = _cursor.getString(_cursorIndexOfClinicalTrialQuery);
            }
            final String _tmpDrugTypeId;
            if (_cursor.isNull(_cursorIndexOfDrugTypeId)) {
              _tmpDrugTypeId = null;
            } else {
              _tmpDrugTypeId = _cursor.getString(_cursorIndexOfDrugTypeId);
            }
            final String _tmpDrugSoundEs;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEs)) {
              _tmpDrugSoundEs = null;
            } else {
              _tmpDrugSoundEs = _cursor.getString(_cursorIndexOfDrugSoundEs);
            }
            final String _tmpDrugSoundEn;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEn)) {
              _tmpDrugSoundEn = null;
            } else {
              _tmpDrugSoundEn = _cursor.getString(_cursorIndexOfDrugSoundEn);
            }
            final Integer _tmpDrugConditionId;
            if (_cursor.isNull(_cursorIndexOfDrugConditionId)) {
              _tmpDrugConditionId = null;
            } else {
              _tmpDrugConditionId = _cursor.getInt(_cursorIndexOfDrugConditionId);
            }
            final String _tmpImageDecoded;
            if (_cursor.isNull(_cursorIndexOfImageDecoded)) {
              _tmpImageDecoded = null;
            } else {
              _tmpImageDecoded = _cursor.getString(_cursorIndexOfImageDecoded);
            }
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            // Any non-zero stored value maps to true; rows written by this class hold only 0 or 1
            // here.
            _tmpMustBeUpdated = _tmp_1 != 0;
            // The arguments must stay in the DrugTotal constructor's parameter order. Swapping two
            // values of the same type, such as the two name strings, would still compile but would
            // put each value in the wrong field.
            _item = new DrugTotal(_tmpDrugId,_tmpOldId,_tmpDrugNameEs,_tmpDrugNameEn,_tmpImageUrlEs,_tmpImageUrlEn,_tmpLastDateSynced,_tmpLastUpdatedDay,_tmpFavourite,_tmpClassIds,_tmpClinicalTrialQuery,_tmpDrugTypeId,_tmpDrugSoundEs,_tmpDrugSoundEn,_tmpDrugConditionId,_tmpImageDecoded,_tmpMustBeUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool only when this Callable is garbage-collected,
      // which can happen only after the flow that holds it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the drugNameEn value for one drugId. It returns null both when no row matches and when
  // that row's drugNameEn is NULL, so a caller cannot tell the two cases apart from the result
  // alone.
  @Override
  public Object getDrugNameEnByIdSuspend(final int drugId, Continuation<? super String> continuation) {
    // IN with a single placeholder matches exactly like drugId = ?.
    final String _sql = "SELECT drugNameEn FROM DrugTotal WHERE drugId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the query is dispatched; index 1 is the only placeholder.
    _statement.bindLong(_argIndex, drugId);
    // The signal lets CoroutinesRoom cancel the running SQLite query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, dispatched without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read. Column 0 is drugNameEn because the select list names just
          // that one column.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the flow's statement, this one-shot statement is released right after its
          // single use, together with its cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the full DrugTotal for one drugId, or null when none matches. If several rows shared the
  // id, ORDER BY drugNameEn decides which one is returned, because only the first row is mapped.
  @Override
  public Object getDrugByIdSuspend(final int drugId, Continuation<? super DrugTotal> continuation) {
    final String _sql = "SELECT * FROM DrugTotal WHERE drugId IN (?) ORDER BY drugNameEn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drugId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DrugTotal>() {
      @Override
      public DrugTotal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based index lookup as the list queries; it runs even when the result
          // turns out to be empty.
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfDrugNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEs");
          final int _cursorIndexOfDrugNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEn");
          final int _cursorIndexOfImageUrlEs = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEs");
          final int _cursorIndexOfImageUrlEn = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEn");
          final int _cursorIndexOfLastDateSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateSynced");
          final int _cursorIndexOfLastUpdatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDay");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfClinicalTrialQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicalTrialQuery");
          final int _cursorIndexOfDrugTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTypeId");
          final int _cursorIndexOfDrugSoundEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEs");
          final int _cursorIndexOfDrugSoundEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEn");
          final int _cursorIndexOfDrugConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionId");
          final int _cursorIndexOfImageDecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDecoded");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          final DrugTotal _result;
          // moveToFirst returns false on an empty result, and that is the only path that produces
          // a null DrugTotal.
          if(_cursor.moveToFirst()) {
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpDrugNameEs;
            if (_cursor.isNull(_cursorIndexOfDrugNameEs)) {
              _tmpDrugNameEs = null;
            } else {
              _tmpDrugNameEs = _cursor.getString(_cursorIndexOfDrugNameEs);
            }
            final String _tmpDrugNameEn;
            if (_cursor.isNull(_cursorIndexOfDrugNameEn)) {
              _tmpDrugNameEn = null;
            } else {
              _tmpDrugNameEn = _cursor.getString(_cursorIndexOfDrugNameEn);
            }
            final String _tmpImageUrlEs;
            if (_cursor.isNull(_cursorIndexOfImageUrlEs)) {
              _tmpImageUrlEs = null;
            } else {
              _tmpImageUrlEs = _cursor.getString(_cursorIndexOfImageUrlEs);
            }
            final String _tmpImageUrlEn;
            if (_cursor.isNull(_cursorIndexOfImageUrlEn)) {
              _tmpImageUrlEn = null;
            } else {
              _tmpImageUrlEn = _cursor.getString(_cursorIndexOfImageUrlEn);
            }
            final Integer _tmpLastDateSynced;
            if (_cursor.isNull(_cursorIndexOfLastDateSynced)) {
              _tmpLastDateSynced = null;
            } else {
              _tmpLastDateSynced = _cursor.getInt(_cursorIndexOfLastDateSynced);
            }
            final Long _tmpLastUpdatedDay;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDay)) {
              _tmpLastUpdatedDay = null;
            } else {
              _tmpLastUpdatedDay = _cursor.getLong(_cursorIndexOfLastUpdatedDay);
            }
            final Boolean _tmpFavourite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavourite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            }
            _tmpFavourite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpClassIds;
            if (_cursor.isNull(_cursorIndexOfClassIds)) {
              _tmpClassIds = null;
            } else {
              _tmpClassIds = _cursor.getInt(_cursorIndexOfClassIds);
            }
            final String _tmpClinicalTrialQuery;
            if (_cursor.isNull(_cursorIndexOfClinicalTrialQuery)) {
              _tmpClinicalTrialQuery = null;
            } else {
              _tmpClinicalTrialQuery = _cursor.getString(_cursorIndexOfClinicalTrialQuery);
            }
            final String _tmpDrugTypeId;
            if (_cursor.isNull(_cursorIndexOfDrugTypeId)) {
              _tmpDrugTypeId = null;
            } else {
              _tmpDrugTypeId = _cursor.getString(_cursorIndexOfDrugTypeId);
            }
            final String _tmpDrugSoundEs;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEs)) {
              _tmpDrugSoundEs = null;
            } else {
              _tmpDrugSoundEs = _cursor.getString(_cursorIndexOfDrugSoundEs);
            }
            final String _tmpDrugSoundEn;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEn)) {
              _tmpDrugSoundEn = null;
            } else {
              _tmpDrugSoundEn = _cursor.getString(_cursorIndexOfDrugSoundEn);
            }
            final Integer _tmpDrugConditionId;
            if (_cursor.isNull(_cursorIndexOfDrugConditionId)) {
              _tmpDrugConditionId = null;
            } else {
              _tmpDrugConditionId = _cursor.getInt(_cursorIndexOfDrugConditionId);
            }
            final String _tmpImageDecoded;
            if (_cursor.isNull(_cursorIndexOfImageDecoded)) {
              _tmpImageDecoded = null;
            } else {
              _tmpImageDecoded = _cursor.getString(_cursorIndexOfImageDecoded);
            }
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            _tmpMustBeUpdated = _tmp_1 != 0;
            // Built with the same seventeen-argument order as the list readers, so any change to
            // DrugTotal's constructor must be mirrored here and in each list query.
            _result = new DrugTotal(_tmpDrugId,_tmpOldId,_tmpDrugNameEs,_tmpDrugNameEn,_tmpImageUrlEs,_tmpImageUrlEn,_tmpLastDateSynced,_tmpLastUpdatedDay,_tmpFavourite,_tmpClassIds,_tmpClinicalTrialQuery,_tmpDrugTypeId,_tmpDrugSoundEs,_tmpDrugSoundEn,_tmpDrugConditionId,_tmpImageDecoded,_tmpMustBeUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and statement are freed here on every path, including when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Projects every row into a DrugForAlert holding drugId, drugNameEn and imageUrlEn, sorted by
  // drugNameEn. It reads three columns instead of mapping whole DrugTotal rows.
  @Override
  public Object getDrugsForAlertEnSuspend(Continuation<? super List<DrugForAlert>> continuation) {
    // The aliases name the result columns drugId, drugName and imageUrl. The mapping below reads
    // them by position 0, 1 and 2, so the select-list order must match those indexes.
    final String _sql = "SELECT drugId as drugId, drugNameEn as drugName, imageUrlEn as imageUrl FROM DrugTotal ORDER BY drugNameEn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugForAlert>>() {
      @Override
      public List<DrugForAlert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list; the count only pre-sizes the list.
          final List<DrugForAlert> _result = new ArrayList<DrugForAlert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrugForAlert _item;
            final int _tmpDrugId;
            // Position 0 is drugId, read without a null check; positions 1 and 2 may be NULL and
            // then map to null.
            _tmpDrugId = _cursor.getInt(0);
            final String _tmpDrugName;
            if (_cursor.isNull(1)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(1);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(2)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(2);
            }
            // Constructor order is id, name, image URL, matching positions 0, 1 and 2.
            _item = new DrugForAlert(_tmpDrugId,_tmpDrugName,_tmpImageUrl);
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

  // Same shape as the En variant, but it selects drugNameEs and imageUrlEs and sorts by
  // drugNameEs. The two lists can therefore come back in different orders for the same rows.
  @Override
  public Object getDrugsForAlertEsSuspend(Continuation<? super List<DrugForAlert>> continuation) {
    // Only the source columns and the sort key differ from the En query; the aliases are
    // identical, so the positional mapping below is unchanged.
    final String _sql = "SELECT drugId as drugId, drugNameEs as drugName, imageUrlEs as imageUrl FROM DrugTotal ORDER BY drugNameEs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugForAlert>>() {
      @Override
      public List<DrugForAlert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DrugForAlert> _result = new ArrayList<DrugForAlert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrugForAlert _item;
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(0);
            final String _tmpDrugName;
            if (_cursor.isNull(1)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(1);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(2)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(2);
            }
            // Each DrugForAlert carries the Es name and Es image URL in the same fields the En
            // variant fills with its En values.
            _item = new DrugForAlert(_tmpDrugId,_tmpDrugName,_tmpImageUrl);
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

  // Reads every row once, sorted by drugNameEn. Unlike subscribeOnDrugsFlow, it returns a single
  // snapshot and does not react to later writes.
  @Override
  public Object getAllSuspend(Continuation<? super List<DrugTotal>> continuation) {
    final String _sql = "SELECT * FROM DrugTotal ORDER BY drugNameEn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugTotal>>() {
      @Override
      public List<DrugTotal> call() throws Exception {
        // The false argument skips copying the cursor, and the cancellation signal created above
        // is passed through so a cancelled coroutine can interrupt the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfDrugNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEs");
          final int _cursorIndexOfDrugNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEn");
          final int _cursorIndexOfImageUrlEs = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEs");
          final int _cursorIndexOfImageUrlEn = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEn");
          final int _cursorIndexOfLastDateSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateSynced");
          final int _cursorIndexOfLastUpdatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDay");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfClinicalTrialQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicalTrialQuery");
          final int _cursorIndexOfDrugTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTypeId");
          final int _cursorIndexOfDrugSoundEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEs");
          final int _cursorIndexOfDrugSoundEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEn");
          final int _cursorIndexOfDrugConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionId");
          final int _cursorIndexOfImageDecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDecoded");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          // An empty table returns an empty list rather than null.
          final List<DrugTotal> _result = new ArrayList<DrugTotal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrugTotal _item;
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpDrugNameEs;
            if (_cursor.isNull(_cursorIndexOfDrugNameEs)) {
              _tmpDrugNameEs = null;
            } else {
              _tmpDrugNameEs = _cursor.getString(_cursorIndexOfDrugNameEs);
            }
            final String _tmpDrugNameEn;
            if (_cursor.isNull(_cursorIndexOfDrugNameEn)) {
              _tmpDrugNameEn = null;
            } else {
              _tmpDrugNameEn = _cursor.getString(_cursorIndexOfDrugNameEn);
            }
            final String _tmpImageUrlEs;
            if (_cursor.isNull(_cursorIndexOfImageUrlEs)) {
              _tmpImageUrlEs = null;
            } else {
              _tmpImageUrlEs = _cursor.getString(_cursorIndexOfImageUrlEs);
            }
            final String _tmpImageUrlEn;
            if (_cursor.isNull(_cursorIndexOfImageUrlEn)) {
              _tmpImageUrlEn = null;
            } else {
              _tmpImageUrlEn = _cursor.getString(_cursorIndexOfImageUrlEn);
            }
            final Integer _tmpLastDateSynced;
            if (_cursor.isNull(_cursorIndexOfLastDateSynced)) {
              _tmpLastDateSynced = null;
            } else {
              _tmpLastDateSynced = _cursor.getInt(_cursorIndexOfLastDateSynced);
            }
            final Long _tmpLastUpdatedDay;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDay)) {
              _tmpLastUpdatedDay = null;
            } else {
              _tmpLastUpdatedDay = _cursor.getLong(_cursorIndexOfLastUpdatedDay);
            }
            final Boolean _tmpFavourite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavourite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            }
            _tmpFavourite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpClassIds;
            if (_cursor.isNull(_cursorIndexOfClassIds)) {
              _tmpClassIds = null;
            } else {
              _tmpClassIds = _cursor.getInt(_cursorIndexOfClassIds);
            }
            final String _tmpClinicalTrialQuery;
            if (_cursor.isNull(_cursorIndexOfClinicalTrialQuery)) {
              _tmpClinicalTrialQuery = null;
            } else {
              _tmpClinicalTrialQuery = _cursor.getString(_cursorIndexOfClinicalTrialQuery);
            }
            final String _tmpDrugTypeId;
            if (_cursor.isNull(_cursorIndexOfDrugTypeId)) {
              _tmpDrugTypeId = null;
            } else {
              _tmpDrugTypeId = _cursor.getString(_cursorIndexOfDrugTypeId);
            }
            final String _tmpDrugSoundEs;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEs)) {
              _tmpDrugSoundEs = null;
            } else {
              _tmpDrugSoundEs = _cursor.getString(_cursorIndexOfDrugSoundEs);
            }
            final String _tmpDrugSoundEn;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEn)) {
              _tmpDrugSoundEn = null;
            } else {
              _tmpDrugSoundEn = _cursor.getString(_cursorIndexOfDrugSoundEn);
            }
            final Integer _tmpDrugConditionId;
            if (_cursor.isNull(_cursorIndexOfDrugConditionId)) {
              _tmpDrugConditionId = null;
            } else {
              _tmpDrugConditionId = _cursor.getInt(_cursorIndexOfDrugConditionId);
            }
            final String _tmpImageDecoded;
            if (_cursor.isNull(_cursorIndexOfImageDecoded)) {
              _tmpImageDecoded = null;
            } else {
              _tmpImageDecoded = _cursor.getString(_cursorIndexOfImageDecoded);
            }
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            _tmpMustBeUpdated = _tmp_1 != 0;
            // Uses the same constructor argument order as every other DrugTotal reader in this
            // class.
            _item = new DrugTotal(_tmpDrugId,_tmpOldId,_tmpDrugNameEs,_tmpDrugNameEn,_tmpImageUrlEs,_tmpImageUrlEn,_tmpLastDateSynced,_tmpLastUpdatedDay,_tmpFavourite,_tmpClassIds,_tmpClinicalTrialQuery,_tmpDrugTypeId,_tmpDrugSoundEs,_tmpDrugSoundEn,_tmpDrugConditionId,_tmpImageDecoded,_tmpMustBeUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are released here because this statement, unlike the flow's,
          // serves one query only.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same SQL, ordering and mapping as getAllSuspend, so both return equal lists for the
  // same table contents.
  @Override
  public Object getDrugTotalAllSuspend(Continuation<? super List<DrugTotal>> continuation) {
    final String _sql = "SELECT * FROM DrugTotal ORDER BY drugNameEn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugTotal>>() {
      @Override
      public List<DrugTotal> call() throws Exception {
        // Opens its own cursor with the cancellation signal, so the same cleanup and cancellation
        // rules as getAllSuspend apply.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
          final int _cursorIndexOfDrugNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEs");
          final int _cursorIndexOfDrugNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNameEn");
          final int _cursorIndexOfImageUrlEs = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEs");
          final int _cursorIndexOfImageUrlEn = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlEn");
          final int _cursorIndexOfLastDateSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateSynced");
          final int _cursorIndexOfLastUpdatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDay");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfClinicalTrialQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicalTrialQuery");
          final int _cursorIndexOfDrugTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTypeId");
          final int _cursorIndexOfDrugSoundEs = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEs");
          final int _cursorIndexOfDrugSoundEn = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSoundEn");
          final int _cursorIndexOfDrugConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionId");
          final int _cursorIndexOfImageDecoded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDecoded");
          final int _cursorIndexOfMustBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdated");
          final List<DrugTotal> _result = new ArrayList<DrugTotal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DrugTotal _item;
            final int _tmpDrugId;
            _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            final int _tmpOldId;
            _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
            final String _tmpDrugNameEs;
            if (_cursor.isNull(_cursorIndexOfDrugNameEs)) {
              _tmpDrugNameEs = null;
            } else {
              _tmpDrugNameEs = _cursor.getString(_cursorIndexOfDrugNameEs);
            }
            final String _tmpDrugNameEn;
            if (_cursor.isNull(_cursorIndexOfDrugNameEn)) {
              _tmpDrugNameEn = null;
            } else {
              _tmpDrugNameEn = _cursor.getString(_cursorIndexOfDrugNameEn);
            }
            final String _tmpImageUrlEs;
            if (_cursor.isNull(_cursorIndexOfImageUrlEs)) {
              _tmpImageUrlEs = null;
            } else {
              _tmpImageUrlEs = _cursor.getString(_cursorIndexOfImageUrlEs);
            }
            final String _tmpImageUrlEn;
            if (_cursor.isNull(_cursorIndexOfImageUrlEn)) {
              _tmpImageUrlEn = null;
            } else {
              _tmpImageUrlEn = _cursor.getString(_cursorIndexOfImageUrlEn);
            }
            final Integer _tmpLastDateSynced;
            if (_cursor.isNull(_cursorIndexOfLastDateSynced)) {
              _tmpLastDateSynced = null;
            } else {
              _tmpLastDateSynced = _cursor.getInt(_cursorIndexOfLastDateSynced);
            }
            final Long _tmpLastUpdatedDay;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDay)) {
              _tmpLastUpdatedDay = null;
            } else {
              _tmpLastUpdatedDay = _cursor.getLong(_cursorIndexOfLastUpdatedDay);
            }
            final Boolean _tmpFavourite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavourite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavourite);
            }
            _tmpFavourite = _tmp == null ? null : _tmp != 0;
            final Integer _tmpClassIds;
            if (_cursor.isNull(_cursorIndexOfClassIds)) {
              _tmpClassIds = null;
            } else {
              _tmpClassIds = _cursor.getInt(_cursorIndexOfClassIds);
            }
            final String _tmpClinicalTrialQuery;
            if (_cursor.isNull(_cursorIndexOfClinicalTrialQuery)) {
              _tmpClinicalTrialQuery = null;
            } else {
              _tmpClinicalTrialQuery = _cursor.getString(_cursorIndexOfClinicalTrialQuery);
            }
            final String _tmpDrugTypeId;
            if (_cursor.isNull(_cursorIndexOfDrugTypeId)) {
              _tmpDrugTypeId = null;
            } else {
              _tmpDrugTypeId = _cursor.getString(_cursorIndexOfDrugTypeId);
            }
            final String _tmpDrugSoundEs;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEs)) {
              _tmpDrugSoundEs = null;
            } else {
              _tmpDrugSoundEs = _cursor.getString(_cursorIndexOfDrugSoundEs);
            }
            final String _tmpDrugSoundEn;
            if (_cursor.isNull(_cursorIndexOfDrugSoundEn)) {
              _tmpDrugSoundEn = null;
            } else {
              _tmpDrugSoundEn = _cursor.getString(_cursorIndexOfDrugSoundEn);
            }
            final Integer _tmpDrugConditionId;
            if (_cursor.isNull(_cursorIndexOfDrugConditionId)) {
              _tmpDrugConditionId = null;
            } else {
              _tmpDrugConditionId = _cursor.getInt(_cursorIndexOfDrugConditionId);
            }
            final String _tmpImageDecoded;
            if (_cursor.isNull(_cursorIndexOfImageDecoded)) {
              _tmpImageDecoded = null;
            } else {
              _tmpImageDecoded = _cursor.getString(_cursorIndexOfImageDecoded);
            }
            final boolean _tmpMustBeUpdated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdated);
            _tmpMustBeUpdated = _tmp_1 != 0;
            // Each row becomes a new DrugTotal; the list keeps the drugNameEn order from the
            // query.
            _item = new DrugTotal(_tmpDrugId,_tmpOldId,_tmpDrugNameEs,_tmpDrugNameEn,_tmpImageUrlEs,_tmpImageUrlEn,_tmpLastDateSynced,_tmpLastUpdatedDay,_tmpFavourite,_tmpClassIds,_tmpClinicalTrialQuery,_tmpDrugTypeId,_tmpDrugSoundEs,_tmpDrugSoundEn,_tmpDrugConditionId,_tmpImageDecoded,_tmpMustBeUpdated);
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

  // Counts the rows with the given drugId; it returns 0 when none match.
  @Override
  public Object getDrugCountByIdSuspend(final int drugId, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM DrugTotal WHERE drugId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drugId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one non-NULL row, so for this query the result is the count, 0
          // or more, and the null branches are not reached.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // The list of type converters is empty because every column maps directly to an int, long,
  // String, or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
