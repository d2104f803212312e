package com.britevo.aidsinfoapp.repositories.room

import android.content.Context
import com.britevo.aidsinfoapp.di.RoomDatabaseDefinition
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The file name di/RoomDatabaseDefinition opens. */
const val APP_DB = "aidb"

/**
 * Opens the database through the app's own di/RoomDatabaseDefinition, in a local Koin that holds
 * only what it asks for: the context and the named pool for queries and transactions.
 */
fun openAppDatabase(context: Context = RuntimeEnvironment.getApplication()): ClinicInfoDataBase {
    // Four threads with an unbounded queue, so no query is ever rejected; idle threads end after
    // one second.
    val pool = ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        .apply { allowCoreThreadTimeOut(true) }
    // A local Koin, never registered globally, so it does not clash with one the application
    // starts.
    return koinApplication {
        androidContext(context)
        modules(module {
            single(named("ThreadPoolExecutor")) { pool }
            // A new Koin per call, so every call opens a new database instance on the same file.
            single(definition = RoomDatabaseDefinition())
        })
    }.koin.get()
}
