/*
 * Exercises bookmarks, notes and medication alerts end to end. Each test launches and syncs the
 * app, drives the real screens through their view bindings, and checks both the views and the rows
 * the Koin-held DAOs return. The helpers wait instead of assuming: shown and sheet poll until a
 * fragment of the wanted type has a view, row waits until a RecyclerView has laid out a position,
 * and favourites, notes and alerts read the DAOs synchronously through runBlocking. The alert test
 * also fakes the media provider's sound list and reads Robolectric's shadow AlarmManager and
 * NotificationManager to check the worker's alarms and the receiver's notifications.
 */
package com.britevo.aidsinfoapp.ui.other

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsRingtoneDialog
import com.britevo.aidsinfoapp.ui.other.alerts.SelectDrugForAlertDialog
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatModeBottomSheetDialog
import java.text.DateFormatSymbols
import ru.rhanza.constraintexpandablelayout.State
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.AppHarness.currentFragment
import com.britevo.aidsinfoapp.AppHarness.waitFor
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.AlertsBottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.databinding.AlertsFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.BookmarkContainerViewBinding
import com.britevo.aidsinfoapp.databinding.BookmarksFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.DrugDetailFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.DrugDetailWebViewFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.DrugsFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.GlossaryDetailFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.databinding.NoteContainerLayoutBinding
import com.britevo.aidsinfoapp.databinding.NotesDialogLayoutBinding
import com.britevo.aidsinfoapp.databinding.NotesFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.WidgetAlertsLayoutBinding
import com.britevo.aidsinfoapp.databinding.WrappedItemFavouriteLayoutBinding
import com.britevo.aidsinfoapp.databinding.WrappedItemNoteLayoutBinding
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragment
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragmentDirections
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugDetailWebViewFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsFragment
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsViewModel
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksFragment
import com.britevo.aidsinfoapp.ui.other.notes.NotesFragment
import com.britevo.aidsinfoapp.utils.AlertReceiver
import com.britevo.aidsinfoapp.utils.CryptographyUtil
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Bookmarks, notes and medication alerts, each run from the app's start against the content API
 * stand-in: the stars and note buttons of the detail screens, the plus-menu screens, the alert
 * sheet, the rescheduling worker and the alarm's notification.
 */
