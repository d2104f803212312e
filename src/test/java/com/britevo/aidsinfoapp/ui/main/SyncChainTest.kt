package com.britevo.aidsinfoapp.ui.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.UpdateType
import com.britevo.aidsinfoapp.repositories.room.ClinicInfoDataBase
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewFragment
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.workmanagers.CacheLinksWorkManager
import com.britevo.aidsinfoapp.workmanagers.ReloadAlertsWorkManager
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The version check and the caching chain that MainActivity starts, against the content API
 * stand-in: tables filled, progress overlay, full-cache button, failing step, update dialogs,
 * bundled-file fallback, alert-reload trigger and the internal deep links.
 */
@RunWith(AppTestRunner::class)
class SyncChainTest {

    /**
     * The class-level start and stop match AppStartTest, since the application reads the base URLs
     * once when it is created.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { AppHarness.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = AppHarness.stopServer()
    }

    /**
     * The same object serves every test, so a hook set here stays in force until tearDown clears
     * it.
     */
    private val server = AppHarness.server

    @After
    fun tearDown() {
        server.gate?.complete(null)
        server.gate = null
        server.failWithStatus = 0
        server.answers.clear()
        AppHarness.tearDown()
    }

    /**
     * The table name is pasted into the SQL, so a caller can append a WHERE clause to count only
     * matching rows, as the sectionFullText check does.
     */
    private fun count(table: String): Int =
        GlobalContext.get().get<ClinicInfoDataBase>().openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Looks up Material's snackbar text view anywhere in the window. null means no snackbar is
     * showing.
     */
    private fun snackbarText(activity: Activity): String? = activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Waits until the newest dialog is showing, then casts it. The cast fails with a
     * ClassCastException if that dialog is not an AlertDialog.
     */
    private fun updateDialog(): AlertDialog {
        AppHarness.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun chainFillsEveryTableFromTheStandInAndFullCacheRunsItAgain() {
        val activity = AppHarness.launch()
        val first = AppHarness.runChain(activity)
        // Fifteen steps of the unique work succeed on a normal run, and the other tests compare
        // against the same count.
        assertEquals(15, first.count { it.state == WorkInfo.State.SUCCEEDED })
        // Both guidelines' book parts (9), drug details in EN+ES, FDA content of drugs 1 and 2.
        mapOf(
            "GuidelineItem" to 2, "GuidelineBookPart" to 9, "GuidelineItemDetails" to 2, "DrugTotal" to 3,
            "DrugsDictionary" to 7, "DrugDetailsDescription" to 6, "GlossaryContent" to 10, "CountriesList" to 7,
            "StatesList" to 52, "Link" to 7, "FdaContentEntity" to 10,
        ).forEach { (table, rows) -> assertEquals(table, rows, count(table)) }
        // Parts with HTML got their plain search text (1002 and 2002 only hold children).
        assertEquals(7, count("GuidelineBookPart WHERE sectionFullText <> ''"))
        // The overlay showed each step (the bar moves only while it is shown) and Final hid it.
        val binding = activity.binding!!
        // The overlay is hidden as INVISIBLE, not GONE. A progress above zero shows that at least
        // one step was counted while the overlay was visible.
        AppHarness.waitFor {
            binding.cachingProgressBar.progress > 0 && binding.cachingProgress.visibility == View.INVISIBLE
        }

        // Keeps the first run's ids so the wait below can tell when the full-cache button has put
        // new work in place of the finished chain.
        val firstIds = first.map { it.id }
        binding.fullCache.performClick()
        AppHarness.waitFor {
            WorkManager.getInstance(activity).getWorkInfosForUniqueWork("cache").get().none { it.id in firstIds }
        }
        // Runs the replacement chain to its end, which must succeed in all 15 steps again.
        val second = AppHarness.runChain(activity)
        assertEquals(15, second.count { it.state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun deepLinksOpenTheirTabAndDestinationAndAnActiveAlertReloadsAlerts() {
        val activity = AppHarness.launch()
        AppHarness.runChain(activity)
        val binding = activity.binding!!

        // openDrug moves the bottom navigation and the pager to the drugs tab and navigates that
        // tab's NavHost to the detail, whose arguments carry the id.
        activity.openDrug(2)
        AppHarness.idle()
        assertEquals(R.id.drugs_page, binding.bottomNavigation.selectedItemId)
        assertEquals(Tabs.DRUGS.index, binding.viewPager.currentItem)
        val drug = AppHarness.currentFragment(activity, Tabs.DRUGS) as DrugDetailFragment
        assertEquals(2, drug.requireArguments().getInt("drugId"))

        activity.openGlossary(12)
        AppHarness.idle()
        assertEquals(Tabs.GLOSSARY.index, binding.viewPager.currentItem)
        val term = AppHarness.currentFragment(activity, Tabs.GLOSSARY) as GlossaryDetailsFragment
        assertEquals(12, term.requireArguments().getInt("glossaryId"))

        activity.openBookPart("1001", true, FromFragment.BookmarksFragment)
        AppHarness.idle()
        assertEquals(Tabs.GUIDELINES.index, binding.viewPager.currentItem)
        val part = AppHarness.currentFragment(activity, Tabs.GUIDELINES) as BookPartWebViewFragment
        assertEquals("1001", part.requireArguments().getString("bookPartId"))

        // An active alert in Room makes MainActivity enqueue the alert reload.
        runBlocking {
            // The alert falls due an hour (3,600,000 ms) from now. The wait below looks for the
            // reload worker by its class-name tag and ends only when one run has succeeded.
            GlobalContext.get().get<DrugAlertDao>().insertSuspend(DrugAlert(
                7L, 1, "Tivicay", "1", System.currentTimeMillis() + 3_600_000, "", "", true, ""))
        }
        val workManager = WorkManager.getInstance(activity)
        AppHarness.waitFor {
            workManager.getWorkInfosByTag(ReloadAlertsWorkManager::class.java.name).get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }

    @Test
    fun hideButtonHidesTheOverlayWhileCachingGoesOn() {
        server.gate = CompletableFuture<Unit>()
        val activity = AppHarness.launch()
        val binding = activity.binding!!
        // Start succeeded and opened the overlay; the content calls wait at the stand-in.
        AppHarness.waitFor { binding.cachingProgress.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.caching_in_progress), binding.cachingText.text.toString())

        // The hide button only hides the overlay. The chain keeps running, as the SUCCEEDED count
        // after the gate opens shows.
        binding.hideLoadBar.performClick()
        AppHarness.idle()
        assertEquals(View.INVISIBLE, binding.cachingProgress.visibility)
        // Releasing the gate lets the held calls answer, so the chain can finish.
        server.gate!!.complete(null)
        val infos = AppHarness.runChain(activity)
        assertEquals(15, infos.count { it.state == WorkInfo.State.SUCCEEDED })
        // Steps counted while hidden never reached the bar.
        assertEquals(0, binding.cachingProgressBar.progress)
    }

    @Test
    fun aFailingStepShowsTheErrorSnackbar() {
        // The links step cannot do its work: WorkManager marks it (and what follows it) FAILED.
        loadKoinModules(module {
            // Overrides the Koin worker factory under CacheLinksWorkManager's qualifier before
            // launch. The replacement Worker always returns failure.
            factory<ListenableWorker>(named<CacheLinksWorkManager>()) { (params: WorkerParameters) ->
                object : Worker(androidContext(), params) {
                    override fun doWork() = Result.failure()
                }
            }
        })
        val activity = AppHarness.launch()
        val infos = AppHarness.runChain(activity)
        // Four FAILED: the links step and the three steps chained after it.
        assertEquals(4, infos.count { it.state == WorkInfo.State.FAILED })
        AppHarness.waitFor { snackbarText(activity) != null }
        assertEquals(activity.getString(R.string.error_data_incorrect), snackbarText(activity))
    }

    @Test
    fun softUpdateAsksAndCachesAfterCancel() {
        server.answers["/api-version"] = """{"ANDROID":{"recommendVersion":31,"minVersion":20}}"""
        val activity = AppHarness.launch()
        val dialog = updateDialog()
        assertEquals(activity.getString(R.string.title_app_version_outdated), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing is enqueued while the dialog waits for an answer. Caching starts only after the
        // negative button.
        assertTrue(WorkManager.getInstance(activity).getWorkInfosForUniqueWork("cache").get().isEmpty())

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val infos = AppHarness.runChain(activity)
        assertEquals(15, infos.count { it.state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun hardUpdateShowsTheDialogStopsCachingAndClosesOnUpdate() {
        // With minVersion raised to the recommended version, the dialog offers no cancel and
        // caching never starts.
        server.answers["/api-version"] = """{"ANDROID":{"recommendVersion":31,"minVersion":31}}"""
        val activity = AppHarness.launch()
        val dialog = updateDialog()
        // isShown is false for a negative button that is hidden.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
        AppHarness.idle()
        assertTrue(WorkManager.getInstance(activity).getWorkInfosForUniqueWork("cache").get().isEmpty())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.idle()
        // The positive button finishes the activity and starts a market intent for the app's own
        // package.
        assertTrue(activity.isFinishing)
        assertEquals("market://details?id=com.britevo.aidsinfoapp",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aVersionCheckThatCannotReachTheServerStillStartsCaching() {
        server.stop()
        try {
            val activity = AppHarness.launch()
            AppHarness.waitFor { activity.binding!!.cachingProgress.visibility == View.VISIBLE }
        } finally {
            AppHarness.startServer()
        }
    }

    @Test
    fun withTheApiUnreachableTheWorkersFallBackToTheBundledFiles() {
        // The version check gets a 503 (the app goes on caching); the content calls wait at the
        // stand-in, which then stops: the first call is cut off, the others find no server.
        server.failWithStatus = 503
        server.gate = CompletableFuture<Unit>()
        val activity = AppHarness.launch()
        AppHarness.waitFor { activity.binding!!.cachingProgress.visibility == View.VISIBLE }
        server.stop()
        val infos = try { AppHarness.runChain(activity) } finally { AppHarness.startServer() }
        // All 15 steps still succeed, so a failed request does not make a step fail when a bundled
        // file stands in.
        assertEquals(15, infos.count { it.state == WorkInfo.State.SUCCEEDED })
        // Only the bundled files can have filled these tables.
        mapOf(
            "GuidelineItem" to 2, "GuidelineBookPart" to 9, "DrugTotal" to 3, "DrugsDictionary" to 7,
            "GlossaryContent" to 10, "CountriesList" to 7, "StatesList" to 52, "DrugDetailsDescription" to 6,
        ).forEach { (table, rows) -> assertEquals(table, rows, count(table)) }
        // The parts under parts came from the file too, so the book-part update counts as done.
        assertTrue(GlobalContext.get().get<PreferencesRepository>().getIsUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS))
    }
}
