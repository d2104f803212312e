package com.britevo.aidsinfoapp.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.host.ContentApiServer
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossaryFragment
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesFragment
import com.britevo.aidsinfoapp.ui.home.baseHome.BaseHomeFragment
import com.britevo.aidsinfoapp.ui.home.homeAll.HomeFragment
import com.britevo.aidsinfoapp.ui.splash.SplashScreenActivity
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started as Android starts it: the launcher SplashScreenActivity opens MainActivity, whose
 * bottom navigation and Home cards each bring up a tab's start screen.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: ContentApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentApiServer()
            val url = server.start()
            System.setProperty("BASIC_URL", url)
            System.setProperty("OLD_API_BASIC_URL", url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("BASIC_URL")
            System.clearProperty("OLD_API_BASIC_URL")
        }
    }

    @Before
    fun setUp() = resetWorkManager()

    @After
    fun tearDown() {
        // The version check starts the caching chain: cancel it and let the workers wind down
        // before the next test's application, Koin and WorkManager replace these.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        val executor = GlobalContext.get().get<ThreadPoolExecutor>()
        repeat(100) { if (executor.activeCount > 0) Thread.sleep(20) }
        idle()
        resetWorkManager()
        stopKoin()
    }

    /**
     * WorkManager and its constraint trackers live in statics that outlive a test's application;
     * cleared, WorkManager initialises again from the current ClinicInfoApplication.
     */
    private fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Splash waits its 500 ms, then hands over to MainActivity and finishes. */
    private fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // launchWhenResumed's delay runs on the coroutines' own timer (real time), not the looper's.
        var next: Intent? = null
        repeat(100) { if (next == null) { Thread.sleep(20); idle(100); next = shadowOf(splash).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    /** The tab's NavHost shows its start screen, resumed, on the selected pager page. */
    private fun assertTab(main: MainActivity, tab: MainActivity.Companion.Tabs, base: Fragment, start: Class<*>) {
        idle()
        assertEquals(tab.value, main.binding?.bottomNavigation?.selectedItemId)
        assertEquals(tab.index, main.binding?.viewPager?.currentItem)
        val host = base.childFragmentManager.fragments.single() as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertEquals(host.navController.graph.startDestination, host.navController.currentDestination?.id)
        assertTrue("$screen is not ${start.simpleName}", start.isInstance(screen))
        assertTrue(screen!!.isResumed && screen.view?.isAttachedToWindow == true)
    }

    private fun MainActivity.click(id: Int) = assertTrue(findViewById<View>(id)!!.performClick())

    @Test
    fun splashOpensMainAndBottomNavigationReachesEachTab() {
        val main = startApp()
        assertEquals(View.VISIBLE, main.binding?.bottomNavigation?.visibility)
        assertEquals(4, main.binding?.bottomNavigation?.menu?.size())
        val home = main.supportFragmentManager.fragments.filterIsInstance<BaseHomeFragment>().single()
        assertTab(main, MainActivity.Companion.Tabs.HOME, home, HomeFragment::class.java)

        main.click(R.id.guidelines_page)
        assertTab(main, MainActivity.Companion.Tabs.GUIDELINES, main.baseGuidelineFragment, GuidelinesFragment::class.java)
        main.click(R.id.drugs_page)
        assertTab(main, MainActivity.Companion.Tabs.DRUGS, main.baseDrugsFragment, DrugsFragment::class.java)
        main.click(R.id.glossary_page)
        assertTab(main, MainActivity.Companion.Tabs.GLOSSARY, main.baseGlossaryFragment, GlossaryFragment::class.java)
        main.click(R.id.home_page)
        assertTab(main, MainActivity.Companion.Tabs.HOME, home, HomeFragment::class.java)
    }

    @Test
    fun homeCardsOpenTheirTabs() {
        val main = startApp()
        main.click(R.id.home_guidelines_overlay)
        assertTab(main, MainActivity.Companion.Tabs.GUIDELINES, main.baseGuidelineFragment, GuidelinesFragment::class.java)
        main.click(R.id.home_page)
        idle()
        main.click(R.id.home_drug_database_overlay)
        assertTab(main, MainActivity.Companion.Tabs.DRUGS, main.baseDrugsFragment, DrugsFragment::class.java)
        main.click(R.id.home_page)
        idle()
        main.click(R.id.home_glossary_overlay)
        assertTab(main, MainActivity.Companion.Tabs.GLOSSARY, main.baseGlossaryFragment, GlossaryFragment::class.java)
    }
}
