package com.britevo.aidsinfoapp.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials.ClinicalTrialDialog
import com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu.DrugDetailJumpMenuDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossaryFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortingModel
import com.britevo.aidsinfoapp.ui.glossaries.glossariesJumpMenu.GlossaryJumpMenuDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsDownload.BookPartDownloadDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsJumpMenu.BookPartJumpMenuDialog
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesFragment
import com.britevo.aidsinfoapp.ui.home.baseHome.BaseHomeFragment
import com.britevo.aidsinfoapp.ui.home.homeAll.HomeFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsRingtoneDialog
import com.britevo.aidsinfoapp.ui.other.alerts.SelectDrugForAlertDialog
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatModeBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.sort.SortBottomSheetDialog
import com.britevo.aidsinfoapp.utils.AppLanguage
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app started as Android starts it: the launcher SplashScreenActivity opens MainActivity, whose
 * bottom navigation brings up each tab's start screen.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    /**
     * Runs after every test so launched activities, WorkManager work, the Koin thread pool and
     * Koin itself do not leak into the next test.
     */
    @After fun tearDown() = AppHarness.tearDown()

    /**
     * Moves the main looper's clock on by a second as well as running what is due, so delays
     * posted by the screens fire. AppHarness.idle with no argument only runs work that is already
     * due.
     */
    private fun idle() = AppHarness.idle(Duration.ofSeconds(1))

    /** The tab's NavHost shows its start screen, resumed, on the selected pager page. */
    private fun assertTab(main: MainActivity, tab: MainActivity.Companion.Tabs, base: Fragment, start: Class<*>) {
        // Idles first so the tab switch's fragment transactions and navigation have settled before
        // any state is read.
        idle()
        assertEquals(tab.value, main.binding?.bottomNavigation?.selectedItemId)
        assertEquals(tab.index, main.binding?.viewPager?.currentItem)
        // single() fails if the tab's base fragment holds nothing yet or holds anything besides
        // one NavHostFragment.
        val host = base.childFragmentManager.fragments.single() as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        // Comparing with the graph's start destination checks that the tab is at its root, not on
        // a screen left on its back stack.
        assertEquals(host.navController.graph.startDestination, host.navController.currentDestination?.id)
        assertTrue("$screen is not ${start.simpleName}", start.isInstance(screen))
        // A fragment can be resumed while its view is detached, for example on a pager page that
        // is off screen. Both conditions together mean the screen is really showing.
        assertTrue(screen!!.isResumed && screen.view?.isAttachedToWindow == true)
    }

    /**
     * performClick returns true only when a click listener ran, so this also fails if the item has
     * no listener.
     */
    private fun MainActivity.click(id: Int) = assertTrue(findViewById<View>(id)!!.performClick())

    @Test
    fun splashOpensMainAndBottomNavigationReachesEachTab() {
        // Splash waits its 500 ms, then hands over to MainActivity.
        val main = AppHarness.launch()
        // MainActivity was built from the intent the splash started, so its component names
        // MainActivity.
        assertEquals(MainActivity::class.java.name, main.intent.component?.className)
        assertEquals(View.VISIBLE, main.binding?.bottomNavigation?.visibility)
        assertEquals(4, main.binding?.bottomNavigation?.menu?.size())
        // The home base fragment is found by type among the activity's fragments, and single()
        // also proves that only one was created.
        val home = main.supportFragmentManager.fragments.filterIsInstance<BaseHomeFragment>().single()
        assertTab(main, MainActivity.Companion.Tabs.HOME, home, HomeFragment::class.java)

        // The ids are the bottom-navigation menu items, so each click goes through the same path
        // as a tap.
        main.click(R.id.guidelines_page)
        assertTab(main, MainActivity.Companion.Tabs.GUIDELINES, main.baseGuidelineFragment, GuidelinesFragment::class.java)
        main.click(R.id.drugs_page)
        assertTab(main, MainActivity.Companion.Tabs.DRUGS, main.baseDrugsFragment, DrugsFragment::class.java)
        main.click(R.id.glossary_page)
        assertTab(main, MainActivity.Companion.Tabs.GLOSSARY, main.baseGlossaryFragment, GlossaryFragment::class.java)
        // The check reuses the Home instance found before switching away, so it holds only if
        // Home's page was kept and not replaced.
        main.click(R.id.home_page)
        assertTab(main, MainActivity.Companion.Tabs.HOME, home, HomeFragment::class.java)
    }

    @Test
    fun sheetsOpenWhenTheActivityIsRecreatedCloseAndATabStillOpens() {
        // Syncs first so the screens under the sheets have cached data.
        val main = AppHarness.launchAndSync()
        val sort = DrugsSortingModel("A-Z", "", DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET)
        val featured = GlossarySortingModel("Featured terms", GlossarySortingModel.GlossarySortingCriteria.BY_FEATURED)
        // Each dialog gets minimal arguments and empty callbacks and is shown in the activity's
        // fragment manager, tagged with its class name.
        listOf(
            AlertsRingtoneDialog("") {}, SelectDrugForAlertDialog("", emptyList()) {},
            AlertsBottomSheetDialog(1, "Dolutegravir", "", emptyList()) {}, RepeatModeBottomSheetDialog(emptyList(), "1") {},
            FilterBottomSheetDialog(AppLanguage.ENGLISH, emptyList()) {}, ClinicalTrialDialog(emptyList(), "") {},
            BookPartDownloadDialog { _, _ -> }, BookPartJumpMenuDialog(emptyList(), "", {}, {}),
            GlossarySortDialog(listOf(featured), featured) {}, GlossaryJumpMenuDialog(emptyList(), "", {}, {}),
            DrugDetailJumpMenuDialog(AppLanguage.ENGLISH, emptyList(), 1, {}, {}),
            SortBottomSheetDialog(listOf(sort), sort, DrugsFragment.Companion.SortDialogType.SORT_BY) {},
            AddEditNoteFragment("Dolutegravir", 1, entityType = EntityType.DRUG, isBrief = 0, closed = {}),
        ).forEach { it.show(main.supportFragmentManager, it.javaClass.simpleName) }
        // Lets every sheet create and attach its view before the recreate.
        idle()

        // Rotation: the system recreates each sheet, which has lost its screen's data and closes.
        val restored = AppHarness.recreate(main)
        // The restored activity is a new instance whose fragment manager rebuilds the shown
        // dialogs from saved state. This idle lets them run and close.
        idle()
        // Only BaseBottomSheetDialogFragment instances are checked, and none may survive the
        // restore.
        assertTrue(restored.supportFragmentManager.fragments.none { it is BaseBottomSheetDialogFragment })
        // From here on, clicks and lookups must use restored, because main belongs to the
        // destroyed activity.
        restored.click(R.id.glossary_page)
        idle()
        val glossary = AppHarness.currentFragment(restored, MainActivity.Companion.Tabs.GLOSSARY)
        assertTrue(glossary is GlossaryFragment && glossary.isResumed)
    }
}
