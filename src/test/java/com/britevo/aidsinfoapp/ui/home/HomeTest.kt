/*
 * Clicks views on the launched main activity's Home tab and checks where each click leads. Three
 * cards move the view pager to their tab, four buttons start a view intent for a fixed URL, and
 * the settings icon puts a settings fragment in the Home tab. One server runs for the whole class,
 * and the harness is torn down after each test.
 */
package com.britevo.aidsinfoapp.ui.home

import android.content.Intent
import android.view.View
import com.britevo.aidsinfoapp.AppHarness
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.host.AppTestRunner
import com.britevo.aidsinfoapp.ui.main.MainActivity.Companion.Tabs
import com.britevo.aidsinfoapp.ui.other.settings.SettingsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home screen's cards, settings icon, contact buttons and banner link. */
@RunWith(AppTestRunner::class)
class HomeTest {
    /**
     * The server starts once per class rather than once per test, so every test in the class
     * shares it.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() { AppHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }

    @After fun tearDown() = AppHarness.tearDown()

    @Test
    fun cardsOpenTabsAndButtonsOpenUrlsAndSettings() {
        val activity = AppHarness.launchAndSync()
        val app = shadowOf(activity.application)
        // Back right after the start reaches Home, whose onBack ends the app.
        assertEquals(0, AppHarness.exitStatusOf { activity.onBackPressed() })
        // Home is reopened before each click because a card click moves the pager away from it.
        // Idling afterwards lets the click's effects settle before the asserts.
        fun click(id: Int) {
            AppHarness.openTab(activity, Tabs.HOME)
            AppHarness.currentFragment(activity, Tabs.HOME)!!.requireView().findViewById<View>(id)!!.performClick()
            AppHarness.idle()
        }
        mapOf(R.id.home_guidelines_overlay to Tabs.GUIDELINES, R.id.home_drug_database_overlay to Tabs.DRUGS,
            R.id.home_glossary_overlay to Tabs.GLOSSARY).forEach { (card, tab) ->
            click(card)
            assertEquals(tab.index, activity.binding!!.viewPager.currentItem)
        }
        mapOf(R.id.home_email_us_button to "mailto:contact@example.org", R.id.home_facebook_button to "https://example.org/facebook",
            R.id.home_twitter_button to "https://example.org/twitter", R.id.home_info_banner to "https://example.org/").forEach { (button, url) ->
            click(button)
            // Takes the next recorded started activity from the shadow application, so each
            // button's intent is checked in click order.
            val intent = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        click(R.id.home_settings)
        assertTrue(AppHarness.currentFragment(activity, Tabs.HOME) is SettingsFragment)
    }
}
