/*
 * Keeps tracking consent in a privacy-policy record that is read and counted by id 0 through the
 * DAO. Each setter first checks the count for that id. If none is found, it inserts a fresh
 * PrivacyPolicy. Otherwise it reads the stored record and inserts a new one that changes only its
 * own flag.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.settings

import com.britevo.aidsinfoapp.repositories.models.room.drugsOld.PrivacyPolicy
import com.britevo.aidsinfoapp.repositories.room.dao.privacyPolicy.PrivacyPolicyDao
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.flow.Flow

class SettingsRepositoryImpl(
    private val privacyPolicyDao: PrivacyPolicyDao
) : SettingsRepository {

    companion object {
        private const val TAG = "SettingsRepositoryImpl"
    }

    override suspend fun allowGoogleTrackingSuspend(isAllowed: Boolean) {
        logDebug(this, "allowGoogleTrackingSuspend: $isAllowed", TAG)
        // A count of zero means there is no record yet. Only this flag takes isAllowed; the other
        // flags default to false and dateUpdated to 0.
        if (privacyPolicyDao.getCountByIdSuspend(0) <= 0) {
            privacyPolicyDao.insertSuspend(
                PrivacyPolicy(
                    allowGoogleTracking = isAllowed,
                    allowBugTracking = false,
                    acceptPrivacyPolicy = false,
                    dateUpdated = 0
                )
            )
        } else {
            // The !! relies on the count check above having found the record; a null here throws
            // NullPointerException.
            val oldPrivacyPolicy = privacyPolicyDao.getByIdSuspend(0)!!
            // Example: stored (google false, bug true, accepted true, dateUpdated 5) with
            // isAllowed true inserts (true, true, true, 5).
            privacyPolicyDao.insertSuspend(
                PrivacyPolicy(
                    allowGoogleTracking = isAllowed,
                    allowBugTracking = oldPrivacyPolicy.allowBugTracking,
                    acceptPrivacyPolicy = oldPrivacyPolicy.acceptPrivacyPolicy,
                    dateUpdated = oldPrivacyPolicy.dateUpdated
                )
            )
        }
    }

    override suspend fun allowBugTrackingSuspend(isAllowed: Boolean) {
        logDebug(this, "allowBugTrackingSuspend: $isAllowed", TAG)
        // Mirrors the Google setter, with the roles of the two tracking flags swapped.
        if (privacyPolicyDao.getCountByIdSuspend(0) <= 0) {
            privacyPolicyDao.insertSuspend(
                PrivacyPolicy(
                    allowGoogleTracking = false,
                    allowBugTracking = isAllowed,
                    acceptPrivacyPolicy = false,
                    dateUpdated = 0
                )
            )
        } else {
            val oldPrivacyPolicy = privacyPolicyDao.getByIdSuspend(0)!!
            privacyPolicyDao.insertSuspend(
                PrivacyPolicy(
                    allowGoogleTracking = oldPrivacyPolicy.allowGoogleTracking,
                    allowBugTracking = isAllowed,
                    acceptPrivacyPolicy = oldPrivacyPolicy.acceptPrivacyPolicy,
                    dateUpdated = oldPrivacyPolicy.dateUpdated
                )
            )
        }
    }

    /**
     * The getter calls the DAO on each access, so each read of this property returns a new Flow.
     */
    override val privacyPolicyFlow: Flow<PrivacyPolicy?>
        get() = privacyPolicyDao.getByIdFlow(0)

    override suspend fun isPrivacyPolicyExistSuspend(): Boolean {
        return privacyPolicyDao.getCountByIdSuspend(0) > 0
    }
}
