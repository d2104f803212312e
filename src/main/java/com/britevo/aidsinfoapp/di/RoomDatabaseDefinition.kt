/*
 * Builds the Room database file "aidb" for Koin from the scope's Android context and a named
 * thread pool.
 */
package com.britevo.aidsinfoapp.di

import androidx.room.Room
import androidx.room.RoomDatabase

import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_10_11
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_11_12
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_12_13
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_13_14
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_14_15
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_8_9
import com.britevo.aidsinfoapp.repositories.room.MIGRATION_9_10

import java.util.concurrent.ThreadPoolExecutor

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RoomDatabaseDefinition: (Scope, ParametersHolder) -> ClinicInfoDataBase {
    /**
     * Queries and transactions share one executor looked up under the qualifier
     * ThreadPoolExecutor, and multi-instance invalidation notifies observers in other instances of
     * this database file about writes. TRUNCATE journaling is used instead of write-ahead logging.
     * Stored versions from 8 onward upgrade through the listed steps in order; for example,
     * version 10 runs 10→11 through 14→15. A version with no path, such as 7, makes Room drop and
     * recreate the tables, which discards the stored data.
     */
    override fun invoke(s: Scope, p: ParametersHolder) =
        Room
            .databaseBuilder(
                s.androidContext(),
                ClinicInfoDataBase::class.java,
                "aidb",
            )
            .enableMultiInstanceInvalidation()
            .setTransactionExecutor(s.get<ThreadPoolExecutor>(named("ThreadPoolExecutor")))
            .setQueryExecutor(s.get<ThreadPoolExecutor>(named("ThreadPoolExecutor")))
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
