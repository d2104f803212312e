/*
 * Contract for storing Google-tracking and bug-tracking consent and for reading the stored
 * privacy-policy record, either once or as a flow.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.settings

import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    suspend fun allowGoogleTrackingSuspend(isAllowed: Boolean)
    suspend fun allowBugTrackingSuspend(isAllowed: Boolean)
    val privacyPolicyFlow: Flow<PrivacyPolicy?>
    suspend fun isPrivacyPolicyExistSuspend(): Boolean


}
