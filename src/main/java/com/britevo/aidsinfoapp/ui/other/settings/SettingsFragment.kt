/*
 * Shows the settings screen and connects its expandable views to a view model shared with the host
 * activity. The view is inflated once per binding lifetime. Once the fragment is started, initUI
 * makes this fragment the listener for the share and tracking views. On each resume, subscribe
 * shows the current language and collects the tracking and language flows into the views. Switch
 * and language callbacks go to the view model, while share choices and the privacy policy row
 * start view intents. Both jobs are cancelled and the binding dropped in onDestroyView.
 */
package com.britevo.aidsinfoapp.ui.other.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.SettingsFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.showMessageSnackBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SettingsFragment: BaseFragment(), ShareAppListener, AppUseTrackingListener, BackListener {

    companion object {
        private const val TAG = "SettingsFragment"
        private const val APP_LINK = "https://play.google.com/store/apps/details?id=com.britevo.aidsinfoapp"
    }

    /**
     * Koin creates the view model in the activity scope and passes this fragment's resources, so
     * fragments of the same activity share one instance.
     */
    private val viewModel by sharedViewModel<SettingsViewModel> { parametersOf(resources) }
    /**
     * Null whenever no view exists; every use goes through a safe call, so callbacks arriving
     * after onDestroyView do nothing.
     */
    private var binding: SettingsFragmentLayoutBinding? = null
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var subscribeScope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)

        // An existing binding is reused. If inflating fails, the error is logged, the screen is
        // popped off the back stack and null is returned as the root.
        if (binding == null) {
            try {
                binding = SettingsFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (exception: Exception) {
                logError("onCreateView exception: $exception", TAG)
                onBack()
            }
        }
        // Cancelling first keeps a repeated onCreateView from running initUI twice; the new job
        // waits until the fragment is started.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // Each resume replaces the previous subscription so collectors do not stack up. The job's
        // scope is stored in subscribeScope so subscribe can launch its collectors as its
        // children.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribeScope = this
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        // The jobs are cancelled before the binding is cleared, so no collector or initUI call
        // outlives the view.
        initUIJob?.cancel()
        subscribeJob?.cancel()
        binding = null
    }

    override fun initUI() {

        enablePagerScroll(false)

        setBackButtonClickListener(this)

        // The fragment itself receives share, tracking switch and language callbacks from the two
        // expandable views.
        binding?.apply {
            settingsShareAppExpandable.setShareAppListener(this@SettingsFragment)
            settingsUseTrackingExpandable.setUseTrackingListener(this@SettingsFragment)

            backButton.onClick {
                onBack()
            }
            settingsPrivacyPolicyOverlay.onClick {
                onPrivacyPolicyClicked()
            }
        }
    }

    private fun onPrivacyPolicyClicked() {
        logDebug("onPrivacyPolicyClicked", TAG)

        try {
            // With no current language the click is ignored. The policy address comes from the
            // language value, and any exception while parsing or starting the activity shows the
            // same error snack bar as a null Uri.
            val language = viewModel.getLanguage() ?: return
            val policyUri = Uri.parse(language.policy)
            if (policyUri != null) {
                val intent = Intent(Intent.ACTION_VIEW, policyUri)
                startActivity(intent)
            } else {
                binding?.rootLayout?.showMessageSnackBar(getString(R.string.error_data_incorrect))
            }
        } catch (e: Exception) {
            binding?.rootLayout?.showMessageSnackBar(getString(R.string.error_data_incorrect))
            logError("exception $e", TAG)
        }
    }

    override fun subscribe() {
        logDebug("subscribe", TAG)

        // Marks the current language in the view before the flows start, so the selection is shown
        // even if the language flow emits nothing.
        viewModel.getLanguage()?.let { lang ->
            when (lang) {
                AppLanguage.ENGLISH -> {
                    logDebug("getCurrentLanguage ENGLISH", TAG)
                    binding?.settingsUseTrackingExpandable?.setEnglishLanguageSelected()
                }
                AppLanguage.SPANISH -> {
                    logDebug("getCurrentLanguage SPANISH", TAG)
                    binding?.settingsUseTrackingExpandable?.setSpanishLanguageSelected()
                }
            }
        }

        // Collectors run under subscribeJob, so cancelling it stops them as well.
        val scope = subscribeScope ?: lifecycleScope

        // Each tracking collector writes the latest value into the tracking view; with a null
        // binding the value is dropped.
        viewModel.getOnAllowGoogleTrackingFlow().onEach { isAllowed ->
            binding?.settingsUseTrackingExpandable?.setGoogleTrackingAllowed(isAllowed)
        }.launchIn(scope)

        viewModel.getOnAllowBugTrackingFlow().onEach { isAllowed ->
            binding?.settingsUseTrackingExpandable?.setBugTrackingAllowed(isAllowed)
        }.launchIn(scope)

        // A null language emission is skipped; a non-null one makes the host activity switch its
        // language.
        viewModel.getOnLanguageSelectedFlow().onEach { lang ->
            lang?.let {
                mainActivity.changeLanguage(it)
            }
        }.launchIn(scope)

        // Called only after all three collectors have been launched on the same scope.
        viewModel.subscribe()
    }

    override fun onShareApp(shareApp: ShareApp) {

        val shareText: String = getString(R.string.settings_share_message_text)

        // The social branches open a web share page carrying the store link; share values without
        // a branch here do nothing.
        when (shareApp) {
            ShareApp.FACEBOOK -> {
                val url = "https://www.facebook.com/sharer/sharer.php?u=$APP_LINK"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            ShareApp.TWITTER -> {
                val url = "https://twitter.com/intent/tweet?text=$shareText&url=$APP_LINK"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            ShareApp.EMAIL_US -> {
                try {
                    // The mailto has no recipient, so the mail app opens with only the subject and
                    // body filled. A failure to start it is only logged.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("mailto:?subject=" + "BriteVo" + "&body=" + shareText)
                    startActivity(intent)
                } catch (e: Exception) {
                    logError("exception $e", TAG)
                }
            }
            else -> { }
        }
    }

    /**
     * The switch is only forwarded here; the view's tracking state is set solely by the flows
     * collected in subscribe.
     */
    override fun onUseTrackingSwitch(isAllowed: Boolean) {
        logDebug("onUseTrackingSwitch: $isAllowed", TAG)
        viewModel.allowGoogleTracking(isAllowed)
    }

    override fun onBugTrackingSwitch(isAllowed: Boolean) {
        logDebug("onBugTrackingSwitch: $isAllowed", TAG)
        viewModel.allowBugTracking(isAllowed)
    }

    /**
     * The language is not applied here; it reaches mainActivity.changeLanguage only when the view
     * model emits it on the language flow.
     */
    override fun onEnglishLanguageSelected() {
        logDebug("onEnglishLanguageSelected", TAG)
        viewModel.onLanguageSelected(AppLanguage.ENGLISH)
    }

    override fun onSpanishLanguageSelected() {
        logDebug("onSpanishLanguageSelected", TAG)
        viewModel.onLanguageSelected(AppLanguage.SPANISH)
    }

    /**
     * Pops this screen off the navigation back stack; also used when inflation fails.
     */
    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().popBackStack()
    }
}
