package com.britevo.aidsinfoapp

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.britevo.aidsinfoapp.host.ContentApiServer
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.splash.SplashScreenActivity
import java.security.Permission
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does, against the content API stand-in, for tests of whole jobs:
 * SplashScreenActivity → MainActivity, the caching chain that MainActivity enqueues run to its end,
 * tab switching and the screen shown in a tab. Use with @RunWith(AppTestRunner::class):
 * [startServer] in @BeforeClass (before Robolectric creates the application, which reads the base
 * URLs), [tearDown] in @After, [stopServer] in @AfterClass.
 */
object AppHarness {

    /** The stand-in; tests may change its answers through its hooks (answers, failWithStatus, gate). */
    val server by lazy { ContentApiServer() }

    /** Starts the stand-in and points both base URLs (Koin properties) at it; returns its URL. */
    fun startServer(): String = server.start().also { pointBaseUrlsAt(it) }

    fun pointBaseUrlsAt(url: String) {
        System.setProperty("BASIC_URL", url)
        System.setProperty("OLD_API_BASIC_URL", url)
    }

    fun stopServer() {
        server.stop()
        System.clearProperty("BASIC_URL")
        System.clearProperty("OLD_API_BASIC_URL")
    }

    /** The app's logging interceptor writes every call to java.util.logging here: warnings only. */
    private val okHttpLogger = Logger.getLogger(OkHttpClient::class.java.name).apply { level = Level.WARNING }

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** Activities launched in this test, destroyed by [tearDown] so no coroutine of theirs lives on. */
    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * Launches the launcher activity, waits out its delay and starts the MainActivity it asked for,
     * resumed and visible. The version check and the chain run from there (see [runChain]).
     */
    fun launch(): MainActivity {
        // An earlier test class may have left its WorkManager behind.
        resetWorkManager()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { launched += it }
        // The splash's delay may run on kotlinx's default delay thread, which reads the looper's
        // clock: move the clock on and give that thread real time until the intent is out.
        var intent: Intent? = null
        waitFor {
            idle(Duration.ofMillis(100))
            intent = shadowOf(splash.get()).nextStartedActivity
            intent != null
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }
        idle()
        return main.get()
    }

    /** Recreates [activity] as a rotation does (state saved, a new instance restored from it). */
    fun recreate(activity: MainActivity): MainActivity =
        launched.first { it.get() === activity }.recreate().get() as MainActivity

    /** Launches and runs the caching chain to its end; returns the MainActivity. */
    fun launchAndSync(): MainActivity = launch().also { runChain(it) }

    /**
     * Idles the main looper (LiveData observers, coroutines on Main, WorkManager's main-thread
     * callbacks) while WorkManager's executor runs the workers, until every step of the unique
     * work "cache" has finished. Fails after [timeoutSeconds].
     */
    fun runChain(activity: MainActivity, timeoutSeconds: Long = 90): List<WorkInfo> {
        val workManager = WorkManager.getInstance(activity)
        val end = System.currentTimeMillis() + timeoutSeconds * 1000
        while (true) {
            idle()
            val infos = workManager.getWorkInfosForUniqueWork("cache").get()
            if (infos.isNotEmpty() && infos.all { it.state.isFinished }) {
                idle()
                return infos
            }
            check(System.currentTimeMillis() < end) { "caching chain not finished: ${infos.map { it.state }}" }
            Thread.sleep(20)
        }
    }

    /** Waits (real time) until [condition] holds, idling the main looper in between. */
    fun waitFor(timeoutSeconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutSeconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in ${timeoutSeconds}s" }
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /** Runs what is due on the main looper, after moving its clock on by [by] (e.g. for delays). */
    fun idle(by: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(by)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs [action], which is to end the app: Runtime.exit would end the test JVM, so the call is
     * recorded and refused instead. Returns the exit status asked for.
     */
    fun exitStatusOf(action: () -> Unit): Int? {
        var exitStatus: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        try {
            try { action() } catch (e: SecurityException) { }
            waitFor { exitStatus != null }
        } finally {
            System.setSecurityManager(null)
        }
        return exitStatus
    }

    /** Selects a tab through the bottom navigation, as a tap does. */
    fun openTab(activity: MainActivity, tab: Tabs) {
        activity.binding!!.bottomNavigation.selectedItemId = tab.value
        idle()
    }

    /** The tab's base fragment (the pager's page, tagged "f" + position by FragmentStateAdapter). */
    fun tabFragment(activity: MainActivity, tab: Tabs): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f${tab.index}")
            ?: error("no page for $tab")

    /** The destination fragment currently shown by the tab's NavHost. */
    fun currentFragment(activity: MainActivity, tab: Tabs): Fragment? =
        tabFragment(activity, tab).childFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * After each test: activities destroyed, WorkManager's work cancelled, the shared thread pool
     * wound down, WorkManager's statics cleared and Koin stopped.
     */
    fun tearDown() {
        launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        launched.clear()
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        } catch (e: Exception) {
            // WorkManager was never initialised in this test
        }
        GlobalContext.getOrNull()?.getOrNull<ThreadPoolExecutor>()?.apply {
            shutdown()
            awaitTermination(5, TimeUnit.SECONDS)
        }
        resetWorkManager()
        stopKoin()
        // MainActivity installs a process-wide handler that holds on to its views.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * WorkManager's instance, the delegate initialize() also sets, and its constraint trackers are
     * statics that outlive a test's application; cleared, WorkManager initialises again from the
     * current ClinicInfoApplication.
     */
    private fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
