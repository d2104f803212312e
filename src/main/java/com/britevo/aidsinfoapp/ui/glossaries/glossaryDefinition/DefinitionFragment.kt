/*
 * Shows a glossary entry's definition text and its grid of images, both fed from a view model that
 * is shared through Koin and built with this fragment's resources. onCreateView inflates the
 * binding and schedules initUI for when the fragment is started. onResume cancels any earlier
 * collectors and calls subscribe, which starts one collector for the definition HTML and one for
 * the image URLs. Each collector shows or hides its own section depending on whether the emission
 * is empty. onDestroyView cancels all four jobs and drops the adapter and binding, so the next
 * onCreateView inflates a fresh view.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDefinition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.DefinitionFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugInformation.ImagesRecyclerAdapter
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class DefinitionFragment : BaseGlossaryFragment() {

    /**
     * Non-null only between a successful inflate and onDestroyView; every access uses a safe call,
     * so code running while it is null does nothing.
     */
    private var binding: DefinitionFragmentLayoutBinding? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments there read the
     * same flows, such as currentGlossaryNameFlow.
     */
    private val viewModel: GlossaryDetailsViewModel by sharedViewModel{ parametersOf(resources) }

    private var imagesAdapter: ImagesRecyclerAdapter? = null

    /**
     * Handles to the coroutines started below, kept so each one can be cancelled before it is
     * restarted and when the view is destroyed.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var definitionJob: Job? = null
    private var imagesJob: Job? = null

    companion object {
        private const val TAG = "DefinitionFragment"

        fun newInstance() = DefinitionFragment()
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        definitionJob?.cancel()
        imagesJob?.cancel()

        // Cleared so the next onCreateView inflates a new binding and subscribe builds a new
        // adapter for the new recycler.
        imagesAdapter = null
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        // Goes to the glossary screen through the generated navigation action rather than popping
        // the back stack.
        findNavController().navigate(DefinitionFragmentDirections.toGlossaryFragment())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // An existing binding is reused; if inflation throws, the error is logged, the fragment
        // navigates back, and a null root is returned.
        if (binding == null) {
            try {
                binding = DefinitionFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }
        // Cancelling first means at most one initUI run is pending if onCreateView runs again.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // Earlier collectors are cancelled so that resuming again does not leave two collectors
        // updating the same views.
        subscribeJob?.cancel()
        definitionJob?.cancel()
        imagesJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun initUI() {
        enablePagerScroll(false)

        setBackButtonClickListener(this)

        binding?.includeImages?.bigText?.let {
            it.setSimpleTextResource(R.string.drug_information_title_1)
        }
        binding?.includeInformation?.bigText?.let {
            it.setSimpleTextResource(R.string.drug_information_title_2)
        }

        // Lays out the image thumbnails in a two-column grid.
        binding?.imagesRecycler?.layoutManager = GridLayoutManager(requireContext(), 2)

    }

    override fun subscribe() {
        definitionJob = viewModel.definitionInfoFlow.onEach {
            // isNullOrEmpty treats null and an empty string the same way: both hide the
            // information section.
            if (!it.isNullOrEmpty()) {
                logDebug("getDefinitionInfo isNotEmpty", TAG)
                binding?.information?.let { v -> v.visible() }
                binding?.informationText?.let { v -> v.setHtmlText(it) }

            } else {
                logDebug("getDefinitionInfo isEmpty", TAG)
                binding?.information?.let { v -> v.gone() }

            }

        }.launch(lifecycleScope)


        imagesJob = viewModel.allImagesFlow.onEach {
            if (it.isNotEmpty()) {
                logDebug("getAllImages isNotEmpty", TAG)
                // The adapter is built on the first non-empty list, with the pill_item drawable as
                // its placeholder. A click opens the image screen with the tapped URL and the
                // current glossary name as its title, and does nothing when that name is null or
                // empty.
                if (imagesAdapter == null) {
                    val zeroImage =
                        ResourcesCompat.getDrawable(resources, R.drawable.pill_item, null)
                    if (zeroImage != null) {
                        imagesAdapter = ImagesRecyclerAdapter(zeroImage) {
                            val name = viewModel.currentGlossaryNameFlow.value
                            if (!name.isNullOrEmpty())
                                findNavController().navigate(
                                    DefinitionFragmentDirections.toImageFragment(
                                        parentType = EntityType.GLOSSARY.value,
                                        imageUrl = it,
                                        title = name
                                    )
                                )
                        }
                        binding?.imagesRecycler?.adapter = imagesAdapter
                    } else {
                        logError("zeroImage == null", TAG)
                        imagesAdapter = null
                    }
                }
                // Only a list that differs from the adapter's is pushed, with nulls removed; for
                // example, [a, null, b] becomes [a, b].
                if (it != imagesAdapter?.list) {
                    imagesAdapter?.list = it.filterNotNull()
                    binding?.images?.let { v -> v.visible() }
                }
            } else {
                logDebug("getAllImages isEmpty", TAG)
                // An empty list discards the adapter, so the next non-empty emission creates a new
                // one and attaches it to the recycler again.
                imagesAdapter = null
                binding?.images?.let { v -> v.gone() }
            }


        }.launch(lifecycleScope)
    }
}
