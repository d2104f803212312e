/*
 * Holds the clinical trial screen's state as StateFlows, filled from the repository on the IO
 * dispatcher inside viewModelScope. setCurrentDrugIdValue has to run first: it records the drug
 * id, loads the drug name, and loads the state and country lists, choosing defaults for them.
 * subscribeOnUpdatesFromApi then posts the request body for that id. It replaces articlesFlow with
 * either a header row followed by the results, or a single message row. Each background job is
 * kept in a field, so starting a new one cancels the earlier one.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepository
import com.britevo.aidsinfoapp.repositories.models.ClinicalTrialPostBody
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClinicalTrialViewModel(
	private val dispatcherIO: CoroutineDispatcher,
	private val repository: ClinicalTrailsRepository,
	private val resources: Resources
) : ViewModel() {

	/**
	 * Drug-loading job. setCurrentDrugIdValue, unsubscribe and unsubscribeOnUpdatesFromApi each
	 * cancel it.
	 */
	private var subscribeOnUpdatesJob: Job? = null
	private var subscribeOnUpdatesFromApiJob: Job? = null

	var currentDrugId: Int? = null
		private set

	private val _currentDrugNameFlow = MutableStateFlow<String?>(null)
	val currentDrugNameFlow: StateFlow<String?> = _currentDrugNameFlow

	/**
	 * Starts as a single "search in progress" title row, so the list is never empty before the
	 * first search.
	 */
	private val _articlesFlow = MutableStateFlow<List<SearchResults>>(
		listOf(SearchTitle(resources.getString(R.string.search_in_progress))),
	)
	val articlesFlow: StateFlow<List<SearchResults>> = _articlesFlow

	var city: String = ""	// TODO: -- город на который делаем запрос

	private val _currentCountryFlow = MutableStateFlow<Country?>(null)
	val	currentCountryFlow: StateFlow<Country?> = _currentCountryFlow

	private val _currentStateFlow = MutableStateFlow<USAState?>(null)
	val	currentStateFlow: StateFlow<USAState?> = _currentStateFlow

	/**
	 * Defaults to the show-all key. getSelectedStatus turns any key it does not match into the
	 * status 1 text.
	 */
	private val _statusFlow = MutableStateFlow(ClinicalTrialConst.STATUS_SHOW_ALL.key)
	val	statusFlow: StateFlow<String> = _statusFlow

	private val _showMessageFlow = MutableStateFlow<String?>(null)
	val showMessageFlow: StateFlow<String?> = _showMessageFlow

	/**
	 * Both lists are replaced only when the repository returns a non-empty list; otherwise the
	 * previous list stays.
	 */
	var countries = listOf<Country>()
		private set
	var states = listOf<USAState>()
		private set

	companion object {
		private const val TAG = "ClinicalTrialViewModel"
	}

	/**
	 * Cancels only the drug-loading job, not the API request. The reset to the placeholder row
	 * runs inside a launched coroutine, so it happens asynchronously.
	 */
	fun unsubscribe() {
		viewModelScope.launch(dispatcherIO) {
			logDebug(this, "unsubscribe", TAG)
			subscribeOnUpdatesJob?.cancel()
			_articlesFlow.value = listOf(
				SearchTitle(resources.getString(R.string.search_in_progress)),
			)
		}
	}

	/**
	 * Cancels both jobs but leaves articlesFlow showing whatever it last held.
	 */
	fun unsubscribeOnUpdatesFromApi() {
		logDebug(this, "unsubscribeOnUpdates", TAG)
		subscribeOnUpdatesJob?.cancel()
		subscribeOnUpdatesFromApiJob?.cancel()
	}
	fun setShowMessage(value: String?) {
		_showMessageFlow.value = value
	}

	fun setCurrentDrugIdValue(value: Int) {
		// Reloads only for a non-zero id that differs from the current one. Calling with 5 twice
		// starts one load, and calling with 0 does nothing. currentDrugId is assigned inside the
		// coroutine, so a repeat call that arrives before the coroutine runs restarts the load.
		currentDrugId.let { id ->
			if ((id == null || id != value) && value != 0) {
				subscribeOnUpdatesJob?.cancel()
				subscribeOnUpdatesJob = viewModelScope.launch(dispatcherIO) {
					currentDrugId = value
					_currentDrugNameFlow.value = repository.getDrugNameByIdSuspend(value)
					repository.getStatesSuspend().run {
						if (isNotEmpty()) {
							logDebug(this@launch, "getStatesSuspend", TAG)
							// The first state becomes the default only when no state has been
							// selected yet.
							setCurrentStateIfNull(this.first())
							states = this
						}
					}
					repository.getCountriesSuspend().run {
						if (isNotEmpty()) {
							logDebug(this@launch, "getCountriesSuspend", TAG)
							setCurrentCountryIfNull(this.first())
							countries = this
						}
					}
				}
			}
		}
	}


	fun setStatus(value: String) {
		_statusFlow.value = value
	}

	fun setCurrentCountry(value: Country) {
		_currentCountryFlow.value = value
	}

	fun setCurrentState(value: USAState) {
		_currentStateFlow.value = value
	}

	/**
	 * Keeps a selection already made through setCurrentCountry instead of overwriting it with the
	 * default.
	 */
	private fun setCurrentCountryIfNull(value: Country) {
		if (currentCountryFlow.value == null) {
			_currentCountryFlow.value = value
		}
	}

	private fun setCurrentStateIfNull(value: USAState) {
		if (currentStateFlow.value == null) {
			_currentStateFlow.value = value
		}
	}


	fun subscribeOnUpdatesFromApi(clinicalTrialPostBody: ClinicalTrialPostBody) {
		logDebug(this, "subscribeOnUpdatesFromApi", TAG)
		// The placeholder is set synchronously, before the drug id check, so the previous results
		// disappear at once.
		_articlesFlow.value = listOf(
			SearchTitle(resources.getString(R.string.search_in_progress)),
		)
		val drugId = currentDrugId
			// Without a loaded drug id, no request is sent and the list shows only the error row.
			if (drugId == null || drugId == 0)
				_articlesFlow.value = listOf(SearchTitle(
					resources.getString(R.string.error_data_from_server_not_full),
				))
			else {
				// Cancels the previous request so that its late response cannot overwrite the new
				// results.
				subscribeOnUpdatesFromApiJob?.cancel()
				subscribeOnUpdatesFromApiJob = viewModelScope.launch(dispatcherIO) {
					val response = repository.postRequestFromApiSuspend(drugId, clinicalTrialPostBody)
					when {
						response.isSuccessful -> {
							logDebug(this, "Response is successful", TAG)
							val body = response.body()

							if (body == null) {
								logError(this, "Body from api is null", TAG)
								setShowMessage(resources.getString(R.string.error_data_from_server_not_full))
								_articlesFlow.value = listOf(SearchTitle(
									resources.getString(R.string.error_data_from_server_not_full),
								))
							} else {
								logDebug(this, "Response list size: ${body.size}", TAG)

								if (body.isNotEmpty()) {
									(mutableListOf<SearchResults>()).apply {
										// Builds a header row with HTML bold tags. For example, 12
										// results with city Boston give "<b>12</b> ", then the
										// with-location text, " <b>Boston</b>, " and the status
										// text. With an empty city, the location part is omitted.
										this.add(
											if (city.isNotEmpty())
												SearchTitle(
													"<b>${body.size}</b> " +
														resources.getString(R.string.clinical_trial_search_results_count_with_location) +
														" <b>$city</b>, ${getSelectedStatus()}"
												)
											else
												SearchTitle(
													"<b>${body.size}</b> " +
														resources.getString(R.string.clinical_trial_search_results_count) +
														" ${getSelectedStatus()}"
												)
										)
										addAll(body)
									}.also {
										_articlesFlow.value = it
									}
								} else {
									// A successful but empty body shows a single no-results row.
									_articlesFlow.value = listOf(SearchTitle(
										resources.getString(R.string.error_no_results),
									))
								}
							}
						}
						// A non-successful response sets the message flow and also shows the error
						// as the only row.
						!response.isSuccessful -> {
							logError(this, "Response is not successful", TAG)
							setShowMessage(resources.getString(R.string.error_data_from_server_not_full))
							_articlesFlow.value = listOf(SearchTitle(
								resources.getString(R.string.error_data_from_server_not_full),
							))
						}
					}
				}
			}
	}

	/**
	 * Maps the current status key to the display text used in the results header.
	 */
	private fun getSelectedStatus() =
		when (statusFlow.value) {
			ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_SEEKING_PARTICIPANTS.key -> resources.getString(R.string.clinical_trial_status_2)
			ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_WITH_RESULTS.key -> resources.getString(R.string.clinical_trial_status_3)
			else -> resources.getString(R.string.clinical_trial_status_1)
		}

}
