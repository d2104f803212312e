/*
 * Backs the settings screen: reads the saved language, mirrors the stored privacy policy's bug-
 * and Google-tracking flags into state flows, and writes flag changes back through the settings
 * repository on the IO dispatcher. The tracking flows hold false until subscribe runs and finds a
 * policy. Each write keeps its own job, which is cancelled when the next write of that kind
 * starts.
 */
package com.britevo.aidsinfoapp.ui.other.settings

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.britevo.aidsinfoapp.repositories.iteractors.settings.SettingsRepository
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class SettingsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val settingsRepository: SettingsRepository,
    private val resources: Resources
) : ViewModel(), KoinComponent {

    companion object {
        private const val TAG = "SettingsViewModel"
    }

    /**
     * Each job is cancelled before its replacement is launched.
     */
    private var privacyPolicyJob: Job? = null
    private var allowGoogleTrackingJob: Job? = null
    private var allowBugTrackingJob: Job? = null

    /**
     * StateFlow drops a value equal to the current one, so re-emitting the same flag notifies no
     * collector.
     */
    private val _onAllowGoogleTrackingFlow = MutableStateFlow(false)
    private val onAllowGoogleTrackingFlow: StateFlow<Boolean> = _onAllowGoogleTrackingFlow

    /**
     * Null until a language is picked here; getLanguage reads the stored value instead.
     */
    private val _onLanguageSelectedFlow = MutableStateFlow<AppLanguage?>(null)
    private val onLanguageSelectedFlow: StateFlow<AppLanguage?> = _onLanguageSelectedFlow

    private val _onAllowBugTrackingFlow = MutableStateFlow(false)
    private val onAllowBugTrackingFlow: StateFlow<Boolean> = _onAllowBugTrackingFlow

    private val _showMessageFlow = MutableStateFlow<String?>(null)
    private val showMessageFlow: StateFlow<String?> = _showMessageFlow

    /**
     * Falls back to English when nothing is saved, so the result is never null.
     */
    fun getLanguage(): AppLanguage = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    fun getOnAllowGoogleTrackingFlow(): StateFlow<Boolean> = onAllowGoogleTrackingFlow

    fun getOnLanguageSelectedFlow(): StateFlow<AppLanguage?> = onLanguageSelectedFlow

    fun getOnAllowBugTrackingFlow(): StateFlow<Boolean> = onAllowBugTrackingFlow

    fun getShowMessageFlow(): StateFlow<String?> = showMessageFlow

    /**
     * The policy collector runs inside privacyPolicyJob, so each call replaces the previous one.
     */
    fun subscribe() {
        logDebug(this, "subscribe", TAG)
        privacyPolicyJob?.cancel()
        privacyPolicyJob = viewModelScope.launch(dispatcherIO) {
            when {
                // Collects the policy only if one exists; otherwise both flags are reset to false
                // once.
                settingsRepository.isPrivacyPolicyExistSuspend() -> {
                    logError(this, "PrivacyPolicy exist", TAG)
                    settingsRepository.privacyPolicyFlow.onEach {
                        // A null emission counts as no policy, so both flags read false.
                        _onAllowBugTrackingFlow.value = it?.allowBugTracking ?: false
                        _onAllowGoogleTrackingFlow.value = it?.allowGoogleTracking ?: false
                    }.launch(this)
                }
                else -> {
                    logError(this, "PrivacyPolicy not exist", TAG)
                    _onAllowBugTrackingFlow.value = false
                    _onAllowGoogleTrackingFlow.value = false
                }
            }
        }
    }

    fun onLanguageSelected(language: AppLanguage) {
        logDebug(this, "onLanguageSelected: ${language.key}", TAG)
        // Only publishes the choice to observers; nothing here stores it, so getLanguage still
        // returns the stored value.
        _onLanguageSelectedFlow.value = language
    }

    fun allowGoogleTracking(isAllowed: Boolean) {
        // Cancels any unfinished earlier write, then saves on the IO dispatcher; the flag flow
        // here changes only through subscribe's collector.
        allowGoogleTrackingJob?.cancel()
        allowGoogleTrackingJob = viewModelScope.launch(dispatcherIO) {
            settingsRepository.allowGoogleTrackingSuspend(isAllowed)
        }
    }

    fun allowBugTracking(isAllowed: Boolean) {
        // Follows the same cancel-then-write pattern for the bug-tracking flag.
        allowBugTrackingJob?.cancel()
        allowBugTrackingJob = viewModelScope.launch(dispatcherIO) {
            settingsRepository.allowBugTrackingSuspend(isAllowed)
        }
    }
}
