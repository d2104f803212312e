/*
 * Backs the guidelines screen: it loads guidelines from the repository, builds one selectable
 * filter per guideline and exposes flows for the filtered list, the search results and the chosen
 * book part. Data enters through subscribeOnUpdates, whose non-empty emissions replace guidelines
 * and fill filterList only the first time. setFilters replaces the selection, and makeSearch
 * queries titles and then section text, limited to the selected guideline ids. Each kind of work
 * runs on dispatcherIO in its own Job, and starting one cancels the earlier Job of the same kind.
 * Until the first non-empty emission, filterList is empty, so searches pass no guideline ids.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelinesSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.ui.other.filter.FilterHeader
import com.britevo.aidsinfoapp.ui.other.filter.FilterItems
import com.britevo.aidsinfoapp.ui.other.filter.FilterModel
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.asHtml
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.extensions.isNumeric
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import java.util.Locale

class GuidelinesViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val resources: Resources,
    private val repository: GuidelinesRepository,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /**
     * Last text makeSearch acted on; it is written only inside makeSearch, and other methods pass
     * it back in to rerun the current search.
     */
    var searchText: String = ""
        private set
    /**
     * A FilterHeader followed by one FilterModel per guideline; its selected flags decide which
     * guidelines are listed and searched.
     */
    private var filterList: List<FilterItems> = listOf()
    /**
     * Latest non-empty emission from the repository; empty emissions never overwrite it.
     */
    private var guidelines: List<GuidelineItem> = listOf()

    /**
     * One handle per kind of work, so a new request can cancel the one still running.
     */
    private var guidelinesJob: Job? = null
    private var filtersJob: Job? = null
    private var searchTextJob: Job? = null
    private var subscriptionJob: Job? = null

    /**
     * Null means there is no active search; otherwise the first element is a SearchTitle, either
     * the in-progress text or the summary.
     */
    private val _searchResultsFlow = MutableStateFlow<List<SearchResults>?>(null)
    val searchResultsFlow: StateFlow<List<SearchResults>?> = _searchResultsFlow

    private val _filteredGuidelinesFlow = MutableStateFlow<List<GuidelineItem>>(listOf())
    val filteredGuidelinesFlow: StateFlow<List<GuidelineItem>> = _filteredGuidelinesFlow

    private val _bookPartFlow = MutableStateFlow<GuidelineBookPart?>(null)
    val bookPartFlow: StateFlow<GuidelineBookPart?> = _bookPartFlow

    /**
     * Falls back to ENGLISH when no language has been saved.
     */
    val language: AppLanguage
        get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    /**
     * Hands out copies, so callers can edit selections without changing filterList until they pass
     * them back through setFilters; any item that is neither header nor model becomes Any and is
     * dropped.
     */
    val filterValues: List<FilterItems>
        get() = filterList.map {
            when (it) {
                is FilterHeader -> it.copy()
                is FilterModel -> it.copy()
                else -> Any()
            }
        }.filterIsInstance<FilterItems>()

    /**
     * The subscription is cancelled at once, while the rest runs as a coroutine; filterList and
     * searchText are kept, so a later subscription reuses the old selection.
     */
    fun unsubscribe() {
        subscriptionJob?.cancel()
        viewModelScope.launch(dispatcherIO) {
            logDebug("unsubscribe", TAG)
            logDebug("unsubscribe", TAG)
            guidelinesJob?.cancel()
            searchTextJob?.cancel()
            filtersJob?.cancel()
            guidelines = listOf()
            _filteredGuidelinesFlow.value = listOf()
            _bookPartFlow.value = null
        }
    }

    /**
     * Cancels any earlier subscription first, so repeated calls never leave two collectors feeding
     * the same state.
     */
    fun subscribeOnUpdates() {
        logDebug("subscribeOnUpdates", TAG)

        subscriptionJob?.cancel()
        subscriptionJob = repository.subscribeOnGuidelines()
            .onEach { allGuidelines ->
                logDebug("subscribeOnGuidelines size: ${allGuidelines.size}", TAG)

                // A newer emission cancels work still running for an older one, so the slower job
                // cannot publish stale lists.
                guidelinesJob?.cancel()
                guidelinesJob =
                    viewModelScope.launch(dispatcherIO) {
                        if (allGuidelines.isNotEmpty()) {
                            guidelines = allGuidelines

                            // Filters are built only once, and later emissions keep the user's
                            // selection; a guideline that appears later has no FilterModel, so
                            // filterGuidelines drops it.
                            if (filterList.isEmpty()) {
                                val filters = generateFilters(allGuidelines)
                                filterList = buildList {
                                    FilterHeader(resources.getString(R.string.guidelines_filter_title))
                                        .let(::add)

                                    addAll(filters)
                                }.toList()
                            }

                            val filteredGuidelines = filterGuidelines(
                                filterList.filterIsInstance<FilterModel>(),
                                guidelines
                            )

                            _filteredGuidelinesFlow.value = filteredGuidelines
                            // With refresh false and an unchanged, non-empty text, makeSearch does
                            // nothing, so results already shown stay as they are; an empty text
                            // clears them.
                            makeSearch(searchText)
                        }
                        guidelinesJob?.cancel()
                    }
            }.launch(viewModelScope)
    }

    fun setBookPart(value: GuidelineBookPart?) { _bookPartFlow.value = value }

    /**
     * Looks up the book part on dispatcherIO and then publishes it through setBookPart.
     */
    fun setBookPartBySearchResult(guidelinesSearchResult: GuidelinesSearchResult) {
        viewModelScope.launch(dispatcherIO) {
            val bookPart =
                repository.getBookPartBySearchResultIdSuspend(guidelinesSearchResult.id)
            setBookPart(bookPart)
        }
    }

    /**
     * Only FilterModel items are kept, and a fresh header is put back in front, so the header
     * passed in is never stored.
     */
    fun setFilters(value: List<FilterItems>) {
        logDebug("setFilters size: ${value.size}", TAG)
        filtersJob?.cancel()

        filtersJob = viewModelScope.launch(dispatcherIO) {
            val filters = value.filterIsInstance<FilterModel>()

            filterList = buildList {
                FilterHeader(resources.getString(R.string.guidelines_filter_title))
                    .let(::add)

                addAll(filters)
            }.toList()

            val filteredGuidelines = filterGuidelines(filters, guidelines)

            _filteredGuidelinesFlow.value = filteredGuidelines
            // refresh is true because the text is unchanged while the id set may have changed;
            // without it makeSearch would skip the new query.
            makeSearch(searchText, true)

            filtersJob?.cancel()
        }
    }

    /**
     * Keeps a guideline only if a FilterModel with the same id as a string exists and is selected.
     * Example: filters "3" selected and "5" unselected with guidelines 3, 5 and 7 give [3].
     */
    private fun filterGuidelines(
        filters: List<FilterModel>,
        allGuidelines: List<GuidelineItem>
    ): List<GuidelineItem> =
        allGuidelines.mapNotNull { guideline ->
            val filter = filters.firstOrNull { it.id == guideline.id.toString() }
            if (filter?.selected == true) guideline
            else null
        }

    /**
     * Runs on dispatcherIO and cancels any search still running, so only the newest request can
     * publish.
     */
    fun makeSearch(newSearchText: String, refresh: Boolean = false) {
        searchTextJob?.cancel()
        searchTextJob = viewModelScope.launch(dispatcherIO) {
            logDebug("makeSearch: $newSearchText", TAG)

            // An empty text ends the search and sets the flow to null; otherwise a query runs only
            // if the text changed or refresh is set.
            if (newSearchText.isEmpty()) {
                searchText = newSearchText
                _searchResultsFlow.value = null
            } else if (newSearchText.isNotEmpty() && searchText != newSearchText || refresh) {

                searchText = newSearchText
                // Published before the queries so the screen shows progress while the repository
                // calls run.
                _searchResultsFlow.value =
                    listOf(SearchTitle(resources.getString(R.string.search_in_progress)))

                val results = mutableListOf<GuidelinesSearchResult>()
                val filters = filterList.filterIsInstance<FilterModel>()

                val ids = getFilteredGuidelinesIds(filters).map { it.first }
                // The repository gets both the text wrapped in % signs and the raw text; for
                // "dose" that is "%dose%" and "dose".
                val neededSearchText = "%$newSearchText%"

                // Title matches are added before section-text matches, and both are limited to the
                // selected ids.
                repository.searchInGuidelinesTitleSuspend(
                    neededSearchText,
                    newSearchText,
                    ids
                )
                    .forEach { searchResult ->
                        val mappedResult = addGuidelineTitleById(searchResult)
                        results += mappedResult
                    }

                repository.searchInGuidelinesTextSuspend(
                    neededSearchText,
                    newSearchText,
                    ids
                )
                    .forEach { searchResult ->
                        val mappedResult = addGuidelineTitleById(searchResult)
                        results += mappedResult
                    }

                // Highlighting walks the results in title order; the published list keeps the search order
                results
                    .sortedBy { it.title }
                    .forEach {
                        filterText(it, newSearchText)
                        formatText(it)
                    }

                // Counts title and text matches together, so a part found by both queries adds two
                // to the count.
                val searchTitle = generateSearchTitle(filters, newSearchText, results.size)

                _searchResultsFlow.value = buildList {
                    searchTitle.let(::add)
                    addAll(results)
                }
                logDebug("setSearchResult size: ${results.size}", TAG)
            }
        }
    }

    /**
     * Finds the guideline title among the selected filters; it stays empty when the guideline is
     * not selected, and the last match wins.
     */
    private fun addGuidelineTitleById(searchResult: GuidelineBookPartSearchResult): GuidelinesSearchResult {
        val filters = filterList.filterIsInstance<FilterModel>()
        var title = ""
        val mapped = getFilteredGuidelinesIds(filters)
        mapped.forEach {
            if (it.first == searchResult.guidelineId) title = it.second
        }
        // The section text goes through asHtml and then toString before it is stored.
        val guidelineSearchResult = GuidelinesSearchResult(
            searchResult.title,
            searchResult.id,
            searchResult.guidelineId,
            title,
            searchResult.sectionFullText.asHtml().toString()
        )
        return guidelineSearchResult
    }


    /**
     * Calls the repository once per guideline, one after another, and every filter starts
     * selected. Example: "Adult" with 12 parts gives id "3" and the names "Adult (12)".
     */
    private suspend fun generateFilters(
        allGuidelines: List<GuidelineItem>
    ): List<FilterModel> = allGuidelines.mapIndexed { _, it ->
        val bookPartSize = repository.getBookPartSizeForGuidelineSuspend(it.id)
        FilterModel(
            it.id.toString(),
            "${it.title} ($bookPartSize)",
            "${it.title} ($bookPartSize)",
            null,
            true
        )
    }

    /**
     * Only selected filters whose ids are non-empty and numeric pass. Each becomes its int id
     * paired with nameEn cut at the first '(', so "Pediatric (8)" becomes "Pediatric " with the
     * trailing space kept.
     */
    private fun getFilteredGuidelinesIds(filters: List<FilterModel>): List<Pair<Int, String>> =
        filters
            .filter {
                it.selected && it.id.isNotEmpty() && it.id.isNumeric()
            }
            .map {
                Pair(
                    it.id.toInt(),
                    it.nameEn.removeRange(it.nameEn.indexOf('('), it.nameEn.length)
                )
            }

    /**
     * Changes the result in place and marks only the first case-insensitive match, keeping the
     * case it had in the text.
     */
    private fun filterText(
        resultGuidelines: GuidelinesSearchResult,
        search: String
    ) = resultGuidelines.apply {
        if (search.isNotEmpty() && title.isNotEmpty()) {
            var titleStart = title.indexOf(search, startIndex = 0, ignoreCase = true)
            if (titleStart >= 0) {
                val pos = search.length

                val tempStartTitle = title.substring(0, titleStart)
                val tempEndTitle = title.substring(titleStart + pos, title.length)
                // The color is put into the markup as a plain int.
                val color = ResourcesCompat.getColor(resources, R.color.teal_700, null)
                title = "$tempStartTitle<b><font color=$color>${
                    title.substring(
                        titleStart,
                        titleStart + pos
                    )
                }</font></b>$tempEndTitle"
            }
        }
        // Section text gets bold only, and only when it is longer than the search text. Example:
        // "adult dose" with search "dose" becomes "adult <b>dose</b>".
        if (search.isNotEmpty() && sectionFullText.isNotEmpty() && sectionFullText.length > search.length) {
            var textStart = sectionFullText.indexOf(search, startIndex = 0, ignoreCase = true)
            if (textStart >= 0) {
                val pos = search.length

                val tempStartText = sectionFullText.substring(0, textStart)
                val tempEndText = sectionFullText.substring(textStart + pos, sectionFullText.length)
                sectionFullText = "$tempStartText<b>${
                    sectionFullText.substring(
                        textStart,
                        textStart + pos
                    )
                }</b>$tempEndText"
            }
        }
    }

    /**
     * Runs after filterText, so text that now starts with "<b>" gets no leading "..." because '<'
     * is not a letter.
     */
    private fun formatText(guidelinesSearchResult: GuidelinesSearchResult) {
        if (guidelinesSearchResult.sectionFullText.isNotEmpty()) {
            var isFirst = guidelinesSearchResult.sectionFullText.first()
            // A leading space or a letter that is not uppercase adds "..." in front; the same
            // check on the last character adds "..." at the end, so "dose is given" becomes
            // "...dose is given...".
            if (!isFirst.isUpperCase() && isFirst.isLetter() || isFirst == ' ')
                guidelinesSearchResult.sectionFullText =
                    String.format(Locale.getDefault(), "...%1s", guidelinesSearchResult.sectionFullText)

            var isLast = guidelinesSearchResult.sectionFullText.last()
            if (!isLast.isUpperCase() && isLast.isLetter() || isLast == ' ')
                guidelinesSearchResult.sectionFullText =
                    String.format(Locale.getDefault(), "%1s...", guidelinesSearchResult.sectionFullText)
        }
    }

    /**
     * Builds the summary line: bold count, label, bold search text, then where the search ran.
     */
    private fun generateSearchTitle(
        filters: List<FilterModel>,
        searchText: String,
        resultsSize: Int
    ): SearchTitle {
        logDebug("generateSearchTitle searchText: $searchText", TAG)

        val titleBuilder = StringBuffer()
        titleBuilder.append(
            "<b>$resultsSize</b> ${resources.getString(R.string.search_results)} <b>$searchText</b> ${
                resources.getString(
                    R.string.search_results_in
                )
            } "
        )

        val selectedFilter = filters.filter { it.selected }
        // Selected names are listed only when some filter is unselected; when every filter is
        // selected, a general label is used instead.
        if (selectedFilter.size != filters.size) {
            selectedFilter.forEach {
                val title: String
                when (language) {
                    AppLanguage.ENGLISH -> {
                        // The name is cut at '(' before use, so "A (4)" and "B (2)" become "A , B
                        // ". Languages other than English and Spanish add nothing.
                        title = it.nameEn.removeRange(it.nameEn.indexOf('('), it.nameEn.length)
                        titleBuilder.append("$title${if (it == selectedFilter.last()) "" else ", "}")
                    }
                    AppLanguage.SPANISH -> {
                        title = it.nameEs.removeRange(it.nameEs.indexOf('('), it.nameEs.length)
                        titleBuilder.append("$title${if (it == selectedFilter.last()) "" else ", "}")
                    }
                    else -> {}
                }
            }
        } else {
            titleBuilder.append(resources.getString(R.string.guidelines_text))
        }
        return SearchTitle(titleBuilder.toString())
    }

    companion object {
        private const val TAG = "GuidelinesViewModel"
    }
}
