/*
 * Exercises the glossary screens of `MainActivity` under Robolectric. Each test launches and syncs
 * the app through `AppHarness`, taps real views, and polls with `await` until the UI has caught
 * up. The shared `activity` is assigned only by `openGlossaryTab` or `openTerm`, so every test
 * must call one of them before `screen`, `find` or `dialog`. `texts` flattens the visible text of
 * a view in on-screen order, so a list can be compared with plain strings. The server runs once
 * per class, and `tearDown` resets the harness after each test.
 */
package com.britevo.aidsinfoapp.ui.glossaries

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepository
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySearchAdapter
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossariesJumpMenu.GlossaryJumpMenuDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksFragment
import com.britevo.aidsinfoapp.ui.other.image.ImageFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource

/**
 * The glossary tab (list, search, sort, term detail, jump menu, audio) and the image viewer, each
 * from the app's start against the content stand-in: five terms, 11 (ART) and 13 (Viral Load)
 * featured, 12 and 13 with an image.
 */
@RunWith(AppTestRunner::class)
class GlossaryTest {
    /**
     * The server is started once for all tests, and `baseUrl` is kept so the audio test can build
     * the exact data source the app will request.
     */
    companion object {
        private lateinit var baseUrl: String
        @BeforeClass @JvmStatic fun startServer() { baseUrl = AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    /**
     * Runs after every test, so each test starts again from `launchAndSync` rather than from the
     * previous test's screens.
     */
    @After fun tearDown() = AppHarness.tearDown()

    /**
     * Reading this before `openGlossaryTab` or `openTerm` has assigned it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The `!!` makes a missing fragment throw, which `await` treats as "not yet" instead of a
     * failure.
     */
    private fun screen(tab: Tabs = Tabs.GLOSSARY): Fragment = AppHarness.currentFragment(activity, tab)!!
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)!!
    private fun <T : View> find(id: Int): T = screen().find(id)
    /**
     * `single()` throws when there is no dialog of type `T` or more than one, so a dialog still
     * opening or closing simply keeps `await` polling.
     */
    private inline fun <reified T : DialogFragment> dialog(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    /**
     * Yields null unless a `GlossaryDetailsFragment` is on top, so comparing it with a title stays
     * false until the detail screen shows that term.
     */
    private fun termShown() = (screen() as? GlossaryDetailsFragment)?.viewModel?.currentGlossaryNameFlow?.value

    /** Idles the main looper, its clock moving on, until [condition] holds (throwing counts as not yet). */
    private fun await(condition: () -> Boolean) {
        // This is a wall-clock deadline of 20 seconds; after it, `check` throws
        // `IllegalStateException` with "condition not met".
        val end = System.currentTimeMillis() + 20_000
        // `runCatching` turns any exception from the condition into `false`.
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            // Each pass advances the main looper clock by 20 ms so posted delays fire, and the
            // short sleep gives background work such as database or network calls real time to
            // finish.
            AppHarness.idle(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The texts shown inside this view. */
    private fun View.texts(): List<String> = when {
        // Hidden views add nothing, so invisible headers or empty states never show up in a
        // comparison.
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        // Attached children are not kept in adapter order, so they are sorted by layout position.
        // Rows scrolled off screen are not attached and therefore do not appear.
        this is RecyclerView -> (0 until childCount).map { getChildAt(it) }.sortedBy { getChildLayoutPosition(it) }.flatMap { it.texts() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps the row of a list that shows [text]. */
    private fun RecyclerView.tap(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }.performClick()

    private fun openGlossaryTab() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.GLOSSARY)
        await { find<RecyclerView>(R.id.glossaryRecyclerView).childCount > 0 }
    }

    /** Opens a term through the app's deep link, as bookmarks and web-view links do. */
    private fun openTerm(id: Int, title: String) {
        activity = AppHarness.launchAndSync()
        activity.openGlossary(id)
        await { termShown() == title }
    }

    /**
     * Only the two featured terms (11 and 12... in practice ART and Viral Load) fill the grid at
     * first.
     */
    @Test
    fun listShowsFeaturedTermsOpensOneAndTheBannerLink() {
        openGlossaryTab()
        val grid = find<RecyclerView>(R.id.glossaryRecyclerView)
        await { grid.texts() == listOf("Antiretroviral Therapy (ART)", "Viral Load (VL)") }
        // The banner starts an external activity whose data must equal the link string resource.
        // `nextStartedActivity` consumes that intent.
        find<View>(R.id.glossary_info_banner).performClick()
        assertEquals(app.getString(R.string.warning_banner_glossary_page_link),
            shadowOf(app).nextStartedActivity.dataString)
        grid.tap("Viral Load (VL)")
        await { termShown() == "Viral Load (VL)" }
    }

    @Test
    fun searchFindsTitlesAndDescriptionsAndTakesVoice() {
        openGlossaryTab()
        val results = find<RecyclerView>(R.id.searchedGlossaryRecyclerView)
        find<EditText>(R.id.searchText).setText("CD4")
        // One title match and two definitions (CD4 T Lymphocyte's, INSTI's) under the count.
        await { results.texts().first() == "3 results for CD4" }
        // The adapter list mixes a count header with the result rows. The three results cover only
        // two titles, because CD4 T Lymphocyte matches both by title and by definition, so the
        // titles are compared as a set.
        val found = (results.adapter as GlossarySearchAdapter).currentList.filterIsInstance<GlossarySearchResult>()
        assertEquals(setOf("CD4 T Lymphocyte", "Integrase Strand Transfer Inhibitor (INSTI)"), found.map { it.glossaryTitle }.toSet())

        // The permission is granted before the click so the voice button can create the recognizer
        // that the shadow then exposes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        find<View>(R.id.search_voice_button).performClick()
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("viral")) }
        // The latest recognizer is the one the click just created, and feeding it one candidate,
        // "viral", simulates speech.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        // This is checked without `await`, because the box text is set within `triggerOnResults`
        // itself.
        assertEquals("viral", find<EditText>(R.id.searchText).text.toString())
        await { results.texts().first() == "3 results for viral" }
        results.tap("Viral Load (VL)")
        await { termShown() == "Viral Load (VL)" }
    }

    /**
     * `pick` opens the sort sheet and waits until it lists both modes plus one entry per term
     * initial (A, C, D, I, V) before tapping the chosen option.
     */
    @Test
    fun sortFeaturedAlphabetAndByLetter() {
        openGlossaryTab()
        val grid = find<RecyclerView>(R.id.glossaryRecyclerView)
        fun pick(option: String) {
            find<View>(R.id.includeSortByParameters).performClick()
            val all = listOf("Featured terms", "Alphabetical", "A", "C", "D", "I", "V")
            await { dialog<GlossarySortDialog>().find<RecyclerView>(R.id.bottomSheetRecycler).texts() == all }
            dialog<GlossarySortDialog>().find<RecyclerView>(R.id.bottomSheetRecycler).tap(option)
        }
        pick("Alphabetical")
        // Alphabetical mode groups terms under a letter header followed by its count, so the first
        // section is A, then "(1 total)", then the ART term.
        await { grid.texts().take(3) == listOf("A", "(1 total)", "Antiretroviral Therapy (ART)") }
        assertEquals("Alphabetical", find<TextView>(R.id.textSelectedType).text.toString())
        // Picking a letter narrows the grid to that section alone.
        pick("C")
        await { grid.texts() == listOf("C", "(1 total)", "CD4 T Lymphocyte") }
        pick("Featured terms")
        await { grid.texts() == listOf("Antiretroviral Therapy (ART)", "Viral Load (VL)") }
    }

    /**
     * This test covers the detail screen of term 13: its three pager pages, the star, the note,
     * and the plus menu.
     */
    @Test
    fun detailShowsItsPagesStarNoteAndPlusMenu() {
        openTerm(13, "Viral Load (VL)")
        // Both the first page text and the image strip must be shown before the pager is switched.
        await { find<TextView>(R.id.informationText).text.startsWith("The amount of HIV RNA") && find<View>(R.id.images).isShown }
        val pager = find<ViewPager2>(R.id.glossary_detail_pager)
        pager.currentItem = 1
        await { find<TextView>(R.id.definition_text).text.toString() == "HIV RNA" }

        find<View>(R.id.toolbarStarIcon).performClick()
        // The repositories are taken from Koin's global context. `first()` reads the current list,
        // and `single()` requires exactly one bookmark, here with `favouriteId` 13.
        val bookmarks = GlobalContext.get().get<BookmarksRepository>()
        await { runBlocking { bookmarks.getAllBookmarks().first() }.single().favouriteId == 13 }
        find<View>(R.id.glossary_detail_note_button).performClick()
        // The note dialog must be resumed before its views are used, otherwise `find` throws on a
        // missing view.
        await { dialog<AddEditNoteFragment>().isResumed }
        dialog<AddEditNoteFragment>().find<EditText>(R.id.notesEditText).setText("Check at every visit")
        dialog<AddEditNoteFragment>().find<View>(R.id.saveButton).performClick()
        val notes = GlobalContext.get().get<NotesRepository>()
        await { runBlocking { notes.subscribeOnNotesFlow().first() }.single().parentRelativeId == 13 }
        find<View>(R.id.plus_button).performClick()
        find<View>(R.id.bookmarks_button).performClick()
        await { screen() is BookmarksFragment }
        // The bookmarks screen opened from the plus menu receives `parentType` equal to the
        // glossary entity type.
        assertEquals(EntityType.GLOSSARY.value, screen().requireArguments().getInt("parentType"))
        // Back returns to the term detail, which is checked before the pager is moved to its third
        // page.
        activity.onBackPressed()

        await { termShown() == "Viral Load (VL)" }
        find<ViewPager2>(R.id.glossary_detail_pager).currentItem = 2
        val related = find<RecyclerView>(R.id.related_terms_recycler)
        await { related.texts() == listOf("Antiretroviral Therapy (ART)", "CD4 T Lymphocyte") }
        related.tap("CD4 T Lymphocyte")
        await { termShown() == "CD4 T Lymphocyte" }
    }

    @Test
    fun jumpMenuListsAllTermsSearchesAndOpensOne() {
        openTerm(11, "Antiretroviral Therapy (ART)")
        find<View>(R.id.glossary_detail_jump_menu).performClick()
        await { dialog<GlossaryJumpMenuDialog>().find<RecyclerView>(R.id.jumpMenuRecyclerView).childCount > 0 }
        val menu = dialog<GlossaryJumpMenuDialog>()
        val list = menu.find<RecyclerView>(R.id.jumpMenuRecyclerView)
        // Five letter headers, each with its one term; the open term is marked.
        await { list.texts().take(4) == listOf("A", "(1 total)", "Antiretroviral Therapy (ART)", "Current") }
        // The 10 rows are five letter headers plus one term under each.
        assertEquals(10, list.adapter!!.itemCount)
        // Typing in the menu's own search box filters the list down to the D section.
        menu.find<EditText>(R.id.searchSmallText).setText("drug")
        await { list.texts() == listOf("D", "(1 total)", "Drug Resistance") }
        list.tap("Drug Resistance")
        await { termShown() == "Drug Resistance" }
        // The star follows the term now shown, not the one the menu was opened from.
        find<View>(R.id.toolbarStarIcon).performClick()
        await { (screen() as GlossaryDetailsFragment).viewModel.isFavoriteFlow.value }
    }

    /**
     * This test checks that the sound icon plays the term's audio file through a `MediaPlayer`.
     */
    @Test
    fun soundIconPlaysTheTermsAudio() {
        openTerm(12, "CD4 T Lymphocyte")
        // The device's media player: Robolectric's shadow, told that the stand-in's file plays.
        val audio = DataSource.toDataSource("${baseUrl}files/term-12-en.wav")
        // Registers a 1000 ms duration with zero preparation delay for the file URL, so the player
        // the app creates for it can prepare and start.
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        // The create listener captures the player the app builds on the click.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        find<View>(R.id.toolbarSoundIcon).performClick()
        // Both assertions run straight after the click with no `await`, so the data source must be
        // set and playback started within the click itself.
        assertEquals(audio, shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
    }

    /**
     * The image viewer is reached from a glossary term and from a drug, and Back returns to each
     * parent.
     */
    @Test
    fun imageViewerFromGlossaryDefinitionAndDrugInformation() {
        openTerm(13, "Viral Load (VL)")
        await { find<RecyclerView>(R.id.imagesRecycler).childCount == 1 }
        find<RecyclerView>(R.id.imagesRecycler).getChildAt(0).performClick()
        await { screen() is ImageFragment }
        val image = find<ImageView>(R.id.image)
        // The drawable becomes a `BitmapDrawable` only once the image has actually loaded.
        await { image.drawable is BitmapDrawable }
        assertEquals("Viral Load (VL)", find<TextView>(R.id.parent_fragment_title).text.toString())
        // The image is laid out to the full width of the root layout, with a non-zero height.
        assertEquals(find<View>(R.id.rootLayout).width, image.width)
        assertTrue(image.height > 0)
        find<View>(R.id.back_button).performClick()
        await { termShown() == "Viral Load (VL)" }

        // Opening drug 1 switches to the Drugs tab, so the following lookups pass that tab to
        // `screen`.
        activity.openDrug(1)
        await { screen(Tabs.DRUGS).find<RecyclerView>(R.id.imagesRecycler).childCount > 0 }
        screen(Tabs.DRUGS).find<RecyclerView>(R.id.imagesRecycler).getChildAt(0).performClick()
        await { screen(Tabs.DRUGS) is ImageFragment }
        assertEquals("Dolutegravir", screen(Tabs.DRUGS).find<TextView>(R.id.parent_fragment_title).text.toString())
        screen(Tabs.DRUGS).find<View>(R.id.back_button).performClick()
        await { screen(Tabs.DRUGS) is DrugDetailFragment }
    }
}
