/*
 * Writes a drug's downloaded details into five tables and puts them back together as one
 * DrugDetailsAll. Five insertion adapters, one per table, bind an entity into a prepared REPLACE
 * statement; each insert method runs one adapter in its own write transaction, and insertSuspend
 * wraps the base class's own insertSuspend body in withTransaction. getDrugDetailAllSuspend reads
 * the description row and then, in the same transaction, calls the four private fetch methods with
 * the same id to collect content, images, FDA labels and FDA content. getCountSuspend reads a
 * different table, DrugTotal.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drug;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll;
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsContent;
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsDescription;
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsImages;
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity;
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stores the parts of DrugDetailsAll in their own tables and reads them back together. Every part
 * carries the details id (uniqId + language key) in parentId, or in id for images, and is loaded by it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugDetailsAllDao_Impl extends DrugDetailsAllDao {
  // The handle every adapter and query uses; the begin, success and end calls below all go through
  // it.
  private final RoomDatabase __db;

  // Prepared REPLACE insert for the description table, which getDrugDetailAllSuspend reads back by
  // id.
  private final EntityInsertionAdapter<DrugDetailsDescription> __insertionAdapterOfDrugDetailsDescription;

  // Adapters for the four part tables; each runs its statement once per entity, so a list of n
  // items means n executions inside one transaction.
  private final EntityInsertionAdapter<DrugDetailsContent> __insertionAdapterOfDrugDetailsContent;

  private final EntityInsertionAdapter<DrugDetailsImages> __insertionAdapterOfDrugDetailsImages;

  private final EntityInsertionAdapter<FdaLabelsEntity> __insertionAdapterOfFdaLabelsEntity;

  private final EntityInsertionAdapter<FdaContentEntity> __insertionAdapterOfFdaContentEntity;

  // All five adapters are built here against the same database as the queries, and each compiled
  // statement is reused across calls.
  public DrugDetailsAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrugDetailsDescription = new EntityInsertionAdapter<DrugDetailsDescription>(__db) {
      @Override
      public String createQuery() {
        // REPLACE: a new download of the same drug and language overwrites the stored
        // description (its id is the uniqId followed by the language key, e.g. "42en").
        return "INSERT OR REPLACE INTO `DrugDetailsDescription` (`id`,`drugId`,`oldId`,`drugType`,`drugOtherNames`,`drugPronounce`,`drugRegistryNumber`,`drugBrandName`,`drugChemicalName`,`drugOrganization`,`drugPhaseOfDevelopment`,`drugMolecularFormula`,`drugTitle`,`uniqId`,`drugClassId`,`drugClassLabel`,`drugConditionId`,`drugConditionLabel`,`cmsDrugDisplayImageName`,`cmsDrugDisplayImageAlt`,`cmsDrugDisplayImageUrl`,`drugAudioName`,`drugAudioUrl`,`drugRevisionNotePatient`,`lang`,`lastUpdatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The 26 placeholders are filled by position 1 to 26 in the order the SQL lists the columns;
      // a new column means changing the column list, the placeholders, this bind and the read in
      // getDrugDetailAllSuspend together.
      @Override
      public void bind(SupportSQLiteStatement stmt, DrugDetailsDescription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // drugId is a non-null Int and bound directly; the nullable Int fields below are checked
        // first because unboxing a null Integer would throw.
        stmt.bindLong(2, value.getDrugId());
        if (value.getOldId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOldId());
        }
        if (value.getDrugType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDrugType());
        }
        if (value.getDrugOtherNames() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDrugOtherNames());
        }
        if (value.getDrugPronounce() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDrugPronounce());
        }
        if (value.getDrugRegistryNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDrugRegistryNumber());
        }
        if (value.getDrugBrandName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDrugBrandName());
        }
        if (value.getDrugChemicalName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDrugChemicalName());
        }
        if (value.getDrugOrganization() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDrugOrganization());
        }
        if (value.getDrugPhaseOfDevelopment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDrugPhaseOfDevelopment());
        }
        if (value.getDrugMolecularFormula() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrugMolecularFormula());
        }
        if (value.getDrugTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDrugTitle());
        }
        // uniqId is a nullable Int stored as an integer; null becomes SQL NULL.
        if (value.getUniqId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUniqId());
        }
        if (value.getDrugClassId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDrugClassId());
        }
        if (value.getDrugClassLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDrugClassLabel());
        }
        if (value.getDrugConditionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDrugConditionId());
        }
        if (value.getDrugConditionLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDrugConditionLabel());
        }
        if (value.getCmsDrugDisplayImageName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCmsDrugDisplayImageName());
        }
        if (value.getCmsDrugDisplayImageAlt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCmsDrugDisplayImageAlt());
        }
        if (value.getCmsDrugDisplayImageUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCmsDrugDisplayImageUrl());
        }
        if (value.getDrugAudioName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDrugAudioName());
        }
        if (value.getDrugAudioUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDrugAudioUrl());
        }
        if (value.getDrugRevisionNotePatient() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDrugRevisionNotePatient());
        }
        if (value.getLang() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLang());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLastUpdatedDate());
        }
      }
    };
    // Topic rows of a drug page; __fetchDrugDetailsContent later finds them by parentId.
    this.__insertionAdapterOfDrugDetailsContent = new EntityInsertionAdapter<DrugDetailsContent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DrugDetailsContent` (`topicName`,`parentId`,`drugId`,`lang`,`topicContent`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugDetailsContent value) {
        if (value.getTopicName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTopicName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        // drugId is a non-null Int bound without a check; parentId and the text columns may be
        // NULL.
        stmt.bindLong(3, value.getDrugId());
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getTopicContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopicContent());
        }
      }
    };
    this.__insertionAdapterOfDrugDetailsImages = new EntityInsertionAdapter<DrugDetailsImages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DrugDetailsImages` (`id`,`idInArray`,`drugId`,`lang`,`name`,`alt`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven image columns in the order the SQL lists them; name, alt and url may each
      // be NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, DrugDetailsImages value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdInArray() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdInArray());
        }
        // drugId is bound directly since the entity holds it as a non-null Int.
        stmt.bindLong(3, value.getDrugId());
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAlt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlt());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfFdaLabelsEntity = new EntityInsertionAdapter<FdaLabelsEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is (id, fdaLabelName) and id is not generated by SQLite, so labels are
        // told apart by their name; they are read back by parentId.
        return "INSERT OR REPLACE INTO `FdaLabelsEntity` (`id`,`parentId`,`drugUniqId`,`fdaLabelName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FdaLabelsEntity value) {
        // id and drugUniqId are non-null Ints bound directly; parentId and the label name may be
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        stmt.bindLong(3, value.getDrugUniqId());
        if (value.getFdaLabelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFdaLabelName());
        }
      }
    };
    // Content rows hold no label id; the only column that names their label is labelName.
    this.__insertionAdapterOfFdaContentEntity = new EntityInsertionAdapter<FdaContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FdaContentEntity` (`parentId`,`drugUniqId`,`topicContent`,`topicName`,`labelName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FdaContentEntity value) {
        if (value.getParentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentId());
        }
        // drugUniqId is a non-null Int; parentId and the three text columns may be NULL.
        stmt.bindLong(2, value.getDrugUniqId());
        if (value.getTopicContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicContent());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicName());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabelName());
        }
      }
    };
  }

  @Override
  public Object insertDrugDetailsDescription(final DrugDetailsDescription entity,
      final Continuation<? super Unit> continuation) {
    // Each single-table insert opens its own write transaction; called from within insertSuspend's
    // withTransaction, it joins that transaction instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDrugDetailsDescription.insert(entity);
          // Reached only when the insert returned, so endTransaction commits; an exception skips
          // this line and the insert is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDrugDetailsContent(final List<DrugDetailsContent> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every topic of the list goes through this one transaction; an empty list commits
          // nothing.
          __insertionAdapterOfDrugDetailsContent.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDrugDetailsImages(final List<DrugDetailsImages> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list's images are inserted together; a failure on one rolls back all of them.
          __insertionAdapterOfDrugDetailsImages.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFdaLabels(final List<FdaLabelsEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // List form of the label insert; insertFdaLabelSuspend below uses the same adapter for
          // one label.
          __insertionAdapterOfFdaLabelsEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFdaContentEntity(final List<FdaContentEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // List form of the FDA content insert, sharing its adapter with insertFdaContentSuspend.
          __insertionAdapterOfFdaContentEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFdaLabelSuspend(final FdaLabelsEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same statement as insertFdaLabels, bound for a single entity.
          __insertionAdapterOfFdaLabelsEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFdaContentSuspend(final FdaContentEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same statement as insertFdaContentEntity, bound for a single row.
          __insertionAdapterOfFdaContentEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final DrugDetailsAll entity,
      final Continuation<? super Unit> continuation) {
    // @Transaction on the DAO body: the five inserts it makes run in one transaction, so a
    // failure leaves none of the parts stored. The inner inserts join this transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // Calls the base class's insertSuspend body rather than this override, so the call does
        // not recurse and that body runs inside the transaction.
        return DrugDetailsAllDao_Impl.super.insertSuspend(entity, __cont);
      }
    }, continuation);
  }

  @Override
  public Object getDrugDetailAllSuspend(final String id,
      final Continuation<? super DrugDetailsAll> continuation) {
    // Looks up one description by its text id; the same id string is later passed to every part
    // fetch.
    final String _sql = "SELECT * FROM DrugDetailsDescription WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Cancelling the calling coroutine stops the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read in one transaction so a download writing the same drug cannot interleave with
    // the five reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DrugDetailsAll>() {
      @Override
      public DrugDetailsAll call() throws Exception {
        // The transaction spans the description read and the four fetches, which run on this same
        // thread while this cursor is still open.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indices are looked up by name, so the mapping does not depend on the column order of
            // SELECT *; a missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
            final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
            final int _cursorIndexOfDrugType = CursorUtil.getColumnIndexOrThrow(_cursor, "drugType");
            final int _cursorIndexOfDrugOtherNames = CursorUtil.getColumnIndexOrThrow(_cursor, "drugOtherNames");
            final int _cursorIndexOfDrugPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "drugPronounce");
            final int _cursorIndexOfDrugRegistryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "drugRegistryNumber");
            final int _cursorIndexOfDrugBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "drugBrandName");
            final int _cursorIndexOfDrugChemicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "drugChemicalName");
            final int _cursorIndexOfDrugOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "drugOrganization");
            final int _cursorIndexOfDrugPhaseOfDevelopment = CursorUtil.getColumnIndexOrThrow(_cursor, "drugPhaseOfDevelopment");
            final int _cursorIndexOfDrugMolecularFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "drugMolecularFormula");
            final int _cursorIndexOfDrugTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTitle");
            final int _cursorIndexOfUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqId");
            final int _cursorIndexOfDrugClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugClassId");
            final int _cursorIndexOfDrugClassLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "drugClassLabel");
            final int _cursorIndexOfDrugConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionId");
            final int _cursorIndexOfDrugConditionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "drugConditionLabel");
            final int _cursorIndexOfCmsDrugDisplayImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsDrugDisplayImageName");
            final int _cursorIndexOfCmsDrugDisplayImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsDrugDisplayImageAlt");
            final int _cursorIndexOfCmsDrugDisplayImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsDrugDisplayImageUrl");
            final int _cursorIndexOfDrugAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "drugAudioName");
            final int _cursorIndexOfDrugAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drugAudioUrl");
            final int _cursorIndexOfDrugRevisionNotePatient = CursorUtil.getColumnIndexOrThrow(_cursor, "drugRevisionNotePatient");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final DrugDetailsAll _result;
            // No description for this id gives null: the drug has not been downloaded in this language.
            if (_cursor.moveToFirst()) {
              final DrugDetailsDescription _tmpDrugDetailsDescription;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final int _tmpDrugId;
              // drugId is a non-null Int in DrugDetailsDescription and is read without a null
              // check.
              _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
              // Nullable integer columns are read into Integer, so NULL stays null instead of
              // becoming 0.
              final Integer _tmpOldId;
              if (_cursor.isNull(_cursorIndexOfOldId)) {
                _tmpOldId = null;
              } else {
                _tmpOldId = _cursor.getInt(_cursorIndexOfOldId);
              }
              final String _tmpDrugType;
              if (_cursor.isNull(_cursorIndexOfDrugType)) {
                _tmpDrugType = null;
              } else {
                _tmpDrugType = _cursor.getString(_cursorIndexOfDrugType);
              }
              final String _tmpDrugOtherNames;
              if (_cursor.isNull(_cursorIndexOfDrugOtherNames)) {
                _tmpDrugOtherNames = null;
              } else {
                _tmpDrugOtherNames = _cursor.getString(_cursorIndexOfDrugOtherNames);
              }
              final String _tmpDrugPronounce;
              if (_cursor.isNull(_cursorIndexOfDrugPronounce)) {
                _tmpDrugPronounce = null;
              } else {
                _tmpDrugPronounce = _cursor.getString(_cursorIndexOfDrugPronounce);
              }
              final String _tmpDrugRegistryNumber;
              if (_cursor.isNull(_cursorIndexOfDrugRegistryNumber)) {
                _tmpDrugRegistryNumber = null;
              } else {
                _tmpDrugRegistryNumber = _cursor.getString(_cursorIndexOfDrugRegistryNumber);
              }
              final String _tmpDrugBrandName;
              if (_cursor.isNull(_cursorIndexOfDrugBrandName)) {
                _tmpDrugBrandName = null;
              } else {
                _tmpDrugBrandName = _cursor.getString(_cursorIndexOfDrugBrandName);
              }
              final String _tmpDrugChemicalName;
              if (_cursor.isNull(_cursorIndexOfDrugChemicalName)) {
                _tmpDrugChemicalName = null;
              } else {
                _tmpDrugChemicalName = _cursor.getString(_cursorIndexOfDrugChemicalName);
              }
              final String _tmpDrugOrganization;
              if (_cursor.isNull(_cursorIndexOfDrugOrganization)) {
                _tmpDrugOrganization = null;
              } else {
                _tmpDrugOrganization = _cursor.getString(_cursorIndexOfDrugOrganization);
              }
              final String _tmpDrugPhaseOfDevelopment;
              if (_cursor.isNull(_cursorIndexOfDrugPhaseOfDevelopment)) {
                _tmpDrugPhaseOfDevelopment = null;
              } else {
                _tmpDrugPhaseOfDevelopment = _cursor.getString(_cursorIndexOfDrugPhaseOfDevelopment);
              }
              final String _tmpDrugMolecularFormula;
              if (_cursor.isNull(_cursorIndexOfDrugMolecularFormula)) {
                _tmpDrugMolecularFormula = null;
              } else {
                _tmpDrugMolecularFormula = _cursor.getString(_cursorIndexOfDrugMolecularFormula);
              }
              final String _tmpDrugTitle;
              if (_cursor.isNull(_cursorIndexOfDrugTitle)) {
                _tmpDrugTitle = null;
              } else {
                _tmpDrugTitle = _cursor.getString(_cursorIndexOfDrugTitle);
              }
              final Integer _tmpUniqId;
              if (_cursor.isNull(_cursorIndexOfUniqId)) {
                _tmpUniqId = null;
              } else {
                _tmpUniqId = _cursor.getInt(_cursorIndexOfUniqId);
              }
              final Integer _tmpDrugClassId;
              if (_cursor.isNull(_cursorIndexOfDrugClassId)) {
                _tmpDrugClassId = null;
              } else {
                _tmpDrugClassId = _cursor.getInt(_cursorIndexOfDrugClassId);
              }
              final String _tmpDrugClassLabel;
              if (_cursor.isNull(_cursorIndexOfDrugClassLabel)) {
                _tmpDrugClassLabel = null;
              } else {
                _tmpDrugClassLabel = _cursor.getString(_cursorIndexOfDrugClassLabel);
              }
              final Integer _tmpDrugConditionId;
              if (_cursor.isNull(_cursorIndexOfDrugConditionId)) {
                _tmpDrugConditionId = null;
              } else {
                _tmpDrugConditionId = _cursor.getInt(_cursorIndexOfDrugConditionId);
              }
              final String _tmpDrugConditionLabel;
              if (_cursor.isNull(_cursorIndexOfDrugConditionLabel)) {
                _tmpDrugConditionLabel = null;
              } else {
                _tmpDrugConditionLabel = _cursor.getString(_cursorIndexOfDrugConditionLabel);
              }
              final String _tmpCmsDrugDisplayImageName;
              if (_cursor.isNull(_cursorIndexOfCmsDrugDisplayImageName)) {
                _tmpCmsDrugDisplayImageName = null;
              } else {
                _tmpCmsDrugDisplayImageName = _cursor.getString(_cursorIndexOfCmsDrugDisplayImageName);
              }
              final String _tmpCmsDrugDisplayImageAlt;
              if (_cursor.isNull(_cursorIndexOfCmsDrugDisplayImageAlt)) {
                _tmpCmsDrugDisplayImageAlt = null;
              } else {
                _tmpCmsDrugDisplayImageAlt = _cursor.getString(_cursorIndexOfCmsDrugDisplayImageAlt);
              }
              final String _tmpCmsDrugDisplayImageUrl;
              if (_cursor.isNull(_cursorIndexOfCmsDrugDisplayImageUrl)) {
                _tmpCmsDrugDisplayImageUrl = null;
              } else {
                _tmpCmsDrugDisplayImageUrl = _cursor.getString(_cursorIndexOfCmsDrugDisplayImageUrl);
              }
              final String _tmpDrugAudioName;
              if (_cursor.isNull(_cursorIndexOfDrugAudioName)) {
                _tmpDrugAudioName = null;
              } else {
                _tmpDrugAudioName = _cursor.getString(_cursorIndexOfDrugAudioName);
              }
              final String _tmpDrugAudioUrl;
              if (_cursor.isNull(_cursorIndexOfDrugAudioUrl)) {
                _tmpDrugAudioUrl = null;
              } else {
                _tmpDrugAudioUrl = _cursor.getString(_cursorIndexOfDrugAudioUrl);
              }
              final String _tmpDrugRevisionNotePatient;
              if (_cursor.isNull(_cursorIndexOfDrugRevisionNotePatient)) {
                _tmpDrugRevisionNotePatient = null;
              } else {
                _tmpDrugRevisionNotePatient = _cursor.getString(_cursorIndexOfDrugRevisionNotePatient);
              }
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              final String _tmpLastUpdatedDate;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                _tmpLastUpdatedDate = null;
              } else {
                _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
              }
              // Arguments follow the constructor order, which is also the column order bound in
              // the insert.
              _tmpDrugDetailsDescription = new DrugDetailsDescription(_tmpId,_tmpDrugId,_tmpOldId,_tmpDrugType,_tmpDrugOtherNames,_tmpDrugPronounce,_tmpDrugRegistryNumber,_tmpDrugBrandName,_tmpDrugChemicalName,_tmpDrugOrganization,_tmpDrugPhaseOfDevelopment,_tmpDrugMolecularFormula,_tmpDrugTitle,_tmpUniqId,_tmpDrugClassId,_tmpDrugClassLabel,_tmpDrugConditionId,_tmpDrugConditionLabel,_tmpCmsDrugDisplayImageName,_tmpCmsDrugDisplayImageAlt,_tmpCmsDrugDisplayImageUrl,_tmpDrugAudioName,_tmpDrugAudioUrl,_tmpDrugRevisionNotePatient,_tmpLang,_tmpLastUpdatedDate);
              // The parts are fetched with the id argument, which equals the row's id because the
              // WHERE clause matched it; a part without rows becomes an empty list, so a
              // description with no images still yields a DrugDetailsAll.
              _result = new DrugDetailsAll(_tmpDrugDetailsDescription, __fetchDrugDetailsContent(id),
                  __fetchDrugDetailsImages(id), __fetchFdaLabelsEntity(id), __fetchFdaContentEntity(id));
            } else {
              _result = null;
            }
            // Set even when no row was found; the transaction only read, so nothing changes either
            // way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed after the fetches have opened and closed their own cursors; the statement
            // goes back to the query pool.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor is closed, also when mapping throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCountSuspend(final Continuation<? super Integer> continuation) {
    // Counts the drug list, as the DAO documents, not the stored details.
    final String _sql = "SELECT COUNT(*) FROM DrugTotal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single COUNT query runs as a plain read, without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row, so column 0 holds the count, e.g. 0 when DrugTotal is empty.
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

  // Returns the topics stored under one description id, in rowid order; it is private and called
  // only from getDrugDetailAllSuspend, inside its transaction.
  private ArrayList<DrugDetailsContent> __fetchDrugDetailsContent(final String _key) {
    // rowid keeps the order of the topics in the download; the web view addresses them
    // by that position, as it does the FDA content rows.
    final String _sql = "SELECT * FROM DrugDetailsContent WHERE parentId = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which equals no parentId, so the list comes back empty.
    if (_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _key);
    }
    // Runs on the calling thread with no cancellation signal, so once started this read runs to
    // the end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfTopicContent = CursorUtil.getColumnIndexOrThrow(_cursor, "topicContent");
      // Presized to the row count; no matching rows give an empty list.
      final ArrayList<DrugDetailsContent> _result = new ArrayList<DrugDetailsContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrugDetailsContent _item;
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpDrugId;
        // drugId is read straight as a non-null Int; the text columns keep NULL as null.
        _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpTopicContent;
        if (_cursor.isNull(_cursorIndexOfTopicContent)) {
          _tmpTopicContent = null;
        } else {
          _tmpTopicContent = _cursor.getString(_cursorIndexOfTopicContent);
        }
        // Constructor order topicName, parentId, drugId, lang, topicContent, the same as the
        // insert's columns.
        _item = new DrugDetailsContent(_tmpTopicName,_tmpParentId,_tmpDrugId,_tmpLang,_tmpTopicContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the images of one description id in rowid order, for getDrugDetailAllSuspend.
  private ArrayList<DrugDetailsImages> __fetchDrugDetailsImages(final String _key) {
    // id holds the details id; idInArray is the per-image key.
    final String _sql = "SELECT * FROM DrugDetailsImages WHERE id = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches no row and yields an empty image list.
    if (_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdInArray = CursorUtil.getColumnIndexOrThrow(_cursor, "idInArray");
      final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugId");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized to the matching row count; none gives an empty list.
      final ArrayList<DrugDetailsImages> _result = new ArrayList<DrugDetailsImages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrugDetailsImages _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpIdInArray;
        if (_cursor.isNull(_cursorIndexOfIdInArray)) {
          _tmpIdInArray = null;
        } else {
          _tmpIdInArray = _cursor.getString(_cursorIndexOfIdInArray);
        }
        final int _tmpDrugId;
        // drugId is read directly; name, alt and url keep NULL as null.
        _tmpDrugId = _cursor.getInt(_cursorIndexOfDrugId);
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getString(_cursorIndexOfAlt);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new DrugDetailsImages(_tmpId,_tmpIdInArray,_tmpDrugId,_tmpLang,_tmpName,_tmpAlt,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the FDA labels stored under one description id, for getDrugDetailAllSuspend.
  private ArrayList<FdaLabelsEntity> __fetchFdaLabelsEntity(final String _key) {
    // rowid follows insertion, but REPLACE deletes a clashing row and inserts a new one, so a
    // label written again moves to the end of this order.
    final String _sql = "SELECT * FROM FdaLabelsEntity WHERE parentId = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches no parentId and returns no labels.
    if (_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDrugUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugUniqId");
      final int _cursorIndexOfFdaLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "fdaLabelName");
      final ArrayList<FdaLabelsEntity> _result = new ArrayList<FdaLabelsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FdaLabelsEntity _item;
        final int _tmpId;
        // id and drugUniqId are non-null Ints, read without a null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpDrugUniqId;
        _tmpDrugUniqId = _cursor.getInt(_cursorIndexOfDrugUniqId);
        final String _tmpFdaLabelName;
        if (_cursor.isNull(_cursorIndexOfFdaLabelName)) {
          _tmpFdaLabelName = null;
        } else {
          _tmpFdaLabelName = _cursor.getString(_cursorIndexOfFdaLabelName);
        }
        // Constructor order id, parentId, drugUniqId, fdaLabelName, as in the insert.
        _item = new FdaLabelsEntity(_tmpId,_tmpParentId,_tmpDrugUniqId,_tmpFdaLabelName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the FDA content rows of one description id in rowid order, for
  // getDrugDetailAllSuspend.
  private ArrayList<FdaContentEntity> __fetchFdaContentEntity(final String _key) {
    final String _sql = "SELECT * FROM FdaContentEntity WHERE parentId = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches nothing, giving an empty content list.
    if (_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _key);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDrugUniqId = CursorUtil.getColumnIndexOrThrow(_cursor, "drugUniqId");
      final int _cursorIndexOfTopicContent = CursorUtil.getColumnIndexOrThrow(_cursor, "topicContent");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
      final ArrayList<FdaContentEntity> _result = new ArrayList<FdaContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FdaContentEntity _item;
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpDrugUniqId;
        // drugUniqId is read directly as a non-null Int.
        _tmpDrugUniqId = _cursor.getInt(_cursorIndexOfDrugUniqId);
        final String _tmpTopicContent;
        if (_cursor.isNull(_cursorIndexOfTopicContent)) {
          _tmpTopicContent = null;
        } else {
          _tmpTopicContent = _cursor.getString(_cursorIndexOfTopicContent);
        }
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        final String _tmpLabelName;
        if (_cursor.isNull(_cursorIndexOfLabelName)) {
          _tmpLabelName = null;
        } else {
          _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        }
        // Constructor order parentId, drugUniqId, topicContent, topicName, labelName, matching the
        // insert.
        _item = new FdaContentEntity(_tmpParentId,_tmpDrugUniqId,_tmpTopicContent,_tmpTopicName,_tmpLabelName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and statement are given back even if a row fails to map, so the outer
      // transaction can still end.
      _statement.release();
    }
  }

  // Empty because every column here maps to a String, an Int or an Integer, none of which needs a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
