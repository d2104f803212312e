package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This entity stores the setting of the privacy policy switches, and the date of the
 * last update.
 */
@Entity(tableName = "policy")
data class PrivacyPolicy(
    @PrimaryKey
    val id: Int? = 0,
    val allowGoogleTracking: Boolean?,
    val allowBugTracking: Boolean?,
    val acceptPrivacyPolicy: Boolean?,
    val dateUpdated: Int?
)
