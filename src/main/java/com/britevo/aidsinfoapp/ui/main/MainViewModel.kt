/*
 * Keeps main-screen state in three StateFlows: the result of the app version check, a flag that
 * starts caching, and a one-shot message string. start() requests the version on the IO dispatcher
 * and maps the response to a resolution. fullCache() resets three update-finished preferences. If
 * all three resets succeed, it raises the caching flag; otherwise it posts an error message.
 * Whoever shows the message clears it again through setShowMessage(null).
 */
package com.britevo.aidsinfoapp.ui.main

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.models.network.versioning.AppVersionResolution
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.network.VersioningApiClient
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.UpdateType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel (
    private val resources: Resources,
    private val preferences: PreferencesRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val alertsRepository: AlertsRepository,
    private val api: VersioningApiClient
) : ViewModel() {

    /**
     * Kept so that a repeated start() cancels the earlier request, leaving only the latest check
     * to write the resolution.
     */
    private var resolutionJob: Job? = null
    /**
     * This is null until a check finishes. Every path that is not cancelled writes a value, so
     * failures still end in NO_UPDATES rather than leaving null.
     */
    private val _resolutionFlow: MutableStateFlow<AppVersionResolution?> = MutableStateFlow(null)
    val resolutionFlow: StateFlow<AppVersionResolution?> = _resolutionFlow
    private val _startCachingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val startCachingFlow: StateFlow<Boolean> = _startCachingFlow
    private val _showMessageFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val showMessageFlow: StateFlow<String?> = _showMessageFlow

    /**
     * Read straight from preferences on the calling thread, with no caching here.
     */
    fun getLanguage() = preferences.getSelectedLanguage()

    fun getReloadAlerts(): Flow<List<DrugAlert>> = alertsRepository.getAllActiveAlertsFlow()

    fun saveSelectedLanguage(value: AppLanguage): Boolean =
        preferences.saveSelectedLanguage(value)

    /**
     * Callers reset the flag to false after acting on it; otherwise a later true would emit
     * nothing, because StateFlow skips equal values.
     */
    fun setStartCaching(value: Boolean) {
        _startCachingFlow.value = value
    }

    fun setShowMessage(value: String?) {
        _showMessageFlow.value = value
    }

    fun start() {
        logDebug("start", TAG)
        resolutionJob?.cancel()
        // A thrown exception from getAppVersionSuspend is caught here and ends the job with
        // NO_UPDATES as the resolution.
        resolutionJob = viewModelScope.launch(dispatcherIO) {
            val appVersion = try {
                api.getAppVersionSuspend()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logError("Version request failed: ${e.message}", TAG)
                _resolutionFlow.value = AppVersionResolution.NO_UPDATES
                return@launch
            }
            if (appVersion.isSuccessful) {
                logDebug("Response is successful", TAG)
                appVersion.body()?.let {
                    // Required or recommended versions above 30 ask for an update
                    if (it.ANDROID?.minVersion ?: 0 > 30) {
                        logDebug("resolutionFlow UPDATE_HARD", TAG)
                        _resolutionFlow.value = AppVersionResolution.UPDATE_HARD
                    } else if (it.ANDROID?.recommendVersion ?: 0 > 30) {
                        logDebug("resolutionFlow UPDATE_SOFT", TAG)
                        _resolutionFlow.value = AppVersionResolution.UPDATE_SOFT
                    } else {
                        logDebug("resolutionFlow NO_UPDATES", TAG)
                        _resolutionFlow.value = AppVersionResolution.NO_UPDATES
                    }
                } ?: run {
                    logError("Body from api is null", TAG)
                    _resolutionFlow.value = AppVersionResolution.NO_UPDATES
                }
            } else {
                logError("Response is not successful", TAG)
                _resolutionFlow.value = AppVersionResolution.NO_UPDATES
            }
        }
    }

    /**
     * Each reset result is stored before the check, so all three resets run even when an earlier
     * one returns false.
     */
    fun fullCache() {
        viewModelScope.launch(dispatcherIO) {
            val drugDetailsReset = preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
            val bookPartsReset = preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, false)
            val guidelineDetailsReset = preferences.setUpdateFinished(UpdateType.GUIDELINE_DETAILS, false)
            if (drugDetailsReset && bookPartsReset && guidelineDetailsReset) {
                // If the flag is still true from an earlier run, this emits nothing, because
                // StateFlow conflates equal values.
                _startCachingFlow.value = true
            } else {
                // The string is resolved on the IO dispatcher; for collectors, the message flow
                // changes only when this text differs from its current value.
                _showMessageFlow.value = resources.getString(R.string.error_data_incorrect)
            }
        }
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
