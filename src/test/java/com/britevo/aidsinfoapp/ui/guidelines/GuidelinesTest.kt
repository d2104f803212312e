/*
 * Exercises the guidelines tab of `MainActivity` under Robolectric, starting each test from a
 * freshly launched and synced app. The helpers mirror the glossary tests, with these differences:
 * `screen` always targets the guidelines tab; `row` resolves a bound row by adapter position;
 * `search` waits for a fresh, finished result list; and `texts` does not skip hidden views. Shared
 * state is the lateinit `activity`, set at the top of every test before any helper is used. Web
 * content is checked through the shadow `WebView`'s last `loadDataWithBaseURL` call, and external
 * actions through the intents the shadow application records.
 */
package com.britevo.aidsinfoapp.ui.guidelines

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelinesSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookPartsFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsDownload.BookPartDownloadDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsJumpMenu.BookPartJumpMenuDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.filter.FilterModel
import com.britevo.aidsinfoapp.ui.other.settings.SettingsFragment
import java.io.File
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The guidelines tab, each test from the app's start against the content stand-in (two
 * guidelines; guideline 1 holds 1001, 1002 › 1101 › 1201 and 1102, 1003; guideline 2 holds 2001
 * and 2002 › 2101): list, search, filter, book-part tree, reader, jump menu, documents, links.
 */
