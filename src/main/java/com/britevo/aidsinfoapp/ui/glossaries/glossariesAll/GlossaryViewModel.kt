/*
 * Keeps the glossary screen's state: a cached glossary list for the current language, the dropdown
 * of sort options built from it, the grouped rows it yields and search results, each published
 * through a StateFlow. subscribeOnUpdates feeds the cache from the repository, and
 * setSelectedSortingCriteria re-sorts that same cache. Both write the rows flow, so the newest
 * result replaces the older one. Each kind of work runs on dispatcherIO in its own Job, which is
 * cancelled before a new one starts. unsubscribe cancels them all and clears the cache and rows.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortingModel.GlossarySortingCriteria.BY_ALPHABET
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortingModel.GlossarySortingCriteria.BY_CHAR
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossarySortingModel.GlossarySortingCriteria.BY_FEATURED
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

/**
 * resources supplies the sort option labels, header suffixes and search headings, so their text
 * follows the device configuration.
 */
class GlossaryViewModel(private val dispatcherIO: CoroutineDispatcher,
                        private val repository: GlossaryRepository,
                        private val preferencesRepository: PreferencesRepository,
                        private val resources: Resources) : ViewModel() {

    private var glossaryAllByLangJob: Job? = null
    private var subscriptionJob: Job? = null

    /**
     * Holds the last query run by makeSearch; a repeat of the same query is ignored.
     */
    var searchText = ""
        private set
    var sortingCriteriaList: List<GlossarySortingModel> = emptyList()
        private set
    /**
     * Cache of the last glossary list received; setSelectedSortingCriteria re-sorts it without
     * querying the repository again.
     */
    private var allGlossariesList: List<GlossaryAll> = emptyList()

    /**
     * Null means no search is active; a non-empty list is either a single progress title or the
     * results with a header title first.
     */
    private val _searchResultsFlow = MutableStateFlow<List<SearchResults>?>(null)
    val searchResultsFlow: StateFlow<List<SearchResults>?> = _searchResultsFlow

    private val _glossaryAndHeadersFlow = MutableStateFlow<List<RecycleItemAndHeader>>(emptyList())
    val glossaryAndHeadersFlow: StateFlow<List<RecycleItemAndHeader>> = _glossaryAndHeadersFlow

    /**
     * Starts on the featured option, so the first rows built by subscribeOnUpdates show only
     * featured entries.
     */
    private val _selectedSortingCriteriaFlow = MutableStateFlow(GlossarySortingModel(resources.getString(R.string.glossary_sort_2), BY_FEATURED))
    val selectedSortingCriteriaFlow: StateFlow<GlossarySortingModel> = _selectedSortingCriteriaFlow

    private var selectedSortingCriteriaJob: Job? = null
    private var searchTextJob: Job? = null

    /**
     * The repository subscription is cancelled at once, while the other jobs are cancelled and the
     * state cleared later on the IO dispatcher; searchText and the selected criterion are kept.
     */
    fun unsubscribe() {
        subscriptionJob?.cancel()
        viewModelScope.launch(dispatcherIO) {
            logDebug("unsubscribe", TAG)
            searchTextJob?.cancel()
            glossaryAllByLangJob?.cancel()
            selectedSortingCriteriaJob?.cancel()
            sortingCriteriaList = emptyList()
            allGlossariesList = emptyList()
            _glossaryAndHeadersFlow.value = emptyList()
        }
    }

    fun setSelectedSortingCriteria(value: GlossarySortingModel) {
        selectedSortingCriteriaJob?.cancel()
        // Publishing the selection before sorting means a later emission from subscribeOnUpdates
        // also sorts with the new criterion.
        selectedSortingCriteriaJob = viewModelScope.launch(dispatcherIO) {
            _selectedSortingCriteriaFlow.value = value
            _glossaryAndHeadersFlow.value = sortGlossaries(allGlossariesList, value)
            selectedSortingCriteriaJob?.cancel()
        }
    }

    fun subscribeOnUpdates() {
        logDebug("subscribeOnUpdates", TAG)
        subscriptionJob?.cancel()
        // The language is read once here, so a later language change needs another call to this
        // method.
        subscriptionJob = repository.subscribeOnGlossaryAllByLangFlow(language).onEach { list ->
            glossaryAllByLangJob?.cancel()
            glossaryAllByLangJob = viewModelScope.launch(dispatcherIO) {
                // An emission equal to the cache leaves the rows and dropdown unchanged.
                if (allGlossariesList != list) {
                    logDebug("subscribeOnGlossaryAllByLangFlow allGlossariesList != list", TAG)
                    allGlossariesList = list
                    val tmpSortingCriteriaList = generateFirstLettersForDropDownMenu(list)
                    if (sortingCriteriaList != tmpSortingCriteriaList) {
                        sortingCriteriaList = tmpSortingCriteriaList
                    }
                    // Reads the current selection at this moment rather than when the subscription
                    // started.
                    _glossaryAndHeadersFlow.value = sortGlossaries(list, selectedSortingCriteriaFlow.value)
                }
                glossaryAllByLangJob?.cancel()
            }
        }.launch(viewModelScope)
    }

    /**
     * Every glossary title must be non-empty, because first() throws on an empty string.
     */
    private fun generateFirstLettersForDropDownMenu(glossaries: List<GlossaryAll>): List<GlossarySortingModel> {
        // An insertion-ordered set removes duplicate letters. The featured option comes first and
        // the alphabet option second, then letters in the order they first appear in the list.
        val sortingCriteriaList = mutableSetOf<GlossarySortingModel>()
        sortingCriteriaList.add(GlossarySortingModel(resources.getString(R.string.glossary_sort_2), BY_FEATURED))
        sortingCriteriaList.add(GlossarySortingModel(resources.getString(R.string.glossary_sort_1), BY_ALPHABET))
        sortingCriteriaList.addAll(glossaries.map { GlossarySortingModel(it.glossaryContent.glossaryTitle.first().uppercase(Locale.ROOT), BY_CHAR) })
        return sortingCriteriaList.toList()
    }

    /**
     * Returns a new list each call and never changes the input list.
     */
    private fun sortGlossaries(glossaries: List<GlossaryAll>, sortingCriteria: GlossarySortingModel): List<RecycleItemAndHeader> {
        logDebug("sortGlossaries size: ${glossaries.size} sortingCriteria: ${sortingCriteria.title}", TAG)
        val recycleItemAndHeaders = mutableListOf<RecycleItemAndHeader>()
        when (sortingCriteria.criteria) {
            // Featured entries get no header rows, only those with featured equal to 1.
            BY_FEATURED -> {
                recycleItemAndHeaders.addAll(glossaries.filter { it.glossaryContent.featured == 1 })
            }
            BY_ALPHABET -> {
                // Groups by upper-cased first character. The map keeps insertion order, so groups
                // follow first appearance rather than alphabetical order: "Beta", "apple", "Bravo"
                // give header B (2), Beta, Bravo, header A (1), apple.
                val sortedMap = mutableMapOf<String, MutableList<GlossaryAll>>()
                glossaries.forEach { glossary ->
                    sortedMap[glossary.glossaryContent.glossaryTitle.first().uppercase(Locale.ROOT)] = (sortedMap[glossary.glossaryContent.glossaryTitle.first().uppercase(Locale.ROOT)]
                            ?: mutableListOf()).apply { add(glossary) }
                }
                sortedMap.keys.forEach { group ->
                    recycleItemAndHeaders.add(RecycleHeader(group, "(${sortedMap[group]?.size} ${resources.getString(R.string.drugs_total)})"))
                    recycleItemAndHeaders.addAll(sortedMap[group].orEmpty())
                }
            }
            BY_CHAR -> {
                val sortedMap = mutableMapOf<String, MutableList<GlossaryAll>>()
                // Only entries whose upper-cased first character equals the option title are kept,
                // so there is at most one header, and no header at all when nothing matches.
                glossaries.filter { it.glossaryContent.glossaryTitle.first().uppercase(Locale.ROOT) == sortingCriteria.title }.forEach { glossary ->
                    sortedMap[sortingCriteria.title] = (sortedMap[sortingCriteria.title]
                            ?: mutableListOf()).apply { add(glossary) }
                }
                sortedMap.keys.forEach { group ->
                    recycleItemAndHeaders.add(RecycleHeader(group, "(${sortedMap[group]?.size} ${resources.getString(R.string.drugs_total)})"))
                    recycleItemAndHeaders.addAll(sortedMap[group].orEmpty())
                }
            }
        }
        logDebug("sortGlossaries result size: ${recycleItemAndHeaders.size}", TAG)
        return recycleItemAndHeaders
    }

    // Wraps the first case-insensitive match of the search text in bold tags
    private fun filterText(resultText: GlossarySearchResult, search: String): GlossarySearchResult {
        // Needs a non-empty query, and the definition must be longer than the query.
        if(search.isNotEmpty() && resultText.definition.isNotEmpty() &&
                resultText.definition.length > search.length) {
            if (resultText.definition.lowercase(Locale.ROOT).indexOf(search.lowercase(Locale.ROOT)) >= 0) {
                val start = resultText.definition.lowercase(Locale.ROOT).indexOf(search.lowercase(Locale.ROOT))
                val end = start + search.length
                // The matched text is replaced by the query as typed, so "Viral load" with search
                // "LOAD" becomes "Viral <b>LOAD</b>".
                resultText.definition = resultText.definition.substring(0, start) +
                        "<b>$search</b>" + resultText.definition.substring(end, resultText.definition.length)
            }
        }
        return resultText
    }

    /**
     * Each call cancels the previous search job, so only the newest query publishes its results.
     */
    fun makeSearch(search: String) {
        searchTextJob?.cancel()
        searchTextJob = viewModelScope.launch(dispatcherIO) {
            // An empty query clears searchText and sets results to null, which ends the search
            // display.
            if (search.isEmpty()) {
                searchText = search
                _searchResultsFlow.value = null
                searchTextJob?.cancel()
                return@launch
            }
            if (searchText == search) {
                return@launch
            }
             // searchText is set before the repository calls, so the same text sent again during
             // the search returns early.
             searchText = search
            _searchResultsFlow.value = listOf(SearchTitle(resources.getString(R.string.search_in_progress)))
            val arrayOfResults = LinkedList<SearchResults>()
            // Title matches come first, then description matches. Both use a pattern with % on
            // each side, so the text can appear anywhere in the field.
            arrayOfResults.addAll(repository.getSearchListByTextInTitle("%$search%", language))
            arrayOfResults.addAll(repository.getSearchListByTextInDescription(search,"%$search%", language))
            // filterText and formatText change the result objects in place, so arrayOfResults
            // holds the changed definitions.
            arrayOfResults.filterIsInstance<GlossarySearchResult>().sortedBy { it.glossaryTitle }.forEach {
                filterText(it, search)
                formatText(it)
            }
            // The count is taken before the header is inserted. Three title matches and two
            // description matches give a header starting with "<b>5</b>".
            arrayOfResults.add(0, SearchTitle("<b>${arrayOfResults.size}</b> ${resources.getString(R.string.search_results)} <b>$searchText</b>"))
            _searchResultsFlow.value = arrayOfResults
            searchTextJob?.cancel()
        }
    }

    // Adds ellipses where the definition looks cut off at its start or end
    private fun formatText(searchResult: GlossarySearchResult) {
        // The definition must be non-empty. A leading lowercase letter or space adds "...", so "is
        // a virus" becomes "...is a virus". A definition that starts with the "<b>" added by
        // filterText begins with '<', which is not a letter, so it gets no ellipsis.
        if ((!searchResult.definition.first().isUpperCase() && searchResult.definition.first().isLetter()) || searchResult.definition.first() == ' ') {
            searchResult.definition = String.format(Locale.getDefault(), "...%1s", searchResult.definition)
        }
        // The same test applies to the last character, so "...is a virus" becomes "...is a
        // virus...". A definition ending in '.' or in an uppercase letter keeps its end.
        if ((!searchResult.definition.last().isUpperCase() && searchResult.definition.last().isLetter()) || searchResult.definition.last() == ' ') {
            searchResult.definition = String.format(Locale.getDefault(), "%1s...", searchResult.definition)
        }
    }

    /**
     * Read again on each access, falling back to English when no language has been chosen.
     */
    val language: AppLanguage get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    companion object {
        private const val TAG = "GlossaryViewModel"
    }
}