@RunWith(AppTestRunner::class)
class BookmarksNotesAlertsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    @After fun tearDown() = AppHarness.tearDown()

    /**
     * The getter is read on each access because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolves from the global Koin container, so it works only while Koin runs. tearDown stops
     * Koin.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    /**
     * Blocks the test thread until the suspend DAO call returns, so the assertions see the stored
     * state.
     */
    private fun <T> db(block: suspend () -> T): T = runBlocking { block() }
    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * Polls until the tab's current destination is a T with a view, which waits out navigation
     * that finishes on a later looper turn. A different destination fails when waitFor times out.
     */
    private inline fun <reified T : Fragment> shown(activity: MainActivity, tab: Tabs): T {
        waitFor { (currentFragment(activity, tab) as? T)?.view != null }
        return currentFragment(activity, tab) as T
    }

    /**
     * Only the activity's own fragment manager is searched, and the first fragment of type T is
     * returned.
     */
    private inline fun <reified T : Fragment> sheet(activity: MainActivity): T {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Positions are adapter positions. A position's holder exists only once the recycler has laid
     * that row out, which may take several looper turns.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the yes button of the most recent dialog, found by id, then idles so the deletion it
     * triggers runs.
     */
    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.yes_button)!!.performClick()
        AppHarness.idle()
    }

    /** The tint the star was given (its shape drawable keeps it in the constant state). */
    private fun tint(star: ImageView): Int {
        // The constant state is read by reflection because the star's tint is kept there.
        // defaultColor is the tint for the default state.
        val state = star.drawable.constantState!!
        val field = state.javaClass.getDeclaredField("mTint").apply { isAccessible = true }
        return (field.get(state) as ColorStateList).defaultColor
    }

    /**
     * first() takes the flow's current emission, which is a snapshot rather than a subscription.
     */
    private fun favourites() = db { koin<FavouritesDao>().getAllBookmarks().first() }
    private fun notes() = db { koin<NotesDao>().subscribeOnNotesFlow().first() }

    @Test
    fun starsToggleBookmarksThatTheBookmarksScreenShowsSearchesOpensAndDeletes() {
        val activity = AppHarness.launchAndSync()
        val yellow = ContextCompat.getColor(activity, R.color.yellow)

        // The stars of drug detail, glossary detail and the book-part reader.
        activity.openDrug(1)
        // The binding is bound to the fragment's existing view, so it reads the same views the
        // screen shows.
        val drug = DrugDetailFragmentLayoutBinding.bind(shown<DrugDetailFragment>(activity, Tabs.DRUGS).requireView())
        drug.includeBigToolbar.toolbarStarIcon.performClick()
        // The waits in this test expect a drug bookmark to store entity type 0, a book part 1 and
        // a glossary term 2.
        waitFor { favourites().any { it.entityType == 0 && it.favouriteId == 1 } }
        waitFor { tint(drug.includeBigToolbar.toolbarStarIcon) == yellow }

        activity.openGlossary(12)
        val term = GlossaryDetailFragmentLayoutBinding.bind(shown<GlossaryDetailsFragment>(activity, Tabs.GLOSSARY).requireView())
        term.includeBigToolbar.toolbarStarIcon.performClick()
        waitFor { favourites().any { it.entityType == 2 && it.favouriteId == 12 } }
        waitFor { tint(term.includeBigToolbar.toolbarStarIcon) == yellow }
        // The star toggles: the second click removes the bookmark and the third adds it back. That
        // leaves a glossary bookmark for the delete step below.
        term.includeBigToolbar.toolbarStarIcon.performClick()
        waitFor { favourites().none { it.entityType == 2 && it.favouriteId == 12 } }
        waitFor { tint(term.includeBigToolbar.toolbarStarIcon) != yellow }
        term.includeBigToolbar.toolbarStarIcon.performClick()
        waitFor { favourites().any { it.entityType == 2 } }

        activity.openBookPart("1001", false, FromFragment.GuidelinesFragment)
        val reader = GuidelinesWebViewLayoutBinding.bind(shown<BookPartWebViewFragment>(activity, Tabs.GUIDELINES).requireView())
        // The star must start unfilled, because this book part is not bookmarked yet.
        waitFor { tint(reader.includeBigToolbar.toolbarStarIcon) != yellow }
        // The star acts on the loaded book part, which the title shows.
        waitFor { reader.includeBigToolbar.title.text.isNotEmpty() }
        reader.includeBigToolbar.toolbarStarIcon.performClick()
        // The bookmark's favouriteId is the book part id 1001 as a number.
        waitFor { favourites().any { it.entityType == 1 && it.favouriteId == 1001 && it.version == 0 } }
        waitFor { tint(reader.includeBigToolbar.toolbarStarIcon) == yellow }

        // The plus menu of drug detail opens Bookmarks on the drug group.
        AppHarness.openTab(activity, Tabs.DRUGS)
        // This reuses the drug binding from above, so it relies on the drugs tab still showing
        // that detail after openTab.
        drug.buttonPlus.plusButton.performClick()
        drug.buttonPlus.bookmarksButton.performClick()
        val screen = BookmarksFragmentLayoutBinding.bind(shown<BookmarksFragment>(activity, Tabs.DRUGS).requireView())
        waitFor { screen.bookmarksFavouriteGlossaryContainer.visibility == View.VISIBLE }
        listOf(screen.bookmarksFavouriteDrugsContainer, screen.bookmarksFavouriteGuidelinesContainer,
            screen.bookmarksFavouriteGlossaryContainer).forEach { assertEquals(View.VISIBLE, it.visibility) }
        // The drug group is expected expanded, matching the drug screen that Bookmarks was opened
        // from.
        assertEquals(State.Expanded, screen.bookmarksFavouriteDrugsContainer.state)
        val drugs = BookmarkContainerViewBinding.bind(screen.bookmarksFavouriteDrugsContainer)
        // The title takes the group's count as its string argument: one drug bookmark here.
        assertEquals(string(R.string.notes_drug_container_title, "1"), drugs.bookmarkExpandableTitle.text.toString())
        assertEquals("Dolutegravir", WrappedItemFavouriteLayoutBinding.bind(drugs.bookmarkRecycler.row(0)).favouriteTitle.text.toString())
        val guideline = WrappedItemFavouriteLayoutBinding.bind(
            BookmarkContainerViewBinding.bind(screen.bookmarksFavouriteGuidelinesContainer).bookmarkRecycler.row(0))
        // The format string is filled with an empty argument and trimmed, so only the label's
        // start is compared and the date after it is ignored.
        assertTrue(guideline.favouriteBriefLabelWithDate.text.startsWith(string(R.string.bookmarks_full_version_label_text, "").trim()))

        // Search over all groups.
        screen.includeSearchToolbar.searchText.setText("dolu")
        // Searching switches to the flat results recycler. "dolu" matches only the Dolutegravir
        // drug bookmark, so the count is 1.
        waitFor { screen.bookmarksRecycler.visibility == View.VISIBLE && screen.bookmarksRecycler.adapter?.itemCount == 1 }

        // Delete asks first, then removes.
        WrappedItemFavouriteLayoutBinding.bind(BookmarkContainerViewBinding.bind(screen.bookmarksFavouriteGlossaryContainer)
            .bookmarkRecycler.row(0)).favouriteDelete.performClick()
        confirmDialog()
        waitFor { favourites().none { it.entityType == 2 } }
        // A group with no bookmarks left is hidden, so the glossary container goes GONE once its
        // only bookmark is removed.
        waitFor { screen.bookmarksFavouriteGlossaryContainer.visibility == View.GONE }

        // Tapping opens the book part (in the version bookmarked) and the drug.
        guideline.root.performClick()
        // The click above used guideline, the row bound before the search and delete. It moves the
        // pager to the guidelines tab.
        waitFor { activity.binding!!.viewPager.currentItem == Tabs.GUIDELINES.index }
        assertTrue(currentFragment(activity, Tabs.GUIDELINES) is BookPartWebViewFragment)
        // Row 0 of the results recycler is the Dolutegravir match from the search.
        screen.bookmarksRecycler.row(0).performClick()
        shown<DrugDetailFragment>(activity, Tabs.DRUGS)
    }

    /**
     * Fills the open note sheet and saves. The wait ends once the sheet has been removed, whether
     * or not the text was stored.
     */
    private fun writeNote(activity: MainActivity, text: String) {
        val note = NotesDialogLayoutBinding.bind(sheet<AddEditNoteFragment>(activity).requireView())
        note.notesEditText.setText(text)
        note.saveButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is AddEditNoteFragment } }
    }

    @Test
    fun notesAreWrittenEncryptedFromEachScreenThenListedEditedAndDeleted() {
        val activity = AppHarness.launchAndSync()
        // Decrypts what NotesDao returns, since the notes are stored encrypted.
        val cryptography = koin<CryptographyUtil>()

        // Drug detail's note button; saved encrypted.
        activity.openDrug(1)
        val drug = DrugDetailFragmentLayoutBinding.bind(shown<DrugDetailFragment>(activity, Tabs.DRUGS).requireView())
        // Waits for the detail to load before the note sheet is opened.
        waitFor { drug.includeBigToolbar.title.text.isNotEmpty() }
        drug.noteButton.performClick()
        writeNote(activity, "Take with food")
        waitFor { notes().size == 1 }
        val stored = notes().single()
        assertNotEquals("Take with food", stored.noteData)
        assertEquals("Take with food", cryptography.decryptText(stored.noteData))
        // noteType 0 and parentRelativeId 1 tie the note to drug 1.
        assertEquals(0, stored.noteType)
        assertEquals(1, stored.parentRelativeId)

        // A blank note is not stored; the sheet just closes.
        drug.noteButton.performClick()
        writeNote(activity, "   ")
        // Text of spaces only counts as blank, so the count stays at one.
        assertEquals(1, notes().size)

        // Glossary detail and the book-part reader.
        activity.openGlossary(11)
        val term = GlossaryDetailFragmentLayoutBinding.bind(shown<GlossaryDetailsFragment>(activity, Tabs.GLOSSARY).requireView())
        waitFor { term.includeBigToolbar.title.text.isNotEmpty() }
        term.glossaryDetailNoteButton.performClick()
        writeNote(activity, "Ask about ART")
        activity.openBookPart("1001", true, FromFragment.GuidelinesFragment)
        val reader = GuidelinesWebViewLayoutBinding.bind(shown<BookPartWebViewFragment>(activity, Tabs.GUIDELINES).requireView())
        waitFor { reader.includeBigToolbar.title.text.isNotEmpty() }
        reader.noteButton.performClick()
        writeNote(activity, "Read the update")

        // The drug reader, whose plus menu then opens Notes.
        AppHarness.openTab(activity, Tabs.DRUGS)
        // Navigates the drugs tab's NavHost directly with the generated directions instead of
        // through a tap.
        currentFragment(activity, Tabs.DRUGS)!!.findNavController()
            .navigate(DrugDetailFragmentDirections.toDrugDetailWebViewFragment(1, 1, 0))
        val drugReader = DrugDetailWebViewFragmentLayoutBinding.bind(shown<DrugDetailWebViewFragment>(activity, Tabs.DRUGS).requireView())
        // The note sheet takes the drug's name, which the reader shows once it has loaded.
        waitFor { drugReader.includeSmallToolbar.backButton.text.isNotEmpty() }
        drugReader.noteButton.performClick()
        writeNote(activity, "Dose at night")
        // Four notes: two on drugs, one on the term and one on the book part. The sorted types
        // show that both drug notes use type 0.
        waitFor { notes().size == 4 }
        assertEquals(listOf(0, 0, 1, 2), notes().map { it.noteType }.sorted())

        // The notes screen, grouped, counted, decrypted.
        drugReader.includePlus.plusButton.performClick()
        drugReader.includePlus.notesButton.performClick()
        val screen = NotesFragmentLayoutBinding.bind(shown<NotesFragment>(activity, Tabs.DRUGS).requireView())
        // The toolbar count ends with the total in parentheses.
        waitFor { screen.includeBigToolbar.toolbarQuantity.text.endsWith("(4)") }
        val drugNotes = NoteContainerLayoutBinding.bind(screen.notesDrugContainer)
        // The drug container's title carries the drug-note count, 2.
        assertEquals(string(R.string.notes_drug_container_title, "2"), drugNotes.notesExpandableTitle.text.toString())
        assertEquals(View.VISIBLE, screen.notesGuidelinesContainer.visibility)
        assertEquals(View.VISIBLE, screen.notesGlossaryContainer.visibility)
        // Row order is not assumed. The texts are compared as a set, and the row to edit is found
        // by its index in texts.
        val texts = (0..1).map { WrappedItemNoteLayoutBinding.bind(drugNotes.notesRecycler.row(it)).briefContent.text.toString() }
        assertEquals(setOf("Take with food", "Dose at night"), texts.toSet())

        // Tapping a note opens it for editing.
        drugNotes.notesRecycler.row(texts.indexOf("Take with food")).performClick()
        val edit = NotesDialogLayoutBinding.bind(sheet<AddEditNoteFragment>(activity).requireView())
        assertEquals("Take with food", edit.notesEditText.text.toString())
        // Saving an edit changes the existing note: the text changes and the count stays at 4.
        writeNote(activity, "Take with water")
        waitFor { notes().any { cryptography.decryptText(it.noteData) == "Take with water" } }
        assertEquals(4, notes().size)

        // Delete after confirmation.
        drugNotes.notesRecycler.row(0).performClick()
        // A note's sheet holds the delete icon, and deleting asks for confirmation first.
        NotesDialogLayoutBinding.bind(sheet<AddEditNoteFragment>(activity).requireView()).title.notesDelete.performClick()
        confirmDialog()
        waitFor { notes().size == 3 }
        // The toolbar count follows the table down to three.
        waitFor { screen.includeBigToolbar.toolbarQuantity.text.endsWith("(3)") }
    }

    /** The system's notification sounds, as the media provider lists them. */
    class NotificationSounds : ContentProvider() {
        /**
         * Returns true so the provider counts as loaded when Robolectric sets it up.
         */
        override fun onCreate() = true
        /**
         * Returns the columns the sound list reads. Only URIs containing "internal" get the Chime
         * row, so external lists are empty and one sound is offered in all.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "title", "uri", "title_key")).apply {
                if (uri.toString().contains("internal")) addRow(arrayOf<Any>(7, "Chime", "content://media/internal/audio/media", "chime"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * This is the Chime row's uri column joined with its _id 7, and the saved alert's notifyUri is
     * expected to equal it.
     */
    private val chime = "content://media/internal/audio/media/7"
    private fun alerts() = db { koin<DrugAlertDao>().getAllSuspend() }
    /**
     * Reads the alarms the shadow AlarmManager holds, fresh on each call.
     */
    private fun alarms() = shadowOf(koin<AlarmManager>()).scheduledAlarms

    @Test
    fun alertsAreCreatedListedScheduledSwitchedOffAndNotified() {
        // Registers the fake provider under the "media" authority before launch, so the sound
        // sheet lists Chime.
        Robolectric.setupContentProvider(NotificationSounds::class.java, "media")
        // Gives the shadow media player a 500 ms clip with no preparation delay for the chime URI,
        // so the preview of the pick can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(chime)), ShadowMediaPlayer.MediaInfo(500, 0))
        val activity = AppHarness.launchAndSync()

        // The plus menu of the drugs list opens Alerts, no drug chosen yet.
        AppHarness.openTab(activity, Tabs.DRUGS)
        val drugs = DrugsFragmentLayoutBinding.bind(currentFragment(activity, Tabs.DRUGS)!!.requireView())
        drugs.includePlus.plusButton.performClick()
        drugs.includePlus.alertsButton.performClick()
        val screen = AlertsFragmentLayoutBinding.bind(shown<AlertsFragment>(activity, Tabs.DRUGS).requireView())
        // The count reads (0) because no alert exists yet.
        waitFor { screen.includeBigToolbar.toolbarQuantity.text == "(0)" }
        val viewModel = ViewModelProvider(activity)[AlertsViewModel::class.java]
        // Waits for the three synced drugs to load as choices for alerts.
        waitFor { viewModel.drugsForAlertsList.size == 3 }

        // The sheet says what is missing, then takes drug, time, repeat days and sound.
        screen.alertsButtonAdd.performClick()
        val sheet = AlertsBottomSheetModalLayoutBinding.bind(sheet<AlertsBottomSheetDialog>(activity).requireView())
        // Adding with nothing chosen shows the missing-drug toast and creates no alert.
        sheet.buttonAddNewAlert.performClick()
        assertEquals(string(R.string.alerts_empty_drug_warning), ShadowToast.getTextOfLatestToast())

        sheet.includeDrug.root.performClick()
        val drugList = sheet<SelectDrugForAlertDialog>(activity)
            .requireView().findViewById<RecyclerView>(R.id.bottomSheetRecycler)!!
        // The Tenofovir row is found by its text, not by position.
        val drugRow = (0..2).map { drugList.row(it) }.first { it.findViewById<TextView>(R.id.sortParameter)!!.text.startsWith("Tenofovir") }
        drugRow.performClick()
        waitFor { sheet.includeDrug.textAlarmValue.text.startsWith("Tenofovir") }

        // The current minute is already (about to be) past: the sheet says so.
        val now = Calendar.getInstance()
        // Picks the current hour and minute. The sheet warns with a toast but keeps the time,
        // since the saved alertDate below equals this same hour and minute.
        sheet.includeTime.root.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idle()
        assertEquals(string(R.string.alert_error_time_less_then_current), ShadowToast.getTextOfLatestToast())

        sheet.includeRepeat.root.performClick()
        val repeat = sheet<RepeatModeBottomSheetDialog>(activity).requireView()
        // Rows 2 and 7 are switched on. The second test shows the same rule, with row 1 stored as
        // "2" and row 2 adding "3".
        val repeatList = repeat.findViewById<RecyclerView>(R.id.repeat_recycler)!!
        listOf(2, 7).forEach { repeatList.row(it).findViewById<View>(R.id.repeatItemSwitch)!!.performClick() } // Monday, Saturday
        repeat.findViewById<View>(R.id.repeatBottomSheetOk)!!.performClick()
        // The summary joins the locale's short weekday names, indexed by Calendar's day constants,
        // with a comma and a space.
        val days = DateFormatSymbols.getInstance().shortWeekdays
        waitFor { sheet.includeRepeat.textAlarmValue.text.toString() == "${days[Calendar.MONDAY]}, ${days[Calendar.SATURDAY]}" }

        sheet.includeSound.root.performClick()
        val sounds = sheet<AlertsRingtoneDialog>(activity)
            .requireView().findViewById<RecyclerView>(R.id.bottomSheetRecycler)!!
        sounds.row(0).performClick()
        waitFor { sheet.includeSound.textAlarmValue.text.toString() == "Chime" }
        // The pick was previewed (played through the media player).
        assertTrue(ShadowLog.getLogsForTag("Notifications").none { it.type == Log.ERROR })

        sheet.buttonAddNewAlert.performClick()
        waitFor { alerts().size == 1 }
        val alert = alerts().single()
        assertEquals(2, alert.drugId)
        // Rows 2 and 7 are saved as the digits 3 and 8.
        assertEquals("38", alert.repeatMode)
        assertEquals("Chime", alert.notifyTone)
        assertEquals(chime, alert.notifyUri)
        // alertDate holds the time of day in milliseconds from midnight. For 14:05 that is (14 ×
        // 60 + 5) × 60,000 = 50,700,000.
        assertEquals((now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]) * 60_000L, alert.alertDate)

        // The card and the count.
        waitFor { screen.includeBigToolbar.toolbarQuantity.text == "(1)" }
        val card = WidgetAlertsLayoutBinding.bind(screen.alertsRecyclerView.row(0)
            .findViewById<View>(R.id.widgetAlertInfoView)!!)
        assertTrue(card.widgetInfoTitle.text.startsWith("Tenofovir"))
        // The card shows a 12-hour time with AM/PM in the default locale.
        assertEquals(SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(now.time), card.timeTextAlarmValue.text.toString())
        assertEquals(sheet.includeRepeat.textAlarmValue.text.toString(), card.repeatTextAlarmValue.text.toString())
        assertEquals("Chime", card.soundTextAlarmValue.text.toString())

        // The worker MainActivity starts sets exact alarms on Mondays and Saturdays.
        waitFor { alarms().isNotEmpty() }
        // Each alarm must fall on a chosen weekday at the picked hour, be an RTC_WAKEUP alarm, and
        // lie in the future.
        alarms().forEach {
            val time = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
            assertTrue(time[Calendar.DAY_OF_WEEK] in listOf(Calendar.MONDAY, Calendar.SATURDAY))
            assertEquals(now[Calendar.HOUR_OF_DAY], time[Calendar.HOUR_OF_DAY])
            assertEquals(AlarmManager.RTC_WAKEUP, it.type)
            assertTrue(it.triggerAtTime > System.currentTimeMillis())
        }
        // An expired one-time alert is removed; a future one gets one alarm, an every-day one daily alarms.
        val soon = System.currentTimeMillis() + 3_600_000L
        // soon is an hour ahead. Alert 11, at soon minus two hours, is an hour in the past, and
        // alert 12 is due at soon. Alert 100, with repeat "1" at 8 × 3,600,000 ms, is 08:00.
        val dao = koin<DrugAlertDao>()
        db { dao.insertAlertSuspend(DrugAlert(11, 1, "Dolutegravir", "0", soon - 7_200_000L, "", "", true, "")) }
        val image = System.getProperty("BASIC_URL") + "files/drug-1-en.png"
        db { dao.insertAlertSuspend(DrugAlert(12, 1, "Dolutegravir", "0", soon, "Chime", chime, true, image)) }
        db { dao.insertAlertSuspend(DrugAlert(100, 3, "Darunavir", "1", 8 * 3_600_000L, "", "", true, "")) }
        // The inserts alone start the work: the expired one-time alert is deleted and the due one
        // gets an alarm at exactly soon.
        waitFor { alerts().none { it.id == 11L } && alarms().any { it.triggerAtTime == soon } }
        // At least 50 alarms carry drug 3, the every-day alert. The check does not fix how far
        // ahead they reach.
        waitFor { alarms().count { shadowOf(it.operation).savedIntent.getIntExtra("drugId", 0) == 3 } >= 50 }

        // The alarm's broadcast posts the notification.
        val operation = alarms().first { it.triggerAtTime == soon }.operation!!
        assertEquals(AlertReceiver::class.java.name, shadowOf(operation).savedIntent.component!!.className)
        operation.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Clinical Info Notification", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The expected text uses soon's hour and minute on a 24-hour clock, zero-padded.
        val hhmm = Calendar.getInstance().apply { timeInMillis = soon }.let { String.format("%02d:%02d", it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }
        assertEquals("Drug Dolutegravir in $hhmm", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertNotNull(notification.getLargeIcon())
        // The channel's sound is the alert's chosen URI, so the tone reaches the notification
        // channel.
        assertEquals(Uri.parse(chime), app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(notification.channelId)!!.sound)
        // The content intent opens MainActivity on drug 1 and flags it as coming from an alert.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("drugId", 0))
        assertTrue(opened.getBooleanExtra(AlertReceiver.IS_FROM_ALERT, false))
        // Another drug's alert leaves this notification opening its own drug.
        alarms().first { shadowOf(it.operation).savedIntent.getIntExtra("drugId", 0) == 3 }.operation!!.send()
        waitFor { notifications.allNotifications.size == 2 }
        // The second notification, for drug 3, must not have replaced the extras of the first
        // one's PendingIntent.
        assertEquals(1, shadowOf(notification.contentIntent).savedIntent.getIntExtra("drugId", 0))

        // The card's switch turns the alert off; the worker then drops it with its alarms.
        waitFor { screen.includeBigToolbar.toolbarQuantity.text == "(3)" }
        // There are three alerts now: Tenofovir, alert 12 and alert 100, since alert 11 was
        // removed. The Tenofovir card is then found by its title.
        val first = (0..2).map { WidgetAlertsLayoutBinding.bind(screen.alertsRecyclerView.row(it).findViewById<View>(R.id.widgetAlertInfoView)!!) }
            .first { it.widgetInfoTitle.text.startsWith("Tenofovir") }
        // alarmDelete is the card's switch. Turning it off ends with the alert deleted from Room
        // and its alarms gone.
        first.alarmDelete.performClick()
        waitFor { alerts().none { it.drugId == 2 } }
        waitFor { alarms().none { shadowOf(it.operation).savedIntent.getIntExtra("drugId", 0) == 2 } }
        waitFor { screen.includeBigToolbar.toolbarQuantity.text == "(2)" }
    }

    @Test
    fun alertsAddedTogetherAreAllStoredAndRepeatDaysChangedOnACardAreSaved() {
        // Two alerts are added straight through the view model, one right after the other, and
        // both must be stored. Then one card's repeat days are edited.
        val activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.DRUGS)
        val drugs = DrugsFragmentLayoutBinding.bind(currentFragment(activity, Tabs.DRUGS)!!.requireView())
        drugs.includePlus.plusButton.performClick()
        drugs.includePlus.alertsButton.performClick()
        val screen = AlertsFragmentLayoutBinding.bind(shown<AlertsFragment>(activity, Tabs.DRUGS).requireView())
        val viewModel = ViewModelProvider(activity)[AlertsViewModel::class.java]
        // Both inserts go through addAlert with no wait in between, so a lost second insert shows
        // up in the id set below.
        viewModel.addAlert(DrugAlert(21, 1, "Dolutegravir", "2", 8 * 3_600_000L, "", "", true, ""))
        viewModel.addAlert(DrugAlert(22, 3, "Darunavir", "2", 9 * 3_600_000L, "", "", true, ""))
        waitFor { alerts().map { it.id }.toSet() == setOf(21L, 22L) }

        waitFor { screen.includeBigToolbar.toolbarQuantity.text == "(2)" }
        val card = (0..1).map { WidgetAlertsLayoutBinding.bind(screen.alertsRecyclerView.row(it).findViewById<View>(R.id.widgetAlertInfoView)!!) }
            .first { it.widgetInfoTitle.text.startsWith("Darunavir") }
        // Tapping the card's repeat area opens the repeat sheet, filled from the stored repeatMode
        // "2" so that row 1 is checked.
        card.repeatContainer.performClick()
        val repeat = sheet<RepeatModeBottomSheetDialog>(activity).requireView()
        val switch = { row: Int -> repeat.findViewById<RecyclerView>(R.id.repeat_recycler)!!.row(row).findViewById<CompoundButton>(R.id.repeatItemSwitch)!! }
        assertTrue(switch(1).isChecked) // the stored Sunday
        switch(2).performClick() // Monday
        repeat.findViewById<View>(R.id.repeatBottomSheetOk)!!.performClick()
        // Switching on row 2 adds "3" to the stored "2", giving "23".
        waitFor { alerts().single { it.id == 22L }.repeatMode == "23" }
    }
}
