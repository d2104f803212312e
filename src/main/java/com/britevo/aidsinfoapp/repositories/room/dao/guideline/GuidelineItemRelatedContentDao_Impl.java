/*
 * Writes lists of related-content entries for guidelines into Room through a suspending batch
 * insert. The constructor builds one insertion adapter whose bind step maps each entry's id,
 * generatedId, uri and title to the four placeholders in that order. insertAllSuspend runs that
 * adapter over the whole list inside a single transaction on Room's coroutine executor.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes GuidelineItemRelatedContent rows keyed by generatedId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidelineItemRelatedContentDao_Impl implements GuidelineItemRelatedContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GuidelineItemRelatedContent> __insertionAdapterOfGuidelineItemRelatedContent;

  public GuidelineItemRelatedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuidelineItemRelatedContent = new EntityInsertionAdapter<GuidelineItemRelatedContent>(__db) {
      @Override
      public String createQuery() {
        // REPLACE, as declared on the DAO: rows with the same generatedId are overwritten.
        return "INSERT OR REPLACE INTO `GuidelineItemRelatedContent` (`id`,`generatedId`,`uri`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuidelineItemRelatedContent value) {
        // The id is bound as a number and so is never NULL; the three text fields become SQL NULL
        // when absent.
        stmt.bindLong(1, value.getId());
        if (value.getGeneratedId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeneratedId());
        }
        if (value.getUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUri());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GuidelineItemRelatedContent> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: a failing row rolls back the rows before it.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once for each list element in order; an
          // empty list executes nothing but still commits an empty transaction.
          __insertionAdapterOfGuidelineItemRelatedContent.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
