/*
 * Loads one drug topic as HTML for a WebView, sorts out links tapped inside it, and builds a
 * lettered jump menu of all drugs. setCurrentDrugIdValue picks the detail record by language,
 * wraps the chosen topic in a fixed HTML template and publishes it to htmlFlow. It then caches
 * every drug total and groups them into the jump menu, which setSearchTextForJumpMenu filters.
 * openUrl looks up a stored link and hands it to one of the existence checks, whose result lands
 * in its own StateFlow. Each kind of request keeps one Job, and starting a new one cancels the
 * old; unsubscribe cancels them all and then resets every field and flow.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.drugDetail.DrugDetailRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepositoryImpl.Companion.LinkType
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class DrugsDetailWebViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val repository: DrugDetailRepository,
    private val drugsRepository: DrugsRepository,
    private val guidelinesRepository: GuidelinesRepository,
    private val glossaryRepository: GlossaryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val resources: Resources,
    private val linksRepository: LinksRepository,
) : ViewModel() {

    companion object {
        private const val TAG = "DrugsDetailWebViewModel"
        private const val WEB_CSS_STYLE = "style.css"
        private const val HTML_BODY_START = "<HTML><HEAD><LINK href=\"$WEB_CSS_STYLE\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
        /**
         * Placed between HTML_BODY_START and the topic text when setCurrentDrugIdValue builds the
         * page; it sets the viewport and the image, paragraph and iframe sizing.
         */
        private const val HTML_HEADER = "<header>\n           <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0'>\n           </header>\n           <style type='text/css'>\n           img{max-height: 100%; min-height: 100%; height:auto; max-width: 100%; width:auto;margin-bottom:5px;}\n           p{text-align:left|right|center; line-height: 180%; font-size: 17px;}\n           iframe{width:100%; height:250px;}\n           </style>"
        private const val HTML_BODY_END = "</body></HTML>"

        /**
         * The Int values are compared with the webViewType argument of setCurrentDrugIdValue, so
         * callers pass 1 for patient information and 2 for the FDA label.
         */
        enum class DrugsDetailWebViewType(val value: Int) {
            PATIENT_INFORMATION(1), FDA_LABEL(2)
        }
    }

    /**
     * Holds one handle per request kind, so a newer request of the same kind cancels the older one
     * before it can publish a stale result.
     */
    private var doesDrugExistJob: Job? = null
    private var doesGlossaryExistJob: Job? = null
    private var doesGuidelineExistJob: Job? = null
    private var subscribeOnUpdatesJob: Job? = null
    private var searchTextForJumpMenuJob: Job? = null
    private var openUrlJob: Job? = null

    /**
     * Together with currentWebViewType and currentWebViewIndex this forms the key that lets
     * setCurrentDrugIdValue skip a reload when all three values repeat.
     */
    var currentDrugId: Int? = null
        private set

    private var currentWebViewIndex: Int? = null
    private var currentWebViewType: Int? = null
    /**
     * Read from preferences on every access and falls back to English when nothing is stored.
     */
    val language: AppLanguage
        get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH

    /**
     * Null means there is no result, 0 means the linked drug was not found, and any other value is
     * the drug id to open; the glossary flow uses the same scheme.
     */
    private val _doesDrugExistFlow = MutableStateFlow<Int?>(null)
    val doesDrugExistFlow: StateFlow<Int?> get() = _doesDrugExistFlow

    private val _doesGlossaryExistFlow = MutableStateFlow<Int?>(null)
    val doesGlossaryExistFlow: StateFlow<Int?> get() = _doesGlossaryExistFlow

    /**
     * Guidelines use a String id, so here the empty string marks a link whose target was not
     * found.
     */
    private val _doesGuidelineExistFlow = MutableStateFlow<String?>(null)
    val doesGuidelineExistFlow: StateFlow<String?> get() = _doesGuidelineExistFlow

    private val _currentDrugNameFlow = MutableStateFlow<String?>(null)
    val currentDrugNameFlow: StateFlow<String?> get() = _currentDrugNameFlow

    private val _htmlFlow = MutableStateFlow<String?>(null)
    val htmlFlow: StateFlow<String?> get() = _htmlFlow

    private val _loadUrlFlow = MutableStateFlow<String?>(null)
    val loadUrlFlow: StateFlow<String?> get() = _loadUrlFlow

    private val _elementsForJumpMenuFlow = MutableStateFlow<List<RecycleItemAndHeader>>(emptyList())
    val elementsForJumpMenuFlow: StateFlow<List<RecycleItemAndHeader>> get() = _elementsForJumpMenuFlow

    /**
     * jump menu search by drug name only latin
     */
    private var drugTotalAllList: List<DrugTotal> = emptyList()
    /**
     * Compared with each new query so that repeated identical text does not start another filter
     * job.
     */
    private var searchTextForJumpMenu = ""

    /**
     * Runs on the calling thread. It cancels every pending job before clearing state, so a late
     * result cannot refill a flow after the reset.
     */
    fun unsubscribe() {
        logDebug("unsubscribe", TAG)
        openUrlJob?.cancel()
        doesDrugExistJob?.cancel()
        doesGlossaryExistJob?.cancel()
        doesGuidelineExistJob?.cancel()
        subscribeOnUpdatesJob?.cancel()
        searchTextForJumpMenuJob?.cancel()
        _elementsForJumpMenuFlow.value = emptyList()
        drugTotalAllList = emptyList()
        searchTextForJumpMenu = ""
        currentDrugId = null
        currentWebViewType = null
        currentWebViewIndex = null
        _doesDrugExistFlow.value = null
        _doesGlossaryExistFlow.value = null
        _doesGuidelineExistFlow.value = null
        _currentDrugNameFlow.value = null
        _htmlFlow.value = null
        _loadUrlFlow.value = null
    }

    fun openUrl(url: String) {
        openUrlJob?.cancel()
        openUrlJob = viewModelScope.launch(dispatcherIO) {
            logDebug("openUrl value: $url", TAG)
            try {
                // A missing link is turned into an exception so it takes the same catch path as a
                // failed lookup, which gives the raw URL back through loadUrlFlow.
                val linksRoomDb = linksRepository.getByLinkUrlSuspend(url)
                    ?: throw NoSuchElementException("no stored link for $url")
                when (linksRoomDb.type) {
                    // Each branch starts its own job, so openUrlJob ends once the lookup has been
                    // handed on and does not wait for the check.
                    LinkType.DRUG.value -> doesDrugExist(linksRoomDb.drugId)
                    LinkType.GLOSSARY.value -> doesGlossaryExist(linksRoomDb.glossaryId)
                    LinkType.GUIDELINE.value -> doesGuidelineExist(linksRoomDb.guidelineId)
                    else -> logError("webViewClient selected unknown type", TAG)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled lookup (from a newer openUrl or
                // unsubscribe) does not fall into the generic catch and publish the URL.
                throw e
            } catch (e: Exception) {
                logError("openUrl Exception: $e", TAG)
                _loadUrlFlow.value = url
            }
        }
    }

    fun setLoadUrl(value: String?) {
        // Writing null sets the flow back to its starting value.
        _loadUrlFlow.value = value
    }

    fun setDoesDrugExist(value: Int?) {
        _doesDrugExistFlow.value = value
    }

    fun setDoesGlossaryExist(value: Int?) {
        _doesGlossaryExistFlow.value = value
    }

    fun setDoesGuidelineExist(value: String?) {
        _doesGuidelineExistFlow.value = value
    }

    fun setCurrentDrugIdValue(value: Int, webViewType: Int, webViewIndex: Int) {
        logDebug("setCurrentDrugIdValue", TAG)
        subscribeOnUpdatesJob?.cancel()
        subscribeOnUpdatesJob = viewModelScope.launch(dispatcherIO) {
            // When drug, type and index all match what is loaded, nothing is fetched, and htmlFlow
            // and the jump menu keep their current values.
            if (currentDrugId == value &&
                currentWebViewType == webViewType &&
                currentWebViewIndex == webViewIndex
            ) { // do nothing here
            } else {
                // The key is stored before the suspend calls, so a matching call made while this
                // load is still running is treated as already loaded.
                currentDrugId = value
                currentWebViewType = webViewType
                currentWebViewIndex = webViewIndex
                _currentDrugNameFlow.value = repository.getDrugNameByIdSuspend(value)
                // The detail key is the drug id followed by the language key, for example id 42 in
                // English becomes "42" plus AppLanguage.ENGLISH.key.
                val drugDetailsAll = when (language) {
                    AppLanguage.ENGLISH -> repository.getDrugDetailsAllSuspend(
                        "$value${AppLanguage.ENGLISH.key}",
                        value,
                    )

                    AppLanguage.SPANISH -> repository.getDrugDetailsAllSuspend(
                        "$value${AppLanguage.SPANISH.key}",
                        value,
                    )
                }
                // webViewIndex must be a valid position in the chosen list; a type other than 1 or
                // 2 gives null text, which clears htmlFlow below.
                val text = when (webViewType) {
                    DrugsDetailWebViewType.PATIENT_INFORMATION.value -> {
                        drugDetailsAll.drugDetailsContent[webViewIndex].topicContent
                    }

                    DrugsDetailWebViewType.FDA_LABEL.value -> {
                        drugDetailsAll.fdaContents[webViewIndex].topicContent
                    }

                    else -> {
                        null
                    }
                }
                if (!text.isNullOrEmpty()) {
                    // The page is built in a fixed order: body start with the stylesheet link,
                    // then the header, then the topic text, then the closing tags.
                    _htmlFlow.value = "$HTML_BODY_START$HTML_HEADER$text$HTML_BODY_END"
                } else {
                    logError("text isNullOrEmpty", TAG)
                    _htmlFlow.value = null
                }
                // jump menu: get all drug total
                drugTotalAllList = repository.getDrugTotalAllSuspend()
                // The full list is cached so that setSearchTextForJumpMenu can filter it without
                // querying the repository again.
                _elementsForJumpMenuFlow.value = addHeaders(drugTotalAllList)
            }
            subscribeOnUpdatesJob?.cancel()
        }
    }

    /**
     * Groups drugs by the first character of their English name, uppercased with Locale.ROOT, in
     * the order each letter first appears in the input; drugs with a null or empty English name
     * are dropped. Each group becomes a RecycleHeader with the letter and a count caption,
     * followed by its drugs. For example "Abacavir", "atazanavir", "Bictegravir" give header A "(2
     * …)", two items, header B "(1 …)", one item: five entries.
     */
    private fun addHeaders(drugList: List<DrugTotal>): List<RecycleItemAndHeader> {
        logDebug("addHeaders size :${drugList.size}", TAG)
        // A linked map keeps letters in first-seen order instead of sorting them, so the menu
        // follows the order of the input.
        val map = linkedMapOf<String, ArrayList<DrugTotal>>()
        drugList.forEach { item ->
            item.drugNameEn?.takeIf { it.isNotEmpty() }?.let {
                val firstLetterUpper = it.first().uppercase(Locale.ROOT)
                if (map[firstLetterUpper] == null) {
                    map[firstLetterUpper] = arrayListOf()
                }
                map[firstLetterUpper]?.add(item)
            }
        }
        val piece = mutableListOf<RecycleItemAndHeader>()
        map.keys.forEach {
            val drugTotalHeaderDescription =
                "(${map[it]?.size} ${resources.getString(R.string.drugs_total)})"
            piece.add(RecycleHeader(it, drugTotalHeaderDescription))
            piece.addAll(map[it] ?: listOf())
        }
        logDebug("addHeaders return size :${piece.size}", TAG)
        return piece
    }

    fun setHtml(value: String?) {
        _htmlFlow.value = value
    }

    fun setSearchTextForJumpMenu(value: String) {
        if (searchTextForJumpMenu != value) {
            searchTextForJumpMenuJob?.cancel()
            searchTextForJumpMenuJob = viewModelScope.launch(dispatcherIO) {
                searchTextForJumpMenu = value
                // With no cached drugs, which is the state before any load and after unsubscribe,
                // the menu stays empty whatever the query.
                if (drugTotalAllList.isEmpty()) {
                    _elementsForJumpMenuFlow.value = emptyList()
                } else if (value.isEmpty()) {
                    _elementsForJumpMenuFlow.value = addHeaders(drugTotalAllList)
                } else {
                    val list = arrayListOf<DrugTotal>()
                    drugTotalAllList.forEach { drugTotal ->
                        if (drugTotal.drugNameEn.orEmpty().lowercase()
                                .contains(value.lowercase())
                        ) {
                            list.add(drugTotal)
                        }
                    }
                    _elementsForJumpMenuFlow.value = addHeaders(list)
                }
            }
        }
    }

    private fun doesDrugExist(drugId: Int) {
        logDebug("doesDrugExist", TAG)
        doesDrugExistJob?.cancel()
        doesDrugExistJob = viewModelScope.launch(dispatcherIO) {
            // Publishes the drug id itself when the drug is stored, otherwise 0.
            if (drugsRepository.getDoesDrugExistSuspend(drugId)) {
                _doesDrugExistFlow.value = drugId
            } else {
                _doesDrugExistFlow.value = 0
            }
        }
    }

    private fun doesGlossaryExist(glossaryId: Int) {
        logDebug("doesGlossaryExist", TAG)
        doesGlossaryExistJob?.cancel()
        doesGlossaryExistJob = viewModelScope.launch(dispatcherIO) {
            if (glossaryRepository.getDoesGlossaryExistByOldIdSuspend(glossaryId)) {
                // Links store the old glossary id, so it is mapped to the current id before
                // publishing.
                val glossaryIdNewDb = glossaryRepository.getGlossaryNewIdByOldIdSuspend(glossaryId)
                _doesGlossaryExistFlow.value = glossaryIdNewDb
            } else {
                _doesGlossaryExistFlow.value = 0
            }
        }
    }

    private fun doesGuidelineExist(guidelineId: String) {
        logDebug("doesGuidelineExist", TAG)
        doesGuidelineExistJob?.cancel()
        doesGuidelineExistJob = viewModelScope.launch(dispatcherIO) {
            if (guidelinesRepository.getDoesBookPartExistSuspend(guidelineId)) {
                _doesGuidelineExistFlow.value = guidelineId
            } else {
                _doesGuidelineExistFlow.value = ""
            }
        }
    }
}
