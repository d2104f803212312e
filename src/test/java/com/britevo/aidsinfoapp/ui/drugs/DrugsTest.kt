package com.britevo.aidsinfoapp.ui.drugs

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuLayoutBinding
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.databinding.ClinicalTrialFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.ClinicalTrialRecyclerFragmentBinding
import com.britevo.aidsinfoapp.databinding.DrugDetailFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.DrugDetailWebViewFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.DrugInformationFragmentBinding
import com.britevo.aidsinfoapp.databinding.DrugsFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.FdaLabelFragmentBinding
import com.britevo.aidsinfoapp.databinding.FilterBottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.databinding.FilterItemLayoutBinding
import com.britevo.aidsinfoapp.databinding.PatientInformationFragmentBinding
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragment
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugDetailWebViewFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials.ClinicalTrialFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrialsRecycler.ClinicalTrialRecycleFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu.DrugDetailJumpMenuDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksFragment
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.image.ImageFragment
import com.britevo.aidsinfoapp.ui.other.settings.SettingsFragment
import com.britevo.aidsinfoapp.ui.other.sort.SortBottomSheetDialog
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials.ClinicalTrialDialog
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.utils.AppLanguage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource

/**
 * The drugs jobs from the app's start against the content stand-in (3 drugs: Dolutegravir,
 * Islatravir (investigational, no FDA labels), Tenofovir Disoproxil Fumarate): list, search,
 * filter, sort; detail with its tabs, reader, jump menu, sound and deep link; clinical trials.
 * On a tall screen, so the lists lay out all their rows.
 */
