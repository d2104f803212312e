/*
 * Shows a searchable, sortable and filterable two-column grid of drugs whose data lives in a view
 * model shared through Koin. onCreateView inflates the binding once and schedules initUI, which
 * wires the toolbars, search field, plus menu and grid layout. Each onResume schedules subscribe,
 * which restarts the flow collectors that fill the adapter, label the sort rows and open the sort
 * dialog, then calls subscribeOnUpdates. onDestroyView cancels pending jobs, calls unsubscribe and
 * drops every view-bound reference, so a new view starts from a fresh adapter and fresh dialogs.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.DrugsFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.sort.SortBottomSheetDialog
import com.britevo.aidsinfoapp.utils.SpeechToText
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHintTextResource
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.visible
import com.britevo.aidsinfoapp.utils.extensions.addUnderscoreText
import com.britevo.aidsinfoapp.utils.extensions.openUrl

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class DrugsFragment : BaseDrugsFragment(), KeyBoardListener {
	/**
	 * Koin's sharedViewModel scopes the view model to the host activity, so search text, filters
	 * and sort choice outlive this fragment's view; resources is passed as a creation parameter.
	 */
	private val viewModel: DrugsViewModel by sharedViewModel { parametersOf(resources) }

	/**
	 * Null between onDestroyView and the next onCreateView; every access uses a safe call, so
	 * callbacks that fire after the view is gone do nothing.
	 */
	private var binding: DrugsFragmentLayoutBinding? = null
	private var drugsAdapter: DrugsAdapter? = null
	/**
	 * Placeholder image handed to DrugsAdapter; if it failed to load, the grid is hidden instead
	 * of building an adapter.
	 */
	private var zeroImage: Drawable? = null
	private var sortDialog: SortBottomSheetDialog? = null
	private var filterDialog: FilterBottomSheetDialog? = null

	/**
	 * Each job is kept so that relaunching the same work first cancels the earlier launch.
	 */
	private var initUIJob: Job? = null
	private var subscribeJob: Job? = null
	private var sortDialogJob: Job? = null
	private var filterDialogJob: Job? = null
	private var drugsAndHeadersJob: Job? = null
	/**
	 * Collectors started by subscribe, cancelled as a group on the next subscribe.
	 */
	private val flowCollectJobs = mutableListOf<Job>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		logDebug("onCreateView", TAG)
		// An existing binding is reused; if inflation throws, the error is logged, onBack switches
		// to the home tab and the method returns null.
		if (binding == null)
			try {
				binding = DrugsFragmentLayoutBinding.inflate(inflater, container, false)
			} catch (e: Exception) {
				logError("onCreateView exception: $e", TAG)
				onBack()
			}
		// Cancels an initUI launch that is still waiting, so only one is pending at a time.
		initUIJob?.cancel()
		initUIJob = lifecycleScope.launchWhenCreated {
			initUI()
		}
		return binding?.root
	}

	override fun onResume() {
		logDebug("onResume", TAG)
		super.onResume()
		subscribeJob?.cancel()
		// launchWhenResumed suspends until the lifecycle reaches resumed, so subscribe runs only
		// while the fragment is visible.
		subscribeJob = lifecycleScope.launchWhenResumed {
			subscribe()
		}
	}

	override fun onDestroyView() {
		logDebug("onDestroyView", TAG)
		super.onDestroyView()
		initUIJob?.cancel()
		sortDialogJob?.cancel()
		drugsAndHeadersJob?.cancel()
		// Pairs with subscribeOnUpdates at the end of subscribe.
		viewModel.unsubscribe()

		// Dropping the adapter makes subscribe build a new one attached to the next view's
		// recycler.
		drugsAdapter = null
		sortDialog = null
		filterDialog = null
		binding = null
	}

	override fun onBack() {
		logDebug("onBack", TAG)
		openTab(R.id.home_page)
	}

	override fun initUI() {
		logDebug("initUI", TAG)

		enablePagerScroll(true)
		setBackButtonClickListener(this)

		zeroImage = ResourcesCompat.getDrawable(resources, R.drawable.pill_item, null)

		// The banner shows the warning text with the link part underlined; tapping opens that link
		// when a context is still attached.
		binding?.let {
			it.drugsInfoBanner.setText(
					addUnderscoreText(getString(R.string.warning_banner_text),
							getString(R.string.warning_banner_drugs_page_link))
			)
			it.drugsInfoBanner.setOnClickListener {
				context?.let { context ->
					context.openUrl(getString(R.string.warning_banner_drugs_page_link))
				}
			}
		}

		binding?.includeSmallToolbar?.let {
			it.backButton.setSimpleTextResource(R.string.bottom_navigation_home_text)
			it.backButton.setOnClickListener {
				onBack()
			}
			it.settingsButton.setOnClickListener {
				findNavController().navigate(DrugsFragmentDirections.toSettingsFragment())
			}
		}

        binding?.includePlus?.let { plusLayout ->
            plusLayout.plusButton.setOnClickListener {
                // A hidden overlay means the menu is closed, so the tap opens it; otherwise it
                // closes.
                val show = plusLayout.popupOverlay.visibility != View.VISIBLE
                plusButtonState(show)
            }
            plusLayout.bookmarksButton.setOnClickListener {
                // Each menu action closes the popup before navigating.
                plusButtonState(false)
                findNavController().navigate(DrugsFragmentDirections.toBookmarksFragment(EntityType.DRUG.value))
            }
            plusLayout.notesButton.setOnClickListener {
                plusButtonState(false)
                findNavController().navigate(DrugsFragmentDirections.toNotesFragment(0, EntityType.DRUG.value))
            }
		        plusLayout.alertsButton.setOnClickListener {
			        plusButtonState(false)
			        findNavController().navigate(DrugsFragmentDirections.toAlertsFragment(0, EntityType.DRUG.value))
		        }
					  plusLayout.popupOverlay.setOnClickListener {
					  	plusButtonState(false)
					  }
				}

	    binding?.collapsingToolbar?.let {
	      it.setCollapsedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
	      it.setExpandedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
	      it.setContentScrimColor(ContextCompat.getColor(requireContext(), R.color.teal_200))
    	}

		binding?.includeBigToolbar?.let {
			it.toolbarSoundIcon.gone()
			it.toolbarStarIcon.gone()
			it.title.setSimpleTextResource(R.string.drugs_text)
			it.toolbarDescription.setSimpleTextResource(R.string.drugs_description)
		}

		binding?.includeSearchToolbar?.let { searchToolbar ->
			searchToolbar.searchButton.setOnClickListener {
				// Searching already happens on every text change, so this button only hides the
				// keyboard.
				activity.hideKeyboard()
			}
			searchToolbar.searchVoiceButton.setOnClickListener {
				// A new SpeechToText is created per tap and given the search field as its target.
				val speechToText = SpeechToText()
				speechToText.start(mainActivity, searchToolbar.searchText)
			}
			searchToolbar.filterButton.setOnClickListener {
				showFilterDialog()
			}
		}

		binding?.includeSortByParameter?.let {
			it.rootLayout.setOnClickListener {
				viewModel.setSortingType(SortDialogType.SORT_BY)
			}
			it.textTitle.setSimpleTextResource(R.string.drugs_sort_1_title)
		}
		binding?.includeSortByChar?.let {
			it.rootLayout.setOnClickListener {
				viewModel.setSortingType(SortDialogType.CHAR)
			}
			it.textTitle.setSimpleTextResource(R.string.drugs_sort_2_title)
		}

		binding?.overlay?.let {
			it.setOnClickListener {
				activity.hideKeyboard()
			}
		}

		binding?.includeSearchToolbar?.searchText?.let { editText ->
			editText.setSimpleText(viewModel.searchText)
			editText.setHintTextResource(R.string.drugs_search_hint_text)

			// The reset icon is the end drawable, index 2 of compoundDrawables; alpha 0 hides it
			// while it still takes space.
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reset_text, 0)
			editText.compoundDrawablePadding = 0
			if (viewModel.searchText.isEmpty())
				editText.compoundDrawables[2].alpha = 0
			else
				editText.compoundDrawables[2].alpha = 255
			editText.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				// After each edit the reset icon is shown only for non-empty text, and the text is
				// passed to the view model that drives the list.
				override fun afterTextChanged(editable: Editable?) {
					if (editable != null) {
						val text = editable.toString()
						if (text.isEmpty())
							editText.compoundDrawables[2].alpha = 0
						else
							editText.compoundDrawables[2].alpha = 255
						viewModel.setSearchText(text)
					} else
						logError(editText, "editable is null", "setTextChangeListener extensions")
				}
			})
			// clears the text when the reset icon at the end of the field is tapped
			editText.setOnTouchListener(View.OnTouchListener { v, event ->
				if (event.action == MotionEvent.ACTION_UP) {
					// Returning false lets the EditText still handle the touch normally.
					if (event.x >= (editText.width - editText.compoundDrawables[2].bounds.width())) {
						// The tap counts only in the icon's strip at the end: with a width of 600
						// and a 48-wide icon, x must be at least 552.
						editText.setEmptyText()
					}
				}
				false
			})
		}

		binding?.drugsRecycler?.let {
			// Two columns: header rows span both, drug items take one; with no adapter yet every
			// position counts as an item.
			val gridLayoutManager = GridLayoutManager(requireContext(), 2)
			gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					val isHeader = drugsAdapter?.isHeader(position) ?: false
					return if (isHeader) gridLayoutManager.spanCount else 1
				}
			}
			it.layoutManager = gridLayoutManager
		}
	}

	private fun showFilterDialog() {
		filterDialogJob?.cancel()
		filterDialogJob = lifecycleScope.launchWhenResumed {
			// A second tap while the filter dialog is showing is ignored.
			if (filterDialog?.isVisible == true) return@launchWhenResumed

			logDebug("filterButton", TAG)
			val language = viewModel.language
			val filterValues = viewModel.filterValues

			// The dialog opens only when the view model has filter values.
			if (!filterValues.isNullOrEmpty()) {
				filterDialog = FilterBottomSheetDialog(language, filterValues) {
					if (!it.isNullOrEmpty()) {
						logDebug("filterDialog selected", TAG)
						viewModel.setFilters(it)
					} else
						logError("jumpMenuDialog not selected", TAG)
					// Clearing the field in the callback lets the next tap build a new dialog.
					filterDialog = null
				}
				filterDialog?.show(mainActivity.supportFragmentManager, tag)
			}
		}
	}

	private fun plusButtonState(show: Boolean) {
		// While the menu is open the plus icon becomes a horizontal line.
		binding?.includePlus?.plusButton?.setImageResource(if (show) R.drawable.ic_horizontal_line else R.drawable.ic_add)
		binding?.includePlus?.popupMenuGroup?.setVisibleOrGone(show)
	}

	override fun subscribe() {
		logDebug("subscribe", TAG)
		// onResume calls subscribe every time, so old collectors are cancelled first to keep each
		// flow collected once.
		flowCollectJobs.forEach { it.cancel() }
		flowCollectJobs.clear()
		viewModel.drugsAndHeadersFlow.onEach {
			val drugsAndHeaders = it
			drugsAndHeadersJob?.cancel()
			// Each emission cancels a still-pending update, so only the latest list is applied,
			// and only once resumed.
			drugsAndHeadersJob = lifecycleScope.launchWhenResumed {
				if (!drugsAndHeaders.isNullOrEmpty()) {
					logDebug("getDrugsAndHeaders size : " + drugsAndHeaders.size, TAG)
					// The adapter is built lazily on the first non-empty list; a click navigates
					// to the drug's detail and drops the adapter so a new one is made on return.
					if (drugsAdapter == null) {
						zeroImage?.let {
							drugsAdapter = DrugsAdapter(it) {
								logDebug("drugsAdapter selected: " + it.drugId, TAG)
								findNavController().navigate(DrugsFragmentDirections.toDrugDetailFragment(it.drugId))
								drugsAdapter = null
							}
							binding?.drugsRecycler?.adapter = drugsAdapter
						} ?: run {
							logError("zeroImage == null", TAG)
							binding?.drugsRecycler?.gone()
							drugsAdapter = null
						}
					}
					// Only a list that differs from the adapter's current one is set and scrolled
					// to the top, so a repeated emission keeps the scroll position.
					if (drugsAndHeaders != drugsAdapter?.getList()) {
						logDebug("drugsAdapter set new list", TAG)
						drugsAdapter?.setList(drugsAndHeaders)
						binding?.drugsRecycler?.visible()
						binding?.drugsRecycler?.scrollToPosition(0)
					}
				} else {
					// A null or empty list hides the grid and drops the adapter.
					binding?.drugsRecycler?.gone()
					drugsAdapter = null
				}
			}
		}.launch(lifecycleScope).also { flowCollectJobs.add(it) }

		viewModel.selectedSortingCriteriaFlow.onEach {
			// The two sort rows show the titles of the selected criteria.
			binding?.includeSortByParameter?.textSelectedType?.setSimpleText(it.titleFirstMenu)
			binding?.includeSortByChar?.textSelectedType?.setSimpleText(it.titleSecondMenu)
		}.launch(lifecycleScope).also { flowCollectJobs.add(it) }

		// Tapping a sort row sets a type in the view model; a dialog opens when that type is
		// non-null, none is showing and there are sort parameters.
		viewModel.sortDialogFlow.onEach {
			val sortingType = it
			sortDialogJob?.cancel()
			sortDialogJob = lifecycleScope.launchWhenResumed {
				if (sortingType != null && sortDialog?.isVisible != true) {
					val selectedSortModel = viewModel.selectedSortingCriteriaFlow.value
					val sortParameters = viewModel.sortParameters
					if (sortParameters.isNotEmpty()) {
						sortDialog = SortBottomSheetDialog(
								sortParameters,
								selectedSortModel,
								sortingType) {
							if (it != null) {
								logDebug("sortDialog selected", TAG)
								viewModel.setSelectedSortingCriteria(it)
							} else
								logError("sortDialogJob not selected", TAG)
							sortDialog = null
						}
						sortDialog?.show(mainActivity.supportFragmentManager, tag)
					}
				}
				// The request is cleared after each handling, whether or not a dialog opened.
				viewModel.setSortingType(null)
			}
		}.launch(lifecycleScope).also { flowCollectJobs.add(it) }

		// Updates start only after all collectors are attached.
		viewModel.subscribeOnUpdates()
	}

	companion object {
		private const val TAG = "DrugsFragment"
		/**
		 * Which sort row was tapped, passed to SortBottomSheetDialog.
		 */
		enum class SortDialogType {
			SORT_BY,
			CHAR
		}
	}

	/**
	 * While the keyboard is open, the overlay is shown so a tap outside hides it, and the app bar
	 * collapses; closing it reverses both.
	 */
	override fun onKeyboardOpened(isOpened: Boolean) {
		binding?.overlay?.isVisible = isOpened
		binding?.appBarLayout?.setExpanded(!isOpened)
	}
}
