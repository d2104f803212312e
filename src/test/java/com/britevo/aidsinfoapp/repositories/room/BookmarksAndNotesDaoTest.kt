/*
 * Runs the favourites DAO and the notes DAO against a database opened by openAppDatabase, one
 * database per test because JUnit makes a new instance for each test method and tearDown closes
 * it. The bookmark test inserts rows that share an id and differ by version, then checks how the
 * count and delete calls match with and without a version. The notes test collects the notes flow
 * into a channel on another thread and waits for each expected list after every insert, update and
 * delete.
 */
package com.britevo.aidsinfoapp.repositories.room

import android.app.Application
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bookmarks and notes as the bookmark, note and detail screens keep them in the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksAndNotesDaoTest {

    private val db = openAppDatabase()

    @After
    fun tearDown() = db.close()

    /**
     * Only the id and the version vary, and every row is a guideline, so the rows below differ in
     * nothing but favouriteId and version.
     */
    private fun bookmark(id: Int, version: Int?) = FavouriteImpl(
        favouriteId = id, nameEn = "Part", nameEs = "Parte", updatedDate = 1L,
        entityType = EntityType.GUIDELINE.value, version = version
    )

    @Test
    fun bookmarksAreCheckedByIdAndVersionAndDeletedById() = runBlocking {
        val dao = db.getFavouritesDao()
        val guideline = EntityType.GUIDELINE.value
        // Two rows share id 7 and differ in version; the assertions below take these two versions
        // to be 0 and 1 in some order.
        dao.insertSuspend(bookmark(7, FavouriteImpl.Companion.VersionType.BRIEF_VERSION.value))
        dao.insertSuspend(bookmark(7, FavouriteImpl.Companion.VersionType.FULL_VERSION.value))
        dao.insertSuspend(bookmark(8, null))

        // With no version given, the check counts every guideline row with that id: both id-7 rows
        // give 2.
        assertEquals(2, dao.checkIsFavoriteSuspend(guideline, 7))
        assertEquals(1, dao.checkIsFavoriteSuspend(guideline, 7, 1))
        // The same id under another entity type counts 0, so the type is part of the match.
        assertEquals(0, dao.checkIsFavoriteSuspend(EntityType.DRUG.value, 7))
        assertEquals(1, dao.checkIsFavorite(guideline, 7, 0).first())
        // Sorted because only which rows come back is checked here, not their order.
        assertEquals(listOf(7, 7, 8), dao.getAllBookmarks().first().map { it.favouriteId }.sorted())

        // With a version, the delete removes just one of the two id-7 rows; the other is left for
        // the delete without a version two lines on.
        assertEquals(1, dao.deleteByFavouriteIdSuspend(guideline, 7, 1))
        assertEquals(0, dao.checkIsFavoriteSuspend(guideline, 7, 1))
        assertEquals(1, dao.deleteByFavouriteIdSuspend(guideline, 7))
        assertEquals(0, dao.checkIsFavorite(guideline, 7).first())
        // The id-8 row survives both deletes.
        assertEquals(1, dao.checkIsFavoriteSuspend(guideline, 8))
    }

    @Test
    fun notesFlowEmitsInsertUpdateAndDelete() = runBlocking {
        val dao = db.getNotesDao()
        // UNLIMITED lets the collector send without ever suspending, so no emission is dropped
        // while the test is busy.
        val emissions = Channel<List<Note>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { dao.subscribeOnNotesFlow().collect { emissions.send(it) } }
        // Room may emit an unchanged list again; wait until the flow shows the expected state.
        suspend fun awaitNotes(match: (List<Note>) -> Boolean): List<Note> =
            withTimeout(10_000) { var notes = emissions.receive(); while (!match(notes)) notes = emissions.receive(); notes }

        // Waiting for the first emission before inserting makes sure the collector is running, so
        // the inserts show up as later emissions.
        awaitNotes { it.isEmpty() }
        dao.insertSuspend(Note(parentRelativeId = 1, name = "Drug", noteId = null, noteData = "a", updatedDate = 10L))
        dao.insertSuspend(Note(parentRelativeId = 2, name = "Term", noteId = null, noteData = "b", updatedDate = 20L))
        // Highest parent id first.
        val stored = awaitNotes { it.size == 2 }
        assertEquals(listOf(2, 1), stored.map { it.parentRelativeId })

        // Taken from the read-back list rather than built anew, so it carries the stored id that
        // the wait two lines on matches on.
        val first = stored.single { it.parentRelativeId == 1 }
        dao.updateSuspend(first.copy(noteData = "changed"))
        awaitNotes { notes -> notes.any { it.id == first.id && it.noteData == "changed" } }

        dao.deleteSuspend(first)
        assertEquals(listOf("b"), awaitNotes { it.size == 1 }.map { it.noteData })
        assertEquals(emptyList<Note>(), dao.getNotesByParentIdSuspend(1))
        // The collector is a child of runBlocking, which would wait on it forever; cancelling ends
        // the test.
        collector.cancelAndJoin()
    }
}
