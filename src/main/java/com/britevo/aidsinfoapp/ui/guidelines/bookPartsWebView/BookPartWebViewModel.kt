/*
 * A view model that drives a web-view reader for one guideline book part. It loads the part from
 * BookPartRepository, wraps its brief or full HTML section in a small page shell that links
 * style.css, and publishes the result and related state through StateFlows that the screen
 * collects. The entry path is setCurrentBookPartId: it loads the part and its sibling parts, then
 * calls setVersion, which picks the section to show and subscribes to the favourite flag for that
 * version. Links tapped in the page go through openUrl, which resolves them to a drug, glossary or
 * guideline target and reports the result in the matching does*Exist flow. Each action runs in its
 * own job on dispatcherIO, a new call cancels the earlier job of the same kind, and unsubscribe
 * cancels all of them and clears the shared state.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepositoryImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import java.util.Locale

class BookPartWebViewModel constructor(
        private val dispatcherIO: CoroutineDispatcher,
        private val repository: BookPartRepository,
        private val drugsRepository: DrugsRepository,
        internal val resources: Resources,
        private val guidelinesRepository: GuidelinesRepository,
        private val glossaryRepository: GlossaryRepository,
        internal val linksRepository: LinksRepository,
        internal val bookmarksRepository: BookmarksRepository,
) : ViewModel() {

    companion object {
        /**
         * valueBoolean is what onAddRemoveFromFavourites sends as isBriefVersion, so BREF maps to
         * true and FULL to false.
         */
        enum class VersionType(val valueInt: Int, val valueBoolean: Boolean) {
            BREF(1, true),
            FULL(0, false)
        }

        private const val WEB_CSS_STYLE = "style.css"
        /**
         * Every section is placed between HTML_BODY_START and HTML_BODY_END, so a bare HTML
         * fragment from the database becomes a full page that links the stylesheet named by
         * WEB_CSS_STYLE.
         */
        private const val HTML_BODY_START = "<HTML><HEAD>" +
                "<LINK href=\"" + WEB_CSS_STYLE + "\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "</HEAD>" + "<body>"

        private const val HTML_BODY_END = "</body></HTML>"
        private const val TAG = "BookPartWebViewModel"
    }

    /**
     * There is one job per kind of action. Each launching method cancels its own job before
     * starting a new one, so only the latest request of that kind goes on to write to the flows.
     */
    private var onDownloadClickedJob: Job? = null
    private var doesDrugExistJob: Job? = null
    private var doesGlossaryExistJob: Job? = null
    private var doesGuidelineExistJob: Job? = null
    private var bookPartJob: Job? = null
    private var addRemoveFromFavouritesJob: Job? = null
    private var versionJob: Job? = null
    private var openUrlJob: Job? = null
    private var searchTextForJumpMenuJob: Job? = null

    /**
     * This is taken from the loaded part in setCurrentBookPartId and cleared by unsubscribe.
     */
    private var currentGuidelineId: Int? = null
    /**
     * This holds the id as a string. It is set before the repository read so a repeat request can
     * be spotted. onDownloadClicked and the favourite subscription in setVersion parse it, and
     * both treat "0" as no part.
     */
    var currentBookPartId: String? = null
        private set

    /**
     * This holds all parts of the current guideline. It is the source list that the jump-menu
     * search filters.
     */
    private var bookPartsList: List<GuidelineBookPart> = emptyList()
    /**
     * This holds the downloadable documents of the current part, filled by onDownloadClicked only
     * when the repository returns a non-empty list.
     */
    var documentsList: List<GuidelineBookPartDocument> = emptyList()
        private set
    /**
     * This is the last filter text applied, kept so that calling again with the same text does no
     * work.
     */
    internal var searchTextForJumpMenu: String = ""

    //flows
    val isFavoriteFlow: StateFlow<Boolean> get() = _isFavoriteFlow
    internal val _isFavoriteFlow = MutableStateFlow<Boolean>(false)

    val onDownloadClickedFlow: StateFlow<Boolean> get() = _onDownloadClickedFlow
    private val _onDownloadClickedFlow = MutableStateFlow<Boolean>(false)

    val showMessageFlow: StateFlow<String?> get() = _showMessageFlow
    internal val _showMessageFlow = MutableStateFlow<String?>(null)

    /**
     * Null means no answer yet, 0 means the linked drug is not stored, and any other value is the
     * drug id to open.
     */
    val doesDrugExistFlow: StateFlow<Int?> get() = _doesDrugExistFlow
    private val _doesDrugExistFlow = MutableStateFlow<Int?>(null)

    /**
     * Null means no answer yet, 0 means the glossary entry is missing, and any other value is the
     * new glossary id found by doesGlossaryExist.
     */
    val doesGlossaryExistFlow: StateFlow<Int?> get() = _doesGlossaryExistFlow
    private val _doesGlossaryExistFlow = MutableStateFlow<Int?>(null)

    /**
     * Null means no answer yet, an empty string means the linked part is missing, and any other
     * value is the book part id to open.
     */
    val doesBookPartExistFlow: StateFlow<String?> get() = _doesBookPartExistFlow
    private val _doesBookPartExistFlow = MutableStateFlow<String?>(null)

    val currentBookPartFlow: StateFlow<GuidelineBookPart?> get() = _currentBookPartFlow
    private val _currentBookPartFlow = MutableStateFlow<GuidelineBookPart?>(null)

    val htmlFlow: StateFlow<String?> get() = _htmlFlow
    /**
     * Null means nothing has loaded yet. An empty string means the part has neither a brief nor a
     * full section.
     */
    internal val _htmlFlow = MutableStateFlow<String?>(null)

    val versionTypeFlow: StateFlow<VersionType> get() = _versionTypeFlow
    /**
     * This starts at BREF. After setVersion it holds the version actually shown, which can differ
     * from the one requested.
     */
    private val _versionTypeFlow = MutableStateFlow<VersionType>(VersionType.BREF)

    val loadUrlFlow: StateFlow<String?> get() = _loadUrlFlow
    /**
     * When openUrl cannot resolve a URL through the stored links, it places the raw URL here
     * instead.
     */
    internal val _loadUrlFlow = MutableStateFlow<String?>(null)

    val elementsForJumpMenuFlow: StateFlow<List<GuidelineBookPart>?> get() = _elementsForJumpMenuFlow
    internal val _elementsForJumpMenuFlow = MutableStateFlow<List<GuidelineBookPart>?>(mutableListOf())

    //region other methods

    fun unsubscribe() {
        // The reset runs at once, on the caller's thread: a reader opened from a reader (jump
        // menu, link) shares this view model, and a reset left for later would cancel and clear
        // the part the new screen has just asked for. The jobs are cancelled before the state is
        // cleared.
        run {
            logDebug(
                    `object` = this,
                    message = "unsubscribe",
                    tag = TAG
            )
            searchTextForJumpMenuJob?.cancel()
            openUrlJob?.cancel()
            addRemoveFromFavouritesJob?.cancel()
            versionJob?.cancel()
            bookPartJob?.cancel()
            onDownloadClickedJob?.cancel()
            doesDrugExistJob?.cancel()
            doesGlossaryExistJob?.cancel()
            doesGuidelineExistJob?.cancel()

            bookPartsList = emptyList()
            documentsList = emptyList()
            searchTextForJumpMenu = ""

            currentGuidelineId = null
            currentBookPartId = null

            // Every flow goes back to its initial value except versionTypeFlow, which keeps the
            // last version shown.
            _elementsForJumpMenuFlow.value = mutableListOf()
            _showMessageFlow.value = null
            _currentBookPartFlow.value = null
            _htmlFlow.value = null
            _isFavoriteFlow.value = false
            _onDownloadClickedFlow.value = false
            _doesDrugExistFlow.value = null
            _doesGlossaryExistFlow.value = null
            _doesBookPartExistFlow.value = null
            _loadUrlFlow.value = null
        }
    }

    /**
     * If the stored link has a type that matches none of the three branches, the call only logs,
     * and no flow changes.
     */
    fun openUrl(url: String) {
        openUrlJob?.cancel()
        openUrlJob = viewModelScope.launch(dispatcherIO) {
            logDebug(
                    `object` = this,
                    message = "openUrl value: $url",
                    tag = TAG
            )
            try {
                // A URL with no stored link throws on purpose, so it takes the same catch path as
                // a repository failure and ends up in loadUrlFlow.
                val link = linksRepository.getByLinkUrlSuspend(url = url)
                        ?: throw NoSuchElementException("no stored link for $url")
                val linkType = link.type
                // For example, a link whose type equals the DRUG value calls
                // doesDrugExist(link.drugId), which leaves either that id or 0 in
                // doesDrugExistFlow.
                when (linkType) {
                    LinksRepositoryImpl.Companion.LinkType.DRUG.value ->
                        doesDrugExist(link.drugId)
                    LinksRepositoryImpl.Companion.LinkType.GLOSSARY.value ->
                        doesGlossaryExist(link.glossaryId)
                    LinksRepositoryImpl.Companion.LinkType.GUIDELINE.value ->
                        doesGuidelineExist(link.guidelineId)
                    else -> logError(
                            `object` = this,
                            message = "webViewClient selected unknown type",
                            tag = TAG
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch, because CancellationException
                // is itself an Exception. A newer openUrl, or the end of viewModelScope, therefore
                // stops quietly and does not push the old URL into loadUrlFlow.
                throw e
            } catch (e: Exception) {
                logError(
                        `object` = this,
                        message = "openUrl Exception: $e",
                        tag = TAG
                )
                _loadUrlFlow.value = url
            }
        }
    }

    fun setLoadUrl(value: String?) {
        _loadUrlFlow.value = value
    }

    fun setHtml(value: String?) {
        _htmlFlow.value = value
    }

    /**
     * Matching is a case-insensitive substring test on menuTitle. For example, the text "art"
     * keeps both "Starting ART" and "Part 2".
     */
    fun setSearchTextForJumpMenu(value: String) {
        searchTextForJumpMenuJob?.cancel()
        searchTextForJumpMenuJob = viewModelScope.launch(dispatcherIO) {
            logDebug(
                    `object` = this,
                    message = "setSearchTextForJumpMenu value: $value",
                    tag = TAG
            )
            // Text equal to the last applied text returns at once. The stored text is updated
            // before the list checks below.
            if (searchTextForJumpMenu != value) {
                searchTextForJumpMenu = value
                // With no parts loaded the result is an empty list, whatever the text.
                if (bookPartsList.isNullOrEmpty()) {
                    _elementsForJumpMenuFlow.value = mutableListOf()
                } else {
                    // Empty text shows every part without filtering.
                    if (value.isNullOrEmpty()) {
                        _elementsForJumpMenuFlow.value = bookPartsList
                    } else {
                        _elementsForJumpMenuFlow.value = bookPartsList.filter {
                            // Locale.ROOT makes the lowercasing the same on every device language,
                            // so the match does not depend on locale-specific case rules.
                            it.menuTitle.lowercase(Locale.ROOT)
                                    .contains(value.lowercase(Locale.ROOT))
                        }
                    }
                }
            }
        }
    }

    fun setCurrentBookPartId(value: String, versionType: VersionType) {
        bookPartJob?.cancel()
        bookPartJob = viewModelScope.launch(dispatcherIO) {
            // A request for the id already set returns without reloading. unsubscribe clears the
            // id, so the same part can load again later.
            if (currentBookPartId == value) {
                return@launch
            }
            logDebug(
                    `object` = this,
                    message = "setCurrentBookPartId value: $value",
                    tag = TAG
            )
            // The id and the requested version are stored before the read, so they change even
            // when the part is not found.
            currentBookPartId = value
            _versionTypeFlow.value = versionType
            // If the part is not found, the job ends here, and the current part, the jump menu and
            // the HTML keep their earlier values.
            val it = repository.getBookPartSuspend(bookPartId = value) ?: return@launch
            currentGuidelineId = it.guidelineId
            _currentBookPartFlow.value = it
            // The jump menu is refilled with every sibling part, unfiltered, whatever search text
            // was typed before.
            val getBookPartsList = repository.getBookPartsSuspend(guidelineId = it.guidelineId)
            _elementsForJumpMenuFlow.value = getBookPartsList
            bookPartsList = getBookPartsList
            // This runs as a separate job that reads the part from currentBookPartFlow, which is
            // why that flow is set above first.
            setVersion(versionType = versionType)
        }
    }

    /**
     * The requested section is shown if it is non-empty, otherwise the other section is shown. For
     * example, FULL with an empty sectionFull and a non-empty sectionBrief shows the brief text
     * and sets versionTypeFlow to BREF.
     */
    fun setVersion(versionType: VersionType) {
        versionJob?.cancel()
        versionJob = viewModelScope.launch(dispatcherIO) {
            logDebug(
                    `object` = this,
                    message = "changeVersion: $versionType",
                    tag = TAG
            )
            val bookPartNew = currentBookPartFlow.value
            if (bookPartNew == null) {
                logError(
                        `object` = this,
                        message = "currentBookPartFlow null",
                        tag = TAG
                )
                return@launch
            }

            if (versionType == VersionType.BREF && bookPartNew.sectionBrief.isNotEmpty()) {
                setBREFVersion(bookPart = bookPartNew)
            } else if (versionType == VersionType.BREF && bookPartNew.sectionBrief.isEmpty()
                    && bookPartNew.sectionFull.isNotEmpty()) {
                setFullVersion(bookPart = bookPartNew)
            } else if (versionType == VersionType.FULL && bookPartNew.sectionFull.isNotEmpty()) {
                setFullVersion(bookPart = bookPartNew)
            } else if (versionType == VersionType.FULL && bookPartNew.sectionFull.isEmpty()
                    && bookPartNew.sectionBrief.isNotEmpty()) {
                setBREFVersion(bookPart = bookPartNew)
            } else {
                // Neither section has content, so the page is blanked and a localized message is
                // raised.
                _htmlFlow.value = ""
                _showMessageFlow.value =
                        resources.getString(R.string.error_data_from_server_not_full)
                logError(
                        `object` = this,
                        message = "currentBookPartFlow all version is null",
                        tag = TAG
                )
            }

            // The subscription reads versionTypeFlow after the branch above, so the favourite flag
            // follows the version actually shown, not the one requested.
            if (currentBookPartId != null) {
                try {
                    // A non-numeric id makes toInt throw, which lands in the catch below. An id of
                    // 0 is treated as no part.
                    val id = currentBookPartId?.toInt()
                    if (id != null && id != 0) {
                        when (versionTypeFlow.value) {
                            VersionType.FULL -> {
                                // The helper gets this job's own scope, so a subscription launched
                                // in it is a child of versionJob and ends when the next setVersion
                                // or unsubscribe cancels that job.
                                launch(
                                        flow = bookmarksRepository.subscribeOnGuidelineCheckIsFavoriteFull(
                                                bookPartId = id
                                        ).onEach { value -> _isFavoriteFlow.value = value },
                                        scope = this
                                )
                            }
                            VersionType.BREF -> {
                                launch(
                                        flow = bookmarksRepository.subscribeOnGuidelineCheckIsFavoriteBREF(
                                                bookPartId = id
                                        ).onEach { value -> _isFavoriteFlow.value = value },
                                        scope = this
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A NumberFormatException from toInt arrives here, and no favourite
                    // subscription is started.
                    logError(
                            `object` = this,
                            message = "currentBookPartId is not digit",
                            tag = TAG
                    )
                }
            }
        }
    }

    /**
     * The version type is set to BREF here, because setVersion may call this for a FULL request
     * when the full section is empty.
     */
    internal suspend fun setBREFVersion(bookPart: GuidelineBookPart) {
        logDebug(
                `object` = this@BookPartWebViewModel,
                message = "setBREFVersion size: ${bookPart.sectionBrief.length}",
                tag = TAG
        )
        _versionTypeFlow.value = VersionType.BREF
        _htmlFlow.value = HTML_BODY_START + bookPart.sectionBrief + HTML_BODY_END
    }

    /**
     * This is the FULL counterpart of setBREFVersion, and it may run for a BREF request when the
     * brief section is empty.
     */
    internal suspend fun setFullVersion(bookPart: GuidelineBookPart) {
        logDebug(
                `object` = this@BookPartWebViewModel,
                message = "setFullVersion size: ${bookPart.sectionFull.length}",
                tag = TAG
        )
        _versionTypeFlow.value = VersionType.FULL
        _htmlFlow.value = HTML_BODY_START + bookPart.sectionFull + HTML_BODY_END
    }

    fun setDownloadClicked(value: Boolean) {
        _onDownloadClickedFlow.value = value
    }

    fun setDoesDrugExist(value: Int?) {
        _doesDrugExistFlow.value = value
    }

    fun setDoesGlossaryExist(value: Int?) {
        _doesGlossaryExistFlow.value = value
    }

    fun setDoesBookPartExist(value: String?) {
        _doesBookPartExistFlow.value = value
    }

    fun setShowMessage(value: String?) {
        _showMessageFlow.value = value
    }

    /**
     * This sends the shown part and whether the brief version is shown to the bookmarks
     * repository. isFavoriteFlow is not written here; it changes only through the subscription
     * started in setVersion.
     */
    fun onAddRemoveFromFavourites() {
        addRemoveFromFavouritesJob?.cancel()
        addRemoveFromFavouritesJob = viewModelScope.launch(dispatcherIO) {
            logDebug(
                    `object` = this,
                    message = "onAddRemoveFromFavourites",
                    tag = TAG
            )
            val value = currentBookPartFlow.value
            if (value == null) {
                logError(
                        `object` = this,
                        message = "currentBookPartFlow == null",
                        tag = TAG
                )
                return@launch
            }
            bookmarksRepository.updateGuidelineFavouriteStateSuspend(
                    bookPart = value,
                    isBriefVersion = versionTypeFlow.value.valueBoolean
            )
        }
    }

    /**
     * When the repository returns documents, they are kept in documentsList and the download flag
     * is raised. Otherwise only a localized message is shown.
     */
    fun onDownloadClicked() {
        onDownloadClickedJob?.cancel()
        onDownloadClickedJob = viewModelScope.launch(dispatcherIO) {
            logDebug(
                    `object` = this,
                    message = "onDownloadClicked",
                    tag = TAG
            )
            // A null, empty or "0" id means no real part is loaded, so the job returns without a
            // repository call.
            if (currentBookPartId.isNullOrEmpty() || currentBookPartId == "" || currentBookPartId == "0") {
                return@launch
            }
            // A local non-null copy is taken, so the rest of the job uses one value even if the
            // property changes.
            @Suppress("NAME_SHADOWING") val currentBookPartId = currentBookPartId!!
            val list = repository.getDocumentsByIdSuspend(bookPartId = currentBookPartId)
            if (!list.isNullOrEmpty()) {
                // The flag is set to true in both cases. A StateFlow does not re-emit an equal
                // value, so another true reaches collectors only after the flag is set back to
                // false, for example with setDownloadClicked(false).
                if (list != documentsList) {
                    documentsList = list
                }
                _onDownloadClickedFlow.value = true
            } else {
                _showMessageFlow.value =
                        resources.getString(R.string.guidelines_download_no_download_documents)
            }
        }
    }


    /**
     * A drug that is not stored is reported as 0, so collectors can tell "missing" apart from the
     * initial null.
     */
    internal suspend fun doesDrugExist(drugId: Int) {
        val does = drugsRepository.getDoesDrugExistSuspend(drugId = drugId)
        if (does) {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesDrugExist $drugId true",
                    tag = TAG
            )
            _doesDrugExistFlow.value = drugId
        } else {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesDrugExist $drugId false",
                    tag = TAG
            )
            _doesDrugExistFlow.value = 0
        }
    }

    /**
     * The link carries an old glossary id. Its existence is checked by that old id, and the id
     * published is the new one mapped from it. A missing entry gives 0.
     */
    internal suspend fun doesGlossaryExist(glossaryId: Int) {
        val oldId = glossaryRepository.getDoesGlossaryExistByOldIdSuspend(glossaryOldId = glossaryId)
        if (!oldId) {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesGlossaryExist $glossaryId false",
                    tag = TAG
            )
            _doesGlossaryExistFlow.value = 0
        } else {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesGlossaryExist $glossaryId true",
                    tag = TAG
            )
            val newId = glossaryRepository.getGlossaryNewIdByOldIdSuspend(glossaryOldId = glossaryId)
            _doesGlossaryExistFlow.value = newId
        }
    }

    /**
     * The link's guideline id is checked as a book part id. When it exists, that same id is
     * published; when it does not, an empty string is published.
     */
    internal suspend fun doesGuidelineExist(guidelineId: String) {
        val does = guidelinesRepository.getDoesBookPartExistSuspend(bookPartId = guidelineId)
        if (does) {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesGuidelineExist $guidelineId true",
                    tag = TAG
            )
            _doesBookPartExistFlow.value = guidelineId
        } else {
            logDebug(
                    `object` = this@BookPartWebViewModel,
                    message = "doesGuidelineExist $guidelineId false",
                    tag = TAG
            )
            _doesBookPartExistFlow.value = ""
        }
    }


    //endregion
}
