package com.britevo.aidsinfoapp.workmanagers

import android.app.AlarmManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.room.APP_DB
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.repositories.room.openAppDatabase
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatMode
import com.google.gson.JsonParser
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An app updated from a version-8 database carries its old notes, favourite and alarm over
 * through the 8→15 migrations; OldToNewDBWorkManager in the caching chain then rewrites them as
 * notes, bookmarks and alerts of the new drug ids, once.
 */
@RunWith(AppTestRunner::class)
class OldToNewDBWorkManagerTest {

    companion object {
        /**
         * Base address of the harness server, ending in a slash.
         */
        private lateinit var url: String
        @BeforeClass @JvmStatic fun startServer() { url = AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() {
        // Drops this test's overridden responses so later tests get the server's defaults.
        AppHarness.server.answers.clear()
        AppHarness.tearDown()
    }

    /**
     * "aidb" at version 8: the legacy DRUG and NOTES tables that MIGRATION_8_9 converts, and the
     * tables that no migration creates or changes (ALARM among them) in the form version 15 reads.
     */
    private fun writeVersion8File() {
        val kept = listOf("ALARM", "PRIVACY_POLICY", "DRUG_SUMMARY", "GlossaryRelatedTerms")
        // Takes these tables' CREATE statements from a database at the current schema; "sql NOT
        // NULL" skips automatic indexes, which have no SQL text.
        val schema = openAppDatabase().run {
            val cursor = openHelper.writableDatabase.query(
                "SELECT sql FROM sqlite_master WHERE tbl_name IN (?, ?, ?, ?) AND sql NOT NULL", kept.toTypedArray()
            )
            val statements = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            cursor.close()
            close()
            statements
        }
        // The file is rebuilt from nothing, so on launch the app finds version 8 and upgrades it.
        app.deleteDatabase(APP_DB)
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(APP_DB), null).apply {
            schema.forEach { execSQL(it) }
            execSQL("CREATE TABLE DRUG (_id INTEGER PRIMARY KEY, DRUG_ID INTEGER, NAME TEXT, LAST_DATE_SYNCED INTEGER, UPDATED_DATE INTEGER, FAVORITE INTEGER, DRUG_CLASS_ID INTEGER, NAME_SP TEXT, CLINICAL_TRIAL_QUERY TEXT)")
            execSQL("CREATE TABLE NOTES (_id INTEGER PRIMARY KEY, DRUG_REL_ID INTEGER, NOTE_ID INTEGER, NOTE_DATA TEXT, UPDATED_DATE INTEGER)")
            // Tenofovir DF (old id 102) is the favourite.
            listOf(
                arrayOf(1, 101, "Dolutegravir", "Dolutegravir", 0),
                arrayOf(2, 102, "Tenofovir Disoproxil Fumarate", "Fumarato de tenofovir disoproxilo", 1),
                arrayOf(3, 103, "Islatravir", "Islatravir", 0),
            ).forEach { execSQL("INSERT INTO DRUG (_id, DRUG_ID, NAME, NAME_SP, FAVORITE) VALUES (?, ?, ?, ?, ?)", it) }
            // Old notes hang on the drug's 1-based position in the old API's list.
            execSQL("INSERT INTO NOTES (DRUG_REL_ID, NOTE_ID, NOTE_DATA, UPDATED_DATE) VALUES (1, 7, ?, 1000)", arrayOf("old note"))
            // The alarm names old drug 103 at 08:30, status on.
            execSQL("INSERT INTO ALARM (DRUG_IDS, ALARM_HOUR, ALARM_MINUTE, NOTIFICATION_SOUND, STATUS) VALUES (?, 8, 30, ?, 1)", arrayOf("103", "content://tone"))
            // Sets user_version, so opening the file runs the 8→15 migrations.
            version = 8
            close()
        }
    }

    @Test
    fun legacyNotesFavouritesAndAlarmsBecomeNewOnesOnce() {
        writeVersion8File()
        // The legacy endpoint lists the old drugs in reverse: the note at position 1 is on 103.
        val body = JsonParser.parseString(URL("${url}drugs-service/drugs").readText()).asJsonObject
        body.getAsJsonArray("ArrayOfallDrugsApp_DrugList")[0].asJsonObject.getAsJsonArray("AllDrugsApp_DrugList").run {
            val reversed = reversed()
            // Emptied with remove(0) until the size is 0; reversed already holds a copy, so the
            // refill is unaffected.
            while (size() > 0) remove(0)
            reversed.forEach { add(it) }
        }
        AppHarness.server.answers["/drugs-service/drugs"] = body.toString()

        // The sync runs the caching chain, and OldToNewDBWorkManager with it.
        AppHarness.launchAndSync()
        val koin = GlobalContext.get()
        runBlocking {
            // The note once, moved to its drug (read before position 3 is, whose id it now has).
            val note = koin.get<NotesDao>().subscribeOnNotesFlow().first().single()
            // Old position 1 in the reversed list is 103, now id 3.
            assertEquals(listOf(3, "Islatravir", 7, "old note", 1000L),
                listOf(note.parentRelativeId, note.name, note.noteId, note.noteData, note.updatedDate))
            val bookmark = koin.get<FavouritesDao>().getAllBookmarks().first().single()
            assertEquals(2, bookmark.favouriteId)
            assertEquals(EntityType.DRUG.value, bookmark.entityType)
            assertEquals("Fumarato de tenofovir disoproxilo", bookmark.nameEs)
            val alert = koin.get<DrugAlertDao>().getAllSuspend().single()
            assertEquals(3, alert.drugId)
            assertEquals("Islatravir", alert.drugName)
            assertEquals(RepeatMode.EVERY_DAY.idString, alert.repeatMode)
            assertTrue(alert.status)
            assertEquals("content://tone", alert.notifyTone)
            // A time of day, as the alert sheet stores it; its alarms fire daily at 08:30.
            assertEquals((8 * 60 + 30) * 60_000L, alert.alertDate)
        }
        val alarms = { shadowOf(koin.get<AlarmManager>()).scheduledAlarms }
        AppHarness.waitFor { alarms().isNotEmpty() }
        // The earliest trigger among the scheduled alarms.
        val first = Calendar.getInstance().apply { timeInMillis = alarms().minOf { it.triggerAtTime } }
        assertEquals(8 to 30, first.get(Calendar.HOUR_OF_DAY) to first.get(Calendar.MINUTE))
        // The next 08:30 is at most 86,400,000 ms (24 h) away.
        assertTrue(first.timeInMillis - System.currentTimeMillis() in 0..86_400_000L)
        val preferences = app.getSharedPreferences("com.britevo.aidsinfoapp_preferences", Context.MODE_PRIVATE)
        // The flag the worker checks before running again.
        assertTrue(preferences.getBoolean("OldToNewDBStatus", false))

        // Enqueued again, the worker sees the flag and adds nothing.
        val again = OneTimeWorkRequestBuilder<OldToNewDBWorkManager>().build()
        WorkManager.getInstance(app).enqueue(again)
        // Finished covers succeeded, failed and cancelled; the counts below must still be 1 each.
        AppHarness.waitFor { WorkManager.getInstance(app).getWorkInfoById(again.id).get().state.isFinished }
        runBlocking {
            assertEquals(1, koin.get<NotesDao>().subscribeOnNotesFlow().first().size)
            assertEquals(1, koin.get<FavouritesDao>().getAllBookmarks().first().size)
            assertEquals(1, koin.get<DrugAlertDao>().getAllSuspend().size)
        }
    }
}
