/*
 * Saves lists of GlossaryImage rows into SQLite through Room, each list in one write transaction
 * that runs off the caller's coroutine. The constructor builds a single insertion adapter over the
 * shared RoomDatabase, and insertAllSuspend feeds the whole list through it. Nothing here reads
 * rows back.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes GlossaryImage rows; they are read back through GlossaryAllDao by contentId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryImageDao_Impl implements GlossaryImageDao {
  // Shared database handle, used by the adapter and to open the transaction in insertAllSuspend.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GlossaryImage> __insertionAdapterOfGlossaryImage;

  public GlossaryImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT statement once and reuses it, calling bind for each entity
    // before each execute.
    this.__insertionAdapterOfGlossaryImage = new EntityInsertionAdapter<GlossaryImage>(__db) {
      @Override
      public String createQuery() {
        // REPLACE, as declared on the DAO: a repeated sync overwrites the image with the same id.
        return "INSERT OR REPLACE INTO `GlossaryImage` (`id`,`contentId`,`uniqId`,`alt`,`name`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlossaryImage value) {
        // bindString does not take null, so each optional string column is written as SQL NULL
        // when its getter returns null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        // uniqId is a primitive and is always bound as a number; its position 3 must match the
        // third column in the list above.
        stmt.bindLong(3, value.getUniqId());
        if (value.getAlt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlt());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GlossaryImage> entity,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable on Room's transaction executor, and the caller suspends until
    // it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: a failing row rolls back the rows before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGlossaryImage.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // None of the columns here needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
