/*
 * Keeps the user's bookmarks split by entity type into guideline, drug and glossary state flows,
 * along with guideline titles and a text search over all bookmarks. subscribeToUpdates starts two
 * collectors on repository flows in viewModelScope. The bookmarks collector caches the full list
 * in allBookmarkList, and setSearchText filters that cache on dispatcherIO. Names are localized
 * using the language read from preferences at each emission. unsubscribe cancels the collectors
 * and resets every field, so subscribeToUpdates must be called again before new data arrives.
 */
package com.britevo.aidsinfoapp.ui.other.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

class BookmarksViewModel(
  private val dispatcherIO: CoroutineDispatcher,
  private val bookmarksRepository: BookmarksRepository,
  private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

  companion object {
    private const val TAG = "BookmarksViewModel"
  }

  var guidelinesTitles: List<GuidelineItemTitle> = listOf()
    private set

  private var allBookmarkList: List<FavouriteImpl> = listOf()
  private var searchTextJob: Job? = null
  private var guidelinesTitlesJob: Job? = null
  private var allBookmarksJob: Job? = null

  /**
   * Null means no query or no cached bookmarks to search, while an empty list means the query
   * matched nothing.
   */
  private val _searchResultsFlow: MutableStateFlow<List<FavouriteImpl>?> = MutableStateFlow(null)
  val searchResultsFlow: StateFlow<List<FavouriteImpl>?> = _searchResultsFlow

  private val _drugBookmarksFlow: MutableStateFlow<List<FavouriteImpl>?> = MutableStateFlow(null)
  val drugBookmarksFlow: StateFlow<List<FavouriteImpl>?> = _drugBookmarksFlow

  private val _guidelineBookmarksFlow: MutableStateFlow<List<FavouriteImpl>?> =
    MutableStateFlow(null)
  val guidelineBookmarksFlow: StateFlow<List<FavouriteImpl>?> = _guidelineBookmarksFlow

  private val _glossaryBookmarksFlow: MutableStateFlow<List<FavouriteImpl>?> =
    MutableStateFlow(null)
  val glossaryBookmarksFlow: StateFlow<List<FavouriteImpl>?> = _glossaryBookmarksFlow

  var parentType: Int? = null
    private set

  /**
   * The collector jobs are cancelled at once, but the reset runs in a coroutine on dispatcherIO,
   * so old values can still be read briefly after this returns. Clearing searchText lets the same
   * query start a new search later.
   */
  fun unsubscribe() {
    guidelinesTitlesJob?.cancel()
    allBookmarksJob?.cancel()
    viewModelScope.launch(dispatcherIO) {
      logDebug("unsubscribe", tag = TAG)
      searchTextJob?.cancel()

      parentType = null
      guidelinesTitles = listOf()

      allBookmarkList = listOf()

      searchText = ""
      _searchResultsFlow.value = null

      _drugBookmarksFlow.value = null
      _guidelineBookmarksFlow.value = null
      _glossaryBookmarksFlow.value = null
    }
  }

  fun setParentType(value: Int) {
    parentType = value
  }

  /**
   * Both collections run in viewModelScope; each call replaces the previous pair.
   */
  fun subscribeToUpdates() {
    // Cancelling before reassigning keeps repeated calls from leaving two collectors writing the
    // same fields.
    guidelinesTitlesJob?.cancel()
    guidelinesTitlesJob = bookmarksRepository
      .getGuidelinesTitles()
      .onEach {
        if (guidelinesTitles != it) {
          logDebug("getGuidelinesTitles size: ${it.size}", tag = TAG)
          guidelinesTitles = it
        }
      }
      .launch(viewModelScope)
    allBookmarksJob?.cancel()
    allBookmarksJob = bookmarksRepository
      .getAllBookmarks()
      .onEach {
        logDebug("allBookmarks size: ${it.size}", tag = TAG)
        // An emission equal to the cached list changes nothing, so a language change alone does
        // not re-localize names until the bookmark list itself changes.
        if (allBookmarkList != it) {
          allBookmarkList = it

          // guidelines
          val guidelineBookmarks = it.filter { bookmark ->
            bookmark.entityType == EntityType.GUIDELINE.value
          }
          logDebug("guidelineBookmarks size: ${guidelineBookmarks.size}", tag = TAG)
          // setLocalizedName is applied to each bookmark, and map returns those same instances.
          // The search reads localizedName from these objects through allBookmarkList.
          _guidelineBookmarksFlow.value = guidelineBookmarks.map { bookmark ->
            bookmark.setLocalizedName(selectedLanguage = language)
            bookmark
          }

          // drugs
          val drugBookmarks = it.filter { bookmark ->
            bookmark.entityType == EntityType.DRUG.value
          }
          logDebug("drugBookmarks size: ${drugBookmarks.size}", tag = TAG)
          _drugBookmarksFlow.value = drugBookmarks.map { bookmark ->
            bookmark.setLocalizedName(selectedLanguage = language)
            bookmark
          }

          // glossary
          val glossaryBookmarks = it.filter { bookmark ->
            bookmark.entityType == EntityType.GLOSSARY.value
          }
          logDebug("glossaryBookmarks size: ${glossaryBookmarks.size}", tag = TAG)
          _glossaryBookmarksFlow.value = glossaryBookmarks.map { bookmark ->
            bookmark.setLocalizedName(selectedLanguage = language)
            bookmark
          }
        }
      }
      .launch(viewModelScope)
  }

  /**
   * The category flows are not changed here. They update only when getAllBookmarks emits again.
   */
  fun deleteBookmark(favourite: FavouriteImpl) {
    viewModelScope.launch(dispatcherIO) {
      bookmarksRepository.deleteBookmark(favourite)
    }
  }

  var searchText: String = ""
    private set

  /**
   * Repeating the current query is ignored. Otherwise any running search is cancelled, so only the
   * latest query writes results.
   */
  fun setSearchText(searchQuery: String) {
    if (searchText != searchQuery) {
      searchTextJob?.cancel()
      searchTextJob = viewModelScope.launch(dispatcherIO) {
        searchText = searchQuery
        if (searchQuery.isNotEmpty()) {
          logDebug("searchText: $searchText", tag = TAG)
          // If the cache is empty, for example before the first emission or after unsubscribe, the
          // result is null rather than an empty list.
          if (allBookmarkList.isNotEmpty()) {
            // case-insensitive match on the localized name
            val filteredList = allBookmarkList.filter { bookmark ->
              val localizedName = bookmark.localizedName
              // Both sides are lowercased with the default locale. For example, the query "ABC"
              // becomes "abc" and matches a localized name such as "xAbcy".
              localizedName.lowercase(Locale.getDefault())
                .contains(searchQuery.lowercase(Locale.getDefault()))
            }
            _searchResultsFlow.value = filteredList
          } else {
            _searchResultsFlow.value = null
          }
        } else {
          _searchResultsFlow.value = null
        }
      }
    }
  }

  /**
   * This is read from preferences on every access, and ENGLISH is used when no language is stored.
   */
  val language: AppLanguage
    get() = preferencesRepository.getSelectedLanguage() ?: AppLanguage.ENGLISH
}
