/*
 * Holds version data for each platform; either platform entry may be null.
 */
package com.britevo.aidsinfoapp.repositories.models.network.versioning

data class AppVersionResponse(
        val IOS: VersionData?,
        val ANDROID: VersionData?
)
