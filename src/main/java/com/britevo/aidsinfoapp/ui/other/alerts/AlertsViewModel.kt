/*
 * Holds the state of a drug-alerts screen and keeps it in step with a repository. Inserts and
 * updates run on the IO dispatcher, and each one can post a formatted time message.
 * subscribeOnUpdates loads the drug list for the chosen language, fills drugName and imageUrl for
 * the current drugId, and mirrors every active-alerts emission into the count and list flows. The
 * Job fields let a later call cancel or wait for an earlier one, and unsubscribe resets the
 * exposed state to its defaults.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AlertsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val repository: AlertsRepository,
    private val preferencesRepository: PreferencesRepository,
    private val resources: Resources
) : ViewModel() {

    /**
     * Each handle is replaced on every new launch of its kind, so only the latest job of each kind
     * can be cancelled or joined.
     */
    private var addAlertJob: Job? = null
    private var updateAlertJob: Job? = null
    private var reloadAllActiveAlertsJob: Job? = null
    private var getDrugsForAlertsJob: Job? = null
    private var activeAlertsSubscriptionJob: Job? = null

    /**
     * The caller sets this before subscribeOnUpdates; if no loaded drug matches it, drugName and
     * imageUrl keep their previous values.
     */
    var drugId = 0
    var drugName = ""
        private set
    var imageUrl = ""
        private set
    var drugsForAlertsList = listOf<DrugForAlert>()
        private set

    private val _alertCountFlow = MutableStateFlow<Int>(0)
    val alertCountFlow: StateFlow<Int> = _alertCountFlow

    private val _activeAlertsFlow = MutableStateFlow<List<DrugAlert>>(emptyList())
    val activeAlertsFlow: StateFlow<List<DrugAlert>> = _activeAlertsFlow

    /**
     * A null value means no message is pending; setShowMessage(null) and unsubscribe both clear
     * it.
     */
    private val _showMessageFlow = MutableStateFlow<String?>(null)
    val showMessageFlow: StateFlow<String?> = _showMessageFlow

    fun setShowMessage(value: String?) {
        _showMessageFlow.value = value
    }

    /**
     * If no language has been saved, ENGLISH is used, which decides which drug list
     * subscribeOnUpdates loads.
     */
    val language: AppLanguage
        get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    companion object {
        private const val TAG = "AlertsViewModel"
    }

    /**
     * The cancellations and resets run inside a coroutine, so they take effect after this call
     * returns, not before it.
     */
    fun unsubscribe() {
        viewModelScope.launch(dispatcherIO) {
            logDebug("unsubscribe", TAG)
            addAlertJob?.cancel()
            updateAlertJob?.cancel()
            reloadAllActiveAlertsJob?.cancel()
            getDrugsForAlertsJob?.cancel()
            drugId = 0
            drugName = ""
            imageUrl = ""
            _alertCountFlow.value = 0
            _activeAlertsFlow.value = emptyList()
            _showMessageFlow.value = null
            drugsForAlertsList = emptyList()
        }
    }

    fun addAlert(alert: DrugAlert) {
        logDebug("addAlert for drugId: ${alert.drugId}", TAG)
        // A second addAlert waits for the first to finish, so each alert is stored in turn.
        val previousAddAlertJob = addAlertJob
        addAlertJob = viewModelScope.launch(dispatcherIO){
            previousAddAlertJob?.join()
            repository.insertAlertSuspend(alert)
            // Alerts with status false are stored without posting a message.
            if (alert.status) {
                showAlertAdd(alert)
            }
            logDebug("addAlert finish", TAG)
        }
    }

    fun updateAlert(alert: DrugAlert) {
        logDebug("updateAlert", TAG)
        // A second update that arrives before the first finishes cancels it, so the first
        // repository write may not finish.
        updateAlertJob?.cancel()
        updateAlertJob = viewModelScope.launch(dispatcherIO){
            repository.updateAlertSuspend(alert)
            if (alert.status)
                showAlertAdd(alert)
        }
    }

    fun subscribeOnUpdates() {
        logDebug("subscribeOnUpdates", TAG)
        getDrugsForAlertsJob?.cancel()
        getDrugsForAlertsJob = viewModelScope.launch(dispatcherIO) {
            // For any language other than English or Spanish, the coroutine returns early and
            // leaves the previous list and drug details in place.
            drugsForAlertsList = when (language) {
                AppLanguage.ENGLISH -> repository.getDrugsForAlertEnSuspend()
                AppLanguage.SPANISH -> repository.getDrugsForAlertEsSuspend()
                else -> return@launch
            }

            // For example, with drugId 5 and a loaded entry whose drugId is 5, that entry's name
            // and image URL are copied.
            drugsForAlertsList.firstOrNull { it.drugId == drugId }?.let {
                drugName = it.drugName
                imageUrl = it.imageUrl
            }
        }
        // Every emission from the active-alerts flow cancels the copy job of the one before, so
        // only the newest list is published. Each call to this method replaces the previous
        // collector.
        activeAlertsSubscriptionJob?.cancel()
        activeAlertsSubscriptionJob = repository.getAllActiveAlertsFlow().onEach {
            reloadAllActiveAlertsJob?.cancel()
            reloadAllActiveAlertsJob = viewModelScope.launch(dispatcherIO) {
                logDebug("getAllActiveAlertsFlow", TAG)
                _alertCountFlow.value = it.size
                _activeAlertsFlow.value = it
            }
        }.launch(viewModelScope)
    }

    private fun showAlertAdd(drugAlert: DrugAlert) {
        // alertDate is read as epoch milliseconds and shown in 12-hour form; in an English locale,
        // 14:05 becomes "02:05 PM".
        val time = SimpleDateFormat(
            "hh:mm aa",
            Locale.getDefault()
        ).format(Date(drugAlert.alertDate))
        // The formatted time fills the placeholder in the alert_time string resource.
        _showMessageFlow.value = String.format(resources.getString(R.string.alert_time), time)
    }
}
