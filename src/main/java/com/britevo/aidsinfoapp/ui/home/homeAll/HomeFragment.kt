/*
 * Builds the home screen: it inflates its own layout, then wires settings navigation, email and
 * social links, three overlays that switch tabs, and a tappable warning banner. onCreateView
 * schedules initUI for when the fragment is started, and onResume schedules subscribe for when it
 * is resumed. Each job is cancelled before it is relaunched, and both are cancelled in
 * onDestroyView, which also drops the binding. Back on this screen ends the process.
 */
package com.britevo.aidsinfoapp.ui.home.homeAll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.HomeFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.home.baseHome.BaseHomeFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.addUnderscoreText
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.extensions.openUrl

import kotlinx.coroutines.Job
import kotlin.system.exitProcess

class HomeFragment : BaseHomeFragment() {
    /**
     * This is separate from the parent's private binding; the parent's onCreateView is never
     * called, so only this binding is inflated.
     */
    private var binding: HomeFragmentLayoutBinding? = null
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    /**
     * [onCreateView] is called when view initialized
     * fill ui with information and init buttons and navigation
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // An inflation failure here calls onBack, which ends the process.
        binding?.let { } ?: kotlin.run {
            binding = try {
                HomeFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
                null
            }
        }
        // Cancelling first keeps a repeated onCreateView from queueing a second initUI run.
        initUIJob?.cancel()
        // launchWhenStarted suspends until the fragment's lifecycle reaches STARTED, so listeners
        // are attached after onCreateView has returned the view.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // Each resume relaunches subscribe, replacing any job from an earlier resume.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }


    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        // Cleared so the next onCreateView inflates a new layout.
        binding = null
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        // Ends the whole process with status 0 instead of leaving the screen normally.
        exitProcess(0)
    }

    override fun subscribe() {
    }

    override fun initUI() {
        enablePagerScroll(true)
        setBackButtonClickListener(this)
        // Skipped entirely if inflation failed and binding is null.
        binding?.run {
            homeSettings.onClick {
                findNavController().navigate(HomeFragmentDirections.toSettingsFragment())
            }

            homeEmailUsButton.onClick {
                // The link opens only while the fragment is attached to a context.
                context?.let {
                    openUrl(it, resources.getString(R.string.email_url))
                }
            }

            homeFacebookButton.onClick {
                context?.let {
                    openUrl(it, resources.getString(R.string.facebook_url))
                }
            }

            homeTwitterButton.onClick {
                context?.let {
                    openUrl(it, resources.getString(R.string.twitter_url))
                }
            }

            homeGuidelinesOverlay.onClick {
                openTab(R.id.guidelines_page)
            }

            homeGlossaryOverlay.onClick {
                openTab(R.id.glossary_page)
            }

            homeDrugDatabaseOverlay.onClick {
                openTab(R.id.drugs_page)
            }

            // The banner text is built from the full warning string, with the link text passed
            // separately to addUnderscoreText.
            homeInfoBanner.text = addUnderscoreText(
                getString(R.string.warning_banner_text),
                getString(R.string.warning_banner_home_page_link_text)
            )

            homeInfoBanner.setOnClickListener {
                context?.let {
                    openUrl(it, getString(R.string.warning_banner_home_page_link))
                }
            }
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
    }
}
