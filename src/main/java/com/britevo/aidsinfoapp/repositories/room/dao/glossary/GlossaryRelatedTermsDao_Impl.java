/*
 * Writes GlossaryRelatedTerms rows in batches. The constructor builds an insertion adapter for the
 * five columns, and insertAllSuspend runs it over a whole list inside one transaction through
 * CoroutinesRoom.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryRelatedTermsDao_Impl implements GlossaryRelatedTermsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GlossaryRelatedTerms> insertionAdapterOfGlossaryRelatedTerms;

  public GlossaryRelatedTermsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGlossaryRelatedTerms = new EntityInsertionAdapter<GlossaryRelatedTerms>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique or primary key instead of
        // failing; the column order fixes bind indices 1 to 5.
        return "INSERT OR REPLACE INTO `GlossaryRelatedTerms` (`id`,`contentId`,`uniqId`,`relatedTermId`,`relatedTermLabel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GlossaryRelatedTerms value) {
        // Nullable String fields bind SQL NULL; uniqId and relatedTermId are primitives bound
        // directly as integers.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getContentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getContentId());
        }
        statement.bindLong(3, value.getUniqId());
        statement.bindLong(4, value.getRelatedTermId());
        if (value.getRelatedTermLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRelatedTermLabel());
        }
      }
    };
  }

  @Override
  public Object insertAllSuspend(final List<GlossaryRelatedTerms> entity,
      final Continuation<? super Unit> continuation) {
    // Runs as transactional work. The explicit transaction commits the whole list, or rolls all of
    // it back if any insert throws.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfGlossaryRelatedTerms.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
