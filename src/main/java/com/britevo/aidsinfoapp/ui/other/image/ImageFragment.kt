package com.britevo.aidsinfoapp.ui.other.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.ImageFragmentBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Job

/**
 * Shows one image full size under a header with the title of the entity it belongs to
 * (ImageFragmentArgs: parentType, imageUrl, title); back returns to the screen that opened it.
 */
class ImageFragment : BaseFragment() {

    companion object {
        private const val TAG = "ImageFragment"
    }

    private val args: ImageFragmentArgs by navArgs()
    private var binding: ImageFragmentBinding? = null
    private var initUIJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // If inflation fails, binding stays null, onBack pops the screen and no view is returned.
        if (binding == null) {
            try {
                binding = ImageFragmentBinding.inflate(inflater, container, false)
            } catch (exception: Exception) {
                logError("onCreateView exception: $exception", TAG)
                onBack()
            }
        }
        // Cancel any pending initUI job so repeated onCreateView calls never run initUI twice.
        initUIJob?.cancel()
        // launchWhenStarted runs initUI only once the fragment is at least STARTED and suspends it
        // while stopped.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // subscribe runs on every resume, not once per view.
        subscribe()
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        // lifecycleScope follows the fragment, not its view, so the job is cancelled here along
        // with the view it was for.
        initUIJob?.cancel()
        // Dropping the binding releases the old view; the null check in onCreateView then inflates
        // a fresh one for the next view.
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().popBackStack()
    }

    override fun initUI() {
        logDebug("initUI parentType: ${args.parentType}", TAG)
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        // If inflation failed, binding is null and nothing here runs.
        binding?.apply {
            headerLayout.parentFragmentTitle.setSimpleText(args.title)
            headerLayout.backButton.onClick(::onBack)
            val placeholder = ResourcesCompat.getDrawable(resources, R.drawable.pill_item, null)
            // Glide.with(fragment) ties the request to this fragment's lifecycle, so the load
            // stops when the fragment is destroyed.
            Glide.with(this@ImageFragment)
                .load(args.imageUrl)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(image)
        }
    }

    /**
     * The image screen has no view model: nothing to observe.
     */
    override fun subscribe() {
        logDebug("subscribe", TAG)
    }
}
