/*
 * Holds optional recommended and minimum version numbers, each null by default.
 */
package com.britevo.aidsinfoapp.repositories.models.network.versioning

data class VersionData(
        val recommendVersion: Int? = null,
        val minVersion: Int? = null
)
