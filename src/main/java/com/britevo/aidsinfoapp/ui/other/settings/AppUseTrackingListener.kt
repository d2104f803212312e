/*
 * Declares the callbacks a settings view uses to report tracking switch changes and language
 * picks.
 */
package com.britevo.aidsinfoapp.ui.other.settings

interface AppUseTrackingListener {
    fun onUseTrackingSwitch(isAllowed: Boolean)
    fun onBugTrackingSwitch(isAllowed: Boolean)
    fun onEnglishLanguageSelected()
    fun onSpanishLanguageSelected()
}
