/*
 * Builds a version-14 "aidb" file from the schema the current app creates, then opens it through
 * openAppDatabase and checks the migration to 15. writeVersion14File must run first: it opens and
 * closes the app database to read its CREATE statements, deletes the file, replays them without
 * the version column, adds one bookmark and one note and stamps the file 14. The test reopens the
 * database, reads the old rows back and writes a row that uses the new column.
 */
package com.britevo.aidsinfoapp.repositories.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An installed app whose database is at version 14 updates to 15 and keeps the user's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {

    /**
     * Writes a version-14 "aidb": the v15 tables that ClinicInfoDataBase_Impl.createAllTables makes,
     * minus the FavouriteImpl.version column that MIGRATION_14_15 adds, with a bookmark and a note.
     */
    private fun writeVersion14File() {
        val context = RuntimeEnvironment.getApplication()
        // Opening the app database creates every table, so their CREATE statements can be read
        // from sqlite_master.
        val schema = openAppDatabase().run {
            val cursor = openHelper.writableDatabase.query(
                "SELECT sql FROM sqlite_master WHERE sql NOT NULL AND name NOT LIKE 'sqlite%' AND name NOT IN ('room_master_table', 'android_metadata')"
            )
            // The sequence ends at the first null, which comes when the cursor runs out; the query
            // already drops rows with no SQL.
            val statements = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            cursor.close()
            close()
            statements
        }
        // Deleted so the rebuilt file holds only the replayed schema and the two rows below.
        context.deleteDatabase(APP_DB)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(APP_DB), null).apply {
            // Only a statement ending in the `version` INTEGER column changes; every other
            // statement runs as read.
            schema.forEach { execSQL(it.replace(", `version` INTEGER)", ")")) }
            execSQL(
                "INSERT INTO FavouriteImpl (favouriteId, favouriteParentId, nameEn, nameEs, updatedDate, entityType) VALUES (?, 0, ?, ?, 1, ?)",
                arrayOf(42, "Abacavir", "Abacavir", EntityType.DRUG.value)
            )
            execSQL(
                "INSERT INTO NOTE (PARENT_REL_ID, NOTE_DATA, UPDATED_DATE, NOTE_TYPE, IS_BRIEF_VERSION) VALUES (42, ?, 1, 0, 0)",
                arrayOf("secret")
            )
            // This sets SQLite's user_version, which Room reads on the next open to pick the
            // migration from 14.
            version = 14
            close()
        }
    }

    @Test
    fun version14OpensAt15WithItsRowsKept() = runBlocking {
        writeVersion14File()

        // This open runs the migration on the version-14 file.
        val db = openAppDatabase()
        val bookmarks = db.getFavouritesDao().getAllBookmarks().first()
        assertEquals(listOf(42), bookmarks.map { it.favouriteId })
        // The migrated bookmark had no version column before, so it reads null.
        assertNull(bookmarks.single().version)
        assertEquals(listOf("secret"), db.getNotesDao().getNotesByParentIdSuspend(42).map { it.noteData })
        assertEquals(15, db.openHelper.readableDatabase.version)

        // The new column takes a version.
        db.getFavouritesDao().insertSuspend(bookmarks.single().copy(id = 0, favouriteId = 43, version = 1))
        // The row inserted with version 1 matches a check on id 43 and version 1 once.
        assertEquals(1, db.getFavouritesDao().checkIsFavoriteSuspend(EntityType.DRUG.value, 43, 1))
        db.close()
    }
}
