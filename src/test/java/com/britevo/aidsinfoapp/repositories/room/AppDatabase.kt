package com.britevo.aidsinfoapp.repositories.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

/** The file name di/RoomDatabaseDefinition opens. */
const val APP_DB = "aidb"

/**
 * Opens the database with the builder calls of di/RoomDatabaseDefinition, mirrored here because di/
 * is not in the build yet; buildDatabase in ClinicInfoDataBase.2.kt lacks its destructive fallback.
 * One pool serves queries and transactions, as the app's named "ThreadPoolExecutor" does.
 */
fun openAppDatabase(context: Context = RuntimeEnvironment.getApplication()): ClinicInfoDataBase {
    val pool = ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        .apply { allowCoreThreadTimeOut(true) }
    return Room
        .databaseBuilder(context, ClinicInfoDataBase::class.java, APP_DB)
        .enableMultiInstanceInvalidation()
        .setTransactionExecutor(pool)
        .setQueryExecutor(pool)
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
        .addMigrations(
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
        )
        .fallbackToDestructiveMigration()
        .build()
}
