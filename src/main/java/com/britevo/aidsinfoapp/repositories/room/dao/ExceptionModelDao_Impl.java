package com.britevo.aidsinfoapp.repositories.room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * ExceptionModelDao declares no methods, so this only keeps the database handle the generated
 * database class passes in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExceptionModelDao_Impl implements ExceptionModelDao {
  // Held only so this DAO matches the others; no method here uses it.
  private final RoomDatabase __db;

  // Built by the generated database class with its own handle; it keeps no other state, so
  // creating it costs nothing.
  public ExceptionModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Empty because the DAO has no columns to convert; a method that needed a type converter would
  // have to be listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
