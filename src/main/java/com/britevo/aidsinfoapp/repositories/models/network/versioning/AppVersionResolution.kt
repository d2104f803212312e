/*
 * Names three outcomes of an app version check: soft, hard, or none.
 */
package com.britevo.aidsinfoapp.repositories.models.network.versioning

enum class AppVersionResolution {
    UPDATE_SOFT,
    UPDATE_HARD,
    NO_UPDATES
}
