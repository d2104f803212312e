/*
 * Keeps the tab selection in step with the pager. Each time a page is selected, its position is
 * matched against the Tabs indexes and openTab is called with the matching page id.
 */
package com.britevo.aidsinfoapp.ui.main

import androidx.viewpager2.widget.ViewPager2

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.logDebug

class PagerPageChangeCallback(
    private val pager: ViewPager2,
    private val activity: MainActivity
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        pager.logDebug("onPageSelected position: $position", "MainActivity")
        when (position) {
            MainActivity.Companion.Tabs.HOME.index -> activity.openTab(R.id.home_page)
            MainActivity.Companion.Tabs.GUIDELINES.index -> activity.openTab(R.id.guidelines_page)
            MainActivity.Companion.Tabs.DRUGS.index -> activity.openTab(R.id.drugs_page)
            // A position matching none of the four indexes falls through with no call.
            MainActivity.Companion.Tabs.GLOSSARY.index -> activity.openTab(R.id.glossary_page)
        }
    }
}