@Config(qualifiers = "h2000dp")
@RunWith(AppTestRunner::class)
class DrugsTest {
    companion object {
        private lateinit var baseUrl: String
        /**
         * Started once for the class; baseUrl is kept to build the image and audio URLs the
         * screens are expected to use.
         */
        @BeforeClass @JvmStatic fun startServer() { baseUrl = AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test launches the app afresh, waits for its sync and opens the drugs tab.
     */
    @Before fun start() {
        activity = AppHarness.launchAndSync()
        AppHarness.openTab(activity, Tabs.DRUGS)
    }

    @After fun tearDown() = AppHarness.tearDown()

    /**
     * The fragment now shown in the drugs tab; the !! fails if there is none.
     */
    private fun screen() = AppHarness.currentFragment(activity, Tabs.DRUGS)!!
    /**
     * A bind fails when the current screen lacks the views, which eventually retries until the
     * screen has changed.
     */
    private fun list() = DrugsFragmentLayoutBinding.bind(screen().view!!)
    private fun detail() = DrugDetailFragmentLayoutBinding.bind(screen().view!!)
    private fun reader() = DrugDetailWebViewFragmentLayoutBinding.bind(screen().view!!)
    /**
     * "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives a page while item
     * ids equal positions.
     */
    private fun page(index: Int) = screen().childFragmentManager.findFragmentByTag("f$index")!!.view!!
    /**
     * The fragment added last to the activity, which is the dialog just shown.
     */
    private fun dialog() = activity.supportFragmentManager.fragments.last()
    /** The view of the bottom sheet of type T once it is shown. */
    private inline fun <reified T : Fragment> sheet(): View {
        lateinit var view: View
        // The cast fails while an older fragment is still last, so it is retried until the sheet
        // is added.
        eventually { view = (dialog() as T).view!! }
        return view
    }

    /**
     * Walks the children in order, so the lists read in screen order; buttons count too, being
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * Only rows that are laid out are children, which is why the screen is tall.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    /**
     * Throws when no row shows the text, so callers retry it inside eventually.
     */
    private fun RecyclerView.row(text: String) = rows().first { text in texts(it) }
    private fun grid() = texts(list().drugsRecycler)
    /**
     * Each call removes the intent it returns; null when nothing else was started.
     */
    private fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Retries [check] while idling the main looper, as the view models work on the IO dispatcher. */
    private fun eventually(check: () -> Unit) {
        // After 30 seconds the last failure is rethrown as the test's failure.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            AppHarness.idle()
            // Throwable, so failed assertions and missing views are retried alike.
            try { return check() } catch (e: Throwable) { if (System.currentTimeMillis() > end) throw e }
            // Gives the IO dispatcher's threads time to make progress between tries.
            Thread.sleep(20)
        }
    }

    /**
     * Idles after the click so that the work it posts runs before the next step.
     */
    private fun tap(view: View) { view.performClick(); AppHarness.idle() }
    /** Taps the row showing [text] once the list (filled asynchronously by ListAdapter) shows it. */
    private fun tapRow(recycler: RecyclerView, text: String) = eventually { tap(recycler.row(text)) }

    @Test
    fun listSearchFilterAndSort() {
        // Letter headers, names, the pictures from the stand-in; the banner link.
        eventually {
            // Each letter group is a letter, a count and the names, e.g. "D", "(1 total)",
            // "Dolutegravir".
            assertEquals(listOf("D", "(1 total)", "Dolutegravir", "I", "(1 total)"), grid().take(5))
            val picture = list().drugsRecycler.row("Dolutegravir").findViewById<ImageView>(R.id.gridImageView)
            // Null means the row has no picture view, which fails like a missing image.
            assertTrue(picture?.drawable is BitmapDrawable)
        }
        tap(list().drugsInfoBanner)
        // The banner opens the URL from the string resource as the started intent's data.
        assertEquals(Uri.parse(app.getString(R.string.warning_banner_drugs_page_link)), nextIntent()!!.data)

        // The search box, the voice button through the speech recognizer, clearing.
        val search = list().includeSearchToolbar.searchText
        // Upper case, so the match must ignore case.
        search.setText("TENO")
        eventually { assertEquals(listOf("T", "(1 total)", "Tenofovir Disoproxil Fumarate"), grid()) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(list().includeSearchToolbar.searchVoiceButton)
        // The recognizer the tap created; it delivers "islatravir" as the spoken text.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("islatravir"))
        })
        eventually { assertEquals(listOf("I", "(1 total)", "Islatravir"), grid()) }
        search.setText("")
        // Three drugs, each under its own letter with its count: 3 texts each, 9 in all.
        eventually { assertEquals(3 * 3, grid().size) }

        // Type "Investigational" off, all classes off by "Select all", then INSTI on.
        tap(list().includeSearchToolbar.filterButton)
        val filter = FilterBottomSheetModalLayoutBinding.bind(sheet<FilterBottomSheetDialog>())
        // Without change animations a tapped row is rebound in place, so row(name) does not find a
        // stale copy.
        filter.recycler.itemAnimator = null
        // Each pair is a row's name and the state its switch must show before it is tapped.
        listOf("Investigational" to true, "Select all" to true, "Integrase Strand Transfer Inhibitor (INSTI)" to false)
            .forEach { (name, checked) ->
                // Each switch is tapped once its row shows the state of the previous change.
                eventually {
                    val switch = FilterItemLayoutBinding.bind(filter.recycler.row(name)).switchCompat
                    assertEquals(checked, switch.isChecked)
                    tap(switch)
                }
            }
        assertTrue(texts(filter.recycler).containsAll(listOf("Drug type", "Drug class", "Condition", "HIV")))
        tap(filter.title.save)
        // After the filter only Dolutegravir is left.
        eventually { assertEquals(listOf("D", "(1 total)", "Dolutegravir"), grid()) }

        // By update date (oldest first under one header), then one letter.
        tap(list().includeSortByParameter.rootLayout)
        tapRow(BottomSheetModalLayoutBinding.bind(sheet<SortBottomSheetDialog>()).bottomSheetRecycler, "Recently updated")
        eventually {
            // Sorting by date puts the remaining drugs under one "Recently updated" header.
            assertEquals(listOf("Recently updated", "(1 total)", "Dolutegravir"), grid())
        }
        tap(list().includeSortByChar.rootLayout)
        tapRow(BottomSheetModalLayoutBinding.bind(sheet<SortBottomSheetDialog>()).bottomSheetRecycler, "D")
        eventually { assertEquals(listOf("D", "(1 total)", "Dolutegravir"), grid()) }
        // The letter chooser now shows "Go to" with the chosen letter.
        assertEquals(listOf("Go to", "D"), texts(list().includeSortByChar.root))
        // With the sheet closed, Back reaches the list again, whose onBack opens Home.
        activity.onBackPressed()
        AppHarness.idle()
        // Back on the list leads to the Home tab.
        assertEquals(Tabs.HOME.index, activity.binding!!.viewPager.currentItem)
    }

