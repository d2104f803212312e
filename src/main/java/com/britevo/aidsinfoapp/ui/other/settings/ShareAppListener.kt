/*
 * Single callback that is handed one ShareApp target per share request.
 */
package com.britevo.aidsinfoapp.ui.other.settings

interface ShareAppListener {
    fun onShareApp(shareApp: ShareApp)
}
