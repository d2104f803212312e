/*
 * Holds the screen state for reading a guideline's book parts: which guideline is open, whether
 * the brief or full tree is shown, which guidelines a search covers, and the current search text.
 * Each setter cancels its own previous job and launches a new coroutine on dispatcherIO, and these
 * coroutines share the mutable fields below. Opening a guideline loads all guidelines, builds the
 * filter list the first time, reruns the search, loads the guideline's details and emits its
 * book-part tree. Searches query titles and then text across the selected guidelines, mark the
 * match and prepend a summary row, and the UI reads results, book parts and details from the
 * flows.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelinesSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.ui.other.filter.FilterHeader
import com.britevo.aidsinfoapp.ui.other.filter.FilterItems
import com.britevo.aidsinfoapp.ui.other.filter.FilterModel
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.asHtml
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.extensions.isNumeric
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BookPartsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val resources: Resources,
    private val repository: BookPartRepository,
) : ViewModel() {

    companion object {
        private const val TAG = "BookPartViewModel"
    }

    /**
     * Last text a search ran with; makeSearch compares against it to skip repeats, and
     * setCurrentGuidelineIdValue and setFilters run it again.
     */
    var searchText = ""
        private set
    /**
     * Null before any guideline is set and 0 after unsubscribe; fetchBookParts does nothing in
     * either case.
     */
    private var currentGuidelineId: Int? = null
    private var currentGuideline: GuidelineItem? = null
    /**
     * A header followed by one FilterModel per guideline. It is built on the first load only, then
     * replaced by setFilters or cleared by unsubscribe, so the user's selection survives switching
     * guidelines.
     */
    private var filterList: List<FilterItems> = listOf()
    /**
     * Starts true and flips to false through setIsBriefVersion when fetchBookParts finds an empty
     * brief tree.
     */
    var isBriefVersion = true
        private set
    private var guidelines: List<GuidelineItem> = listOf()
    /**
     * Recomputed by filterGuidelines whenever filterList is rebuilt.
     */
    private var filteredGuidelines: List<GuidelineItem> = listOf()

    /**
     * One job per input. Each setter cancels the previous job of its kind before launching, so a
     * newer value replaces an older one still in progress.
     */
    private var currentGuidelineJob: Job? = null
    private var searchTextJob: Job? = null
    private var isBriefVersionJob: Job? = null
    private var filtersJob: Job? = null

    /**
     * Null means no active search. During a search it holds a single in-progress title row, then a
     * summary title followed by the results.
     */
    private val _searchResultsFlow = MutableStateFlow<List<SearchResults>?>(null)
    val searchResultsFlow: StateFlow<List<SearchResults>?> = _searchResultsFlow

    // A shared flow, not a state flow: the brief and full trees hold equal top-level parts (the
    // children are not part of equals), and a state flow would drop the switch between them.
    private val _bookPartsFlow = MutableSharedFlow<List<GuidelineBookPart>>(replay = 1).apply { tryEmit(listOf()) }
    val bookPartsFlow: SharedFlow<List<GuidelineBookPart>> = _bookPartsFlow

    /**
     * Details of the current guideline; null until loaded and after unsubscribe.
     */
    private val _currentGuidelineDetailsFlow = MutableStateFlow<GuidelineItemDetails?>(null)
    val currentGuidelineDetailsFlow: StateFlow<GuidelineItemDetails?> = _currentGuidelineDetailsFlow

    /**
     * Read on each access and falls back to English when no language is stored, so the next search
     * title and filter names follow the current preference.
     */
    val language: AppLanguage get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    /**
     * Returns copies of headers and models, so the caller can change selections without touching
     * filterList until it passes them back through setFilters. Any other kind of FilterItems
     * becomes a plain Any and is dropped by filterIsInstance.
     */
    fun getFilterValues(): List<FilterItems> {
        return filterList.map {
            when (it) {
                is FilterHeader -> it.copy()
                is FilterModel -> it.copy()
                else -> Any()
            }
        }.filterIsInstance<FilterItems>()
    }

    /**
     * Cancels all four jobs and resets every field and flow, so the next
     * setCurrentGuidelineIdValue starts from scratch and rebuilds the filters.
     */
    fun unsubscribe() {
        viewModelScope.launch(dispatcherIO) {
            logDebug("unsubscribe", TAG)
            logDebug("unsubscribe", TAG)
            searchTextJob?.cancel()
            isBriefVersionJob?.cancel()
            filtersJob?.cancel()
            currentGuidelineJob?.cancel()
            _bookPartsFlow.tryEmit(listOf())
            _currentGuidelineDetailsFlow.value = null
            currentGuideline = null
            // Setting 0 rather than null still stops fetchBookParts, and it differs from any real
            // id, so the next id is never skipped as a repeat.
            currentGuidelineId = 0
            guidelines = listOf()
            filterList = listOf()
            filteredGuidelines = listOf()
        }
    }

    fun setCurrentGuidelineIdValue(value: Int) {
        logDebug("setCurrentGuidelineIdValue value: $value", TAG)
        // If an earlier load is cancelled mid-way, the id may already be stored while nothing has
        // been loaded; wasLoading keeps the repeat check below from skipping that id.
        val wasLoading = currentGuidelineJob?.isActive == true
        currentGuidelineJob?.cancel()
        currentGuidelineJob = viewModelScope.launch(dispatcherIO) {
            // The comparison runs inside the new job, so a repeated id is ignored only once the
            // earlier job has stored it and finished.
            if (currentGuidelineId == value && !wasLoading) return@launch
            currentGuidelineId = value
            val allGuidelines = repository.getGuidelinesSuspend()
            logDebug("subscribeOnGuidelines size: ${allGuidelines.size}", TAG)
            // Null when no guideline has this id. The details and book parts below are still
            // fetched by the id itself.
            currentGuideline = allGuidelines.firstOrNull { it.id == value }
            if (guidelines != allGuidelines) {
                guidelines = allGuidelines
            }
            // Filters default to every guideline selected, each named with its book-part count.
            if (filterList.isEmpty()) {
                val guidelinesFilters = generateFilters(allGuidelines)
                filterList = buildList {
                    add(FilterHeader(resources.getString(R.string.guidelines_filter_title)))
                    addAll(guidelinesFilters)
                }
                filteredGuidelines =
                    filterGuidelines(filterList.filterIsInstance<FilterModel>(), guidelines)
            }
            // Without refresh this does nothing when the text is unchanged and the previous search
            // has finished. The search spans the guidelines selected in the filters, not just the
            // current one.
            makeSearch(searchText)
            _currentGuidelineDetailsFlow.value =
                repository.getGuidelineDetailsByIdSuspend(value)
            fetchBookParts()
            currentGuidelineJob?.cancel()
        }
    }

    /**
     * Switches between the brief and full trees. Setting the current value again does nothing once
     * it is stored.
     */
    fun setIsBriefVersion(value: Boolean) {
        logDebug("setIsBriefVersion size: $value", TAG)
        isBriefVersionJob?.cancel()
        isBriefVersionJob = viewModelScope.launch(dispatcherIO) {
            if (isBriefVersion == value) return@launch
            isBriefVersion = value
            fetchBookParts()
            coroutineContext[Job]?.cancel()
        }
    }

    /**
     * Replaces the selection with the given models under a fresh header, then forces the current
     * search to rerun against the new selection.
     */
    fun setFilters(value: List<FilterItems>) {
        logDebug("setFilters size: ${value.size}", TAG)
        filtersJob?.cancel()
        filtersJob = viewModelScope.launch(dispatcherIO) {
            // Only FilterModel entries are kept; any header passed in is rebuilt with the resource
            // title.
            val guidelinesFilters = value.filterIsInstance<FilterModel>()
            filterList = buildList {
                add(FilterHeader(resources.getString(R.string.guidelines_filter_title)))
                addAll(guidelinesFilters)
            }
            filteredGuidelines = filterGuidelines(guidelinesFilters, guidelines)
            makeSearch(searchText, refresh = true)
            filtersJob?.cancel()
        }
    }

    /**
     * Empty text clears the results to null, which is distinct from an empty list. The same text
     * without refresh is ignored once the previous search has finished.
     */
    fun makeSearch(newSearchText: String, refresh: Boolean = false) {
        // As in setCurrentGuidelineIdValue, a cancelled search still in flight must not count as
        // finished, or a repeat of its text would be skipped with no results shown.
        val wasSearching = searchTextJob?.isActive == true
        searchTextJob?.cancel()
        searchTextJob = viewModelScope.launch(dispatcherIO) {
            logDebug("makeSearch: $newSearchText", TAG)
            // Clearing the text clears the results right away and skips the repository.
            if (newSearchText.isEmpty()) {
                searchText = newSearchText
                _searchResultsFlow.value = null
                searchTextJob?.cancel()
                return@launch
            } else if (searchText == newSearchText && !refresh && !wasSearching) {
                return@launch
            }
            searchText = newSearchText
            _searchResultsFlow.value = listOf(SearchTitle(resources.getString(R.string.search_in_progress)))
            val searchResults = LinkedList<SearchResults>()
            // The repository gets both the text wrapped in percent wildcards and the raw text.
            val query = "%$newSearchText%"
            // Only selected filters with numeric ids limit the search; with none selected the id
            // list is empty.
            val guidelinesFiltersIds = getFilteredGuidelinesIds(filterList).map { it.first }
            val guidelinesFilters = filterList.filterIsInstance<FilterModel>()

            val rawResultsGuidelinesTitle = repository
                .searchInGuidelinesTitleSuspend(query, newSearchText, guidelinesFiltersIds)
                .map { addGuidelineTitleById(it) }

            // Title matches come first, then text matches. The sort below only orders the marking
            // pass and does not reorder this list.
            searchResults.addAll(rawResultsGuidelinesTitle)

            val rawResultsGuidelinesText = repository
                .searchInGuidelinesTextSuspend(query, newSearchText, guidelinesFiltersIds)
                .map { addGuidelineTitleById(it) }

            searchResults.addAll(rawResultsGuidelinesText)

            // Highlights the search text and marks cut-off fragments in each result in place
            searchResults
                .filterIsInstance<GuidelinesSearchResult>()
                .sortedBy { it.title }
                .forEach {
                    // Both calls change the result objects in place; the value filterText returns
                    // is not used.
                    filterText(it, newSearchText)
                    formatText(it)
                }
            // The count is taken before the title is inserted, so it excludes the summary row.
            searchResults.add(
                0, generateSearchTitle(
                    guidelinesFilters,
                    newSearchText,
                    searchResults.size
                )
            )
            _searchResultsFlow.value = searchResults
            searchTextJob?.cancel()
        }
    }

    /**
     * Turns a repository hit into a display result, adding the guideline name taken from the
     * selected filters. The section text goes through asHtml and toString before filterText adds
     * its own tags.
     */
    private suspend fun addGuidelineTitleById(searchResult: GuidelineBookPartSearchResult): GuidelinesSearchResult {
        var guideLineName = ""
        // If several filters share the id the last one wins; with no match the name stays empty.
        getFilteredGuidelinesIds(filterList).forEach {
            if (it.first == searchResult.guidelineId) {
                guideLineName = it.second
            }
        }
        return GuidelinesSearchResult(
            searchResult.title,
            searchResult.id,
            searchResult.guidelineId,
            guideLineName,
            sectionFullText = searchResult.sectionFullText.asHtml().toString()
        )
    }

    /**
     * Loads the tree for the current guideline. In brief mode it prunes nodes in place, up to
     * three levels deep, and emits the result; in full mode it emits the tree as loaded.
     */
    private suspend fun fetchBookParts() {
        logDebug("fetchBookParts id: ${currentGuidelineId}", TAG)
        if (currentGuidelineId != null && currentGuidelineId != 0) {
            var bookParts = repository
                .getBookPartsSuspend(currentGuidelineId!!)
            // First pass: keep top-level parts and children that have nested parts or a brief
            // text. Grandchildren under a child with nested parts must have a brief text.
            if (isBriefVersion) {
                bookParts = bookParts.filter {
                    it.bookPartsSize > 0 || it.sectionBrief.isNotEmpty()
                }
                bookParts.forEach {
                    it.guidelineBookPartsChildren =
                        it.guidelineBookPartsChildren?.filter { item -> item.bookPartsSize > 0 || item.sectionBrief.isNotEmpty() }
                    it.guidelineBookPartsChildren?.forEach { item ->
                        if (item.bookPartsSize > 0) {
                            item.guidelineBookPartsChildren =
                                item.guidelineBookPartsChildren?.filter { it.sectionBrief.isNotEmpty() }
                        }
                    }
                }
                // Second pass: a node survives only if it still has children or has its own brief
                // text. For example, a top part with bookPartsSize 3 and an empty brief, whose
                // children all have an empty brief and size 0, survives the first pass but is
                // dropped here.
                bookParts = bookParts.filter {
                    ((it.guidelineBookPartsChildren?.size
                        ?: 0) > 0) || it.sectionBrief.isNotEmpty()
                }
                bookParts.forEach {
                    it.guidelineBookPartsChildren =
                        it.guidelineBookPartsChildren?.filter { item ->
                            (item.guidelineBookPartsChildren?.size ?: 0) > 0 || item.sectionBrief.isNotEmpty()
                        }
                    it.guidelineBookPartsChildren?.forEach { item ->
                        if ((item.guidelineBookPartsChildren?.size
                                ?: 0) > 0
                        ) {
                            item.guidelineBookPartsChildren =
                                item.guidelineBookPartsChildren?.filter { it.sectionBrief.isNotEmpty() }
                        }
                    }
                }
                // An empty brief tree is never emitted. Instead the mode switches to full, and
                // that new job emits the unpruned tree.
                if (bookParts.isNotEmpty()) {
                    _bookPartsFlow.tryEmit(bookParts)
                } else {
                    setIsBriefVersion(false)
                }
            } else {
                _bookPartsFlow.tryEmit(bookParts)
            }
        }
    }

    /**
     * Builds the HTML summary row: the count, the text and where it was searched. Selected filter
     * names have their count suffix removed, and if every filter is selected, or there are none,
     * the generic guidelines text is used instead.
     */
    private suspend fun generateSearchTitle(
        guidelinesFilters: List<FilterModel>,
        searchText: String,
        resultsSize: Int
    ): SearchTitle {
        val searchInText = StringBuilder()
        val selectedFilters = guidelinesFilters.filter { it.selected }
        if (selectedFilters.size != guidelinesFilters.size) {
            selectedFilters.forEach {
                // A comma follows every name except the last; the name is cut from the first '('
                // onward, so "Adult (12)" becomes "Adult " with its trailing space.
                val divider = if (it == selectedFilters.last()) "" else ", "
                when (language) {
                    AppLanguage.ENGLISH ->
                        searchInText.append("${
                            it.nameEn.removeRange(
                                it.nameEn.indexOf('('),
                                it.nameEn.length
                            )
                        }$divider")

                    AppLanguage.SPANISH ->
                        searchInText.append("${
                            it.nameEs.removeRange(
                                it.nameEs.indexOf('('),
                                it.nameEs.length
                            )
                        }$divider")
                }
            }
        } else
            searchInText.append(resources.getString(R.string.guidelines_text))
        // For example, 4 hits for "dose" across all guidelines give "<b>4</b>", the results
        // string, "<b>dose</b>", the "in" string and the guidelines text.
        val text = "<b>$resultsSize</b> ${resources.getString(R.string.search_results)} " +
                "<b>$searchText</b> ${resources.getString(R.string.search_results_in)} " +
                "$searchInText"
        logDebug("generateSearchTitle text: $text", TAG)
        return SearchTitle(text)
    }

    /**
     * Adds an ellipsis to each end of the fragment that looks cut off, meaning it ends in a
     * lowercase letter or a space. "%1s" pads to width 1, so it inserts the text unchanged.
     */
    private suspend fun formatText(guidelinesSearchResult: GuidelinesSearchResult) {
        if (guidelinesSearchResult.sectionFullText.isNotEmpty()) {
            // For example, "of the dose" becomes "...of the dose...". A fragment whose match was
            // bolded at its very end ends in '>' and gets no trailing ellipsis.
            if ((!guidelinesSearchResult.sectionFullText.first().isUpperCase()
                        && guidelinesSearchResult.sectionFullText.first().isLetter()) || guidelinesSearchResult.sectionFullText.first() == ' '
            )
                guidelinesSearchResult.sectionFullText =
                    String.format(Locale.getDefault(), "...%1s", guidelinesSearchResult.sectionFullText)
            if ((!guidelinesSearchResult.sectionFullText.last().isUpperCase()
                        && guidelinesSearchResult.sectionFullText.last().isLetter()) || guidelinesSearchResult.sectionFullText.last() == ' '
            )
                guidelinesSearchResult.sectionFullText =
                    String.format(Locale.getDefault(), "%1s...", guidelinesSearchResult.sectionFullText)
        }
    }

    /**
     * Marks only the first case-insensitive match, keeping the original casing of the matched
     * part.
     */
    private suspend fun filterText(
        resultGuidelines: GuidelinesSearchResult,
        search: String
    ): GuidelinesSearchResult {

        if (search.isNotEmpty()) {
            if (resultGuidelines.title.isNotEmpty()) {
                val startPosition = resultGuidelines.title.indexOf(search, 0, true)

                if (startPosition >= 0) {
                    val endPosition = startPosition + search.length
                    val original = resultGuidelines.title
                    val startOriginal = resultGuidelines.title.substring(0, startPosition)
                    val endOriginal = resultGuidelines.title.substring(endPosition, original.length)

                    // For example, title "Dosing Table" with search "dos" becomes "" + "<b><font
                    // color=…>Dos</font></b>" + "ing Table"; the color is the int from
                    // R.color.teal_700 written in decimal.
                    resultGuidelines.title =
                        startOriginal + "<b><font color=${
                            ResourcesCompat.getColor(
                                resources,
                                R.color.teal_700,
                                null
                            )
                        }>${resultGuidelines.title.substring(
                            startPosition,
                            endPosition
                        )}</font></b>" + endOriginal
                }
            }

            // The section text is bolded but not colored, and only when it is longer than the
            // search text.
            if (resultGuidelines.sectionFullText.isNotEmpty() && resultGuidelines.sectionFullText.length > search.length) {
                val startPosition = resultGuidelines.sectionFullText.indexOf(search, 0, true)
                if (startPosition >= 0) {
                    val endPosition = startPosition + search.length
                    val original = resultGuidelines.sectionFullText
                    val startOriginal = resultGuidelines.sectionFullText.substring(0, startPosition)
                    val endOriginal =
                        resultGuidelines.sectionFullText.substring(endPosition, original.length)
                    resultGuidelines.sectionFullText =
                        startOriginal + "<b>${
                            resultGuidelines.sectionFullText.substring(
                                startPosition,
                                endPosition
                            )
                        }</b>" + endOriginal

                }
            }
        }
        return resultGuidelines
    }

    /**
     * Pairs each selected numeric filter id with its name in the current language, minus the text
     * from the first '(' onward.
     */
    private suspend fun getFilteredGuidelinesIds(filters: List<FilterItems>): List<Pair<Int, String>> {
        return filters.filterIsInstance<FilterModel>().filter { it.selected && it.id.isNotEmpty() && it.id.isNumeric() }
            .map {
                when (language) {
                    AppLanguage.ENGLISH ->
                        Pair<Int, String>(
                            it.id.toInt(),
                            it.nameEn.removeRange(it.nameEn.indexOf('('), it.nameEn.length)
                        )

                    AppLanguage.SPANISH -> Pair<Int, String>(
                        it.id.toInt(),
                        it.nameEs.removeRange(it.nameEs.indexOf('('), it.nameEs.length)
                    )
                }
            }
    }

    /**
     * Keeps a guideline only if an entry among the filters that is a DrugsDictionary has the same
     * id string and is selected; a guideline with no such entry is dropped.
     */
    private suspend fun filterGuidelines(
        filters: List<FilterModel>,
        allGuidelines: List<GuidelineItem>
    ): List<GuidelineItem> {
        return allGuidelines.filter {
            filters.filterIsInstance<DrugsDictionary>().firstOrNull { f ->
                f.id == it.id.toString()
            }?.selected == true
        }
    }

    /**
     * Makes one selected filter per guideline; the book-part count needs one repository call per
     * guideline, made in order.
     */
    private suspend fun generateFilters(allGuidelines: List<GuidelineItem>): List<FilterModel> {
        return allGuidelines.map {
            val size = repository.getBookPartSizeForGuidelineSuspend(it.id)
            FilterModel(
                id = it.id.toString(),
                nameEn = "${it.title} ($size)",
                nameEs = "${it.title} ($size)",
                dictionaryType = null,
                selected = true
            )
        }
    }
}
