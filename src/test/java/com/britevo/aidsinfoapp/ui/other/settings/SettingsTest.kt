package com.britevo.aidsinfoapp.ui.other.settings

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.BuildConfig
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao
import com.britevo.aidsinfoapp.ui.home.homeAll.HomeFragment
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.splash.SplashScreenActivity
import com.britevo.aidsinfoapp.utils.AppLanguage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings reached from the app's start: the screen and back, the tracking consents,
 * the privacy policy, sharing the app, the version, and the language with its restart.
 */
@RunWith(AppTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() = AppHarness.tearDown()

    private fun MainActivity.click(id: Int) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here. Idling then lets the click's effects settle before the next step.
        assertTrue(findViewById<View>(id)!!.performClick())
        AppHarness.idle()
    }

    /** The settings icon of the Home screen opens settings in the Home tab. */
    private fun MainActivity.openSettings(): SettingsFragment {
        click(R.id.home_settings)
        return AppHarness.currentFragment(this, Tabs.HOME) as SettingsFragment
    }

    /**
     * Polls row 0 of PRIVACY_POLICY until done accepts it; done gets null while that row does not
     * exist yet.
     */
    private fun awaitPolicy(done: (PrivacyPolicy?) -> Boolean) {
        val dao = GlobalContext.get().get<PrivacyPolicyDao>()
        AppHarness.waitFor { done(runBlocking { dao.getByIdSuspend(0) }) }
    }

    /**
     * Collects the text of every TextView under this view, depth first; views that are neither a
     * TextView nor a group add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun settingsStoreConsentsOpenPolicyShareAndShowVersion() {
        val main = AppHarness.launchAndSync()
        assertTrue(main.openSettings().isResumed)
        // The version line is formatted from the build's name and code, the code passed as a
        // string.
        val version = main.getString(R.string.title_app_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toString())
        assertEquals(version, main.findViewById<TextView>(R.id.appVersionTextView)!!.text.toString())

        // Each consent lands in row 0 of PRIVACY_POLICY (one tap at a time, as a user makes them);
        // a switch reports through its checked-change listener, not a click listener.
        main.findViewById<View>(R.id.use_tracking_switch)!!.performClick()
        // Waiting for each write before the next tap keeps the taps one at a time.
        awaitPolicy { it?.allowGoogleTracking == true }
        main.findViewById<View>(R.id.bug_tracking_switch)!!.performClick()
        // Both flags are checked, so the second write must not undo the first.
        awaitPolicy { it?.allowGoogleTracking == true && it.allowBugTracking == true }
        main.click(R.id.backButton)
        assertTrue(AppHarness.currentFragment(main, Tabs.HOME) is HomeFragment)
        // Shown again on return.
        main.openSettings()
        AppHarness.waitFor {
            listOf(R.id.use_tracking_switch, R.id.bug_tracking_switch).all { main.findViewById<CompoundButton>(it)!!.isChecked }
        }

        main.click(R.id.settings_privacy_policy_overlay)
        assertEquals(AppLanguage.ENGLISH.policy, shadowOf(app).nextStartedActivity.dataString)
        val message = main.getString(R.string.settings_share_message_text)
        val link = "https://play.google.com/store/apps/details?id=com.britevo.aidsinfoapp"
        // The share card shows (under the other two) above the bottom navigation; a tap on its
        // header row expands it, then its buttons are on screen to tap.
        val navTop = IntArray(2).also { main.findViewById<View>(R.id.bottomNavigation)!!.getLocationInWindow(it) }[1]
        // True only if some of the view is drawn and it ends at or above the top of the bottom
        // navigation; a view hidden behind the navigation fails.
        fun onScreen(id: Int) = Rect().let { main.findViewById<View>(id)!!.getGlobalVisibleRect(it) && !it.isEmpty && it.bottom <= navTop }
        assertTrue(onScreen(R.id.settings_share_app_expandable) && onScreen(R.id.share_app_expandable_container))
        main.click(R.id.share_app_expandable_container)
        // Gives the expansion a second of clock time before its layout is checked.
        AppHarness.idle(Duration.ofSeconds(1))
        assertTrue(onScreen(R.id.share_app_expandable_layout))
        main.click(R.id.settings_facebook_button)
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=$link", shadowOf(app).nextStartedActivity.dataString)
        main.click(R.id.settings_twitter_button)
        // The expected address carries the message and link as they are, with no URL encoding.
        assertEquals("https://twitter.com/intent/tweet?text=$message&url=$link", shadowOf(app).nextStartedActivity.dataString)
        main.click(R.id.settings_email_us_button)
        assertEquals("mailto:?subject=BriteVo&body=$message", shadowOf(app).nextStartedActivity.dataString)

        // The system back leaves settings as its back button does.
        main.onBackPressed()
        AppHarness.idle()
        assertTrue(AppHarness.currentFragment(main, Tabs.HOME) is HomeFragment)
    }

    @Test
    fun spanishIsSavedAndTheAppRestartsWithSpanishContent() {
        val main = AppHarness.launchAndSync()
        main.openSettings()
        // The restart ends the process.
        assertEquals(0, AppHarness.exitStatusOf { main.click(R.id.use_tracking_language_spanish) })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.spanish_language_warning)!!.visibility)
        val preferences = app.getSharedPreferences("com.britevo.aidsinfoapp_preferences", Context.MODE_PRIVATE)
        assertEquals(AppLanguage.SPANISH.key, preferences.getString("SELECTED_LANGUAGE", null))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK must be set, so the restart replaces the old task rather than stacking on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // Started again, the app runs in Spanish and its tabs show the Spanish content stored.
        val restarted = AppHarness.launchAndSync()
        // The language key doubles as the locale's language code.
        assertEquals(AppLanguage.SPANISH.key, restarted.resources.configuration.locales[0].language)
        AppHarness.openTab(restarted, Tabs.GLOSSARY)
        val glossary = { AppHarness.currentFragment(restarted, Tabs.GLOSSARY)!!.requireView().texts() }
        AppHarness.waitFor { "Terapia antirretroviral (TAR)" in glossary() }
        // The English term must be gone as well, not just the Spanish one present.
        assertFalse("Antiretroviral Therapy (ART)" in glossary())
        // Settings show Spanish as chosen (without another restart) and open the Spanish policy.
        AppHarness.openTab(restarted, Tabs.HOME)
        restarted.openSettings()
        // Visible right after launch, so the choice is read back from storage.
        assertEquals(View.VISIBLE, restarted.findViewById<View>(R.id.spanish_language_warning)!!.visibility)
        restarted.click(R.id.settings_privacy_policy_overlay)
        assertEquals(AppLanguage.SPANISH.policy, shadowOf(app).nextStartedActivity.dataString)
    }
}
