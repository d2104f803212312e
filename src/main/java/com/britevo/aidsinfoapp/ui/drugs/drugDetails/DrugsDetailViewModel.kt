/*
 * Holds the state of one drug's detail screen and exposes it as StateFlows that start empty (null,
 * false or an empty list) until loaded. setCurrentDrugId runs the load on the IO dispatcher: it
 * reads the drug summary and details from DrugDetailRepository, picks English or Spanish fields by
 * the stored language, and builds the label rows and the jump-menu list. The jump menu is then
 * filtered by setSearchTextForJumpMenu, using the full drug list that the load cached in
 * drugTotalAllList. Favourite state arrives through a bookmarks subscription tied to the current
 * drug, while toggling and alert creation write through their own repositories. unsubscribe
 * cancels every job and clears all flows and fields, so the next drug starts from empty state.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetails

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugDetail.DrugDetailRepository
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.TitleAndDescription
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

class DrugsDetailViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val repository: DrugDetailRepository,
    private val alertsRepository: AlertsRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val resources: Resources
) : ViewModel() {

    companion object {
        private const val TAG = "DrugsDetailViewModel"
    }

    /**
     * Audio link of the loaded drug, parsed from the description's audio URL; it stays null until
     * a load parses one and is cleared only by unsubscribe.
     */
    var soundUri: Uri? = null
        private set
    /**
     * Each job field holds the latest launch of one action, so starting that action again cancels
     * the previous run before the new one begins.
     */
    private var drugsJob: Job? = null
    private var searchTextForJumpMenuJob: Job? = null

    /**
     * Written by setShowMessage and by showAlertAdd after an alert is saved; null means no message
     * is pending.
     */
    private val _showMessageFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val showMessageFlow: StateFlow<String?> = _showMessageFlow

    private val _currentDrugNameFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentDrugNameFlow: StateFlow<String?> = _currentDrugNameFlow

    private val _drugAllImagesFlow: MutableStateFlow<List<String>?> = MutableStateFlow(null)
    val drugAllImagesFlow: StateFlow<List<String>?> = _drugAllImagesFlow

    private val _fdaContentFlow: MutableStateFlow<List<FdaContentEntity>?> = MutableStateFlow(null)
    val fdaContentFlow: StateFlow<List<FdaContentEntity>?> = _fdaContentFlow

    private val _drugDetailsAllFlow: MutableStateFlow<DrugDetailsAll?> = MutableStateFlow(null)
    val drugDetailsAllFlow: StateFlow<DrugDetailsAll?> = _drugDetailsAllFlow

    private val _titleAndDescriptionFlow: MutableStateFlow<List<TitleAndDescription>?> = MutableStateFlow(null)
    val titleAndDescriptionFlow: StateFlow<List<TitleAndDescription>?> = _titleAndDescriptionFlow

    private val _currentDrugImageUrlFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentDrugImageUrlFlow: StateFlow<String?> = _currentDrugImageUrlFlow

    /**
     * Written only by the bookmarks subscription started in setCurrentDrugId; unsubscribe sets it
     * back to false.
     */
    internal val _isFavoriteFlow = MutableStateFlow(false)
    val isFavoriteFlow: StateFlow<Boolean> = _isFavoriteFlow

    private val _elementsForJumpMenuFlow: MutableStateFlow<List<RecycleItemAndHeader>> = MutableStateFlow(emptyList())
    val elementsForJumpMenuFlow: StateFlow<List<RecycleItemAndHeader>> = _elementsForJumpMenuFlow
    /**
     * Set at the start of a load, before any data arrives, and read by onAddRemoveFromFavourites
     * to choose which drug to update.
     */
    var currentDrugId: Int? = null
        private set
    private var currentGeneratedDrugId: String? = null
    private var onAddRemoveFromFavouritesJob: Job? = null
    private var isFavoriteJob: Job? = null

    /**
     * Full drug list from the last load; setSearchTextForJumpMenu filters this cached copy rather
     * than querying the repository again.
     */
    private var drugTotalAllList: List<DrugTotal> = emptyList()
    private var addAlertJob: Job? = null
    /**
     * Read from preferences on every access, defaulting to ENGLISH when nothing is stored;
     * setCurrentDrugId reads it once for each localized field.
     */
    val language: AppLanguage
        get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    /**
     * Last search text applied, so repeating the same text does not rebuild the list; unsubscribe
     * resets it to empty.
     */
    private var searchTextForJumpMenu: String = ""

    /**
     * Cancels the running jobs and resets every flow and cached field to its initial value, at
     * once, so the next setCurrentDrugId loads from scratch. Not on the IO dispatcher: a jump-menu
     * pick or deep link destroys the old detail view as the new one loads, and a late reset would
     * clear the new drug.
     */
    fun unsubscribe() {
        run {
            logDebug(this, "unsubscribe", TAG)

            drugsJob?.cancel()
            searchTextForJumpMenuJob?.cancel()
            onAddRemoveFromFavouritesJob?.cancel()
            addAlertJob?.cancel()
            isFavoriteJob?.cancel()

            _elementsForJumpMenuFlow.value = emptyList()
            _showMessageFlow.value = null
            _drugAllImagesFlow.value = null
            _currentDrugNameFlow.value = null
            _fdaContentFlow.value = null
            _drugDetailsAllFlow.value = null
            _titleAndDescriptionFlow.value = null
            _currentDrugImageUrlFlow.value = null
            _isFavoriteFlow.value = false

            currentDrugId = null
            currentGeneratedDrugId = null
            soundUri = null

            drugTotalAllList = emptyList()
            searchTextForJumpMenu = ""
        }
    }

    /**
     * Passing null clears the pending message.
     */
    fun setShowMessage(errorText: String?) {
        _showMessageFlow.value = errorText
    }

    fun setCurrentDrugId(value: Int) {
        // Read before the cancel below, because cancelling makes isActive false. Once cancelled,
        // an unfinished load for the same id would look finished.
        val wasLoading = drugsJob?.isActive == true
        drugsJob?.cancel()
        drugsJob = viewModelScope.launch(dispatcherIO) {
            // Re-selecting the drug already shown does nothing, so its flows are not reloaded. The
            // previous load is cancelled first, so an unfinished load for this id is started again.
            if (currentDrugId == value && !wasLoading) {
                logDebug(this, "setCurrentDrugId currentDrugId == value", TAG)
                drugsJob?.cancel()
                return@launch
            }
            // An id of 0 loads nothing and leaves every flow as it was.
            if (value == 0) {
                logDebug(this, "setCurrentDrugId currentDrugId == value", TAG)
                drugsJob?.cancel()
                return@launch
            }
            // currentDrugId is set before any loading, so a second call with the same id after
            // this load has finished is treated as a repeat and returns early.
            currentDrugId = value

            // The favourite subscription is launched in viewModelScope, not in drugsJob.
            // Cancelling or finishing this load does not stop it; a new drug or unsubscribe
            // cancels the previous subscription.
            isFavoriteJob?.cancel()
            isFavoriteJob = launch(bookmarksRepository.subscribeOnDrugCheckIsFavorite(value).onEach { result ->
                _isFavoriteFlow.value = result
            }, viewModelScope)

            // The summary row supplies the localized image URL and name. For example, with SPANISH
            // stored, imageUrlEs and drugNameEs are published.
            val drugTotal = repository.getDrugTotalSuspend(value)

            _currentDrugImageUrlFlow.value = when (language) {
                AppLanguage.ENGLISH -> drugTotal.imageUrlEn
                AppLanguage.SPANISH -> drugTotal.imageUrlEs
            }

            _currentDrugNameFlow.value = when (language) {
                AppLanguage.ENGLISH -> drugTotal.drugNameEn
                AppLanguage.SPANISH -> drugTotal.drugNameEs
            }

            // the details record id is the drug id plus the language key
            val generatedDrugId = when (language) {
                AppLanguage.ENGLISH -> value.toString() + AppLanguage.ENGLISH.key
                AppLanguage.SPANISH -> value.toString() + AppLanguage.SPANISH.key
            }
            currentGeneratedDrugId = generatedDrugId
            // Looked up by both the language-specific record id and the plain drug id. For value
            // 42 the record id is "42" followed by the language key.
            val drugsDetailsAll = repository.getDrugDetailsAllSuspend(generatedDrugId, value)

            // Only the URL of each detail image is kept for the gallery.
            _drugAllImagesFlow.value = drugsDetailsAll.drugDetailsImages.map {
                it.url
            }

            _drugDetailsAllFlow.value = drugsDetailsAll

            _fdaContentFlow.value = drugsDetailsAll.fdaContents

            // If parsing throws, the error is logged and the load continues, so a bad audio link
            // does not block the rest of the screen. soundUri then keeps its previous value.
            try {
                val parse: Uri? = Uri.parse(drugsDetailsAll.drugDetailsDescription.drugAudioUrl)
                if (parse != null) {
                    soundUri = parse
                }
            } catch (e: Exception) {
                logError(this, e.toString(), TAG)
            }

            setTitleAndDescription(drugsDetailsAll)

            // The complete list is fetched last and published with headers, without applying
            // searchTextForJumpMenu. A search entered before this point is not re-applied here.
            drugTotalAllList = repository.getDrugTotalAllSuspend()

            _elementsForJumpMenuFlow.value = addHeaders(drugTotalAllList)
            drugsJob?.cancel()
        }
    }

    /**
     * Each call cancels the previous filter job, so during fast typing only the last text's result
     * is published.
     */
    fun setSearchTextForJumpMenu(text: String) {
        logDebug(this@DrugsDetailViewModel, "setSearchTextForJumpMenu: " + text, TAG)

        searchTextForJumpMenuJob?.cancel()
        searchTextForJumpMenuJob = viewModelScope.launch(dispatcherIO) {
            // The text is recorded even when the list is still empty. Calling again with the same
            // text after the load finishes therefore changes nothing.
            if (searchTextForJumpMenu != text) {
                searchTextForJumpMenu = text

                if (drugTotalAllList.isEmpty()) {
                    _elementsForJumpMenuFlow.value = emptyList()
                    logDebug(this, "setSearchTextForJumpMenu newLise empty", TAG)
                } else {
                    // Empty text restores the full list, grouped under its headers.
                    if (text.isEmpty()) {
                        val newList = addHeaders(drugTotalAllList)
                        _elementsForJumpMenuFlow.value = newList
                        logDebug(this, "setSearchTextForJumpMenu newLise size: " + newList.size, TAG)
                    } else {
                        // Case-insensitive substring match on the English name only, in every
                        // language. For example, "ABA" matches "Abacavir", and drugs without an
                        // English name never match.
                        val list =
                            drugTotalAllList.filter { it.drugNameEn?.lowercase()?.contains(text.lowercase()) == true }
                        val newList = addHeaders(list)
                        _elementsForJumpMenuFlow.value = newList

                        logDebug(this, "setSearchTextForJumpMenu newLise size: " + newList.size, TAG)
                    }
                }
            }
        }
    }

    /**
     * Only writes the change. The new favourite state reaches isFavoriteFlow through the
     * subscription started in setCurrentDrugId.
     */
    fun onAddRemoveFromFavourites() {
        logDebug(this@DrugsDetailViewModel, "onAddRemoveFromFavourites", TAG)
        onAddRemoveFromFavouritesJob?.cancel()
        onAddRemoveFromFavouritesJob = viewModelScope.launch(dispatcherIO) {
            val drugId = currentDrugId
            // Before any drug is loaded, or after unsubscribe, currentDrugId is null, so the call
            // only logs an error.
            if (drugId == null || drugId == 0) {
                logError(this, "onAddRemoveFromFavourites drugId == null || drugId == 0", TAG)
            } else {
                bookmarksRepository.updateDrugFavouriteStateSuspend(drugId)
            }
            onAddRemoveFromFavouritesJob?.cancel()
        }
    }


    /**
     * Builds the label/value rows in a fixed order: type, brand name, other names, registry
     * number, class, pronunciation, chemical name, organization, phase, molecular formula and
     * revision note. A field that is null or empty gets no row, so the list can hold 0 to 11
     * entries.
     */
    private fun setTitleAndDescription(drugDetailsAll: DrugDetailsAll) {
        logDebug(this@DrugsDetailViewModel, "setTitleAndDescription", TAG)
        val newList: MutableList<TitleAndDescription> = mutableListOf()

        if (drugDetailsAll.drugDetailsDescription.drugType != null && drugDetailsAll.drugDetailsDescription.drugType != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_1),
                    drugDetailsAll.drugDetailsDescription.drugType, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugBrandName != null && drugDetailsAll.drugDetailsDescription.drugBrandName != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_2),
                    drugDetailsAll.drugDetailsDescription.drugBrandName, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugOtherNames != null && drugDetailsAll.drugDetailsDescription.drugOtherNames != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_3),
                    drugDetailsAll.drugDetailsDescription.drugOtherNames, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugRegistryNumber != null && drugDetailsAll.drugDetailsDescription.drugRegistryNumber != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_4),
                    drugDetailsAll.drugDetailsDescription.drugRegistryNumber, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugClassLabel != null && drugDetailsAll.drugDetailsDescription.drugClassLabel != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_5),
                    drugDetailsAll.drugDetailsDescription.drugClassLabel, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugPronounce != null && drugDetailsAll.drugDetailsDescription.drugPronounce != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_6),
                    drugDetailsAll.drugDetailsDescription.drugPronounce, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugChemicalName != null && drugDetailsAll.drugDetailsDescription.drugChemicalName != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_7),
                    drugDetailsAll.drugDetailsDescription.drugChemicalName, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugOrganization != null && drugDetailsAll.drugDetailsDescription.drugOrganization != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_8),
                    drugDetailsAll.drugDetailsDescription.drugOrganization, false
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugPhaseOfDevelopment != null && drugDetailsAll.drugDetailsDescription.drugPhaseOfDevelopment != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_9),
                    drugDetailsAll.drugDetailsDescription.drugPhaseOfDevelopment, false
                )
            )
        }
        // This row is the only one that passes true as the third argument.
        if (drugDetailsAll.drugDetailsDescription.drugMolecularFormula != null && drugDetailsAll.drugDetailsDescription.drugMolecularFormula != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_10),
                    drugDetailsAll.drugDetailsDescription.drugMolecularFormula, true
                )
            )
        }
        if (drugDetailsAll.drugDetailsDescription.drugRevisionNotePatient != null && drugDetailsAll.drugDetailsDescription.drugRevisionNotePatient != "") {
            newList.add(
                TitleAndDescription(
                    resources.getString(R.string.drug_detail_text_11),
                    drugDetailsAll.drugDetailsDescription.drugRevisionNotePatient, false
                )
            )
        }
        // Replaced as a whole list, so the screen receives every row at once rather than row by
        // row.
        _titleAndDescriptionFlow.value = newList
    }

    /**
     * Groups drugs under a header for the upper-cased first letter of their English name, in the
     * order those letters first appear; groupBy keeps that order. For example, [abacavir,
     * Zidovudine, Atazanavir] gives: header A "(2 …)", abacavir, Atazanavir, header Z "(1 …)",
     * Zidovudine.
     */
    private fun addHeaders(
        drugList: List<DrugTotal>
    ): List<RecycleItemAndHeader> {
        logDebug(this@DrugsDetailViewModel, "addHeaders size :" + drugList.size, TAG)
        // Drugs with a null or empty English name are dropped, which makes the !! and first()
        // below safe to call.
        val result = drugList.filter { !it.drugNameEn.isNullOrEmpty() }
            .groupBy { it.drugNameEn!!.first().uppercase(Locale.ROOT) }
        val temp: MutableList<RecycleItemAndHeader> = mutableListOf()

        result.keys.forEach { key ->
            val count = result[key]?.size
            // The count comes from the group itself, so it always matches the items added after
            // the header.
            val headerName = "($count ${resources.getString(R.string.drugs_total)})"
            temp += RecycleHeader(key, headerName)
            temp.addAll(result[key] ?: emptyList())
        }
        logDebug(this@DrugsDetailViewModel, "addHeaders return size :" + temp.size, TAG)
        return temp
    }

    /**
     * Runs on viewModelScope's default dispatcher, not dispatcherIO. A new alert cancels the
     * previous job, and if the insert had not finished, its confirmation message is never shown.
     */
    fun addAlert(drugAlert: DrugAlert) {
        logDebug(this@DrugsDetailViewModel, "addAlert", TAG)
        addAlertJob?.cancel()
        // The confirmation is shown only after the insert returns. If the insert throws, no
        // message is published.
        addAlertJob = viewModelScope.launch {
            alertsRepository.insertAlertSuspend(drugAlert)
            showAlertAdd(drugAlert)
            addAlertJob?.cancel()
        }
    }

    private fun showAlertAdd(drugAlert: DrugAlert) {
        logDebug(this@DrugsDetailViewModel, "showAlertAdd", TAG)
        // alertDate is treated as epoch milliseconds and shown on a 12-hour clock in the device
        // locale. For example, 14:05 becomes "02:05 PM".
        val format = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val formatTime: String = format.format(Date(drugAlert.alertDate))
        // The formatted time is filled into the alert_time resource string and published through
        // showMessageFlow.
        val message = String.format(resources.getString(R.string.alert_time), formatTime)
        _showMessageFlow.value = message
    }
}
