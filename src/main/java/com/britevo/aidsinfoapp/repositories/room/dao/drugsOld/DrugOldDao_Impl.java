/*
 * Loads the bookmarked drugs from the legacy OLD_DRUG table as DrugOld objects, running the read
 * off the caller's thread through Room's coroutine support. getAllFavouritesSuspend is the only
 * query. It takes a pooled statement, runs it in a Callable that the caller suspends on, maps
 * every row, and returns the statement to the pool at the end. The class keeps no state besides
 * the database handle it is given.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drugsOld;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.DrugOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Reads the legacy OLD_DRUG table, which only the old-to-new database migration uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugOldDao_Impl implements DrugOldDao {
  // Set once by the constructor and never replaced; the only query runs against it.
  private final RoomDatabase __db;

  public DrugOldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getAllFavouritesSuspend(final Continuation<? super List<DrugOld>> continuation) {
    // The old app stored favourites as FAVORITE = 1; NULL and 0 both mean not a favourite.
    final String _sql = "SELECT * FROM OLD_DRUG WHERE FAVORITE = 1";
    // Zero bind arguments because the SQL has no placeholders. acquire takes a statement from
    // Room's shared pool, so it must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction. The Callable runs on Room's background
    // executor, and the caller suspends until the list comes back.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DrugOld>>() {
      @Override
      public List<DrugOld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing. An old table that lacks any of
          // these nine columns fails the whole call instead of returning partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "DRUG_ID");
          final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfLastDateSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_DATE_SYNCED");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_DATE");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "FAVORITE");
          final int _cursorIndexOfDrugClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "DRUG_CLASS_ID");
          final int _cursorIndexOfNameSp = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME_SP");
          final int _cursorIndexOfClinicalTrialQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "CLINICAL_TRIAL_QUERY");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<DrugOld> _result = new ArrayList<DrugOld>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrugOld _item;
            final Integer _tmpId;
            // Every field is boxed and checked with isNull first, because getInt on a NULL cell
            // returns 0, and a stored 0 could then not be told apart from NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpDrugId;
            if (_cursor.isNull(_cursorIndexOfDrugId)) {
              _tmpDrugId = null;
            } else {
              _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
            }
            final String _tmpDrugName;
            if (_cursor.isNull(_cursorIndexOfDrugName)) {
              _tmpDrugName = null;
            } else {
              _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
            }
            // The two date columns are read as plain ints and passed to DrugOld unchanged.
            final Integer _tmpLastDateSynced;
            if (_cursor.isNull(_cursorIndexOfLastDateSynced)) {
              _tmpLastDateSynced = null;
            } else {
              _tmpLastDateSynced = _cursor.getInt(_cursorIndexOfLastDateSynced);
            }
            final Integer _tmpUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmpUpdatedDate = null;
            } else {
              _tmpUpdatedDate = _cursor.getInt(_cursorIndexOfUpdatedDate);
            }
            final Integer _tmpFavorite;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            }
            final Integer _tmpDrugClassId;
            if (_cursor.isNull(_cursorIndexOfDrugClassId)) {
              _tmpDrugClassId = null;
            } else {
              _tmpDrugClassId = _cursor.getInt(_cursorIndexOfDrugClassId);
            }
            final String _tmpNameSp;
            if (_cursor.isNull(_cursorIndexOfNameSp)) {
              _tmpNameSp = null;
            } else {
              _tmpNameSp = _cursor.getString(_cursorIndexOfNameSp);
            }
            final String _tmpClinicalTrialQuery;
            if (_cursor.isNull(_cursorIndexOfClinicalTrialQuery)) {
              _tmpClinicalTrialQuery = null;
            } else {
              _tmpClinicalTrialQuery = _cursor.getString(_cursorIndexOfClinicalTrialQuery);
            }
            // The argument order must match the DrugOld constructor, which follows the column
            // order of the index lookups above, NAME_SP and CLINICAL_TRIAL_QUERY last.
            _item = new DrugOld(_tmpId,_tmpDrugId,_tmpDrugName,_tmpLastDateSynced,_tmpUpdatedDate,_tmpFavorite,_tmpDrugClassId,_tmpNameSp,_tmpClinicalTrialQuery);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No column read here needs a type converter, so there are none to report.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