    @Test
    fun detailInformationPatientTopicsAndReader() {
        // A tap in the grid opens the detail: title and the three tabs.
        eventually { tap(list().drugsRecycler.row("Dolutegravir")); assertTrue(screen() is DrugDetailFragment) }
        eventually { assertEquals("Dolutegravir", detail().includeBigToolbar.title.text.toString()) }
        // The tabs in this order; index 2 is the FDA labels tab used below.
        assertEquals(listOf("Drug information", "Patient information", "FDA labels"),
            (0 until detail().tabLayout.tabCount).map { detail().tabLayout.getTabAt(it)!!.text })

        // Titles with descriptions and the image strip; an image opens the viewer.
        eventually {
            val information = DrugInformationFragmentBinding.bind(page(0))
            assertTrue(texts(information.informationRecycler).containsAll(listOf("Brand names", "Tivicay, Tivicay PD")))
            tap(information.imagesRecycler.getChildAt(0))
        }
        eventually { assertTrue(screen() is ImageFragment) }
        // The argument key must stay "imageUrl"; the expected value is the server's URL plus the
        // file path.
        assertEquals(baseUrl + "files/drug-1-structure.png", screen().requireArguments().getString("imageUrl"))
        // Back returns to the detail for the next step.
        activity.onBackPressed()

        // The patient topics; one opens in the reader.
        eventually { detail().tabLayout.getTabAt(1)!!.select(); assertTrue(screen() is DrugDetailFragment) }
        eventually {
            val topics = PatientInformationFragmentBinding.bind(page(1)).patientInfoRecycler
            assertEquals(listOf("What is dolutegravir?", "How should dolutegravir be taken?",
                "What are the possible side effects?"), texts(topics))
            tap(topics.getChildAt(0))
        }

        // The topic as HTML with style.css; links as in the guidelines reader; jump menu.
        eventually { assertTrue(screen() is DrugDetailWebViewFragment) }
        val webView = reader().browserWebView
        eventually {
            val page = shadowOf(webView).lastLoadDataWithBaseURL
            // With the asset folder as base URL the relative "style.css" resolves to the bundled
            // file.
            assertEquals("file:///android_asset/", page.baseUrl)
            assertTrue(page.data.contains("href=\"style.css\"") && page.data.contains("Dolutegravir is a prescription medicine"))
        }
        // Calls the reader's client directly; a link it does not know is opened outside the app.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://unknown.example/page")
        eventually { assertEquals(Uri.parse("https://unknown.example/page"), nextIntent()?.data) }
        tap(reader().noteButton)
        sheet<AddEditNoteFragment>()
        (dialog() as AddEditNoteFragment).dismiss()
        // Saved as the app runs: settings restarts the app when the stored language differs.
        GlobalContext.get().get<PreferencesRepository>().saveSelectedLanguage(AppLanguage.ENGLISH)
        tap(reader().includeSmallToolbar.settingsButton)
        eventually { assertTrue(screen() is SettingsFragment) }
        activity.onBackPressed()
        eventually { assertTrue(screen() is DrugDetailWebViewFragment) }
        // Tapped again until the reloaded drug list lets the menu open.
        eventually { tap(reader().jumpMenuButton); assertTrue(dialog() is DrugDetailJumpMenuDialog) }
        (dialog() as DrugDetailJumpMenuDialog).dismiss()
        // A glossary link opens the term in the glossary tab.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://content.example/glossary/antiretroviral-therapy")
        eventually { assertTrue(AppHarness.currentFragment(activity, Tabs.GLOSSARY) is GlossaryDetailsFragment) }
        // The plus menu opens the bookmarks.
        AppHarness.openTab(activity, Tabs.DRUGS)
        tap(reader().includePlus.plusButton)
        tap(reader().includePlus.bookmarksButton)
        eventually { assertTrue(screen() is BookmarksFragment) }
    }

