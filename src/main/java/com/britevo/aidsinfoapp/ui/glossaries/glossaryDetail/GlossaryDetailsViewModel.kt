/*
 * Loads one glossary term by id and the selected language into state flows for its title,
 * definition, image URLs, synonyms, related terms and favourite flag, and keeps its audio Uri in a
 * plain property. It also builds a jump-menu list of letter headers and terms from every term in
 * that language, and can narrow it by search text. subscribeOnUpdates fills the source list that
 * setSearchTextForJumpMenu filters, so it has to run first. setGlossaryId loads a term and watches
 * its favourite state, onAddRemoveFromFavourites toggles that state, and unsubscribe cancels every
 * job and resets all state.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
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
import java.util.Locale

class GlossaryDetailsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val preferencesRepository: PreferencesRepository,
    private val repository: GlossaryRepository,
    private val resources: Resources,
    private val bookmarksRepository: BookmarksRepository
) : ViewModel() {

    /**
     * Null means no term is loaded. It is set inside the loading coroutine, not when setGlossaryId
     * is called, and both the reload check and the favourite toggle read it.
     */
    var currentGlossaryId: Int? = null
        private set
    /**
     * Holds the latest emission from subscribeOnUpdates and is the source for every jump-menu
     * rebuild. It stays empty until the first emission.
     */
    private var glossaryContentList = listOf<GlossaryContent>()

    private val _currentGlossaryNameFlow = MutableStateFlow<String?>(null)
    val currentGlossaryNameFlow: StateFlow<String?> = _currentGlossaryNameFlow

    private val _definitionInfoFlow = MutableStateFlow<String?>(null)
    val definitionInfoFlow: StateFlow<String?> = _definitionInfoFlow

    private val _allImagesFlow = MutableStateFlow<List<String>>(listOf())
    val allImagesFlow: StateFlow<List<String?>> = _allImagesFlow

    private val _synonymsFlow = MutableStateFlow<String?>(null)
    val synonymsFlow: StateFlow<String?> = _synonymsFlow

    private val _relatedTermsListFlow = MutableStateFlow<List<GlossaryRelatedTerms>>(listOf())
    val relatedTermsListFlow: StateFlow<List<GlossaryRelatedTerms>> = _relatedTermsListFlow

    private val _elementsForJumpMenuFlow = MutableStateFlow<List<RecycleItemAndHeader>>(listOf())
    val elementsForJumpMenuFlow: StateFlow<List<RecycleItemAndHeader>?> = _elementsForJumpMenuFlow

    private val _showMessageFlow = MutableStateFlow<String?>(null)
    val showMessageFlow: StateFlow<String?> = _showMessageFlow

    private val _isFavoriteFlow = MutableStateFlow(false)
    val isFavoriteFlow: StateFlow<Boolean> = _isFavoriteFlow

    /**
     * Keeps its earlier value when the audio URL fails to parse, which is null after unsubscribe.
     */
    var soundUri: Uri? = null
        private set

    /**
     * Remembers the last text so a repeated value is skipped. Because it starts as "", an empty
     * first call does nothing.
     */
    private var searchTextForJumpMenu: String = ""

    private var searchTextForJumpMenuJob: Job? = null
    private var addRemoveFromFavouritesJob: Job? = null
    private var glossaryJob: Job? = null
    private var subscriptionJob: Job? = null

    /**
     * Falls back to English when no language has been chosen.
     */
    fun getLanguage(): AppLanguage {
        return preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH
    }

    /**
     * For id 12 this gives "12", then "/", then the language's key. A null id gives "null/"
     * followed by the key.
     */
    fun getCurrentGlossaryIdLocalizedValue(): String = currentGlossaryId.toString() + "/" + getLanguage().key
    /**
     * Work is cancelled and all state is reset at once, on the caller's thread: the view model is
     * shared, and a term opened from this one (related term, jump menu) calls setGlossaryId right
     * after the old view's onDestroyView, so a reset left to run later would cancel its loading.
     * A later setGlossaryId with the same id loads again since currentGlossaryId is null.
     */
    fun unsubscribe() {
        run {
            logDebug(this, "unsubscribe", TAG)
            glossaryJob?.cancel()
            subscriptionJob?.cancel()
            searchTextForJumpMenuJob?.cancel()
            addRemoveFromFavouritesJob?.cancel()
            // searchTextForJumpMenu is not reset here, so passing the same text again after
            // unsubscribe does not rebuild the menu.
            glossaryContentList = listOf()

            _currentGlossaryNameFlow.value = null
            _definitionInfoFlow.value = null
            _allImagesFlow.value = listOf()
            _synonymsFlow.value = null
            _relatedTermsListFlow.value = listOf()
            _elementsForJumpMenuFlow.value = listOf()
            _showMessageFlow.value = null
            _isFavoriteFlow.value = false

            currentGlossaryId = null
            soundUri = null
        }
    }

    fun setSearchTextForJumpMenu(value: String) {
        logDebug(this, "setSearchTextForJumpMenu value: $value", TAG)
        if (searchTextForJumpMenu != value) {
            // Cancelling the previous job means only the latest text can write the menu.
            searchTextForJumpMenuJob?.cancel()
            searchTextForJumpMenuJob = viewModelScope.launch(dispatcherIO) {
                searchTextForJumpMenu = value
                if (glossaryContentList.isEmpty()) {
                    _elementsForJumpMenuFlow.value = listOf()
                } else if (value.isEmpty()) {
                    _elementsForJumpMenuFlow.value = addHeaders(glossaryContentList)
                } else {
                    // Matching ignores case and finds the text anywhere in the title. For example,
                    // "hiv" matches "HIV test".
                    val sourceList = glossaryContentList.filter { it.glossaryTitle.lowercase().contains(value.lowercase()) }
                    _elementsForJumpMenuFlow.value = addHeaders(sourceList)
                }
            }
        }
    }

    /**
     * Each emission rebuilds the full unfiltered menu, replacing any filtered list shown for the
     * current search text.
     */
    fun subscribeOnUpdates() {
        logDebug(this, "subscribeOnUpdates", TAG)
        subscriptionJob?.cancel()
        // The language is read once here, so a later language change takes effect only after
        // another call.
        subscriptionJob = repository.subscribeOnGlossaryContentByLangFlow(getLanguage()).onEach {
            logDebug(this, "setSearchTextForJumpMenu size: ${it.size}", TAG)
            glossaryContentList = it
            _elementsForJumpMenuFlow.value = addHeaders(it)
        }.launch(viewModelScope)
    }

    /**
     * Groups terms by their upper-cased first character. mutableMapOf keeps insertion order, so
     * groups follow the order in which each letter first appears, without sorting. For example,
     * ["apple", "Aids", "bone"] gives header A with "(2 …)", apple, Aids, then header B with "(1
     * …)", bone. An empty title makes first() throw.
     */
    private fun addHeaders(glossaryList: List<GlossaryContent>): List<RecycleItemAndHeader> {
        logDebug(this, "addHeaders size :" + glossaryList.size, TAG)
        val specificCharacterToStringListMap = mutableMapOf<String, ArrayList<GlossaryContent>>()
        glossaryList.forEach {
            val firstCharacter = it.glossaryTitle.first().uppercase(Locale.ROOT)
            if (specificCharacterToStringListMap[firstCharacter] == null) {
                specificCharacterToStringListMap[firstCharacter] = arrayListOf()
            }
            specificCharacterToStringListMap[firstCharacter]?.add(it)
        }
        val recycleItemAndHeaderList = arrayListOf<RecycleItemAndHeader>()
        specificCharacterToStringListMap.keys.forEach {
            // The header text is the group's item count followed by the R.string.drugs_total
            // string, inside parentheses.
            val header = "(${specificCharacterToStringListMap[it]?.size} ${resources.getString(R.string.drugs_total)})"
            recycleItemAndHeaderList.add(RecycleHeader(it, header))
            recycleItemAndHeaderList.addAll(specificCharacterToStringListMap[it] ?: listOf())
        }
        logDebug(this, "addHeaders return size :" + recycleItemAndHeaderList.size, TAG)
        return recycleItemAndHeaderList
    }

    fun setGlossaryId(value: Int) {
        logDebug(this, "setGlossaryId value: $value", TAG)
        // Skips a reload when the id is already loaded, and ignores id 0 entirely.
        if ((currentGlossaryId == null || (currentGlossaryId != value)) && value != 0){
            glossaryJob?.cancel()
            glossaryJob = viewModelScope.launch(dispatcherIO) {
                currentGlossaryId = value
                // This collector is a child of glossaryJob, so the next term or unsubscribe stops
                // it; otherwise a star tap there would also re-emit the earlier term's flag.
                bookmarksRepository.subscribeOnGlossaryCheckIsFavorite(value).onEach {
                    _isFavoriteFlow.value = it
                }.launch(this)
                // If no entry exists for this id and language, the content flows keep their
                // current values, but the favourite collector above keeps running.
                val currentGlossaryAll = repository.getGlossaryAllByIdSuspend(getCurrentGlossaryIdLocalizedValue())
                    ?: return@launch
                logDebug(this, "currentGlossary",TAG)
                _currentGlossaryNameFlow.value = currentGlossaryAll.glossaryContent.glossaryTitle
                _definitionInfoFlow.value = currentGlossaryAll.glossaryContent.definition
                _allImagesFlow.value = currentGlossaryAll.glossaryImages.map { it.url }
                _synonymsFlow.value = currentGlossaryAll.glossaryContent.synonyms
                _relatedTermsListFlow.value = currentGlossaryAll.glossaryRelatedTerms
                // If parsing fails, the error is only logged and soundUri stays unchanged.
                try {
                    soundUri = Uri.parse(currentGlossaryAll.glossaryContent.audioUrl)
                } catch (e: Exception) {
                    logError(this, "exception $e", TAG)
                }
            }
        }
    }

    /**
     * Passing null clears the message.
     */
    fun setShowMessage(value: String?) {
        logDebug(this, "setShowMessage value: $value", TAG)
        _showMessageFlow.value = value
    }

    fun onAddRemoveFromFavourites() {
        logDebug(this, "onAddRemoveFromFavourites", TAG)
        // Only the lookup job is cancelled here. The toggle itself runs in a separate coroutine on
        // viewModelScope, so neither this cancel nor unsubscribe stops a toggle that has already
        // started.
        addRemoveFromFavouritesJob?.cancel()
        addRemoveFromFavouritesJob = viewModelScope.launch(dispatcherIO) {
            val id = currentGlossaryId ?: run {
                logError(this, "onAddRemoveFromFavourites null", TAG)
                return@launch
            }
            // Id 0 is rejected here just as setGlossaryId ignores it.
            if (id == 0) {
                logError(this, "onAddRemoveFromFavourites null", TAG)
                return@launch
            }
            // Launched directly on viewModelScope rather than as a child of
            // addRemoveFromFavouritesJob, so the update is not tied to that job's lifetime.
            viewModelScope.launch(dispatcherIO) {
                bookmarksRepository.updateGlossaryFavouriteStateSuspend(id)
            }
        }
    }

    companion object {
        private const val TAG = "GlossaryDetailsViewModel"
        enum class GlossaryDetailsConst(val key: String) {
            GLOSSARY_ID ("glossaryId"),
            GLOSSARY_NAME ("glossaryName"),
            DRUG_NAME ("parentPageName")
        }
    }

}
