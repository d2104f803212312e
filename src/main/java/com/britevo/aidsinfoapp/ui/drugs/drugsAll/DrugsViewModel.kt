/*
 * Holds the state behind a drug list screen. It collects drugs and drug dictionaries from
 * DrugsRepository, turns the dictionaries into grouped filter items, and publishes drugs mixed
 * with RecycleHeader rows through drugsAndHeadersFlow. Every input (new drugs, new filters, search
 * text, a chosen sort criterion) runs the same pipeline on dispatcherIO: filterDrugs narrows
 * drugsList by the filters and search text, then addHeaders groups or orders the result for the
 * selected criterion. The plain vars drugsList, filterList, searchText and sortingCriteriaList are
 * shared by these jobs. subscribeOnUpdates starts collection, and unsubscribe stops it and clears
 * the cached lists.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsConst.CLASS
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsConst.CONDITION
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsConst.TYPE
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel.DrugsSortingCriteria.BY_LETTER
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel.DrugsSortingCriteria.BY_UPDATE_DATE
import com.britevo.aidsinfoapp.ui.other.filter.FilterHeader
import com.britevo.aidsinfoapp.ui.other.filter.FilterItems
import com.britevo.aidsinfoapp.ui.other.filter.FilterModel
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * resources supplies every title and header string built here, and dispatcherIO runs all
 * recomputation jobs.
 */
class DrugsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    internal val resources: Resources,
    private val repository: DrugsRepository,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /**
     * There is one job per kind of update, and each is cancelled before its replacement is
     * launched, so a newer call of the same kind supersedes an older pending one.
     */
    private var filtersJob: Job? = null
    private var searchTextJob: Job? = null
    private var selectedSortingCriteriaJob: Job? = null
    private var setSortingTypeJob: Job? = null
    internal var drugDictionariesJob: Job? = null
    internal var drugsJob: Job? = null
    /**
     * These two jobs are returned by the launch helper for the repository collections; unsubscribe
     * cancels them, and so does subscribeOnUpdates before it replaces them.
     */
    private var dictionariesSubscriptionJob: Job? = null
    private var drugsSubscriptionJob: Job? = null

    /**
     * This is the last applied search text; an empty string places no text restriction in
     * filterDrugs.
     */
    var searchText: String = ""
        private set
    /**
     * These are the options for the open sort dialog: setSortingType rebuilds them, and they are
     * emptied when the dialog closes or on unsubscribe.
     */
    var sortParameters: List<DrugsSortingModel> = emptyList()
        private set

    /**
     * Falls back to ENGLISH when no language preference is stored.
     */
    val language: AppLanguage
        get() = (preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH)

    /**
     * Every recomputation starts from this list; while it is empty, the setters publish nothing.
     */
    internal var drugsList: List<DrugTotal> = emptyList()

    /**
     * This is the full filter list from generateFilterItems, with headers and select-all entries
     * included.
     */
    internal var filterList: List<FilterItems> = emptyList()
    /**
     * Holds the alphabetical, update-date and per-letter options derived from the last filtered
     * drugs; the CHAR dialog takes its per-letter options from here.
     */
    internal var sortingCriteriaList: List<DrugsSortingModel> = emptyList()

    /**
     * The value is null while no sort dialog should be shown.
     */
    internal val _sortDialogFlow: MutableStateFlow<DrugsFragment.Companion.SortDialogType?> = MutableStateFlow(null)
    val sortDialogFlow: StateFlow<DrugsFragment.Companion.SortDialogType?> = _sortDialogFlow

    /**
     * The value stays null until the first list is computed, which keeps "not loaded yet" apart
     * from an empty result.
     */
    internal val _drugsAndHeadersFlow: MutableStateFlow<List<RecycleItemAndHeader>?> = MutableStateFlow(null)
    val drugsAndHeadersFlow: StateFlow<List<RecycleItemAndHeader>?> = _drugsAndHeadersFlow

    /**
     * Starts as the alphabetical criterion, with the same titles as the first option built by
     * setSortingType and generateSortingCriteriaList.
     */
    private val _selectedSortingCriteriaFlow: MutableStateFlow<DrugsSortingModel> = MutableStateFlow(
        DrugsSortingModel(
            titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
            titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
            criteria = DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET
        )
    )
    val selectedSortingCriteriaFlow: StateFlow<DrugsSortingModel> = _selectedSortingCriteriaFlow


    /**
     * Returns copies made through copy(), so callers can edit them without touching filterList;
     * any FilterItems that is neither a header nor a model maps to Any() and is then dropped by
     * filterIsInstance.
     */
    val filterValues: List<FilterItems>
        get() = filterList
            .map {
                when (it) {
                    is FilterHeader -> it.copy()
                    is FilterModel -> it.copy()
                    else -> Any()
                }
            }
            .filterIsInstance<FilterItems>()

    /**
     * Holds only the selectable entries, select-all ones included; these are what filterDrugs
     * receives.
     */
    private val filterItemsValueOnlyModels: List<FilterModel>
        get() = filterList
            .filterIsInstance<FilterModel>()

    /**
     * The collection jobs are cancelled at once on the calling thread; the rest of the cleanup
     * runs later on dispatcherIO.
     */
    fun unsubscribe() {
        dictionariesSubscriptionJob?.cancel()
        drugsSubscriptionJob?.cancel()
        // drugsAndHeadersFlow, the selected criterion and searchText are left as they are; only
        // the dialog state, the worker jobs and the cached lists are reset.
        viewModelScope.launch(dispatcherIO) {
            logDebug(this, "unsubscribe", TAG)
            drugDictionariesJob?.cancel()
            drugsJob?.cancel()
            searchTextJob?.cancel()
            selectedSortingCriteriaJob?.cancel()
            filtersJob?.cancel()
            setSortingTypeJob?.cancel()
            _sortDialogFlow.value = null
            drugsList = emptyList()
            filterList = emptyList()
            sortingCriteriaList = emptyList()
            sortParameters = emptyList()
        }
    }

    /**
     *
     * filter and search
     */
    fun setSortingType(dialogType: DrugsFragment.Companion.SortDialogType?) {
        // A null type closes the dialog. SORT_BY offers alphabetical and update-date options. CHAR
        // offers alphabetical plus every per-letter option in sortingCriteriaList, so its letters
        // depend on drugs having been processed at least once.
        setSortingTypeJob?.cancel()
        setSortingTypeJob = viewModelScope.launch(dispatcherIO) {
            when (dialogType) {
                null -> {
                    sortParameters = emptyList()
                    _sortDialogFlow.value = null
                }
                DrugsFragment.Companion.SortDialogType.SORT_BY -> {
                    sortParameters = mutableListOf<DrugsSortingModel>()
                        .apply {
                            add(
                                DrugsSortingModel(
                                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
                                    titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
                                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET,
                                )
                            )
                            add(
                                DrugsSortingModel(
                                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_2),
                                    titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
                                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_UPDATE_DATE,
                                )
                            )
                        }
                        .toList()
                    // sortParameters is assigned before the dialog type is emitted, so an observer
                    // reacting to the emission reads the new options.
                    _sortDialogFlow.value = dialogType
                }
                DrugsFragment.Companion.SortDialogType.CHAR -> {
                    sortParameters = mutableListOf<DrugsSortingModel>()
                        .apply {
                            add(
                                DrugsSortingModel(
                                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
                                    titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
                                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET
                                )
                            )
                            // The BY_LETTER filter also keeps the numeric-group entry, because
                            // generateSortingCriteriaList marks it BY_LETTER too.
                            addAll(
                                sortingCriteriaList.filter { it.criteria == DrugsSortingModel.DrugsSortingCriteria.BY_LETTER }
                            )
                        }
                        .toList()
                    _sortDialogFlow.value = dialogType
                }
                else -> {}
            }
        }
    }

    /**
     * Lists are compared element by element, and a mutable copy is stored only when the content
     * differs.
     */
    internal fun setDrugs(value: List<DrugTotal>){
        if (drugsList != value) {
            drugsList = value.toMutableList()
        }
    }

    /**
     * Rebuilds filterList from the entries the user edited, then republishes the drugs and
     * refreshes the sorting options for the new filter set.
     */
    fun setFilters(value: List<FilterItems>) {
        filtersJob?.cancel()
        filtersJob = viewModelScope.launch(dispatcherIO) {

            logDebug(this, "setFilters value size: ${value.size}", TAG)
            // Incoming select-all entries are discarded because generateFilterItems recreates
            // them. Each one's selected flag is recomputed from its group: if every CLASS entry
            // comes back selected, the CLASS select-all is selected whatever its incoming value
            // was.
            val tmpFilterList = value.filterIsInstance(FilterModel::class.java)
                .filterNot { filter -> filter.id == "ID_SELECT_ALL" }

            val filterItems = generateFilterItems(dictionaries = tmpFilterList)
            logDebug(this, "setFilters filterItems size: ${filterItems.size}", TAG)

            filterList = filterItems

            val setFilters = filterList.filterIsInstance(FilterModel::class.java)

            // setFilters always contains the two select-all models that generateFilterItems adds,
            // so in practice only an empty drugsList skips the update.
            if (drugsList.isNotEmpty() && setFilters.isNotEmpty()) {
                val filteredDrugs = filterDrugs(
                    allDrugs = drugsList,
                    filters = setFilters,
                    searchText = searchText
                )
                logDebug(this, "setFilters filteredDrugs size: ${filteredDrugs.size}", TAG)
                val sortedDrugs = addHeaders(
                    filteredDrugs = filteredDrugs,
                    sortingCriteria = selectedSortingCriteriaFlow.value
                )
                logDebug(this, "setFilters sortedDrugs size: ${sortedDrugs.size}", TAG)
                _drugsAndHeadersFlow.value = sortedDrugs

                // Per-letter options are rebuilt from the filtered drugs, so the CHAR dialog only
                // offers letters that still have matching drugs.
                val sortingList = generateSortingCriteriaList(filteredDrugs = filteredDrugs)
                logDebug(this, "setFilters sortingList size: ${sortingList.size}", TAG)
                if (sortingCriteriaList != sortingList) {
                    sortingCriteriaList = sortingList
                }
            } else {
                logError(this, "setFilters empty", TAG)
            }
        }
    }

    /**
     * A criterion equal to the current one is ignored; otherwise the list is rebuilt with the
     * existing filters and search text.
     */
    fun setSelectedSortingCriteria(value: DrugsSortingModel) {
        selectedSortingCriteriaJob?.cancel()
        selectedSortingCriteriaJob = viewModelScope.launch(dispatcherIO) {

            if (selectedSortingCriteriaFlow.value != value) {
                logDebug(this, "setSelectedSortingCriteria ${value.titleFirstMenu} ${value.titleSecondMenu}", TAG)
                // The flow is updated even when no drugs are loaded yet, so the next drug emission
                // is headed by this criterion.
                _selectedSortingCriteriaFlow.value = value

                if (drugsList.isNotEmpty()) {
                    val filteredDrugs = filterDrugs(
                        allDrugs = drugsList,
                        filters = filterItemsValueOnlyModels,
                        searchText = searchText
                    )
                    val sortedDrugs = addHeaders(
                        filteredDrugs = filteredDrugs,
                        sortingCriteria = value
                    )
                    _drugsAndHeadersFlow.value = sortedDrugs
                }
            }
        }
    }

    /**
     * Text equal to the stored one is ignored. Matching is a case-insensitive substring test on
     * drugNameEn, applied only when filterDrugs receives a non-empty filter list.
     */
    fun setSearchText(text: String) {
        searchTextJob?.cancel()
        searchTextJob = viewModelScope.launch(dispatcherIO) {
            if (searchText != text) {
                logDebug(this, "setSearchText value: $text", TAG)
                searchText = text

                if (drugsList.isNotEmpty()) {
                    val filteredDrugs = filterDrugs(
                        allDrugs = drugsList,
                        filters = filterItemsValueOnlyModels,
                        searchText = text
                    )
                    val sortedDrugs = addHeaders(
                        filteredDrugs = filteredDrugs,
                        sortingCriteria = selectedSortingCriteriaFlow.value
                    )
                    _drugsAndHeadersFlow.value = sortedDrugs
                }
            }
        }
    }

    /**
     *
     * collect and combine updates
     */
    fun subscribeOnUpdates() {

        //collect drug dictionaries and rebuild the filter items
        val dictionaries = repository.subscribeOnDrugDictionaries()
            .onEach { dictionaries: List<DrugsDictionary> ->
                drugDictionariesJob?.cancel()
                // Each dictionary emission replaces filterList. The drug list is not recomputed
                // here, so new filters take effect on the next drug emission or setter call.
                drugDictionariesJob = viewModelScope.launch(dispatcherIO) {
                    logDebug(this, "drugDictionariesFlow size: ${dictionaries.size}", TAG)
                    val dictionariesList = dictionaries.map { it.toFilterModel() }
                    val filterList = generateFilterItems(dictionaries = dictionariesList)
                    logDebug(this, "drugDictionariesFlow filters size: ${filterList.size}", TAG)
                    this@DrugsViewModel.filterList = filterList

                    // The job cancels itself as its last step, after filterList is assigned.
                    coroutineContext[Job]?.cancel()
                }
            }
        dictionariesSubscriptionJob?.cancel()
        // The flow with its onEach handler goes to the launch helper with viewModelScope, and the
        // returned job is kept so it can be cancelled later.
        dictionariesSubscriptionJob = launch(dictionaries, viewModelScope)

        //collect drugs and rebuild the sorting criteria and the drugs list
        val drugs = repository.subscribeOnDrugs()
            .onEach { drugs: List<DrugTotal> ->
                drugsJob?.cancel()
                drugsJob = viewModelScope.launch(dispatcherIO) {
                    logDebug(this, "subscribeOnDrugs size: ${drugs.size}", TAG)
                    // An empty emission is skipped, so drugsList and drugsAndHeadersFlow keep
                    // their previous contents.
                    if (drugs.isNotEmpty()) {
                        setDrugs(drugs)

                        // Filters the incoming list rather than drugsList; setDrugs has just made
                        // them equal in content.
                        val filteredDrugs = filterDrugs(
                            allDrugs = drugs,
                            filters = filterList.filterIsInstance(FilterModel::class.java),
                            searchText = searchText
                        )

                        // Sorting options come from the filtered drugs, matching what setFilters
                        // does.
                        val sortingList = generateSortingCriteriaList(filteredDrugs = filteredDrugs)
                        if (this@DrugsViewModel.sortingCriteriaList != sortingList) {
                            this@DrugsViewModel.sortingCriteriaList = sortingList
                        }

                        val sortedDrugs = addHeaders(
                            filteredDrugs = filteredDrugs,
                            sortingCriteria = selectedSortingCriteriaFlow.value
                        )
                        this@DrugsViewModel._drugsAndHeadersFlow.value = sortedDrugs
                    }

                    coroutineContext[Job]?.cancel()
                }
            }
        drugsSubscriptionJob?.cancel()
        drugsSubscriptionJob = launch(drugs, viewModelScope)
    }

    /**
     *
     * utils
     */
    internal fun generateSortingCriteriaList(filteredDrugs: List<DrugTotal>): List<DrugsSortingModel> = mutableListOf<DrugsSortingModel>()
        .apply {
            // The order is always: alphabetical, update date, one BY_LETTER option per distinct
            // starting letter in order of first appearance, then the numeric group.
            add(
                DrugsSortingModel(
                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
                    titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET
                )
            )
            add(
                DrugsSortingModel(
                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_2),
                    titleSecondMenu = resources.getString(R.string.drugs_sort_2_type_1),
                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_UPDATE_DATE
                )
            )

            // For the names "abacavir", "Zidovudine" and "Abc", this yields "A" then "Z". toSet
            // keeps one entry per value that compares equal, and names that are null or start with
            // a non-letter add nothing here.
            addAll(
                filteredDrugs.filter { isLetter(char = it.drugNameEn?.firstOrNull()) }
                    .map {
                        DrugsSortingModel(
                            titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
                            titleSecondMenu = (it.drugNameEn?.get(0) ?: "").toString().uppercase(Locale.ROOT),
                            criteria = DrugsSortingModel.DrugsSortingCriteria.BY_LETTER
                        )
                    }.toSet()
            )

            // The numeric-group option is always added, even when no drug starts with a
            // non-letter.
            add(
                DrugsSortingModel(
                    titleFirstMenu = resources.getString(R.string.drugs_sort_1_type_1),
                    titleSecondMenu = resources.getString(R.string.drugs_numeric_group),
                    criteria = DrugsSortingModel.DrugsSortingCriteria.BY_LETTER
                )
            )
        }

    /**
     * Builds three groups, each led by a FilterHeader: type, class and condition. Only the class
     * and condition groups get a select-all entry with id "ID_SELECT_ALL".
     */
    internal fun generateFilterItems(dictionaries: List<FilterModel>): List<FilterItems> = mutableListOf<FilterItems>()
        .apply {
            add(
                FilterHeader(
                    resources.getString(R.string.filter_drugs_item_1)
                )
            )
            addAll(dictionaries.filter { dictionary -> dictionary.dictionaryType == DrugsConst.TYPE.key })

            add(
                FilterHeader(resources.getString(R.string.filter_drugs_item_2))
            )
            add(
                FilterModel(
                    id = "ID_SELECT_ALL",
                    dictionaryType = CLASS.key,
                    nameEs = resources.getString(R.string.filter_select_all),
                    nameEn = resources.getString(R.string.filter_select_all),
                    selected = dictionaries.none { dictionary -> dictionary.dictionaryType == CLASS.key && !dictionary.selected }
                )
            )
            addAll(dictionaries.filter { dictionary -> dictionary.dictionaryType == CLASS.key })

            add(FilterHeader(resources.getString(R.string.filter_drugs_item_3)))
            add(
                FilterModel(
                    id = "ID_SELECT_ALL",
                    dictionaryType = CONDITION.key,
                    nameEs = resources.getString(R.string.filter_select_all),
                    nameEn = resources.getString(R.string.filter_select_all),
                    selected = dictionaries.none { dictionary -> dictionary.dictionaryType == CONDITION.key && !dictionary.selected }
                )
            )
            addAll(dictionaries.filter { dictionary -> dictionary.dictionaryType == CONDITION.key })

            logDebug(this@DrugsViewModel, "getFilterItems size: ${this.size}", TAG)
        }

    /**
     * Turns filtered drugs into display rows for one criterion, putting a RecycleHeader with a
     * count text before each group.
     */
    internal fun addHeaders(
        sortingCriteria: DrugsSortingModel,
        filteredDrugs: List<DrugTotal>,
    ): List<RecycleItemAndHeader> = mutableListOf<RecycleItemAndHeader>().apply {
        when (sortingCriteria.criteria) {
            BY_ALPHABET -> {
                logDebug(this@DrugsViewModel, "processFilteredResult ALPHABET", TAG)
                val otherTitle = resources.getString(R.string.drugs_other)

                // drugs without a name are left out, names not starting with a letter go to the "other" group
                val groupedDrugs = LinkedHashMap<String, ArrayList<DrugTotal>>()
                // For the names "Zeta", "alpha", "9x" and "Zed", the groups are Z=[Zeta, Zed],
                // A=[alpha] and other=[9x]. A drug with a null name is left out of every group.
                filteredDrugs.forEach { drug ->
                    drug.drugNameEn?.let { name ->
                        val key = if (isLetter(name.firstOrNull())) name.first().uppercase(Locale.ROOT) else otherTitle
                        if (groupedDrugs[key] == null) {
                            groupedDrugs[key] = ArrayList()
                        }
                        groupedDrugs[key]?.add(drug)
                    }
                }

                // Letter groups keep the order in which their first drug appeared (LinkedHashMap),
                // not alphabetical order; the "other" group is always placed last.
                groupedDrugs.keys
                    .filter { key -> key != otherTitle }
                    .forEach { key ->
                        add(
                            RecycleHeader(
                                bigText = key,
                                smallText = "(${groupedDrugs[key]?.size} ${
                                    resources.getString(
                                        R.string.drugs_total
                                    )
                                })"
                            )
                        )
                        addAll(groupedDrugs[key] ?: emptyList())
                    }

                if (groupedDrugs.containsKey(otherTitle)) {
                    add(
                        RecycleHeader(
                            bigText = otherTitle,
                            smallText = "(${groupedDrugs[otherTitle]?.size} ${
                                resources.getString(
                                    R.string.drugs_total
                                )
                            })"
                        )
                    )
                    addAll(groupedDrugs[otherTitle] ?: emptyList())
                }
            }
            BY_LETTER -> {
                logDebug(this@DrugsViewModel, "processFilteredResult SOME_CHAR", TAG)

                // Any title other than "#" selects drugs whose first character, uppercased with
                // the default locale, equals that title.
                if (sortingCriteria.titleSecondMenu != "#") {
                    filteredDrugs.filter {
                        // For a null name, firstOrNull gives null, and its string "null"
                        // uppercases to "NULL", so it never matches a one-character title.
                        it.drugNameEn?.firstOrNull().toString().uppercase() == sortingCriteria.titleSecondMenu
                    }
                        .let {
                            add(
                                RecycleHeader(
                                    bigText = sortingCriteria.titleSecondMenu,
                                    smallText = "(${it.size} ${resources.getString(R.string.drugs_total)})"
                                )
                            )
                            addAll(it)
                        }
                } else {
                    // Here, drugs whose name is null or starts with a non-letter go under the
                    // "other" header.
                    filteredDrugs.filter { !isLetter(it.drugNameEn?.firstOrNull()) }
                        .let {
                            add(
                                RecycleHeader(
                                    bigText = resources.getString(R.string.drugs_other),
                                    smallText = "(${it.size} ${resources.getString(R.string.drugs_total)})"
                                )
                            )
                            addAll(it)
                        }
                }
            }
            BY_UPDATE_DATE -> {
                logDebug(this@DrugsViewModel, "processFilteredResult BY_UPDATE_DATE", TAG)
                add(
                    RecycleHeader(
                        bigText = resources.getString(R.string.drugs_sort_1_type_2),
                        smallText = "(${filteredDrugs.size} ${resources.getString(R.string.drugs_total)})"
                    )
                )
                // sortedBy orders ascending by lastUpdatedDay and is stable, so drugs with equal
                // values keep their input order.
                addAll(filteredDrugs.sortedBy { it.lastUpdatedDay })
            }
        }

        logDebug(this@DrugsViewModel, "processFilteredResult size: ${this.size}", TAG)
    }

    /**
     * A drug passes when it matches the search text and each of the type, class and condition
     * groups.
     */
    internal fun filterDrugs(
        allDrugs: List<DrugTotal>,
        filters: List<FilterModel>,
        searchText: String,
    ): List<DrugTotal> {
        logDebug(this, "filterDrugs", TAG)
        // With no filters, allDrugs is returned unchanged and searchText is not applied.
        if (filters.isEmpty()) return allDrugs
        return allDrugs.filter { item ->
            val matchesSearch = searchText.isEmpty() || (item.drugNameEn ?: "").lowercase()
                .contains(searchText.lowercase())

            // a group passes when the drug's item is selected, "select all" is selected or nothing in it is unselected
            var matchesType = false
            var matchesClass = false
            var matchesCondition = false
            // Each flag is recomputed on every pass, but once true it stays true. Per group, the
            // result is true if the group has no unselected entry, or its select-all is selected,
            // or some selected entry's id equals the drug's id for that group. For example, type
            // filters [T1 selected, T2 unselected] pass a T1 drug and reject a T3 drug.
            filters.forEach { filter ->
                matchesType = when {
                    filter.dictionaryType == TYPE.key && filter.id == item.drugTypeId && filter.selected -> true
                    filters.any{ itFilter -> itFilter.dictionaryType == TYPE.key && itFilter.id == "ID_SELECT_ALL" && itFilter.selected } -> true
                    filters.any { itFilter -> itFilter.dictionaryType == TYPE.key && !itFilter.selected } -> matchesType
                    else -> true
                }
                matchesClass = when {
                    // Class and condition ids are compared with the string form of classIds and
                    // drugConditionId; type ids are compared with drugTypeId directly.
                    filter.dictionaryType == CLASS.key && filter.id == "${item.classIds}" && filter.selected -> true
                    filters.any{ itFilter -> itFilter.dictionaryType == CLASS.key && itFilter.id == "ID_SELECT_ALL" && itFilter.selected } -> true
                    filters.any { itFilter -> itFilter.dictionaryType == CLASS.key && !itFilter.selected } -> matchesClass
                    else -> true
                }
                matchesCondition = when {
                    filter.dictionaryType == CONDITION.key && filter.id == "${item.drugConditionId}" && filter.selected -> true
                    filters.any{ itFilter -> itFilter.dictionaryType == CONDITION.key && itFilter.id == "ID_SELECT_ALL" && itFilter.selected } -> true
                    filters.any { itFilter -> itFilter.dictionaryType == CONDITION.key && !itFilter.selected } -> matchesCondition
                    else -> true
                }
            }
            matchesSearch && matchesType && matchesClass && matchesCondition
        }
    }

    /**
     * A null character is never a letter; otherwise the character is looked up in alphabet,
     * ignoring case.
     */
    private fun isLetter(char: Char?): Boolean {
        char?.let {
            return alphabet.contains(it, ignoreCase = true)
        } ?: run {
            return false
        }
    }

    companion object {
        const val ALL_CHARS_CRITERIA: String = "All"
        private const val TAG = "DrugsViewModel"

        /**
         * Holds A to Z plus the four escaped characters; isLetter and the header grouping treat
         * only these as letters.
         */
        private val alphabet: CharSequence = "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c1\u00da\u00cd\u00d1"
    }
}
