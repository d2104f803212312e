package com.britevo.aidsinfoapp.repositories.room.dao.drugsOld;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * DrugSummaryOldDao declares no methods; the DRUG_SUMMARY table is only kept for old installs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugSummaryOldDao_Impl implements DrugSummaryOldDao {
  private final RoomDatabase __db;

  public DrugSummaryOldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // This DAO has no queries, so it needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
