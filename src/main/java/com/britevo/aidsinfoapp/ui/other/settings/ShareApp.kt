/*
 * Enumerates the three choices a ShareAppListener receives when sharing.
 */
package com.britevo.aidsinfoapp.ui.other.settings

enum class ShareApp {
    TWITTER, FACEBOOK, EMAIL_US
}
