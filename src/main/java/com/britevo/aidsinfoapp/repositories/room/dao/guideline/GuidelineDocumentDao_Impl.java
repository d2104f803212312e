package com.britevo.aidsinfoapp.repositories.room.dao.guideline;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * GuidelineDocumentDao declares no methods, so this only keeps the database handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidelineDocumentDao_Impl implements GuidelineDocumentDao {
  private final RoomDatabase __db;

  public GuidelineDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Empty because there are no queries to convert any values for.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
