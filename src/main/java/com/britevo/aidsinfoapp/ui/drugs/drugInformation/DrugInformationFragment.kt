/*
 * Shows a drug's images and its title/description list on one screen, using a view model shared at
 * activity level and built with this fragment's resources. onCreateView inflates the binding and
 * schedules initUI for when the fragment is started. initUI loads the placeholder drawable and
 * sets up the grid. onResume then runs subscribe, which collects two flows and creates, fills or
 * drops each adapter as values arrive. The collectors are launched in the resumed-time coroutine's
 * scope, so cancelling subscribeJob stops them; onDestroyView cancels both jobs and clears the
 * adapters and binding.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugInformation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.DrugInformationFragmentBinding
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugsDetailViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class DrugInformationFragment : BaseDrugsFragment() {

    /**
     * Nullable so onDestroyView can release it; every access uses a safe call, so flow updates
     * that arrive after the view is gone change nothing.
     */
    private var binding: DrugInformationFragmentBinding? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same flows.
     */
    internal val viewModel: DrugsDetailViewModel by sharedViewModel { parametersOf(resources) }

    // адаптер для изображений препарата
    private var imagesAdapter: ImagesRecyclerAdapter? = null

    private var informationAdapter: InformationRecyclerAdapter? = null

    /**
     * When an image list starts with this value, it counts as having no real images and the images
     * block is hidden.
     */
    private val zeroImageString = "https://clinicalinfo.hiv.gov/sites/default/files/drugs/images/pill.png"
    /**
     * Loaded in initUI; the images adapter is only built once this is non-null.
     */
    private var zeroImage: Drawable? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * Set to the resumed coroutine just before subscribe runs; if it is still null, the collectors
     * fall back to lifecycleScope.
     */
    private var subscribeScope: CoroutineScope? = null


    companion object {
        fun newInstance(): DrugInformationFragment {
            return DrugInformationFragment()
        }
    }

    // подписываемся на нужные данные
    override fun subscribe() {
        // For example, the first non-empty list creates and attaches the adapter, submits the list
        // and shows the block; a later equal list is skipped by the check below.
        viewModel.titleAndDescriptionFlow.onEach {
            // Null or empty lists hide the information block and return early.
            if (it == null || it.isEmpty()) {
                binding?.information?.gone()
                informationAdapter = null
                return@onEach
            }

            logDebug("getTitleAndDescriptionLiveData", "DrugInformationFragment")
            val show = it.isNotEmpty()
            if (show) {
                if (informationAdapter == null) {
                    informationAdapter = InformationRecyclerAdapter(
                        resources.getDimensionPixelSize(R.dimen.general_category_title_text_size)
                    )
                    binding?.informationRecycler?.adapter = informationAdapter
                }
                // Compared by equals with the adapter's current list, so an equal list is neither
                // resubmitted nor re-shown.
                if (it != informationAdapter?.currentList) {
                    informationAdapter?.submitList(it)
                    binding?.information?.visible()
                }
            } else {
                binding?.information?.gone()
                informationAdapter = null
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // массив изображений препарата
        viewModel.drugAllImagesFlow.onEach {
            logDebug("getDrugAllImages", "DrugInformationFragment")
            // For example, a list of one real image shows the block. An empty list, or one
            // starting with the placeholder value, hides it and drops the adapter, so the next
            // real list builds a fresh one.
            if (it != null && it.isNotEmpty() && it[0] != zeroImageString) {
                if (imagesAdapter == null) {
                    // The click handler reads the drug name when the image is clicked, not when
                    // the adapter is created; navigation is skipped if the name is null or empty.
                    imagesAdapter = zeroImage?.let {
                        ImagesRecyclerAdapter(it) { currentImage ->
                            // по клику открываем выбранное изображение,
                            // если известно название текущего препарата
                            val currentDrugName = viewModel.currentDrugNameFlow.value
                            if (currentDrugName != null && currentDrugName.isNotEmpty()) {
                                findNavController().navigate(
                                    DrugInformationFragmentDirections.toImageFragment(
                                        EntityType.DRUG.value, currentImage, currentDrugName
                                    )
                                )
                            }
                        }
                    }
                    // If initUI has not loaded the placeholder yet, the block stays hidden; the
                    // adapter is still null, so the next emission tries to create it again.
                    if (zeroImage == null) {
                        logError("zeroImage == null", "DrugInformationFragment")
                        imagesAdapter = null
                        binding?.images?.gone()
                    } else {
                        binding?.imagesRecycler?.adapter = imagesAdapter
                    }
                }
                if (it != imagesAdapter?.list) {
                    imagesAdapter?.list = it
                    binding?.images?.visible()
                }
            } else {
                binding?.images?.gone()
                imagesAdapter = null
            }
        }.launchIn(subscribeScope ?: lifecycleScope)
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", "DrugInformationFragment")
        super.onDestroyView()
        // Cancelling subscribeJob also cancels the collectors launched in its scope.
        initUIJob?.cancel()
        subscribeJob?.cancel()
        informationAdapter = null
        imagesAdapter = null
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", "DrugInformationFragment")
        findNavController().navigate(DrugInformationFragmentDirections.toDrugsFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", "DrugInformationFragment")
        // An existing binding is reused; it is null only on first creation or after onDestroyView.
        if (binding == null) {
            try {
                binding = DrugInformationFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", "DrugInformationFragment")
                // If inflation fails, navigates back to the drugs list, and this method returns a
                // null root.
                onBack()
            }
        }

        initUIJob?.cancel()
        // The previous pending job is cancelled first, so initUI runs once per view, after the
        // fragment reaches STARTED.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", "DrugInformationFragment")
        super.onResume()
        // подписываемся на нужные данные
        subscribeJob?.cancel()
        // Cancelling the old job first leaves one set of collectors active after each resume.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribeScope = this
            subscribe()
        }
    }

    // инициализация UI
    override fun initUI() {
        enablePagerScroll(false)

        setBackButtonClickListener(this)

        // The null theme argument loads the drawable without a theme.
        zeroImage = ResourcesCompat.getDrawable(resources, R.drawable.pill_item, null)

        binding?.includeImages?.bigText?.setSimpleTextResource(R.string.drug_information_title_1)
        binding?.includeInformation?.bigText?.setSimpleTextResource(R.string.drug_information_title_2)

        // Two-column grid for the drug images.
        binding?.imagesRecycler?.layoutManager = GridLayoutManager(requireContext(), 2)
    }
}