    @Test
    fun fdaLabelsJumpMenuSoundButtonsAndDeepLink() {
        // The detail by the deep link; sections under the label's sticky header, one opens.
        activity.openDrug(1)
        eventually { assertEquals("Dolutegravir", detail().includeBigToolbar.title.text.toString()) }
        detail().tabLayout.getTabAt(2)!!.select()
        eventually {
            val sections = FdaLabelFragmentBinding.bind(page(2)).fdaLabelRecycler
            assertEquals(listOf("Indications and Usage", "Dosage and Administration", "Contraindications"), texts(sections))
            // The sticky header must be the first item decoration.
            assertTrue(sections.getItemDecorationAt(0) is com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels.StickyHeaderDecoration)
            // The third section, "Contraindications", opens in the reader.
            tap(sections.getChildAt(2))
        }
        eventually { assertTrue(shadowOf(reader().browserWebView).lastLoadDataWithBaseURL.data.contains("dofetilide")) }
        activity.onBackPressed()

        // The sound button streams the drug's audio URL.
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every media player created from here on, so the count below is the players the
        // tap made.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val audio = DataSource.toDataSource(baseUrl + "files/drug-1-en.wav")
        // Robolectric's media player only accepts a data source that has media info; here 1000 ms
        // long and prepared without delay.
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(1000, 0))
        // Retried until the tap has created exactly one player.
        eventually { tap(detail().includeBigToolbar.toolbarSoundIcon); assertEquals(1, players.size) }
        assertEquals(audio, players[0].dataSource)
        // STARTED shows the player was prepared and playing began.
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)

        // The detail's buttons: star, add alert, note.
        tap(detail().includeBigToolbar.toolbarStarIcon)
        eventually { assertTrue((screen() as DrugDetailFragment).viewModel.isFavoriteFlow.value) }
        tap(detail().addAlertButton)
        sheet<AlertsBottomSheetDialog>()
        (dialog() as AlertsBottomSheetDialog).dismiss()
        tap(detail().noteButton)
        sheet<AddEditNoteFragment>()
        (dialog() as AddEditNoteFragment).dismiss()

        // The jump menu lists every drug under letters, searches, opens the one tapped.
        eventually { tap(detail().jumpMenu); assertTrue(dialog() is DrugDetailJumpMenuDialog) }
        val menu = BottomSheetJumpMenuLayoutBinding.bind(sheet<DrugDetailJumpMenuDialog>())
        // Only the first letter group is compared.
        eventually { assertEquals(listOf("D", "(1 total)", "Dolutegravir"), texts(menu.jumpMenuRecyclerView).take(3)) }
        // Lower case, so the menu's search must ignore case too.
        menu.searchSmallToolbar.searchSmallText.setText("isla")
        eventually { assertEquals(listOf("I", "(1 total)", "Islatravir"), texts(menu.jumpMenuRecyclerView).take(3)) }
        tapRow(menu.jumpMenuRecyclerView, "Islatravir")
        eventually { assertEquals("Islatravir", detail().includeBigToolbar.title.text.toString()) }
        // A drug without labels says so.
        detail().tabLayout.getTabAt(2)!!.select()
        // Islatravir has no labels, so the page shows the empty text.
        eventually { assertEquals(app.getString(R.string.drug_detail_no_fda), FdaLabelFragmentBinding.bind(page(2)).fdaEmptyPageTextView.text.toString()) }
    }

    @Test
    fun clinicalTrialsSearchAndResults() {
        // From the detail's trials button: status, state (which sets the USA), city, Search.
        activity.openDrug(1)
        eventually { tap(detail().trialButton); assertTrue(screen() is ClinicalTrialFragment) }
        val form = ClinicalTrialFragmentLayoutBinding.bind(screen().view!!)
        // The country shows once both lists are loaded (states first).
        eventually { assertEquals("All", form.locationIncludeSearch.buttonCountry.text.toString()) }
        // The state starts at its default.
        assertEquals("All states", form.locationIncludeSearch.buttonState.text.toString())
        tap(form.selectTypeInclude.clinicalTrialStatusOption2)
        tap(form.locationIncludeSearch.buttonState)
        // Picking a state also sets the country, as the next check shows.
        tapRow(BottomSheetModalLayoutBinding.bind(sheet<ClinicalTrialDialog>()).bottomSheetRecycler, "California")
        eventually { assertEquals("United States", form.locationIncludeSearch.buttonCountry.text.toString()) }
        form.locationIncludeSearch.searchText.setText("San Francisco")
        tap(form.buttonContinue)

        // The count header and the stand-in's trial; a tap opens its URL.
        eventually { assertTrue(screen() is ClinicalTrialRecycleFragment) }
        val results = ClinicalTrialRecyclerFragmentBinding.bind(screen().view!!).clinicalTrialRecycler
        eventually {
            // The header holds the count, the city and the chosen status.
            assertEquals(listOf("1 studies found near San Francisco, Only studies seeking participants",
                "Dolutegravir-Based Regimen in Adults Starting HIV Treatment"), texts(results).take(2))
        }
        tap(results.getChildAt(1))
        // Tapping a trial opens its study URL.
        assertEquals(Uri.parse("https://clinicaltrials.example/study/NCT90000001"), nextIntent()!!.data)

        // Its only trial in Brazil seeks no participants: the results say so.
        tap(ClinicalTrialRecyclerFragmentBinding.bind(screen().view!!).includeSmallToolbar.backButton)
        eventually { assertTrue(screen() is ClinicalTrialFragment) }
        ClinicalTrialFragmentLayoutBinding.bind(screen().view!!).apply {
            tap(locationIncludeSearch.buttonCountry)
            tapRow(BottomSheetModalLayoutBinding.bind(sheet<ClinicalTrialDialog>()).bottomSheetRecycler, "Brazil")
            // Choosing a country resets the state to "All states".
            eventually { assertEquals("All states", locationIncludeSearch.buttonState.text.toString()) }
            tap(buttonContinue)
        }
        eventually {
            val noResults = ClinicalTrialRecyclerFragmentBinding.bind(screen().view!!).clinicalTrialRecycler
            // The only text left is the no-results message.
            assertEquals(listOf(app.getString(R.string.error_no_results)), texts(noResults))
        }
    }
}