@RunWith(AppTestRunner::class)
class GuidelinesTest {
    /**
     * The server is started once per class, and `baseUrl` is kept for building links to served
     * files.
     */
    companion object {
        private lateinit var baseUrl: String
        @BeforeClass @JvmStatic fun startServer() { baseUrl = AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    /**
     * Resets the harness after each test, so no screen state carries over between tests.
     */
    @After fun tearDown() = AppHarness.tearDown()

    private lateinit var activity: MainActivity

    /**
     * Always reads the guidelines tab, so checks made after switching tabs must call
     * `AppHarness.currentFragment` directly.
     */
    private fun screen(): Fragment = AppHarness.currentFragment(activity, Tabs.GUIDELINES)!!
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)!!
    private fun <T : View> find(id: Int): T = screen().find(id)
    private fun <T : View> View.find(id: Int): T = findViewById(id)!!
    /**
     * `single()` throws while a dialog of type `T` is absent or duplicated, which `await` treats
     * as not ready.
     */
    private inline fun <reified T : DialogFragment> dialog(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    /**
     * Throws when the position has no bound view holder, for example while off screen or before
     * layout, so callers wait for it first.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Idles the main looper, moving its clock on (layout, Glide, delays), until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            // Each pass advances the looper clock by 50 ms, enough for layout, Glide loads and
            // posted delays to run.
            AppHarness.idle(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun searchResults(): List<Any> =
        (find<RecyclerView>(R.id.searchRecyclerView).adapter as ListAdapter<*, *>).currentList

    /**
     * Returns the header text and the result rows of one search.
     */
    private fun search(text: String): Pair<String, List<GuidelinesSearchResult>> {
        // Before the first search the list view or its adapter may not exist yet, so the snapshot
        // falls back to null.
        val before = runCatching { searchResults() }.getOrNull()
        find<EditText>(R.id.searchText).setText(text)
        // The reference comparison (`!==`) waits for a different list instance, so the previous
        // search's results are never taken as this one's. The header check then skips the
        // in-progress placeholder.
        await { searchResults() !== before && searchResults().first().let { it is SearchTitle && it.text != activity.getString(R.string.search_in_progress) } }
        return (searchResults().first() as SearchTitle).text to searchResults().filterIsInstance<GuidelinesSearchResult>()
    }

    /** The texts shown in a view tree (snackbars, dialogs). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listSearchFilterAndVoice() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        assertTrue(screen() is GuidelinesFragment)
        // The grid of both guidelines with the images Glide loads from their URLs.
        val grid = find<RecyclerView>(R.id.guidelinesRecyclerView)
        // Waits until both rows are bound and each one's Glide image has loaded as a
        // `BitmapDrawable`.
        await { grid.adapter?.itemCount == 2 && (0..1).all { grid.row(it).find<ImageView>(R.id.guidelinesItemImage).drawable is BitmapDrawable } }
        find<View>(R.id.guideline_info_banner).performClick()
        // The banner opens its link in an external activity, read and consumed from the shadow
        // application.
        assertEquals("https://example.org/guidelines", shadowOf(activity.application).nextStartedActivity.dataString)

        // Search in titles and text: a header counting the results, 0 when nothing matches.
        val (header, results) = search("dolutegravir")
        // Matches come from both guidelines: 1201 in guideline 1 and 2101 in guideline 2.
        assertTrue(results.map { it.id }.containsAll(listOf("1201", "2101")))
        // The header begins with the bold result count, so with n rows it starts with `<b>n</b>`;
        // the header is also the failure message.
        assertTrue(header, header.startsWith("<b>${results.size}</b>"))
        assertTrue(search("zzqx").first.startsWith("<b>0</b>"))
        // A prefix like "pregnan" still matches 2101.
        assertTrue(search("pregnan").second.any { it.id == "2101" })
        // Clearing the search shows the grid again.
        find<EditText>(R.id.searchText).setText("")
        // Clearing the search box makes the grid visible again and removes the search list from
        // the layout.
        await { grid.visibility == View.VISIBLE && find<View>(R.id.searchRecyclerView).visibility == View.GONE }

        // The filter lists the guidelines with their book-part counts; leaving out guideline 2
        // narrows the grid and the search.
        find<View>(R.id.filter_button).performClick()
        // The sheet holds three items, but only two of them are `FilterModel` rows.
        await { dialog<FilterBottomSheetDialog>().find<RecyclerView>(R.id.recycler).adapter?.itemCount == 3 }
        val filter = dialog<FilterBottomSheetDialog>()
        val rows = filter.find<RecyclerView>(R.id.recycler)
        val models = (rows.adapter as ListAdapter<*, *>).currentList.filterIsInstance<FilterModel>()
        assertEquals(listOf("1", "2"), models.map { it.id })
        // Each name ends with its top-level book-part count: guideline 1 has 1001, 1002 and 1003
        // (3), and guideline 2 has 2001 and 2002 (2).
        assertTrue(models[0].nameEn.endsWith("(3)") && models[1].nameEn.endsWith("(2)"))
        await { rows.findViewHolderForAdapterPosition(2) != null }
        // Position 2 is guideline 2's row here, and clicking its switch leaves that guideline out.
        rows.row(2).find<View>(R.id.switchCompat).performClick()
        filter.find<View>(R.id.save).performClick()
        await { grid.adapter?.itemCount == 1 }
        // With guideline 2 excluded, the same search that found 2101 now returns nothing.
        assertEquals(0, search("pregnan").second.size)

        // Voice search: the recognizer's result fills the search box, which runs the search.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        find<View>(R.id.search_voice_button).performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("regimens")) })
        assertEquals("regimens", find<EditText>(R.id.searchText).text.toString())
        // Recognition results are delivered asynchronously, so this waits until real result rows
        // appear.
        await { searchResults().any { it is GuidelinesSearchResult } }

        // A result opens its book part in the reader.
        val result = searchResults().filterIsInstance<GuidelinesSearchResult>().first()
        val list = find<RecyclerView>(R.id.searchRecyclerView)
        // Position 0 holds the header, so row 1 is the first result, the one captured above.
        await { list.findViewHolderForAdapterPosition(1) != null }
        list.row(1).performClick()
        await { screen() is BookPartWebViewFragment }
        // The reader receives the id of the tapped result as its `bookPartId` argument.
        assertEquals(result.id, screen().requireArguments().getString("bookPartId"))
    }

    @Test
    fun bookPartsTreeWithVersionsSearchAndFilter() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        val grid = find<RecyclerView>(R.id.guidelinesRecyclerView)
        await { grid.row(0).isShown }
        grid.row(0).performClick()
        await { screen() is BookPartsFragment }
        val tree = find<RecyclerView>(R.id.bookPartsRecyclerView)
        // Four rows means the version row at position 0 plus 1001, 1002 and 1003. Waiting for row
        // 3 to be shown ensures the whole tree is laid out.
        await { tree.adapter!!.itemCount == 4 && tree.row(3).isShown }
        assertEquals("Guidelines for the Use of Antiretroviral Agents in Adults and Adolescents with HIV", find<View>(R.id.includeBigToolbar).find<TextView>(R.id.title).text.toString())
        assertTrue(find<View>(R.id.includeBigToolbar).find<TextView>(R.id.toolbarDescription).text.isNotEmpty())
        // Brief version: "Initiation…" keeps only its child with a brief text; the full one has both.
        fun rowTitle(i: Int) = tree.row(i).find<TextView>(R.id.book_part_title).text.toString()
        // In the brief version, 1002 shows one child, since only 1101 has brief text. Switching
        // row 0 to full shows both 1101 and 1102.
        assertEquals("Initiation of Antiretroviral Therapy (1)", rowTitle(2))
        tree.row(0).find<View>(R.id.version_full).performClick()
        await { rowTitle(2) == "Initiation of Antiretroviral Therapy (2)" }
        // A part with children expands; a leaf opens the reader in the chosen version.
        tree.row(2).find<View>(R.id.book_part_header_container).performClick()
        // The expanded part lists its two children in a nested recycler.
        await { tree.row(2).find<RecyclerView>(R.id.book_part_recycler).adapter!!.itemCount == 2 }
        // Its own search and filter.
        find<EditText>(R.id.searchText).setText("resistance")
        // Within a guideline, the search covers only that guideline's parts, and "resistance"
        // finds 1003 alone.
        await { searchResults().filterIsInstance<GuidelinesSearchResult>().map { it.id }.toSet() == setOf("1003") }
        find<View>(R.id.filter_button).performClick()
        await { dialog<FilterBottomSheetDialog>().find<RecyclerView>(R.id.recycler).adapter?.itemCount == 3 }
        // Dismissing without saving leaves the filter as it was.
        dialog<FilterBottomSheetDialog>().dismiss()
        find<EditText>(R.id.searchText).setText("")
        await { tree.isShown }
        // Row 1 is 1001, a leaf, so its header opens the reader rather than expanding.
        tree.row(1).find<View>(R.id.book_part_header_container).performClick()
        await { screen() is BookPartWebViewFragment }
        assertEquals("1001", screen().requireArguments().getString("bookPartId"))
        // The reader opens in the version chosen earlier, full, so `isBriefVersion` is false.
        assertEquals(false, screen().requireArguments().getBoolean("isBriefVersion"))
        // Swiped to Drugs, Back is the Drugs list's (Home opens); the hidden reader stays.
        activity.binding!!.viewPager.currentItem = Tabs.DRUGS.index
        AppHarness.idle()
        activity.onBackPressed()
        AppHarness.idle()
        // Back on the Drugs list goes to Home, while the guidelines tab keeps its reader
        // underneath.
        assertEquals(Tabs.HOME.index, activity.binding!!.viewPager.currentItem)
        assertTrue(screen() is BookPartWebViewFragment)
    }

    @Test
    fun readerWithVersionsStarNotePlusJumpMenuDocumentsAndDeepLink() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        // The deep link of a book part opens the reader.
        activity.openBookPart("1001", true, FromFragment.BookmarksFragment)
        await { screen() is BookPartWebViewFragment }
        val web = shadowOf(find<WebView>(R.id.browserWebView))
        await { web.lastLoadDataWithBaseURL?.data?.contains("Key updates") == true }
        // The base URL points at the app's assets, so the relative `style.css` reference in the
        // loaded HTML resolves there.
        assertEquals("file:///android_asset/", web.lastLoadDataWithBaseURL.baseUrl)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("style.css"))
        val date = find<View>(R.id.includeBigToolbar).find<TextView>(R.id.toolbarDate).text.toString()
        assertTrue(date, date.contains("Last updated") && date.contains("Last reviewed"))
        find<View>(R.id.includeVersions).find<View>(R.id.version_full).performClick()
        await { web.lastLoadDataWithBaseURL.data.contains("<h2>What's New</h2>") }

        // The star bookmarks the version shown; the note button opens the note editor.
        val bookmarks = GlobalContext.get().get<BookmarksRepository>()
        find<View>(R.id.toolbarStarIcon).performClick()
        // With the full version shown, the star must bookmark 1001 as a full-version favourite.
        await { runBlocking { bookmarks.subscribeOnGuidelineCheckIsFavoriteFull(1001).first() } }
        find<View>(R.id.noteButton).performClick()
        await { dialog<AddEditNoteFragment>().isResumed }
        dialog<AddEditNoteFragment>().dismiss()
        find<View>(R.id.plus_button).performClick()
        await { find<View>(R.id.bookmarks_button).isShown }
        // Tapping the overlay closes the plus popup without choosing anything.
        find<View>(R.id.popup_overlay).performClick()
        await { !find<View>(R.id.bookmarks_button).isShown }

        // Documents: nothing chosen says so; Download enqueues the chosen PDF; e-mail sends its URL.
        fun documents(pick: Boolean, button: Int) {
            // `documents` opens the download sheet, optionally switches on the first document,
            // presses the given button, and waits for the sheet to close.
            find<View>(R.id.downloadButton).performClick()
            await { dialog<BookPartDownloadDialog>().find<RecyclerView>(R.id.downloadRecyclerView).row(0).isShown }
            val sheet = dialog<BookPartDownloadDialog>()
            if (pick) sheet.find<RecyclerView>(R.id.downloadRecyclerView).row(0).find<View>(R.id.switchCompat).performClick()
            sheet.find<View>(button).performClick()
            await { activity.supportFragmentManager.fragments.none { it is BookPartDownloadDialog } }
        }
        documents(false, R.id.buttonDownloadSelectedNow)
        // The "nothing selected" message appears somewhere in the window's view tree, so the whole
        // decor view is searched.
        await { texts(activity.window.decorView).contains("No documents selected") }
        documents(true, R.id.buttonDownloadSelectedNow)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Only one request exists, because the first call enqueued nothing.
        assertEquals(1, downloads.requestCount)
        // The request id is not known here, so ids 0 to 9 are probed and the first stored request
        // is used.
        assertTrue(shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) }).uri.toString().endsWith("/files/guideline-1-whats-new.pdf"))
        documents(true, R.id.buttonSendSelectedByEmain)
        val mail = shadowOf(activity.application).nextStartedActivity
        // E-mailing sends an `ACTION_SEND` intent whose text contains the PDF's URL.
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/files/guideline-1-whats-new.pdf"))

        // Jump menu: searchable; a leaf opens the reader, a part with children the book-part tree.
        fun jump(search: String) {
            // `jump` opens the jump menu, filters it to exactly one row, and taps that row.
            find<View>(R.id.jumpMenuButton).performClick()
            await { dialog<BookPartJumpMenuDialog>().isResumed }
            dialog<BookPartJumpMenuDialog>().find<EditText>(R.id.searchSmallText).setText(search)
            await { dialog<BookPartJumpMenuDialog>().find<RecyclerView>(R.id.jumpMenuRecyclerView).let { it.adapter?.itemCount == 1 && it.row(0).isShown } }
            dialog<BookPartJumpMenuDialog>().find<RecyclerView>(R.id.jumpMenuRecyclerView).row(0).performClick()
        }
        // "resistance" leads to 1003, a leaf, so the reader reloads with that part.
        jump("resistance")
        await { screen() is BookPartWebViewFragment && screen().requireArguments().getString("bookPartId") == "1003" }
        await { shadowOf(find<WebView>(R.id.browserWebView)).lastLoadDataWithBaseURL?.data?.contains("Genotypic") == true }
        // "initiation" leads to 1002, which has children, so the book-part tree opens instead.
        jump("initiation")
        await { screen() is BookPartsFragment }

        find<View>(R.id.settingsButton).performClick()
        await { screen() is SettingsFragment }
    }

    @Test
    fun linksInsideTheHtml() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        // Part 1201 is opened in the full version, as from the guidelines list.
        activity.openBookPart("1201", false, FromFragment.GuidelinesFragment)
        await { shadowOf(find<WebView>(R.id.browserWebView)).lastLoadDataWithBaseURL?.data?.contains("viral load") == true }
        val app = shadowOf(activity.application)
        // The web view hands each tapped link to its client.
        fun tap(url: String) {
            // The web view is looked up afresh on each call, because following a link can replace
            // the reader.
            val web = find<WebView>(R.id.browserWebView)
            // Returning true means the app handled the URL itself instead of letting the web view
            // load it.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
            AppHarness.idle()
        }
        tap("mailto:contactus@content.example")
        // A mailto link starts a chooser that wraps a mail intent carrying the address in
        // `EXTRA_EMAIL`.
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("contactus@content.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // A link to a served PDF is downloaded into `filesDir/shared_pdf`, then offered through
        // the app's `FileProvider` as `application/pdf`. The file's "%PDF" header confirms the
        // real bytes were written.
        tap("${baseUrl}files/guideline-1-table-6.pdf")
        await { app.peekNextStartedActivity() != null }
        val pdf = app.nextStartedActivity
        assertEquals("application/pdf", pdf.type)
        assertEquals("content://com.britevo.aidsinfoapp.fileprovider/shared_pdf/guideline-1-table-6.pdf", pdf.dataString)
        assertTrue(File(activity.filesDir, "shared_pdf/guideline-1-table-6.pdf").readText().startsWith("%PDF"))

        // A URL that is not in the links map is opened externally with the URL as data.
        tap("https://example.org/not-in-the-links-map")
        await { app.peekNextStartedActivity() != null }
        assertEquals("https://example.org/not-in-the-links-map", app.nextStartedActivity.dataString)

        // An empty URL is not opened at all; a dialog saying the page is unavailable is shown
        // instead.
        tap("")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && texts(dialog.window!!.decorView).contains("This page is not available."))
        dialog.dismiss()

        // Links found in the links map open the drug, the glossary term or the book part they name.
        tap("https://content.example/drugs/dolutegravir")
        await { activity.binding!!.viewPager.currentItem == Tabs.DRUGS.index && AppHarness.currentFragment(activity, Tabs.DRUGS) is DrugDetailFragment }
        // The tab is reopened after each in-app jump so the next tap goes to the reader's web
        // view.
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        tap("https://content.example/glossary/viral-load")
        await { activity.binding!!.viewPager.currentItem == Tabs.GLOSSARY.index && AppHarness.currentFragment(activity, Tabs.GLOSSARY) is GlossaryDetailsFragment }
        AppHarness.openTab(activity, Tabs.GUIDELINES)
        tap("https://content.example/guidelines/adult-and-adolescent-arv/recommendations-initial-regimens")
        await { shadowOf(find<WebView>(R.id.browserWebView)).lastLoadDataWithBaseURL?.data?.contains("integrase") == true }
        // A guideline link switches the reader to part 1101 in place.
        assertEquals("1101", screen().requireArguments().getString("bookPartId"))
        // None of the links-map URLs started an external activity, so the queue is empty and
        // `nextStartedActivity` is null.
        assertEquals(null, app.nextStartedActivity)
    }
}
